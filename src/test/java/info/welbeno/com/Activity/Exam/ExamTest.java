/*
 * Drives test taking through Robolectric: the test list, the terms popup, the paged question
 * screen with its countdown, ending early or by timeout, a refused test, and the answer sheet with
 * pass, fail and saving. Each test first opens home as a stored user, which fills Constance.Terms.
 * Questions, correct answers and the user's answers live in Constance lists shared with the
 * screens, so the checks read those lists directly. holdCalls and releaseCalls stall the network
 * so a screen can be closed while it is still loading.
 */
package info.welbeno.com.Activity.Exam;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import info.welbeno.com.Activity.MainActivity;
import info.welbeno.com.Fargment.QuestionsDetailFragment;
import info.welbeno.com.Model.model_UserAttempted_Questions;
import info.welbeno.com.Model.model_currect_ans;
import info.welbeno.com.R;
import info.welbeno.com.Utils.Constance;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static info.welbeno.com.Activity.ApiTestSupport.finishCalls;
import static info.welbeno.com.Activity.ApiTestSupport.holdCalls;
import static info.welbeno.com.Activity.ApiTestSupport.launch;
import static info.welbeno.com.Activity.ApiTestSupport.loadedList;
import static info.welbeno.com.Activity.ApiTestSupport.openHome;
import static info.welbeno.com.Activity.ApiTestSupport.releaseCalls;
import static info.welbeno.com.Activity.ApiTestSupport.startServer;
import static info.welbeno.com.Activity.ApiTestSupport.startedActivity;
import static info.welbeno.com.Activity.ApiTestSupport.texts;
import static info.welbeno.com.Activity.ApiTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    MainActivity home;

    @Before
    public void setUp() throws Exception {
        startServer();
        home = openHome("student@example.com", "student123");
    }

    @After
    public void tearDown() {
        finishCalls();
    }

    private static Intent testIntent(String testId, String minutes) {
        // The list screen's started intent carries the same two keys, "testId" and "testtym"
        // (minutes), so these intents match what the app sends.
        return new Intent().putExtra("testId", testId).putExtra("testtym", minutes);
    }

    private static ActivityStartTest startTest(String testId, String minutes) {
        ActivityStartTest test = launch(ActivityStartTest.class, testIntent(testId, minutes));
        // The loading dialog closes once the questions arrive, so each test begins with the pager
        // filled.
        waitUntil(() -> !test.dialog.isShowing());
        return test;
    }

    private static QuestionsDetailFragment page(ActivityStartTest test) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
        // finds the fragment of the current page.
        return (QuestionsDetailFragment) test.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.vpStartTest + ":" + test.vpStartTest.getCurrentItem());
    }

    /**
     * Picks the option with the given text on the page that is showing.
     */
    private static void pick(ActivityStartTest test, String option) {
        RadioGroup options = page(test).getView().findViewById(R.id.rg_options);
        for (int i = 0; i < options.getChildCount(); i++) {
            // Options are matched by their text, so a test can pick the true or a wrong answer
            // without knowing their order. With no match, nothing is clicked.
            if (((RadioButton) options.getChildAt(i)).getText().toString().equals(option)) {
                options.getChildAt(i).performClick();
            }
        }
    }

    /**
     * Clicks the positive button of the newest AlertDialog and idles the looper, so that whatever
     * the click posts, such as starting the next screen, has run before the asserts.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void testListShowsEnabledAndExpiredTests() {
        RecyclerView list = loadedList(launch(ActivityAllTestList.class, new Intent()));
        // Three tests are listed. The second is expired, so its button is relabelled and disabled.
        assertEquals(3, list.getChildCount());
        assertEquals("[1, Maths Test 1, 30, Start Test]", texts(list.getChildAt(0)).toString());
        Button expired = list.getChildAt(1).findViewById(R.id.btnStartTest);
        assertEquals("Test Expired", expired.getText().toString());
        assertFalse(expired.isEnabled());
    }

    @Test
    public void startTestShowsTheTermsThenOpensTheTest() {
        ActivityAllTestList screen = launch(ActivityAllTestList.class, new Intent());
        loadedList(screen).getChildAt(0).findViewById(R.id.btnStartTest).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(Constance.Terms, ((TextView) popup.getContentView().findViewById(R.id.tv_detail)).getText().toString());
        popup.getContentView().findViewById(R.id.btn_ok).performClick();
        assertFalse(popup.isShowing());
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityStartTest.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("testId"));
        assertEquals("30", started.getStringExtra("testtym"));
    }

    @Test
    public void takingATestRecordsEachAnswerAndFinishes() {
        ActivityStartTest test = startTest("1", "30");
        assertEquals(25, test.vpStartTest.getAdapter().getCount());
        // Two seconds of looper time count down from 30:00, and the pattern allows either 29:58 or
        // 29:57.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(test.tv_time.getText().toString().matches("29:5[78]")); // 30 minutes, counting down
        for (int i = 0; i < 25; i++) {
            assertTrue(texts(page(test).getView()).get(0).startsWith((i + 1) + ") What is"));
            assertEquals(4, ((RadioGroup) page(test).getView().findViewById(R.id.rg_options)).getChildCount());
            // Picks the true answer on every page, so all 25 count as right, and SelectedAns must
            // follow the pick at once.
            pick(test, Constance.AllQuestnList.get(i).getTanswer());
            assertEquals(Constance.AllQuestnList.get(i).getTanswer(), Constance.SelectedAns);
            test.rl_nxt.performClick();
        }
        assertEquals("Finish", test.tv_nxt.getText().toString());
        // On the last page, next asks for confirmation. Cancelling that first dialog must keep the
        // test open, so that a second click can ask again and be confirmed.
        test.rl_nxt.performClick();
        ShadowDialog.getLatestDialog().cancel();
        test.rl_nxt.performClick();
        confirm();
        assertEquals(ActivityFinishTest.class.getName(), startedActivity(test));
        assertEquals(25, Constance.user_attemp_list.size());
        for (int i = 0; i < 25; i++) {
            // Entry i of the user's answers lines up with correct answer i; for example, index 0
            // holds question 1's true answer in both lists.
            assertEquals(Constance.currct_Ans.get(i).getC_ans(), Constance.user_attemp_list.get(i).get_q_ans());
        }
        assertEquals("25", test.tvright.getText().toString());
        assertEquals("0", test.tvwrong.getText().toString());
    }

    @Test
    public void aOneQuestionTestGoesStraightToFinish() {
        ActivityStartTest test = startTest("3", "5");
        // Test 3 has a single question answered "15". One next click already turns the button into
        // Finish and counts one right.
        pick(test, "15");
        test.rl_nxt.performClick();
        assertEquals("Finish", test.tv_nxt.getText().toString());
        assertEquals("1", test.tvright.getText().toString());
        test.rl_nxt.performClick();
        confirm();
        assertEquals(ActivityFinishTest.class.getName(), startedActivity(test));
        assertEquals("15", Constance.user_attemp_list.get(0).get_q_ans());
    }

    @Test
    public void answersStayAlignedAfterPrevAndSkippedPicks() {
        ActivityStartTest test = startTest("1", "30");
        // Page 0 gets a wrong pick, and page 1 is left once with no pick. Prev then returns to
        // page 1, and a right pick there followed by next must replace that entry rather than add
        // one, leaving two entries: wrong, then right.
        pick(test, Constance.AllQuestnList.get(0).getWrong1());
        test.rl_nxt.performClick();
        test.rl_nxt.performClick();
        test.rl_prev.performClick();
        assertEquals(1, test.vpStartTest.getCurrentItem());
        assertTrue(test.rl_prev.isEnabled());
        pick(test, Constance.AllQuestnList.get(1).getTanswer());
        test.rl_nxt.performClick();
        assertEquals(2, Constance.user_attemp_list.size());
        assertEquals(Constance.AllQuestnList.get(0).getWrong1(), Constance.user_attemp_list.get(0).get_q_ans());
        assertEquals(Constance.AllQuestnList.get(1).getTanswer(), Constance.user_attemp_list.get(1).get_q_ans());
        // Page 0 was first left with a wrong pick and page 1 with none, giving 0 right and 2
        // wrong; the later right pick on page 1 does not change the tally.
        assertEquals("0", test.tvright.getText().toString()); // each page counts once, when first left
        assertEquals("2", test.tvwrong.getText().toString());
    }

    @Test
    public void endTestAndTimeOutBothOpenTheAnswerSheet() {
        ActivityStartTest ended = startTest("1", "30");
        // End test also asks for confirmation, and confirming opens the answer sheet at once.
        ended.btn_end_test.performClick();
        confirm();
        assertEquals(ActivityFinishTest.class.getName(), startedActivity(ended));
        ActivityStartTest timedOut = startTest("1", "1");
        // A one-minute test needs 61 seconds of looper time to pass zero, show Time Out and open
        // the sheet without any click.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Time Out", timedOut.tv_time.getText().toString());
        assertEquals(ActivityFinishTest.class.getName(), startedActivity(timedOut));
    }

    @Test
    public void refusedTestShowsTheServersMessage() {
        // Test 2 is the expired one. The server's refusal text appears in a dialog, no answers are
        // recorded, and its button closes the screen.
        ActivityStartTest test = startTest("2", "10");
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("This test has expired", ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        assertEquals(0, Constance.user_attemp_list.size());
        confirm();
        assertTrue(test.isFinishing());
    }

    @Test
    public void aClosedTestScreenLeavesNoDialogOrCountdown() {
        // The held call fills the client's only request slot, so this screen's question request
        // queues and its dialog stays up.
        holdCalls();
        ActivityController<ActivityStartTest> loading = Robolectric.buildActivity(ActivityStartTest.class, testIntent("1", "1")).setup();
        assertTrue(loading.get().dialog.isShowing());
        // Destroyed before its answer arrives, the screen must have its dialog closed, and the
        // answer released afterwards must not start the finish screen.
        loading.destroy();
        releaseCalls();
        assertFalse(loading.get().dialog.isShowing());
        ActivityController<ActivityStartTest> running = Robolectric.buildActivity(ActivityStartTest.class, testIntent("1", "1")).setup();
        waitUntil(() -> !running.get().dialog.isShowing());
        running.destroy();
        // After destroy, 61 seconds pass on a one-minute countdown, and no finish screen may open,
        // so the countdown must stop with the screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertNull(shadowOf(running.get()).getNextStartedActivity());
        assertNull(shadowOf(loading.get()).getNextStartedActivity()); // its answer came after it closed
    }

    /**
     * Fills the shared lists without the test screen. The first `right` answers match and the rest
     * are empty; for example, right 2 of total 3 gives a0, a1, "" against a0, a1, a2.
     */
    private static ActivityFinishTest finishWithRightAnswers(int right, int total) {
        Constance.currct_Ans.clear();
        Constance.user_attemp_list.clear();
        for (int i = 0; i < total; i++) {
            Constance.currct_Ans.add(new model_currect_ans(String.valueOf(i + 1), "a" + i));
            Constance.user_attemp_list.add(new model_UserAttempted_Questions(String.valueOf(i + 1), i < right ? "a" + i : ""));
        }
        Constance.Test_Id = "1";
        return launch(ActivityFinishTest.class, new Intent());
    }

    @Test
    public void moreThanNineteenRightPasses() {
        // 20 of 25 passes with 5.0 points, while 19 fails with 0.0, so the pass line lies between
        // them.
        ActivityFinishTest passed = finishWithRightAnswers(20, 25);
        assertEquals("Pass in this Exam", passed.tv_result.getText().toString());
        assertEquals("5.0", passed.strPoint);
        ActivityFinishTest failed = finishWithRightAnswers(19, 25);
        assertEquals("Fail in this Exam", failed.tv_result.getText().toString());
        assertEquals("0.0", failed.strPoint);
        assertEquals("19", failed.tv_tot_crct_ans.getText().toString());
        assertEquals("25", failed.tv_tot_que.getText().toString());
    }

    @Test
    public void resultIsSavedAndHomeOpens() {
        ActivityFinishTest sheet = finishWithRightAnswers(21, 25);
        // The sheet shows one row per question. Saving shows the server's message, then finishes
        // the sheet and opens home.
        assertEquals(25, sheet.lvUsrAttmptAnsList.getAdapter().getCount());
        sheet.btnResult.performClick();
        waitUntil(sheet::isFinishing);
        assertEquals("Your result is saved", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), startedActivity(sheet));
    }
}
