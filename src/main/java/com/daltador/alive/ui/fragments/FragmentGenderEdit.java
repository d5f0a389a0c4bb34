/*
 * Lets the user choose a gender once and sends the choice with the user's uid to the user API.
 * init reads whether the gender is already set and which one; when it is, only the current option
 * is shown and taps only show a toast. A successful reply updates the local profile, posts
 * ProfileEditEvent and tells the observer, if one is set. Requests are tracked in a
 * CompositeDisposable that is cleared in onDestroy.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.observer.IDialogShowObserver;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.eventbus.ProfileEditEvent;
import com.daltador.alive.ui.view.live.ImageWithTextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class FragmentGenderEdit extends HPLifecycleFragment implements View.OnClickListener {

	public static final String TAG = "gender_edit_fragment";

	private ImageWithTextView mImgTxtFemale;
	private ImageWithTextView mImgTxtMale;
	private TextView mTvAction;
	private TextView mTvTip;
	private EditorProfile _editProfile;
private CompositeDisposable mCompositeDisposable;

	//Gender
	private int currentGender;
	/**
	 * True when the gender was already chosen, which blocks any further change.
	 */
	private boolean isEdit;

	/**
	 * Optional; notified with onShowOver(false) after a successful save.
	 */
	private IDialogShowObserver observer;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_gender_edit;
	}

	@Override
	protected void initControls(View view) {
		mImgTxtFemale = view.findViewById(R.id.imgTxtFemale);
		mImgTxtMale = view.findViewById(R.id.imgTxtMale);
		mTvAction = view.findViewById(R.id.tvAction);
		mTvTip = view.findViewById(R.id.tvTip);

		mImgTxtFemale.setOnClickListener(this);
		mImgTxtMale.setOnClickListener(this);
	}

	@Override
	protected void init() {
		mCompositeDisposable=new CompositeDisposable();
		// 2 = female, 1 = male
		currentGender = 2;
		isEdit = false;
		if (getArguments() != null){
			isEdit = getArguments().getBoolean("Extra");
			currentGender = getArguments().getInt("Gender");
		}

		_editProfile = HPAccountManager.edit(getEnvironment());

		if (isEdit){
			mTvTip.setText(ContextHelper.getString(R.string.cannot_change_gender));
			// Shows one option: currentGender 1 leaves only male visible, and any other value, 2
			// included, leaves only female.
			mImgTxtFemale.setVisibility(currentGender == 1 ? View.GONE : View.VISIBLE);
			mImgTxtMale.setVisibility(currentGender != 1 ? View.GONE : View.VISIBLE);
		} else {
			mTvTip.setText(ContextHelper.getString(R.string.only_change_gender_one_time));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tvAction){
			editGender();
		} else if (v.getId() == R.id.imgTxtFemale){
			editGender(2);
		} else if (v.getId() == R.id.imgTxtMale){
			editGender(1);
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		mCompositeDisposable.clear();
	}

	private void editGender() {

	}

	private void editGender(final int gender) {
		if (isEdit){
			ContextHelper.showToast(R.string.cannot_change_gender, Toast.LENGTH_SHORT);
		} else {
			// Builds the body from the chosen gender and the uid of the current account.
			RequestBody body = new RequestBodyBuilder()
					.put("gender", gender)
					.put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
					.build();

			// Runs the request on the IO scheduler and delivers the reply on the main thread,
			// where the profile and event bus are touched.
			RetrofitNetwork.retrofitAPI.create(API.UserApi.class).editGender(body)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Observer<EmptyModule>() {
						@Override
						public void onSubscribe(Disposable d) {
							// Kept so onDestroy can clear it and drop the reply once the fragment
							// is gone.
							mCompositeDisposable.add(d);
						}

						@Override
						public void onNext(EmptyModule emptyModule) {
							// Only a success response changes the local profile; other replies and
							// errors leave it as it was.
							if (HttpStatusHelp.isSuccess(emptyModule)) {
								_editProfile.setGender(gender);
								// Applied locally before the event is posted, so the local profile
								// already holds the new gender when ProfileEditEvent goes out.
								HPAccountManager.applyLocal(_editProfile);
								EventBus.getDefault().post(new ProfileEditEvent());
								if (observer != null) {
									observer.onShowOver(false);
								}
							}
						}

						@Override
						public void onError(Throwable e) {

						}

						@Override
						public void onComplete() {

						}
					});
		}
	}

	public static FragmentGenderEdit newInstance(boolean isEdit, int gender){
		Bundle bundle = new Bundle();
		FragmentGenderEdit fragmentGenderEdit = new FragmentGenderEdit();
		bundle.putBoolean("Extra", isEdit);
		bundle.putInt("Gender", gender);
		fragmentGenderEdit.setArguments(bundle);
		return fragmentGenderEdit;
	}

	public void setObserver(IDialogShowObserver observer) {
		this.observer = observer;
	}
}
