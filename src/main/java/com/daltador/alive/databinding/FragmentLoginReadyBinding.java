/*
 * Binds the fragment_login_ready layout, whose root is a FrameLayout, to seventeen named child
 * views. These include a banner container, a policy checkbox, two logo images, five LinearLayouts,
 * a video view and several ConstraintLayout and ImageView entries. The two inflate overloads
 * inflate the layout and hand its root to bind, and bind can also be called directly on an
 * existing tree. bind searches for the ids one after another and stops at the first one it cannot
 * find, reporting it by resource name in a NullPointerException. The fields are final and are
 * assigned once in the private constructor, so a returned binding refers to views that were
 * present when it was built.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentLoginReadyBinding implements ViewBinding {
  /**
   * Private and typed as FrameLayout, matching the cast in bind; exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final CheckBox cbPolicy;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoName;

  /**
   * llCustomShow through llCustomShow4 are five separate views, each with its own id, and bind
   * requires every one of them to be present.
   */
  @NonNull
  public final LinearLayout llCustomShow;

  @NonNull
  public final LinearLayout llCustomShow1;

  @NonNull
  public final LinearLayout llCustomShow2;

  @NonNull
  public final LinearLayout llCustomShow3;

  @NonNull
  public final LinearLayout llCustomShow4;

  @NonNull
  public final TextView tvAbout;

  /**
   * Held as a VideoView, so the view with id videoView must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ConstraintLayout viewEmail;

  @NonNull
  public final ConstraintLayout viewFacebook;

  @NonNull
  public final ConstraintLayout viewGoogle;

  @NonNull
  public final ConstraintLayout viewId;

  /**
   * Unlike the ConstraintLayout fields viewEmail to viewId, this one is an ImageView, and bind
   * casts the found view to that type.
   */
  @NonNull
  public final ImageView viewOtherId;

  @NonNull
  public final LinearLayout viewOtherLogin;

  private FragmentLoginReadyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull CheckBox cbPolicy, @NonNull ImageView ivLogo,
      @NonNull ImageView ivLogoName, @NonNull LinearLayout llCustomShow,
      @NonNull LinearLayout llCustomShow1, @NonNull LinearLayout llCustomShow2,
      @NonNull LinearLayout llCustomShow3, @NonNull LinearLayout llCustomShow4,
      @NonNull TextView tvAbout, @NonNull VideoView videoView, @NonNull ConstraintLayout viewEmail,
      @NonNull ConstraintLayout viewFacebook, @NonNull ConstraintLayout viewGoogle,
      @NonNull ConstraintLayout viewId, @NonNull ImageView viewOtherId,
      @NonNull LinearLayout viewOtherLogin) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.cbPolicy = cbPolicy;
    this.ivLogo = ivLogo;
    this.ivLogoName = ivLogoName;
    this.llCustomShow = llCustomShow;
    this.llCustomShow1 = llCustomShow1;
    this.llCustomShow2 = llCustomShow2;
    this.llCustomShow3 = llCustomShow3;
    this.llCustomShow4 = llCustomShow4;
    this.tvAbout = tvAbout;
    this.videoView = videoView;
    this.viewEmail = viewEmail;
    this.viewFacebook = viewFacebook;
    this.viewGoogle = viewGoogle;
    this.viewId = viewId;
    this.viewOtherId = viewOtherId;
    this.viewOtherLogin = viewOtherLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned View is the layout's root and not the parent.
    // The parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_login_ready, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in field order, setting id before each one so that a break from the labelled
   * block leaves id naming the first absent view. Views later in the sequence are not searched
   * for, so a layout missing both tvAbout and viewGoogle reports only tvAbout.
   */
  @NonNull
  public static FragmentLoginReadyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.cbPolicy;
      CheckBox cbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPolicy == null) {
        break missingId;
      }

      // The resource ids here use underscores (iv_logo, iv_logo_name) while the fields are
      // camelCase, so renaming the id in the layout means changing this reference, not the field
      // name.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_name;
      ImageView ivLogoName = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoName == null) {
        break missingId;
      }

      id = R.id.llCustomShow;
      LinearLayout llCustomShow = ViewBindings.findChildViewById(rootView, id);
      if (llCustomShow == null) {
        break missingId;
      }

      id = R.id.llCustomShow1;
      LinearLayout llCustomShow1 = ViewBindings.findChildViewById(rootView, id);
      if (llCustomShow1 == null) {
        break missingId;
      }

      id = R.id.llCustomShow2;
      LinearLayout llCustomShow2 = ViewBindings.findChildViewById(rootView, id);
      if (llCustomShow2 == null) {
        break missingId;
      }

      id = R.id.llCustomShow3;
      LinearLayout llCustomShow3 = ViewBindings.findChildViewById(rootView, id);
      if (llCustomShow3 == null) {
        break missingId;
      }

      id = R.id.llCustomShow4;
      LinearLayout llCustomShow4 = ViewBindings.findChildViewById(rootView, id);
      if (llCustomShow4 == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewEmail;
      ConstraintLayout viewEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }

      id = R.id.viewFacebook;
      ConstraintLayout viewFacebook = ViewBindings.findChildViewById(rootView, id);
      if (viewFacebook == null) {
        break missingId;
      }

      id = R.id.viewGoogle;
      ConstraintLayout viewGoogle = ViewBindings.findChildViewById(rootView, id);
      if (viewGoogle == null) {
        break missingId;
      }

      id = R.id.viewId;
      ConstraintLayout viewId = ViewBindings.findChildViewById(rootView, id);
      if (viewId == null) {
        break missingId;
      }

      id = R.id.viewOtherId;
      ImageView viewOtherId = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherId == null) {
        break missingId;
      }

      id = R.id.viewOtherLogin;
      LinearLayout viewOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherLogin == null) {
        break missingId;
      }

      // Arguments are positional and several share a type (five LinearLayouts, four
      // ConstraintLayouts), so swapping two of them would still compile but bind the wrong views.
      // The FrameLayout cast requires the root to be one.
      return new FragmentLoginReadyBinding((FrameLayout) rootView, bannerContainer, cbPolicy,
          ivLogo, ivLogoName, llCustomShow, llCustomShow1, llCustomShow2, llCustomShow3,
          llCustomShow4, tvAbout, videoView, viewEmail, viewFacebook, viewGoogle, viewId,
          viewOtherId, viewOtherLogin);
    }
    // getResourceName gives the full name of the id held in id, which keeps the exception message
    // readable instead of showing the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
