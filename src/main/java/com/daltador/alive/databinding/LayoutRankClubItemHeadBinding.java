/*
 * Binds layout_rank_club_item_head, a FrameLayout root holding three parallel slots numbered 1 to
 * 3. Each slot takes one view from each of eight groups: ivAction, ivAvatar, ivFrameAvatar,
 * ivIconUp, llGrade, tvNickname, tvValue and viewItem. bind looks the 24 children up grouped by
 * kind rather than by slot: all three ivAction views, then all three ivAvatar views, and so on. It
 * builds the holder only when every one is present. Both inflate overloads end in bind after
 * inflating detached.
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

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

public final class LayoutRankClubItemHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields come in triples with suffixes 1, 2 and 3. Code that fills one slot must use the same
   * suffix across every group, since the fields are independent and only their names link them.
   */
  @NonNull
  public final ImageView ivAction1;

  @NonNull
  public final ImageView ivAction2;

  @NonNull
  public final ImageView ivAction3;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivAvatar3;

  /**
   * ivFrameAvatarN and ivAvatarN share the ImageView type, so mixing them up at a call site or in
   * the constructor argument list still compiles.
   */
  @NonNull
  public final ImageView ivFrameAvatar1;

  @NonNull
  public final ImageView ivFrameAvatar2;

  @NonNull
  public final ImageView ivFrameAvatar3;

  @NonNull
  public final ImageView ivIconUp1;

  @NonNull
  public final ImageView ivIconUp2;

  @NonNull
  public final ImageView ivIconUp3;

  @NonNull
  public final LinearLayout llGrade1;

  @NonNull
  public final LinearLayout llGrade2;

  @NonNull
  public final LinearLayout llGrade3;

  /**
   * These use SpecialNicknameView, unlike tvValue1 to tvValue3, which are ControlTextView. bind
   * assigns each lookup to its declared type, so the layout must declare matching view classes.
   */
  @NonNull
  public final SpecialNicknameView tvNickname1;

  @NonNull
  public final SpecialNicknameView tvNickname2;

  @NonNull
  public final SpecialNicknameView tvNickname3;

  @NonNull
  public final ControlTextView tvValue1;

  @NonNull
  public final ControlTextView tvValue2;

  @NonNull
  public final ControlTextView tvValue3;

  @NonNull
  public final FrameLayout viewItem1;

  @NonNull
  public final FrameLayout viewItem2;

  @NonNull
  public final FrameLayout viewItem3;

  /**
   * Parameters are positional and many neighbours share a type, so the argument order in bind must
   * match this list name for name. The compiler cannot catch a swap between, say, ivAvatar2 and
   * ivAvatar3.
   */
  private LayoutRankClubItemHeadBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAction1,
      @NonNull ImageView ivAction2, @NonNull ImageView ivAction3, @NonNull ImageView ivAvatar1,
      @NonNull ImageView ivAvatar2, @NonNull ImageView ivAvatar3,
      @NonNull ImageView ivFrameAvatar1, @NonNull ImageView ivFrameAvatar2,
      @NonNull ImageView ivFrameAvatar3, @NonNull ImageView ivIconUp1,
      @NonNull ImageView ivIconUp2, @NonNull ImageView ivIconUp3, @NonNull LinearLayout llGrade1,
      @NonNull LinearLayout llGrade2, @NonNull LinearLayout llGrade3,
      @NonNull SpecialNicknameView tvNickname1, @NonNull SpecialNicknameView tvNickname2,
      @NonNull SpecialNicknameView tvNickname3, @NonNull ControlTextView tvValue1,
      @NonNull ControlTextView tvValue2, @NonNull ControlTextView tvValue3,
      @NonNull FrameLayout viewItem1, @NonNull FrameLayout viewItem2,
      @NonNull FrameLayout viewItem3) {
    this.rootView = rootView;
    this.ivAction1 = ivAction1;
    this.ivAction2 = ivAction2;
    this.ivAction3 = ivAction3;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivFrameAvatar1 = ivFrameAvatar1;
    this.ivFrameAvatar2 = ivFrameAvatar2;
    this.ivFrameAvatar3 = ivFrameAvatar3;
    this.ivIconUp1 = ivIconUp1;
    this.ivIconUp2 = ivIconUp2;
    this.ivIconUp3 = ivIconUp3;
    this.llGrade1 = llGrade1;
    this.llGrade2 = llGrade2;
    this.llGrade3 = llGrade3;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvNickname3 = tvNickname3;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.viewItem1 = viewItem1;
    this.viewItem2 = viewItem2;
    this.viewItem3 = viewItem3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankClubItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankClubItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the FrameLayout root, not parent, is returned. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_rank_club_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankClubItemHeadBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Lookups run by group. If ivAction3 and ivAvatar1 are both absent, the exception names
      // ivAction3, the earlier of the two.
      id = R.id.ivAction1;
      // findChildViewById scans only the root's descendants and returns null when nothing matches,
      // which triggers the break.
      ImageView ivAction1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAction1 == null) {
        break missingId;
      }

      id = R.id.ivAction2;
      ImageView ivAction2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAction2 == null) {
        break missingId;
      }

      id = R.id.ivAction3;
      ImageView ivAction3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAction3 == null) {
        break missingId;
      }

      id = R.id.ivAvatar1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      ImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      // Frames are checked after all avatars, so a layout missing both ivAvatar3 and
      // ivFrameAvatar1 reports ivAvatar3.
      id = R.id.ivFrameAvatar1;
      ImageView ivFrameAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivFrameAvatar2;
      ImageView ivFrameAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivFrameAvatar3;
      ImageView ivFrameAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivIconUp1;
      ImageView ivIconUp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconUp1 == null) {
        break missingId;
      }

      id = R.id.ivIconUp2;
      ImageView ivIconUp2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconUp2 == null) {
        break missingId;
      }

      id = R.id.ivIconUp3;
      ImageView ivIconUp3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconUp3 == null) {
        break missingId;
      }

      // The grade containers are bound as LinearLayout. If the layout gives llGrade1 another
      // class, the assignment throws ClassCastException rather than taking the break.
      id = R.id.llGrade1;
      LinearLayout llGrade1 = ViewBindings.findChildViewById(rootView, id);
      if (llGrade1 == null) {
        break missingId;
      }

      id = R.id.llGrade2;
      LinearLayout llGrade2 = ViewBindings.findChildViewById(rootView, id);
      if (llGrade2 == null) {
        break missingId;
      }

      id = R.id.llGrade3;
      LinearLayout llGrade3 = ViewBindings.findChildViewById(rootView, id);
      if (llGrade3 == null) {
        break missingId;
      }

      id = R.id.tvNickname1;
      // A view with this ID that is not a SpecialNicknameView fails the implicit cast here with
      // ClassCastException, which skips the missing-ID message.
      SpecialNicknameView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tvNickname2;
      SpecialNicknameView tvNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      id = R.id.tvNickname3;
      SpecialNicknameView tvNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname3 == null) {
        break missingId;
      }

      // The tvValue views are bound as ControlTextView, the same class LayoutRankClubItemBinding
      // uses for its tvValue field.
      id = R.id.tvValue1;
      ControlTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tvValue2;
      ControlTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tvValue3;
      ControlTextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      // The container group is checked last, so it is reported only when all 21 views before it
      // were found.
      id = R.id.viewItem1;
      FrameLayout viewItem1 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem1 == null) {
        break missingId;
      }

      id = R.id.viewItem2;
      FrameLayout viewItem2 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem2 == null) {
        break missingId;
      }

      id = R.id.viewItem3;
      FrameLayout viewItem3 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem3 == null) {
        break missingId;
      }

      // The root cast happens only here, after all 24 lookups succeed. A root that is not a
      // FrameLayout therefore throws ClassCastException only when every child is present.
      return new LayoutRankClubItemHeadBinding((FrameLayout) rootView, ivAction1, ivAction2,
          ivAction3, ivAvatar1, ivAvatar2, ivAvatar3, ivFrameAvatar1, ivFrameAvatar2, ivFrameAvatar3,
          ivIconUp1, ivIconUp2, ivIconUp3, llGrade1, llGrade2, llGrade3, tvNickname1, tvNickname2,
          tvNickname3, tvValue1, tvValue2, tvValue3, viewItem1, viewItem2, viewItem3);
    }
    // Reached only through a break. id still holds the single lookup that failed, so the message
    // names one ID even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
