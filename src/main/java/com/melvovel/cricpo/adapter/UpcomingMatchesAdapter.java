/*
 * Feeds a RecyclerView that shows a sliding header followed by match rows. Adapter position 0
 * always gets the header type, which inflates a pager fed by the slider list. Every other position
 * becomes a match row whose views are bound through ButterKnife and filled from the match-list
 * entry at that same position. The item count comes from the match list alone. Tapping a row's
 * card reports the view, the adapter position and the match's disable flag to the ClickListener
 * passed in, while the OnEventListener is handed on to the pager adapter.
 */
package com.melvovel.cricpo.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.melvovel.cricpo.R;
import com.melvovel.cricpo.rest.ApiClient;
import com.melvovel.cricpo.appInterface.ClickListener;
import com.melvovel.cricpo.appInterface.OnEventListener;
import com.melvovel.cricpo.appUtils.AppLog;
import com.melvovel.cricpo.appUtils.SessionManager;
import com.melvovel.cricpo.bean.TopRowBean;
import com.melvovel.cricpo.bean.UnpalyedMatchBean;
import com.melvovel.cricpo.viewpagerclasses.AutoScrollViewPager;
import com.melvovel.cricpo.viewpagerclasses.CustomPagerAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class UpcomingMatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    /**
     * Holds the list reference given by the caller, so getItemCount and row binding both read the
     * caller's current contents.
     */
    ArrayList<UnpalyedMatchBean.UnPlayedMatch> upcomingMatchItem;
    ClickListener clickListener;
    OnEventListener onEventListener;
    /**
     * Slider data, passed to each header holder and to a new CustomPagerAdapter on every header
     * bind.
     */
    ArrayList<TopRowBean> sliderList;
    SessionManager sessionManager;
    Activity myactivity;

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public UpcomingMatchesAdapter(Activity activity, Context context, ArrayList<UnpalyedMatchBean.UnPlayedMatch> leads, ArrayList<TopRowBean> sliderList, ClickListener clickListener, OnEventListener onEventListener) {
        sessionManager = new SessionManager(context);
        upcomingMatchItem = leads;
        mContext = context;
        myactivity = activity;
        this.sliderList = sliderList;
        this.clickListener = clickListener;
        this.onEventListener = onEventListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_slider, parent, false);
            return new UpcomingMatchesAdapter.HeaderViewHolder(view, sliderList);
        } else if (viewType == TYPE_ITEM) {

            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_upcoming_matches, parent, false);
            return new UpcomingMatchesAdapter.ItemViewHolder(view);
        }
        // Reached only for a view type other than the two constants, which getItemViewType never
        // returns.
        throw new RuntimeException("No match for " + viewType + ".");
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // With clipping to padding off, 35 pixels of side padding and a page margin of 10 let
            // the edges of neighbouring pages show beside the current one.
            headerViewHolder.mviewpager.setClipToPadding(false);
            headerViewHolder.mviewpager.setPadding(35, 0, 35, 0);
            headerViewHolder.mviewpager.setPageMargin(10);
            // A new pager adapter is set every time the header is bound, so the pager reflects the
            // slider list as it is at that moment.
            headerViewHolder.mviewpager.setAdapter(new CustomPagerAdapter(mContext, sliderList, onEventListener));
            // An empty slider list hides the whole header layout while the header row itself stays
            // in position 0.
            if(sliderList.size()>0)
            {
                headerViewHolder.headlayout.setVisibility(View.VISIBLE);
            }
            else
            {
                headerViewHolder.headlayout.setVisibility(View.GONE);
            }

        } else if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).mItem = upcomingMatchItem.get(position);
            // f1 parses the match date and time joined by a space; f2 formats the result for
            // display, so a time part of 14:30:00 comes out as 02:30 PM after the day, abbreviated
            // month and year.
            DateFormat f1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //HH for hour of the day (0 - 23)
            DateFormat f2 = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
            Date date = null;
            // A parse failure is only printed; date stays null and the label is set to an empty
            // string.
            try {
                date = f1.parse(((ItemViewHolder) holder).mItem.getDate_of_match() + " " + ((ItemViewHolder) holder).mItem.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String dateTime = "";
            if (date != null) {
                dateTime = f2.format(date);
            }
            ((ItemViewHolder) holder).tv_date_time.setText(dateTime);
            ((ItemViewHolder) holder).tv_location.setText(((ItemViewHolder) holder).mItem.getLocation());

            // The win field only decides which text appears: if it is non-empty the team-won name
            // is shown, otherwise a dash.
            if (((ItemViewHolder) holder).mItem.getWin() != null && !((ItemViewHolder) holder).mItem.getWin().equalsIgnoreCase("")) {
                ((ItemViewHolder) holder).tv_winteam.setText(((ItemViewHolder) holder).mItem.getTeam_won());
            } else {
                ((ItemViewHolder) holder).tv_winteam.setText("-");
            }

            // Same pattern: a non-empty mom field shows the mon_name value, otherwise a dash.
            if (((ItemViewHolder) holder).mItem.getMom() != null && !((ItemViewHolder) holder).mItem.getMom().equalsIgnoreCase("")) {
                ((ItemViewHolder) holder).tv_mom.setText(((ItemViewHolder) holder).mItem.getMon_name());
            } else {
                ((ItemViewHolder) holder).tv_mom.setText("-");
            }

            // A null or empty total falls back to a dash.
            if (((ItemViewHolder) holder).mItem.getTotalwicket() != null && !((ItemViewHolder) holder).mItem.getTotalwicket().equalsIgnoreCase("")) {
                ((ItemViewHolder) holder).tv_totalwicket.setText(((ItemViewHolder) holder).mItem.getTotalwicket());
            } else {
                ((ItemViewHolder) holder).tv_totalwicket.setText("-");
            }

            if (((ItemViewHolder) holder).mItem.getTotalscore() != null && !((ItemViewHolder) holder).mItem.getTotalscore().equalsIgnoreCase("")) {
                ((ItemViewHolder) holder).tv_totalrun.setText(((ItemViewHolder) holder).mItem.getTotalscore());
            } else {
                ((ItemViewHolder) holder).tv_totalrun.setText("-");
            }

            // The first question block appears only when its question is non-empty, and a missing
            // answer shows as "Ans. -".
            if (((ItemViewHolder) holder).mItem.getQues() != null && !((ItemViewHolder) holder).mItem.getQues().equalsIgnoreCase("")) {
                ((ItemViewHolder) holder).ll_ques1.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).tv_ques1.setText("Q. " + ((ItemViewHolder) holder).mItem.getQues());

                if (((ItemViewHolder) holder).mItem.getResult1() != null && !((ItemViewHolder) holder).mItem.getResult1().equalsIgnoreCase("")) {
                    ((ItemViewHolder) holder).tv_ques1_ans.setText("Ans. " + ((ItemViewHolder) holder).mItem.getResult1());
                } else {
                    ((ItemViewHolder) holder).tv_ques1_ans.setText("Ans. -");
                }

            } else {
                ((ItemViewHolder) holder).ll_ques1.setVisibility(View.GONE);
            }

            // The image fields are relative paths appended to the server's base URL.
            AppLog.v("img_url", ApiClient.getBaseUrl() + ((ItemViewHolder) holder).mItem.getTeamAimg());
            // Picasso loads each team image into its row view, using the base URL plus the
            // relative path from the match.
            Picasso.with(mContext).load(ApiClient.getBaseUrl() + ((ItemViewHolder) holder).mItem.getTeamAimg()).into(((ItemViewHolder) holder).iv_team_a);
            Picasso.with(mContext).load(ApiClient.getBaseUrl() + ((ItemViewHolder) holder).mItem.getTeamBimg()).into(((ItemViewHolder) holder).iv_team_b);

            // The second question block uses the same rules as the first.
            if (((ItemViewHolder) holder).mItem.getQues2() != null && !((ItemViewHolder) holder).mItem.getQues2().equalsIgnoreCase("")) {
                ((ItemViewHolder) holder).ll_ques2.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).tv_ques2.setText("Q. " + ((ItemViewHolder) holder).mItem.getQues2());


                if (((ItemViewHolder) holder).mItem.getResult2() != null && !((ItemViewHolder) holder).mItem.getResult2().equalsIgnoreCase("")) {
                    ((ItemViewHolder) holder).tv_ques2_ans.setText("Ans. " + ((ItemViewHolder) holder).mItem.getResult2());
                } else {
                    ((ItemViewHolder) holder).tv_ques2_ans.setText("Ans. -");
                }

            } else {
                ((ItemViewHolder) holder).ll_ques2.setVisibility(View.GONE);
            }

            // The shared container and divider show when at least one question is present. For
            // example, an empty question 1 with a set question 2 shows both, with only block 2
            // visible inside.
            if ((((ItemViewHolder) holder).mItem.getQues() != null && !((ItemViewHolder) holder).mItem.getQues().equalsIgnoreCase(""))
                    || ((((ItemViewHolder) holder).mItem.getQues2() != null && !((ItemViewHolder) holder).mItem.getQues2().equalsIgnoreCase("")))) {
                ((ItemViewHolder) holder).ll_both_ques.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).tv_hrline.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) holder).ll_both_ques.setVisibility(View.GONE);
                ((ItemViewHolder) holder).tv_hrline.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // Counts matches only; position 0 is still drawn as the header.
        return upcomingMatchItem.size();
    }


    @Override
    public int getItemViewType(int position) {

        // The header type depends on position alone, not on the slider list. An empty slider list
        // still yields a header, which the bind step then hides.
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }


    /**
     * Holds the auto-scrolling slider and its tab indicator.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public AutoScrollViewPager mviewpager;
        RelativeLayout headlayout;
        ArrayList<TopRowBean> mtopbean;

        TabLayout tabLayout;


        public HeaderViewHolder(final View view, ArrayList<TopRowBean> mtopbean) {
            super(view);
            mviewpager = view.findViewById(R.id.viewpager);
            tabLayout = view.findViewById(R.id.tablayout);
            headlayout = view.findViewById(R.id.headlayout);
            this.mtopbean = mtopbean;
            // Tabs are linked to the pager only when there is more than one slide.
            if (mtopbean.size() > 1) {
                tabLayout.setupWithViewPager(mviewpager, true);
            }
            // Auto-scroll is configured once, when the holder is created, not on each bind.
            mviewpager.startAutoScroll();
            mviewpager.setInterval(3000);
            mviewpager.setCycle(true);
            mviewpager.setStopScrollWhenTouch(true);

        }
    }

    /**
     * Holds one match row. onBindViewHolder sets mItem before the row is shown, and the click
     * handler reads it.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public UnpalyedMatchBean.UnPlayedMatch mItem;
        @BindView(R.id.cv_unplayed)
        CardView cv_unplayed;
        @BindView(R.id.iv_team_a)
        ImageView iv_team_a;
        @BindView(R.id.iv_team_b)
        ImageView iv_team_b;
        @BindView(R.id.tv_date_time)
        TextView tv_date_time;
        @BindView(R.id.tv_winteam)
        TextView tv_winteam;
        @BindView(R.id.tv_mom)
        TextView tv_mom;
        @BindView(R.id.tv_totalrun)
        TextView tv_totalrun;
        @BindView(R.id.tv_totalwicket)
        TextView tv_totalwicket;

        @BindView(R.id.tv_ques1)
        TextView tv_ques1;
        @BindView(R.id.tv_ques1_ans)
        TextView tv_ques1_ans;
        @BindView(R.id.tv_ques2)
        TextView tv_ques2;
        @BindView(R.id.tv_ques2_ans)
        TextView tv_ques2_ans;
        @BindView(R.id.ll_ques1)
        LinearLayout ll_ques1;
        @BindView(R.id.ll_ques2)
        LinearLayout ll_ques2;

        @BindView(R.id.tv_location)
        TextView tv_location;
        @BindView(R.id.ll_both_ques)
        LinearLayout ll_both_ques;
        @BindView(R.id.tv_hrline)
        TextView tv_hrline;
        public final View mView;

        public ItemViewHolder(View view) {
            super(view);
            mView = view;
            // Fills the @BindView fields and attaches the card's click handler.
            ButterKnife.bind(this, view);
        }


        @OnClick({R.id.cv_unplayed})
        public void OnClick(View view) {
            if (view.getId() == R.id.cv_unplayed) {
                // Passes the current adapter position, which counts the header as position 0,
                // together with the match's disable flag.
                clickListener.onClick(view, getAdapterPosition(), mItem.getIsdisable());
            }
        }

    }
}
