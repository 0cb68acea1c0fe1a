/*
 * Gson fills Success and the link list from their JSON keys. ActivityOnlineFormList shows the list
 * only when Success equals "1" and the list is not null.
 */
package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to "getalllinks": the online form links.
 */
public class response_get_all_links {
    @SerializedName("success")
    private String Success;
    @SerializedName("getalllinks")
    private ArrayList<model_get_all_links> getalllinks;

    public String getSuccess() {
        return Success;
    }

    public ArrayList<model_get_all_links> getGetalllinks() {
        return getalllinks;
    }
}
