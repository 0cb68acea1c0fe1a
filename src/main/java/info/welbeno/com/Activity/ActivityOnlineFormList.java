/*
 * Loads the online form links with "getalllinks" and lists them vertically through
 * AdapterOnlineFormList with the row_online_form layout. The adapter is created only inside the
 * reply handler, so the list stays empty until a successful reply with a list arrives.
 */
package info.welbeno.com.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import info.welbeno.com.Adapter.AdapterOnlineFormList;
import info.welbeno.com.Model.response_get_all_links;
import info.welbeno.com.R;
import info.welbeno.com.Retrofit.ProgressCallback;
import info.welbeno.com.Retrofit.RetrofitClient;
import info.welbeno.com.Retrofit.RetrofitInterface;
import info.welbeno.com.Utils.Header;

/**
 * Lists the online form links from "getalllinks"; each row's go button opens its link.
 */
public class ActivityOnlineFormList extends AppCompatActivity {
    Context context;
    RecyclerView rv_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        context = this;
        Header.show(this, "Online Form");
        rv_list = findViewById(R.id.rv_list);
        // Set before the request so that the RecyclerView can lay out rows as soon as the adapter
        // is attached.
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        retrofitInterface.getalllinks("getalllinks").enqueue(new ProgressCallback<response_get_all_links>(context) {
            @Override
            public void onBody(response_get_all_links body) {
                // A null success, or any success other than "1", is ignored without a message.
                if ("1".equals(body.getSuccess()) && body.getGetalllinks() != null) {
                    rv_list.setAdapter(new AdapterOnlineFormList(context, body.getGetalllinks(), R.layout.row_online_form));
                }
            }
        });
    }
}
