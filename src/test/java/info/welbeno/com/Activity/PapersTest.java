/*
 * Walks the paper-browsing screens. ActivityDownloadPaper's categories lead to
 * ActivityGujaratStudentPaper's subcategories or to ActivityCompetitiveExam, and subcategories
 * lead to ActivityExamPaperList, whose items open a file. setUp starts the server and logs in, so
 * each screen is launched with a session. Each test launches one screen and waits for its list
 * with loadedList or waitUntil. It then checks row texts and the intent a click starts, since the
 * ids and names carried as extras are what the next screen loads by.
 */
package info.welbeno.com.Activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import info.welbeno.com.R;
import info.welbeno.com.Retrofit.RetrofitClient;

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
import static info.welbeno.com.Activity.ApiTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PapersTest {
    @Before
    public void setUp() throws Exception {
        startServer();
        // The login through openHome needs the server started on the line before it.
        openHome("student@example.com", "student123");
    }

    @After
    public void tearDown() {
        finishCalls();
    }

    @Test
    public void categoriesOpenTheirSubcategoriesAndCompetitiveExams() {
        ActivityDownloadPaper categories = launch(ActivityDownloadPaper.class, new Intent());
        RecyclerView list = loadedList(categories);
        // texts lists a row's visible strings in order, so a single entry means the row shows only
        // the category name.
        assertEquals("[Std 10 (SSC)]", texts(list.getChildAt(0)).toString());
        assertEquals(3, list.getChildCount());
        // Row 1 carries category id "2", passed on as catId. The competitive link passes only a
        // "competitive" extra, whose presence is all that is checked.
        list.getChildAt(1).performClick();
        Intent subcategories = shadowOf(categories).getNextStartedActivity();
        assertEquals(ActivityGujaratStudentPaper.class.getName(), subcategories.getComponent().getClassName());
        assertEquals("2", subcategories.getStringExtra("catId"));
        categories.findViewById(R.id.tv_competitive).performClick();
        Intent competitive = shadowOf(categories).getNextStartedActivity();
        assertEquals(ActivityCompetitiveExam.class.getName(), competitive.getComponent().getClassName());
        assertTrue(competitive.hasExtra("competitive"));
    }

    @Test
    public void subcategoriesShowInATwoColumnGridAndOpenTheirPapers() {
        ActivityGujaratStudentPaper screen = launch(ActivityGujaratStudentPaper.class,
                new Intent().putExtra("catId", "1"));
        RecyclerView grid = loadedList(screen);
        // Two spans place Maths and Science side by side as grid children 0 and 1.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("[Maths]", texts(grid.getChildAt(0)).toString());
        assertEquals("[Science]", texts(grid.getChildAt(1)).toString());
        grid.getChildAt(1).performClick();
        Intent papers = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityExamPaperList.class.getName(), papers.getComponent().getClassName());
        assertEquals("2", papers.getStringExtra("catId"));
        // catId and catNm travel on to the paper list, which shows catNm as its title, as
        // aPaperOpensItsFile checks.
        assertEquals("Science", papers.getStringExtra("catNm"));
    }

    @Test
    public void competitiveExamsShowTheCompetitiveSubcategories() {
        RecyclerView grid = loadedList(launch(ActivityCompetitiveExam.class,
                new Intent().putExtra("competitive", "competitive")));
        assertEquals(2, grid.getChildCount());
        assertEquals("[GPSC]", texts(grid.getChildAt(0)).toString());
        assertEquals("[Talati]", texts(grid.getChildAt(1)).toString());
    }

    @Test
    public void aPaperOpensItsFile() {
        ActivityExamPaperList screen = launch(ActivityExamPaperList.class,
                new Intent().putExtra("catId", "1").putExtra("catNm", "Maths"));
        // lv_list's adapter is set once the papers arrive, so a non-null adapter marks the end of
        // the load.
        waitUntil(() -> screen.lv_list.getAdapter() != null);
        assertEquals("Maths", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        ListView papers = screen.lv_list;
        assertEquals(2, papers.getAdapter().getCount());
        assertEquals("Maths March 2024", papers.getAdapter().getItem(1));
        // Position 1 is "Maths March 2024"; clicking it opens that paper's file with ACTION_VIEW.
        papers.performItemClick(null, 1, 1);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The expected URI is the Retrofit client's base URL joined with the paper's relative
        // path.
        assertEquals(Uri.parse(RetrofitClient.getClient().baseUrl() + "papers/ssc-maths-2024.pdf"), view.getData());
    }

    @Test
    public void emptyCategoriesShowAnEmptyScreen() {
        // catId "3" and catId "6" have no entries. The grid ends with zero children, and the paper
        // list still gets an adapter, with a count of 0, so an empty answer completes the load.
        assertEquals(0, loadedList(launch(ActivityGujaratStudentPaper.class, new Intent().putExtra("catId", "3")))
                .getChildCount());
        ActivityExamPaperList papers = launch(ActivityExamPaperList.class,
                new Intent().putExtra("catId", "6").putExtra("catNm", "Chemistry"));
        waitUntil(() -> papers.lv_list.getAdapter() != null);
        assertEquals(0, papers.lv_list.getAdapter().getCount());
    }
}
