/*
 * Shows a bottom-sheet dialog that shares a live-room link to WhatsApp, Facebook, Telegram or the
 * clipboard. One of the two newInstance factories sets the arguments. If no jump link was passed,
 * initControls asks the server for share config and fills the preview text when the reply arrives;
 * otherwise it shows the passed content at once. Each tap reports a fans-club share task, settles
 * the base link, appends the tracking query and hands the result to the chosen target. setData
 * must run before the view is built, because initControls reads the icon and onClick reads the
 * room id.
 */
package com.daltador.alive.ui.dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ShareConfigModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.mvvm.FansClubViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class DialogLiveShareAction extends BaseLifecycleDialog implements View.OnClickListener
{
	public static final String TAG = "dialog_live_share_action";

	/**
	 * Null until the first Facebook tap creates it in setShareFaceBook, so onActivityResult has to
	 * check it.
	 */
	private CallbackManager callbackManager;
	private ShareDialog     shareDialog;

	private View  mViewShareWa;
	private View  mViewShareFb;
	private View  mViewShareTg;
	private View  mViewShareCopy;
	private ImageView          mImgShareIcon;
	private ControlTextView    mTextShareContent;
	private ControlTextView    mTextShareUrl;
	/**
	 * Stays null until a server reply with ret 0 arrives; getShareUrl returns "" while it is null.
	 */
	private ShareConfigModule.ShareConfigData mShareConfigData;
	private String             mLiveRoomIcon;
	private int     mLiveUid;
	private int     mUidx;
	/**
	 * Set only through setData and sent as the liveuid parameter of every shared link; it is a
	 * separate value from mLiveUid.
	 */
	private long    mRoomId;
	private int     mType;
	private String  content;
	/**
	 * When empty, the first click replaces it with the server share URL and keeps that value for
	 * later clicks.
	 */
	private String  jumplink;
	private String  imageUrl;

	@Override
	protected int getLayoutId()
	{
		return R.layout.dialog_live_share;
	}

	@Override
	protected void init()
	{
	}

	@Override
	protected void initControls(View view)
	{
		mViewShareWa = view.findViewById(R.id.viewShareWa);
		mViewShareFb = view.findViewById(R.id.viewShareFb);
		mViewShareTg = view.findViewById(R.id.viewShareTg);
		mViewShareCopy = view.findViewById(R.id.viewShareCopy);
		mImgShareIcon = view.findViewById(R.id.imgShareIcon);
		mTextShareContent = view.findViewById(R.id.textShareContent);
		mTextShareUrl = view.findViewById(R.id.textShareUrl);
		mViewShareWa.setOnClickListener(this);
		mViewShareFb.setOnClickListener(this);
		mViewShareTg.setOnClickListener(this);
		mViewShareCopy.setOnClickListener(this);

		// Google-channel builds hide the Telegram target; other channels show it.
		if(ChannelUtil.isGoogle())
			mViewShareTg.setVisibility(View.GONE);
		else
			mViewShareTg.setVisibility(View.VISIBLE);

		// Stays 1 only when there are no arguments; a bundle without "Type" gives 0, which getType
		// still sends as "1".
		mType = 1;
		if(getArguments()!=null){
			mType = getArguments().getInt("Type");
			mUidx = getArguments().getInt("UserId");
			// Only the three-argument factory puts LiveUid, so the other factory leaves it 0 and
			// reportShare does nothing.
			mLiveUid = getArguments().getInt("LiveUid", 0);
			jumplink = getArguments().getString("JumpLink", "");
			imageUrl = getArguments().getString("ImageUrl", "");
			content = getArguments().getString("Content", "");
		}


		// An empty link means the text comes from the asynchronous config request, so the text
		// views stay blank until onNext; the icon comes from setData rather than from the
		// arguments.
		if(TextUtils.isEmpty(jumplink))
		{
			getShareConfig();
			Glide.with(getContext()).load(mLiveRoomIcon).into(mImgShareIcon);
		}
		else
		{
			Glide.with(getContext()).load(imageUrl).into(mImgShareIcon);
			mTextShareContent.setText(content);
			mTextShareUrl.setText(jumplink);
		}
	}
	
	///////////////////////////////////////////////////////////////Facebook

	/**
	 * call this when result received from Facebook need to handle
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{

		// Forwards the result to the Facebook SDK so the registered facebookCallback can fire;
		// this is skipped if no Facebook share was started.
		if(callbackManager!=null)
			callbackManager.onActivityResult(requestCode, resultCode, data);

		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Only logs each outcome; no Facebook result changes the dialog's state.
	 */
	private FacebookCallback facebookCallback = new FacebookCallback()
	{
		@Override
		public void onSuccess(Object result) {
			Log.e("Facebook_onSuccess","");
		}
		@Override
		public void onCancel() {
			Log.e("Facebook_onCancel", "");
		}

		@Override
		public void onError(FacebookException error) {
			Log.e("Facebook_onError", error.toString());
		}
	};

	/**
	 * Posts the current user's id. A ret of 0 stores the config and fills both text views; any
	 * other ret leaves the preview blank and mShareConfigData null; a network error shows a toast.
	 */
	public void getShareConfig()
	{
		RequestBody requestBody = new RequestBodyBuilder()
				.put("uid", HPAccountManager.getHPAccount().getProfile().getUserID()).build();
		RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).getShareConfig(requestBody)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ShareConfigModule>()
				{
					@Override
					public void onSubscribe(Disposable d)
					{
					}

					@Override
					public void onNext(ShareConfigModule module)
					{
						if(module.getRet()==0)
						{
							mShareConfigData = module.getShareConfigData();
							mTextShareContent.setText(mShareConfigData.getShareContent());
							mTextShareUrl.setText(mShareConfigData.getShareUrl());
						}
					}

					@Override
					public void onError(Throwable t)
					{
						ContextHelper.showToast(R.string.network_fail, Toast.LENGTH_SHORT);
					}

					@Override
					public void onComplete()
					{

					}
				});


	}

	/**
	 * For callers that already have a link, image and text; with no LiveUid, taps send no share
	 * report.
	 */
	public static DialogLiveShareAction newInstance(int type,int uidx, String jumplink, String imageUrl, String content)
	{
		Bundle              bundle = new Bundle();
		DialogLiveShareAction dialog = new DialogLiveShareAction();
		bundle.putInt("Type", type);
		bundle.putInt("UserId", uidx);
		bundle.putString("JumpLink", jumplink);
		bundle.putString("ImageUrl", imageUrl);
		bundle.putString("Content", content);
		dialog.setArguments(bundle);
		return dialog;
	}
	/**
	 * For live rooms; no JumpLink is stored, so the link comes from the server config.
	 */
	public static DialogLiveShareAction newInstance(int type,int uidx, int liveuid)
	{
		Bundle              bundle = new Bundle();
		DialogLiveShareAction dialog = new DialogLiveShareAction();
		bundle.putInt("Type", type);
		bundle.putInt("UserId", uidx);
		bundle.putInt("LiveUid", liveuid);
		dialog.setArguments(bundle);
		return dialog;
	}


	/**
	 * The values are not kept in the arguments bundle, so the caller must set them on this
	 * instance before it is shown.
	 */
	public void setData(long longId, String icon)
	{
		mRoomId = longId;
		mLiveRoomIcon = icon;
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Makes the window a full-width sheet pinned to the bottom, with a transparent background
		// and no dimming behind it.
		if(getDialog() != null && getDialog().getWindow() != null){
			final Window window = getDialog().getWindow();
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			final WindowManager.LayoutParams windowParams = window.getAttributes();
			windowParams.dimAmount = 0.0f;
			window.setAttributes(windowParams);
			window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		}
	}

	private String getShareUrl(){
		if (mShareConfigData!=null)
			return mShareConfigData.getShareUrl();
		return "";
	}

	private String getType(){
		// Maps 0 to "1" and passes other values through; for example, 0 gives "1" and 3 gives "3".
		return mType==0?"1":String.valueOf(mType);
	}

	@Override
	public void onClick(View v) {
		// Runs on every tap, before the target is known, including Facebook taps that leave the
		// dialog open.
		reportShare();
		// If the config has not arrived yet, the base link becomes "", and the shared text starts
		// directly with "?t=".
		if(TextUtils.isEmpty(jumplink))
			jumplink = getShareUrl();


		StringBuilder builder = new StringBuilder();
		int id = v.getId();
		if(id == R.id.viewShareWa)
		{
			// the link's query is encoded because the whole link is the value of "text"
			openURL(builder.append("https://api.whatsapp.com/send/?text=")
					.append(jumplink)
					.append("%3Ft%3D"+getType())
					.append("%26c%3D"+ IMHelp.getInstance().getSecretUserId())
					.append("%26code%3D").append(mUidx)
					.append("%26liveuid%3D").append(mRoomId)
					.append("%26ct%3D1%26channelCode%3D")
					.append(ChannelUtil.getChannel(ContextHelper.getApplicationContext()))
					.toString());
			dismiss();
		}
		else if(id == R.id.viewShareFb)
		{
			// The quote is always "Live". No dismiss follows, so the dialog stays open behind the
			// Facebook share sheet.
			setShareFaceBook("Live", builder.append(jumplink).append("?t="+getType())
					.append("&c="+ IMHelp.getInstance().getSecretUserId())
					.append("&code=").append(mUidx)
					.append("&liveuid=").append(mRoomId)
					.append("&ct=1&channelCode=")
					.append(ChannelUtil.getChannel(ContextHelper.getApplicationContext()))
					.toString());
		}
		else if(id == R.id.viewShareTg)
		{
			shareToTelegram(builder.append(jumplink).append("?t="+getType())
					.append("&c="+ IMHelp.getInstance().getSecretUserId())
					.append("&code=").append(mUidx)
					.append("&liveuid=").append(mRoomId)
					.append("&ct=1&channelCode=")
					.append(ChannelUtil.getChannel(ContextHelper.getApplicationContext()))
					.toString());
			dismiss();
		}
		else if(id == R.id.viewShareCopy)
		{
			// Builds the same query format as the Facebook and Telegram branches.
			String  copyJumplink = builder.append(jumplink).append("?t="+getType())
					.append("&c="+ IMHelp.getInstance().getSecretUserId())
					.append("&code=").append(mUidx)
					.append("&liveuid=").append(mRoomId)
					.append("&ct=1&channelCode=")
					.append(ChannelUtil.getChannel(ContextHelper.getApplicationContext()))
					.toString();
			// The toast appears before the clipboard is written.
			ContextHelper.showToast(R.string.copy_success, Toast.LENGTH_SHORT);
			ClipboardManager clipboardManager = (ClipboardManager) ContextHelper.getService(Context.CLIPBOARD_SERVICE);
			ClipData clipData = ClipData.newPlainText(null, copyJumplink);
			clipboardManager.setPrimaryClip(clipData);
			dismiss();
		}
	}

	/**
	 * Any exception, such as no app handling the URL, is caught and turned into false, which lets
	 * callers try a fallback.
	 */
	public boolean openURL(String url){
		try {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * The CallbackManager is reused across taps, but a new ShareDialog is registered on each call.
	 */
	public void setShareFaceBook(String quote, String contentUrl){
		if (callbackManager == null) {
			callbackManager = CallbackManager.Factory.create();
		}
		shareDialog = new ShareDialog(this);
		shareDialog.registerCallback(callbackManager, facebookCallback);

		// If the link dialog can't be shown, the Facebook app's store page opens instead: the
		// market scheme first, then the web store page.
		if(ShareDialog.canShow(ShareLinkContent.class)){
			ShareLinkContent linkContent = new ShareLinkContent.Builder()
				.setQuote(quote)
				.setContentUrl(Uri.parse(contentUrl))
				.build();

			shareDialog.show(linkContent);
		}
		else {
			// openURL swallows failures, so fall back on its result
			if (!openURL("market://details?id=com.facebook.katana")) {
				openURL("https://play.google.com/store/apps/details?id=com.facebook.katana");
			}
		}

	}

	/**
	 * Sends plain text straight to the Telegram package; if that package is not installed, its
	 * store page opens instead.
	 */
	public void shareToTelegram(String jumplink){
		if (isPackageSetup("org.telegram.messenger") ) {
			Intent mintent = new Intent();
			mintent.setAction(Intent.ACTION_SEND);
			mintent.setPackage("org.telegram.messenger");
			mintent.putExtra(Intent.EXTRA_TEXT, jumplink);
			mintent.setType("text/plain");
			getActivity().startActivity(mintent);
		}else{
			if (!openURL("market://details?id=org.telegram.messenger")) {
				openURL("https://play.google.com/store/apps/details?id=org.telegram.messenger");
			}
		}
	}

	/**
	 * getPackageInfo throws for a package that is not installed, and any exception here counts as
	 * not installed.
	 */
	public boolean isPackageSetup(String gamePackgeName) {
		try {
			getContext().getPackageManager().getPackageInfo(gamePackgeName, 0);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	public void reportShare() {
		FansClubViewModel fansClubViewModel = ViewModelHelper.getInstance().get(FansClubViewModel.class, this);
		// Reports one share only when a view model is found and a nonzero live uid was passed in.
		if(fansClubViewModel!=null && mLiveUid!=0)
			fansClubViewModel.reportData(mLiveUid, GlobalDef.TYPE_FANS_CLUB_TASK_SHARE, 1);
	}
}
