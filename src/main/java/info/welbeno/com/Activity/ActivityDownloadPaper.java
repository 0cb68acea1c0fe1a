/*
 * Shows the paper categories as a vertical list and offers a separate entry to the competitive
 * exams screen. onCreate sets the layout and header, wires the competitive entry, then enqueues
 * the "getmaincategory" request. The list gets its adapter only inside the reply handler, so it
 * stays empty until a usable reply arrives.
 */
package info.welbeno.com.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import info.welbeno.com.Adapter.AdapterMainCategory;
import info.welbeno.com.Model.response_get_main_category;
import info.welbeno.com.R;
import info.welbeno.com.Retrofit.ProgressCallback;
import info.welbeno.com.Retrofit.RetrofitClient;
import info.welbeno.com.Retrofit.RetrofitInterface;
import info.welbeno.com.Utils.Header;

/**
 * The paper categories from "getmaincategory", and the entry that opens the competitive exams.
 */
public class ActivityDownloadPaper extends AppCompatActivity {
    Context context;
    RecyclerView rv_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_paper);
        context = this;
        Header.show(this, "Download Paper");
        findViewById(R.id.tv_competitive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the launch with an extra whose key and value are both "competitive".
                startActivity(new Intent(context, ActivityCompetitiveExam.class).putExtra("competitive", "competitive"));
            }
        });
        rv_list = findViewById(R.id.rv_list);
        // The layout manager is set before the reply arrives because a RecyclerView without one
        // lays out no rows when its adapter is attached.
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        retrofitInterface.getmaincategory("getmaincategory").enqueue(new ProgressCallback<response_get_main_category>(context) {
            @Override
            public void onBody(response_get_main_category body) {
                // Only a success of exactly "1" with a non-null list fills the screen; any other
                // reply leaves the list empty without a message. Writing "1".equals(...) keeps a
                // null success from throwing.
                if ("1".equals(body.getSuccess()) && body.getGetmaincategory() != null) {
                    rv_list.setAdapter(new AdapterMainCategory(context, body.getGetmaincategory()));
                }
            }
        });
    }
}
