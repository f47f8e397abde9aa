/*
 * Shows a paged list of rewards in a pull-to-refresh RecyclerView under a banner ad, fetching
 * pages from the API service as the user scrolls. The field page holds the offset for the next
 * request. It is set to 0 for a first-page load, which comes from the visibility hint or a swipe,
 * and to the list size after each answer. The scroll listener, the refresh listener and the
 * visibility hint all go through callRewardsApi. Its observer sets the loading and
 * isAllowToCallAPi flags again and passes data to setdata, which replaces the list on a first page
 * and appends to it otherwise. Requests are held in one CompositeDisposable that onDestroy
 * disposes, and the ad view follows onPause, onResume and onDestroy.
 */
package com.melvovel.cricpo.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.melvovel.cricpo.R;
import com.melvovel.cricpo.adapter.RewardsAdapter;
import com.melvovel.cricpo.appUtils.AppLog;
import com.melvovel.cricpo.appUtils.AppUtils;
import com.melvovel.cricpo.appUtils.SessionManager;
import com.melvovel.cricpo.bean.RewardsMatchBean;
import com.melvovel.cricpo.rest.ApiClient;
import com.melvovel.cricpo.rest.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RewardsFragment extends Fragment {
    private static final String TAG = "Rewardsfragment";
    /**
     * Scratch values for the scroll listener, read fresh from the layout manager on each downward
     * scroll.
     */
    int totalItemCount, pastVisiblesItems, visibleItemCount;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.adMobView)
    View adMobView;
    /**
     * Vertical layout manager; the scroll listener reads child count, item count and first visible
     * position from it.
     */
    LinearLayoutManager mrecyclermanger;
    @BindView(R.id.rl_rewards)
    RelativeLayout rl_rewards;
    @BindView(R.id.tv_nodatafound)
    TextView tv_nodatafound;
    private ApiService apiService;
    RewardsAdapter rewardsAdapter;
    SessionManager sessionManager;
    /**
     * The list handed to the adapter; setdata clears it and appends to it in place, then notifies
     * the adapter.
     */
    ArrayList<RewardsMatchBean.RewardsBean> rewardsBeanArrayList;
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Set once setdata has run; onResume checks it to tell whether the visible page still needs
     * its first load.
     */
    boolean isdataset = false;
    @BindView(R.id.swiperefreshLayout_rewards)
    SwipeRefreshLayout swiperefreshLayout_rewards;
    @BindView(R.id.recyclerview_rewards)
    RecyclerView recyclerview_rewards;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rootview)
    RelativeLayout rootview;
    /**
     * loading and isAllowToCallAPi together gate the scroll listener. Both are cleared when a
     * scroll-triggered request starts, and both callbacks set them again, so scrolling starts at
     * most one request at a time.
     */
    private boolean loading = true;
    boolean isAllowToCallAPi = true;
    /**
     * Item offset sent to the API: the number of items already held, so 0 asks for the first page.
     * For example, after 20 items have loaded, the next scroll request sends 20.
     */
    int page = 0;
    boolean isSwiped = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rewards, container, false);
        ButterKnife.bind(this, view);
        // Service whose getRewards call callRewardsApi subscribes to.
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        sessionManager = new SessionManager(getActivity());
        rewardsBeanArrayList = new ArrayList<>();
        // Spinner colours alternate between primary and accent.
        swiperefreshLayout_rewards.setColorSchemeColors(getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.colorAccent));
        swiperefreshLayout_rewards.setRefreshing(false);
        isSwiped = true;
        // The list was just created empty, so the first offset is 0.
        page = rewardsBeanArrayList.size();
        sessionManager = new SessionManager(getActivity());
        mrecyclermanger = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        recyclerview_rewards.setLayoutManager(mrecyclermanger);
        recyclerview_rewards.setHasFixedSize(true);
        recyclerview_rewards.setItemAnimator(new DefaultItemAnimator());

        rewardsAdapter = new RewardsAdapter(getActivity(), getActivity(), rewardsBeanArrayList);
        recyclerview_rewards.setAdapter(rewardsAdapter);


        //on Scroll Listner
        recyclerview_rewards.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a downward scroll can bring the end of the list closer, so other scrolls
                // are ignored.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mrecyclermanger.getChildCount();
                    totalItemCount = mrecyclermanger.getItemCount();
                    pastVisiblesItems = mrecyclermanger.findFirstVisibleItemPosition();

                    if (loading) {
                        // Fires three items before the end. With 10 items, first visible position
                        // 4 and 3 children on screen, 3 + 4 = 7 >= 10 - 3 = 7, so the next page is
                        // requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount - 3) {
                            AppLog.v("last item", "Last Item Wow !");
                            //Do pagination.. i.e. fetch new data
                            if (isAllowToCallAPi) {
                                // Cleared before the call, so scroll events that arrive while the
                                // request is pending do not start a second one.
                                loading = false;
                                isAllowToCallAPi = false;
                                // page equals the current list size here, so this asks for the
                                // items after those already shown.
                                callRewardsApi(page);
                                AppLog.v("call", "api calling");
                            }
                        }
                    }
                }
            }
        });

        swiperefreshLayout_rewards.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a connection, the spinner that the swipe started is stopped and a toast
                // is shown instead.
                if (AppUtils.isInternetAvailable(getActivity())) {
                    isSwiped = false;
                    // Offset 0 makes callRewardsApi drop pending requests and makes setdata
                    // replace the list instead of appending.
                    page = 0;
                    callRewardsApi(page);
                    // Set after the call, this blocks scroll paging until a callback sets it true
                    // again.
                    isAllowToCallAPi = false;
                } else {
                    swiperefreshLayout_rewards.setRefreshing(false);
                    Toast.makeText(getActivity(), getResources().getString(R.string.pleaseCheckIntenetconection), Toast.LENGTH_SHORT).show();
                }
            }
        });


        // The banner is added to adMobView cast to RelativeLayout, so the layout must declare
        // adMobView as a RelativeLayout. It is kept in the adView field, which the pause, resume
        // and destroy calls below act on.
        adView = new AdView(getActivity());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getActivity().getResources().getString(R.string.banner_score_home));
        ((RelativeLayout) adMobView).addView(adView);
        // The request registers one device as a test device.
        AdRequest adRequestbanner =
                new AdRequest.Builder()
                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .build();

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
        adView.loadAd(adRequestbanner);
        return view;
    }

    /**
     * Fetches one page at the given offset on an io thread and delivers the answer on the main
     * thread; the subscription is added to disposable so onDestroy can cancel it. Both callbacks
     * stop the spinner, enable scroll paging again and leave page equal to the list size.
     */
    private void callRewardsApi(int pagenumber) {
        // The spinner is shown only for a first-page load. It reads the field, which equals the
        // argument at every call here. A first-page load drops a page request still pending, or
        // its answer would be taken for the first page.
        if (page == 0) {
            swiperefreshLayout_rewards.setRefreshing(true);
            disposable.clear();
        }
        disposable.add(apiService.getRewards("2", pagenumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RewardsMatchBean>() {
                    @Override
                    public void onSuccess(RewardsMatchBean bean) {
                        // These run before the status check, so an answer without data does not
                        // leave scroll paging blocked.
                        swiperefreshLayout_rewards.setRefreshing(false);
                        isAllowToCallAPi = true;
                        isSwiped = true;
                        loading = true;
                        AppLog.v("scrore_responce", bean.toString());
                        // Only status 200 counts as data. Any other status means "no more data" on
                        // a later page and shows the no-data text on the first page.
                        if (bean.getStatus() == 200) {
                            //Success
                            try {
                                // A failure inside setdata, such as a null data list, is caught
                                // below and shown as a generic snackbar rather than escaping the
                                // callback.
                                setdata(bean.getData());
                            } catch (Exception e) {
                                e.printStackTrace();
                                // getActivity() is only used while the fragment is attached; the
                                // answer can arrive after it has been detached.
                                if (isAdded()) {
                                    AppUtils.showSnackBar(rootview, false, getActivity(), getActivity().getResources().getString(R.string.exception));
                                }
                            }
                        } else {
                            // pagenumber is the offset this request was made with, captured by the
                            // observer, not the current field.
                            if (pagenumber != 0) {
                                if (isAdded()) {
                                    AppUtils.showToast(getActivity(), "No More Data", true);
                                }
                            } else {
                                if (isAdded()) {
                                    tv_nodatafound.setVisibility(View.VISIBLE);
                                }
                                recyclerview_rewards.setVisibility(View.GONE);
                            }

                            // The next scroll request starts after the items still held.
                            page = rewardsBeanArrayList.size();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        swiperefreshLayout_rewards.setRefreshing(false);
                        isAllowToCallAPi = true;
                        isSwiped = true;
                        loading = true;
                        // After a failure, the next scroll retries from the number of items
                        // already shown.
                        page = rewardsBeanArrayList.size();
                        AppLog.e(TAG, "onError: " + e.getMessage());
                        if (isAdded()) {
                            AppUtils.showError(e, rootview);
                        }
                    }
                }));

    }


    /**
     * Merges one successful page into the list. A first page with 5 items clears the list, shows
     * it, adds 5 and sets page to 5. A later empty page clears nothing, keeps the list visible,
     * adds nothing and leaves page at 5.
     */
    private void setdata(List<RewardsMatchBean.RewardsBean> data) {

        // Reads the field page, which onSuccess has not yet updated for this answer.
        if (page == 0) {
            rewardsBeanArrayList.clear();
        }

        // An empty first page shows the no-data text. An empty later page leaves the current list
        // on screen.
        if (page == 0 && data.size() == 0) {
            tv_nodatafound.setVisibility(View.VISIBLE);
            recyclerview_rewards.setVisibility(View.GONE);
        } else {
            tv_nodatafound.setVisibility(View.GONE);
            recyclerview_rewards.setVisibility(View.VISIBLE);
        }

        if (data.size() > 0) {
            rewardsBeanArrayList.addAll(data);
            // The whole list is redrawn, not only the appended range.
            rewardsAdapter.notifyDataSetChanged();
        }

        page = rewardsBeanArrayList.size();
        isdataset = true;
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // A page that is not visible does nothing more on resume.
        if (!getUserVisibleHint()) {
            return;
        } else {
            AppLog.v("onResume", "yaha1");
            // A page shown before it was resumed, as a pager's first page is, had its hint too
            // early to load; it loads now.
            if (!isdataset) {
                setUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        disposable.dispose();
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // No request is made in onCreateView. Loading starts here, from offset 0, each time the
        // page becomes visible while resumed (onResume loads a page that was shown before).
        if (isVisibleToUser && isResumed()) {
            AppLog.v("setuservisiblehint", "yaha");

            // The connection is checked first; without one, only a toast is shown and page keeps
            // its value.
            if (AppUtils.isInternetAvailable(getActivity())) {
                // Offset 0 makes this load replace the list instead of appending to it.
                page = 0;
                callRewardsApi(page);
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.pleaseCheckIntenetconection), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
