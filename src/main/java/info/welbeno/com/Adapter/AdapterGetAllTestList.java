/*
 * Lists tests with a row number, a title, a minutes value and a button whose state follows each
 * test's status. The button is active, reading "Start Test" on green, only when the status is
 * "enabled"; any other status disables it and shows "Test Expired" on grey. Pressing the button
 * calls opnPopup when the minutes string is not empty, and opnPopup shows a full-screen popup with
 * the terms text from Constance.Terms. The popup's OK button dismisses it and starts
 * ActivityStartTest with the test id and minutes. A single PopupWindow field is replaced on each
 * opening and read again by the OK button.
 */
package info.welbeno.com.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import info.welbeno.com.Activity.Exam.ActivityStartTest;
import info.welbeno.com.Model.model_get_all_test;
import info.welbeno.com.R;
import info.welbeno.com.Utils.Constance;

import java.util.ArrayList;
import java.util.List;

public class AdapterGetAllTestList extends RecyclerView.Adapter<AdapterGetAllTestList.ItemViewHolder> {
    private Context context;
    private ArrayList<model_get_all_test> arrayList;
    /**
     * The field starts as an empty, unshown PopupWindow, so isShowing() is false on the first call
     * to opnPopup. After that it holds the latest popup.
     */
    PopupWindow popupWindow = new PopupWindow();
    WindowManager.LayoutParams params;


    public AdapterGetAllTestList(Context context, ArrayList<model_get_all_test> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row root is cast to CardView, so row_test_list must have a CardView as its root
        // element.
        CardView linearLayout = (CardView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_test_list, parent, false);
        return new ItemViewHolder(linearLayout, arrayList);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        holder.set_data(position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        List<model_get_all_test> data;

        public ItemViewHolder(View itemView, List<model_get_all_test> arrayList) {
            super(itemView);
            this.itemView = itemView;
            this.data = arrayList;
        }

        public void set_data(final int position) {
            TextView tv_nmbr = itemView.findViewById(R.id.tv_nmbr);
            TextView tvTestTitle = itemView.findViewById(R.id.tvTestTitle);
            TextView tv_mnt = itemView.findViewById(R.id.tv_mnt);
            Button btnStartTest = itemView.findViewById(R.id.btnStartTest);

            // Row numbers count from 1, so position 0 shows "1".
            tv_nmbr.setText((position + 1) + "");
            if (data.get(position).getTest_name() != null) {
                tvTestTitle.setText(data.get(position).getTest_name());
            }
            if (data.get(position).getMnt() != null) {
                tv_mnt.setText(data.get(position).getMnt());
            }

            // The comparison is exact and case-sensitive, so "Enabled" or "disabled" both take the
            // expired branch.
            if (data.get(position).getStatus().equals("enabled")) {
                btnStartTest.setEnabled(true);
                btnStartTest.setText("Start Test");
                btnStartTest.setBackgroundColor(context.getResources().getColor(R.color.green));
            } else {
                btnStartTest.setEnabled(false);
                btnStartTest.setText("Test Expired");
                btnStartTest.setBackgroundColor(context.getResources().getColor(R.color.grey));
            }

            // The listener is on the button, not the row, so a tap elsewhere in the row does
            // nothing.
            btnStartTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This reads the adapter's list directly; it is the same list the holder keeps
                    // in data.
                    if (!arrayList.get(position).getMnt().equals("")) {
                        opnPopup(position);
                    }
                }
            });

        }
    }

    //open popup...
    public void opnPopup(final int pos_) {

        WindowManager windMngr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Display display = windMngr.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        // The method works as a toggle: when a popup is already showing, the call only dismisses
        // it.
        if (!popupWindow.isShowing()) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.popup_exam_start, null, false);
            // MATCH_PARENT for both width and height makes the popup cover the whole window.
            popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            // The popup is made focusable so it takes touch and key input instead of the activity
            // beneath it.
            popupWindow.setFocusable(true);

            TextView tv_detail = popupView.findViewById(R.id.tv_detail);
            Button btn_ok = popupView.findViewById(R.id.btn_ok);

            // When Terms is empty, tv_detail keeps the text from the layout.
            if (!Constance.Terms.equals("")) {
                tv_detail.setText(Constance.Terms);
            }

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed before the activity starts, so it does not stay open
                    // over this screen.
                    popupWindow.dismiss();
                    Intent intent = new Intent(context, ActivityStartTest.class);
                    // pos_ is fixed when the popup opens, so the extras carry that entry's tsid
                    // and minutes.
                    intent.putExtra("testId", arrayList.get(pos_).getTsid());
                    intent.putExtra("testtym", arrayList.get(pos_).getMnt());
                    context.startActivity(intent);
                }
            });

            popupWindow.setOutsideTouchable(false);
            popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        } else {
            popupWindow.dismiss();
        }
    }
}
