/*
 * Fetches the leaderboard through ApiService on an io thread and hands each answer to the main
 * thread, where it fills the list that LeaderBoardAdapter shows. The scroll listener clears
 * loading and isAllowToCallAPi before it requests a page, and every answer, success or error, sets
 * both again. The listener therefore starts no new request while its own is pending. Every
 * subscription goes into one CompositeDisposable, which onDestroy disposes, so no answer updates
 * the views of a destroyed screen.
 */
package com.melvovel.cricpo.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvovel.cricpo.R;
import com.melvovel.cricpo.adapter.LeaderBoardAdapter;
import com.melvovel.cricpo.appUtils.AppLog;
import com.melvovel.cricpo.appUtils.AppUtils;
import com.melvovel.cricpo.bean.LeaderBordBean;
import com.melvovel.cricpo.rest.ApiClient;
import com.melvovel.cricpo.rest.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Users ranked by points. The first page loads on open and the next when the end of the list
 * comes near, by a scroll or by a layout that shows it (dy 0), as when a page fits on the screen;
 * page is the offset, the number of users already shown. "No More Data" is told only when the
 * list has been scrolled, not when all of it fits.
 */
public class LeaderBoardActivity extends AppCompatActivity {
    private static final String TAG = "LeaderBoardActivity";
    RelativeLayout rootview;
    RecyclerView rv_leaderboard;
    TextView tv_nodatafound;
    LinearLayoutManager mrecyclermanger;
    LeaderBoardAdapter leaderBoardAdapter;
    ArrayList<LeaderBordBean.LeaderBord> leaderBordList = new ArrayList<>();
    private ApiService apiService;
    /**
     * Holds every pending request so that onDestroy can cancel them all at once.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private boolean loading = true;
    boolean isAllowToCallAPi = true;
    /**
     * Example: after a first answer of 20 users, page becomes 20 and the next request asks for
     * offset 20.
     */
    int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board);
        rootview = findViewById(R.id.rootview);
        rv_leaderboard = findViewById(R.id.rv_leaderboard);
        tv_nodatafound = findViewById(R.id.tv_nodatafound);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The client adds the stored user id and token to each request.
        apiService = ApiClient.getClient(this).create(ApiService.class);
        mrecyclermanger = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_leaderboard.setLayoutManager(mrecyclermanger);
        leaderBoardAdapter = new LeaderBoardAdapter(this, this, leaderBordList);
        rv_leaderboard.setAdapter(leaderBoardAdapter);
        rv_leaderboard.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy >= 0 skips upward scrolls. Example: 10 rows on screen, first visible at 8, 20
                // items gives 10 + 8 = 18 >= 20 - 3 = 17, so the next page loads.
                if (dy >= 0 && loading && isAllowToCallAPi
                        && mrecyclermanger.getChildCount() + mrecyclermanger.findFirstVisibleItemPosition() >= mrecyclermanger.getItemCount() - 3) {
                    // Both flags are cleared before the call, so the stream of onScrolled events
                    // during the request starts no second one.
                    loading = false;
                    isAllowToCallAPi = false;
                    callLeaderBoardApi(page);
                }
            }
        });
        // Only the first load checks connectivity. Later pages go straight to the call, and a
        // failure reaches onError.
        if (AppUtils.isInternetAvailable(this)) {
            callLeaderBoardApi(page);
        } else {
            AppUtils.showToast(this, getResources().getString(R.string.pleaseCheckIntenetconection), true);
        }
    }

    private void callLeaderBoardApi(final int pagenumber) {
        disposable.add(apiService.getleaderboaderd("2", pagenumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<LeaderBordBean>() {
                    @Override
                    public void onSuccess(LeaderBordBean bean) {
                        // The flags are reset before the status is read, so paging resumes after a
                        // 400 or another non-200 answer too.
                        isAllowToCallAPi = true;
                        loading = true;
                        if (bean.getStatus() == 200) {
                            // Page 0 replaces the list; any other page is appended to it.
                            if (pagenumber == 0) {
                                leaderBordList.clear();
                            }
                            leaderBordList.addAll(bean.getData());
                            // The adapter was given this same list object, so a change
                            // notification is all it needs.
                            leaderBoardAdapter.notifyDataSetChanged();
                            boolean empty = leaderBordList.isEmpty();
                            tv_nodatafound.setVisibility(empty ? View.VISIBLE : View.GONE);
                            rv_leaderboard.setVisibility(empty ? View.GONE : View.VISIBLE);
                        } else if (bean.getStatus() == 400) {
                            AppUtils.showlogoutalert(LeaderBoardActivity.this);
                        } else if (pagenumber == 0) {
                            tv_nodatafound.setVisibility(View.VISIBLE);
                            rv_leaderboard.setVisibility(View.GONE);
                        } else if (rv_leaderboard.canScrollVertically(-1)) {
                            AppUtils.showToast(LeaderBoardActivity.this, "No More Data", true);
                        }
                        // page is taken from the list size, not from pagenumber. After a non-200
                        // answer the size is unchanged, so the next request asks for the same
                        // offset again.
                        page = leaderBordList.size();
                    }

                    @Override
                    public void onError(Throwable e) {
                        isAllowToCallAPi = true;
                        loading = true;
                        // The offset stays at the list size, so the failed page is asked for again
                        // on the next trigger.
                        page = leaderBordList.size();
                        AppLog.e(TAG, "onError: " + e.getMessage());
                        AppUtils.showError(e, rootview);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a pending call, so onSuccess and onError never run after the screen is
        // destroyed.
        disposable.dispose();
    }
}
