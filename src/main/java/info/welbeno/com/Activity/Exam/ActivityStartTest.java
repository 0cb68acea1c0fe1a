/*
 * Runs a timed exam screen. onCreate reads the test id and minutes from the intent, requests that
 * test's questions over Retrofit, and fills both the local lists and the shared Constance lists
 * with the questions and their correct answers. It then attaches a pager adapter that has one
 * QuestionsDetailFragment per question, and starts the countdown. Next scores the page being left
 * by comparing Constance.SelectedAns with that page's correct answer, and Prev only moves back.
 * The end dialog, the finish dialog and the timer all open ActivityFinishTest, and onDestroy
 * cancels the timer and clears the static instance.
 */
package info.welbeno.com.Activity.Exam;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import info.welbeno.com.Activity.MainActivity;
import info.welbeno.com.Fargment.QuestionsDetailFragment;
import info.welbeno.com.Model.model_currect_ans;
import info.welbeno.com.Model.model_get_question_by_test;
import info.welbeno.com.Model.response_get_question_by_test;
import info.welbeno.com.R;
import info.welbeno.com.Retrofit.RetrofitClient;
import info.welbeno.com.Retrofit.RetrofitInterface;
import info.welbeno.com.Utils.BackGroundApp;
import info.welbeno.com.Utils.Constance;
import info.welbeno.com.Utils.Progress;

import java.util.ArrayList;
import java.util.HashSet;

import retrofit2.Call;
import retrofit2.Response;

public class ActivityStartTest extends AppCompatActivity {
    Activity activity;
    public Context context;
    String CurrectAns;
    /**
     * Shown in tvright and tvwrong. Each scored page adds one to exactly one of these two
     * counters.
     */
    public int rightans = 0;
    public int wrongans = 0;
    TextView tv_time, tv_nxt,tvright, tvwrong;
    public CardView cv_EndTst;
    /**
     * Filled in the same order as Constance.currct_Ans, so index i holds the correct answer of
     * pager page i.
     */
    ArrayList<String> Currct_Ans;
    /**
     * Pages already counted in rightans or wrongans.
     */
    HashSet<Integer> scoredPages = new HashSet<>();
    public RelativeLayout rl_prev, rl_nxt;
    ViewPager vpStartTest;
    TestListPagerAdapter testListPagerAdapter;
    ArrayList<model_get_question_by_test> arrayList;
    /**
     * Number of questions, set in onResponse and zero until then. Next shows Finish once the next
     * index reaches it, and Prev restores Next while below it.
     */
    int lnth = 0;
    ProgressDialog dialog;
    String test_id, tst_tym;
    Button btn_end_test;
    /**
     * Taken from MainActivity.getInstance() in onCreate and used only by displayAdmob to show its
     * interstitial.
     */
    public static MainActivity mainActivityinstance;

    /**
     * Stays null until startTimer runs with a non-empty time, which is why every cancel checks it
     * first.
     */
    CountDownTimer cTimer = null;

    // instance
    public static ActivityStartTest instance;

    // constructor
    public ActivityStartTest() {
        // Android calls this constructor for each new screen, so instance points to the latest one
        // until onDestroy clears it.
        instance = this;
    }

