/*
 * Profile moments screen: a feed fragment that loads every feed type (EFeedType.ALL) for the user
 * id passed in the arguments. It adds a header, a back button and a change button, and forwards
 * their clicks to the host through IFragmentProfileFeedCallback.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.module.moments.MomentsService;
import com.daltador.moment.EFeedType;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentObject;

public class FragmentProfileFeed extends FragmentFeedBase implements View.OnClickListener {


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_profile_feed, container, false);
  }

  @Override
  public EFeedType getFeedType() {
    return EFeedType.ALL;
  }

  @Override
  protected void initViews(View view) {
    super.initViews(view);
    TextView txtHeader = view.findViewById(R.id.txtHeader);
    txtHeader.setText(ContextHelper.getString(R.string.moments));

    _btnBack = view.findViewById(R.id.btnBack);
    _btnBack.setOnClickListener(this);
    View ivChange = view.findViewById(R.id.ivChange);
    ivChange.setOnClickListener(this);
  }

  @Override
  protected void loadMoments(String requestId, MomentListener<JEMomentObject> callback) {
    // Fetches by the argument user id, passing the requestId and callback it receives through
    // unchanged.
    MomentsService.getFeedContentByUser(getEnvironment(), getUserId(), requestId, callback);
  }

  @Override
  protected String getEmptyListItemText() {
    return ContextHelper.getString(R.string.there_no_posts);
  }

  @Override
  public IFragmentProfileFeedCallback getActivityCallback() {
    // The host's callback must implement IFragmentProfileFeedCallback, or this cast throws
    // ClassCastException.
    return (IFragmentProfileFeedCallback) super.getActivityCallback();
  }

  @Override
  public void onClick(View view) {
    // With no host callback, clicks are ignored.
    IFragmentProfileFeedCallback callback = getActivityCallback();
    if (callback != null) {
      // The back button is matched through the stored view's id, and the change button directly by
      // resource id.
      if (view.getId() == _btnBack.getId()) {
        callback.onCloseFragment(this);
      } else if (view.getId() == R.id.ivChange) {
        callback.onChange(getUserId());
      }
    }
  }

  public static interface IFragmentProfileFeedCallback extends FragmentAbstractFeed.IFragmentFeedCallback,
          HPFragment.IHPAccountActivityCallback {
    void onCloseFragment(Fragment fragment);
    void onChange(String userId);
  }

  private View _btnBack;

  private String getUserId() {

    // Requires arguments holding a UserId string; a missing key returns null.
    return getArguments().getString("UserId");
  }

  @Override
  public boolean isFeedsDisabled(EFeedType feedType) {
    // No feed type is disabled on this screen.
    return false;
  }
}
