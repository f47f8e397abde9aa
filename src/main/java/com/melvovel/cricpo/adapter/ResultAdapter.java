/*
 * Fills a RecyclerView of played matches, one row per entry, with location, date and time, team
 * images, and several stats, each shown in three columns held in the p_, r_ and s_ views, plus two
 * optional question blocks and a total. onCreateViewHolder inflates the row and ButterKnife binds
 * the holder's fields, and onBindViewHolder then writes every view from the entry at that
 * position. Each view is written on every bind, including fallback text, so a recycled row does
 * not keep a previous match's values. Team images are fetched by a URL built from the API base
 * address.
 */
package com.melvovel.cricpo.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.melvovel.cricpo.R;
import com.melvovel.cricpo.rest.ApiClient;
import com.melvovel.cricpo.appUtils.SessionManager;
import com.melvovel.cricpo.bean.PlayedMatchBean;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ViewHolder> {

    Context mContext;
    Activity myactivity;
    /**
     * This is the caller's own list object, read by position, so changes made to it elsewhere show
     * only after the adapter is notified.
     */
    ArrayList<PlayedMatchBean.PlayedMatch> playedMatchesItem;
    SessionManager sessionManager;

    public ResultAdapter(Activity myactivity, Context mContext, ArrayList<PlayedMatchBean.PlayedMatch> playedMatchesItem) {
        sessionManager = new SessionManager(mContext);
        this.playedMatchesItem = playedMatchesItem;
        this.mContext = mContext;
        this.myactivity = myactivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_result, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mItem = playedMatchesItem.get(position);
        // Location is written as given, with no fallback, unlike the stats below.
        holder.tv_location.setText(holder.mItem.getLocation());

        // Each stat follows the same rule: a null or empty value falls back to "-" in the p_ and
        // r_ columns and to "0" in the s_ column. equalsIgnoreCase("") is true only for the empty
        // string, so a value of spaces is shown as it is.
        if (holder.mItem.getP_win_name() != null && !holder.mItem.getP_win_name().equalsIgnoreCase("")) {
            holder.tv_p_winner.setText(holder.mItem.getP_win_name());
        } else {
            holder.tv_p_winner.setText("-");
        }
         if(holder.mItem.getTeam_won_name()!=null&&!holder.mItem.getTeam_won_name().equalsIgnoreCase("")){
            holder.tv_r_winner.setText(holder.mItem.getTeam_won_name());
         }else {
            holder.tv_r_winner.setText("-");
         }
         // The s_ fallback is "0" rather than "-"; for example, a null getS_teamwon() shows 0 in
         // tv_s_winner.
         if(holder.mItem.getS_teamwon()!=null&&!holder.mItem.getS_teamwon().equalsIgnoreCase("")){
            holder.tv_s_winner.setText(holder.mItem.getS_teamwon());
        }else {
            holder.tv_s_winner.setText("0");
        }

        if(holder.mItem.getP_mom()!=null&&!holder.mItem.getP_mom().equalsIgnoreCase("")){
            holder.tv_p_mom.setText(holder.mItem.getP_mom());
        }else {
            holder.tv_p_mom.setText("-");
        }
        if(holder.mItem.getMom()!=null&&!holder.mItem.getMom().equalsIgnoreCase("")){
            holder.tv_r_mom.setText(holder.mItem.getMom());
        }else {
            holder.tv_r_mom.setText("-");
        }
        if(holder.mItem.getS_mom()!=null&&!holder.mItem.getS_mom().equalsIgnoreCase("")){
            holder.tv_s_mom.setText(holder.mItem.getS_mom());
        }else {
            holder.tv_s_mom.setText("0");
        }

        if(holder.mItem.getP_totalwicket()!=null&&!holder.mItem.getP_totalwicket().equalsIgnoreCase("")){
            holder.tv_p_wicket.setText(holder.mItem.getP_totalwicket());
        }else {
            holder.tv_p_wicket.setText("-");
        }
        if(holder.mItem.getTotal_wickets()!=null&&!holder.mItem.getTotal_wickets().equalsIgnoreCase("")){
             holder.tv_r_wicket.setText(holder.mItem.getTotal_wickets());
        }else {
            holder.tv_r_wicket.setText("-");
        }
        if(holder.mItem.getS_twpoint()!=null&&!holder.mItem.getS_twpoint().equalsIgnoreCase("")){
             holder.tv_s_wicket.setText(holder.mItem.getS_twpoint());
        }else {
            holder.tv_s_wicket.setText("0");
        }

        if(holder.mItem.getP_totalscore()!=null&&!holder.mItem.getP_totalscore().equalsIgnoreCase("")){
            holder.tv_p_runs.setText(holder.mItem.getP_totalscore());
        }else {
            holder.tv_p_runs.setText("-");
        }
        if(holder.mItem.getTotal_score()!=null&&!holder.mItem.getTotal_score().equalsIgnoreCase("")){
            holder.tv_r_runs.setText(holder.mItem.getTotal_score());
        }else {
            holder.tv_r_runs.setText("-");
        }
        if(holder.mItem.getS_totalscore()!=null&&!holder.mItem.getS_totalscore().equalsIgnoreCase("")){
       	 holder.tv_s_runs.setText(holder.mItem.getS_totalscore());
        }else{
          holder.tv_s_runs.setText("0");
        }

        if(holder.mItem.getP_ques1ans()!=null&&!holder.mItem.getP_ques1ans().equalsIgnoreCase("")){
       	 holder.tv_p_ques1.setText(holder.mItem.getP_ques1ans());
        }else{
            holder.tv_p_ques1.setText("-");
        }
        // Question 1 pairs getP_ques1ans with getResult, and question 2 pairs getP_ques2ans with
        // getResult2, each with its own s_ value.
        if(holder.mItem.getResult()!=null&&!holder.mItem.getResult().equalsIgnoreCase("")){
            holder.tv_r_ques1.setText(holder.mItem.getResult());
        }else{
            holder.tv_r_ques1.setText("-");
        }
        if(holder.mItem.getS_q1point()!=null&&!holder.mItem.getS_q1point().equalsIgnoreCase("")){
            holder.tv_s_ques1.setText(holder.mItem.getS_q1point());
        }else{
            holder.tv_s_ques1.setText("0");
        }


       if(holder.mItem.getP_ques2ans()!=null&&!holder.mItem.getP_ques2ans().equalsIgnoreCase("")){
       	 holder.tv_p_ques2.setText(holder.mItem.getP_ques2ans());
       }else {
           holder.tv_p_ques2.setText("-");
       }
        if(holder.mItem.getResult2()!=null&&!holder.mItem.getResult2().equalsIgnoreCase("")){
            holder.tv_r_ques2.setText(holder.mItem.getResult2());
        }else {
            holder.tv_r_ques2.setText("-");
        }
        if(holder.mItem.getS_q2point()!=null&&!holder.mItem.getS_q2point().equalsIgnoreCase("")){
            holder.tv_s_ques2.setText(holder.mItem.getS_q2point());
        }else {
            holder.tv_s_ques2.setText("0");
        }

        // The stored date and time are joined with a space and parsed as a 24-hour value, then
        // printed in a 12-hour form with an abbreviated month; for example, a time of 14:30:00
        // comes out as 02:30 PM after the day-month-year part.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat formatter1 = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
        Date date = null;
        String sfinal = "";

        try {
            // A null date or time becomes the text "null" in this string, which then fails to
            // parse.
            date = formatter.parse(holder.mItem.getDate_of_match() + " " + holder.mItem.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // On a parse failure, date stays null and sfinal stays empty, so the row shows a blank
        // date rather than a recycled one.
        if (date != null) {
            sfinal = formatter1.format(date);
        }
        System.out.println("time->" + sfinal);
        holder.tv_date_time.setText(sfinal);

        // The total uses the same "0" fallback as the other s_ values.
        if(holder.mItem.getS_totalpoints()!=null&&!holder.mItem.getS_totalpoints().equalsIgnoreCase("")){
            holder.tv_totalpoint.setText(holder.mItem.getS_totalpoints());
        }else {
            holder.tv_totalpoint.setText("0");
        }
        // A question block is hidden when its question is null or blank, and otherwise shows that
        // question. VISIBLE must be set explicitly too, or a recycled row could keep a GONE block.
        if(holder.mItem.getQues()==null){
            holder.ll_ques1.setVisibility(View.GONE);
        }else if(holder.mItem.getQues().equalsIgnoreCase("")){
            holder.ll_ques1.setVisibility(View.GONE);
        }else {
            holder.ll_ques1.setVisibility(View.VISIBLE);
            holder.tv_ques1.setText(holder.mItem.getQues());
        }

        // Question 2's block follows the same null-or-empty rule as question 1 but is checked
        // separately, so a row can show either block, both or none.
        if(holder.mItem.getQues2()==null){
            holder.ll_ques2.setVisibility(View.GONE);
        }else if(holder.mItem.getQues2().equalsIgnoreCase("")){
            holder.ll_ques2.setVisibility(View.GONE);
        }else {
            holder.ll_ques2.setVisibility(View.VISIBLE);
            holder.tv_ques2.setText(holder.mItem.getQues2());
        }
        // The image path from the entry is appended to ApiClient.getBaseUrl(), so it must be
        // relative to that base. Picasso loads it off the UI thread and replaces any earlier
        // request on the same ImageView, so a recycled row does not receive a late image from
        // another match.
        Picasso.with(mContext)
                .load(ApiClient.getBaseUrl() + holder.mItem.getTeamAimg())
                .into(holder.iv_team_a);
        Picasso.with(mContext)
                .load(ApiClient.getBaseUrl() + holder.mItem.getTeamBimg())
                .into(holder.iv_team_b);

    }

    @Override
    public int getItemCount() {
        // The count is the list size, so an empty list gives an empty view and no bind calls.
        return playedMatchesItem.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set on each bind to the entry this row currently shows.
         */
        public PlayedMatchBean.PlayedMatch mItem;
        @BindView(R.id.tv_date_time)
        TextView tv_date_time;
        @BindView(R.id.tv_r_winner)
        TextView tv_r_winner;
        @BindView(R.id.tv_p_winner)
        TextView tv_p_winner;
        @BindView(R.id.tv_s_winner)
        TextView tv_s_winner;
        @BindView(R.id.tv_r_mom)
        TextView tv_r_mom;
        @BindView(R.id.tv_p_mom)
        TextView tv_p_mom;
        @BindView(R.id.tv_s_mom)
        TextView tv_s_mom;
        @BindView(R.id.tv_r_wicket)
        TextView tv_r_wicket;
        @BindView(R.id.tv_p_wicket)
        TextView tv_p_wicket;
        @BindView(R.id.tv_s_wicket)
        TextView tv_s_wicket;
        @BindView(R.id.tv_r_runs)
        TextView tv_r_runs;
        @BindView(R.id.tv_p_runs)
        TextView tv_p_runs;
        @BindView(R.id.tv_s_runs)
        TextView tv_s_runs;
        @BindView(R.id.tv_ques1)
        TextView tv_ques1;
        @BindView(R.id.tv_r_ques1)
        TextView tv_r_ques1;
        @BindView(R.id.tv_p_ques1)
        TextView tv_p_ques1;
        @BindView(R.id.tv_s_ques1)
        TextView tv_s_ques1;
        @BindView(R.id.ll_ques1)
        LinearLayout ll_ques1;
        @BindView(R.id.tv_ques2)
        TextView tv_ques2;
        @BindView(R.id.tv_r_ques2)
        TextView tv_r_ques2;
        @BindView(R.id.tv_p_ques2)
        TextView tv_p_ques2;
        @BindView(R.id.tv_s_ques2)
        TextView tv_s_ques2;
        @BindView(R.id.ll_ques2)
        LinearLayout ll_ques2;
        @BindView(R.id.tv_totalpoint)
        TextView tv_totalpoint;
        @BindView(R.id.tv_location)
        TextView tv_location;
        @BindView(R.id.iv_team_a)
        ImageView iv_team_a;
        @BindView(R.id.iv_team_b)
        ImageView iv_team_b;

        public ViewHolder(View view) {
            super(view);
            // bind looks up the binding class for this holder and runs it, which fills every field
            // before onBindViewHolder uses them; the returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
