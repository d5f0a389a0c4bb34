/*
 * Gives typed, non-null handles to the views of the fragment_notificationssetting layout, so
 * callers need no findViewById calls of their own. Callers either use an inflate overload, which
 * inflates the layout and then calls bind, or pass an already inflated root to bind directly. bind
 * looks up each required child by id and hands each included sub-layout to its own binding type
 * (LayoutSettingsItemBinding or LayoutSettingsKeyValueBinding). It then builds one instance whose
 * final fields hold every result. If any child is missing, bind throws instead of returning a
 * partly filled binding.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentNotificationssettingBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to LinearLayout in bind; it is private, so callers reach it
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final ScrollView scroll;

  /**
   * Nested binding made in bind by passing the child found under R.id.viewGiftAnim to
   * LayoutSettingsItemBinding.bind; the other Layout*Binding fields below are filled the same way
   * from their own ids.
   */
  @NonNull
  public final LayoutSettingsItemBinding viewGiftAnim;

  @NonNull
  public final LayoutSettingsItemBinding viewGiftSound;

  @NonNull
  public final LayoutSettingsItemBinding viewGiftVibration;

  @NonNull
  public final LayoutSettingsItemBinding viewMomentPush;

  @NonNull
  public final LayoutSettingsItemBinding viewNotificationSound;

  @NonNull
  public final LayoutSettingsItemBinding viewNotificationVibration;

  @NonNull
  public final LayoutSettingsItemBinding viewPush;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewPushSounds;

  /**
   * Private, so bind is the only way to create an instance, and it calls this constructor only
   * after every lookup has returned a non-null view.
   */
  private FragmentNotificationssettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout pnlHeader, @NonNull ScrollView scroll,
      @NonNull LayoutSettingsItemBinding viewGiftAnim,
      @NonNull LayoutSettingsItemBinding viewGiftSound,
      @NonNull LayoutSettingsItemBinding viewGiftVibration,
      @NonNull LayoutSettingsItemBinding viewMomentPush,
      @NonNull LayoutSettingsItemBinding viewNotificationSound,
      @NonNull LayoutSettingsItemBinding viewNotificationVibration,
      @NonNull LayoutSettingsItemBinding viewPush,
      @NonNull LayoutSettingsKeyValueBinding viewPushSounds) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pnlHeader = pnlHeader;
    this.scroll = scroll;
    this.viewGiftAnim = viewGiftAnim;
    this.viewGiftSound = viewGiftSound;
    this.viewGiftVibration = viewGiftVibration;
    this.viewMomentPush = viewMomentPush;
    this.viewNotificationSound = viewNotificationSound;
    this.viewNotificationVibration = viewNotificationVibration;
    this.viewPush = viewPush;
    this.viewPushSounds = viewPushSounds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationssettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is left detached and gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationssettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout root rather than the
    // parent, and bind receives the right view; attaching is done by hand below. Passing parent
    // still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_notificationssetting, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationssettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so after a break the variable id names exactly
    // the view that was absent. Lookups run in field order, so when several views are missing only
    // the first is reported; for example, btnBack is reported before pnlHeader.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById is generic; a view that has this id but is of another class fails with
      // ClassCastException at this assignment, not at the null check.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.viewGiftAnim;
      View viewGiftAnim = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftAnim == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewGiftAnim = LayoutSettingsItemBinding.bind(viewGiftAnim);

      id = R.id.viewGiftSound;
      View viewGiftSound = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftSound == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewGiftSound = LayoutSettingsItemBinding.bind(viewGiftSound);

      id = R.id.viewGiftVibration;
      View viewGiftVibration = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftVibration == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewGiftVibration = LayoutSettingsItemBinding.bind(viewGiftVibration);

      id = R.id.viewMomentPush;
      View viewMomentPush = ViewBindings.findChildViewById(rootView, id);
      if (viewMomentPush == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewMomentPush = LayoutSettingsItemBinding.bind(viewMomentPush);

      id = R.id.viewNotificationSound;
      View viewNotificationSound = ViewBindings.findChildViewById(rootView, id);
      if (viewNotificationSound == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewNotificationSound = LayoutSettingsItemBinding.bind(viewNotificationSound);

      id = R.id.viewNotificationVibration;
      View viewNotificationVibration = ViewBindings.findChildViewById(rootView, id);
      if (viewNotificationVibration == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewNotificationVibration = LayoutSettingsItemBinding.bind(viewNotificationVibration);

      id = R.id.viewPush;
      View viewPush = ViewBindings.findChildViewById(rootView, id);
      if (viewPush == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewPush = LayoutSettingsItemBinding.bind(viewPush);

      id = R.id.viewPushSounds;
      View viewPushSounds = ViewBindings.findChildViewById(rootView, id);
      if (viewPushSounds == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewPushSounds = LayoutSettingsKeyValueBinding.bind(viewPushSounds);

      // Reached only when all eleven lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentNotificationssettingBinding((LinearLayout) rootView, btnBack, pnlHeader,
          scroll, binding_viewGiftAnim, binding_viewGiftSound, binding_viewGiftVibration,
          binding_viewMomentPush, binding_viewNotificationSound, binding_viewNotificationVibration,
          binding_viewPush, binding_viewPushSounds);
    }
    // Worked example: if viewGiftSound is absent, id still holds R.id.viewGiftSound,
    // getResourceName turns it into a name of the form package:id/viewGiftSound, and the message
    // becomes "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
