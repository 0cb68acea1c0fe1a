package info.welbeno.com.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import info.welbeno.com.Adapter.AdapterMainCategory;
import info.welbeno.com.Model.model_get_main_category;
import info.welbeno.com.Model.response_get_main_category;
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
 * The paper categories from "getmaincategory", and the entry that opens the competitive exams.
 */
public class ActivityDownloadPaper extends AppCompatActivity {
    Context context;
    TextView tv_competitive;
    RecyclerView rv_list;
    ArrayList<model_get_main_category> arrayList;
    Progress dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_paper);
        context = this;
        Header.show(this, "Download Paper");
        tv_competitive = findViewById(R.id.tv_competitive);
        tv_competitive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityCompetitiveExam.class);
                intent.putExtra("competitive", "competitive");
                startActivity(intent);
            }
        });
        rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        arrayList = new ArrayList<>();
        getMainCategory();
    }

    private void getMainCategory() {
        dialog = new Progress(context);
        dialog.show();
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        retrofitInterface.getmaincategory("getmaincategory").enqueue(new Callback<response_get_main_category>() {
            @Override
            public void onResponse(Call<response_get_main_category> call, Response<response_get_main_category> response) {
                dialog.dismiss();
                if (response.body() != null && response.body().getSuccess() != null
                        && response.body().getSuccess().equals("1") && response.body().getGetmaincategory() != null) {
                    arrayList.clear();
                    arrayList.addAll(response.body().getGetmaincategory());
                    rv_list.setAdapter(new AdapterMainCategory(context, arrayList));
                }
            }

            @Override
            public void onFailure(Call<response_get_main_category> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
