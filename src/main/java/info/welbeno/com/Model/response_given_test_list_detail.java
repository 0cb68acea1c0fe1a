/*
 * Gson-bound reply to the given-test detail call, holding the success flag, the message and one
 * detail row per question; only getters read the fields, and any key missing from the JSON leaves
 * its field null.
 */
package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to "get_given_test_detail": one given test, question by question.
 */
public class response_given_test_list_detail {
    @SerializedName("success")
    private String Success;
    @SerializedName("msg")
    private String msg;
    @SerializedName("get_given_test_detail")
    private ArrayList<model_given_test_list_detail> get_given_test_detail;

    public String getSuccess() {
        return Success;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<model_given_test_list_detail> getGet_given_test_detail() {
        return get_given_test_detail;
    }
}
