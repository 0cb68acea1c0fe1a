/*
 * Holds one answer entry with "qsid", "trueanswr" and "givnanser", built through its
 * three-argument constructor. Gson writes each field under its @SerializedName key, so ("4", "B",
 * "C") becomes an object whose "qsid" is "4", "trueanswr" is "B" and "givnanser" is "C". Under
 * Gson's default settings, a null argument drops its key from the output.
 */
package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

public class model_upload_result {
    @SerializedName("qsid")
    private String qsid;
    @SerializedName("trueanswr")
    private String trueanswr;
    @SerializedName("givnanser")
    private String givnanser;

    public model_upload_result(String qsid, String trueanswr, String givnanser) {
        this.qsid = qsid;
        this.trueanswr = trueanswr;
        this.givnanser = givnanser;
    }

    public String getQsid() {
        return qsid;
    }

    public void setQsid(String qsid) {
        this.qsid = qsid;
    }

    public String getTrueanswr() {
        return trueanswr;
    }

    public void setTrueanswr(String trueanswr) {
        this.trueanswr = trueanswr;
    }

    public String getGivnanser() {
        return givnanser;
    }

    public void setGivnanser(String givnanser) {
        this.givnanser = givnanser;
    }
}
