/*
 * Binds the views of the control_profile_expandable layout to final fields so callers can reach
 * them without repeated lookups. The layout has a LinearLayout root and 21 required child views.
 * Both inflate methods build the view tree and pass its root to bind. bind looks up each child by
 * id in a fixed order, stops at the first one it cannot find, and calls the private constructor
 * only when all of them are present. Every field is set once in the constructor, and the views
 * stay part of the inflated tree.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.MyRoundedImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class ControlProfileExpandableBinding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout, so a root of any other type fails there with
   * a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field has the shapeimageview library's RoundedImageView type; if the view under this id
   * is of an unrelated class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgAva;

  @NonNull
  public final ImageView imgConfirmState;

  @NonNull
  public final ImageView imgLogoHP;

  @NonNull
  public final ImageView imgLogoLP;

  @NonNull
  public final ImageView imgLogoTP;

  /**
   * This field is declared as MyRoundedImageView, so the layout must use that class or a subclass
   * under this id for bind to succeed.
   */
  @NonNull
  public final MyRoundedImageView imgNationality;

  @NonNull
  public final LinearLayout lvNationalityFlags;

  /**
   * This field is held as a plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View markOnline;

  @NonNull
  public final LinearLayout pnlActiveStatus;

  @NonNull
  public final RelativeLayout pnlBackAva;

  @NonNull
  public final LinearLayout pnlFluentRoot;

  @NonNull
  public final LinearLayout pnlInfo;

  @NonNull
  public final LinearLayout pnlInfo1;

  @NonNull
  public final LinearLayout pnlInfo2;

  @NonNull
  public final LinearLayout pnlLearningRoot;

  @NonNull
  public final LinearLayout pnlTop;

  /**
   * The four ControlTextView fields require that custom class in the layout; txtSystem alone is a
   * plain TextView.
   */
  @NonNull
  public final ControlTextView txtFluentLangValues;

  @NonNull
  public final ControlTextView txtLastSeen;

  @NonNull
  public final ControlTextView txtLearningLangValues;

  @NonNull
  public final ControlTextView txtName;

  @NonNull
  public final TextView txtSystem;

  /**
   * Being private, the constructor is reached only through bind, after every child has been found
   * non-null.
   */
  private ControlProfileExpandableBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgAva, @NonNull ImageView imgConfirmState,
      @NonNull ImageView imgLogoHP, @NonNull ImageView imgLogoLP, @NonNull ImageView imgLogoTP,
      @NonNull MyRoundedImageView imgNationality, @NonNull LinearLayout lvNationalityFlags,
      @NonNull View markOnline, @NonNull LinearLayout pnlActiveStatus,
      @NonNull RelativeLayout pnlBackAva, @NonNull LinearLayout pnlFluentRoot,
      @NonNull LinearLayout pnlInfo, @NonNull LinearLayout pnlInfo1, @NonNull LinearLayout pnlInfo2,
      @NonNull LinearLayout pnlLearningRoot, @NonNull LinearLayout pnlTop,
      @NonNull ControlTextView txtFluentLangValues, @NonNull ControlTextView txtLastSeen,
      @NonNull ControlTextView txtLearningLangValues, @NonNull ControlTextView txtName,
      @NonNull TextView txtSystem) {
    this.rootView = rootView;
    this.imgAva = imgAva;
    this.imgConfirmState = imgConfirmState;
    this.imgLogoHP = imgLogoHP;
    this.imgLogoLP = imgLogoLP;
    this.imgLogoTP = imgLogoTP;
    this.imgNationality = imgNationality;
    this.lvNationalityFlags = lvNationalityFlags;
    this.markOnline = markOnline;
    this.pnlActiveStatus = pnlActiveStatus;
    this.pnlBackAva = pnlBackAva;
    this.pnlFluentRoot = pnlFluentRoot;
    this.pnlInfo = pnlInfo;
    this.pnlInfo1 = pnlInfo1;
    this.pnlInfo2 = pnlInfo2;
    this.pnlLearningRoot = pnlLearningRoot;
    this.pnlTop = pnlTop;
    this.txtFluentLangValues = txtFluentLangValues;
    this.txtLastSeen = txtLastSeen;
    this.txtLearningLangValues = txtLearningLangValues;
    this.txtName = txtName;
    this.txtSystem = txtSystem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed here, so the root's layout params come from no container, and the caller
   * must attach getRoot() itself.
   */
  @NonNull
  public static ControlProfileExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent goes to the inflater with attach set to false, so the root gets layout params
   * suited to that parent; the root is then added by hand if requested. When attachToParent is
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ControlProfileExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout root itself rather than the parent, which
    // bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.control_profile_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any already-inflated tree of this layout, not only on views from inflate. Each
   * child is fetched with ViewBindings.findChildViewById, searching below rootView.
   */
  @NonNull
  public static ControlProfileExpandableBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after the block,
    // while the success path returns from inside it.
    missingId: {
      id = R.id.imgAva;
      // Each lookup stores its resource id in id first. For example, if imgAva and imgConfirmState
      // are found but imgLogoHP is not, id still equals R.id.imgLogoHP when the block exits, and
      // the error names that child.
      RoundedImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.imgConfirmState;
      ImageView imgConfirmState = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmState == null) {
        break missingId;
      }

      id = R.id.imgLogoHP;
      ImageView imgLogoHP = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoHP == null) {
        break missingId;
      }

      id = R.id.imgLogoLP;
      ImageView imgLogoLP = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoLP == null) {
        break missingId;
      }

      id = R.id.imgLogoTP;
      ImageView imgLogoTP = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoTP == null) {
        break missingId;
      }

      id = R.id.imgNationality;
      MyRoundedImageView imgNationality = ViewBindings.findChildViewById(rootView, id);
      if (imgNationality == null) {
        break missingId;
      }

      id = R.id.lvNationalityFlags;
      LinearLayout lvNationalityFlags = ViewBindings.findChildViewById(rootView, id);
      if (lvNationalityFlags == null) {
        break missingId;
      }

      id = R.id.markOnline;
      View markOnline = ViewBindings.findChildViewById(rootView, id);
      if (markOnline == null) {
        break missingId;
      }

      id = R.id.pnlActiveStatus;
      LinearLayout pnlActiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (pnlActiveStatus == null) {
        break missingId;
      }

      id = R.id.pnlBackAva;
      RelativeLayout pnlBackAva = ViewBindings.findChildViewById(rootView, id);
      if (pnlBackAva == null) {
        break missingId;
      }

      id = R.id.pnlFluentRoot;
      LinearLayout pnlFluentRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlFluentRoot == null) {
        break missingId;
      }

      id = R.id.pnlInfo;
      LinearLayout pnlInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlInfo == null) {
        break missingId;
      }

      id = R.id.pnlInfo1;
      LinearLayout pnlInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (pnlInfo1 == null) {
        break missingId;
      }

      id = R.id.pnlInfo2;
      LinearLayout pnlInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (pnlInfo2 == null) {
        break missingId;
      }

      id = R.id.pnlLearningRoot;
      LinearLayout pnlLearningRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlLearningRoot == null) {
        break missingId;
      }

      id = R.id.pnlTop;
      LinearLayout pnlTop = ViewBindings.findChildViewById(rootView, id);
      if (pnlTop == null) {
        break missingId;
      }

      id = R.id.txtFluentLangValues;
      ControlTextView txtFluentLangValues = ViewBindings.findChildViewById(rootView, id);
      if (txtFluentLangValues == null) {
        break missingId;
      }

      id = R.id.txtLastSeen;
      ControlTextView txtLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (txtLastSeen == null) {
        break missingId;
      }

      id = R.id.txtLearningLangValues;
      ControlTextView txtLearningLangValues = ViewBindings.findChildViewById(rootView, id);
      if (txtLearningLangValues == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // This is the last of the 21 lookups; reaching the return below means all of them returned
      // non-null, as the @NonNull fields promise.
      id = R.id.txtSystem;
      TextView txtSystem = ViewBindings.findChildViewById(rootView, id);
      if (txtSystem == null) {
        break missingId;
      }

      // The root cast runs only after all children are found, so a missing child is reported
      // before a wrong root type would be.
      return new ControlProfileExpandableBinding((LinearLayout) rootView, imgAva, imgConfirmState,
          imgLogoHP, imgLogoLP, imgLogoTP, imgNationality, lvNationalityFlags, markOnline,
          pnlActiveStatus, pnlBackAva, pnlFluentRoot, pnlInfo, pnlInfo1, pnlInfo2, pnlLearningRoot,
          pnlTop, txtFluentLangValues, txtLastSeen, txtLearningLangValues, txtName, txtSystem);
    }
    // getResourceName turns the numeric id into its package:type/entry name, e.g. one ending in
    // id/txtName when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException, so a caller that does not catch it fails at
    // bind time with this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
