package info.welbeno.com.Utils;

import info.welbeno.com.Model.model_UserAttempted_Questions;
import info.welbeno.com.Model.model_currect_ans;
import info.welbeno.com.Model.model_get_question_by_test;

import java.util.ArrayList;

/**
 * Values shared between screens for as long as the app runs.
 */
public class Constance {
    /**
     * Terms text from the company profile, as plain text.
     */
    public static String Terms = "";
    /**
     * The option picked on the question page that is showing.
     */
    public static String SelectedAns = "";
    public static boolean AdsisColsed = true;
    public static ArrayList<String> imgslider = new ArrayList<>();
    public static String Test_Id = "";
    public static ArrayList<model_get_question_by_test> AllQuestnList = new ArrayList<>();
    /**
     * Correct answers in question order.
     */
    public static ArrayList<model_currect_ans> currct_Ans = new ArrayList<>();
    /**
     * The user's answers: entry i belongs to question i.
     */
    public static ArrayList<model_UserAttempted_Questions> user_attemp_list = new ArrayList<>();
}
