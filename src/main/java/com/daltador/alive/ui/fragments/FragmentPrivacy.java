/*
 * Shows three privacy switches (location, hide online status, do-not-disturb), seeds them from
 * fragment arguments and sends each change through a PrivacyContract presenter. A click is undone
 * locally, and the requested value goes to the presenter with a numeric type code. The box only
 * takes the new state when settingSuccess is called back with that code. The user's own profile
 * module, received through receiveProfile or bindSelf, decides whether a do-not-disturb change may
 * be sent.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvp.contract.PrivacyContract;
import com.daltador.alive.mvp.presenter.PrivacyPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.eventbus.ProfileEditEvent;

import org.greenrobot.eventbus.EventBus;

public class FragmentPrivacy extends HPLifecycleFragment
    implements PrivacyContract.View, View.OnClickListener {

  public static final String TAG = "privacy_fragment";

  private CheckBox mCbLocation;

  private CheckBox mCbHideDisturb;

  private CheckBox mCbHideOnline;
  private ImageView mIvVipNeedDisturb;
  private ImageView mIvVipNeedOnline;

  private TextView mTvAbout;

  /**
   * Set only by setPresenter, which also adds it as a lifecycle observer; onClick uses it without
   * a null check.
   */
  private PrivacyContract.Presenter mPresenter;

  /**
   * Own profile, set by receiveProfile or by a successful bindSelf; its role flag gates the
   * do-not-disturb request.
   */
  private UserSelfModule mModule;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_privacy;
  }

  @Override
  protected void initControls(View view) {
    new PrivacyPresenter(this, getAccount());
    mCbLocation = view.findViewById(R.id.cbLocation);
    mCbHideDisturb = view.findViewById(R.id.cbDisturb);
    mCbHideOnline = view.findViewById(R.id.cbOnline);
    mIvVipNeedDisturb = view.findViewById(R.id.ivVipNeedDisturb);
    mIvVipNeedOnline = view.findViewById(R.id.ivVipNeedOnline);
    mTvAbout = view.findViewById(R.id.tvAbout);
    mCbHideOnline.setOnClickListener(this);
    mCbHideDisturb.setOnClickListener(this);
    mCbLocation.setOnClickListener(this);
  }

  @Override
  protected void init() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      // Bundle.getBoolean yields false for a missing key, so the empty bundle from newInstance
      // leaves all three boxes unchecked.
      mCbLocation.setChecked(bundle.getBoolean("PersonalIsPrivacy"));
      mCbHideOnline.setChecked(bundle.getBoolean("PersonalIsStealthy"));
      mCbHideDisturb.setChecked(bundle.getBoolean("PersonalIsDisturb"));
    }
    // Badge visibility follows HPChatContextHelper.isVipNeed for codes 5 and 6; code 6 is also the
    // check that gates the do-not-disturb request in onClick.
    mIvVipNeedOnline.setVisibility(HPChatContextHelper.getInstance().isVipNeed(5) ? View.VISIBLE : View.GONE);
    mIvVipNeedDisturb.setVisibility(HPChatContextHelper.getInstance().isVipNeed(6) ? View.VISIBLE : View.GONE);
  }

  private void openActivityLink(String url, String title) {
    IntentActivityBrowser.openWebLink(url, null, title, getActivity(), HPLanguageHelper.getCurrentAppLanguage());
  }

  public static FragmentPrivacy newInstance() {
    Bundle arguments = new Bundle();
    FragmentPrivacy fragment = new FragmentPrivacy();
    fragment.setArguments(arguments);
    return fragment;
  }

  public void receiveProfile(UserSelfModule module) {
    this.mModule = module;
  }

  @Override
  public void onClick(View v) {
    // The click has already toggled the box; revert it and let settingSuccess apply the new state.
    int vId = v.getId();
    if (vId == R.id.cbOnline) {
      mCbHideOnline.setChecked(!mCbHideOnline.isChecked());
      // After the revert, the negation is the value the user asked for: an unchecked box clicked
      // to checked is set back to unchecked, and setting(2, true) is sent.
      mPresenter.setting(2,!mCbHideOnline.isChecked());
    } else if(vId == R.id.cbDisturb) {
      // Until receiveProfile or bindSelf sets mModule, the role counts as not allowing it. The
      // request is sent only if the user's role allows do-not-disturb or the feature is not VIP-gated.
      if((mModule != null && mModule.getSelf().getUser_role() != null && mModule.getSelf().getUser_role().getRole().isIs_disturb())
              || !HPChatContextHelper.getInstance().isVipNeed(6)) {
        mCbHideDisturb.setChecked(!mCbHideDisturb.isChecked());
        mPresenter.setting(3, !mCbHideDisturb.isChecked());
      } else {
        // In the blocked case the box is only put back to its prior state, and no request is made.
        mCbHideDisturb.setChecked(!mCbHideDisturb.isChecked());
      }
    } else if(vId == R.id.cbLocation) {
      mCbLocation.setChecked(!mCbLocation.isChecked());
      mPresenter.setting(1,!mCbLocation.isChecked());
    }
  }

  private void jumpToVip(int type) {
  }

  @Override
  public void setPresenter(PrivacyContract.Presenter presenter) {
    this.mPresenter = presenter;
    getLifecycle().addObserver(mPresenter);
  }

  @Override
  public <T extends BaseModule> void bindSelf(T module) {
    if (HttpStatusHelp.isSuccess(module)) {
      // A failed response leaves any earlier module in place.
      this.mModule = (UserSelfModule) module;
    }
  }

  @Override
  public void settingSuccess(int type, boolean isChecked) {
    // The edit event is posted for every type code, before any box is updated; a code other than
    // 1, 2 or 3 changes no box.
    EventBus.getDefault().post(new ProfileEditEvent());
    switch (type) {
      case 1:
        mCbLocation.setChecked(isChecked);
        break;
      case 2:
        mCbHideOnline.setChecked(isChecked);
        break;
      case 3:
        mCbHideDisturb.setChecked(isChecked);
        break;
    }
  }

}
