/*
 * Holds ten package-access String fields with getter and setter pairs for a test's title,
 * description, time, id, status, positive and negative marks, subjects, question count and total
 * marks. Nothing here converts or checks values, so any arithmetic on marks or times needs the
 * caller to parse the strings first, and a field that is never set stays null.
 */
package info.welbeno.com.Model;

public class model_Test_List {
    String TestTitle;
    String TestDes;
    String TotalTime;
    String TestId;
    String Status;
    String negativeMarks;
    String PositiveMarks;
    String Subjects;
    String TotalQuestion;

    public String getPositiveMarks() {
        return PositiveMarks;
    }

    public void setPositiveMarks(String positiveMarks) {
        PositiveMarks = positiveMarks;
    }

    public String getNegativeMarks() {
        return negativeMarks;
    }

    public void setNegativeMarks(String negativeMarks) {
        this.negativeMarks = negativeMarks;
    }

    public String getSubjects() {
        return Subjects;
    }

    public void setSubjects(String subjects) {
        Subjects = subjects;
    }

    public String getTotalQuestion() {
        return TotalQuestion;
    }

    public void setTotalQuestion(String totalQuestion) {
        TotalQuestion = totalQuestion;
    }

    /**
     * Declared among the methods, but an ordinary instance field like the others, reached through
     * setTotalMarks and getTotalMarks.
     */
    String TotalMarks;

    /**
     * The parameter shadows the field, so this.TestId is needed; without it the assignment would
     * write the parameter to itself.
     */
    public void setTestId(String TestId){
        this.TestId=TestId;
    }
    public String getTestId(){
        return TestId;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getTestTitle() {
        return TestTitle;
    }

    public void setTestTitle(String testTitle) {
        TestTitle = testTitle;
    }

    public void setTestDes(String testDes) {
        TestDes = testDes;
    }
    public String getTestDes(){
        return TestDes;
    }


    public void setTotalTime(String totalTime){
        TotalTime=totalTime;
    }
    public String getTotalTime(){
        return TotalTime;
    }

    public void setTotalMarks(String totalMarks){
        TotalMarks=totalMarks;
    }
    public String getTotalMarks(){
        return TotalMarks;
    }
}
