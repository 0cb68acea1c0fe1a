package info.welbeno.com.Activity.Exam;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import info.welbeno.com.Adapter.AdapterExamHistoryList;
import info.welbeno.com.Model.model_given_test_list;
import info.welbeno.com.Model.response_get_given_test;
import info.welbeno.com.R;
import info.welbeno.com.Retrofit.RetrofitClient;
import info.welbeno.com.Retrofit.RetrofitInterface;
import info.welbeno.com.Utils.Header;
import info.welbeno.com.Utils.Prefs;
import info.welbeno.com.Utils.Progress;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The tests the logged-in user has given, from "get_given_test". A row opens its result detail.
 */
public class ActivityExamHistory extends AppCompatActivity {
    Context context;
    RecyclerView rv_list;
    ArrayList<model_given_test_list> arrayList;
    Progress dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        context = this;
        Header.show(this, "History");
        rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        arrayList = new ArrayList<>();
        getGivenTest();
    }

    private void getGivenTest() {
        dialog = new Progress(context);
        dialog.show();
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        retrofitInterface.get_given_test("get_given_test", Prefs.getPrefString(context, "User_Id", ""))
                .enqueue(new Callback<response_get_given_test>() {
            @Override
            public void onResponse(Call<response_get_given_test> call, Response<response_get_given_test> response) {
                dialog.dismiss();
                if (response.body() != null && response.body().getSuccess() != null
                        && response.body().getSuccess().equals("1") && response.body().getGet_given_test() != null) {
                    arrayList.clear();
                    arrayList.addAll(response.body().getGet_given_test());
                    rv_list.setAdapter(new AdapterExamHistoryList(context, arrayList, R.layout.row_exam_history));
                }
            }

            @Override
            public void onFailure(Call<response_get_given_test> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
