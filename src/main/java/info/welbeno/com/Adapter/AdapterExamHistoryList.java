/*
 * Each holder gets the adapter's own list, not a copy, and reads the entry at its bound position
 * from it. Every text field is set only when its getter returns non-null. On a tap, the entry is
 * turned into a JSON string with Gson and sent under the "model" key.
 */
package info.welbeno.com.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import info.welbeno.com.Activity.Exam.ActivityHistoryExamResultDetail;
import info.welbeno.com.Model.model_given_test_list;
import info.welbeno.com.R;

import java.util.ArrayList;

/**
 * Read-only list of tests already taken, with name, obtained marks and total marks. Tapping a row
 * opens ActivityHistoryExamResultDetail with that row's model.
 */
public class AdapterExamHistoryList extends RecyclerView.Adapter<AdapterExamHistoryList.ItemViewHolder> {
    Context context;
    ArrayList<model_given_test_list> arrayList;
    /**
     * Layout id for each row; the layout must contain tv_exam_name, tv_obtain_mrks and tv_marks.
     */
    int resource;
    LayoutInflater inflater;

    public AdapterExamHistoryList(Context context, ArrayList<model_given_test_list> arrayList, int resource) {
        this.context = context;
        this.arrayList = arrayList;
        this.resource = resource;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(resource, parent, false);
        return new ItemViewHolder(view, arrayList);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.set_data(position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ArrayList<model_given_test_list> data;

        public ItemViewHolder(@NonNull View itemView, ArrayList<model_given_test_list> arrayList) {
            super(itemView);
            this.itemView = itemView;
            this.data = arrayList;
        }

        public void set_data(final int position) {
            // Views are looked up again on each bind rather than cached in the holder.
            TextView tv_exam_name = itemView.findViewById(R.id.tv_exam_name);
            TextView tv_obtain_mrks = itemView.findViewById(R.id.tv_obtain_mrks);
            TextView tv_marks = itemView.findViewById(R.id.tv_marks);

            if (data.get(position).getTest_name() != null) {
                tv_exam_name.setText(data.get(position).getTest_name());
            }
            // The total goes to tv_marks and the obtained value to tv_obtain_mrks. The three
            // checks are separate, so one null field does not skip the others.
            if (data.get(position).getMarks_total() != null) {
                tv_marks.setText(data.get(position).getMarks_total());
            }
            if (data.get(position).getMarks_obtained() != null) {
                tv_obtain_mrks.setText(data.get(position).getMarks_obtained());
            }
            // Each bind sets a new listener, so a recycled row opens the entry it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent mIntent = new Intent(context, ActivityHistoryExamResultDetail.class);
                    // Gson converts the whole model object, so every one of its fields travels in
                    // the intent string.
                    mIntent.putExtra("model", new Gson().toJson(data.get(position)));
                    context.startActivity(mIntent);
                }
            });

        }
    }
}
