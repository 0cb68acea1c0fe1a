/*
 * Binds a JSON object through Gson's @SerializedName keys: "success", "tag" and "msg" as strings
 * and a "login" array as a list of ModelUserDetail.
 */
package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LoginResponce {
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

    public ArrayList<ModelUserDetail> getUserDetail() {
        return UserDetail;
    }

    public void setUserDetail(ArrayList<ModelUserDetail> userDetail) {
        UserDetail = userDetail;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @SerializedName("tag")
    private String tag;
    @SerializedName("login")
    private ArrayList<ModelUserDetail> UserDetail;
    @SerializedName("msg")
    private String message;
}
