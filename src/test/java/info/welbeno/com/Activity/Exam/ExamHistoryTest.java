/*
 * Checks the exam-history list and its per-question detail screen against the local API. One test
 * saves a result and follows it from the list into the detail screen, one checks a user with no
 * history, and one opens a detail that the server refuses. The chosen row reaches the detail
 * screen as Gson JSON in the "model" extra, and the screen reads its name from there.
 */
package info.welbeno.com.Activity.Exam;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import info.welbeno.com.Model.model_given_test_list;
import info.welbeno.com.Retrofit.RetrofitClient;
import info.welbeno.com.Retrofit.RetrofitInterface;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static info.welbeno.com.Activity.ApiTestSupport.finishCalls;
import static info.welbeno.com.Activity.ApiTestSupport.launch;
import static info.welbeno.com.Activity.ApiTestSupport.loadedList;
import static info.welbeno.com.Activity.ApiTestSupport.openHome;
import static info.welbeno.com.Activity.ApiTestSupport.startServer;
import static info.welbeno.com.Activity.ApiTestSupport.texts;
import static info.welbeno.com.Activity.ApiTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExamHistoryTest {
    @Before
    public void setUp() throws Exception {
        startServer();
    }

    @After
    public void tearDown() {
        finishCalls();
    }

    @Test
    public void historyListsASavedTestAndOpensItsDetail() throws Exception {
        openHome("student@example.com", "student123");
        // Saves two answers for test 1. Question 1 is wrong (8 given, 7 true) and question 2 is
        // right (5 and 5), so the marks are 1 of 2.
        RetrofitClient.getClient().create(RetrofitInterface.class).uploadResult("save_test", "1", "1", "1", "2",
                "{ \"test_detail\": [{\"qsid\":\"1\",\"trueanswr\":\"7\",\"givnanser\":\"8\"},"
                        + "{\"qsid\":\"2\",\"trueanswr\":\"5\",\"givnanser\":\"5\"}]}", "0.0", "10:00:00 AM").execute();
        ActivityExamHistory history = launch(ActivityExamHistory.class, new Intent());
        RecyclerView rows = loadedList(history);
        // The row asserted is the last one, and its texts read as name, marks obtained, " / ",
        // then total.
        assertEquals("[Maths Test 1, 1,  / , 2]", texts(rows.getChildAt(rows.getChildCount() - 1)).toString());
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(ActivityHistoryExamResultDetail.class.getName(), detail.getComponent().getClassName());
        model_given_test_list row = new Gson().fromJson(detail.getStringExtra("model"), model_given_test_list.class);
        assertEquals("Maths Test 1", row.getTest_name());

        RecyclerView questions = loadedList(launch(ActivityHistoryExamResultDetail.class, detail));
        // Each detail row reads number, question, given answer, then true answer, so the saved 8
        // comes before 7.
        assertEquals("[1, What is 3 + 4?, 8, 7]", texts(questions.getChildAt(0)).toString());
        assertEquals("[2, What is 12 - 7?, 5, 5]", texts(questions.getChildAt(1)).toString());
    }

    @Test
    public void aUserWithoutResultsSeesAnEmptyList() throws Exception {
        openHome("mina@example.com", "mina123");
        RecyclerView rows = loadedList(launch(ActivityExamHistory.class, new Intent()));
        // loadedList waits until an adapter is set and the child count equals the item count, so
        // zero rows means an empty reply and not an unfinished load.
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void aRefusedDetailShowsTheServersMessage() throws Exception {
        openHome("mina@example.com", "mina123");
        // Builds a row for a test this user never took, setting only tsid and test_name. When the
        // server refuses, the name must still show from the extra.
        model_given_test_list never = new Gson().fromJson("{\"tsid\":\"2\",\"test_name\":\"General Knowledge Test\"}",
                model_given_test_list.class);
        ActivityHistoryExamResultDetail detail = launch(ActivityHistoryExamResultDetail.class,
                new Intent().putExtra("model", new Gson().toJson(never)));
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No result found for this test", ShadowToast.getTextOfLatestToast());
        assertEquals("General Knowledge Test", detail.tv_exam_name.getText().toString());
    }
}
