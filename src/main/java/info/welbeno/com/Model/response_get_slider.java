/*
 * Success arrives as text and the list comes from the key "getallslider"; either field is null
 * when the reply lacks its key.
 */
package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to "getallslider": the home slider images.
 */
public class response_get_slider {
    @SerializedName("success")
    private String Success;
    @SerializedName("getallslider")
    private ArrayList<model_get_slider> getallslider;

    public String getSuccess() {
        return Success;
    }

    public ArrayList<model_get_slider> getGetallslider() {
        return getallslider;
    }
}
