/*
 * Shows a ranked leaderboard in a RecyclerView: each row inflates one layout, ButterKnife fills
 * the holder's view fields, and binding writes the entry's name, an ordinal rank and its score.
 * Rank and trophy come only from the list position, so the list must already be in rank order. The
 * first three positions get fixed suffixes and their own trophy images, and every later position
 * shares one image.
 */
package com.melvovel.cricpo.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvovel.cricpo.R;
import com.melvovel.cricpo.appUtils.AppUtils;
import com.melvovel.cricpo.appUtils.SessionManager;
import com.melvovel.cricpo.bean.LeaderBordBean;

import java.util.ArrayList;

public class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.ViewHolder> {

    Context mContext;
    Activity myactivity;
    ArrayList<LeaderBordBean.LeaderBord> leaderBordItem;
    SessionManager sessionManager;

    public LeaderBoardAdapter(Activity myactivity, Context mContext, ArrayList<LeaderBordBean.LeaderBord> leaderBordItem) {
        sessionManager = new SessionManager(mContext);
        this.leaderBordItem = leaderBordItem;
        this.mContext = mContext;
        this.myactivity = myactivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_leaderboard, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mItem = leaderBordItem.get(position);

        holder.tv_name.setText(holder.mItem.getName());

        // The rank is computed as position + 1 before the suffix is appended, because the int
        // addition runs before string concatenation: position 0 gives 1 + "st" = "1st".
        if (position == 0) {
            holder.tv_rank.setText(position + 1 + "st");
            holder.trophy.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.first));
        } else if (position == 1) {
            holder.tv_rank.setText(position + 1 + "nd");
            holder.trophy.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.second));
        } else if (position == 2) {
            holder.tv_rank.setText(position + 1 + "rd");
            holder.trophy.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.third));
        } else {
            // Positions from 3 on take their suffix from AppUtils.rankSuffix applied to the rank
            // text; for example, position 3 passes "4".
            holder.tv_rank.setText(position + 1 + AppUtils.rankSuffix(String.valueOf(position + 1)));
            holder.trophy.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.forth));
        }

        holder.tv_score.setText(holder.mItem.getScore());

    }

    @Override
    public int getItemCount() {
        return leaderBordItem.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public LeaderBordBean.LeaderBord mItem;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_score)
        TextView tv_score;
        @BindView(R.id.tv_rank)
        TextView tv_rank;
        @BindView(R.id.trophy)
        ImageView trophy;
        public ViewHolder(View view) {
            super(view);
            // The Unbinder returned here is not kept, so these view fields stay set for the
            // holder's lifetime.
            ButterKnife.bind(this, view);
        }
    }
}
