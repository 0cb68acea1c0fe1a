/*
 * Lists paper titles for the subcategory id passed in the "catId" extra, and opens a paper's file
 * address with a view intent when its row is tapped. The reply's papers are kept in arrayList, and
 * a parallel list of titles feeds a plain ArrayAdapter. Row n in the ListView is therefore paper n
 * in arrayList, and the click handler depends on that match.
 */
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

import info.welbeno.com.Model.model_get_papper_by_category;
import info.welbeno.com.Model.response_get_papper_by_category;
import info.welbeno.com.R;
import info.welbeno.com.Retrofit.ProgressCallback;
import info.welbeno.com.Retrofit.RetrofitClient;
import info.welbeno.com.Retrofit.RetrofitInterface;
import info.welbeno.com.Utils.Header;

import java.util.ArrayList;

/**
 * The papers of the subcategory in the "catId" extra, titled with "catNm". A paper opens its file.
 */
public class ActivityExamPaperList extends AppCompatActivity {
    Context context;
    ListView lv_list;
    /**
     * Holds the papers in the same order as the rows shown; the click handler indexes it by row
     * position.
     */
    ArrayList<model_get_papper_by_category> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_paper_list);
        context = this;
        Header.show(this, getIntent().getStringExtra("catNm"));
        lv_list = findViewById(R.id.lv_list);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position goes straight into arrayList, which works because titles were
                // built from arrayList in the same order. The file path is handed to whichever app
                // handles a view intent for it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(arrayList.get(position).getFilepath())));
            }
        });
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        retrofitInterface.getpapperbycategory("getpapperbycategory", getIntent().getStringExtra("catId"))
                .enqueue(new ProgressCallback<response_get_papper_by_category>(context) {
            @Override
            public void onBody(response_get_papper_by_category body) {
                if ("1".equals(body.getSuccess()) && body.getGetpapperbycategory() != null) {
                    // Appended rather than replaced. onCreate makes a single request and the list
                    // starts empty, so after this line it matches the reply.
                    arrayList.addAll(body.getGetpapperbycategory());
                    ArrayList<String> titles = new ArrayList<>();
                    for (model_get_papper_by_category paper : arrayList) {
                        titles.add(paper.getTtitle());
                    }
                    lv_list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
                }
            }
        });
    }
}
