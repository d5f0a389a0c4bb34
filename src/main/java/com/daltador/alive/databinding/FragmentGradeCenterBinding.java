/*
 * Gives typed access to the fifteen child views of the fragment_grade_center layout under a
 * LinearLayout root. Both inflate overloads inflate the layout and pass its root to bind, which
 * can also be called on a root built elsewhere. bind looks up every required id in a fixed order
 * and calls the private constructor only when all fifteen are found, so every field of a built
 * instance is set. The first id that is not found ends the lookups with a NullPointerException
 * carrying that resource's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class FragmentGradeCenterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. The cast in bind decides its type, so the layout root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFr;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivKuang;

  @NonNull
  public final ImageView ivRLvl;

  @NonNull
  public final ImageView ivToGradeGuide;

  @NonNull
  public final LinearLayout llProgress1;

  /**
   * Declared as a FrameLayout, so the view under this id must be a FrameLayout or a subclass of
   * it. Any other type fails with a ClassCastException at the assignment in bind, because
   * findChildViewById's generic result is cast there.
   */
  @NonNull
  public final FrameLayout llProgress2;

  @NonNull
  public final RoundCornerProgressBar progressGrade;

  @NonNull
  public final RecyclerView recyclerViewGrade;

  @NonNull
  public final ControlTextView tvExpire;

  @NonNull
  public final ControlTextView tvGrade;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvRank;

  @NonNull
  public final ControlTextView tvToGradeGuide;

  @NonNull
  public final LiveLevelLayout viewLevel;

  private FragmentGradeCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFr, @NonNull CircularImageView ivAvatar,
      @NonNull ImageView ivKuang, @NonNull ImageView ivRLvl, @NonNull ImageView ivToGradeGuide,
      @NonNull LinearLayout llProgress1, @NonNull FrameLayout llProgress2,
      @NonNull RoundCornerProgressBar progressGrade, @NonNull RecyclerView recyclerViewGrade,
      @NonNull ControlTextView tvExpire, @NonNull ControlTextView tvGrade,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvRank,
      @NonNull ControlTextView tvToGradeGuide, @NonNull LiveLevelLayout viewLevel) {
    this.rootView = rootView;
    this.contentFr = contentFr;
    this.ivAvatar = ivAvatar;
    this.ivKuang = ivKuang;
    this.ivRLvl = ivRLvl;
    this.ivToGradeGuide = ivToGradeGuide;
    this.llProgress1 = llProgress1;
    this.llProgress2 = llProgress2;
    this.progressGrade = progressGrade;
    this.recyclerViewGrade = recyclerViewGrade;
    this.tvExpire = tvExpire;
    this.tvGrade = tvGrade;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.tvToGradeGuide = tvToGradeGuide;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes from the XML produce no layout params, and
   * nothing attaches the root; the caller must add it to a container.
   */
  @NonNull
  public static FragmentGradeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGradeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent's type while leaving attachment to the addView call below.
    View root = inflater.inflate(R.layout.fragment_grade_center, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing child throws while the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Takes any view whose descendants carry the required ids. Lookups search below rootView, and
   * the final cast needs rootView itself to be a LinearLayout.
   */
  @NonNull
  public static FragmentGradeCenterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The label names a plain block, not a loop. A break jumps past the return to the code after
    // the block, leaving id at its last value. Example: if content_fr is found but ivAvatar is
    // not, id holds R.id.ivAvatar when control leaves the block.
    missingId: {
      // The order of these checks decides which id is reported when several are absent; only the
      // first one is named.
      id = R.id.content_fr;
      FrameLayout contentFr = ViewBindings.findChildViewById(rootView, id);
      if (contentFr == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivKuang;
      ImageView ivKuang = ViewBindings.findChildViewById(rootView, id);
      if (ivKuang == null) {
        break missingId;
      }

      id = R.id.iv_rLvl;
      ImageView ivRLvl = ViewBindings.findChildViewById(rootView, id);
      if (ivRLvl == null) {
        break missingId;
      }

      id = R.id.ivToGradeGuide;
      ImageView ivToGradeGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivToGradeGuide == null) {
        break missingId;
      }

      id = R.id.llProgress1;
      LinearLayout llProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (llProgress1 == null) {
        break missingId;
      }

      id = R.id.llProgress2;
      FrameLayout llProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (llProgress2 == null) {
        break missingId;
      }

      id = R.id.progressGrade;
      RoundCornerProgressBar progressGrade = ViewBindings.findChildViewById(rootView, id);
      if (progressGrade == null) {
        break missingId;
      }

      id = R.id.recyclerViewGrade;
      RecyclerView recyclerViewGrade = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGrade == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      ControlTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      ControlTextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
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

      id = R.id.tvToGradeGuide;
      ControlTextView tvToGradeGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvToGradeGuide == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view. The constructor's argument order
      // must match its parameter order, and most neighbouring parameters share a type, so swapping
      // two of them would still compile.
      return new FragmentGradeCenterBinding((LinearLayout) rootView, contentFr, ivAvatar, ivKuang,
          ivRLvl, ivToGradeGuide, llProgress1, llProgress2, progressGrade, recyclerViewGrade,
          tvExpire, tvGrade, tvNickname, tvRank, tvToGradeGuide, viewLevel);
    }
    // getResourceName turns the int id into its full package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
