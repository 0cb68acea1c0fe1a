/*
 * Binds a JSON object through Gson into "success", "tag" and "msg" strings and a "get_profile"
 * array of ModelUserDetail. It has the same shape as LoginResponce, except that the list sits
 * under "get_profile" instead of "login".
 */
package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class responce_get_profile {

    @SerializedName("success")
    private String Success;

    public String getSuccess() {
        return Success;
    }

    public void setSuccess(String success) {
        Success = success;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public ArrayList<ModelUserDetail> getGet_profile() {
        return get_profile;
    }

    public void setGet_profile(ArrayList<ModelUserDetail> get_profile) {
        this.get_profile = get_profile;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @SerializedName("tag")
    private String tag;
    /**
     * Null when "get_profile" is absent from the JSON, so check it before reading elements.
     */
    @SerializedName("get_profile")
    private ArrayList<ModelUserDetail> get_profile;
    @SerializedName("msg")
    private String message;
}
