package info.welbeno.com.Activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import info.welbeno.com.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static info.welbeno.com.Activity.ApiTestSupport.finishCalls;
import static info.welbeno.com.Activity.ApiTestSupport.launch;
import static info.welbeno.com.Activity.ApiTestSupport.loadedList;
import static info.welbeno.com.Activity.ApiTestSupport.openHome;
import static info.welbeno.com.Activity.ApiTestSupport.startServer;
import static info.welbeno.com.Activity.ApiTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
        assertEquals("[The SSC and HSC board exams start on 10 March., 2026-12-01]", texts(rows.getChildAt(0)).toString());
        ActivityBlogDetail story = openStory(0);
        assertEquals("[Story Detail, Board exam timetable out, 2026-12-01, The SSC and HSC board exams start on 10 March., Read more]",
                texts(story.getWindow().getDecorView()).toString());
        story.cv_gotoBlog.performClick();
        Intent link = shadowOf(story).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://board.example.org/timetable"), link.getData());
    }

    @Test
    public void aStoryWithoutALinkOpensNothing() {
        ActivityBlogDetail story = openStory(1);
        story.cv_gotoBlog.performClick();
        assertNull(shadowOf(story).getNextStartedActivity());
    }

    @Test
    public void onlineFormsOpenTheirLinksWithAScheme() {
        ActivityOnlineFormList forms = launch(ActivityOnlineFormList.class, new Intent());
        RecyclerView rows = loadedList(forms);
        assertEquals("[GPSC recruitment form, Go]", texts(rows.getChildAt(0)).toString());
        rows.getChildAt(0).findViewById(R.id.cv_go).performClick();
        assertEquals(Uri.parse("http://forms.example.org/gpsc"), shadowOf(forms).getNextStartedActivity().getData());
        rows.getChildAt(1).findViewById(R.id.cv_go).performClick();
        assertEquals(Uri.parse("https://scholarship.example.org/apply"), shadowOf(forms).getNextStartedActivity().getData());
    }
}
