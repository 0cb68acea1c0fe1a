/*
 * Binds one JSON record through Gson with eight keys, each mapped to a private String field with a
 * getter and setter. Its keys "qsid", "trueanswr" and "givnanser" match those on
 * model_upload_result, and "qsid", "testid" and "ques" match those on model_get_question_by_test,
 * so values in these types share key names.
 */
package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

public class model_given_test_list_detail {
    @SerializedName("tdetailid")
    private String tdetailid;
    @SerializedName("tsid")
    private String tsid;
    @SerializedName("uid")
    private String uid;
    @SerializedName("qsid")
    private String qsid;
    /**
     * Nothing here compares trueanswr with givnanser; any match test belongs to the caller, and as
     * plain strings "A" and "a" differ under equals.
     */
    @SerializedName("trueanswr")
    private String trueanswr;
    @SerializedName("givnanser")
    private String givnanser;
    @SerializedName("testid")
    private String testid;
    @SerializedName("ques")
    private String ques;

    public String getTdetailid() {
        return tdetailid;
    }

    public void setTdetailid(String tdetailid) {
        this.tdetailid = tdetailid;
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

    public String getTestid() {
        return testid;
    }

    public void setTestid(String testid) {
        this.testid = testid;
    }

    public String getQues() {
        return ques;
    }

    public void setQues(String ques) {
        this.ques = ques;
    }
}
