/*
 * Shows the answer sheet after a test, grades it and uploads the result. onCreate compares each
 * answer in Constance.user_attemp_list with the entry at the same index in Constance.currct_Ans,
 * counts the matches, decides pass or fail and builds a JSON payload of per-question results. The
 * result button sends that payload with the marks and points through Retrofit behind a
 * non-cancelable progress dialog; a success response reopens MainActivity with clear-top and
 * closes this screen. The list adapter reads the same two shared lists by position, so currct_Ans
 * must be at least as long as user_attemp_list.
 */
package info.welbeno.com.Activity.Exam;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import info.welbeno.com.Activity.MainActivity;
import info.welbeno.com.Model.model_upload_result;
import info.welbeno.com.Model.response_upload_result;
import info.welbeno.com.R;
import info.welbeno.com.Retrofit.RetrofitClient;
import info.welbeno.com.Retrofit.RetrofitInterface;
import info.welbeno.com.Utils.BackGroundApp;
import info.welbeno.com.Utils.Constance;
import info.welbeno.com.Utils.Prefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityFinishTest extends AppCompatActivity {

    ListView lvUsrAttmptAnsList;
    Context context;
    Button btnResult;
    TextView tv_tot_que, tv_tot_crct_ans, tv_result, tvTitle;
    /**
     * Number of answers that equal the correct answer; tot_marks below takes this value only when
     * it is positive and otherwise keeps its default of 0.
     */
    int tot_crctans = 0;
    int tot_marks;
    float points;
    ProgressDialog dialog;
    Activity activity;
    /**
     * Set from MainActivity.getInstance() in onCreate before displayAdmob runs, because
     * displayAdmob dereferences it to reach the interstitial ad.
     */
    public static MainActivity mainActivityinstance;
    ArrayList<model_upload_result> upload_result;
    String testId, userId, result, oldpoints, strPoint = "";
    String curntTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_test);
        context = this;
        mainActivityinstance = MainActivity.getInstance();
        displayAdmob();
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("Answare Sheet");
        lvUsrAttmptAnsList = findViewById(R.id.lvUsrAttmptAnsList);
        btnResult = findViewById(R.id.btnResult);
        tv_tot_que = findViewById(R.id.tv_tot_que);
        tv_tot_crct_ans = findViewById(R.id.tv_tot_crct_ans);
        tv_result = findViewById(R.id.tv_result);
        upload_result = new ArrayList<>();


        testId = Constance.Test_Id;
        userId = Prefs.getPrefString(context, "User_Id", "");


        MyAdapter adapter = new MyAdapter();
        lvUsrAttmptAnsList.setAdapter(adapter);

        upload_result.clear();
        for (int i = 0; i < Constance.user_attemp_list.size(); i++) {
            // equals is called on the user's answer, so every attempted answer must be non-null or
            // grading throws.
            if (Constance.user_attemp_list.get(i).get_q_ans().equals(Constance.currct_Ans.get(i).getC_ans())) {
                tot_crctans++;
            }

            // Each entry pairs the question id and correct answer with the user's answer, in list
            // order.
            upload_result.add(new model_upload_result(Constance.currct_Ans.get(i).getQ_id(),
                    Constance.currct_Ans.get(i).getC_ans(),
                    Constance.user_attemp_list.get(i).get_q_ans()));

        }


        tv_tot_que.setText(Constance.currct_Ans.size() + "");
        if (tot_crctans > 0) {
            tv_tot_crct_ans.setText(tot_crctans + "");
            tot_marks = tot_crctans;
        } else {
            tv_tot_crct_ans.setText("0");
        }

        // A pass needs 20 or more correct answers, each worth 0.25 points: 24 correct gives 6.0
        // and strPoint "6.0", while 19 correct fails with points 0 and strPoint "0.0".
        if (tot_marks > 19) {
            points = ((float) (tot_marks * 0.25));

            strPoint = points + "";
            tv_result.setText("Pass in this Exam");
            tv_result.setTextColor(getResources().getColor(R.color.green));

        } else {
            points = 0;
            strPoint = points + "";
            tv_result.setText("Fail in this Exam");
            tv_result.setTextColor(getResources().getColor(R.color.red));
        }


        Gson gson = new Gson();
        // Gson turns the list into a JSON array, which is then wrapped as the value of the
        // "test_detail" key.
        result = gson.toJson(upload_result);

        result = "{ \"test_detail\": " + result + "}";

        // The payload is built once, so every click resends the same data.
        btnResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadresult();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back only shows a toast and the screen stays open.
        Toast.makeText(context, "Back press disabled!", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // A screen closed before the answer (e.g. on rotation) takes its dialog with it.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Shows one row per attempted answer; getView inflates a new row on every call without reusing
     * convertView, and getItem and getItemId return placeholders.
     */
    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return Constance.user_attemp_list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.row_finishtest_result_list, parent, false);

            TextView tvCrrctAns = view.findViewById(R.id.tv_Crrct_Ans);
            TextView tvQuePos = view.findViewById(R.id.tvQuePos);
            TextView tvUsrAttmptAns = view.findViewById(R.id.tv_UsrAttmpt_Ans);

            // Numbering is 1-based: position 0 shows "1)".
            tvQuePos.setText(position + 1 + ")");
            tvUsrAttmptAns.setText(Constance.user_attemp_list.get(position).get_q_ans());
            tvCrrctAns.setText(Constance.currct_Ans.get(position).getC_ans());

            return view;

        }
    }

    private void displayAdmob() {
        // The interstitial is shown only while the app is in the foreground and an ad has already
        // loaded.
        if (!BackGroundApp.isAppIsInBackground(context)) {
            if (mainActivityinstance.mInterstitialAd.isLoaded()) {
                mainActivityinstance.mInterstitialAd.show();
            }
        }
    }

    private void uploadresult() {

        Calendar calander = Calendar.getInstance();
        // 12-hour time with an AM/PM marker and no date, for example "03:07:45 PM", formatted in
        // the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss a");
        curntTime = sdf.format(calander.getTime());
        // The dialog is kept in a field so onDestroy can dismiss it if the screen closes
        // mid-request.
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please Wait...");
        dialog.setCancelable(false);
        dialog.show();

        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        // Arguments in order: the "save_test" action, test id, user id, correct count as marks,
        // question count as total, the JSON payload, points and time.
        retrofitInterface.uploadResult("save_test"
                , testId, userId
                , tot_marks + ""
                , Constance.currct_Ans.size() + "", result
                , strPoint,
                curntTime).enqueue(new Callback<response_upload_result>() {
            @Override
            public void onResponse(Call<response_upload_result> call, Response<response_upload_result> response) {

                if (response != null && response.body() != null) {
                    // Only a success value of "1" leads back to MainActivity; any other value
                    // shows the server message and leaves the user here to retry.
                    if (response.body().getSuccess() != null && response.body().getSuccess().equals("1")) {
                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(context, MainActivity.class);
                        dialog.dismiss();
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        dialog.dismiss();
                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<response_upload_result> call, Throwable t) {
                // On a network failure the dialog closes and the button can be pressed again.
                dialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
