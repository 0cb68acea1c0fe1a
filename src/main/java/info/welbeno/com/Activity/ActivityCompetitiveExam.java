/*
 * Shows the "competitive" subcategories in a two-column grid. onCreate sets up the toolbar and
 * starts a banner ad. It starts a request only when the intent carries the "competitive" extra.
 * getsubcategory shows a blocking progress dialog and asks the server for subcategories of that
 * category. On success "1" with a non-empty list, it refills the shared list and binds a new
 * AdapterExamCategory. Every response path and the failure path close the dialog, and onDestroy
 * closes it too if the screen goes first.
 */
package info.welbeno.com.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import info.welbeno.com.Adapter.AdapterExamCategory;
import info.welbeno.com.Model.model_get_subcategory_dwnld_paper;
import info.welbeno.com.Model.response_get_subcategory_dwnld_paper;
import info.welbeno.com.R;
import info.welbeno.com.Retrofit.RetrofitClient;
import info.welbeno.com.Retrofit.RetrofitInterface;

import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ActivityCompetitiveExam extends AppCompatActivity {
    AdapterExamCategory adapterExamCategory;
    ArrayList<model_get_subcategory_dwnld_paper> arrayList;
    RecyclerView rv_list;
    ImageView ivBack;
    TextView tvTitle;
    Activity activity;
    Context context;
    ProgressDialog dialog;
    public AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competitive_exam);
        context = this;
        activity = this;
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tvTitle.setText("Competitive Exam");
        rv_list = findViewById(R.id.rv_list);
        arrayList = new ArrayList<>();
        arrayList.clear();
        // Only the presence of the extra matters; its value is never read. Without it no request
        // runs, no dialog is created, and dialog stays null for onDestroy.
        if (getIntent().hasExtra("competitive")) {
            getsubcategory();
        }
        // This is set after the request is queued, but the callback can only run on the main
        // thread once onCreate returns, so the grid manager is in place before the adapter
        // arrives.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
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

    }

    @Override
    protected void onDestroy() {
        // A screen closed before the answer (e.g. on rotation) takes its dialog with it.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
    private void getsubcategory() {
        // A new dialog is made on each call; setCancelable(false) keeps the user from closing it
        // while the request is pending.
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        dialog.show();
        Retrofit retrofit = RetrofitClient.getClient();
        RetrofitInterface service = retrofit.create(RetrofitInterface.class);
        // The first argument names the server action and the second selects the category, fixed
        // here to "competitive".
        retrofit2.Call<response_get_subcategory_dwnld_paper> call = service.getsubcategory("getsubcategory","competitive");
        call.enqueue(new retrofit2.Callback<response_get_subcategory_dwnld_paper>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<response_get_subcategory_dwnld_paper> call,
                                   @NonNull Response<response_get_subcategory_dwnld_paper> response) {
                if (response != null) {
                    if (response.body() != null) {
                        // success is a string flag; only "1" fills the grid, while any other value
                        // or null leaves it empty and only closes the dialog.
                        if (response.body().getSuccess() != null && response.body().getSuccess().equals("1")) {
                            // The subcategory list is read through getGetallslider; an empty or
                            // null list leaves the RecyclerView without an adapter.
                            if (response.body().getGetallslider() != null && response.body().getGetallslider().size() != 0) {
                                // Clearing first keeps entries from being duplicated if this
                                // method runs again on the same list.
                                arrayList.clear();
                                arrayList.addAll(response.body().getGetallslider());
                                // Each row is inflated from row_exam_catgry, and the grid manager
                                // lays the rows out two per line, so five items fill three lines.
                                adapterExamCategory = new AdapterExamCategory(context, arrayList, R.layout.row_exam_catgry);
                                rv_list.setAdapter(adapterExamCategory);
                                dialog.dismiss();
                            }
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
            public void onFailure(@NonNull retrofit2.Call<response_get_subcategory_dwnld_paper> call, @NonNull Throwable t) {
                // Retrofit calls onFailure both when the request could not be sent and when the
                // body could not be converted; the toast names the connection in either case.
                dialog.dismiss();
                Toast.makeText(context, "Check your internet connection",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }
}
