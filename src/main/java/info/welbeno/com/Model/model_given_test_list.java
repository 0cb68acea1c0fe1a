/*
 * Binds one JSON record through Gson with seven keys, "gtstid", "tsid", "uid", "marks_obtained",
 * "marks_total", "test_name" and "mnt", each mapped to a private String field with a getter and
 * setter. marks_obtained and marks_total are text, so a score of "18" out of "25" must be parsed
 * before dividing. Parsed as doubles, 18.0 / 25.0 gives 0.72, while integer division would give 0.
 */
package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

public class model_given_test_list {
    @SerializedName("gtstid")
    private String gtstid;
    @SerializedName("tsid")
    private String tsid;
    /**
     * "uid" is also the key ModelUserDetail uses for user_id.
     */
    @SerializedName("uid")
    private String uid;
    @SerializedName("marks_obtained")
    private String marks_obtained;
    @SerializedName("marks_total")
    private String marks_total;
    @SerializedName("test_name")
    private String test_name;
    @SerializedName("mnt")
    private String mnt;

    public String getGtstid() {
        return gtstid;
    }

    public void setGtstid(String gtstid) {
        this.gtstid = gtstid;
    }

    public String getTsid() {
        return tsid;
    }

    public void setTsid(String tsid) {
        this.tsid = tsid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMarks_obtained() {
        return marks_obtained;
    }

    public void setMarks_obtained(String marks_obtained) {
        this.marks_obtained = marks_obtained;
    }

    public String getMarks_total() {
        return marks_total;
    }

    public void setMarks_total(String marks_total) {
        this.marks_total = marks_total;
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
}
