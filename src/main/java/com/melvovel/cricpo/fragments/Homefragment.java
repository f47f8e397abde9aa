/*
 * Shows the home screen: a paged list of unplayed matches with slider rows, the user's prediction
 * score and rank, and entry points to edit a match prediction. onCreateView binds the views and
 * builds the adapter over two lists the fragment owns. It then asks for the first page and the
 * score. Scrolling near the end asks for the next page, and swipe-to-refresh starts again from
 * page 0. Each response arrives on the main thread and updates the shared lists. Index 0 of
 * upcomingMatchList always holds an empty placeholder entry. The page offset and the two loading
 * flags make sure only one scroll-triggered request runs at a time.
 */
package com.melvovel.cricpo.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvovel.cricpo.R;
import com.melvovel.cricpo.activities.EditPredictionActivity;
import com.melvovel.cricpo.activities.LeaderBoardActivity;
import com.melvovel.cricpo.adapter.UpcomingMatchesAdapter;
import com.melvovel.cricpo.appInterface.ClickListener;
import com.melvovel.cricpo.appInterface.OnEventListener;
import com.melvovel.cricpo.appUtils.AppLog;
import com.melvovel.cricpo.appUtils.AppUtils;
import com.melvovel.cricpo.appUtils.SessionManager;
import com.melvovel.cricpo.bean.PridictionScoreBean;
import com.melvovel.cricpo.bean.TopRowBean;
import com.melvovel.cricpo.bean.UnpalyedMatchBean;
import com.melvovel.cricpo.bean.UpdatePridictionBean;
import com.melvovel.cricpo.rest.ApiClient;
import com.melvovel.cricpo.rest.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * The adapter calls back through ClickListener when an item is tapped and through OnEventListener
 * with a match id; both paths open the edit screen with request code 201.
 */
public class Homefragment extends Fragment implements ClickListener, OnEventListener {

    @BindView(R.id.rv_matches)
     RecyclerView rv_matches;
    @BindView(R.id.swiperefreshLayout_matches)
     SwipeRefreshLayout swiperefreshLayout_matches;
    @BindView(R.id.user_name)
     TextView user_name;
    @BindView(R.id.rootview)
     RelativeLayout rootview;

    @BindView(R.id.tv_topscore)
     TextView tv_topscore;
    @BindView(R.id.tv_yourscore)
     TextView tv_yourscore;
    @BindView(R.id.tv_yourrank)
     TextView tv_yourrank;
    @BindView(R.id.tv_nodatafound)
     TextView tv_nodatafound;

    @BindView(R.id.tv_currentdate)
     TextView tv_currentdate;
    /**
     * Scroll position checks read counts from this manager, so the scroll listener needs it to be
     * the one set on rv_matches.
     */
    LinearLayoutManager mrecyclermanger;
    UpcomingMatchesAdapter upcomingMatchesAdapter;
    boolean isdataset = false;
    /**
     * This is the same list object the adapter holds, so it is changed in place and never
     * reassigned. Real matches start at index 1 because setdata puts a placeholder at index 0.
     */
    ArrayList<UnpalyedMatchBean.UnPlayedMatch> upcomingMatchList;

    private ApiService apiService;
    private static final String TAG = "HomeFragment";


    SessionManager sessionManager;


