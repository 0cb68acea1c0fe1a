package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One slider image: its path under the server's address.
 */
public class model_get_slider {
    @SerializedName("s_img")
    private String s_img;

    public String getS_img() {
        return s_img;
    }
}
