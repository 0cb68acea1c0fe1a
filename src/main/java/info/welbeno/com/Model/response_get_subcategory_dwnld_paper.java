/*
 * The field named getallslider is filled from the JSON key "getsubcategory", because
 * @SerializedName, not the Java field name, decides which key Gson reads.
 */
package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to "getsubcategory". The list is read through getGetallslider.
 */
public class response_get_subcategory_dwnld_paper {
    @SerializedName("success")
    private String Success;
    @SerializedName("getsubcategory")
    private ArrayList<model_get_subcategory_dwnld_paper> getallslider;

    public String getSuccess() {
        return Success;
    }

    public ArrayList<model_get_subcategory_dwnld_paper> getGetallslider() {
        return getallslider;
    }
}
