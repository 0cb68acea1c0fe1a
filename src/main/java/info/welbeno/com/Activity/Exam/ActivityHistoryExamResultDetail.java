/*
 * Shows the per-question detail of a test taken earlier. The test summary arrives as a JSON string
 * in the "model" intent extra; its name and marks fill the header, and its tsid is used with the
 * user id from preferences to fetch the question rows from the server. The rows are shown in a
 * RecyclerView through AdapterExamHistoryResult, and the progress dialog shown during the request
 * is dismissed in both callbacks and in onDestroy.
 */
package info.welbeno.com.Activity.Exam;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import info.welbeno.com.Adapter.AdapterExamHistoryResult;
import info.welbeno.com.Model.model_given_test_list;
import info.welbeno.com.Model.model_given_test_list_detail;
import info.welbeno.com.Model.response_given_test_list_detail;
import info.welbeno.com.R;
import info.welbeno.com.Retrofit.RetrofitClient;
import info.welbeno.com.Retrofit.RetrofitInterface;
import info.welbeno.com.Utils.Prefs;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityHistoryExamResultDetail extends AppCompatActivity {

    Context context;
    TextView tvTitle, tv_exam_name, tv_tot_mrks, tv_obt_mrks;
    RecyclerView rv_list;
    ProgressDialog dialog;
    ArrayList<model_given_test_list_detail> arrayList;
    AdapterExamHistoryResult adapterExamHistoryResult;
    /**
     * Stays null when the "model" extra is missing, in which case neither the header nor the list
     * is filled.
     */
    model_given_test_list model;
    String modelString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_exam_result_detail);
        context = ActivityHistoryExamResultDetail.this;
        tvTitle = findViewById(R.id.tvTitle);
        tv_exam_name = findViewById(R.id.tv_exam_name);
        tv_tot_mrks = findViewById(R.id.tv_tot_mrks);
        tv_obt_mrks = findViewById(R.id.tv_obt_mrks);
        rv_list = findViewById(R.id.rv_list);

        if (getIntent().hasExtra("model")) {
            modelString = getIntent().getStringExtra("model");

            Gson gson = new Gson();
            // The anonymous TypeToken subclass captures the target type for Gson; for this
            // non-generic class it resolves to the class itself.
            Type type = new TypeToken<model_given_test_list>() {
            }.getType();
            model = gson.fromJson(modelString, type);
        }


        // Each field is checked on its own, so a missing value leaves that view's layout text
        // unchanged.
        if (model != null) {
            if (model.getTest_name() != null) {
                tv_exam_name.setText(model.getTest_name());
            }
            if (model.getMarks_total() != null) {
                tv_tot_mrks.setText(model.getMarks_total());
            }
            if (model.getMarks_obtained() != null) {
                tv_obt_mrks.setText(model.getMarks_obtained());
            }

            if (model.getTsid() != null) {
                // The request is asynchronous and Retrofit delivers callbacks on the main thread
                // after onCreate returns, so arrayList, which is created below, already exists
                // when onResponse runs.
                get_Result(model.getTsid());
            }
        }

        arrayList = new ArrayList<>();
        LinearLayoutManager llm = new LinearLayoutManager(context);
        rv_list.setLayoutManager(llm);
        arrayList.clear();


    }

    @Override
    protected void onDestroy() {
        // A screen closed before the answer (e.g. on rotation) takes its dialog with it.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    private void get_Result(String tsid) {
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage("Please wait...");
        dialog.show();
        // Falls back to an empty user id when none has been stored.
        String User_Id = Prefs.getPrefString(context, "User_Id", "");
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        retrofitInterface.get_given_test_detail("get_given_test_detail", User_Id, tsid)
                .enqueue(new Callback<response_given_test_list_detail>() {
                    @Override
                    public void onResponse(Call<response_given_test_list_detail> call, Response<response_given_test_list_detail> response) {
                        if (response != null && response.body() != null) {
                            if (response.body().getSuccess() != null && response.body().getSuccess().equals("1")) {
                                // Only a non-empty list replaces the adapter; a success with no
                                // rows shows no toast and leaves the list blank.
                                if (response.body().getGet_given_test_detail() != null
                                        && response.body().getGet_given_test_detail().size() != 0) {
                                    arrayList.clear();
                                    arrayList.addAll(response.body().getGet_given_test_detail());
                                    // A new adapter is created for each response rather than
                                    // updating an existing one.
                                    adapterExamHistoryResult = new AdapterExamHistoryResult(context, arrayList);
                                    rv_list.setAdapter(adapterExamHistoryResult);
                                    dialog.dismiss();
                                }
                            } else {
                                dialog.dismiss();
                                // Shows the server's message when it is present and non-empty,
                                // otherwise a generic "Try again".
                                if (response.body().getMsg() != null && !response.body().getMsg().equals("")) {
                                    Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, "Try again", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        // This final dismiss also covers a null body and a success response with
                        // an empty list.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<response_given_test_list_detail> call, Throwable t) {
                        // A transport failure closes the dialog and asks the user to check the
                        // connection.
                        dialog.dismiss();
                        Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
