/*
 * Shows a phone-and-password login screen, checks the input locally, and posts it to the login
 * endpoint together with a push token and the device id. onCreateView binds the views and builds
 * the API service, the session store and the progress dialog, then asks Firebase for the instance
 * token in the background. A click on the login button runs authentication, which reports the
 * first failed check in a snackbar or else calls callLoginApi. A 200 status in the reply stores
 * the session and moves to HomeActivity. Pending requests are held in one CompositeDisposable that
 * onDestroy disposes.
 */
package com.melvovel.cricpo.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.melvovel.cricpo.R;
import com.melvovel.cricpo.activities.HomeActivity;
import com.melvovel.cricpo.appUtils.AppLog;
import com.melvovel.cricpo.appUtils.AppUtils;
import com.melvovel.cricpo.appUtils.CustomProgressDialog;
import com.melvovel.cricpo.appUtils.SessionManager;
import com.melvovel.cricpo.bean.UserBean;
import com.melvovel.cricpo.rest.ApiClient;
import com.melvovel.cricpo.rest.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class LoginFragment extends Fragment {
    private static final String TAG = "LoginFragment";
    @BindView(R.id.rootview)
    LinearLayout rootview;
    @BindView(R.id.edt_mobilenumber)
    EditText edt_mobilenumber;
    @BindView(R.id.edt_password)
    EditText edt_password;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.forgot_password)
    TextView forgot_password;
    /**
     * Holds the Firebase instance token once genrateToken's listener delivers it; login sends
     * whatever this holds at the moment of the click, so a login before Firebase answers sends the
     * initial value.
     */
    String fcmToken = "";
    CustomProgressDialog mCustomProgressDialog;
    private SessionManager sessionManager;

    private ApiService apiService;
    /**
     * Collects the login requests so onDestroy can cancel them together; once disposed, anything
     * added later is disposed at once.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    public LoginFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        sessionManager = new SessionManager(getActivity());
        mCustomProgressDialog = new CustomProgressDialog(getActivity());
        // Requested as soon as the view exists, which gives Firebase the time the user spends
        // typing to answer before login reads fcmToken.
        genrateToken();
        return view;
    }

    private void genrateToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(getActivity(), new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String newToken = instanceIdResult.getToken();
                        Log.e("newToken", newToken);
                        fcmToken = newToken;
                    }
                });
    }

    @OnClick({R.id.btn_login, R.id.forgot_password})
    public void OnClick(View v) {

        // Both clickable views reach this method through the generated binding; forgot_password
        // only shows a placeholder toast.
        switch (v.getId()) {
            case R.id.btn_login:
                authentication();
                break;
            case R.id.forgot_password:
                AppUtils.showToast(getActivity(), "comming soon", true);
                break;
        }
    }

    private void authentication() {
        // Checks run in order and only the first failure is reported: mobile number, then
        // password, then connectivity. For example "  98765 " trims to 5 characters and fails the
        // length check, while any input of 10 or more characters passes, since only the length is
        // checked here.
        AppUtils.hideKeyboard(getActivity());
        String mobilenumber = edt_mobilenumber.getText().toString().trim();
        String password = edt_password.getText().toString().trim();

        if (mobilenumber.equalsIgnoreCase("") || mobilenumber.length() < 10) {
            AppUtils.showSnackBar(rootview, false, getActivity(), getResources().getString(R.string.error_validmobile));
        } else if (password.equalsIgnoreCase("")) {
            AppUtils.showSnackBar(rootview, false, getActivity(),
                    getResources().getString(R.string.error_validpassword));
        } else if (!AppUtils.isInternetAvailable(getActivity())) {
            AppUtils.showSnackBar(rootview, false, getActivity(),
                    getResources().getString(R.string.pleaseCheckIntenetconection));

        } else {
            //call login Api
            callLoginApi(mobilenumber, password);
        }
    }

    private void callLoginApi(String mobilenumber, String password) {
        // The dialog is hidden in both onSuccess and onError, so every request that completes
        // clears it.
        mCustomProgressDialog.showProgressDialog("Loading");
        // The call runs on the io scheduler and its result is delivered on the main thread, where
        // the callbacks touch views and start an activity.
        disposable.add(apiService.login(mobilenumber, password, fcmToken,
                AppUtils.getDeviceID(getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<UserBean>() {
                    @Override
                    public void onSuccess(UserBean bean) {
                        mCustomProgressDialog.hideProgressDialog();
                        AppLog.v("login_responce", bean.toString());
                        // Only status 200 counts as success; any other status shows the server's
                        // own msg text.
                        if (bean.getStatus() == 200) {
                            // The session is saved before navigating, so HomeActivity starts with
                            // it already stored; a failure here, such as missing data in the
                            // reply, is caught and shows the generic exception message instead of
                            // moving on.
                            try {
                                //creating a session
                                sessionManager.createSession(bean.getData().getUser_id(),
                                        bean.getData().getName(), bean.getData().getUser_token());

                                //showing a message
                                AppUtils.showSnackBar(rootview, true, getActivity(),
                                        bean.getMsg());
                                //moving to next screen
                                CallNextScreen();
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppUtils.showSnackBar(rootview, false, getActivity(),
                                        getActivity().getResources().getString(R.string.exception));
                            }
                        } else {
                            AppUtils.showSnackBar(rootview, false, getActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mCustomProgressDialog.hideProgressDialog();
                        AppLog.e(TAG, "onError: " + e.getMessage());
                        AppUtils.showError(e, rootview);

                    }
                }));
    }

    /**
     * Finishing the hosting activity after starting HomeActivity keeps the login screen from
     * coming back on Back.
     */
    private void CallNextScreen() {
        startActivity(new Intent(getActivity(), HomeActivity.class));
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels a login still in flight, so its callbacks no longer reach this
        // fragment's views or the dialog.
        disposable.dispose();
    }
}
