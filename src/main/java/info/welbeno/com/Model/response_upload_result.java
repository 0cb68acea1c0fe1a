/*
 * Gson-bound reply to saving a result, holding only the success flag and the message; a key
 * missing from the JSON leaves its field null.
 */
package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to "save_test".
 */
public class response_upload_result {
    @SerializedName("success")
    private String Success;
    @SerializedName("msg")
    private String msg;

    public String getSuccess() {
        return Success;
    }

    public String getMsg() {
        return msg;
    }
}
