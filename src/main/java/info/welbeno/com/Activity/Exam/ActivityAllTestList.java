package info.welbeno.com.Activity.Exam;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import info.welbeno.com.Adapter.AdapterGetAllTestList;
import info.welbeno.com.Model.model_get_all_test;
import info.welbeno.com.Model.response_get_all_test;
import info.welbeno.com.R;
import info.welbeno.com.Retrofit.RetrofitClient;
import info.welbeno.com.Retrofit.RetrofitInterface;
import info.welbeno.com.Utils.Header;
import info.welbeno.com.Utils.Progress;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists every test from "get_all_test". Enabled tests can be started from their row.
 */
public class ActivityAllTestList extends AppCompatActivity {
    Context context;
    RecyclerView rv_list;
    ArrayList<model_get_all_test> arrayList;
    Progress dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        context = this;
        Header.show(this, "All Test");
        rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        arrayList = new ArrayList<>();
        getAllTest();
    }

    private void getAllTest() {
        dialog = new Progress(context);
        dialog.show();
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        retrofitInterface.get_all_test("get_all_test").enqueue(new Callback<response_get_all_test>() {
            @Override
            public void onResponse(Call<response_get_all_test> call, Response<response_get_all_test> response) {
                dialog.dismiss();
                if (response.body() != null && response.body().getSuccess() != null
                        && response.body().getSuccess().equals("1") && response.body().getGet_all_test() != null) {
                    arrayList.clear();
                    arrayList.addAll(response.body().getGet_all_test());
                    rv_list.setAdapter(new AdapterGetAllTestList(context, arrayList));
                }
            }

            @Override
            public void onFailure(Call<response_get_all_test> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
