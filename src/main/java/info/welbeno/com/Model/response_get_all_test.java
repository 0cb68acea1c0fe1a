/*
 * The list is read from the key "get_all_test" and given whole to ActivityAllTestList, which first
 * checks Success for "1" and the list for null.
 */
package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to "get_all_test": every test, enabled or expired.
 */
public class response_get_all_test {
    @SerializedName("success")
    private String Success;
    @SerializedName("get_all_test")
    private ArrayList<model_get_all_test> get_all_test;

    public String getSuccess() {
        return Success;
    }

    public ArrayList<model_get_all_test> getGet_all_test() {
        return get_all_test;
    }
}
