/*
 * Shows one story passed in as a JSON string under the intent extra "model". onCreate sets up the
 * toolbar, shows the interstitial ad held by MainActivity, and decodes the extra with Gson. It
 * then fills the image, date, plain-text detail and title views from whichever model fields are
 * non-null, and wires the card to open the story's link in another app. The static
 * mainActivityinstance is read by displayAdmob, so it has to be assigned before that call.
 */
package info.welbeno.com.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import info.welbeno.com.Model.model_get_all_blog_event;
import info.welbeno.com.R;
import info.welbeno.com.Utils.BackGroundApp;

import java.lang.reflect.Type;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class ActivityBlogDetail extends AppCompatActivity {
    /**
     * Filled from MainActivity.getInstance() in onCreate; displayAdmob dereferences its
     * mInterstitialAd.
     */
    public static MainActivity mainActivityinstance;
    String modeldata;
    model_get_all_blog_event model;
    String url = "";
    Context context;
    Activity activity;
    ImageView ivBack;
    TextView tvTitle,tv_date,tv_title,tv_detail;
    CardView cv_gotoBlog;
    ImageView iv_img;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_detail);
        activity = this;
        context = this;
        // Must come before displayAdmob below, which reads the interstitial through this
        // reference.
        mainActivityinstance = MainActivity.getInstance();
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);

        iv_img = findViewById(R.id.iv_img);
        tv_title = findViewById(R.id.tv_title);
        tv_date = findViewById(R.id.tv_date);
        tv_detail = findViewById(R.id.tv_detail);
        cv_gotoBlog = findViewById(R.id.cv_gotoBlog);
        ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tvTitle.setText("Story Detail");
        displayAdmob();
        Gson gson = new Gson();
        // Without the extra, model stays null, every view keeps its layout default, and no field
        // is read.
        if (getIntent().hasExtra("model")) {
            modeldata = getIntent().getStringExtra("model");
            // TypeToken captures the model type for Gson; for this non-generic class it resolves
            // to the same type as the class literal.
            Type listtype = new TypeToken<model_get_all_blog_event>() {
            }.getType();
            model = gson.fromJson(modeldata, listtype);
        }
        if (model != null && !model.equals("")){
            if (model.getEve_img() != null){
                // The stored image file name is appended to a fixed upload folder on the server,
                // and Glide loads it asynchronously into iv_img.
                Glide.with(context).load("http://papers.example/portal/upimages/"+model.getEve_img()).into(iv_img);
            }
            if (model.getEvedate() != null){
                tv_date.setText(model.getEvedate());
            }
            if (model.getEve_detail() != null){
                // The detail arrives as HTML; Jsoup parses it and text() keeps only the visible
                // text, so "<p>Hi <b>all</b></p>" becomes "Hi all".
                Document doc = Jsoup.parse(model.getEve_detail());
                String htmlString = doc.text();
                tv_detail.setText(htmlString);
            }
            if (model.getEve_title() != null){
                tv_title.setText(model.getEve_title());
            }
        }
        cv_gotoBlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-empty link starts an intent; a null or empty link makes the tap do
                // nothing.
                if (model.getLinks() != null && !model.getLinks().equals("")){
                    url = model.getLinks();
                    Uri webaddress = Uri.parse(url);
                    // ACTION_VIEW hands the URI to whichever installed app handles it, so the
                    // story opens outside this screen.
                    Intent gotoweb = new Intent(Intent.ACTION_VIEW, webaddress);
                    startActivity(gotoweb);
                }
            }
        });
    }
    // Shows the interstitial loaded by MainActivity, only while the app is in the foreground
    private void displayAdmob() {
        if( !BackGroundApp.isAppIsInBackground( context )) {
            if (mainActivityinstance.mInterstitialAd.isLoaded())
                mainActivityinstance.mInterstitialAd.show();
        }
    }
}
