/*
 * Binds the layout_grade_rank_item layout, a LinearLayout row with an avatar, a nickname, a rank
 * and a level view, to final fields. Inflation hands the root to bind. bind resolves ivAvatar,
 * tvNickname, tvRank and viewLevel in that order and builds the holder only when all four are
 * present. Otherwise it throws NullPointerException naming the first missing id. The avatar is a
 * CircularImageView from the shapeimageview library, while the level view is the app's own
 * LiveLevelLayout.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutGradeRankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvRank;

  @NonNull
  public final LiveLevelLayout viewLevel;

  private LayoutGradeRankItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView ivAvatar, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvRank, @NonNull LiveLevelLayout viewLevel) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGradeRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGradeRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the row take its layout params, while attachToRoot false leaves
    // attaching to the addView step, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_grade_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGradeRankItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order decides which id the error names: if ivAvatar exists but tvNickname does not,
    // the exception names tvNickname even when tvRank and viewLevel are also absent.
    missingId: {
      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRank;
      ControlTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      // findChildViewById is generic, so the result is cast to LiveLevelLayout; a view with this
      // id of another type would throw ClassCastException rather than break to the error path.
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      // All four children are non-null at this point, which keeps the @NonNull promise on every
      // public field; the root must also be a LinearLayout.
      return new LayoutGradeRankItemBinding((LinearLayout) rootView, ivAvatar, tvNickname, tvRank,
          viewLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
