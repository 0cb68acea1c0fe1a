package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The company profile; terms arrive as HTML.
 */
public class model_company_profile {
    @SerializedName("terms")
    private String terms;

    public String getTerms() {
        return terms;
    }
}
