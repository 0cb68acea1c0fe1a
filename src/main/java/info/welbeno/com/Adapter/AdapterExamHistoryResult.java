/*
 * Shows the results of one taken test question by question: the question text, the given answer
 * and the correct answer, numbered from 1 by row position. Rows always use row_result_detail, and
 * holders read from the same list the adapter was built with. No tap handler is attached, so the
 * rows are display only.
 */
package info.welbeno.com.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.welbeno.com.Model.model_given_test_list_detail;
import info.welbeno.com.R;

import java.util.ArrayList;

public class AdapterExamHistoryResult extends RecyclerView.Adapter<AdapterExamHistoryResult.ItemViewHolder> {
    Context context;
    ArrayList<model_given_test_list_detail> arrayList;
    LayoutInflater inflater;

    public AdapterExamHistoryResult(Context context, ArrayList<model_given_test_list_detail> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row layout is fixed here, not passed in by the caller.
        View view = inflater.inflate(R.layout.row_result_detail, parent, false);
        return new ItemViewHolder(view, arrayList);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.set_data(position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ArrayList<model_given_test_list_detail> data;

        public ItemViewHolder(@NonNull View itemView, ArrayList<model_given_test_list_detail> arrayList) {
            super(itemView);
            this.itemView = itemView;
            this.data = arrayList;
        }

        public void set_data(final int position) {
            TextView tv_no = itemView.findViewById(R.id.tv_no);
            TextView tv_qstn = itemView.findViewById(R.id.tv_qstn);
            TextView tv_gAns = itemView.findViewById(R.id.tv_gAns);
            TextView tv_cAns = itemView.findViewById(R.id.tv_cAns);

            // The shown number is position + 1, so the entry at position 0 shows "1". The number
            // follows list order, not any id in the data.
            int itemPosition = position + 1;
            // Appending "" turns the int into a String; an int passed on its own would make
            // setText treat it as a string resource id.
            tv_no.setText(itemPosition + "");
            // The correct answer goes to tv_cAns and the given answer to tv_gAns, and each is set
            // only when it is non-null.
            if (data.get(position).getTrueanswr() != null) {
                tv_cAns.setText(data.get(position).getTrueanswr());
            }
            if (data.get(position).getQues() != null) {
                tv_qstn.setText(data.get(position).getQues());
            }
            if (data.get(position).getGivnanser() != null) {
                tv_gAns.setText(data.get(position).getGivnanser());
            }

        }
    }
}
