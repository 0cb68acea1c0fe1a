/*
 * Holds one question as plain String fields with paired accessors: testDesc, testQue, testCAns,
 * testWAns1 to testWAns3 and QueId. It carries no Gson annotations, so values come in through the
 * setters or, within the package, through the fields directly, and toString prints every field.
 */
package info.welbeno.com.Model;

public class model_Questions_List {
    /**
     * Fields have package access, so other classes in info.welbeno.com.Model can set them without
     * going through the setters.
     */
    String testDesc;
    String testQue;
    String testCAns;
    String testWAns1;
    String testWAns2;
    String testWAns3;
    String QueId;


    public String getQueId() {
        return QueId;
    }

    public void setQueId(String queId) {
        QueId = queId;
    }

    public void setTestDesc(String testDesc){
        this.testDesc=testDesc;
    }
    public String getTestDesc(){
        return testDesc;
    }
    public void setTestQue(String testQue){
        this.testQue=testQue;
    }
    public String getTestQue(){
        return testQue;
    }
    public void setTestCAns(String testCAns){
        this.testCAns=testCAns;
    }
    public String getTestCAns(){
        return testCAns;
    }
    public void setTestWAns1(String testWAns1){
        this.testWAns1=testWAns1;
    }
    public String getTestWAns1(){
        return testWAns1;
    }
    public void setTestWAns2(String testWAns2){
        this.testWAns2=testWAns2;
    }
    public String getTestWAns2(){
        return testWAns2;
    }
    public void setTestWAns3(String testWAns3){
        this.testWAns3=testWAns3;
    }
    public String getTestWAns3(){
        return testWAns3;
    }

    @Override
    public String toString() {
        // Unset fields print as the text null; with only QueId "7" set, the output shows
        // testQue='null' and ends in QueId='7'}.
        return "model_Questions_List{" +
                "testDesc='" + testDesc + '\'' +
                ", testQue='" + testQue + '\'' +
                ", testCAns='" + testCAns + '\'' +
                ", testWAns1='" + testWAns1 + '\'' +
                ", testWAns2='" + testWAns2 + '\'' +
                ", testWAns3='" + testWAns3 + '\'' +
                ", QueId='" + QueId + '\'' +
                '}';
    }
}
