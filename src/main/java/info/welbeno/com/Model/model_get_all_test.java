/*
 * Binds a JSON object with the keys "tsid", "test_name", "mnt" and "status" to private String
 * fields through Gson, and exposes them through getters and setters.
 */
package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

public class model_get_all_test {
    /**
     * The keys "tsid", "test_name" and "mnt" also appear on model_given_test_list.
     */
    @SerializedName("tsid")
    private String tsid;
    @SerializedName("test_name")
    private String test_name;
    @SerializedName("mnt")
    private String mnt;
    @SerializedName("status")
    private String status;

    public String getTsid() {
        return tsid;
    }

    public void setTsid(String tsid) {
        this.tsid = tsid;
    }

    public String getTest_name() {
        return test_name;
    }

    public void setTest_name(String test_name) {
        this.test_name = test_name;
    }

    public String getMnt() {
        return mnt;
    }

    public void setMnt(String mnt) {
        this.mnt = mnt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
