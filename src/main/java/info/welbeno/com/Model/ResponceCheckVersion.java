/*
 * Binds a JSON object through Gson, holding the "success", "tag", "update", "msg" and
 * "check_version" values as strings. msg has no accessor, so it is set and read only through
 * reflection such as Gson's.
 */
package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

public class ResponceCheckVersion {
    @SerializedName("success")
    private String Success;
    @SerializedName("tag")
    private String tag;
    @SerializedName("update")
    private String update;
    @SerializedName("msg")
    private String msg;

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

    public String getCheck_version() {
        return check_version;
    }

    public void setCheck_version(String check_version) {
        this.check_version = check_version;
    }

    /**
     * Declared apart from the other fields, yet bound the same way; a key missing from the JSON
     * leaves it null.
     */
    @SerializedName("check_version")
    private String check_version;

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }
}
