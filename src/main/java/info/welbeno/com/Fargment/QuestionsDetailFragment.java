package info.welbeno.com.Fargment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import info.welbeno.com.Model.model_UserAttempted_Questions;
import info.welbeno.com.Model.model_get_question_by_test;
import info.welbeno.com.R;
import info.welbeno.com.Utils.Constance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * One page of a running test: the question at its position in Constance.AllQuestnList and its four
 * options in a shuffled order. Picking an option sets Constance.SelectedAns.
 */
public class QuestionsDetailFragment extends Fragment {
    int position;
    /**
     * The option picked on this page, "" until one is picked.
     */
    String answer = "";
    ArrayList<String> options;

    public QuestionsDetailFragment newInstance(int position) {
        QuestionsDetailFragment fragment = new QuestionsDetailFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("position");
        model_get_question_by_test question = Constance.AllQuestnList.get(position);
        // Shuffled once per page, so the order stays when the page is shown again.
        options = new ArrayList<>(Arrays.asList(question.getTanswer(), question.getWrong1(),
                question.getWrong2(), question.getWrong3()));
        Collections.shuffle(options);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_questions_detail, container, false);
        TextView tv_question = view.findViewById(R.id.tv_question);
        RadioGroup rg_options = view.findViewById(R.id.rg_options);
        tv_question.setText((position + 1) + ") " + Constance.AllQuestnList.get(position).getQues());
        for (final String option : options) {
            RadioButton rb = new RadioButton(getContext());
            rb.setText(option);
            rb.setChecked(option.equals(answer));
            rb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    answer = option;
                    Constance.SelectedAns = option;
                }
            });
            rg_options.addView(rb);
        }
        return view;
    }

    /**
     * Records this page's answer as entry [position] of Constance.user_attemp_list, filling pages
     * that were skipped with "", and clears Constance.SelectedAns for the next page.
     */
    public void add_answer_into_list() {
        ArrayList<model_UserAttempted_Questions> list = Constance.user_attemp_list;
        while (list.size() < position) {
            list.add(new model_UserAttempted_Questions(Constance.currct_Ans.get(list.size()).getQ_id(), ""));
        }
        model_UserAttempted_Questions attempted =
                new model_UserAttempted_Questions(Constance.currct_Ans.get(position).getQ_id(), answer);
        if (list.size() == position) {
            list.add(attempted);
        } else {
            list.set(position, attempted);
        }
        Constance.SelectedAns = "";
    }
}
