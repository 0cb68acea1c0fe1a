package info.welbeno.com.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.welbeno.com.Model.model_get_all_links;
import info.welbeno.com.R;

import java.util.ArrayList;

public class AdapterOnlineFormList extends RecyclerView.Adapter<AdapterOnlineFormList.ItemViewHolder> {
    Context context;
    ArrayList<model_get_all_links> arrayList;
    /**
     * Layout id for each row; the layout must contain tv_name and cv_go.
     */
    int resource;
    LayoutInflater inflater;

    public AdapterOnlineFormList(Context context, ArrayList<model_get_all_links> arrayList, int resource) {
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
        ArrayList<model_get_all_links> data;

        public ItemViewHolder(@NonNull View itemView, ArrayList<model_get_all_links> arrayList) {
            super(itemView);
            this.itemView = itemView;
            this.data = arrayList;
        }

        public void set_data(final int position) {
            TextView tv_name = itemView.findViewById(R.id.tv_name);
            CardView cv_go = itemView.findViewById(R.id.cv_go);

            if (data.get(position).getTitle() != null) {
                tv_name.setText(data.get(position).getTitle());
            }
            // A null URL hides the button with GONE, so it takes no space and cannot be tapped,
            // even though its listener is still set below.
            if (data.get(position).getLinkurl() != null) {
                cv_go.setVisibility(View.VISIBLE);
            } else {
                cv_go.setVisibility(View.GONE);
            }

            cv_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is read from the shared list when the button is clicked, not
                    // captured at bind time.
                    String url = data.get(position).getLinkurl();
                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "http://" + url;

                    // ACTION_VIEW with the parsed Uri lets the system pick an app that can open
                    // it, such as a browser.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(browserIntent);
                }
            });
        }
    }
}
