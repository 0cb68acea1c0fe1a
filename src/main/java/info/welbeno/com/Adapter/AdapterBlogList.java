/*
 * Shows blog or event entries in a RecyclerView, with one row for each model in the list given to
 * the constructor and each row inflated from a layout the caller chooses. The adapter and every
 * holder keep the same list reference, so a holder reads the entry at its bound position straight
 * from that list. Binding fills an image, a plain-text detail and a date. A tap converts that
 * entry to JSON with Gson and passes it to ActivityBlogDetail under the "model" key.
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
import com.google.gson.Gson;

import info.welbeno.com.Activity.ActivityBlogDetail;
import info.welbeno.com.Model.model_get_all_blog_event;
import info.welbeno.com.R;

import java.util.ArrayList;

import org.jsoup.Jsoup;

public class AdapterBlogList extends RecyclerView.Adapter<AdapterBlogList.ItemViewHolder> {
    Context context;
    /**
     * The caller's list is stored as given, not copied, so the caller's later edits show up here
     * once the adapter is notified.
     */
    ArrayList<model_get_all_blog_event> arrayList;
    /**
     * Layout id for each row; the layout must contain iv_blog_img, tv_detail and tv_date, because
     * set_data uses them without a null check.
     */
    int resource;
    LayoutInflater inflater;

    public AdapterBlogList(Context context, ArrayList<model_get_all_blog_event> arrayList, int resource) {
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
        // The inflater is fetched again for each new holder and kept in a field, but only its use
        // in this method matters.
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
        ArrayList<model_get_all_blog_event> data;

        public ItemViewHolder(@NonNull View itemView, ArrayList<model_get_all_blog_event> arrayList) {
            super(itemView);
            this.itemView = itemView;
            this.data = arrayList;
        }

        public void set_data(final int position) {
            ImageView iv_blog_img = itemView.findViewById(R.id.iv_blog_img);
            TextView tv_detail = itemView.findViewById(R.id.tv_detail);
            TextView tv_date = itemView.findViewById(R.id.tv_date);

            // Each field is checked on its own. A null field empties its view, so a reused row
            // keeps nothing of an earlier entry, and does not stop the other fields.
            if (data.get(position).getEve_img() != null) {
                // The stored image name is appended to a fixed media base URL, and Glide loads the
                // result into the row's image view asynchronously.
                Glide.with(context).load("http://learnhub.example/media/upimages/" + data.get(position).getEve_img()).into(iv_blog_img);
            } else {
                Glide.clear(iv_blog_img);
                iv_blog_img.setImageDrawable(null);
            }
            if (data.get(position).getEve_detail() != null) {
                // Jsoup parses the detail as HTML and text() keeps only the visible text, so
                // "<p>Hi <b>all</b></p>" shows as "Hi all".
                tv_detail.setText(Jsoup.parse(data.get(position).getEve_detail()).text());
            } else {
                tv_detail.setText("");
            }
            if (data.get(position).getEvedate() != null) {
                tv_date.setText(data.get(position).getEvedate());
            } else {
                tv_date.setText("");
            }

            // Each bind sets a new listener in place of the old one, so a reused row always opens
            // the entry at its latest bound position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole entry travels as one JSON string under the "model" key, because
                    // the intent carries it as a String extra.
                    String model = new Gson().toJson(data.get(position));

                    Intent mIntent = new Intent(context, ActivityBlogDetail.class);
                    mIntent.putExtra("model", model);
                    context.startActivity(mIntent);
                }
            });
        }
    }
}
