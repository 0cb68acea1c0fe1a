/*
 * Pairs a question id with an answer string set by the two-argument constructor and exposed
 * through get_q_id and get_q_ans, with no setters. The no-argument constructor leaves both null.
 */
package info.welbeno.com.Model;

public class model_UserAttempted_Questions  {
    String q_id;
    String q_ans;

    public model_UserAttempted_Questions() {
    }
    public model_UserAttempted_Questions(String qid, String qAns) {
        this.q_id=qid;
        this.q_ans=qAns;
    }

    public String get_q_id(){
        return q_id;
    }
    public String get_q_ans(){
        return q_ans;
    }

    @Override
    public String toString() {
        return "model_UserAttempted_Questions{" +
                "q_id='" + q_id + '\'' +
                ", q_ans='" + q_ans + '\'' +
                '}';
    }
}
