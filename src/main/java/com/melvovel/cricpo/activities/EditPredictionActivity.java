/*
 * Lets the user edit a saved prediction for a match that has not been played yet. The match
 * arrives as the Intent extra "data" and its list position as "position". onCreate fills the form
 * from that bean: team images, venue, reformatted date, runs, wickets, up to two optional
 * questions, the saved winner and a coupon card. It also starts a player fetch whose result turns
 * the saved mom id into a name and feeds the picker dialog. Choices are kept in string fields that
 * updateAuthFields reads together with the text boxes, validates and sends to updatePridection. On
 * success, setdata hands the server's object back through setResult and finishes.
 */
package com.melvovel.cricpo.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.melvovel.cricpo.R;
import com.melvovel.cricpo.adapter.PlayerNameAdapter;
import com.melvovel.cricpo.appUtils.AppLog;
import com.melvovel.cricpo.appUtils.AppUtils;
import com.melvovel.cricpo.appUtils.CustomProgressDialog;
import com.melvovel.cricpo.appUtils.SessionManager;
import com.melvovel.cricpo.bean.PlayerNameBean;
import com.melvovel.cricpo.bean.UnpalyedMatchBean;
import com.melvovel.cricpo.bean.UpdatePridictionBean;
import com.melvovel.cricpo.bean.WinnerteamBean;
import com.melvovel.cricpo.rest.ApiClient;
import com.melvovel.cricpo.rest.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class EditPredictionActivity extends AppCompatActivity {

    private static final String TAG = "EditPredictionActivity";
    /**
     * Match being edited, read from the "data" extra in onCreate; nearly every method reads it
     * without a null check, so the launching Intent must carry it.
     */
    UnpalyedMatchBean.UnPlayedMatch mybeanobj;
    CustomProgressDialog mCustomProgressDialog;
    /**
     * List position from the "position" extra, -1 when absent; it is only echoed back in the
     * result Intent so the caller can locate the row.
     */
    int position;
    /**
     * Stays false until setdata runs after a successful update; onBackPressed passes its current
     * value back as "status".
     */
    boolean updatedstatus = false;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_team_a)
    ImageView iv_team_a;
    @BindView(R.id.iv_team_b)
    ImageView iv_team_b;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_date_time)
    TextView tv_datetime;
    @BindView(R.id.tv_coupen)
    TextView tv_coupen;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.edt_runs)
    EditText edt_runs;
    @BindView(R.id.edt_wickets)
    EditText edt_wickets;
    @BindView(R.id.winner_spinner)
    Spinner winner_spinner;

    @BindView(R.id.edt_mom)
    EditText edt_mom;
    @BindView(R.id.edt_ques1)
    EditText edt_ques1;
    @BindView(R.id.edt_ques2)
    EditText edt_ques2;
    @BindView(R.id.cb_ques1)
    CheckBox cb_ques1;
    @BindView(R.id.cb_ques2)
    CheckBox cb_ques2;
    @BindView(R.id.sp_ques1)
    Spinner sp_ques1;
    @BindView(R.id.sp_ques2)
    Spinner sp_ques2;
    @BindView(R.id.rootview)
    RelativeLayout rootview;
    @BindView(R.id.card_view_coupen)
    CardView card_view_coupen;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rb_teama)
    RadioButton rb_teama;
    @BindView(R.id.rb_teamb)
    RadioButton rb_teamb;
    @BindView(R.id.ll_ques1)
    LinearLayout ll_ques1;
    @BindView(R.id.tv_ques1)
    TextView tv_ques1;
    @BindView(R.id.ll_ques2)
    LinearLayout ll_ques2;
    @BindView(R.id.tv_ques2)
    TextView tv_ques2;

    /**
     * Reassigned each time showMomPopup builds a new dialog.
     */
    ListView listView_player;

    /**
     * Always holds two entries, team A at index 0 and team B at index 1. The radio buttons and the
     * winner spinner use the same order, so one index means the same team in all three.
     */
    ArrayList<WinnerteamBean> winnerteamBeanArrayList;
    /**
     * Empty until a winner is restored from the bean or picked by the user; updateAuthFields
     * refuses to submit while either value is empty.
     */
    String winteamid = "", winteamname = "";
    /**
     * Filled by setmomdata from the saved id or by a tap in the picker dialog; both must be
     * non-empty to submit.
     */
    String momPlayerid = "", momPlayername = "";
    /**
     * Trimmed text from the runs and wickets boxes, captured only when update is pressed.
     */
    String totalrun = "";
    String totalwicket = "";
    /**
     * Answer sent for each question: "opt out", the chosen spinner item, the typed text, or empty
     * when the question is absent. updateAuthFields recomputes both before each submit.
     */
    String ques1ans = "";
    String ques2ans = "";
    /**
     * Last item the question spinners reported; used as the answer only for "choice" questions.
     */
    String ques1spval = "";
    String ques2spval = "";
    /**
     * True only when the bean has non-empty question text; gates both restoring and sending that
     * answer.
     */
    boolean isques1set=false;
    boolean isques2set=false;

    PlayerNameAdapter playerNameAdapter;
    ArrayList<PlayerNameBean.PlayerName> playernamelist;
    private ApiService apiService;
    SessionManager sessionManager;
    /**
     * Holds both network subscriptions so onDestroy can cancel any that are still running.
     */
    private CompositeDisposable disposable = new CompositeDisposable();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_editprediction);
        mCustomProgressDialog = new CustomProgressDialog(EditPredictionActivity.this);
        // Must run after setContentView and before any bound view is touched, starting with the
        // toolbar on the next line.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }

        apiService = ApiClient.getClient(EditPredictionActivity.this).create(ApiService.class);

        sessionManager = new SessionManager(EditPredictionActivity.this);
        winnerteamBeanArrayList = new ArrayList<WinnerteamBean>();
        playernamelist = new ArrayList<>();
        // Team list entries are added in A then B order because the radio loop and the winner
        // spinner both index into this list.
        mybeanobj = (UnpalyedMatchBean.UnPlayedMatch) getIntent().getSerializableExtra("data");
        position = getIntent().getIntExtra("position", -1);

        winnerteamBeanArrayList.add(new WinnerteamBean(mybeanobj.getTeamA(), mybeanobj.getTeamAname()));
        winnerteamBeanArrayList.add(new WinnerteamBean(mybeanobj.getTeamB(), mybeanobj.getTeamBname()));
        // Assumes the radio group's children are exactly the two RadioButtons: child i gets the
        // name of team i.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
            radioButton.setText(winnerteamBeanArrayList.get(i).getTeamName());
        }
        // The response comes back on the main thread after onCreate has returned, so setmomdata
        // finds every view already set up.
        callGetPlayernameApi();

        // Image paths from the bean are relative and are appended to the API base URL.
        Picasso.with(EditPredictionActivity.this).load(ApiClient.getBaseUrl() + mybeanobj.getTeamAimg()).into(iv_team_a);
        Picasso.with(EditPredictionActivity.this).load(ApiClient.getBaseUrl() + mybeanobj.getTeamBimg()).into(iv_team_b);
        tv_location.setText(mybeanobj.getLocation());
        // The joined date and time text is parsed as year-month-day with 24-hour time. It is shown
        // as day, short month name, year and 12-hour time with an AM/PM marker. If parsing fails,
        // date stays null and the label is set to an empty string.
        DateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
        Date date = null;
        try {
            date = dfDate.parse(mybeanobj.getDate_of_match() + " " + mybeanobj.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String time = "";
        if (date != null) {
            time = df.format(date);
        }
        System.out.println("time->" + time);
        tv_datetime.setText(time);

       // A null or empty saved value leaves the box blank rather than showing "null".
       if(mybeanobj.getTotalwicket()!=null && !mybeanobj.getTotalwicket().equalsIgnoreCase("")){
           edt_wickets.setText(mybeanobj.getTotalwicket());
       }else{
           edt_wickets.setText("");
       }
       if(mybeanobj.getTotalscore()!=null && !mybeanobj.getTotalscore().equalsIgnoreCase("")){
           edt_runs.setText(mybeanobj.getTotalscore());
       }else{
           edt_runs.setText("");
       }

        // The first question block is shown only when question text exists; otherwise it is hidden
        // and isques1set stays false, so an empty answer is sent.
        if(mybeanobj.getQues()!=null && !mybeanobj.getQues().equalsIgnoreCase("")){
            isques1set=true;
            ll_ques1.setVisibility(View.VISIBLE);
            tv_ques1.setText("Q. "+mybeanobj.getQues());
            // A "choice" type answers through a spinner built from the comma-split choice string,
            // and any other type through a text box. For example, "Yes,No" gives two items and
            // position 1 maps to "No". split does not trim, so "Yes, No" would give " No".
            if(mybeanobj.getAnstype().equalsIgnoreCase("choice")){
                sp_ques1.setVisibility(View.VISIBLE);
                edt_ques1.setVisibility(View.GONE);
                final String[] items = mybeanobj.getChoice().split(",");
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item_selected, items);
                adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                sp_ques1.setAdapter(adapter);
                // The spinner also reports its first item once it is laid out, so ques1spval holds
                // the first choice even if the user never touches it.
                sp_ques1.setOnItemSelectedListener (new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        ques1spval = items[position];
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {
                    }
                });
            }else{
                sp_ques1.setVisibility(View.GONE);
                edt_ques1.setVisibility(View.VISIBLE);
            }
        }else{
            ll_ques1.setVisibility(View.GONE);
        }

        // Same setup as the first question, driven by the bean's second-question fields.
        if(mybeanobj.getQues2()!=null && !mybeanobj.getQues2().equalsIgnoreCase("")){
            isques2set=true;
            ll_ques2.setVisibility(View.VISIBLE);
            tv_ques2.setText("Q. "+mybeanobj.getQues2());
            if(mybeanobj.getAnstype2().equalsIgnoreCase("choice")){
                sp_ques2.setVisibility(View.VISIBLE);
                edt_ques2.setVisibility(View.GONE);
                final String[] items = mybeanobj.getChoice2().split(",");
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item_selected, items);
                adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                sp_ques2.setAdapter(adapter);
                sp_ques2.setOnItemSelectedListener (new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        // Records the picked item and shows it in a long toast.
                        ques2spval = items[position];
                        Toast.makeText(EditPredictionActivity.this,items[position],Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {

                    }
                });
            }else{
                sp_ques2.setVisibility(View.GONE);
                edt_ques2.setVisibility(View.VISIBLE);
            }
        }else{
            ll_ques2.setVisibility(View.GONE);
        }

        // Restores a saved first answer. "opt out" ticks the checkbox. A choice answer is found by
        // an exact match in the split list and selected, and a text answer goes into the box.
        // updateAuthFields later re-reads these widgets, so the restored values are what get sent
        // unless the user changes them.
        if(isques1set) {
            if (mybeanobj.getResult1() != null && !mybeanobj.getResult1().equalsIgnoreCase("")) {
                if (mybeanobj.getResult1().equalsIgnoreCase("opt out")) {
                    cb_ques1.setChecked(true);
                    ques1ans="opt out";
                } else {
                    if (mybeanobj.getAnstype().equalsIgnoreCase("choice")) {
                        String[] items = mybeanobj.getChoice().split(",");
                        int index = Arrays.asList(items).indexOf(mybeanobj.getResult1());
                        // Selecting the saved index makes the spinner's listener report that item,
                        // so ques1spval becomes the saved answer rather than the first choice.
                        sp_ques1.setSelection(index);
                        ques1ans=mybeanobj.getResult1();
                    } else {
                        edt_ques1.setText(mybeanobj.getResult1());
                    }
                }
            } else {
                ques1ans="";
            }
        }else{
            ques1ans="";
        }

        // Same restore as above for the second question.
        if(isques2set) {
            if (mybeanobj.getResult2() != null && !mybeanobj.getResult2().equalsIgnoreCase("")) {
                if (mybeanobj.getResult2().equalsIgnoreCase("opt out")) {
                    cb_ques2.setChecked(true);
                    ques2ans="opt out";
                } else {
                    if (mybeanobj.getAnstype2().equalsIgnoreCase("choice")) {
                        String[] items = mybeanobj.getChoice2().split(",");
                        int index = Arrays.asList(items).indexOf(mybeanobj.getResult2());
                        sp_ques2.setSelection(index);
                        ques2ans = mybeanobj.getResult2();
                    } else {
                        edt_ques2.setText(mybeanobj.getResult2());
                    }
                }
            } else {
                ques2ans="";
            }
        }else{
            ques2ans="";
        }



        // The winner spinner lists the two team names in the same index order as
        // winnerteamBeanArrayList.
        String[] items = new String[] {winnerteamBeanArrayList.get(0).getTeamName(), winnerteamBeanArrayList.get(1).getTeamName()};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item_selected, items);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        winner_spinner.setAdapter(adapter);
        // Skips the spinner's first callback: without the guard, the item shown at layout would
        // count as a chosen winner, and submitting would no longer require one.
        winner_spinner.setOnItemSelectedListener (new AdapterView.OnItemSelectedListener() {
            // The spinner reports the item it shows first once it is laid out; that is no choice.
            boolean isShown = false;

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (!isShown) {
                    isShown = true;
                    return;
                }
                // position indexes winnerteamBeanArrayList directly because the spinner items were
                // built from it in the same order.
                winteamid = winnerteamBeanArrayList.get(position).getTeamid();
                winteamname=winnerteamBeanArrayList.get(position).getTeamName();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
        // The saved winner id is matched case-insensitively against both team ids. The matching
        // radio button and spinner item are selected, and the fields are set directly because the
        // spinner's first callback is skipped.
        if (mybeanobj.getWin() != null && !mybeanobj.getWin().equalsIgnoreCase("")) {
            for (int i = 0; i < winnerteamBeanArrayList.size(); i++) {
                if (winnerteamBeanArrayList.get(i).getTeamid().equalsIgnoreCase(mybeanobj.getWin())) {
                    // This runs before the radio listener is registered below, so checking the
                    // button here does not fire it; the fields are assigned on the next lines
                    // instead.
                    RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
                    radioButton.setChecked(true);

                    winner_spinner.setSelection(i);
                    winteamid = winnerteamBeanArrayList.get(i).getTeamid();
                    winteamname=winnerteamBeanArrayList.get(i).getTeamName();
                }
            }
        }

        // Maps the checked button back to a team by comparing its label with team names, which
        // works because the labels were set from those names in onCreate.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = findViewById(checkedId);
                for (int i = 0; i < winnerteamBeanArrayList.size(); i++) {
                    if (winnerteamBeanArrayList.get(i).getTeamName().equalsIgnoreCase(radioButton.getText().toString())) {
                        winteamid = winnerteamBeanArrayList.get(i).getTeamid();
                        winteamname = winnerteamBeanArrayList.get(i).getTeamName();
                        AppLog.v("radio group teamname",winteamname);
                    }
                }
            }
        });

        // The coupon card is hidden only when shortdesc is null; an empty string still shows it.
        // The amount line joins reward, the Rs resource string and amount with spaces.
        if(mybeanobj.getShortdesc()==null){
            card_view_coupen.setVisibility(View.GONE);
        }else{
            tv_coupen.setText(mybeanobj.getShortdesc());
            tv_amount.setText(mybeanobj.getReward()+" "+getResources().getString(R.string.Rs)+" "+mybeanobj.getAmount());
            card_view_coupen.setVisibility(View.VISIBLE);
        }


    }

    /**
     * The progress dialog opens only when a request is actually made, since only the request
     * callbacks close it; with no connection a toast is shown instead.
     */
    private void callGetPlayernameApi() {
        if (AppUtils.isInternetAvailable(EditPredictionActivity.this)) {
            mCustomProgressDialog.showProgressDialog("Loading...");

            callgetPlayerApi();
        } else {
            Toast.makeText(EditPredictionActivity.this, getResources().getString(R.string.pleaseCheckIntenetconection), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * The request runs on the io scheduler and results come back on the main thread. Adding it to
     * disposable lets onDestroy cancel it before callbacks touch destroyed views.
     */
    private void callgetPlayerApi() {
        disposable.add(apiService.getplayerbyteam("2", mybeanobj.getMatchid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<PlayerNameBean>() {
                    @Override
                    public void onSuccess(PlayerNameBean responce) {
                        mCustomProgressDialog.hideProgressDialog();
                        AppLog.v("Playername",responce.toString());
                        // On 200 the player list is replaced, then the saved mom id is resolved.
                        // On 400 a logout alert is shown, and any other status shows the server
                        // message.
                        if (responce.getStatus() == 200) {
                            try {
                                // Clearing before addAll replaces the list on each fetch, so
                                // repeated calls from showMomPopup do not add duplicates.
                                playernamelist.clear();
                                playernamelist.addAll(responce.getData());
                                setmomdata();
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppUtils.showSnackBar(rootview, false, EditPredictionActivity.this, getResources().getString(R.string.exception));
                            }
                        } else if (responce.getStatus() == 400) {
                            AppUtils.showlogoutalert(EditPredictionActivity.this);
                        } else {
                            AppUtils.showSnackBar(rootview, false, EditPredictionActivity.this, responce.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mCustomProgressDialog.hideProgressDialog();
                        AppLog.e(TAG, "onError: " + e.getMessage());
                        AppUtils.showError(e,rootview);
                    }
                }));

    }

    /**
     * Looks up the saved mom id in the fetched players and fills the id, name and text box from
     * the first match. When there is no saved id, no match or an empty list, the fields keep their
     * current values.
     */
    private void setmomdata() {
        if(mybeanobj.getMom()!=null && !mybeanobj.getMom().equalsIgnoreCase("")){
                if (playernamelist != null && playernamelist.size() > 0) {
                    for (int i=0;i<playernamelist.size();i++){
                        if (playernamelist.get(i).getPlayer_id().equalsIgnoreCase(mybeanobj.getMom())) {
                            momPlayerid=playernamelist.get(i).getPlayer_id();
                            momPlayername=playernamelist.get(i).getPlayer_name();
                            edt_mom.setText(momPlayername);
                            break;
                        }
                    }
                }
        }else{
            return;
        }
    }


    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("status", updatedstatus);
        returnIntent.putExtra("position", position);
        setResult(202, returnIntent);
        finish();
    }

    @OnClick({R.id.iv_back, R.id.btn_update, R.id.edt_mom})
    public void OnClick(View view) {
        switch (view.getId()) {
            // The toolbar back icon finishes without calling setResult, so, unlike the system back
            // button, no status or position extras are returned.
            case R.id.iv_back:
                finish();
                break;
            case R.id.edt_mom:
                showMomPopup();
                break;
            case R.id.btn_update:
                updateAuthFields();
                break;
        }
    }

    /**
     * Reads all inputs, then validates in this order: winner, mom player, runs not empty, wickets
     * not empty, wickets within 0 to 20. Only the first failing check is shown. A ticked opt-out
     * box takes precedence over the spinner or text answer. Question answers and the runs value
     * are not checked beyond this.
     */
    private void updateAuthFields() {

        totalrun = edt_runs.getText().toString().trim();
        totalwicket = edt_wickets.getText().toString().trim();

        if(isques1set)
        {
            if (cb_ques1.isChecked()) {
                ques1ans ="opt out";
            }else{
                if(mybeanobj.getAnstype().equalsIgnoreCase("choice")){
                    ques1ans=ques1spval;
                }else{
                    ques1ans = edt_ques1.getText().toString().trim();
                }
            }
        }else{
            ques1ans="";
        }

        if(isques2set)
        {
            if (cb_ques2.isChecked()) {
                ques2ans ="opt out";
            }else{
                if(mybeanobj.getAnstype2().equalsIgnoreCase("choice")){
                    ques2ans=ques2spval;
                }else{
                    ques2ans = edt_ques2.getText().toString().trim();
                }
            }
        }else{
            ques2ans="";
        }



        // Example: wickets "21" parses to 21, which is over 20, so the range message is shown;
        // "10" passes and the request is sent if a connection exists.
        if (winteamid.equalsIgnoreCase("") || winteamname.equalsIgnoreCase("")) {
            AppUtils.showSnackBar(rootview, false, EditPredictionActivity.this, "Please Select Winner Team");
        } else if (momPlayerid.equalsIgnoreCase("")|| momPlayername.equalsIgnoreCase("")) {
            AppUtils.showSnackBar(rootview, false, EditPredictionActivity.this, "Please Select Man Of The Match Player");
        }  else if (totalrun.equalsIgnoreCase("")) {
            AppUtils.showSnackBar(rootview, false, EditPredictionActivity.this, "Please Enter Total Run");
        }else if (totalwicket.equalsIgnoreCase("")) {
            AppUtils.showSnackBar(rootview, false, EditPredictionActivity.this, "Please Enter Total Wicket between 0 to 20");
        }
        else if(Integer.parseInt(totalwicket)> 20 || Integer.parseInt(totalwicket)<0 ){
            AppUtils.showSnackBar(rootview, false, EditPredictionActivity.this, "Please Enter Total Wicket between 0 to 20");
        }
        else {
            if (AppUtils.isInternetAvailable(EditPredictionActivity.this)) {
                // The progress dialog is shown before the call; either callback of
                // callupdatepridectionApi closes it.
                mCustomProgressDialog.showProgressDialog("Loading...");
                callupdatepridectionApi();
            } else {
                AppUtils.showSnackBar(rootview, false, EditPredictionActivity.this, getResources().getString(R.string.pleaseCheckIntenetconection));
            }
        }

    }

    /**
     * Sends the match id, winner id, runs, wickets, mom id and both answers. Subscription handling
     * and error display follow the same pattern as the player fetch.
     */
    private void callupdatepridectionApi() {
        AppLog.v("momplayerid",momPlayerid);
        disposable.add(apiService.updatePridection("2", mybeanobj.getMatchid(), winteamid, totalrun,totalwicket,momPlayerid,ques1ans,ques2ans)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<UpdatePridictionBean>() {
                    @Override
                    public void onSuccess(UpdatePridictionBean predictionBean) {
                        mCustomProgressDialog.hideProgressDialog();
                        AppLog.v("updatepridection_responce",predictionBean.toString());
                        // On 200 setdata runs first and finishes the activity, then the success
                        // snackbar is shown. A failure inside setdata shows the generic exception
                        // message instead.
                        if (predictionBean.getStatus() == 200) {
                            try {
                                setdata(predictionBean.getData());
                                AppUtils.showSnackBar(rootview, true, EditPredictionActivity.this, predictionBean.getMsg());
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppUtils.showSnackBar(rootview, false, EditPredictionActivity.this, getResources().getString(R.string.exception));
                            }
                        } else if (predictionBean.getStatus() == 400) {
                            AppUtils.showlogoutalert(EditPredictionActivity.this);
                        } else {
                            AppUtils.showSnackBar(rootview, false, EditPredictionActivity.this, predictionBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mCustomProgressDialog.hideProgressDialog();
                        AppLog.e(TAG, "onError: " + e.getMessage());
                        AppUtils.showError(e,rootview);
                    }
                }));

    }

    /**
     * Marks the prediction as updated and returns it to the caller. The server's object is sent as
     * "objectdata" along with status and position under result code 202, then the activity
     * finishes.
     */
    private void setdata(UpdatePridictionBean.UpdatePridiction objectdata) {
        updatedstatus = true;
        Intent returnIntent = new Intent();
        returnIntent.putExtra("status", updatedstatus);
        returnIntent.putExtra("position", position);
        returnIntent.putExtra("objectdata",objectdata);
        setResult(202, returnIntent);
        finish();
    }

    /**
     * With no players loaded yet it only starts a fetch, so the user must tap the field again once
     * the list arrives. Otherwise it builds a fresh dialog and adapter over playernamelist on each
     * open.
     */
    private void showMomPopup() {
        if (playernamelist != null && playernamelist.size() > 0) {
            final Dialog dialog = new Dialog(EditPredictionActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_mom);
            EditText edittext_dialog = dialog.findViewById(R.id.edittext_dialog);
            listView_player = dialog.findViewById(R.id.dialogbox_listview);
            dialog.show();

            playerNameAdapter = new PlayerNameAdapter(EditPredictionActivity.this, playernamelist);
            listView_player.setAdapter(playerNameAdapter);

            edittext_dialog.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // filter your list from your input
                    playerNameAdapter.getFilter().filter(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            listView_player.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position refers to the filtered rows, so the player is read from
                    // filteredData. For example, if a filter leaves two rows, tapping the second
                    // picks the second filtered player, not playernamelist.get(1).
                    edt_mom.setText(playerNameAdapter.filteredData.get(position).getPlayer_name());
                    momPlayerid = playerNameAdapter.filteredData.get(position).getPlayer_id();
                    momPlayername=playerNameAdapter.filteredData.get(position).getPlayer_name();
                    dialog.dismiss();
                }
            });
        } else {
            callGetPlayernameApi();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still in progress so its callbacks never run against a destroyed
        // activity.
        disposable.dispose();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
