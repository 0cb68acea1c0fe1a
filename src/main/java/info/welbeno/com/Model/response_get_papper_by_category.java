/*
 * Gson fills the list from the key "getpapperbycategory", spelled as the server sends it.
 * ActivityExamPaperList copies this list into its own and builds row titles from it.
 */
package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to "getpapperbycategory": the papers of one subcategory.
 */
public class response_get_papper_by_category {
    @SerializedName("success")
    private String Success;
    @SerializedName("getpapperbycategory")
    private ArrayList<model_get_papper_by_category> getpapperbycategory;

    public String getSuccess() {
        return Success;
    }

    public ArrayList<model_get_papper_by_category> getGetpapperbycategory() {
        return getpapperbycategory;
    }
}
