/*
 * Besides the question list it carries msg, so a screen can explain a refusal. Each field stays
 * null when its key is absent, so msg and the list both need null checks.
 */
package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to "get_question_by_test". A refused test comes with success "0" and msg.
 */
public class response_get_question_by_test {
    @SerializedName("success")
    private String Success;
    @SerializedName("msg")
    private String msg;
    @SerializedName("get_question_by_test")
    private ArrayList<model_get_question_by_test> get_question_by_test;

    public String getSuccess() {
        return Success;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<model_get_question_by_test> getGet_question_by_test() {
        return get_question_by_test;
    }
}
