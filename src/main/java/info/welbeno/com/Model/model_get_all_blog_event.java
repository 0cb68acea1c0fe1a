/*
 * Binds one JSON event item through Gson. The keys "eid", "eve_title", "eve_detail", "eve_img",
 * "evedate" and "links" each map to the same-named private String field, which has a plain getter
 * and setter. No value is parsed, so evedate stays in whatever text form the JSON gives, and links
 * is a single string, not a list.
 */
package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

public class model_get_all_blog_event {
    @SerializedName("eid")
    private String eid;
/**
 * Each annotation value must match the JSON key exactly, since Gson uses it instead of the field
 * name.
 */
@SerializedName("eve_title")
    private String eve_title;
@SerializedName("eve_detail")
    private String eve_detail;
@SerializedName("eve_img")
    private String eve_img;
@SerializedName("evedate")
    private String evedate;
@SerializedName("links")
    private String links;

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getEve_title() {
        return eve_title;
    }

    public void setEve_title(String eve_title) {
        this.eve_title = eve_title;
    }

    public String getEve_detail() {
        return eve_detail;
    }

    public void setEve_detail(String eve_detail) {
        this.eve_detail = eve_detail;
    }

    public String getEve_img() {
        return eve_img;
    }

    public void setEve_img(String eve_img) {
        this.eve_img = eve_img;
    }

    public String getEvedate() {
        return evedate;
    }

    public void setEvedate(String evedate) {
        this.evedate = evedate;
    }

    public String getLinks() {
        return links;
    }

    public void setLinks(String links) {
        this.links = links;
    }
}
