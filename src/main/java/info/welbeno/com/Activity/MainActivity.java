/*
 * The app's home screen. On creation it sends the stored token and user id to the server and sends
 * the user back to the login screen if the server does not confirm them. It also starts two more
 * Retrofit calls: one fills an auto-scrolling image slider, and one stores the company terms as
 * plain text in Constance.Terms. It sets up a banner ad and an interstitial ad; the interstitial's
 * state is kept in Constance.AdsisColsed. Tiles and drawer rows open the other screens, and
 * onDestroy stops the slide timer and closes the wait dialog.
 */
package info.welbeno.com.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import info.welbeno.com.Activity.Exam.ActivityAllTestList;
import info.welbeno.com.Activity.Exam.ActivityExamHistory;
import info.welbeno.com.Adapter.ProductImageSliderAdapter;
import info.welbeno.com.Model.response_company_profile;
import info.welbeno.com.Model.response_get_slider;
import info.welbeno.com.Model.response_verify_token;
import info.welbeno.com.R;
import info.welbeno.com.Retrofit.RetrofitClient;
import info.welbeno.com.Retrofit.RetrofitInterface;
import info.welbeno.com.Utils.Constance;
import info.welbeno.com.Utils.Prefs;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {
    TextView tvTitle;
    ViewPager vp_ImageContainer;
    TabLayout  tlItemCount;
    /**
     * Image values for the slider, in server order. getSlider fills this list, and the timer's
     * Runnable reads its size to know where to wrap.
     */
    ArrayList<String> ImgData;
    Context context;
    ProductImageSliderAdapter ImgAdapter;
    Handler handler;
    Timer swipeTimer;
   /**
    * Index of the slide on screen. Both the page listener (when the user swipes) and the
    * auto-advance Runnable write it, so auto-advance carries on from wherever the user left off.
    */
   int pagePos;
    int pos;
    /**
     * Wait dialog created by getCompany_detail. Its callback dismisses it on every path, and
     * onDestroy dismisses it if the screen closes before the callback runs.
     */
    ProgressDialog dialog1;
    /**
     * Stays false until verify_token's callback sets it. A network failure leaves it false without
     * logging the user out.
     */
    boolean apitokenverifyed = false;
    public AdView mAdView;
    ImageView ivMenu,iv_nav_info,iv_nav_email,iv_nav_cntct_us;
    DrawerLayout drawer;
    LinearLayout ll_dwnldPaper,ll_all_test,ll_blog,ll_onlineform,
            ll_history,ll_profile,ll_nav_profile,ll_nav_blog,ll_nav_history,
            ll_nav_downpaper,ll_nav_login,ll_nav_logout,ll_nav_setting;
    /**
     * Loaded once in onCreate, then loaded again from its own onAdClosed, so a fresh ad is
     * requested after each one is closed.
     */
    public InterstitialAd mInterstitialAd;

    public static MainActivity instance;
    /**
     * Returns the MainActivity the constructor stored last. It builds a new instance itself only
     * when no MainActivity has been constructed yet.
     */
    public static synchronized MainActivity getInstance() {
        if(instance == null){
            instance = new MainActivity();
        }
        return instance;
    }
    public MainActivity() {
        instance = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        // Starts the token check before any view is bound. Its callback arrives later on the main
        // thread and may finish this screen. When nothing is stored, both values are sent as empty
        // strings.
        verify_token(Prefs.getPrefString(context,"Api_Token",""),
                Prefs.getPrefString(context,"User_Id",""));
        ivMenu  = findViewById(R.id.ivMenu);
        tvTitle = findViewById(R.id.tvTitle);
        vp_ImageContainer = findViewById(R.id.vp_ImageContainer);
        tlItemCount = findViewById(R.id.tlItemCount);
        ImgData = new ArrayList<>();
        ImgData.clear();
        drawer = findViewById(R.id.drawer_layout);
        ll_all_test = findViewById(R.id.ll_all_test);
        ll_dwnldPaper = findViewById(R.id.ll_dwnldPaper);
        ll_blog = findViewById(R.id.ll_blog);
        ll_onlineform = findViewById(R.id.ll_onlineform);
        ll_history = findViewById(R.id.ll_history);
        ll_profile = findViewById(R.id.ll_profile);
        iv_nav_info = findViewById(R.id.iv_nav_info);
        iv_nav_email = findViewById(R.id.iv_nav_email);
        iv_nav_cntct_us = findViewById(R.id.iv_nav_cntct_us);
        ivMenu.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        ll_nav_profile = findViewById(R.id.ll_nav_profile);
        ll_nav_blog = findViewById(R.id.ll_nav_blog);
        ll_nav_history = findViewById(R.id.ll_nav_history);
        ll_nav_downpaper = findViewById(R.id.ll_nav_downpaper);
        ll_nav_login = findViewById(R.id.ll_nav_login);
        ll_nav_logout = findViewById(R.id.ll_nav_logout);
        ll_nav_setting = findViewById(R.id.ll_nav_setting);
        tvTitle.setText("Gujrat Student Paper");
        // Starts the slider request. Its callback uses vp_ImageContainer and tlItemCount, so this
        // call must stay after those two are bound.
        getSlider();
        mAdView = findViewById(R.id.adView);
        Prefs.getDeviceToken(context, "Token", "");
        // Banner request. Its listener below only logs each event and changes no state.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("3C7B8BFAAADD75D5B7447D93DC56A974")
                .addTestDevice("885A4F65CF6BC968D70EFB4FDAC96570")
                .addTestDevice("3BEED710027F90531392FA0885351159")
                .addTestDevice("CC6B1292BAD3DDDEB37879CBFA294770")
                .addTestDevice("9F332B7F790FDEB9FFD17BCEC756AE75")
                .build();
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("errorcode : ", "banneronAdLoaded");
            }

            @Override
            public void onAdClosed() {
                Log.e("errorcode : ", "banneronAdClosed");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("errorcode : ", "banneronAdFailedToLoad "+ errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                Log.e("errorcode : ", "banneronAdLeftApplication");
            }

            @Override
            public void onAdOpened() {
                Log.e("errorcode : ", "bannerononAdOpened");
                super.onAdOpened();
            }
        });
        mAdView.loadAd(adRequest);

        // AdsisColsed records whether a loaded interstitial is still waiting. It becomes false
        // when an ad loads and true when loading fails or the ad is closed.
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.full_screen_ads_unit_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice("3C7B8BFAAADD75D5B7447D93DC56A974")
                .addTestDevice("3BEED710027F90531392FA0885351159")
                .addTestDevice("CC6B1292BAD3DDDEB37879CBFA294770")
                .addTestDevice("D394E313D7839F684961531081A47861")
                .build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Constance.AdsisColsed = false;
                Log.e("errorCode : ", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Constance.AdsisColsed = true;
                Log.e("errorCode : ", "onAdFailedToLoad : "+i);
            }

            @Override
            public void onAdOpened() {
                Log.e("errorCode : ", "onAdOpened  ");
            }

            @Override
            public void onAdLeftApplication() {
                Log.e("errorCode : ", "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {

                Log.e("errorcode : ", "onAdClosed");
                Constance.AdsisColsed = true;
                // Preload the next interstitial once the current one is closed
                mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice("3C7B8BFAAADD75D5B7447D93DC56A974").addTestDevice("885A4F65CF6BC968D70EFB4FDAC96570").addTestDevice("3BEED710027F90531392FA0885351159").addTestDevice("D394E313D7839F684961531081A47861").build());
            }
        });
        // Exactly one of the login and logout drawer rows is visible, chosen by the stored isLogin
        // flag. The logout handler switches them back without reading the flag again.
        if (Prefs.getPrefBoolean(context,"isLogin",false)){
            ll_nav_login.setVisibility(View.GONE);
            ll_nav_logout.setVisibility(View.VISIBLE);
        }
        else {
            ll_nav_login.setVisibility(View.VISIBLE);
            ll_nav_logout.setVisibility(View.GONE);
        }
        // The confirmation has only an Ok button. Closing the dialog any other way leaves the
        // session as it is.
        ll_nav_logout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context)
                        .setMessage("Are you sure to Logout?")

                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // After Prefs.Logout, the screen opens LoginActivity. The finish()
                                // call below means pressing back on the login screen does not
                                // return here.
                                Prefs.Logout(context);
                                ll_nav_login.setVisibility(View.VISIBLE);
                                ll_nav_logout.setVisibility(View.GONE);
                                Intent logout = new Intent(context, LoginActivity.class);
                                logout.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(logout);
                                finish();
                            }
                        })
                        .show();
            }
        });
        // Builds plain share text: the invite_msg string, then a store link made from this app's
        // package name. The system chooser lets the user pick the target app.
        iv_nav_cntct_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appPackageName = getPackageName();
                String shareBody = getResources().getString(R.string.invite_msg) +
                        "  https://play.google.com/store/apps/details?id=" + appPackageName;
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share with!"));
            }
        });
        // Shows a wait dialog that cannot be cancelled. The user is held on it until the company
        // profile call answers or fails.
        getCompany_detail();
        // Opens the drawer only when it is closed. Tapping the menu while the drawer is open does
        // nothing.
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });
        ll_all_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inte = new Intent(context, ActivityAllTestList.class);
                startActivity(inte);
            }
        });
        ll_dwnldPaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inte = new Intent(context, ActivityDownloadPaper.class);
                startActivity(inte);
            }
        });
        // The drawer rows open the same screens as the matching tiles, but close the drawer first,
        // so it is shut when the user comes back.
        ll_nav_downpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                Intent inte = new Intent(context, ActivityDownloadPaper.class);
                startActivity(inte);
            }
        });
        ll_blog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inte = new Intent(context, ActivityBlogList.class);
                startActivity(inte);
            }
        });
        ll_nav_blog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                Intent inte = new Intent(context, ActivityBlogList.class);
                startActivity(inte);
            }
        });
        ll_onlineform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inte = new Intent(context, ActivityOnlineFormList.class);
                startActivity(inte);
            }
        });
        ll_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inte = new Intent(context, ActivityExamHistory.class);
                startActivity(inte);
            }
        });
        ll_nav_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                Intent inte = new Intent(context, ActivityExamHistory.class);
                startActivity(inte);
            }
        });
        ll_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inte = new Intent(context, ActivityProfile.class);
                startActivity(inte);
            }
        });
        ll_nav_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                Intent inte = new Intent(context, ActivityProfile.class);
                startActivity(inte);
            }
        });
        iv_nav_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                Intent inte = new Intent(context, ActivityInfo.class);
                startActivity(inte);
            }
        });
        iv_nav_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                Intent inte = new Intent(context, ActivityFeedBack.class);
                startActivity(inte);
            }
        });
    }

    /**
     * Binds the image list to the pager, links the tab strip to the pager as a page indicator, and
     * starts the auto-advance timer. getSlider calls it only after a successful, non-empty
     * response.
     */
    private void Image_Slider(final ArrayList<String> ImgData) {

        vp_ImageContainer.setFocusableInTouchMode(true);
        ImgAdapter = new ProductImageSliderAdapter(ImgData, context);
        vp_ImageContainer.setAdapter(ImgAdapter);
        // Passing true makes the tab strip rebuild its tabs whenever the adapter's data changes.
        tlItemCount.setupWithViewPager(vp_ImageContainer, true);

        handler = new Handler();
        // Only onPageSelected does work here. It copies the pager's current item into pagePos so a
        // manual swipe and the timer stay in step.
        vp_ImageContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pagePos = vp_ImageContainer.getCurrentItem();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        });
        // Advance to the next slide, wrapping back to the first after the last one
        final Runnable update = new Runnable() {
            public void run() {
                // Wraps around at the end. With 3 images the slides run 0, 1, 2, 0, 1 and so on;
                // with a single image pagePos stays 0.
                if (pagePos == ImgData.size() - 1) {
                    pagePos = 0;
                } else
                    pagePos = pagePos + 1;
                vp_ImageContainer.setCurrentItem(pagePos, true);
            }
        };
        // The Timer runs on its own thread and must not touch views, so each tick posts the
        // Runnable to the handler built here on the main thread. The first tick comes after 700 ms
        // and the rest every 3000 ms.
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 700, 3000);
    }

    @Override
    protected void onDestroy() {
        // The slide timer and the wait dialog go with the screen.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        if (dialog1 != null) {
            dialog1.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The No button has a null listener and only closes the dialog. Yes runs the default back
        // action, called through MainActivity.super because this code is inside an anonymous
        // class.
        new AlertDialog.Builder(this)
                .setTitle("Really Exit?")
                .setMessage("Are you sure you want to exit?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MainActivity.super.onBackPressed();
                    }
                }).create().show();
    }
    /**
     * Requests the slider list with the getallslider action. Only a success of "1" with a
     * non-empty list changes anything. Any other answer, and any failure, leaves the slider empty
     * and starts no timer.
     */
    private void getSlider() {
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        final Call<response_get_slider> response = retrofitInterface.
                getSlider("getallslider");
        response.enqueue(new Callback<response_get_slider>() {
            @Override
            public void onResponse(Call<response_get_slider> call, Response<response_get_slider> response) {
                // A screen closed meanwhile (e.g. on rotation) starts no slide timer.
                if (isDestroyed()) {
                    return;
                }
                if (response != null && response.body() != null) {
                    if (response != null && response.body().getSuccess() != null
                            && response.body().getSuccess().equals("1")) {
                        if (response.body().getGetallslider() != null
                                && response.body().getGetallslider().size() != 0) {
                            // Both lists are cleared before they are refilled, so each hold
                            // exactly this response's images, one per item, in order.
                            ImgData.clear();
                            // Constance.imgslider is a static copy of the same images, kept in
                            // step with ImgData.
                            Constance.imgslider.clear();
                            for (int i = 0; i < response.body().getGetallslider().size(); i++) {
                                ImgData.add(response.body().getGetallslider().get(i).getS_img());
                                Constance.imgslider.add(response.body().getGetallslider().get(i).getS_img());
                            }
                            if (ImgData != null && ImgData.size() != 0) {
                                Image_Slider(ImgData);
                            }
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<response_get_slider> call, Throwable t) {
            }
        });
    }
    /**
     * Sends the verify_token action with the stored token and user id. Any success value that is
     * present but not "1" logs the user out. A body with no success value counts as verified, and
     * a missing body changes nothing.
     */
    private void verify_token(String token, String user_id) {
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        final Call<response_verify_token> response = retrofitInterface
                .verify_token("verify_token", token, user_id);
        response.enqueue(new Callback<response_verify_token>() {
            @Override
            public void onResponse(Call<response_verify_token> call, Response<response_verify_token> response) {
                if (response != null && response.body() != null) {
                    if (response.body() != null && response.body().getSuccess() != null
                            && !response.body().getSuccess().equals("1")) {
                        apitokenverifyed = false;
                        // The logout path clears the session through Prefs.Logout, opens
                        // LoginActivity with CLEAR_TOP, and finishes this screen.
                        Prefs.Logout(context);
                        Intent logout = new Intent(context, LoginActivity.class);
                        logout.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(logout);
                        finish();
                    }
                    else {
                        apitokenverifyed = true;
                    }
                }
            }
            @Override
            public void onFailure(Call<response_verify_token> call, Throwable t) {
                apitokenverifyed = false;
            }
        });
    }
    /**
     * Requests the company profile and reads only the first entry's terms. Every branch of the
     * callback dismisses dialog1. Constance.Terms is changed only when those terms are present and
     * non-empty.
     */
    private void getCompany_detail() {
        dialog1 = new ProgressDialog(context);
        dialog1.setCancelable(false);
        dialog1.setMessage("Please wait..");
        dialog1.show();
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        final Call<response_company_profile> response = retrofitInterface.
                getcompany_profile("company_profile");
        response.enqueue(new Callback<response_company_profile>() {
            @Override
            public void onResponse(Call<response_company_profile> call, Response<response_company_profile> response) {
                if (response != null && response.body() != null) {
                    if (response != null && response.body().getSuccess() != null
                            && response.body().getSuccess().equals("1")) {
                        if (response.body().getCompany_profile() != null
                                && response.body().getCompany_profile().size() != 0) {

                            if (response.body().getCompany_profile().get(0).getTerms() != null
                                    && !response.body().getCompany_profile().get(0).getTerms().equals("")) {
                                // Html.fromHtml followed by toString strips the markup. For
                                // example, "<b>Rules</b>" is stored as "Rules".
                                Constance.Terms = Html.fromHtml(response.body()
                                        .getCompany_profile().get(0).getTerms()).toString();
                            }
                        }
                        // The dialog is dismissed here for a success of "1" whether or not any
                        // terms came back. The branches below dismiss it for other success values
                        // and for a missing body.
                        dialog1.dismiss();
                    }else {
                        dialog1.dismiss();
                    }
                } else {
                    dialog1.dismiss();
                }
            }

            @Override
            public void onFailure(Call<response_company_profile> call, Throwable t) {
                // On a network failure the dialog closes and any terms stored earlier stay in
                // Constance.Terms.
                dialog1.dismiss();
            }
        });
    }
}
