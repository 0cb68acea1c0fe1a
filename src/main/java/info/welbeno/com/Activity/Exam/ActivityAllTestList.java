/*
 * Shows the tests returned by "get_all_test" in a vertical list. The reply handler passes the
 * whole list to AdapterGetAllTestList without filtering, so rows appear in the order the server
 * sends them.
 */
package info.welbeno.com.Activity.Exam;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import info.welbeno.com.Adapter.AdapterGetAllTestList;
import info.welbeno.com.Model.response_get_all_test;
import info.welbeno.com.R;
import info.welbeno.com.Retrofit.ProgressCallback;
import info.welbeno.com.Retrofit.RetrofitClient;
import info.welbeno.com.Retrofit.RetrofitInterface;
import info.welbeno.com.Utils.Header;

/**
 * Lists every test from "get_all_test". Enabled tests can be started from their row.
 */
public class ActivityAllTestList extends AppCompatActivity {
    Context context;
    RecyclerView rv_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        context = this;
        Header.show(this, "All Test");
        rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        // The request carries only the action name and no user id.
        retrofitInterface.get_all_test("get_all_test").enqueue(new ProgressCallback<response_get_all_test>(context) {
            @Override
            public void onBody(response_get_all_test body) {
                // A reply without success "1", or without a list, leaves the screen empty.
                if ("1".equals(body.getSuccess()) && body.getGet_all_test() != null) {
                    rv_list.setAdapter(new AdapterGetAllTestList(context, body.getGet_all_test()));
                }
            }
        });
    }
}
