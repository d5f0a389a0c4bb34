/*
 * Binds fragment_club_streamer_info, the largest view holder here. bind resolves eleven required
 * children and passes them with the LinearLayout root to the private constructor; the children
 * include a TabLayout, a ViewPager2, two image views, the GenderView and four ControlTextViews.
 * Instances come only from inflate or bind, and every field is final, so a binding keeps the same
 * views for its whole life. The lookup order in bind matches the constructor's parameter order,
 * and a missing child stops the process with the first absent id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentClubStreamerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GenderView genderView;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvDatelineSelect;

  @NonNull
  public final ControlTextView tvId;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final FrameLayout viewChat;

  @NonNull
  public final LinearLayout viewDatelineSelect;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor only stores references and makes no checks of its own, so bind is what ensures
   * every argument is non-null before it is called.
   */
  private FragmentClubStreamerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull GenderView genderView, @NonNull CircularImageView ivAvatar,
      @NonNull ImageView ivCountry, @NonNull TabLayout tabs, @NonNull ControlTextView tvDateline,
      @NonNull ControlTextView tvDatelineSelect, @NonNull ControlTextView tvId,
      @NonNull ControlTextView tvNickname, @NonNull FrameLayout viewChat,
      @NonNull LinearLayout viewDatelineSelect, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.genderView = genderView;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.tabs = tabs;
    this.tvDateline = tvDateline;
    this.tvDatelineSelect = tvDatelineSelect;
    this.tvId = tvId;
    this.tvNickname = tvNickname;
    this.viewChat = viewChat;
    this.viewDatelineSelect = viewDatelineSelect;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubStreamerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubStreamerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false returns the layout's own root, not parent. That root is what
    // bind needs, since it casts it to LinearLayout. attachToParent true then requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_club_streamer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubStreamerInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // For example, if the first ten children are present and viewPager is missing, every earlier
    // lookup passes, id ends as R.id.viewPager, and the message names viewPager. A layout missing
    // several children reports only the first one in this order.
    missingId: {
      id = R.id.genderView;
      GenderView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      // tabs and viewPager are looked up as independent views; bind does not link them to each
      // other.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvDatelineSelect;
      ControlTextView tvDatelineSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvDatelineSelect == null) {
        break missingId;
      }

      id = R.id.tvId;
      ControlTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.viewChat;
      FrameLayout viewChat = ViewBindings.findChildViewById(rootView, id);
      if (viewChat == null) {
        break missingId;
      }

      id = R.id.viewDatelineSelect;
      LinearLayout viewDatelineSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewDatelineSelect == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown instead of the missing-view exception.
      return new FragmentClubStreamerInfoBinding((LinearLayout) rootView, genderView, ivAvatar,
          ivCountry, tabs, tvDateline, tvDatelineSelect, tvId, tvNickname, viewChat,
          viewDatelineSelect, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
