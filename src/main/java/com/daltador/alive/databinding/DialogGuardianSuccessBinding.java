/*
 * Binds the dialog_guardian_success layout. inflate builds the tree from the resource and always
 * hands its root to bind, which resolves fourteen child views by ID in a fixed order. It packs
 * them, with the ConstraintLayout root, into an immutable holder. The fields are the only state
 * and are set once in the private constructor, so code using this class reads views directly and
 * never searches the hierarchy again. Any required view that is absent stops construction with a
 * NullPointerException carrying that view's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GuardianIcoView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogGuardianSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAction;

  /**
   * Both avatar fields are CircleImageView. A plain ImageView under either ID would fail the
   * implicit cast in bind with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CircleImageView ivGuardianAvatar;

  @NonNull
  public final CircleImageView ivSelfAvatar;

  /**
   * The two RecyclerView fields each get their own ID lookup, and each must be present for bind to
   * succeed.
   */
  @NonNull
  public final RecyclerView recyclerViewPay;

  @NonNull
  public final RecyclerView recyclerViewPower;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvGuardianPowerTitle;

  @NonNull
  public final ControlTextView tvGuardianTo;

  @NonNull
  public final ControlTextView tvPurchase;

  /**
   * Typed as plain View, so any view class under R.id.viewBg satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final GuardianIcoView viewGuardian;

  @NonNull
  public final LinearLayout viewGuardianPayTitle;

  @NonNull
  public final LinearLayout viewGuardianPower;

  @NonNull
  public final FrameLayout viewTopFrame;

  /**
   * Only stores references; all null checking has already happened in bind, the sole caller.
   */
  private DialogGuardianSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAction, @NonNull CircleImageView ivGuardianAvatar,
      @NonNull CircleImageView ivSelfAvatar, @NonNull RecyclerView recyclerViewPay,
      @NonNull RecyclerView recyclerViewPower, @NonNull ControlTextView tvDateline,
      @NonNull ControlTextView tvGuardianPowerTitle, @NonNull ControlTextView tvGuardianTo,
      @NonNull ControlTextView tvPurchase, @NonNull View viewBg,
      @NonNull GuardianIcoView viewGuardian, @NonNull LinearLayout viewGuardianPayTitle,
      @NonNull LinearLayout viewGuardianPower, @NonNull FrameLayout viewTopFrame) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivGuardianAvatar = ivGuardianAvatar;
    this.ivSelfAvatar = ivSelfAvatar;
    this.recyclerViewPay = recyclerViewPay;
    this.recyclerViewPower = recyclerViewPower;
    this.tvDateline = tvDateline;
    this.tvGuardianPowerTitle = tvGuardianPowerTitle;
    this.tvGuardianTo = tvGuardianTo;
    this.tvPurchase = tvPurchase;
    this.viewBg = viewBg;
    this.viewGuardian = viewGuardian;
    this.viewGuardianPayTitle = viewGuardianPayTitle;
    this.viewGuardianPower = viewGuardianPower;
    this.viewTopFrame = viewTopFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuardianSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuardianSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ConstraintLayout root itself; attaching,
    // if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_guardian_success, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this addView call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuardianSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // Normal completion leaves the block through the return; only a break reaches the error path
    // below, with id set to the failed lookup.
    missingId: {
      // Checks follow field order, so when several IDs are missing, the earliest in this sequence
      // is the one reported.
      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivGuardianAvatar;
      CircleImageView ivGuardianAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardianAvatar == null) {
        break missingId;
      }

      id = R.id.ivSelfAvatar;
      CircleImageView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.recyclerViewPay;
      RecyclerView recyclerViewPay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPay == null) {
        break missingId;
      }

      id = R.id.recyclerViewPower;
      RecyclerView recyclerViewPower = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPower == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvGuardianPowerTitle;
      ControlTextView tvGuardianPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardianPowerTitle == null) {
        break missingId;
      }

      id = R.id.tvGuardianTo;
      ControlTextView tvGuardianTo = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardianTo == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      ControlTextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewGuardian;
      GuardianIcoView viewGuardian = ViewBindings.findChildViewById(rootView, id);
      if (viewGuardian == null) {
        break missingId;
      }

      id = R.id.viewGuardianPayTitle;
      LinearLayout viewGuardianPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewGuardianPayTitle == null) {
        break missingId;
      }

      id = R.id.viewGuardianPower;
      LinearLayout viewGuardianPower = ViewBindings.findChildViewById(rootView, id);
      if (viewGuardianPower == null) {
        break missingId;
      }

      id = R.id.viewTopFrame;
      FrameLayout viewTopFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewTopFrame == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the bound root to be that class; another root type
      // throws ClassCastException even though every child was found.
      return new DialogGuardianSuccessBinding((ConstraintLayout) rootView, ivAction,
          ivGuardianAvatar, ivSelfAvatar, recyclerViewPay, recyclerViewPower, tvDateline,
          tvGuardianPowerTitle, tvGuardianTo, tvPurchase, viewBg, viewGuardian,
          viewGuardianPayTitle, viewGuardianPower, viewTopFrame);
    }
    // getResourceName gives the full package:id/entry name, which is more useful in the message
    // than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
