/*
 * Binds one question object from JSON through Gson: the ids "qsid" and "testid", the text "ques",
 * "timee", one "tanswer" and three strings "wrong1" to "wrong3". Each key maps to a private String
 * field of the same name with a getter and setter. None of them is parsed or checked, so timee
 * stays text.
 */
package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

public class model_get_question_by_test {
    @SerializedName("qsid")
    private String qsid;
    @SerializedName("testid")
    private String testid;
    @SerializedName("ques")
    private String ques;
    @SerializedName("timee")
    private String timee;
    /**
     * The four answer strings are separate fields with no collection or order among them;
     * combining them into choices is left to callers.
     */
    @SerializedName("tanswer")
    private String tanswer;
    @SerializedName("wrong1")
    private String wrong1;
    @SerializedName("wrong2")
    private String wrong2;
    @SerializedName("wrong3")
    private String wrong3;

    public String getQsid() {
        return qsid;
    }

    public void setQsid(String qsid) {
        this.qsid = qsid;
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

    public String getTimee() {
        return timee;
    }

    public void setTimee(String timee) {
        this.timee = timee;
    }

    public String getTanswer() {
        return tanswer;
    }

    public void setTanswer(String tanswer) {
        this.tanswer = tanswer;
    }

    public String getWrong1() {
        return wrong1;
    }

    public void setWrong1(String wrong1) {
        this.wrong1 = wrong1;
    }

    public String getWrong2() {
        return wrong2;
    }

    public void setWrong2(String wrong2) {
        this.wrong2 = wrong2;
    }

    public String getWrong3() {
        return wrong3;
    }

    public void setWrong3(String wrong3) {
        this.wrong3 = wrong3;
    }
}
