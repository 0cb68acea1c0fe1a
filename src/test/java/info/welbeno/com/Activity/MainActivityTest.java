/*
 * Drives MainActivity under Robolectric with the ApiTestSupport helpers. Each test starts the
 * server in setUp and may log in. It then builds the home screen and waits with waitUntil for
 * asynchronous results before asserting on views, preferences or started intents. The tests cover
 * the token check on open, the image slider and its timer, the terms text, ad loading, drawer and
 * tile navigation, sharing, logout and the exit dialog. The terms and ads tests reset the static
 * Constance fields they wait on, so a value left by an earlier test cannot satisfy the wait at
 * once.
 */
package info.welbeno.com.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import info.welbeno.com.Activity.Exam.ActivityAllTestList;
import info.welbeno.com.Activity.Exam.ActivityExamHistory;
import info.welbeno.com.R;
import info.welbeno.com.Utils.Constance;
import info.welbeno.com.Utils.Prefs;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static info.welbeno.com.Activity.ApiTestSupport.finishCalls;
import static info.welbeno.com.Activity.ApiTestSupport.holdCalls;
import static info.welbeno.com.Activity.ApiTestSupport.logIn;
import static info.welbeno.com.Activity.ApiTestSupport.releaseCalls;
import static info.welbeno.com.Activity.ApiTestSupport.startServer;
import static info.welbeno.com.Activity.ApiTestSupport.startedActivity;
import static info.welbeno.com.Activity.ApiTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * startServer runs before every test, ahead of any logIn or activity build in the test body.
     */
    @Before
    public void setUp() throws Exception {
        startServer();
    }

    @After
    public void tearDown() {
        finishCalls();
    }

    /**
     * Builds and sets up MainActivity without logging in; tests that need a session call logIn
     * before this.
     */
    private MainActivity openHome() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Logs in with the seed credentials through ApiTestSupport.openHome;
     * validTokenKeepsTheUserHome shows the result stays open with User_Id "1".
     */
    private MainActivity openHomeLoggedIn() throws Exception {
        return ApiTestSupport.openHome("student@example.com", "student123");
    }

    /**
     * Clicks BUTTON_POSITIVE or BUTTON_NEGATIVE on the most recently shown AlertDialog, then idles
     * the main looper so the click handler and anything it posts run before the caller asserts.
     */
    private static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void validTokenKeepsTheUserHome() throws Exception {
        MainActivity home = openHomeLoggedIn();
        assertFalse(home.isFinishing());
        assertEquals("1", Prefs.getPrefString(home, "User_Id", ""));
    }

    @Test
    public void staleTokenLogsOutAndOpensLogin() throws Exception {
        logIn("student@example.com", "student123");
        // Overwriting the saved token after a real login makes the home screen's token check fail,
        // which should log the user out.
        Prefs.setPrefString(org.robolectric.RuntimeEnvironment.getApplication(), "Api_Token", "stale");
        MainActivity home = openHome();
        // The logout follows a network answer, so the test polls isFinishing instead of asserting
        // straight after setup.
        waitUntil(home::isFinishing);
        assertEquals(LoginActivity.class.getName(), startedActivity(home));
        assertEquals("", Prefs.getPrefString(home, "User_Id", ""));
        assertFalse(Prefs.getPrefBoolean(home, "isLogin", false));
    }

    @Test
    public void sliderShowsTheServersImagesWithDots() throws Exception {
        logIn("student@example.com", "student123");
        MainActivity home = openHome();
        // The pager's adapter is set only once the slider images arrive, so a non-null adapter
        // marks the end of that load.
        waitUntil(() -> home.vp_ImageContainer.getAdapter() != null);
        assertEquals(3, home.vp_ImageContainer.getAdapter().getCount());
        // One dot tab per image, so the tab count matches the adapter's 3 pages.
        assertEquals(3, home.tlItemCount.getTabCount());
        assertTrue(Constance.imgslider.get(0).endsWith("/upimages/slide1.png"));
        // Each stored URL is the server's address joined with the image's relative path.
        assertTrue(Constance.imgslider.get(0).startsWith("http://localhost:"));
        // Nothing here pages the slider by hand, so reaching item 1 proves its timer advanced it.
        waitUntil(() -> home.vp_ImageContainer.getCurrentItem() == 1); // advances on its own
    }

    @Test
    public void closedHomeLeavesNoDialogOrSlideTimer() throws Exception {
        logIn("student@example.com", "student123");
        // holdCalls keeps the home screen's requests unanswered, so dialog1 is still showing when
        // the activity is destroyed.
        holdCalls();
        ActivityController<MainActivity> loading = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(loading.get().dialog1.isShowing());
        loading.destroy();
        // The held answers arrive only after destroy, and dialog1 must stay closed.
        releaseCalls();
        assertFalse(loading.get().dialog1.isShowing());
        // Second case: the slider has loaded and its timer is running before destroy.
        ActivityController<MainActivity> sliding = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> sliding.get().vp_ImageContainer.getAdapter() != null);
        sliding.destroy();
        // Sleeping one second and then idling would let a surviving slide timer move the pager off
        // item 0.
        Thread.sleep(1000); // past the first slide
        shadowOf(getMainLooper()).idle();
        assertEquals(0, sliding.get().vp_ImageContainer.getCurrentItem());
        assertEquals(0, loading.get().vp_ImageContainer.getCurrentItem()); // its slider came after it closed
    }

    @Test
    public void termsArriveAsPlainText() throws Exception {
        // Terms is a static field that may hold an earlier test's value; clearing it makes the
        // wait below depend on this screen's own load.
        Constance.Terms = "";
        MainActivity home = openHome();
        waitUntil(() -> !Constance.Terms.equals(""));
        assertTrue(Constance.Terms.startsWith("Rules of the test"));
        // No '<' left means markup was stripped before the text was stored.
        assertFalse(Constance.Terms.contains("<"));
        // Waits for the loading dialog to close, so the test ends after every load finished.
        waitUntil(() -> !home.dialog1.isShowing());
    }

    @Test
    public void tilesAndDrawerRowsOpenTheirScreens() throws Exception {
        MainActivity home = openHomeLoggedIn();
        home.ivMenu.performClick();
        // Robolectric draws no frames, so the drawer animation is stepped by hand. Each of 60
        // steps runs 16 ms of looper time (960 ms in all) and then calls computeScroll, which
        // moves the drawer.
        for (int frame = 0; frame < 60; frame++) { // runs the slide, as drawing frames would
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            home.drawer.computeScroll();
        }
        assertTrue(home.drawer.isDrawerOpen(GravityCompat.START));
        // Each row pairs a view id with the activity its click must start; a tile and its drawer
        // row often share a target, e.g. ll_blog and ll_nav_blog both open ActivityBlogList.
        Object[][] targets = {
                {R.id.ll_all_test, ActivityAllTestList.class}, {R.id.ll_dwnldPaper, ActivityDownloadPaper.class},
                {R.id.ll_nav_downpaper, ActivityDownloadPaper.class}, {R.id.ll_blog, ActivityBlogList.class},
                {R.id.ll_nav_blog, ActivityBlogList.class}, {R.id.ll_onlineform, ActivityOnlineFormList.class},
                {R.id.ll_history, ActivityExamHistory.class}, {R.id.ll_nav_history, ActivityExamHistory.class},
                {R.id.ll_profile, ActivityProfile.class}, {R.id.ll_nav_profile, ActivityProfile.class},
                {R.id.iv_nav_info, ActivityInfo.class}, {R.id.iv_nav_email, ActivityFeedBack.class}};
        for (Object[] target : targets) {
            // Each click's started activity is checked before the next click.
            home.findViewById((Integer) target[0]).performClick();
            assertEquals(((Class<?>) target[1]).getName(), startedActivity(home));
        }
    }

    @Test
    public void logoutAsksThenClearsTheSessionAndOpensLogin() throws Exception {
        MainActivity home = openHomeLoggedIn();
        assertEquals(View.VISIBLE, home.ll_nav_logout.getVisibility());
        home.ll_nav_logout.performClick();
        // Logout first shows a confirmation dialog; the positive button clears isLogin, starts
        // LoginActivity and finishes home.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(Prefs.getPrefBoolean(home, "isLogin", false));
        assertEquals(LoginActivity.class.getName(), startedActivity(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void shareIconOffersTheInviteText() throws Exception {
        MainActivity home = openHomeLoggedIn();
        home.iv_nav_cntct_us.performClick();
        // The share icon starts a chooser wrapping the actual share intent, so the text is read
        // from the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(home.getString(R.string.invite_msg)));
        // The text is the invite message followed by the app's store page for package
        // info.welbeno.com.
        assertTrue(text.endsWith("store/apps/details?id=info.welbeno.com"));
    }

    @Test
    public void backAsksBeforeExiting() throws Exception {
        MainActivity home = openHomeLoggedIn();
        // Back first shows the "Really Exit?" dialog. Negative dismisses it and keeps home open; a
        // second back answered positive finishes the activity.
        home.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Really Exit?", ((TextView) exit.findViewById(R.id.alertTitle)).getText().toString());
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void adsLoadNothingAndTheAppGoesOn() throws Exception {
        // AdsisColsed is static and reset here, so only this screen's ad flow can set it. Every ad
        // load reports no fill, so the app must set the flag on that failure and go on with an
        // unloaded interstitial and an empty banner.
        Constance.AdsisColsed = false;
        MainActivity home = openHome();
        waitUntil(() -> Constance.AdsisColsed);
        assertFalse(home.mInterstitialAd.isLoaded());
        assertEquals(0, home.mAdView.getChildCount());
    }
}
