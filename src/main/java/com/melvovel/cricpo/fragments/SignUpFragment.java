/*
 * Shows a sign-up form, checks its input, registers the user with the server and then opens the
 * home screen. onCreateView binds the views, builds the API service, session store and progress
 * dialog, and starts an asynchronous request for the Firebase instance token. callRegisterApi
 * later sends that token with the form data. A click on the sign-up button goes through
 * authentication(), which validates the fields in order and calls the API only when every check,
 * including connectivity, passes. Network work runs on an IO thread and results return on the main
 * thread. The subscription is held in a CompositeDisposable that onDestroy disposes.
 */
package com.melvovel.cricpo.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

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

public class SignUpFragment extends Fragment {
	private static final String TAG = "SignUpFragment";

	private ApiService apiService;
	/**
	 * Holds the pending registration call so onDestroy can cancel it.
	 */
	private CompositeDisposable disposable = new CompositeDisposable();
	private SessionManager sessionManager;
	CustomProgressDialog mCustomProgressDialog;
	/**
	 * Filled in by genrateToken's callback. A registration started before that callback runs sends
	 * this initial value.
	 */
	private String fcmToken = "";


	@BindView(R.id.rootview)
	FrameLayout rootview;

	@BindView(R.id.edt_name)
	EditText edt_name;

	@BindView(R.id.edt_mobilenumber)
	EditText edt_mobilenumber;

	@BindView(R.id.edt_password)
	EditText edt_password;

	@BindView(R.id.btn_signup)
	Button btn_signup;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_signup, container, false);
		ButterKnife.bind(this, view);

		apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
		sessionManager = new SessionManager(getActivity());
		mCustomProgressDialog = new CustomProgressDialog(getActivity());

		genrateToken();

		return view;
	}

	/**
	 * The generated binding wires this to the button with debouncing. The switch handles only the
	 * sign-up id.
	 */
	@OnClick({R.id.btn_signup})
	public void OnClick(View view) {
		switch (view.getId()) {
			case R.id.btn_signup:
				authentication();
				break;
		}
	}

	/**
	 * Checks stop at the first failure and show only that message. For example, a name of "Al"
	 * fails at 2 characters even if other fields are also bad. Name and mobile are trimmed before
	 * their length checks, but the password is not trimmed, so a password of only spaces passes.
	 * The mobile check counts characters only, so any 10 characters pass.
	 */
	private void authentication() {

		AppUtils.hideKeyboard(getActivity());

		String name = edt_name.getText().toString().trim();
		String pwd = edt_password.getText().toString();
		String mobile = edt_mobilenumber.getText().toString().trim();

		if (name.equalsIgnoreCase("") || name.length() < 3) {
			AppUtils.showSnackBar(rootview, false, getActivity(), getResources().getString(R.string.error_validname));
		} else if (pwd.equalsIgnoreCase("")) {
			AppUtils.showSnackBar(rootview, false, getActivity(), getResources().getString(R.string.error_validpassword));
		} else if (mobile.equalsIgnoreCase("") || mobile.length() < 10) {
			AppUtils.showSnackBar(rootview, false, getActivity(), getResources().getString(R.string.error_validmobile));
		} else if (AppUtils.isInternetAvailable(getActivity())) {
			callRegisterApi(name, mobile, pwd);
		} else {
			AppUtils.showSnackBar(rootview, false, getActivity(), getResources().getString(R.string.pleaseCheckIntenetconection));
		}
	}

	private void callRegisterApi(String name, String mobile, String pwd) {
		// The dialog is hidden in both onSuccess and onError, so every finished call closes it.
		mCustomProgressDialog.showProgressDialog("Loading");
		disposable.add(apiService
				.register(mobile, pwd, name, fcmToken, AppUtils.getDeviceID(getActivity()))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new DisposableSingleObserver<UserBean>() {
					@Override
					public void onSuccess(UserBean mUserBean) {
						mCustomProgressDialog.hideProgressDialog();
						AppLog.v("registration_responce", mUserBean.toString());

						// Any status other than 200 shows the server's message and leaves the user
						// on this form.
						if (mUserBean.getStatus()==200) {
							try {
								// A missing data block or any other exception in these steps lands
								// in the catch. The catch shows a generic error instead of
								// navigating, and the session is stored before the screen switch.
								sessionManager.createSession(mUserBean.getData().getUser_id(), mUserBean.getData().getName(), mUserBean.getData().getUser_token());
								AppUtils.showSnackBar(rootview, true, getActivity(), mUserBean.getMsg());
								CallNextScreen();
							} catch (Exception ex) {
								ex.printStackTrace();
								AppUtils.showSnackBar(rootview, false, getActivity(), getActivity().getResources().getString(R.string.exception));
							}
						} else {
							AppUtils.showSnackBar(rootview, false, getActivity(), mUserBean.getMsg());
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
	 * Finishing the host activity means pressing Back on the home screen does not return to this
	 * form.
	 */
	private void CallNextScreen() {
		startActivity(new Intent(getActivity(), HomeActivity.class));
		getActivity().finish();
	}

	private void genrateToken() {
		// The listener is tied to the activity, so the Tasks API drops it when the activity stops.
		// No failure listener is attached, so on failure fcmToken keeps its initial value.
		FirebaseInstanceId.getInstance().getInstanceId()
				.addOnSuccessListener(getActivity(), new OnSuccessListener<InstanceIdResult>() {
					@Override
					public void onSuccess(InstanceIdResult instanceIdResult) {
						fcmToken = instanceIdResult.getToken();

					}
				});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Disposing cancels the pending call so its callbacks do not run after the fragment is
		// destroyed. Anything added to the container later is disposed at once.
		disposable.dispose();
	}
}
