/*
 * Shows the scoring rules, each as a point value, with two optional remark cards, from the rules
 * API call, under a banner ad. The rules are requested when the view is created and again each
 * time the page becomes visible while resumed. Each successful answer goes to setdata, which fills
 * the point texts from the last entry of the list and hides a remark card when its remark is
 * empty. Requests share one CompositeDisposable, which onDestroy disposes along with the ad.
 */
package com.melvovel.cricpo.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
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
import com.melvovel.cricpo.activities.EditPredictionActivity;
import com.melvovel.cricpo.appUtils.AppLog;
import com.melvovel.cricpo.appUtils.AppUtils;
import com.melvovel.cricpo.appUtils.SessionManager;
import com.melvovel.cricpo.bean.RuelsBean;
import com.melvovel.cricpo.rest.ApiClient;
import com.melvovel.cricpo.rest.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ScoringFragment extends Fragment {
    private static final String TAG = "ScoringFragment";
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.adMobView)
    View adMobView;
    @BindView(R.id.rootview)
    RelativeLayout rootview;
    @BindView(R.id.tv_win_pt)
    TextView tv_win_pt;
    @BindView(R.id.tv_mom_pt)
    TextView tv_mom_pt;
    @BindView(R.id.tv_ts_diff0_pt)
    TextView tv_ts_diff0_pt;
    @BindView(R.id.tv_ts_diff30_pt)
    TextView tv_ts_diff30_pt;
    @BindView(R.id.tv_ts_diff50_pt)
    TextView tv_ts_diff50_pt;
    @BindView(R.id.tv_tw_diff0_pt)
    TextView tv_tw_diff0_pt;
    @BindView(R.id.tv_tw_diff2_pt)
    TextView tv_tw_diff2_pt;
    @BindView(R.id.tv_tw_diff4_pt)
    TextView tv_tw_diff4_pt;
    @BindView(R.id.tv_bq_otp_pt)
    TextView tv_bq_otp_pt;
    @BindView(R.id.tv_bq_right_pt)
    TextView tv_bq_right_pt;
    @BindView(R.id.tv_bq_wrong_pt)
    TextView tv_bq_wrong_pt;
    @BindView(R.id.tv_remark1)
    TextView tv_remark1;
    @BindView(R.id.tv_remark2)
    TextView tv_remark2;
    @BindView(R.id.card_view_note)
    CardView card_view_note;
    @BindView(R.id.card_view_note2)
    CardView card_view_note2;
    @BindView(R.id.card_view_arc)
    CardView card_view_arc;
    private ApiService apiService;
    SessionManager sessionManager;
    /**
     * Holds every rules request so onDestroy can cancel them together.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scoring, container, false);
        ButterKnife.bind(this, view);
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        sessionManager = new SessionManager(getActivity());
        // Loads on creation when connected. A later visibility hint while resumed requests again,
        // and that second answer only rewrites the same texts.
        if (AppUtils.isInternetAvailable(getActivity())) {
            callScoreApi();
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.pleaseCheckIntenetconection), Toast.LENGTH_SHORT).show();
        }
        // Kept in the adView field, which onPause, onResume and onDestroy act on.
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
     * Starts EditPredictionActivity with no extras.
     */
    public void gotonextscreen() {
        Intent intnet = new Intent(getActivity(), EditPredictionActivity.class);
        startActivity(intnet);
    }

    /**
     * Fetches the rules on an io thread and delivers the answer on the main thread. There is no
     * paging and no spinner. A status other than 200 shows the server's message in a snackbar.
     */
    private void callScoreApi() {
        disposable.add(apiService.getrules("2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RuelsBean>() {
                    @Override
                    public void onSuccess(RuelsBean bean) {
                        AppLog.v("scrore_responce", bean.toString());
                        if (bean.getStatus() == 200) {
                            //Success
                            try {
                                // An empty list leaves the texts as the layout set them.
                                if (bean.getData().size() > 0) {
                                    setdata(bean.getData());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (isAdded()) {
                                    AppUtils.showSnackBar(rootview, false, getActivity(), getActivity().getResources().getString(R.string.exception));
                                }
                            }
                        } else {
                            if (isAdded()) {
                                AppUtils.showSnackBar(rootview, false, getActivity(), bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(TAG, "onError: " + e.getMessage());
                        if (isAdded()) {
                            AppUtils.showError(e, rootview);
                        }
                    }
                }));

    }

    private void setdata(List<RuelsBean.Ruels> data) {
        // Only the last entry is used: from a list of 3 rules, index 2.
        RuelsBean.Ruels ruels = data.get(data.size() - 1);
        tv_win_pt.setText(ruels.getTeamwon() + " points");
        tv_mom_pt.setText(ruels.getMom() + " points");
        tv_ts_diff0_pt.setText(ruels.getTotalscore() + " points");
        tv_ts_diff30_pt.setText(ruels.getTotalscore10() + " points");
        tv_ts_diff50_pt.setText(ruels.getTotalscore50() + " points");
        tv_tw_diff0_pt.setText(ruels.getTotalwicket0() + " points");
        tv_tw_diff2_pt.setText(ruels.getTotalwicket2() + " points");
        tv_tw_diff4_pt.setText(ruels.getTotalwicket4() + " points");
        // This line always shows 0 points, whatever the response says.
        tv_bq_otp_pt.setText("0 points");
        tv_bq_right_pt.setText(ruels.getQues2right() + " points");
        tv_bq_wrong_pt.setText(ruels.getQues2wrong() + " points");
        // An empty remark hides its card; any other text shows the card with that text. A null
        // remark throws, and callScoreApi's catch handles it.
        if (ruels.getRemarks_1().equalsIgnoreCase("")) {
            card_view_note.setVisibility(View.GONE);
        } else {
            card_view_note.setVisibility(View.VISIBLE);
            tv_remark1.setText(ruels.getRemarks_1());
        }

        if (ruels.getRemarks_2().equalsIgnoreCase("")) {
            card_view_note2.setVisibility(View.GONE);
        } else {
            card_view_note2.setVisibility(View.VISIBLE);
            tv_remark2.setText(ruels.getRemarks_2());
        }

    }

    @Override
    public void onPause() {
        // The ad is paused before the fragment itself pauses.
        if (adView!=null)
        {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner paused in onPause.
        if (adView!=null)
        {
            adView.resume();
        }
        if (!getUserVisibleHint()) {
            return;
        }
    }

    @Override
    public void onDestroy() {
        if (adView!=null)
        {
            adView.destroy();
        }
        // Cancels a pending rules request so its callback does not touch views after destroy.
        disposable.dispose();
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            AppLog.v("setuservisiblehint","yaha");

            if (AppUtils.isInternetAvailable(getActivity())) {
                callScoreApi();
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.pleaseCheckIntenetconection), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
