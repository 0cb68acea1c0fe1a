/*
 * Carries the success flag as text and the category list under "getmaincategory".
 * ActivityDownloadPaper needs Success "1" and a non-null list before it fills its screen.
 */
package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to "getmaincategory": the paper categories.
 */
public class response_get_main_category {
    @SerializedName("success")
    private String Success;
    @SerializedName("getmaincategory")
    private ArrayList<model_get_main_category> getmaincategory;

    public String getSuccess() {
        return Success;
    }

    public ArrayList<model_get_main_category> getGetmaincategory() {
        return getmaincategory;
    }
}
