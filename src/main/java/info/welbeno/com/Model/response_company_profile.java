/*
 * Gson fills the two fields from the JSON keys "success" and "company_profile". Success is kept as
 * text, so it is compared as a string, not a number.
 */
package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to "company_profile".
 */
public class response_company_profile {
    @SerializedName("success")
    private String Success;
    @SerializedName("company_profile")
    private ArrayList<model_company_profile> company_profile;

    public String getSuccess() {
        return Success;
    }

    public ArrayList<model_company_profile> getCompany_profile() {
        return company_profile;
    }
}
