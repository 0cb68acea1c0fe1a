package info.welbeno.com.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import info.welbeno.com.Adapter.AdapterOnlineFormList;
import info.welbeno.com.Model.model_get_all_links;
import info.welbeno.com.Model.response_get_all_links;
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
 * Lists the online form links from "getalllinks"; each row's go button opens its link.
 */
public class ActivityOnlineFormList extends AppCompatActivity {
    Context context;
    RecyclerView rv_list;
    ArrayList<model_get_all_links> arrayList;
    Progress dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        context = this;
        Header.show(this, "Online Form");
        rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        arrayList = new ArrayList<>();
        getAllLinks();
    }

    private void getAllLinks() {
        dialog = new Progress(context);
        dialog.show();
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        retrofitInterface.getalllinks("getalllinks").enqueue(new Callback<response_get_all_links>() {
            @Override
            public void onResponse(Call<response_get_all_links> call, Response<response_get_all_links> response) {
                dialog.dismiss();
                if (response.body() != null && response.body().getSuccess() != null
                        && response.body().getSuccess().equals("1") && response.body().getGetalllinks() != null) {
                    arrayList.clear();
                    arrayList.addAll(response.body().getGetalllinks());
                    rv_list.setAdapter(new AdapterOnlineFormList(context, arrayList, R.layout.row_online_form));
                }
            }

            @Override
            public void onFailure(Call<response_get_all_links> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
