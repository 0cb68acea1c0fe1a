/*
 * Binds a two-key JSON object, "mcid" and "cname", to private String fields through Gson; a
 * missing key leaves its field null.
 */
package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

public class model_get_main_category {
    @SerializedName("mcid")
    private String mcid;
    @SerializedName("cname")
    private String cname;

    public String getMcid() {
        return mcid;
    }

    public void setMcid(String mcid) {
        this.mcid = mcid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }
}
