/*
 * Shows the subcategories of the category id from the "catId" extra in a grid. onCreate enqueues
 * "getsubcategory" with that id. The reply handler passes the list, read through getGetallslider,
 * to AdapterExamCategory with the row_exam_catgry row layout.
 */
package info.welbeno.com.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import info.welbeno.com.Adapter.AdapterExamCategory;
import info.welbeno.com.Model.response_get_subcategory_dwnld_paper;
import info.welbeno.com.R;
import info.welbeno.com.Retrofit.ProgressCallback;
import info.welbeno.com.Retrofit.RetrofitClient;
import info.welbeno.com.Retrofit.RetrofitInterface;
import info.welbeno.com.Utils.Header;

/**
 * The subcategories of the category in the "catId" extra, in a two-column grid.
 */
public class ActivityGujaratStudentPaper extends AppCompatActivity {
    Context context;
    RecyclerView rv_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        context = this;
        Header.show(this, "Gujarat Student Paper");
        rv_list = findViewById(R.id.rv_list);
        // Two columns: the second argument of GridLayoutManager is the span count.
        rv_list.setLayoutManager(new GridLayoutManager(context, 2));
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        retrofitInterface.getsubcategory("getsubcategory", getIntent().getStringExtra("catId"))
                .enqueue(new ProgressCallback<response_get_subcategory_dwnld_paper>(context) {
            @Override
            public void onBody(response_get_subcategory_dwnld_paper body) {
                // getGetallslider returns the list stored under the "getsubcategory" key. A reply
                // without success "1" or without the list leaves the grid empty.
                if ("1".equals(body.getSuccess()) && body.getGetallslider() != null) {
                    rv_list.setAdapter(new AdapterExamCategory(context, body.getGetallslider(), R.layout.row_exam_catgry));
                }
            }
        });
    }
}
