/*
 * Gives typed, non-null handles to the views of the fragment_notificationssettings layout. It
 * holds three plain views plus fourteen nested bindings of four kinds: eight
 * LayoutSettingsItemBinding rows, four LayoutHeaderBinding headers, one
 * LayoutSettingsLeftRightValuesBinding and one LayoutSettingsKeyValueBinding. The inflate
 * overloads inflate the layout and delegate to bind, which looks up all seventeen children by id
 * in a fixed order and wraps each included sub-layout in its binding type. bind then passes
 * everything to the private constructor. The first missing child stops the process with an
 * exception that names its resource id.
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

public final class FragmentNotificationssettingsBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot; bind casts the
   * passed root to LinearLayout to fill it.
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
   * Nested binding made by passing the child with id viewDoNotDisturb to
   * LayoutSettingsItemBinding.bind; the seven other LayoutSettingsItemBinding fields are built the
   * same way from their own ids.
   */
  @NonNull
  public final LayoutSettingsItemBinding viewDoNotDisturb;

  /**
   * The only field of type LayoutSettingsLeftRightValuesBinding, so the child with id
   * viewDoNotDisturbTime must match that binding's layout rather than the row layout used by its
   * neighbours.
   */
  @NonNull
  public final LayoutSettingsLeftRightValuesBinding viewDoNotDisturbTime;

  /**
   * This field and the three after it share the LayoutHeaderBinding type, so each of the four
   * header ids must point at an instance of the same included header layout.
   */
  @NonNull
  public final LayoutHeaderBinding viewHeaderDisturbMode;

  @NonNull
  public final LayoutHeaderBinding viewHeaderEmailSubscriptions;

  @NonNull
  public final LayoutHeaderBinding viewHeaderNotifications;

  @NonNull
  public final LayoutHeaderBinding viewHeaderSounds;

  @NonNull
  public final LayoutSettingsItemBinding viewMomentPush;

  @NonNull
  public final LayoutSettingsItemBinding viewNewsAndUpdates;

  @NonNull
  public final LayoutSettingsItemBinding viewNotificationSound;

  @NonNull
  public final LayoutSettingsItemBinding viewNotificationVibration;

  @NonNull
  public final LayoutSettingsItemBinding viewPeriodicEmail;

  @NonNull
  public final LayoutSettingsItemBinding viewPush;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewPushSounds;

  @NonNull
  public final LayoutSettingsItemBinding viewUsefulTips;

  /**
   * The parameter order must match the argument order in bind's return statement; several
   * parameters share a type, so swapping two of them would still compile but store the wrong view
   * in a field.
   */
  private FragmentNotificationssettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout pnlHeader, @NonNull ScrollView scroll,
      @NonNull LayoutSettingsItemBinding viewDoNotDisturb,
      @NonNull LayoutSettingsLeftRightValuesBinding viewDoNotDisturbTime,
      @NonNull LayoutHeaderBinding viewHeaderDisturbMode,
      @NonNull LayoutHeaderBinding viewHeaderEmailSubscriptions,
      @NonNull LayoutHeaderBinding viewHeaderNotifications,
      @NonNull LayoutHeaderBinding viewHeaderSounds,
      @NonNull LayoutSettingsItemBinding viewMomentPush,
      @NonNull LayoutSettingsItemBinding viewNewsAndUpdates,
      @NonNull LayoutSettingsItemBinding viewNotificationSound,
      @NonNull LayoutSettingsItemBinding viewNotificationVibration,
      @NonNull LayoutSettingsItemBinding viewPeriodicEmail,
      @NonNull LayoutSettingsItemBinding viewPush, @NonNull LayoutSettingsKeyValueBinding viewPushSounds,
      @NonNull LayoutSettingsItemBinding viewUsefulTips) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pnlHeader = pnlHeader;
    this.scroll = scroll;
    this.viewDoNotDisturb = viewDoNotDisturb;
    this.viewDoNotDisturbTime = viewDoNotDisturbTime;
    this.viewHeaderDisturbMode = viewHeaderDisturbMode;
    this.viewHeaderEmailSubscriptions = viewHeaderEmailSubscriptions;
    this.viewHeaderNotifications = viewHeaderNotifications;
    this.viewHeaderSounds = viewHeaderSounds;
    this.viewMomentPush = viewMomentPush;
    this.viewNewsAndUpdates = viewNewsAndUpdates;
    this.viewNotificationSound = viewNotificationSound;
    this.viewNotificationVibration = viewNotificationVibration;
    this.viewPeriodicEmail = viewPeriodicEmail;
    this.viewPush = viewPush;
    this.viewPushSounds = viewPushSounds;
    this.viewUsefulTips = viewUsefulTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationssettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attach flag leave the root detached, with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationssettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root that bind expects
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_notificationssettings, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a child is missing the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationssettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below. Because id
    // is assigned before each search, it always holds the id that was not found.
    missingId: {
      id = R.id.btnBack;
      // A view with this id but of a different class causes a ClassCastException at this
      // assignment, because the generic result is cast to the declared local type.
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

      id = R.id.viewDoNotDisturb;
      View viewDoNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (viewDoNotDisturb == null) {
        break missingId;
      }
      // Wrapping happens right after each successful lookup, so sub-layouts earlier in the order
      // are already bound when a later lookup fails.
      LayoutSettingsItemBinding binding_viewDoNotDisturb = LayoutSettingsItemBinding.bind(viewDoNotDisturb);

      id = R.id.viewDoNotDisturbTime;
      View viewDoNotDisturbTime = ViewBindings.findChildViewById(rootView, id);
      if (viewDoNotDisturbTime == null) {
        break missingId;
      }
      // The found view goes to LayoutSettingsLeftRightValuesBinding rather than
      // LayoutSettingsItemBinding; changing the included layout for this id would require changing
      // this call and the field type together.
      LayoutSettingsLeftRightValuesBinding binding_viewDoNotDisturbTime = LayoutSettingsLeftRightValuesBinding.bind(viewDoNotDisturbTime);

      id = R.id.viewHeaderDisturbMode;
      View viewHeaderDisturbMode = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderDisturbMode == null) {
        break missingId;
      }
      // This is the first of four consecutive header lookups that all feed
      // LayoutHeaderBinding.bind.
      LayoutHeaderBinding binding_viewHeaderDisturbMode = LayoutHeaderBinding.bind(viewHeaderDisturbMode);

      id = R.id.viewHeaderEmailSubscriptions;
      View viewHeaderEmailSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderEmailSubscriptions == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_viewHeaderEmailSubscriptions = LayoutHeaderBinding.bind(viewHeaderEmailSubscriptions);

      id = R.id.viewHeaderNotifications;
      View viewHeaderNotifications = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderNotifications == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_viewHeaderNotifications = LayoutHeaderBinding.bind(viewHeaderNotifications);

      id = R.id.viewHeaderSounds;
      View viewHeaderSounds = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderSounds == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_viewHeaderSounds = LayoutHeaderBinding.bind(viewHeaderSounds);

      id = R.id.viewMomentPush;
      View viewMomentPush = ViewBindings.findChildViewById(rootView, id);
      if (viewMomentPush == null) {
        break missingId;
      }
      // The order of lookups decides which id is reported when several are missing; for example,
      // if both viewMomentPush and viewUsefulTips are absent, only viewMomentPush is named.
      LayoutSettingsItemBinding binding_viewMomentPush = LayoutSettingsItemBinding.bind(viewMomentPush);

      id = R.id.viewNewsAndUpdates;
      View viewNewsAndUpdates = ViewBindings.findChildViewById(rootView, id);
      if (viewNewsAndUpdates == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewNewsAndUpdates = LayoutSettingsItemBinding.bind(viewNewsAndUpdates);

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

      id = R.id.viewPeriodicEmail;
      View viewPeriodicEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewPeriodicEmail == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewPeriodicEmail = LayoutSettingsItemBinding.bind(viewPeriodicEmail);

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
      // The only lookup wrapped in LayoutSettingsKeyValueBinding; the same id and binding type
      // appear in FragmentNotificationssettingBinding.
      LayoutSettingsKeyValueBinding binding_viewPushSounds = LayoutSettingsKeyValueBinding.bind(viewPushSounds);

      id = R.id.viewUsefulTips;
      View viewUsefulTips = ViewBindings.findChildViewById(rootView, id);
      if (viewUsefulTips == null) {
        break missingId;
      }
      // The last of the seventeen lookups; once it passes, every constructor argument is known to
      // be non-null.
      LayoutSettingsItemBinding binding_viewUsefulTips = LayoutSettingsItemBinding.bind(viewUsefulTips);

      // The cast requires the layout root to be a LinearLayout; it runs only after every child has
      // been found.
      return new FragmentNotificationssettingsBinding((LinearLayout) rootView, btnBack, pnlHeader,
          scroll, binding_viewDoNotDisturb, binding_viewDoNotDisturbTime,
          binding_viewHeaderDisturbMode, binding_viewHeaderEmailSubscriptions,
          binding_viewHeaderNotifications, binding_viewHeaderSounds, binding_viewMomentPush,
          binding_viewNewsAndUpdates, binding_viewNotificationSound, binding_viewNotificationVibration,
          binding_viewPeriodicEmail, binding_viewPush, binding_viewPushSounds,
          binding_viewUsefulTips);
    }
    // Worked example: if viewPeriodicEmail is missing, id holds R.id.viewPeriodicEmail,
    // getResourceName yields a name of the form package:id/viewPeriodicEmail, and that name is
    // appended to "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
