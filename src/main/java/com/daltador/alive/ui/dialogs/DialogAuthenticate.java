/*
 * Shows a bottom-sheet card with one user's profile and verification status. It is driven by an
 * AuthenticateContract presenter that must be supplied through setPresenter before the views are
 * built. initControls binds the views and fills the nickname, avatar and flag from the presenter's
 * user. Each onResume asks the presenter for the profile, and bindProfile then styles the perks,
 * the verification text and the bound-account badges. Follow state is kept in the follow button's
 * tag: dealFollow writes it, and a tap hands it back to the presenter's addFollow, whose result
 * returns through followSuccess or through a MomentFollowEvent for the same uid.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.entities.event.MomentFollowEvent;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvp.contract.AuthenticateContract;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;

public class DialogAuthenticate
        extends BaseLifecycleDialog
        implements AuthenticateContract.View,
                   View.OnClickListener
{
    public static final String TAG = "dialog_authenticate";
    
    private TextView mTvFollow;
    private TextView mTvPower1;
    private TextView mTvPower2;
    private TextView mTvVerifyText;
    private View     mViewVerifyVideo;
    private View     mViewVerifyEmail;
    private View     mViewVerifyIdCard;
    private View     mViewVerifyPhone;
    private ImageView mIvCertification;
    
    /**
     * Set from outside through setPresenter. If it is still null when initControls runs, the
     * dialog dismisses itself. onClick and bindProfile use it directly, so they depend on that
     * early dismissal.
     */
    private AuthenticateContract.Presenter mPresenter;
    
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_authenticate;
    }
    
    @Override
    protected void init() {
    
    }
    
    @Override
    protected void initControls(View root) {
        // newInstance always sets a Bundle, even an empty one, so a null here means the fragment
        // was created some other way. The dialog then dismisses before any view is bound.
        if (getArguments() == null) {
            dismiss();
            return;
        }
        
        mTvFollow = root.findViewById(R.id.tvFollow);
        ImageView ivAvatar = root.findViewById(R.id.ivAvatar);
        TextView tvNickname = root.findViewById(R.id.tvNickname);
        ImageView ivCountry = root.findViewById(R.id.ivCountry);
        mIvCertification = root.findViewById(R.id.ivCertification);
        mTvPower1 = root.findViewById(R.id.tvPower1);
        mTvPower2 = root.findViewById(R.id.tvPower2);
        mViewVerifyVideo = root.findViewById(R.id.viewVerifyVideo);
        mTvVerifyText = root.findViewById(R.id.tvVerifyText);
        mViewVerifyEmail = root.findViewById(R.id.viewVerifyEmail);
        mViewVerifyIdCard = root.findViewById(R.id.viewVerifyIdCard);
        mViewVerifyPhone = root.findViewById(R.id.viewVerifyPhone);
    
        // dismissAllowingStateLoss, unlike the plain dismiss above, does not throw if the host's
        // state has already been saved.
        if (mPresenter == null) {
            dismissAllowingStateLoss();
            return;
        }
    
        if (mPresenter.getUser() != null) {
            tvNickname.setText(mPresenter.getUser().getNickname());
            // Both avatar loads fall back to the same placeholder, while loading and on error. The
            // flag load has no placeholder.
            Glide.with(this).load(mPresenter.getUser().getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure).into(ivAvatar);
            Glide.with(this).load(mPresenter.getUser().getFlag()).into(ivCountry);
        }
    
        // Stays hidden until bindProfile knows whether the card belongs to the viewer, because
        // bindProfile only reveals it for other users.
        mTvFollow.setVisibility(View.GONE);
        mTvFollow.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        root.findViewById(R.id.ivTip).setOnClickListener(this);
        root.findViewById(R.id.ivClose).setOnClickListener(this);
        root.findViewById(R.id.viewProfile).setOnClickListener(this);
        root.findViewById(R.id.verifyAccount).setOnClickListener(this);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from the profile or verification screens shows
        // fresh follow and binding state. Skipped when no presenter was set, since the dialog is
        // already dismissing itself in that case.
        if (mPresenter != null) {
            mPresenter.getProfile();
        }
    }

    public static DialogAuthenticate newInstance() {
        Bundle args = new Bundle();
        
        DialogAuthenticate fragment = new DialogAuthenticate();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Turns the window into a full-width bottom sheet. It uses the shared sheet animation and
        // a transparent window background, so only the layout's own drawing shows, and its height
        // wraps the content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            window.setAttributes(params);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
    
    private void openActivityLink(String url, String title) {
        // Opens the url in the in-app browser with the current app language. The second argument
        // is passed as null.
        IntentActivityBrowser.openWebLink(url, null, title, getActivity(), HPLanguageHelper.getCurrentAppLanguage());
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivAvatar || id == R.id.viewProfile) {
            // The viewer's own profile needs no uid. For anyone else, the presenter's uid selects
            // which profile opens.
            if (mPresenter.isSelf()) {
                startActivityWithTransition(ActivityProfile::createOpenPersonalProfileIntent);
            } else {
                startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity, mPresenter.getUid()));
            }
        } else if (id == R.id.verifyAccount) {
            startActivityWithTransition(ActivitySetting::createOpenSettingsSafeVerifyIntent);
        } else if (id == R.id.ivTip) {
            openActivityLink(ShareSettingHelper.getInstance().getAuthenticate(),
                        ContextHelper.getString(R.string.personal_settings_safe));
        } else if (id == R.id.ivClose) {
            dismiss();
        } else if (id == R.id.tvFollow) {
            // The tag is a Boolean holding the current follow state, written by dealFollow. Before
            // the first dealFollow it is null and taps are ignored. The presenter receives the
            // value exactly as stored in the tag.
            if (v.getTag() != null) {
                mPresenter.addFollow((Boolean) v.getTag());
            }
        }
    }
    
    @Override
    protected LifecycleObserver getPresenter() {
        // Hands the presenter to the base class typed as a LifecycleObserver. It is null when none
        // was set.
        return mPresenter;
    }
    
    @Override
    public void setPresenter(AuthenticateContract.Presenter presenter) {
        mPresenter = presenter;
    }
    
    @Override
    public void followSuccess(boolean val) {
        dealFollow(val);
    }
    
    /**
     * The one place that renders follow state. true shows the followed text on a gray oval, and
     * false shows the follow text on an orange background. The same value goes into the tag that
     * onClick reads back.
     */
    private void dealFollow(boolean val) {
        mTvFollow.setTag(val);
        mTvFollow.setText(com.daltador.alive.help_classes.ContextHelper.getString(val ? R.string.has_been_followed : R.string.follow));
        mTvFollow.setBackgroundResource(val ? R.drawable.btn_oval_gray : R.drawable.btn_orange_bg);
    }
    
    @Override
    public <T extends BaseModule> void bindProfile(T module) {
        UserProfileModule profileModule = (UserProfileModule) module;
        // The follow button is shown only when the profile belongs to someone else. dealFollow
        // still runs for the viewer's own profile, so the tag stays in step.
        mTvFollow.setVisibility(mPresenter.isSelf() ? View.GONE : View.VISIBLE);
        dealFollow(profileModule.isIs_follow());
        
       // The task-medal flag alone chooses between the two perk stylings. The same flag picks the
       // certification icon at the end of this method.
       if (profileModule.getInfo().isIs_task_medal_3()) {
    
            // 已经是认证用户了
            
            mTvPower1.setBackgroundResource(R.drawable.skin_authenticate_bg5);
            mTvPower2.setBackgroundResource(R.drawable.skin_authenticate_bg4);
    
            Drawable drawable1 = ContextHelper.getDrawable( R.drawable.ic_authenticate_label5);
            // setCompoundDrawables draws nothing without bounds, so each drawable is first sized
            // to its own minimum width and height.
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            mTvPower1.setCompoundDrawables(drawable1, null, null, null);
    
            Drawable drawable2 = ContextHelper.getDrawable( R.drawable.ic_authenticate_label4);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            mTvPower2.setCompoundDrawables(drawable2, null, null, null);
    
            mTvPower2.setText(ContextHelper.getString(R.string.quick_chat));
            // Fills the format string's placeholder with the verified-user label. The other branch
            // fills it with the awesome-user label.
            mTvVerifyText.setText(String.format(ContextHelper.getString(R.string.authenticate_person_format), ContextHelper.getString(R.string.verified_user)));
        } else {
    
            // 普通用户
            
            mTvPower1.setBackgroundResource(R.drawable.skin_authenticate_bg1);
            mTvPower2.setBackgroundResource(R.drawable.skin_authenticate_bg2);
    
            Drawable drawable1 = ContextHelper.getDrawable( R.drawable.ic_authenticate_label1);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            mTvPower1.setCompoundDrawables(drawable1, null, null, null);
    
            Drawable drawable2 = ContextHelper.getDrawable( R.drawable.ic_authenticate_label2);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            mTvPower2.setCompoundDrawables(drawable2, null, null, null);
    
            mTvPower2.setText(ContextHelper.getString(R.string.featured_on_hp));
            mTvVerifyText.setText(String.format(ContextHelper.getString(R.string.authenticate_person_format), ContextHelper.getString(R.string.awesome_user)));
        }
    
       // Each bound method (ID card, video, phone, email) shows its badge only when its flag is
       // true. With no binding object, the four views keep their current visibility, which on a
       // repeat bind is whatever the previous profile set.
       if (profileModule.getInfo().getBinding() != null) {
            UserProfileModule.InfoBean.BindingBean bean = profileModule.getInfo().getBinding();
            mViewVerifyIdCard.setVisibility(bean.isIs_idcard() ? View.VISIBLE : View.GONE);
           mViewVerifyVideo.setVisibility(bean.isIs_certification_video() ? View.VISIBLE : View.GONE);
           mViewVerifyPhone.setVisibility(bean.isIs_mobile() ? View.VISIBLE : View.GONE);
           mViewVerifyEmail.setVisibility(bean.isIs_email() ? View.VISIBLE : View.GONE);
        }
        
        mIvCertification.setImageResource(profileModule.getInfo().isIs_task_medal_3() ? R.drawable.ic_verify_complete : R.drawable.ic_verify_bound);
    }
    
    @Override
    public void dealFollow(MomentFollowEvent event) {
        // Events for other users are ignored. Only a follow change for the uid this card shows
        // updates the button.
        if (event.getUid().equals(mPresenter.getUid())) {
            dealFollow(event.isFollow());
        }
    }
}
