package info.welbeno.com.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import info.welbeno.com.Model.model_get_papper_by_category;
import info.welbeno.com.Model.response_get_papper_by_category;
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
 * The papers of the subcategory in the "catId" extra, titled with "catNm". A paper opens its file.
 */
public class ActivityExamPaperList extends AppCompatActivity {
    Context context;
    ListView lv_list;
    ArrayList<model_get_papper_by_category> arrayList;
    Progress dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_paper_list);
        context = this;
        Header.show(this, getIntent().getStringExtra("catNm"));
        lv_list = findViewById(R.id.lv_list);
        arrayList = new ArrayList<>();
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(arrayList.get(position).getFilepath())));
            }
        });
        getPapers(getIntent().getStringExtra("catId"));
    }

    private void getPapers(String catId) {
        dialog = new Progress(context);
        dialog.show();
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        retrofitInterface.getpapperbycategory("getpapperbycategory", catId).enqueue(new Callback<response_get_papper_by_category>() {
            @Override
            public void onResponse(Call<response_get_papper_by_category> call,
                                   Response<response_get_papper_by_category> response) {
                dialog.dismiss();
                if (response.body() != null && response.body().getSuccess() != null
                        && response.body().getSuccess().equals("1") && response.body().getGetpapperbycategory() != null) {
                    arrayList.clear();
                    arrayList.addAll(response.body().getGetpapperbycategory());
                    ArrayList<String> titles = new ArrayList<>();
                    for (model_get_papper_by_category paper : arrayList) {
                        titles.add(paper.getTtitle());
                    }
                    lv_list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
                }
            }

            @Override
            public void onFailure(Call<response_get_papper_by_category> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
