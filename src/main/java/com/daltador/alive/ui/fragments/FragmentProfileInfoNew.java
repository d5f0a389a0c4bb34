/*
 * Shows the profile details tab for one user: join date, signature, job, local time and a tag chip
 * list, plus an edit shortcut shown only on the user's own profile. Data enters through bindInfo,
 * either from the observer's module at init or from later calls. bindInfo fills the text fields
 * and asks the presenter for labels, which come back in bindUserLabel and are flattened into the
 * adapter. For another user's profile the presenter is also started with that user's local time,
 * and time strings arrive through bindTimer.
 */
package com.daltador.alive.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterProfileTag;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserLabelModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.ProfileToEditEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.UserProfileInfoContract;
import com.daltador.alive.mvp.presenter.UserProfileInfoPresenter;
import com.daltador.alive.mvp.presenter.VideoUploadSelectPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogVideoUploadSelect;
import com.daltador.alive.ui.dialogs.DialogVideoUploadTip;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityLanguage;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class FragmentProfileInfoNew extends HPLifecycleFragment
        implements UserProfileInfoContract.View, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

  private TextView mTvJoined;
  private TextView mTvSixOccupation;
  private TextView mTvThirdSignature;
  private View     mViewLocalTime;
  private TextView mTvLocalTime;
  private String mHobby;
  private TextView mTvCheckEdit;

  private RecyclerView recyclerView;
  private String uid;

  public void updateInterests(String hobby){
  }

  /**
   * Set only when bindInfo receives the user's own UserSelfModule.
   */
  private UserSelfModule.SelfBean mUserInfo;

  private UserProfileInfoContract.Presenter mPresenter;
  /**
   * Source of a profile module that init binds once, when one is already available.
   */
  private FragmentProfile.IObserver         mObserver;

  private AdapterProfileTag                 mAdapter;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_profile_info_new;
  }

  @Override
  protected void initControls(View root) {
    // uid falls back to the logged-in account's id when the argument is absent or empty, so isSelf
    // is true in that case.
    if(getArguments() != null) {
      uid = getArguments().getString("UserId");
      if(TextUtils.isEmpty(uid)) uid = getAccount().getProfile().getUserID();
    } else {
      uid = getAccount().getProfile().getUserID();
    }
    // The presenter instance is not kept here; mPresenter is assigned only through setPresenter.
    new UserProfileInfoPresenter(this);
    mTvJoined = root.findViewById(R.id.tvJoinedTime);
    mTvSixOccupation = root.findViewById(R.id.tvSixOccupation);
    mTvThirdSignature = root.findViewById(R.id.tvThirdSignature);
    mViewLocalTime = root.findViewById(R.id.llLocalTime);
    mTvLocalTime = root.findViewById(R.id.tvLocalTime);
    mTvCheckEdit = root.findViewById(R.id.tvCheckEdit);
    mTvCheckEdit.setOnClickListener(this);
    recyclerView = root.findViewById(R.id.recyclerView);
  }

  @Override
  protected void init() {
    if (isSelf()) {
      mTvCheckEdit.setVisibility(View.VISIBLE);
    }else {
      mTvCheckEdit.setVisibility(View.GONE);
    }

    // A row-direction Flexbox layout starting at the left lays the tag chips out across lines.
    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(requireContext());
    layoutManager.setFlexDirection(FlexDirection.ROW);
    layoutManager.setJustifyContent(JustifyContent.FLEX_START);
    recyclerView.setLayoutManager(layoutManager);
    mAdapter = new AdapterProfileTag(new ArrayList<>());
    mAdapter.setOnItemClickListener(this);
    recyclerView.setAdapter(mAdapter);
    // Binds immediately only if the observer already holds a module; otherwise the fields stay
    // unfilled until bindInfo is called.
    if(mObserver != null && mObserver.getModule() != null) {
      bindInfo(mObserver.getModule());
    }
  }

  public static FragmentProfileInfoNew newInstance(String uid) {
    Bundle arguments = new Bundle();
    FragmentProfileInfoNew fragment = new FragmentProfileInfoNew();
    arguments.putString("UserId", uid);
    fragment.setArguments(arguments);
    return fragment;
  }

  public void setObserver(FragmentProfile.IObserver observer) {
    this.mObserver = observer;
  }

  @Override
  public <T extends BaseModule> void bindInfo(T module) {
    // Own profile arrives as UserSelfModule; any other module is cast to UserProfileModule, so a
    // different BaseModule subtype throws ClassCastException.
    if(module instanceof UserSelfModule) {
      UserSelfModule self = (UserSelfModule) module;
      UserSelfModule.SelfBean info = self.getSelf();
      info.getBinding();
      this.mUserInfo = info;
      mPresenter.getUserLabel(mUserInfo.getUid());
      if(!TextUtils.isEmpty(mUserInfo.getRegdate())) {
        mTvJoined.setText(mUserInfo.getRegdate());
      }

      if(!TextUtils.isEmpty(info.getSign())) {
        mTvThirdSignature.setText(info.getSign());
      } else {
        // An empty signature shows a prompt to write one on the own profile, but a sentence built
        // with the nickname on someone else's.
        mTvThirdSignature.setText(ContextHelper.getString(R.string.improve_your_introduction));
      }
      mTvSixOccupation.setText(info.getJob());
    } else {
      UserProfileModule profile = (UserProfileModule) module;
      UserProfileModule.InfoBean info = profile.getInfo();
      info.getBinding();
      mPresenter.getUserLabel(info.getUid());
      if(!TextUtils.isEmpty(info.getRegdate())) {
        mTvJoined.setText(info.getRegdate());
      }
      if(!TextUtils.isEmpty(info.getSign())) {
        mTvThirdSignature.setText(info.getSign());
      } else {
        mTvThirdSignature.setText(String.format(ContextHelper.getString(R.string.has_written_anything_yet), info.getNickname()));
      }
      mTvSixOccupation.setText(info.getJob());
      // Only another user's profile starts the local-time presenter; the own-profile branch never
      // calls startTime.
      mPresenter.startTime(info.getLocal_time());


    }
  }

  private void showVideoSelectDialog(boolean isBeauty) {
    if(getActivity() != null) {
      // The dialog lives in the activity's fragment manager under a fixed tag, so an open dialog
      // is reused rather than added twice; a new presenter is attached on every call.
      DialogVideoUploadSelect dialog = (DialogVideoUploadSelect) FragmentAddUtils.findFragmentByTag(getActivity().getSupportFragmentManager(), "dialog_video_upload_select");
      if(dialog == null) {
        dialog = DialogVideoUploadSelect.newInstance(isBeauty);
        FragmentAddUtils.addFragmentDialog(getActivity().getSupportFragmentManager(), dialog, "dialog_video_upload_select");
      }
      new VideoUploadSelectPresenter(dialog, getAccount(), this);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if(getActivity() != null) {
      DialogVideoUploadSelect dialog = (DialogVideoUploadSelect) FragmentAddUtils.findFragmentByTag(getActivity().getSupportFragmentManager(), "dialog_video_upload_select");
      if(dialog != null) {
        // Results are forwarded because the dialog was added to the activity's manager, not as a
        // child of this fragment.
        dialog.onActivityResult(requestCode, resultCode, data);
      }
    }
  }

  private void showNeedUploadVideo(DialogVideoUploadTip.IObserver observer) {
    // Unlike the select dialog, the tip is kept in this fragment's child manager; the observer is
    // set again even on a reused instance.
    DialogVideoUploadTip tip = (DialogVideoUploadTip) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_video_upload_tip");
    if(tip == null) {
      tip = DialogVideoUploadTip.newInstance(ShareSettingHelper.getInstance().getCertificationVideoBeanNum());
      FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), tip, "dialog_video_upload_tip");
    }
    tip.setObserver(observer);
  }

  @Override
  public void bindTimer(String time) {
    mTvLocalTime.setText(time);
  }

  @Override
  public void bindUserLabel(UserLabelModule module) {
    // A missing module, data object or label list hides the chip list entirely.
    if(module == null || module.getData() == null || module.getData().getUserLabels() == null) {
      recyclerView.setVisibility(View.GONE);
      return;
    }
    recyclerView.setVisibility(View.VISIBLE);
    List<UserLabelModule.UserLabel> labels = module.getData().getUserLabels();
    List<UserLabelModule.SubConfig> subLabels = new ArrayList<>();
    // Flattens each label's sub-labels into one list and stamps each with its parent's id: two
    // labels with 2 and 3 subs give 5 chips, in label order.
    for(UserLabelModule.UserLabel label : labels) {
      for(UserLabelModule.SubConfig subLabel : label.getLabelSubs()) {
        subLabel.setParentLabelId(label.getParentLabelId());
        subLabels.add(subLabel);
      }
    }
    mAdapter.setNewData(subLabels);
  }

  @Override
  public void setPresenter(UserProfileInfoContract.Presenter presenter) {
    this.mPresenter = presenter;
    this.getLifecycle().addObserver(mPresenter);
  }

  @Override
  public void updateFollower(boolean isUpdate) {
  }

  private boolean isSelf() {
    // Relies on uid having been set in initControls first.
    return uid.equals(getAccount().getProfile().getUserID());
  }

  /**
   * Keeps array order; an entry that is not an object makes getJSONObject throw JSONException,
   * which propagates and discards the partial list.
   */
  private List<LanguageUser> languageFromJsonArray(JSONArray arrays) throws JSONException {
    List<LanguageUser> languages = new ArrayList<>();
    for(int i = 0; i < arrays.length(); i++) {
      languages.add(LanguageUser.fromJson(arrays.getJSONObject(i)));
    }
    return languages;
  }

  @Override
  public void onClick(View view) {
    int vId = view.getId();
    if (vId == R.id.ivCheckMoreISpeak || vId == R.id.tvSpeakNum || vId == R.id.tvCheckMoreILearn) {

    } else if(vId == R.id.ivCheckMoreInterests || vId == R.id.tvInterestNum) {
      // Opens the language screen for this uid; the last flag is true when viewing someone else's
      // profile.
      startActivityWithTransition(activity -> ActivityLanguage.createIntentFromOther(activity,-1,uid,mHobby,!isSelf()));
    } else if (vId == R.id.tvCheckEdit) {
      // Editing is handed off by event; this fragment does not open the editor itself.
      EventBus.getDefault().post(new ProfileToEditEvent());
    } else if(vId == R.id.videoContainer) {
    } else if(vId == R.id.ivVideoCertificationTip) {

    } else if (vId == R.id.verificationContainer) {

    } else {

    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
  }

}
