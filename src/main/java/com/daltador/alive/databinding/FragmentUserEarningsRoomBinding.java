/*
 * Binds the views of the fragment_user_earnings_room layout to typed fields so callers can reach
 * them without repeated ID lookups. Both inflate overloads end in bind, and bind is also usable on
 * a view that was inflated elsewhere. bind looks up every required child by ID in a fixed order
 * and builds the object only when all 27 are found. If any lookup fails, it throws a
 * NullPointerException naming the first missing ID. The root is kept privately and handed out
 * through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * The constructor is private, so every instance comes from bind, and every public field is
 * therefore non-null once an object exists.
 */
public final class FragmentUserEarningsRoomBinding implements ViewBinding {
  /**
   * This is the same View object that was passed to bind, cast to ConstraintLayout; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivAvatar is typed as the shapeimageview RoundedImageView, while ivBack and ivTip are plain
   * ImageView. The lookup infers its type from the local variable in bind, so a layout element of
   * another class under this ID fails with ClassCastException at that assignment rather than
   * returning null.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTip;

  /**
   * Fifteen fields, tvActiveLabel through tvUserEarnings, are ControlTextView instances from the
   * app's common controls package. They are looked up in the same order they are declared.
   */
  @NonNull
  public final ControlTextView tvActiveLabel;

  @NonNull
  public final ControlTextView tvActiveValue;

  @NonNull
  public final ControlTextView tvAwesomePoint;

  @NonNull
  public final ControlTextView tvAwesomePointLabel;

  @NonNull
  public final ControlTextView tvCharms;

  @NonNull
  public final ControlTextView tvCharmsWater;

  @NonNull
  public final ControlTextView tvCoinsEarnings;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvEarnings;

  @NonNull
  public final ControlTextView tvMicDuration;

  @NonNull
  public final ControlTextView tvNewUser;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvRoomData;

  @NonNull
  public final ControlTextView tvType;

  @NonNull
  public final ControlTextView tvUserEarnings;

  /**
   * The containers are all LinearLayout except viewTop, which is a FrameLayout. The lookup in bind
   * must use the same class as the field.
   */
  @NonNull
  public final LinearLayout viewDateline;

  @NonNull
  public final LinearLayout viewDetail1;

  @NonNull
  public final LinearLayout viewDetail2;

  @NonNull
  public final LinearLayout viewDetail3;

  @NonNull
  public final LinearLayout viewDetail4;

  @NonNull
  public final LinearLayout viewDetail5;

  @NonNull
  public final LinearLayout viewParty;

  @NonNull
  public final FrameLayout viewTop;

  @NonNull
  public final LinearLayout viewUser;

