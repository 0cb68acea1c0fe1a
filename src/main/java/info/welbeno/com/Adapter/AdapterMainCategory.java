/*
 * Lists main categories by name using row_catgry_list, with one row for each entry in the list the
 * adapter was built with. The holder reads the entry at its bound position from that same list. A
 * tap on a row opens ActivityGujaratStudentPaper and passes the entry's mcid under "catId".
 */
package info.welbeno.com.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.welbeno.com.Activity.ActivityGujaratStudentPaper;
import info.welbeno.com.Model.model_get_main_category;
import info.welbeno.com.R;

import java.util.ArrayList;

public class AdapterMainCategory extends RecyclerView.Adapter<AdapterMainCategory.ItemViewHolder> {
    private Context context;
    private ArrayList<model_get_main_category> arrayList;

    public AdapterMainCategory(Context context, ArrayList<model_get_main_category> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params without adding it. RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_catgry_list, parent, false);
        return new ItemViewHolder(v, arrayList);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        holder.set_data(position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ArrayList<model_get_main_category> data;

        public ItemViewHolder(View itemView, ArrayList<model_get_main_category> arrayList) {
            super(itemView);
            this.itemView = itemView;
            this.data = arrayList;
        }

        public void set_data(final int position) {
            TextView tv_catNm = itemView.findViewById(R.id.tv_catNm);

            // The name is set only when it is non-null; a null name leaves the view's earlier
            // text.
            if (data.get(position).getCname() != null) {
                tv_catNm.setText(data.get(position).getCname());
            }

            // Each bind sets a new listener, so a tap matches the entry at the current position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityGujaratStudentPaper.class);
                    // Only the id is passed; this screen sends no name to the target.
                    intent.putExtra("catId", data.get(position).getMcid());
                    context.startActivity(intent);
                }
            });
        }
    }

}
