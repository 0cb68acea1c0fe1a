/*
 * Covers the stories list and detail screens and the online forms list. setUp starts the server
 * and logs in. Each test then launches a screen, waits for its RecyclerView with loadedList, and
 * checks visible texts or the intent a click starts. openStory is the shared path from a list row
 * to its detail screen; it launches the exact intent the list started, so the detail screen gets
 * the extras the row supplied. Other tests check that a reused row keeps nothing of its previous
 * story, that dialogs close when a screen dies mid-load, and which links open.
 */
package info.welbeno.com.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import info.welbeno.com.Adapter.AdapterBlogList;
import info.welbeno.com.Model.model_get_all_blog_event;
import info.welbeno.com.R;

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
import static info.welbeno.com.Activity.ApiTestSupport.launch;
import static info.welbeno.com.Activity.ApiTestSupport.loadedList;
import static info.welbeno.com.Activity.ApiTestSupport.openHome;
import static info.welbeno.com.Activity.ApiTestSupport.releaseCalls;
import static info.welbeno.com.Activity.ApiTestSupport.startServer;
import static info.welbeno.com.Activity.ApiTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoriesAndFormsTest {
    @Before
    public void setUp() throws Exception {
        startServer();
        openHome("student@example.com", "student123");
    }

    @After
    public void tearDown() {
        finishCalls();
    }

    /**
     * Clicks the given row, asserts the started intent targets ActivityBlogDetail, and launches
     * that same intent, so the detail screen reads only what the list put in it.
     */
    private static ActivityBlogDetail openStory(int row) {
        ActivityBlogList stories = launch(ActivityBlogList.class, new Intent());
        loadedList(stories).getChildAt(row).performClick();
        Intent detail = shadowOf(stories).getNextStartedActivity();
        assertEquals(ActivityBlogDetail.class.getName(), detail.getComponent().getClassName());
        return launch(ActivityBlogDetail.class, detail);
    }

    @Test
    public void storiesListAsPlainTextAndOpenTheirDetail() {
        RecyclerView rows = loadedList(launch(ActivityBlogList.class, new Intent()));
        assertEquals(2, rows.getChildCount());
        // A story row shows the story text, already plain with no markup, followed by its date.
        assertEquals("[The SSC and HSC board exams start on 10 March., 2026-12-01]", texts(rows.getChildAt(0)).toString());
        ActivityBlogDetail story = openStory(0);
        // The detail window shows header, title, date, body text and the Read more button, in that
        // order.
        assertEquals("[Story Detail, Board exam timetable out, 2026-12-01, The SSC and HSC board exams start on 10 March., Read more]",
                texts(story.getWindow().getDecorView()).toString());
        story.cv_gotoBlog.performClick();
        Intent link = shadowOf(story).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://board.example.org/timetable"), link.getData());
    }

    @Test
    public void aReusedStoryRowKeepsNothingOfTheStoryBefore() {
        ActivityBlogList stories = launch(ActivityBlogList.class, new Intent());
        View row = loadedList(stories).getChildAt(0);
        ImageView image = row.findViewById(R.id.iv_blog_img);
        // A drawable already set on the image stands for one loaded for the story this row showed
        // before.
        image.setImageDrawable(new ColorDrawable(Color.RED)); // as if that story's image had loaded
        stories.arrayList.add(new model_get_all_blog_event());
        // An empty model appended at position 2 is bound into the same holder, as RecyclerView
        // does on reuse. Its blank texts and a null drawable show the old story's values were
        // cleared.
        stories.adapterBlogList.onBindViewHolder((AdapterBlogList.ItemViewHolder) stories.rv_list.getChildViewHolder(row), 2);
        assertEquals("[, ]", texts(row).toString());
        assertNull(image.getDrawable());
    }

    @Test
    public void screensClosedWhileLoadingCloseTheirDialog() {
        // holdCalls leaves both screens' requests unanswered, so each wait dialog is still showing
        // when its screen is destroyed.
        holdCalls();
        ActivityController<ActivityBlogList> stories = Robolectric.buildActivity(ActivityBlogList.class).setup();
        assertTrue(stories.get().dialog.isShowing());
        stories.destroy();
        assertFalse(stories.get().dialog.isShowing());
        ActivityController<ActivityOnlineFormList> forms = Robolectric.buildActivity(ActivityOnlineFormList.class).setup();
        // The forms screen's dialog is taken from ShadowDialog, the latest dialog shown, rather
        // than from a field.
        Dialog formsWait = ShadowDialog.getLatestDialog();
        assertTrue(formsWait.isShowing());
        forms.destroy();
        assertFalse(formsWait.isShowing());
        // The held answers are released only after both screens are gone.
        releaseCalls();
    }

    @Test
    public void aStoryWithoutALinkOpensNothing() {
        ActivityBlogDetail story = openStory(1);
        story.cv_gotoBlog.performClick();
        // The story at row 1 has no link, so its button must start no activity.
        assertNull(shadowOf(story).getNextStartedActivity());
    }

    @Test
    public void onlineFormsOpenTheirLinksWithAScheme() {
        ActivityOnlineFormList forms = launch(ActivityOnlineFormList.class, new Intent());
        RecyclerView rows = loadedList(forms);
        assertEquals("[GPSC recruitment form, Go]", texts(rows.getChildAt(0)).toString());
        rows.getChildAt(0).findViewById(R.id.cv_go).performClick();
        // Each Go button opens its own form's link, and each opened URI carries a scheme, http for
        // the first form and https for the second.
        assertEquals(Uri.parse("http://forms.example.org/gpsc"), shadowOf(forms).getNextStartedActivity().getData());
        rows.getChildAt(1).findViewById(R.id.cv_go).performClick();
        assertEquals(Uri.parse("https://scholarship.example.org/apply"), shadowOf(forms).getNextStartedActivity().getData());
    }
}
