/*
 * Lists all stories. onCreate sets up the toolbar and a vertical RecyclerView, starts a banner ad,
 * then calls getAlleventBlog. That method shows a blocking progress dialog and asynchronously
 * requests "getallevent" through Retrofit. When the body reports success "1" with a non-empty
 * list, the list is refilled and bound to a new AdapterBlogList. Every path of the callback
 * dismisses the dialog, and a failed call also shows a toast. The dialog field is shared between
 * the request and onDestroy.
 */
package info.welbeno.com.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import info.welbeno.com.Adapter.AdapterBlogList;
import info.welbeno.com.Model.model_get_all_blog_event;
import info.welbeno.com.Model.response_get_all_blog_event;
import info.welbeno.com.R;
import info.welbeno.com.Retrofit.RetrofitClient;
import info.welbeno.com.Retrofit.RetrofitInterface;

import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ActivityBlogList extends AppCompatActivity {
    Activity activity;
    Context context;
    ProgressDialog dialog;
    ImageView ivBack;
    public AdView mAdView;
    TextView tvTitle;
    RecyclerView rv_list;
    ArrayList<model_get_all_blog_event> arrayList;
    AdapterBlogList adapterBlogList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_list);
        activity = this;
        context = this;
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tvTitle.setText("Story");
        rv_list = findViewById(R.id.rv_list);
        arrayList = new ArrayList<>();
        LinearLayoutManager  layoutManager = new LinearLayoutManager(context);
        rv_list.setLayoutManager(layoutManager);
        mAdView = findViewById(R.id.adView);
        // Devices with these IDs get test ads instead of live ones.
        AdRequest adRequest1 = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("3C7B8BFAAADD75D5B7447D93DC56A974")
                .addTestDevice("885A4F65CF6BC968D70EFB4FDAC96570")
                .addTestDevice("3BEED710027F90531392FA0885351159")
                .addTestDevice("D394E313D7839F684961531081A47861")
                .addTestDevice("9F332B7F790FDEB9FFD17BCEC756AE75").build();
        // Every override is empty or defers to the base class, so the listener changes nothing
        // about how the banner behaves.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
            @Override
            public void onAdFailedToLoad(int error) {
            }
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
            @Override
            public void onAdLeftApplication() {
            }
            @Override
            public void onAdClosed() {
            }
        });
        mAdView.loadAd(adRequest1);
        // Runs after the layout manager and the list are set up, which the response callback
        // relies on when it binds the adapter.
        getAlleventBlog();
    }

    @Override
    protected void onDestroy() {
        // A screen closed before the answer (e.g. on rotation) takes its dialog with it.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    private void getAlleventBlog() {
        // A new dialog is made on each call; setCancelable(false) stops back or an outside tap
        // from closing it while the request is pending.
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        dialog.show();
        Retrofit retrofit = RetrofitClient.getClient();
        RetrofitInterface service = retrofit.create(RetrofitInterface.class);
        retrofit2.Call<response_get_all_blog_event> call = service.getalleventBlog("getallevent");
        // enqueue runs the request off the main thread, and on Android Retrofit delivers both
        // callbacks on the main thread, so views are touched directly here.
        call.enqueue(new retrofit2.Callback<response_get_all_blog_event>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<response_get_all_blog_event> call,
                                   @NonNull Response<response_get_all_blog_event> response) {
                if (response != null) {
                    if (response.body() != null) {
                        // success is a string flag; only "1" counts, so "0" or a missing flag
                        // shows nothing but still closes the dialog.
                        if (response.body().getSuccess() != null && response.body().getSuccess().equals("1")) {
                            // An empty or null list leaves the RecyclerView without an adapter, so
                            // the screen stays blank.
                            if (response.body().getGetallevent() != null && response.body().getGetallevent().size() != 0) {
                                // Clearing first keeps entries from being duplicated if the
                                // request runs again on the same list.
                                arrayList.clear();
                                arrayList.addAll(response.body().getGetallevent());
                                // Each successful response builds a new adapter over the shared
                                // list instead of notifying an existing one.
                                adapterBlogList = new AdapterBlogList(context, arrayList, R.layout.row_blog_list);
                                rv_list.setAdapter(adapterBlogList);
                                dialog.dismiss();
                            }
                        } else {
                            dialog.dismiss();
                        }
                        dialog.dismiss();
                    }
                    dialog.dismiss();
                }
                // This last dismiss runs on every response, whatever the body holds; dismissing a
                // dialog that is no longer showing has no effect.
                dialog.dismiss();
            }
            @Override
            public void onFailure(@NonNull retrofit2.Call<response_get_all_blog_event> call, @NonNull Throwable t) {
                // Retrofit calls onFailure both when the request could not be sent and when the
                // body could not be converted; the message names the connection in either case.
                dialog.dismiss();
                Toast.makeText(context, "Check your internet connection",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }
}
