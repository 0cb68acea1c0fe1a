/*
 * Binds a JSON object with "pprid", "catid", "ttitle" and "filepath" to private String fields
 * through Gson, each with a plain getter and setter.
 */
package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

public class model_get_papper_by_category {
    @SerializedName("pprid")
    private String pprid;
    @SerializedName("catid")
    private String catid;
    @SerializedName("ttitle")
    private String ttitle;
    /**
     * filepath is held as plain text with no checking or joining, so callers get exactly the
     * string the JSON supplied.
     */
    @SerializedName("filepath")
    private String filepath;

    public String getPprid() {
        return pprid;
    }

    public void setPprid(String pprid) {
        this.pprid = pprid;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getTtitle() {
        return ttitle;
    }

    public void setTtitle(String ttitle) {
        this.ttitle = ttitle;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }
}
