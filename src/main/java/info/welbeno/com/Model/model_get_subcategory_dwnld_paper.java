package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One paper subcategory, read from the keys "cid", "cat_name" and "cat_img".
 */
public class model_get_subcategory_dwnld_paper {
    @SerializedName("cid")
    private String cid;
    @SerializedName("cat_name")
    private String cat_name;
    @SerializedName("cat_img")
    private String cat_img;

    public String getCid() {
        return cid;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCat_img() {
        return cat_img;
    }
}
