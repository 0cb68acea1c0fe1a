/*
 * Gson fills Success and msg from "success" and "msg"; ActivityFeedBack shows msg whatever the
 * success value.
 */
package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to "feedback".
 */
public class response_feedback {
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
