/*
 * Lists the tests the logged-in user has given, fetched by "get_given_test" with the User_Id
 * stored at login. The reply's list goes unchanged to AdapterExamHistoryList with the
 * row_exam_history layout, so the rows follow the server's order.
 */
package info.welbeno.com.Activity.Exam;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import info.welbeno.com.Adapter.AdapterExamHistoryList;
import info.welbeno.com.Model.response_get_given_test;
import info.welbeno.com.R;
import info.welbeno.com.Retrofit.ProgressCallback;
import info.welbeno.com.Retrofit.RetrofitClient;
import info.welbeno.com.Retrofit.RetrofitInterface;
import info.welbeno.com.Utils.Header;
import info.welbeno.com.Utils.Prefs;

/**
 * The tests the logged-in user has given, from "get_given_test". A row opens its result detail.
 */
public class ActivityExamHistory extends AppCompatActivity {
    Context context;
    RecyclerView rv_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        context = this;
        Header.show(this, "History");
        rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        // Uses the same "User_Id" key that LoginActivity writes.
        retrofitInterface.get_given_test("get_given_test", Prefs.getPrefString(context, "User_Id", ""))
                .enqueue(new ProgressCallback<response_get_given_test>(context) {
            @Override
            public void onBody(response_get_given_test body) {
                // Only success "1" with a non-null list fills the screen. Other replies are
                // dropped without a message, so a failed load looks the same as an empty history.
                if ("1".equals(body.getSuccess()) && body.getGet_given_test() != null) {
                    rv_list.setAdapter(new AdapterExamHistoryList(context, body.getGet_given_test(), R.layout.row_exam_history));
                }
            }
        });
    }
}
