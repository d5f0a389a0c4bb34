/*
 * Builds the first login screen: it wires the social and ID sign-in buttons, makes the terms and
 * privacy phrases in the about text clickable, and runs a fade-in plus an endlessly scrolling
 * animation over four decorative columns. init and initCustomShow read views that initControls
 * assigns, so initControls has to run first. Google and Facebook taps create an IAuthorize and
 * keep it in _authorize so onActivityResult can forward results to it, and the resulting tokens
 * are passed back to ActivityLogin2. Email and ID taps post a ChangePanelEvent on the default
 * EventBus instead.
 */
package com.daltador.alive.ui.fragments;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.authorize.AuthorizeUtil;
import com.daltador.alive.common.authorize.IAuthSocialListener;
import com.daltador.alive.common.authorize.IAuthorize;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.event.ChangePanelEvent;
import com.daltador.alive.help_classes.ExtendedLinkMovementMethod;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.intents.IntentActivityBrowser2;
import com.daltador.alive.rest.request.RequestExternalAuthorize;
import com.daltador.alive.spans.LinkSpan;
import com.daltador.alive.ui.activities.ActivityAppCompatBase;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogApiSelect;
import com.daltador.alive.ui.personal_center.utils.FastClick;
import com.daltador.alive.ui.view.live.BannerHelper;
import com.daltador.chat.helpers.LogGlobal;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentLoginReady extends HPLifecycleFragment implements View.OnClickListener {

    private TextView mTvAbout;
    private VideoView mVideoView;
    private View mLLCustomShow;
    private View mLLCustomShow1;
    private View mLLCustomShow2;
    private View mLLCustomShow3;
    private View mLLCustomShow4;

    private View mViewGoogle;
    private View mViewFacebook;
    private View mViewEmail;
    private View mViewId;
    private View mViewOtherLogin;
    private View mViewOtherId;
    private FrameLayout mBannerContainer;
    private CheckBox mCbPrivacy;
    /**
     * Holds the authorizer from the most recent Google or Facebook tap; it is replaced on each
     * such tap and is null until the first one, which onActivityResult checks for.
     */
    private IAuthorize _authorize;
    private MediaController mediaController;
    private BannerHelper<String> mBanner;

    public FragmentLoginReady() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_ready;
    }

    @Override
    protected void initControls(View root) {
        mTvAbout = root.findViewById(R.id.tvAbout);
        mVideoView = root.findViewById(R.id.videoView);
        mLLCustomShow = root.findViewById(R.id.llCustomShow);
        mLLCustomShow1 = root.findViewById(R.id.llCustomShow1);
        mLLCustomShow2 = root.findViewById(R.id.llCustomShow2);
        mLLCustomShow3 = root.findViewById(R.id.llCustomShow3);
        mLLCustomShow4 = root.findViewById(R.id.llCustomShow4);
        mViewGoogle = root.findViewById(R.id.viewGoogle);
        mViewFacebook = root.findViewById(R.id.viewFacebook);
        mViewEmail = root.findViewById(R.id.viewEmail);
        mViewId = root.findViewById(R.id.viewId);
        mViewOtherLogin = root.findViewById(R.id.viewOtherLogin);
        mViewOtherId = root.findViewById(R.id.viewOtherId);
        mBannerContainer = root.findViewById(R.id.bannerContainer);
        mCbPrivacy = root.findViewById(R.id.cbPolicy);
        mCbPrivacy.setOnClickListener(this);
        // The policy box starts unticked only while SaveGlobalHelper.isFirstMustRead() returns
        // true; otherwise it starts ticked.
        mCbPrivacy.setChecked(!SaveGlobalHelper.getInstance().isFirstMustRead());
        mViewGoogle.setOnClickListener(this);
        mViewFacebook.setOnClickListener(this);
        mViewEmail.setOnClickListener(this);
        mViewId.setOnClickListener(this);
        mViewOtherId.setOnClickListener(this);

        // Google builds show the Google button and the other-login row, whose viewOtherId also
        // leads to ID login, and hide the plain ID button; other builds do the reverse. onClick
        // repeats the isGoogle check for viewGoogle.
        if (ChannelUtil.isGoogle()) {
            mViewGoogle.setVisibility(View.VISIBLE);
            mViewId.setVisibility(View.GONE);
            mViewOtherLogin.setVisibility(View.VISIBLE);
        } else {
            mViewGoogle.setVisibility(View.GONE);
            mViewId.setVisibility(View.VISIBLE);
            mViewOtherLogin.setVisibility(View.GONE);
        }

    }

    private void showApiSelectDialog(View view) {
        DialogApiSelect dialogApiSelect = DialogApiSelect.newInstance();
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogApiSelect, "dialog_api_select");
    }

    @Override
    protected void init() {
        // A space is appended to the resource text before any spans are placed; the span ranges
        // below are searched in this same string, so their indices match the builder.
        String about = ContextHelper.getString(R.string.facade_create_register_info) + " ";
        SpannableStringBuilder sp = new SpannableStringBuilder(about);
        String term_of_use = ContextHelper.getString(R.string.terms_of_use);

        // Only the first occurrence of the terms phrase is linked, and nothing is linked if the
        // localized about text lacks it, because indexOf then returns -1. Example: a match at
        // index 30 of a 12-character phrase yields the span range [30, 42).
        int start = about.indexOf(term_of_use);
        if (start != -1) {
            int end = start + term_of_use.length();
            LinkSpan ssdTermOfUse = new LinkSpan(ContextHelper.getColor(R.color.lrp_orange18));
            // The URL comes from ShareSettingHelper when the span is tapped, not when the text is
            // built.
            ssdTermOfUse.setOnClickListener((ssd, v) -> {
                openActivityLink(ShareSettingHelper.getInstance().getTerms(), null, com.daltador.alive.help_classes.ContextHelper.getString(R.string.terms_of_service));
            });
            sp.setSpan(ssdTermOfUse, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        String privacy_policy = ContextHelper.getString(R.string.privacy_policy);
        // The privacy phrase is searched separately in the same string, reusing start; it gets its
        // own span and listener, which open the privacy URL.
        start = about.indexOf(privacy_policy);

        if (start != -1) {
            int end = start + privacy_policy.length();
            LinkSpan ssdPrivacy = new LinkSpan(ContextHelper.getColor(R.color.lrp_orange18));
            ssdPrivacy.setOnClickListener((ssd, v) -> {
                openActivityLink(ShareSettingHelper.getInstance().getPrivacy(), null, com.daltador.alive.help_classes.ContextHelper.getString(R.string.privacy_policy));
            });
            sp.setSpan(ssdPrivacy, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The movement method is set so that touches on the text reach the LinkSpan listeners;
        // setText then displays the builder with both spans.
        mTvAbout.setMovementMethod(ExtendedLinkMovementMethod.getInstance());
        mTvAbout.setText(sp);
        initCustomShow();
    }


    private void playVideo(String url) {
        try {
            mVideoView.setVisibility(View.VISIBLE);
            mVideoView.setVideoURI(Uri.parse(url));
            mVideoView.setOnPreparedListener(mp -> {
                mp.setLooping(true);
                mVideoView.requestFocus();
                mVideoView.start();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initVideo() {
    }

    private void initBanner() {
    }

    /**
     * Shows the decorative area, enlarges it on wide screens, fades it in over 1200 ms, and starts
     * a looping vertical drift on each of the four columns.
     */
    private void initCustomShow() {
        List<View> viewList = new ArrayList<>();
        viewList.add(mLLCustomShow1);
        viewList.add(mLLCustomShow2);
        viewList.add(mLLCustomShow3);
        viewList.add(mLLCustomShow4);
        mLLCustomShow.setVisibility(View.VISIBLE);

        float curWidth = My.Device.getDisplayWidthDp();
        // Scale the show area up on screens wider than the 360dp base width
        if (curWidth > 361) {
            // Example: a 411 dp wide display gives scale 411 / 360 ≈ 1.14. At 361 dp or less no
            // scale is set, and the layout keeps its own size.
            float scale = curWidth / 360f;
            mLLCustomShow.setScaleX(scale);
            mLLCustomShow.setScaleY(scale);
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mLLCustomShow, "alpha", 0f, 1f);
        objectAnimator.setDuration(1200);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();

        for (int i = 0; i < viewList.size(); i++) {
            // The columns alternate direction. Indices 0 and 2 move down by 902 dp converted to
            // pixels, and indices 1 and 3 move up by the same amount, so neighbouring columns
            // scroll against each other.
            ObjectAnimator turnOverObjAni = ObjectAnimator.ofFloat(viewList.get(i), "translationY", 0, ((i % 2 == 0) ? 1 : -1) * My.Device.dpToPx(902));
            turnOverObjAni.setDuration(5000);
            turnOverObjAni.setInterpolator(new LinearInterpolator());
            // -1 equals ValueAnimator.INFINITE, so each drift restarts from offset 0 after every
            // 5000 ms cycle and never stops on its own. These animators are not kept in fields.
            turnOverObjAni.setRepeatCount(-1);
            turnOverObjAni.start();
        }
    }


    /**
     * Opens the URL in the in-app browser activity with the given title and the app's current
     * language; both callers here pass null for the flurry event.
     */
    private void openActivityLink(String url, String flurryEvent, String title) {
        IntentActivityBrowser2.openWebLink(url, flurryEvent, title, getActivity(), HPLanguageHelper.getCurrentAppLanguage(getEnvironment()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results reach only the authorizer created by the latest social login tap; before any
        // such tap, they are dropped.
        if (_authorize != null)
            _authorize.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is released only when it is set, and the video is stopped only if the view
        // reports that it can pause.
        if (mBanner != null) {
            mBanner.release();
        }
        if (mVideoView.canPause()) {
            mVideoView.stopPlayback();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewGoogle:
                // The tap is ignored on non-Google builds, where initControls already hides this
                // button. FastClick then drops repeated taps before any progress is shown.
                if (!ChannelUtil.isGoogle()) {
                    return;
                }
                if (FastClick.isFastClick()) {
                    return;
                }
                // The progress indicator is shown before authorizing, and the listener hides it
                // only when an Integer body of 0 arrives.
                if (getActivity() != null && getActivity() instanceof ActivityAppCompatBase) {
                    ((ActivityAppCompatBase) getActivity()).progress(true);
                }
                // The start time and the Adjust request event are recorded once per accepted tap,
                // before the provider flow begins.
                HPChatContextHelper.getInstance().setStartTime();
                AdjustUtils.trackEvent(AdjustUtils.gp_login_request);

                // A fresh Google authorizer replaces any earlier one, so onActivityResult forwards
                // to this flow.
                _authorize = AuthorizeUtil.getInstance().getGooglePlusAuthorize();
                _authorize.authorize(new IAuthSocialListener() {
                    @Override
                    public Activity getActivity() {
                        return FragmentLoginReady.this.getActivity();
                    }

                    @Override
                    public void onListeningAuthorize(Class clsChild, int event, Object body) {
                        // A RequestExternalAuthorize body carries the token, which is handed over
                        // only when the host is ActivityLogin2. An Integer body of 0 hides the
                        // progress; other integers leave it showing.
                        if (body instanceof RequestExternalAuthorize) {
                            RequestExternalAuthorize data = (RequestExternalAuthorize) body;
                            if (getActivity() != null && getActivity() instanceof ActivityLogin2) {
                                LogGlobal.log("GoogleToken", "token received");
                                ((ActivityLogin2) getActivity()).setGoolgeToken(data.getAuthToken());
                            }
                        } else if (body instanceof Integer) {
                            if (((int) body) == 0 && getActivity() != null && getActivity() instanceof ActivityAppCompatBase) {
                                ((ActivityAppCompatBase) getActivity()).progress(false);
                            }
                        }
                    }
                });
                break;
            case R.id.viewFacebook:
                if (FastClick.isFastClick()) {
                    return;
                }

                // Follows the same sequence as the Google case, but with no channel check, and it
                // passes the access token rather than the auth token to ActivityLogin2.
                LogUtils.d("facebook", "login click");
                if (getActivity() != null && getActivity() instanceof ActivityAppCompatBase) {
                    ((ActivityAppCompatBase) getActivity()).progress(true);
                }
                HPChatContextHelper.getInstance().setStartTime();
                AdjustUtils.trackEvent(AdjustUtils.fb_login_request);

                _authorize = AuthorizeUtil.getInstance().getFaceBookAuthorize();
                _authorize.authorize(new IAuthSocialListener() {

                    @Override
                    public Activity getActivity() {
                        return FragmentLoginReady.this.getActivity();
                    }

                    @Override
                    public void onListeningAuthorize(Class clsChild, int event, Object body) {
                        LogUtils.d("facebook", "login onListeningAuthorize");

                        if (body instanceof RequestExternalAuthorize) {
                            LogUtils.d("facebook", "login onListeningAuthorize111");

                            RequestExternalAuthorize data = (RequestExternalAuthorize) body;
                            if (getActivity() != null && getActivity() instanceof ActivityLogin2) {
                                LogUtils.d("facebook", "login settoken");
                                ((ActivityLogin2) getActivity()).setFacebookToken(data.getAccessToken());
                            }
                        } else if (body instanceof Integer) {
                            LogUtils.d("facebook", "login onListeningAuthorize222");

                            // Only code 0 hides the progress indicator here.
                            if (((int) body) == 0) {
                                LogUtils.d("facebook", "login onListeningAuthorize code=0");

                                if (getActivity() != null && getActivity() instanceof ActivityAppCompatBase) {
                                    ((ActivityAppCompatBase) getActivity()).progress(false);
                                }
                            }
                        }
                    }
                });
                break;
            // Email and ID entries skip authorization and post a ChangePanelEvent, so the
            // subscriber swaps in the matching panel; viewId and viewOtherId both lead to the
            // IDLogin panel.
            case R.id.viewEmail:
                EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.Email));
                break;
            case R.id.viewId:
            case R.id.viewOtherId:
                EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.IDLogin));
                break;
        }
    }


    /**
     * Banner page holder: initView finds the cover image once, and updateUI loads each page's
     * image string into it through Glide.
     */
    public class BarImageHolderView extends Holder<String> {
        private ImageView ivCover;

        public BarImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View tv) {
            ivCover = tv.findViewById(R.id.iv_cover);
        }

        @Override
        public void updateUI(String data) {
            // Shows the white smoke colour while loading and the live placeholder drawable on
            // failure; DiskCacheStrategy.ALL keeps both the source and the transformed result in
            // the disk cache.
            Glide.with(ivCover.getContext()).load(data)
                    .placeholder(R.color.white_smoke)
                    .error(R.drawable.ic_live_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new DrawableImageViewTarget(ivCover));
        }

    }
}
