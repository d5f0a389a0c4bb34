/*
 * Binds the activity_club_create layout. Its LinearLayout root holds a rounded avatar image, a
 * create button, five text inputs, three LinearLayout sections and five ControlTextView labels.
 * inflate builds the tree and passes it to bind, which resolves all fifteen child IDs one after
 * another and returns a binding only when every one is found. A missing view stops the lookup at
 * that point and raises a NullPointerException naming it, so later IDs are never checked. The
 * resulting binding stores final references and shares no state with other instances.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class ActivityClubCreateBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; kept private so callers reach it through the
   * ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final EditText etClubName;

  @NonNull
  public final EditText etCooperation;

  @NonNull
  public final EditText etEstimated;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final EditText etWhatsApp;

  @NonNull
  public final LinearLayout llApplication;

  @NonNull
  public final LinearLayout llAudit;

  @NonNull
  public final LinearLayout llUpdateError;

  @NonNull
  public final ControlTextView tvFail;

  @NonNull
  public final ControlTextView tvInviteTitle;

  @NonNull
  public final ControlTextView tvRetry;

  @NonNull
  public final ControlTextView tvUid;

  @NonNull
  public final ControlTextView tvUploadProgress;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * the layout; the NonNull fields therefore hold for any binding that exists.
   */
  private ActivityClubCreateBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView btnCreate,
      @NonNull EditText etClubName, @NonNull EditText etCooperation, @NonNull EditText etEstimated,
      @NonNull EditText etInviteCode, @NonNull EditText etWhatsApp, @NonNull LinearLayout llApplication,
      @NonNull LinearLayout llAudit, @NonNull LinearLayout llUpdateError,
      @NonNull ControlTextView tvFail, @NonNull ControlTextView tvInviteTitle,
      @NonNull ControlTextView tvRetry, @NonNull ControlTextView tvUid,
      @NonNull ControlTextView tvUploadProgress) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.btnCreate = btnCreate;
    this.etClubName = etClubName;
    this.etCooperation = etCooperation;
    this.etEstimated = etEstimated;
    this.etInviteCode = etInviteCode;
    this.etWhatsApp = etWhatsApp;
    this.llApplication = llApplication;
    this.llAudit = llAudit;
    this.llUpdateError = llUpdateError;
    this.tvFail = tvFail;
    this.tvInviteTitle = tvInviteTitle;
    this.tvRetry = tvRetry;
    this.tvUid = tvUid;
    this.tvUploadProgress = tvUploadProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout parameters for the
    // root without adding it yet.
    View root = inflater.inflate(R.layout.activity_club_create, parent, false);
    if (attachToParent) {
      // Attaching here rather than inside inflate keeps the returned view as the layout root
      // itself, not the parent; a null parent at this point throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubCreateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss reports its resource name.
    int id;
    missingId: {
      // The XML ID is avatar_image while the field is avatarImage; a missing view reports the
      // underscore name.
      id = R.id.avatar_image;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The view with this ID must be a TextView or a subclass; findChildViewById casts to the
      // declared type, so a mismatch fails with a ClassCastException rather than taking the
      // missing-ID path.
      id = R.id.btnCreate;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.etClubName;
      EditText etClubName = ViewBindings.findChildViewById(rootView, id);
      if (etClubName == null) {
        break missingId;
      }

      id = R.id.etCooperation;
      EditText etCooperation = ViewBindings.findChildViewById(rootView, id);
      if (etCooperation == null) {
        break missingId;
      }

      id = R.id.etEstimated;
      EditText etEstimated = ViewBindings.findChildViewById(rootView, id);
      if (etEstimated == null) {
        break missingId;
      }

      id = R.id.etInviteCode;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.etWhatsApp;
      EditText etWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (etWhatsApp == null) {
        break missingId;
      }

      id = R.id.llApplication;
      LinearLayout llApplication = ViewBindings.findChildViewById(rootView, id);
      if (llApplication == null) {
        break missingId;
      }

      id = R.id.llAudit;
      LinearLayout llAudit = ViewBindings.findChildViewById(rootView, id);
      if (llAudit == null) {
        break missingId;
      }

      id = R.id.llUpdateError;
      LinearLayout llUpdateError = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateError == null) {
        break missingId;
      }

      // The ControlTextView lookups follow the same pattern; each requires that custom class, or a
      // subclass, at its ID.
      id = R.id.tvFail;
      ControlTextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tvInviteTitle;
      ControlTextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      ControlTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvUid;
      ControlTextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tvUploadProgress;
      ControlTextView tvUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProgress == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. For example, if etInviteCode is absent,
      // the flow never gets here and the message names etInviteCode instead.
      return new ActivityClubCreateBinding((LinearLayout) rootView, avatarImage, btnCreate,
          etClubName, etCooperation, etEstimated, etInviteCode, etWhatsApp, llApplication, llAudit,
          llUpdateError, tvFail, tvInviteTitle, tvRetry, tvUid, tvUploadProgress);
    }
    // id still holds the ID of the failed lookup; getResourceName gives it in package:type/entry
    // form, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