    // Here is the method to be able to reuse the singleton of this class
    public static synchronized ActivityStartTest getInstance() {
        // With no live screen, this builds an instance through the constructor, and that
        // constructor registers itself as instance.
        if(instance == null) {
            instance = new ActivityStartTest();
        }
        return instance;
    }
    Progress p;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_test);
        activity = ActivityStartTest.this;
        context = ActivityStartTest.this;
        mainActivityinstance = MainActivity.getInstance();
        displayAdmob();
        tv_time = findViewById(R.id.tv_time);
        cv_EndTst = findViewById(R.id.cv_EndTst);
        rl_prev = findViewById(R.id.rl_prev);
        rl_nxt = findViewById(R.id.rl_nxt);
        tv_nxt = findViewById(R.id.tv_nxt);
        tvright = findViewById(R.id.tvright);
        tvwrong = findViewById(R.id.tvwrong);
        btn_end_test = findViewById(R.id.btn_end_test);
        arrayList = new ArrayList<>();
        tv_time.setVisibility(View.VISIBLE);
        // Cleared before the request so that answers from an earlier test are never indexed by
        // this test's pages.
        Constance.currct_Ans.clear();
        // The question request is sent only when a testId is given. Without one, the pager gets no
        // adapter and no timer starts.
        if (getIntent().hasExtra("testId")) {
            test_id = getIntent().getStringExtra("testId");
            Constance.Test_Id = test_id;
            getQuestionBytTestId();
        }
        if (getIntent().hasExtra("testtym")) {
            // Trimmed because Integer.parseInt in startTimer rejects surrounding spaces, such as
            // in " 30 ".
            tst_tym = getIntent().getStringExtra("testtym").trim();
        }

        // These lists are reset before the request's callback can run, because Retrofit posts it
        // to the main thread after onCreate returns. onResponse then fills these fresh lists.
        Constance.user_attemp_list.clear();
        vpStartTest = findViewById(R.id.vpStartTest);
        Constance.AllQuestnList = new ArrayList<>();
        Currct_Ans = new ArrayList<>();
        // Created here but attached to the pager only once the questions have arrived.
        testListPagerAdapter = new TestListPagerAdapter(getSupportFragmentManager());
        p = new Progress(this);
        rl_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is saved before setCurrentItem so that the scoring below and frg both
                // refer to the page being left.
                int page = vpStartTest.getCurrentItem();
                // FragmentPagerAdapter hands back the fragment it already added for this position,
                // so add_answer_into_list acts on the question being left.
                QuestionsDetailFragment frg = (QuestionsDetailFragment) testListPagerAdapter.instantiateItem(vpStartTest, vpStartTest.getCurrentItem());
                // The Finish label marks the last page. There, the press asks for confirmation and
                // the page does not move.
                if (tv_nxt.getText().toString().equals("Finish")) {
                    // On the last page the page does not change, so its own answer is compared.
                    CurrectAns = Constance.currct_Ans.get(vpStartTest.getCurrentItem()).getC_ans();
                    new android.support.v7.app.AlertDialog.Builder(context)
                            .setMessage("Are you sure to finish this exam?")
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Cancelling here keeps onFinish from opening
                                    // ActivityFinishTest a second time later.
                                    if (cTimer != null) {
                                        cTimer.cancel();
                                    }
                                    Intent ii = new Intent(context, ActivityFinishTest.class);
                                    startActivity(ii);
                                }
                            })
                            .show();

                } else {
                    // ViewPager clamps the index, so on a one-question test this keeps page 0.
                    vpStartTest.setCurrentItem(vpStartTest.getCurrentItem() + 1);
                    // page is the question just left (or kept, in a one-question test). Going from
                    // page 0 to page 1 reads the correct answer of question 0, which is then
                    // compared with Constance.SelectedAns below.
                    CurrectAns = Constance.currct_Ans.get(page).getC_ans();
                    if (vpStartTest.getCurrentItem() - 1 >= 0) {
                        rl_prev.setEnabled(true);
                    }
                    // With lnth 5, moving to index 4 gives 4 + 1 >= 5, so the label becomes
                    // Finish.
                    if (vpStartTest.getCurrentItem() + 1 >= lnth) {
                        tv_nxt.setText("Finish");
                    }

                }


                if (!scoredPages.add(page)) {
                    // Each page counts once, when it is first left. Pressing Finish again, or Next
                    // after Prev, does not count it a second time.
                } else if (Constance.SelectedAns.equals(CurrectAns)) {
                    rightans++;
                    tvright.setText("" + instance.rightans);
                } else {
                    wrongans++;
                    tvwrong.setText("" + instance.wrongans);
                }
                // Runs on every press, even when the page was already scored.
                frg.add_answer_into_list();
            }
        });


        btn_end_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ending early opens ActivityFinishTest with the counts as they stand. The
                // countdown is cancelled first so that its onFinish cannot open that screen again.
                new android.support.v7.app.AlertDialog.Builder(context).setCancelable(true).setMessage("Are You Sure To Exit From Test ?").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (cTimer != null) {
                            cTimer.cancel();
                        }
                        Intent ii = new Intent(context, ActivityFinishTest.class);
                        startActivity(ii);
                    }
                }).show();
            }
        });

        rl_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back changes no score. When the page is left again, scoredPages keeps its
                // first result.
                vpStartTest.setCurrentItem(vpStartTest.getCurrentItem() - 1);

                if (vpStartTest.getCurrentItem() <= 0) {
                    rl_prev.setEnabled(false);
                    rl_nxt.setEnabled(true);
                    tv_nxt.setText("Next");
                }
                // With lnth 5, going from index 4 to 3 gives 3 + 1 < 5, so Finish turns back into
                // Next.
                if (vpStartTest.getCurrentItem() + 1 < lnth) {
                    rl_nxt.setEnabled(true);
                    tv_nxt.setText("Next");
                }

            }
        });

    }


    void startTimer() {
        // An empty time starts no countdown. The test then ends only through the dialogs.
        if(tst_tym.equals("")){

        }else{
            // The time is in minutes. For example, "30" gives 30 * 60 * 1000 = 1,800,000 ms,
            // ticking once per second.
            int test_time_in_millis = Integer.parseInt(tst_tym) * 60 * 1000;
            cTimer = new CountDownTimer(test_time_in_millis, 1000) {

                public void onTick(long millisUntilFinished) {
                    // Minutes run past 60 and neither part is zero-padded. For example, 5,400,000
                    // ms shows "90:0" and 65,000 ms shows "1:5".
                    long minute = millisUntilFinished / 60000;
                    long second = (millisUntilFinished / 1000) % 60;
                    tv_time.setText("" + minute + ":" + second);
                }

                // Runs when the countdown reaches zero and sends the user to the finish screen
                // with the counts as they stand.
                public void onFinish() {
                    tv_time.setText("Time Out");
                    Toast.makeText(context, "Finish test Time Out", Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(context, ActivityFinishTest.class);
                    startActivity(i);
                }
            };
            cTimer.start();
        }

    }

    private void getQuestionBytTestId() {
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        dialog.show();
        // Sends the action name with the test id. Both callbacks run on the main thread, so they
        // can touch views directly.
        RetrofitClient.getClient().create(RetrofitInterface.class).getAllQuestnByTest("get_question_by_test", test_id).enqueue(new retrofit2.Callback<response_get_question_by_test>() {
            @Override
            public void onResponse(Call<response_get_question_by_test> call, Response<response_get_question_by_test> response) {
                // A screen closed meanwhile (e.g. on rotation) starts no countdown or dialog.
                if (isDestroyed()) {
                    return;
                }
                if (response != null && response.body() != null) {
                    // A success of "1" with a non-empty list is the only case that shows questions
                    // and starts the timer.
                    if (response.body().getSuccess() != null && response.body().getSuccess().equals("1")) {
                        // A missing or empty list only shows a toast, so the pager stays empty and
                        // no timer runs.
                        if (response.body().getGet_question_by_test() != null && response.body().getGet_question_by_test().size() != 0) {
                            arrayList.clear();
                            Constance.AllQuestnList.clear();
                            arrayList.addAll(response.body().getGet_question_by_test());
                            Constance.AllQuestnList.addAll(arrayList);
                            Currct_Ans.clear();
                            Constance.currct_Ans.clear();
                            lnth = arrayList.size();
                            // Pairs each question id with its correct answer. Index i here matches
                            // pager page i, which Next relies on.
                            for (int i = 0; i < arrayList.size(); i++) {
                                Currct_Ans.add(arrayList.get(i).getTanswer());
                                Constance.currct_Ans.add(new model_currect_ans(arrayList.get(i).getQsid(), arrayList.get(i).getTanswer()));
                            }

                            // The adapter is set only after arrayList is filled, because getCount
                            // reads its size.
                            vpStartTest.setAdapter(testListPagerAdapter);

                            // The timer starts only once the questions are shown, so loading time
                            // does not count against the test.
                            startTimer();
                        } else {
                            Toast.makeText(context, "No Questions for this test", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    } else if (response.body().getSuccess() != null && response.body().getMsg() != null && response.body().getSuccess().equals("0")) {
                        new android.support.v7.app.AlertDialog.Builder(context).setCancelable(false).setMessage(response.body().getMsg()).setPositiveButton("Ok"
                                , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).show();
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                        Toast.makeText(context, "Something went wrong try again", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }
                dialog.dismiss();
            }
            // On a network failure the screen stays open without questions, and no timer runs.
            public void onFailure(Call<response_get_question_by_test> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Back does nothing. The test is left only through the end or finish dialogs or the timeout,
     * or the Ok of a refused test.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // The countdown and the wait dialog go with the screen.
        if (cTimer != null) {
            cTimer.cancel();
        }
        // The dialog is null when no testId was given, because no request was ever made.
        if (dialog != null) {
            dialog.dismiss();
        }
        // The instance is cleared only if it still points here, so a newer screen that registered
        // first, as on rotation, stays registered.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public class TestListPagerAdapter extends FragmentPagerAdapter {
        public TestListPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Zero until onResponse fills arrayList, so the pager has no pages before then.
            return arrayList.size();
        }

        @Override
        public Fragment getItem(int position) {
            Log.v("mye", "returning frag position ===>> " + position);
            // The fragment receives only its page position.
            return new QuestionsDetailFragment().newInstance(position);
        }

    }

    private void displayAdmob() {
        // The interstitial is shown only while the app is in the foreground and the ad has
        // finished loading.
        if (BackGroundApp.isAppIsInBackground(context)) {
        } else {

            if (mainActivityinstance.mInterstitialAd.isLoaded()) {
                mainActivityinstance.mInterstitialAd.show();
            }
        }
    }
}
