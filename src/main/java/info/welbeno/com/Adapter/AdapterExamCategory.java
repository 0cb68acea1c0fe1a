/*
 * Lists exam paper subcategories as rows with an image and a name, using a layout the caller
 * chooses and a list that the adapter and its holders share. Binding sets each field only when its
 * value is non-null; a null value leaves that view unchanged. A tap opens ActivityExamPaperList
 * and passes the entry's cid under "catId" and its name under "catNm".
 */
package info.welbeno.com.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import info.welbeno.com.Activity.ActivityExamPaperList;
import info.welbeno.com.Model.model_get_subcategory_dwnld_paper;
import info.welbeno.com.R;

import java.util.ArrayList;

public class AdapterExamCategory extends RecyclerView.Adapter<AdapterExamCategory.ItemViewHolder> {
    Context context;
    ArrayList<model_get_subcategory_dwnld_paper> arrayList;
    /**
     * Layout id for each row; the layout must hold iv_img and tv_name, which set_data reads by id.
     */
    int resource;
    LayoutInflater inflater;

    public AdapterExamCategory(Context context, ArrayList<model_get_subcategory_dwnld_paper> arrayList, int resource) {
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
        // Each holder gets the adapter's own list reference, so binding reads the current contents
        // at the bound position.
        return new ItemViewHolder(view, arrayList);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.set_data(position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ArrayList<model_get_subcategory_dwnld_paper> data;

        public ItemViewHolder(@NonNull View itemView, ArrayList<model_get_subcategory_dwnld_paper> arrayList) {
            super(itemView);
            this.itemView = itemView;
            this.data = arrayList;
        }

        public void set_data(final int position) {
            ImageView iv_img = itemView.findViewById(R.id.iv_img);
            TextView tv_name = itemView.findViewById(R.id.tv_name);

            if (data.get(position).getCat_img() != null) {
                // The image name is joined to the same fixed media base URL the blog list uses,
                // and Glide loads it.
                Glide.with(context).load("http://learnhub.example/media/upimages/" + data.get(position).getCat_img()).into(iv_img);
            }
            if (data.get(position).getCat_name() != null) {
                tv_name.setText(data.get(position).getCat_name());
            }

            // The position is captured as final at bind time, and each rebind sets a new listener,
            // so a tap always matches the row's current entry.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent mIntent = new Intent(context, ActivityExamPaperList.class);
                    // The id and the display name both go to the paper list; if the name is null,
                    // null is passed.
                    mIntent.putExtra("catId", data.get(position).getCid());
                    mIntent.putExtra("catNm", data.get(position).getCat_name());
                    context.startActivity(mIntent);
                }
            });
        }
    }
}
