/*
 * Shows a list of reward entries in a RecyclerView, one row per RewardsBean, in list order. Each
 * row is inflated from row_rewards_fragment and its views are bound through ViewHolder.
 * onBindViewHolder fills in the location, a reformatted match date and time, the total points, and
 * two team images that Picasso loads from the API base URL plus each image path. It also attaches
 * a copy button that puts the reward code on the clipboard, picks which of two reward blocks is
 * visible, and opens a terms dialog built from the item's long description. The list is kept by
 * reference, so each bind reads whatever that list holds at that moment.
 */
package com.melvovel.cricpo.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.melvovel.cricpo.R;
import com.melvovel.cricpo.rest.ApiClient;
import com.melvovel.cricpo.appUtils.AppUtils;
import com.melvovel.cricpo.appUtils.SessionManager;
import com.melvovel.cricpo.bean.RewardsMatchBean;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RewardsAdapter extends RecyclerView.Adapter<RewardsAdapter.ViewHolder>{

    /**
     * Backing list, stored as passed; getItemCount and onBindViewHolder read it directly, so it
     * must not be null.
     */
    ArrayList<RewardsMatchBean.RewardsBean> rewardsBeanArrayList;
    SessionManager sessionManager;
    /**
     * Context used for Picasso, the clipboard, string resources, toasts and the terms dialog.
     */
    Context mContext;
    Activity myactivity;

    public RewardsAdapter(Activity myactivity, Context context, ArrayList<RewardsMatchBean.RewardsBean> rewardsMatchBeans) {
        sessionManager = new SessionManager(context);
        rewardsBeanArrayList = rewardsMatchBeans;
        mContext = context;
        this.myactivity = myactivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rewards_fragment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The item is stored on the holder because the click listeners below read holder.mItem
        // when clicked, not when bound.
        holder.mItem = rewardsBeanArrayList.get(position);
        holder.tv_location.setText(holder.mItem.getLocation());

        // Date and time are joined with a space and parsed as one value, then reformatted with a
        // 12-hour clock and an AM/PM marker; for example 19:30:00 becomes 07:30 PM. Both formats
        // use the default locale for month names and markers.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
        Date date = null;
        try {
            date = inputFormat.parse(holder.mItem.getDate_of_match() + " " + holder.mItem.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing failed, the exception is only printed and date stays null, so the row shows
        // an empty date instead of stale text from a recycled row.
        String time = "";
        if (date != null) {
            time = outputFormat.format(date);
        }
        System.out.println("time->" + time);
        holder.tv_date_time.setText(time);
        // Null or empty points show as 0; the else branch also overwrites a recycled row's old
        // value.
        if(holder.mItem.getS_totalpoints() != null && !holder.mItem.getS_totalpoints().equalsIgnoreCase("")) {
            holder.tv_totalpoint.setText(holder.mItem.getS_totalpoints());
        }else{
            holder.tv_totalpoint.setText("0");
        }

        // The URL is the API base URL followed directly by the item's image path, with no
        // separator added here.
        Picasso.with(mContext)
                .load(ApiClient.getBaseUrl() + holder.mItem.getTeamAimg())
                .into(holder.iv_team_a);

        Picasso.with(mContext)
                .load(ApiClient.getBaseUrl() + holder.mItem.getTeamBimg())
                .into(holder.iv_team_b);

        // Because holder.mItem is read at click time, this copies the code of whatever item the
        // holder shows when it is clicked.
        holder.iv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The label "Copy" only describes the clip; the copied text is the item's code.
                ClipData clip = ClipData.newPlainText("Copy", holder.mItem.getCode());
                clipboard.setPrimaryClip(clip);
                AppUtils.showToast(mContext,"Coupen code copy successfully",true);
            }
        });
        // Type is read only when a reward exists. The match on "code" ignores case: "code" shows
        // ll_amazon with the voucher text, and any other type shows ll_patym. Both amount views
        // get the same text, so whichever block is visible shows it. With no reward both blocks
        // are hidden, also on a recycled row that showed one.
        if(holder.mItem.getReward()!=null) {
            if (!holder.mItem.getType().equalsIgnoreCase("code")) {
                holder.ll_patym.setVisibility(View.VISIBLE);
                holder.ll_amazon.setVisibility(View.GONE);
            } else {
                holder.ll_patym.setVisibility(View.GONE);
                holder.ll_amazon.setVisibility(View.VISIBLE);
                holder.tv_voc_code.setText(holder.mItem.getCode());
            }
            holder.tv_amount.setText(mContext.getResources().getString(R.string.Rs) + " " + holder.mItem.getAmount());
            holder.tv_amount_paytm.setText(mContext.getResources().getString(R.string.Rs) + " " + holder.mItem.getAmount());
        } else {
            holder.ll_patym.setVisibility(View.GONE);
            holder.ll_amazon.setVisibility(View.GONE);
        }
        // A new dialog is built on every click. With setCancelable(false), the back key and
        // outside taps do not close it, so the close image below is its way out.
        holder.tv_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(mContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_terms_condition);
                // Replaces the default window background with a transparent one, so only the
                // dialog layout's own drawing shows.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                ImageView iv_close = dialog.findViewById(R.id.button_close);
                TextView tv_desc = dialog.findViewById(R.id.tv_desc);
               // Only a null description gets the fixed text; an empty string is still parsed and
               // shows nothing.
               if (holder.mItem.getLongdesc()==null){
                   tv_desc.setText("No condition is required");
               }else{
                   // FROM_HTML_MODE_LEGACY is 0, so the OR passes just the FROM_HTML_MODE_COMPACT
                   // flags, which separate block elements with one newline instead of two.
                   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                       tv_desc.setText(Html.fromHtml(holder.mItem.getLongdesc(), (Html.FROM_HTML_MODE_LEGACY | Html.FROM_HTML_MODE_COMPACT))); // for 24 api and more
                   } else {
                       tv_desc.setText(Html.fromHtml(holder.mItem.getLongdesc()));// or for older api
                   }
               }


                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count equals the list size; an empty list shows no rows.
        return rewardsBeanArrayList.size();
    }

    /**
     * Holds one row's views plus the item last bound to it. As a non-static inner class, each
     * holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set in onBindViewHolder before the listeners are attached; both click handlers read it
         * from here.
         */
        public RewardsMatchBean.RewardsBean mItem;
        @BindView(R.id.tv_date_time)
        TextView tv_date_time;
        @BindView(R.id.tv_totalpoint)
        TextView tv_totalpoint;
        @BindView(R.id.tv_location)
        TextView tv_location;
        @BindView(R.id.iv_team_a)
        ImageView iv_team_a;
        @BindView(R.id.iv_team_b)
        ImageView iv_team_b;
        @BindView(R.id.iv_copy)
        ImageView iv_copy;
        @BindView(R.id.tv_voc_code)
        TextView tv_voc_code;
        @BindView(R.id.tv_vocauth)
        TextView tv_vocauth;
        @BindView(R.id.tv_condition)
        TextView tv_condition;
        @BindView(R.id.ll_patym)
        LinearLayout ll_patym;
        @BindView(R.id.tv_vocauth_paytm)
        TextView tv_vocauth_paytm;
        @BindView(R.id.tv_amount_paytm)
        TextView tv_amount_paytm;
        @BindView(R.id.ll_amazon)
        LinearLayout ll_amazon;
        @BindView(R.id.tv_amount)
        TextView tv_amount;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs in the constructor so every annotated field is set before onBindViewHolder uses
            // it.
            ButterKnife.bind(this, itemView);
        }

    }
}
