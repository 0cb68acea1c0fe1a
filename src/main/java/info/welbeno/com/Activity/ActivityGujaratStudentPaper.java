package info.welbeno.com.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import info.welbeno.com.Adapter.AdapterExamCategory;
import info.welbeno.com.Model.model_get_subcategory_dwnld_paper;
import info.welbeno.com.Model.response_get_subcategory_dwnld_paper;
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
 * The subcategories of the category in the "catId" extra, in a two-column grid.
 */
public class ActivityGujaratStudentPaper extends AppCompatActivity {
    Context context;
    RecyclerView rv_list;
    ArrayList<model_get_subcategory_dwnld_paper> arrayList;
    Progress dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        context = this;
        Header.show(this, "Gujarat Student Paper");
        rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new GridLayoutManager(context, 2));
        arrayList = new ArrayList<>();
        getSubcategory(getIntent().getStringExtra("catId"));
    }

    private void getSubcategory(String catId) {
        dialog = new Progress(context);
        dialog.show();
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        retrofitInterface.getsubcategory("getsubcategory", catId).enqueue(new Callback<response_get_subcategory_dwnld_paper>() {
            @Override
            public void onResponse(Call<response_get_subcategory_dwnld_paper> call,
                                   Response<response_get_subcategory_dwnld_paper> response) {
                dialog.dismiss();
                if (response.body() != null && response.body().getSuccess() != null
                        && response.body().getSuccess().equals("1") && response.body().getGetallslider() != null) {
                    arrayList.clear();
                    arrayList.addAll(response.body().getGetallslider());
                    rv_list.setAdapter(new AdapterExamCategory(context, arrayList, R.layout.row_exam_catgry));
                }
            }

            @Override
            public void onFailure(Call<response_get_subcategory_dwnld_paper> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
