/*
 * Holds the "success" text and the "get_given_test" list. A missing key leaves its field null,
 * which ActivityExamHistory checks before building its adapter.
 */
package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to "get_given_test": the tests a user has given.
 */
public class response_get_given_test {
    @SerializedName("success")
    private String Success;
    @SerializedName("get_given_test")
    private ArrayList<model_given_test_list> get_given_test;

    public String getSuccess() {
        return Success;
    }

    public ArrayList<model_given_test_list> getGet_given_test() {
        return get_given_test;
    }
}