  /**
   * Reached only from bind after all lookups have succeeded. The argument order must match the
   * field list exactly, because neighbouring parameters of the same type would be silently swapped
   * if reordered.
   */
  private FragmentUserEarningsRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivTip,
      @NonNull ControlTextView tvActiveLabel, @NonNull ControlTextView tvActiveValue,
      @NonNull ControlTextView tvAwesomePoint, @NonNull ControlTextView tvAwesomePointLabel,
      @NonNull ControlTextView tvCharms, @NonNull ControlTextView tvCharmsWater,
      @NonNull ControlTextView tvCoinsEarnings, @NonNull ControlTextView tvDateline,
      @NonNull ControlTextView tvEarnings, @NonNull ControlTextView tvMicDuration,
      @NonNull ControlTextView tvNewUser, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvRoomData, @NonNull ControlTextView tvType,
      @NonNull ControlTextView tvUserEarnings, @NonNull LinearLayout viewDateline,
      @NonNull LinearLayout viewDetail1, @NonNull LinearLayout viewDetail2,
      @NonNull LinearLayout viewDetail3, @NonNull LinearLayout viewDetail4,
      @NonNull LinearLayout viewDetail5, @NonNull LinearLayout viewParty,
      @NonNull FrameLayout viewTop, @NonNull LinearLayout viewUser) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivTip = ivTip;
    this.tvActiveLabel = tvActiveLabel;
    this.tvActiveValue = tvActiveValue;
    this.tvAwesomePoint = tvAwesomePoint;
    this.tvAwesomePointLabel = tvAwesomePointLabel;
    this.tvCharms = tvCharms;
    this.tvCharmsWater = tvCharmsWater;
    this.tvCoinsEarnings = tvCoinsEarnings;
    this.tvDateline = tvDateline;
    this.tvEarnings = tvEarnings;
    this.tvMicDuration = tvMicDuration;
    this.tvNewUser = tvNewUser;
    this.tvNickname = tvNickname;
    this.tvRoomData = tvRoomData;
    this.tvType = tvType;
    this.tvUserEarnings = tvUserEarnings;
    this.viewDateline = viewDateline;
    this.viewDetail1 = viewDetail1;
    this.viewDetail2 = viewDetail2;
    this.viewDetail3 = viewDetail3;
    this.viewDetail4 = viewDetail4;
    this.viewDetail5 = viewDetail5;
    this.viewParty = viewParty;
    this.viewTop = viewTop;
    this.viewUser = viewUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserEarningsRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserEarningsRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here. If true were passed, inflate would return the
    // parent instead of the inflated root, and bind would then search the wrong view. When a
    // parent is given, it is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_user_earnings_room, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, otherwise addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attach, so an ID failure throws with the view already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUserEarningsRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below, skipping the
    // return. The return inside the block is reached only if no break happened.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID that
      // failed and the error path can name it.
      id = R.id.ivAvatar;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing matches. That null is the only failure signal checked here.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tvActiveLabel;
      ControlTextView tvActiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveLabel == null) {
        break missingId;
      }

      id = R.id.tvActiveValue;
      ControlTextView tvActiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveValue == null) {
        break missingId;
      }

      id = R.id.tvAwesomePoint;
      ControlTextView tvAwesomePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAwesomePoint == null) {
        break missingId;
      }

      id = R.id.tvAwesomePointLabel;
      ControlTextView tvAwesomePointLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAwesomePointLabel == null) {
        break missingId;
      }

      id = R.id.tvCharms;
      ControlTextView tvCharms = ViewBindings.findChildViewById(rootView, id);
      if (tvCharms == null) {
        break missingId;
      }

      id = R.id.tvCharmsWater;
      ControlTextView tvCharmsWater = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmsWater == null) {
        break missingId;
      }

      id = R.id.tvCoinsEarnings;
      ControlTextView tvCoinsEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsEarnings == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvEarnings;
      ControlTextView tvEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnings == null) {
        break missingId;
      }

      id = R.id.tvMicDuration;
      ControlTextView tvMicDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMicDuration == null) {
        break missingId;
      }

      id = R.id.tvNewUser;
      ControlTextView tvNewUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUser == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRoomData;
      ControlTextView tvRoomData = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomData == null) {
        break missingId;
      }

      id = R.id.tvType;
      ControlTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvUserEarnings;
      ControlTextView tvUserEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEarnings == null) {
        break missingId;
      }

      // The remaining lookups repeat the same assign-find-check pattern. Their order decides which
      // ID is reported when several are missing: for example, if both tvNickname and viewUser are
      // absent, only tvNickname is named, because it is checked first.
      id = R.id.viewDateline;
      LinearLayout viewDateline = ViewBindings.findChildViewById(rootView, id);
      if (viewDateline == null) {
        break missingId;
      }

      id = R.id.viewDetail1;
      LinearLayout viewDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail1 == null) {
        break missingId;
      }

      id = R.id.viewDetail2;
      LinearLayout viewDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail2 == null) {
        break missingId;
      }

      id = R.id.viewDetail3;
      LinearLayout viewDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail3 == null) {
        break missingId;
      }

      id = R.id.viewDetail4;
      LinearLayout viewDetail4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail4 == null) {
        break missingId;
      }

      id = R.id.viewDetail5;
      LinearLayout viewDetail5 = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail5 == null) {
        break missingId;
      }

      id = R.id.viewParty;
      LinearLayout viewParty = ViewBindings.findChildViewById(rootView, id);
      if (viewParty == null) {
        break missingId;
      }

      id = R.id.viewTop;
      FrameLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.viewUser;
      LinearLayout viewUser = ViewBindings.findChildViewById(rootView, id);
      if (viewUser == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Passing any other root
      // type to bind fails here with ClassCastException, after all child lookups have already
      // succeeded.
      return new FragmentUserEarningsRoomBinding((ConstraintLayout) rootView, ivAvatar, ivBack,
          ivTip, tvActiveLabel, tvActiveValue, tvAwesomePoint, tvAwesomePointLabel, tvCharms,
          tvCharmsWater, tvCoinsEarnings, tvDateline, tvEarnings, tvMicDuration, tvNewUser,
          tvNickname, tvRoomData, tvType, tvUserEarnings, viewDateline, viewDetail1, viewDetail2,
          viewDetail3, viewDetail4, viewDetail5, viewParty, viewTop, viewUser);
    }
    // Turns the numeric ID into its resource name, in the form package:id/entry. This makes the
    // message readable, for example ending in id/tvNickname when that view is the first one
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException at bind time rather than later at first
    // use of the field. The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
