package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One online form link, read from the keys "title" and "linkurl".
 */
public class model_get_all_links {
    @SerializedName("title")
    private String title;
    @SerializedName("linkurl")
    private String linkurl;

    public String getTitle() {
        return title;
    }

    public String getLinkurl() {
        return linkurl;
    }
}
