/*
 * Pairs a question id with a c_ans string. The only constructor needs both, and the setters can
 * replace either one afterwards. toString gives model_currect_ans{q_id='3', c_ans='B'} for ("3",
 * "B").
 */
package info.welbeno.com.Model;

public class model_currect_ans {
    String q_id;
    String c_ans;

    public model_currect_ans(String q_id, String c_ans) {
        this.q_id = q_id;
        this.c_ans = c_ans;
    }

    public String getQ_id() {
        return q_id;
    }

    public void setQ_id(String q_id) {
        this.q_id = q_id;
    }

    public String getC_ans() {
        return c_ans;
    }

    public void setC_ans(String c_ans) {
        this.c_ans = c_ans;
    }

    @Override
    public String toString() {
        return "model_currect_ans{" +
                "q_id='" + q_id + '\'' +
                ", c_ans='" + c_ans + '\'' +
                '}';
    }
}
