/*
 * Lists played matches in a RecyclerView with offset-based paging, swipe-to-refresh and a banner
 * ad. The first page loads once the fragment is both visible and resumed, from either
 * setUserVisibleHint or onResume. Scrolling near the end asks for the next slice, and refresh
 * starts again at page 0. callResultApi sends the request and setdata merges the reply into
 * playedMatchList, after which page becomes the list size and so the offset of the next request.
 * The flags loading and isAllowToCallAPi block a second scroll request until the current one
 * answers, and both callbacks open them again.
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
import com.melvovel.cricpo.adapter.ResultAdapter;
import com.melvovel.cricpo.appUtils.AppLog;
import com.melvovel.cricpo.appUtils.AppUtils;
import com.melvovel.cricpo.appUtils.CustomProgressDialog;
import com.melvovel.cricpo.appUtils.SessionManager;
import com.melvovel.cricpo.bean.PlayedMatchBean;
import com.melvovel.cricpo.rest.ApiClient;
import com.melvovel.cricpo.rest.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ResultFragment extends Fragment {
    private static final String TAG = "ResultFragment";
    @BindView(R.id.recyclerview_result)
    RecyclerView recyclerview_result;
    @BindView(R.id.tv_nodatafound)
    TextView tv_nodatafound;
    @BindView(R.id.swiperefreshLayout_result)
    SwipeRefreshLayout swiperefreshLayout_result;

    /**
     * Shared with the adapter, which was built over this same list, so setdata changes it in place
     * and then notifies.
     */
    ArrayList<PlayedMatchBean.PlayedMatch> playedMatchList;
    ResultAdapter resultAdapterAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rootview)
    RelativeLayout rootview;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.rl_result)
    RelativeLayout rl_result;
    @BindView(R.id.adMobView)
    View adMobView;
    SessionManager sessionManager;
    CustomProgressDialog customProgressDialog;
    private ApiService apiService;
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Scratch values for the scroll check, read again on every downward scroll.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * Becomes true after the first setdata, so onResume stops starting first-page loads once data
     * has arrived.
     */
    boolean isdataset = false;
    LinearLayoutManager mrecyclermanger;

    /**
     * Together with isAllowToCallAPi this gates paging: the scroll path clears both before
     * calling, and each callback sets them back.
     */
    private boolean loading = true;
    boolean isAllowToCallAPi = true;
    /**
     * Offset sent as the page number; it follows playedMatchList.size() except when set to 0 to
     * ask for the first page.
     */
    int page = 0;
    boolean isSwiped = false;

    public ResultFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result, container, false);
        ButterKnife.bind(this, view);
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        sessionManager = new SessionManager(getActivity());
        playedMatchList = new ArrayList<>();


        // Configure the refreshing colors
        swiperefreshLayout_result.setColorSchemeColors(getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.colorAccent), getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.colorAccent));
        swiperefreshLayout_result.setRefreshing(false);
        isSwiped = true;
        // The list was just created empty, so this starts the offset at 0.
        page = playedMatchList.size();

        sessionManager = new SessionManager(getActivity());

        mrecyclermanger = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerview_result.setLayoutManager(mrecyclermanger);
        recyclerview_result.setHasFixedSize(true);
        recyclerview_result.setItemAnimator(new DefaultItemAnimator());
        resultAdapterAdapter = new ResultAdapter(getActivity(), getActivity(), playedMatchList);
        recyclerview_result.setAdapter(resultAdapterAdapter);
        // Example: 6 rows on screen, the first visible at position 5, 14 loaded. 6 + 5 = 11 is at
        // least 14 - 3, so with three or fewer rows left below the screen the next slice is
        // requested with page 14.
        recyclerview_result.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Upward scrolls and layout passes with dy of 0 never trigger paging.
                if (dy > 0) //check for scroll down
                {

                    visibleItemCount = mrecyclermanger.getChildCount();
                    totalItemCount = mrecyclermanger.getItemCount();
                    pastVisiblesItems = mrecyclermanger.findFirstVisibleItemPosition();

                    if (loading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount - 3) {

                            AppLog.v("last item", "Last Item Wow !");
                            //Do pagination.. i.e. fetch new data from api call
                            if (isAllowToCallAPi) {
                                loading = false;
                                isAllowToCallAPi = false;
                                callResultApi(page);
                                AppLog.v("call", "api calling");
                            }
                        }
                    }
                }
            }
        });
        // A refresh resets the offset, so callResultApi cancels pending requests and the answer
        // replaces the list instead of extending it; without a connection it only stops the
        // spinner the gesture started.
        swiperefreshLayout_result.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.isInternetAvailable(getActivity())) {
                    isSwiped = false;
                    page = 0;
                    callResultApi(page);
                    // Blocks the scroll path while the refresh is pending; loading is left as it
                    // was.
                    isAllowToCallAPi = false;
                } else {
                    swiperefreshLayout_result.setRefreshing(false);
                    Toast.makeText(getActivity(), getResources().getString(R.string.pleaseCheckIntenetconection),
                            Toast.LENGTH_SHORT).show();
                }

            }
        });

        //load banner Ad, into the field that onPause, onResume and onDestroy act on
        adView = new AdView(getActivity());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getActivity().getResources().getString(R.string.banner_result_home));
        ((RelativeLayout) adMobView).addView(adView);
        // The test device registered here is served test ads by the ads library; other devices get
        // normal requests.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        // Every callback is empty or only calls super, so loading, failure or a click on the ad
        // never changes this screen.
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
            }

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
        });
        adView.loadAd(adRequest);

        return view;
    }

    private void callResultApi(int pagenumber) {

        // This reads the field, not the argument. The spinner shows only for a first-page request,
        // which drops a page request still pending, or that answer would be taken for the first
        // page.
        if (page == 0) {
            swiperefreshLayout_result.setRefreshing(true);
            disposable.clear();
        }
        // The request carries pagenumber, the offset captured at call time, so later changes to
        // the field page do not alter what is asked for.
        disposable.add(apiService.getplayedmatches("2", pagenumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<PlayedMatchBean>() {
                    @Override
                    public void onSuccess(PlayedMatchBean bean) {
                        // Success and failure both stop the spinner and reopen paging before the
                        // reply is examined, so a bad status never leaves scrolling locked.
                        swiperefreshLayout_result.setRefreshing(false);
                        isAllowToCallAPi = true;
                        isSwiped = true;
                        loading = true;
                        AppLog.v("scrore_responce", bean.toString());
                        if (bean.getStatus() == 200) {

                            try {
                                // A null data list throws inside setdata and ends up in the catch
                                // below.
                                setdata(bean.getData());

                            } catch (Exception e) {
                                e.printStackTrace();
                                // isAdded guards the calls that need getActivity() and resources,
                                // which are not available once the fragment is detached.
                                if (isAdded()) {
                                    AppUtils.showSnackBar(rootview, false, getActivity(),
                                            getActivity().getResources().getString(R.string.exception));
                                }
                            }
                        } else {

                            // A non-200 status on the first page means there is nothing to show;
                            // on a later page it means the end of the list.
                            if (pagenumber == 0) {
                                if (isAdded()) {
                                    tv_nodatafound.setVisibility(View.VISIBLE);
                                }
                                recyclerview_result.setVisibility(View.GONE);

                            } else {

                                if (isAdded()) {
                                    AppUtils.showToast(getActivity(), "No More Data", true);

                                }
                            }
                            // Resyncing the offset with the list size means the next scroll asks
                            // for the same slice again.
                            page = playedMatchList.size();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        swiperefreshLayout_result.setRefreshing(false);
                        isAllowToCallAPi = true;
                        isSwiped = true;
                        loading = true;
                        // As with a bad status, the offset stays at the list size, so the next
                        // scroll retries the slice that failed.
                        page = playedMatchList.size();
                        AppLog.e(TAG, "onError: " + e.getMessage());
                        if (isAdded()) {
                            AppUtils.showError(e, rootview);
                        }
                    }
                }));
    }

    /**
     * A page of 0 marks a first-page answer: the list is cleared and replaced rather than appended
     * to.
     */
    private void setdata(List<PlayedMatchBean.PlayedMatch> body) {
        if (page == 0) {
            playedMatchList.clear();
        }

        // The empty view appears only when the first page is empty; an empty later page leaves the
        // list visible and unchanged.
        if (page == 0 && body.size() == 0) {
            tv_nodatafound.setVisibility(View.VISIBLE);
            recyclerview_result.setVisibility(View.GONE);
        } else {
            tv_nodatafound.setVisibility(View.GONE);
            recyclerview_result.setVisibility(View.VISIBLE);
        }
        if (body.size() > 0) {
            playedMatchList.addAll(body);
            resultAdapterAdapter.notifyDataSetChanged();

        }
        // Example: 10 rows arrive, then 10 more; page goes to 10 and then to 20, the offset the
        // next scroll will send.
        page = playedMatchList.size();
        isdataset = true;

    }


    @Override
    public void onPause() {
        // The banner follows the fragment lifecycle: pause here, resume in onResume, destroy in
        // onDestroy.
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
        // Disposing drops any pending request, so its callbacks no longer run against released
        // views.
        disposable.dispose();
        super.onDestroy();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is resumed, so loading waits for both (onResume
        // loads a page that was shown before). Each time the fragment becomes visible, it reloads
        // from the first page.
        if (isVisibleToUser && isResumed()) {
            AppLog.v("setuservisiblehint", "yaha");
            if (AppUtils.isInternetAvailable(getActivity())) {
                page = 0;
                callResultApi(page);

            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.pleaseCheckIntenetconection),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

}