    /**
     * Both flags are cleared when a scroll load starts and set again in either response callback.
     * That lets at most one next-page request run from scrolling.
     */
    private boolean loading = true;
    /**
     * Filled from the layout manager on each downward scroll and compared to decide whether the
     * list end is near.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    boolean isAllowToCallAPi = true;
    /**
     * Offset sent as the page number: the number of matches held, placeholder excluded, so after
     * a first load of 10 matches it becomes 10. 0 means the next load replaces the list.
     */
    int page = 0;
    /**
     * Set to false when a refresh starts and back to true once a match-list response or error
     * arrives.
     */
    boolean isSwiped = false;
    /**
     * Holds both request subscriptions. It is cleared on refresh and disposed in onDestroy.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Slider rows shown by the adapter. They are replaced wholesale by each successful match-list
     * response, not appended.
     */
    ArrayList<TopRowBean> topRowBeanArrayList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, root);

        // The lists must exist before the adapter is built, because the adapter keeps these
        // references and later changes reach it only through notifyDataSetChanged.
        upcomingMatchList = new ArrayList<>();
        topRowBeanArrayList=new ArrayList<>();
        swiperefreshLayout_matches.setColorSchemeColors(
                getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.colorAccent));
        swiperefreshLayout_matches.setRefreshing(false);
        isSwiped = true;

        // The list is empty here, so page is 0 and the first load replaces the list instead of
        // appending.
        page = upcomingMatchList.size();
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        sessionManager = new SessionManager(getActivity());
        user_name.setText(sessionManager.getUSERNAME());

        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        Date systemDate = c.getTime();
        // Uses the default locale: two-digit day, abbreviated month name and four-digit year,
        // joined by hyphens.
        SimpleDateFormat spf = new SimpleDateFormat("dd-MMM-yyyy");
        String currentDate = spf.format(systemDate);
        tv_currentdate.setText(currentDate);

        mrecyclermanger = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_matches.setLayoutManager(mrecyclermanger);
        rv_matches.setHasFixedSize(true);
        rv_matches.setItemAnimator(new DefaultItemAnimator());

        // The fragment is passed as the click listener, and its onEvent method as the event
        // callback.
        upcomingMatchesAdapter = new UpcomingMatchesAdapter(getActivity(),getActivity(),
                upcomingMatchList,topRowBeanArrayList, this,this::onEvent);
        rv_matches.setAdapter(upcomingMatchesAdapter);

        // When offline, neither request is made and the list stays empty until a refresh succeeds.
        if (AppUtils.isInternetAvailable(getActivity())) {
            UnplayedMatchApi(page);
            callPridectionScoreApi();
        } else {
            AppUtils.showToast(getActivity(), getResources().getString(R.string.pleaseCheckIntenetconection), true);
        }


        rv_matches.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger a load; upward or horizontal movement is
                // ignored.
                if (dy > 0) {
                    visibleItemCount = mrecyclermanger.getChildCount();
                    totalItemCount = mrecyclermanger.getItemCount();
                    pastVisiblesItems = mrecyclermanger.findFirstVisibleItemPosition();
                    if (loading) {
                        // The load starts when the last visible item is within three of the end.
                        // For example, 5 visible items from position 12 with 20 items in total
                        // gives 17 >= 17, so it loads.
                        if ((visibleItemCount + pastVisiblesItems) >= (totalItemCount - 3)) {
                            AppLog.v("last item", "Last Item Wow !");
                            // Both gates are closed before the request, so further scroll events
                            // during the call do not start duplicate requests.
                            if (isAllowToCallAPi) {
                                loading = false;
                                isAllowToCallAPi=false;
                                UnplayedMatchApi(page);
                                AppLog.v("call","api calling");
                            }
                        }
                    }
                }
            }
        });

        swiperefreshLayout_matches.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh items
                if (AppUtils.isInternetAvailable(getActivity())) {
                    // Resetting page to 0 makes setdata clear the list and re-add the placeholder,
                    // instead of appending. A page request still pending is dropped, or its
                    // answer would be taken for the first page.
                    isSwiped = false;
                    page = 0;
                    disposable.clear();
                    UnplayedMatchApi(page);
                    callPridectionScoreApi();
                    // This also blocks scroll-triggered loads while the refresh request is still
                    // pending.
                    isAllowToCallAPi=false;
                } else {
                    swiperefreshLayout_matches.setRefreshing(false);
                    AppUtils.showToast(getActivity(), getResources().getString(R.string.pleaseCheckIntenetconection), true);
                }

            }
        });


        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!getUserVisibleHint()) {
            return;
        }
    }


    /**
     * Sends a plain-text ACTION_SEND intent with fixed promotional text. It is started directly,
     * so the system picks or asks for the receiving app.
     */
    public void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Download Cricpo App For IPL Matches Prediction. Win And Earn Paytm Cashback And Amazon Gift Vouchers. \n https://play.google.com/store/apps/details?id=com.melvovel.cricpo");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }


    /**
     * The request sends pagenumber as the offset. The spinner depends on the page field, so it
     * shows only for a first-page or refresh load.
     */
    private void UnplayedMatchApi(int pagenumber) {
        if (page == 0)
            swiperefreshLayout_matches.setRefreshing(true);
        disposable.add(apiService.getunplayedmatches("2", pagenumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<UnpalyedMatchBean>() {

                    @Override
                    public void onSuccess(UnpalyedMatchBean mUnpalyedMatchBean) {
                        // The flags are reset before the status is checked, so loading can resume
                        // whether the page was accepted or rejected.
                        swiperefreshLayout_matches.setRefreshing(false);
                        isAllowToCallAPi=true;
                        isSwiped = true;
                        loading = true;
                        AppLog.v("unplayed_responce", mUnpalyedMatchBean.toString());
                        // Only status 200 reaches setdata. An exception while applying the data is
                        // caught and shown as a toast, so one bad response does not crash the
                        // fragment.
                        if (mUnpalyedMatchBean.getStatus() == 200) {
                            try {
                            setdata(mUnpalyedMatchBean.getData(),mUnpalyedMatchBean.getSlider());
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (isAdded())
                                    AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.exception), true);
                            }
                        } else {

                            // For a non-200 status on the first page, the list is replaced by the
                            // no-data message. On a later page the current rows stay and a toast
                            // is shown.
                            if (pagenumber == 0) {
                                if (isAdded())
                                    tv_nodatafound.setVisibility(View.VISIBLE);
                                rv_matches.setVisibility(View.GONE);
                            } else {
                                if (isAdded())
                                    AppUtils.showToast(getActivity(), "No More Data", true);
                            }
                            // page is recomputed from what the list actually holds, so the next
                            // request repeats the same offset. The max keeps it at 0 when the list
                            // is still empty.
                            page = Math.max(upcomingMatchList.size() - 1, 0);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        swiperefreshLayout_matches.setRefreshing(false);
                        isAllowToCallAPi = true;
                        isSwiped = true;
                        loading = true;
                        // On failure, the offset falls back to the number of matches held, so a
                        // later scroll retries the same page.
                        page = Math.max(upcomingMatchList.size() - 1, 0);
                        AppLog.e(TAG, "onError: " + e.getMessage());
                        // The snackbar is shown only while the fragment is still attached to its
                        // activity.
                        if (isAdded())
                            AppUtils.showError(e, rootview);
                    }
                }));
    }


    /**
     * When page is 0, the list is rebuilt: it is cleared and a new empty placeholder is put at
     * index 0 before the matches. The no-data view appears only when that first page is empty. An
     * empty later page leaves the list visible and unchanged.
     */
    private void setdata(List<UnpalyedMatchBean.UnPlayedMatch> data, List<TopRowBean> slider) {
        if (page == 0) {
            upcomingMatchList.clear();
            upcomingMatchList.add(new UnpalyedMatchBean.UnPlayedMatch());
        }
        if (page == 0 && data.size() == 0) {
            tv_nodatafound.setVisibility(View.VISIBLE);
            rv_matches.setVisibility(View.GONE);
        } else {
            tv_nodatafound.setVisibility(View.GONE);
            rv_matches.setVisibility(View.VISIBLE);
        }
        if (data.size() > 0)
            upcomingMatchList.addAll(data);

        // The slider always mirrors the latest response: it is replaced when rows come back and
        // emptied when none do.
        if (slider.size() > 0) {
            topRowBeanArrayList.clear();
            topRowBeanArrayList.addAll(slider);
        }else{
            topRowBeanArrayList.clear();
        }
        upcomingMatchesAdapter.notifyDataSetChanged();
        // Example: after the first page of 10 matches, size 11 less the placeholder gives 10.
        page = Math.max(upcomingMatchList.size() - 1, 0);

    }

    /**
     * The score card and the leaderboard icon both open LeaderBoardActivity. Logout is handed to
     * SessionManager.
     */
    @OnClick({R.id.score_cardView,R.id.img_logout,R.id.iv_leaderboard,R.id.iv_share})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.score_cardView:
                startActivity(new Intent(getActivity(), LeaderBoardActivity.class));
                break;
            case R.id.img_logout:
                sessionManager.logoutUser(getActivity());
                break;
            case R.id.iv_leaderboard:
                startActivity(new Intent(getActivity(), LeaderBoardActivity.class));
                break;
            case R.id.iv_share:
                shareApp();
                break;
        }
    }

    /**
     * Disposing drops any pending responses, so their callbacks never touch views after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposable.dispose();
    }

    /**
     * Loads the top score, the user's total points and the user's rank into the header. Status 400
     * triggers the logout alert, and any other non-200 status shows the server's message in a
     * snackbar.
     */
    private void callPridectionScoreApi() {


        disposable.add(apiService.prediction_points("2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<PridictionScoreBean>() {

                    @Override
                    public void onSuccess(PridictionScoreBean mPridictionScoreBean) {

                        AppLog.v("pridiction_responce", mPridictionScoreBean.toString());
                        if (mPridictionScoreBean.getStatus() == 200) {
                            try {

                                // A missing top score is displayed as "0" rather than left blank.
                                if (mPridictionScoreBean.getData().getTop_score() == null)
                                    tv_topscore.setText("0");
                                else
                                    tv_topscore.setText(mPridictionScoreBean.getData().getTop_score());

                                tv_yourscore.setText(mPridictionScoreBean.getData().getTotalpoints());
                                if (mPridictionScoreBean.getData().getUserrank() != null && !mPridictionScoreBean.getData().getUserrank().equalsIgnoreCase("")) {
                                    // Ranks 1, 2 and 3 get st, nd and rd; any other value gets the
                                    // suffix of its last digits, for example 11th, 12th or 21st.
                                    // A null or empty rank is shown as "0".
                                    if (mPridictionScoreBean.getData().getUserrank().equalsIgnoreCase("1"))
                                        tv_yourrank.setText(mPridictionScoreBean.getData().getUserrank() + "st");
                                    else if (mPridictionScoreBean.getData().getUserrank().equalsIgnoreCase("2"))
                                        tv_yourrank.setText(mPridictionScoreBean.getData().getUserrank() + "nd");
                                    else if (mPridictionScoreBean.getData().getUserrank().equalsIgnoreCase("3"))
                                        tv_yourrank.setText(mPridictionScoreBean.getData().getUserrank() + "rd");
                                    else
                                        tv_yourrank.setText(mPridictionScoreBean.getData().getUserrank() + AppUtils.rankSuffix(mPridictionScoreBean.getData().getUserrank()));
                                } else {
                                    tv_yourrank.setText("0");
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                if (isAdded())
                                    AppUtils.showSnackBar(rootview, false, getActivity(), getActivity().getResources().getString(R.string.exception));

                            }

                        } else if (mPridictionScoreBean.getStatus() == 400) {
                            AppUtils.showlogoutalert(getActivity());
                        } else {
                            if (isAdded())
                                AppUtils.showSnackBar(rootview, false, getActivity(), mPridictionScoreBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(TAG, "onError: " + e.getMessage());
                        AppUtils.showError(e, rootview);
                    }
                }));
    }

    /**
     * Only a null type opens the edit screen. position indexes upcomingMatchList directly, so the
     * placeholder sits at 0 and match rows start at 1.
     */
    @Override
    public void onClick(View view, int position, String type) {
        if(type==null){
            Intent intent = new Intent(getActivity(), EditPredictionActivity.class);
            intent.putExtra("data",upcomingMatchList.get(position));
            intent.putExtra("position",position);
            startActivityForResult(intent,201);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the edit screen, with request code 201 and result code 202 and a true
        // "status" extra, changes the list.
        if (requestCode == 201 && resultCode == 202) {
            boolean isUpdated = data.getBooleanExtra("status", false);
            if (isUpdated) {

                // -1 is the fallback when the edit screen sends no position.
                int position = data.getIntExtra("position", -1);

                // The eight prediction fields of the returned object are copied onto the existing
                // entry, so the rest of that match row is kept. The adapter is then refreshed.
                UpdatePridictionBean.UpdatePridiction modal = (UpdatePridictionBean.UpdatePridiction) data.getExtras().getSerializable("objectdata");
                AppLog.v("databy",modal.getTotalscore()+"->"+modal.getTeam_won());
                upcomingMatchList.get(position).setWin(modal.getWin());
                upcomingMatchList.get(position).setTeam_won(modal.getTeam_won());
                upcomingMatchList.get(position).setMom(modal.getMom());
                upcomingMatchList.get(position).setTotalscore(modal.getTotalscore());
                upcomingMatchList.get(position).setTotalwicket(modal.getTotalwicket());
                upcomingMatchList.get(position).setResult1(modal.getResult1());
                upcomingMatchList.get(position).setResult2(modal.getResult2());
                upcomingMatchList.get(position).setMon_name(modal.getMon_name());

                upcomingMatchesAdapter.notifyDataSetChanged();

            }

        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Make sure that we are currently visible
        if (isVisibleToUser && isResumed()) {
            // Runs only when the fragment becomes visible while already resumed; it only writes a
            // log entry.
            AppLog.v("setuservisiblehint","yaha");
        }
    }

    /**
     * The search starts at index 1 to skip the placeholder and compares ids ignoring case. Only
     * the first entry that matches opens the edit screen; if none matches, nothing happens.
     */
    @Override
    public void onEvent(String matchId) {
        // A list holding only the placeholder, or nothing at all, has no match to search.
        if (upcomingMatchList.size() > 1) {
            for (int i = 1; i < upcomingMatchList.size(); i++) {
                if (upcomingMatchList.get(i).getMatchid().equalsIgnoreCase(matchId)) {
                    moveToEditScreen(upcomingMatchList.get(i), i);
                    return;
                }
            }
        }
    }
    /**
     * Uses the same extras and request code 201 as onClick, so onActivityResult updates the row in
     * either case.
     */
    private void moveToEditScreen(UnpalyedMatchBean.UnPlayedMatch data, int position) {
        Intent intent = new Intent(getActivity(), EditPredictionActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("position", position);
        startActivityForResult(intent, 201);
    }
}
