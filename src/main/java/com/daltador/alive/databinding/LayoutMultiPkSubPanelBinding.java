/*
 * Holds typed references to the views of the layout_multi_pk_sub_panel layout, so callers reach
 * them without repeated lookups. Either inflate method builds the view tree from that resource and
 * hands its root to bind. bind finds every required child by ID, throws a NullPointerException
 * naming the first one absent, and otherwise passes all of them to the private constructor. Every
 * field is final and set once, and getRoot returns the LinearLayout at the top of the tree.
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
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.LivePKStartAnimView;
import com.github.siyamed.shapeimageview.CircularImageView;

/**
 * Implements ViewBinding so code that handles bindings generically can reach the top view through
 * getRoot. The class is final and its constructor private, so instances come only from bind,
 * either directly or through inflate.
 */
public final class LayoutMultiPkSubPanelBinding implements ViewBinding {
  /**
   * The top of the inflated tree, exposed through getRoot with the narrower LinearLayout type.
   * bind casts the root to this type, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view whose ID has the same spelling. bind builds a binding only
   * when every lookup found a view, so no field of a constructed binding is null.
   */
  @NonNull
  public final FrameLayout customerPanel;

  /**
   * Declared as a plain View, so callers get only View methods on it unless they cast. The same
   * holds for frameMainProgress and viewLine.
   */
  @NonNull
  public final View frameCustomerProgress;

  /**
   * The three frameCustomerUser fields are matched one to one by three frameMainUser fields of the
   * same type. The imgCustomAva and imgMainAva image views are paired the same way.
   */
  @NonNull
  public final FrameLayout frameCustomerUser1;

  @NonNull
  public final FrameLayout frameCustomerUser2;

  @NonNull
  public final FrameLayout frameCustomerUser3;

  @NonNull
  public final View frameMainProgress;

  @NonNull
  public final FrameLayout frameMainUser1;

  @NonNull
  public final FrameLayout frameMainUser2;

  @NonNull
  public final FrameLayout frameMainUser3;

  @NonNull
  public final FrameLayout framePanel;

  @NonNull
  public final CircularImageView imgCustomAva1;

  @NonNull
  public final CircularImageView imgCustomAva2;

  @NonNull
  public final CircularImageView imgCustomAva3;

  @NonNull
  public final CircularImageView imgMainAva1;

  @NonNull
  public final CircularImageView imgMainAva2;

  @NonNull
  public final CircularImageView imgMainAva3;

  @NonNull
  public final ImageWithTextView imgTxtDraw;

  /**
   * The status and grade image views also come in Main and Custom or Customer pairs. The prefixes
   * are spelled differently between fields, and each name must match its R.id exactly, because
   * bind looks every view up by that ID.
   */
  @NonNull
  public final ImageView ivCustomStatus;

  @NonNull
  public final ImageView ivCustomerGrade;

  @NonNull
  public final ImageView ivMainGrade;

  @NonNull
  public final ImageView ivMainStatus;

  @NonNull
  public final FrameLayout mainPanel;

  /**
   * Every field from here through tvRestart is a ControlTextView.
   */
  @NonNull
  public final ControlTextView tvCountdown;

  @NonNull
  public final ControlTextView tvCustomName;

  @NonNull
  public final ControlTextView tvCustomValue;

  @NonNull
  public final ControlTextView tvCustomerWinStreak;

  @NonNull
  public final ControlTextView tvCustomerWinStreakNew;

  @NonNull
  public final ControlTextView tvHomeTeam;

  @NonNull
  public final ControlTextView tvMainValue;

  @NonNull
  public final ControlTextView tvMainWinStreak;

  @NonNull
  public final ControlTextView tvMainWinStreakNew;

  @NonNull
  public final ControlTextView tvPKEnd;

  @NonNull
  public final ControlTextView tvPunishment;

  @NonNull
  public final ControlTextView tvRestart;

  /**
   * bind finds these LinearLayout containers by their own IDs, apart from the similarly named tv
   * fields. The binding records no parent and child link between any of them.
   */
  @NonNull
  public final LinearLayout viewCountDown;

  @NonNull
  public final LinearLayout viewCustomerWinStreak;

  @NonNull
  public final LinearLayout viewCustomerWinStreakNew;

  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout viewMainWinStreak;

  @NonNull
  public final LinearLayout viewMainWinStreakNew;

  @NonNull
  public final LinearLayout viewPkDevote;

  /**
   * The binding only stores this view; bind does nothing to any view beyond finding it.
   */
  @NonNull
  public final LivePKStartAnimView viewPkStart;

  @NonNull
  public final FrameLayout viewValuePanel;

  /**
   * Called only from bind, after every lookup succeeded, and it stores each reference exactly as
   * given. Many neighbouring parameters share a type, so a swapped argument would compile without
   * error; keep the call in bind in the same order as this list.
   */
  private LayoutMultiPkSubPanelBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout customerPanel, @NonNull View frameCustomerProgress,
      @NonNull FrameLayout frameCustomerUser1, @NonNull FrameLayout frameCustomerUser2,
      @NonNull FrameLayout frameCustomerUser3, @NonNull View frameMainProgress,
      @NonNull FrameLayout frameMainUser1, @NonNull FrameLayout frameMainUser2,
      @NonNull FrameLayout frameMainUser3, @NonNull FrameLayout framePanel,
      @NonNull CircularImageView imgCustomAva1, @NonNull CircularImageView imgCustomAva2,
      @NonNull CircularImageView imgCustomAva3, @NonNull CircularImageView imgMainAva1,
      @NonNull CircularImageView imgMainAva2, @NonNull CircularImageView imgMainAva3,
      @NonNull ImageWithTextView imgTxtDraw, @NonNull ImageView ivCustomStatus,
      @NonNull ImageView ivCustomerGrade, @NonNull ImageView ivMainGrade,
      @NonNull ImageView ivMainStatus, @NonNull FrameLayout mainPanel,
      @NonNull ControlTextView tvCountdown, @NonNull ControlTextView tvCustomName,
      @NonNull ControlTextView tvCustomValue, @NonNull ControlTextView tvCustomerWinStreak,
      @NonNull ControlTextView tvCustomerWinStreakNew, @NonNull ControlTextView tvHomeTeam,
      @NonNull ControlTextView tvMainValue, @NonNull ControlTextView tvMainWinStreak,
      @NonNull ControlTextView tvMainWinStreakNew, @NonNull ControlTextView tvPKEnd,
      @NonNull ControlTextView tvPunishment, @NonNull ControlTextView tvRestart,
      @NonNull LinearLayout viewCountDown, @NonNull LinearLayout viewCustomerWinStreak,
      @NonNull LinearLayout viewCustomerWinStreakNew, @NonNull View viewLine,
      @NonNull LinearLayout viewMainWinStreak, @NonNull LinearLayout viewMainWinStreakNew,
      @NonNull LinearLayout viewPkDevote, @NonNull LivePKStartAnimView viewPkStart,
      @NonNull FrameLayout viewValuePanel) {
    this.rootView = rootView;
    this.customerPanel = customerPanel;
    this.frameCustomerProgress = frameCustomerProgress;
    this.frameCustomerUser1 = frameCustomerUser1;
    this.frameCustomerUser2 = frameCustomerUser2;
    this.frameCustomerUser3 = frameCustomerUser3;
    this.frameMainProgress = frameMainProgress;
    this.frameMainUser1 = frameMainUser1;
    this.frameMainUser2 = frameMainUser2;
    this.frameMainUser3 = frameMainUser3;
    this.framePanel = framePanel;
    this.imgCustomAva1 = imgCustomAva1;
    this.imgCustomAva2 = imgCustomAva2;
    this.imgCustomAva3 = imgCustomAva3;
    this.imgMainAva1 = imgMainAva1;
    this.imgMainAva2 = imgMainAva2;
    this.imgMainAva3 = imgMainAva3;
    this.imgTxtDraw = imgTxtDraw;
    this.ivCustomStatus = ivCustomStatus;
    this.ivCustomerGrade = ivCustomerGrade;
    this.ivMainGrade = ivMainGrade;
    this.ivMainStatus = ivMainStatus;
    this.mainPanel = mainPanel;
    this.tvCountdown = tvCountdown;
    this.tvCustomName = tvCustomName;
    this.tvCustomValue = tvCustomValue;
    this.tvCustomerWinStreak = tvCustomerWinStreak;
    this.tvCustomerWinStreakNew = tvCustomerWinStreakNew;
    this.tvHomeTeam = tvHomeTeam;
    this.tvMainValue = tvMainValue;
    this.tvMainWinStreak = tvMainWinStreak;
    this.tvMainWinStreakNew = tvMainWinStreakNew;
    this.tvPKEnd = tvPKEnd;
    this.tvPunishment = tvPunishment;
    this.tvRestart = tvRestart;
    this.viewCountDown = viewCountDown;
    this.viewCustomerWinStreak = viewCustomerWinStreak;
    this.viewCustomerWinStreakNew = viewCustomerWinStreakNew;
    this.viewLine = viewLine;
    this.viewMainWinStreak = viewMainWinStreak;
    this.viewMainWinStreakNew = viewMainWinStreakNew;
    this.viewPkDevote = viewPkDevote;
    this.viewPkStart = viewPkStart;
    this.viewValuePanel = viewValuePanel;
  }

  /**
   * Returns the same LinearLayout that was passed to bind. For the inflate methods, that is the
   * newly inflated root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching. The root then gets no layout params
   * from a parent, and the caller must add it to a container.
   */
  @NonNull
  public static LayoutMultiPkSubPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root itself only when asked, so a
   * non-null parent still supplies layout params. attachToParent true needs a non-null parent;
   * otherwise addView is called on null and throws NullPointerException.
   */
  @NonNull
  public static LayoutMultiPkSubPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_multi_pk_sub_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a child is missing, this throws while the root is already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutMultiPkSubPanelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block turns each failed lookup into a jump past the return, and id still holds
    // the ID that failed. Control reaches the constructor only when all lookups pass.
    missingId: {
      // Lookups run in a fixed order, sorted by ID name, and that order decides the report. If
      // both tvHomeTeam and viewLine are missing, the search stops at tvHomeTeam and never checks
      // viewLine.
      id = R.id.customerPanel;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none of them carries the ID. The result goes straight into a typed local, so a view
      // of another class under this ID throws ClassCastException rather than breaking out.
      FrameLayout customerPanel = ViewBindings.findChildViewById(rootView, id);
      if (customerPanel == null) {
        break missingId;
      }

      // Because this local is a plain View, any view class found under this ID passes.
      id = R.id.frameCustomerProgress;
      View frameCustomerProgress = ViewBindings.findChildViewById(rootView, id);
      if (frameCustomerProgress == null) {
        break missingId;
      }

      id = R.id.frameCustomerUser1;
      FrameLayout frameCustomerUser1 = ViewBindings.findChildViewById(rootView, id);
      if (frameCustomerUser1 == null) {
        break missingId;
      }

      id = R.id.frameCustomerUser2;
      FrameLayout frameCustomerUser2 = ViewBindings.findChildViewById(rootView, id);
      if (frameCustomerUser2 == null) {
        break missingId;
      }

      id = R.id.frameCustomerUser3;
      FrameLayout frameCustomerUser3 = ViewBindings.findChildViewById(rootView, id);
      if (frameCustomerUser3 == null) {
        break missingId;
      }

      id = R.id.frameMainProgress;
      View frameMainProgress = ViewBindings.findChildViewById(rootView, id);
      if (frameMainProgress == null) {
        break missingId;
      }

      id = R.id.frameMainUser1;
      FrameLayout frameMainUser1 = ViewBindings.findChildViewById(rootView, id);
      if (frameMainUser1 == null) {
        break missingId;
      }

      id = R.id.frameMainUser2;
      FrameLayout frameMainUser2 = ViewBindings.findChildViewById(rootView, id);
      if (frameMainUser2 == null) {
        break missingId;
      }

      id = R.id.frameMainUser3;
      FrameLayout frameMainUser3 = ViewBindings.findChildViewById(rootView, id);
      if (frameMainUser3 == null) {
        break missingId;
      }

      id = R.id.framePanel;
      FrameLayout framePanel = ViewBindings.findChildViewById(rootView, id);
      if (framePanel == null) {
        break missingId;
      }

      id = R.id.imgCustomAva1;
      CircularImageView imgCustomAva1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomAva1 == null) {
        break missingId;
      }

      id = R.id.imgCustomAva2;
      CircularImageView imgCustomAva2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomAva2 == null) {
        break missingId;
      }

      id = R.id.imgCustomAva3;
      CircularImageView imgCustomAva3 = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomAva3 == null) {
        break missingId;
      }

      id = R.id.imgMainAva1;
      CircularImageView imgMainAva1 = ViewBindings.findChildViewById(rootView, id);
      if (imgMainAva1 == null) {
        break missingId;
      }

      id = R.id.imgMainAva2;
      CircularImageView imgMainAva2 = ViewBindings.findChildViewById(rootView, id);
      if (imgMainAva2 == null) {
        break missingId;
      }

      id = R.id.imgMainAva3;
      CircularImageView imgMainAva3 = ViewBindings.findChildViewById(rootView, id);
      if (imgMainAva3 == null) {
        break missingId;
      }

      id = R.id.imgTxtDraw;
      ImageWithTextView imgTxtDraw = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtDraw == null) {
        break missingId;
      }

      id = R.id.ivCustomStatus;
      ImageView ivCustomStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomStatus == null) {
        break missingId;
      }

      id = R.id.ivCustomerGrade;
      ImageView ivCustomerGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerGrade == null) {
        break missingId;
      }

      id = R.id.ivMainGrade;
      ImageView ivMainGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivMainGrade == null) {
        break missingId;
      }

      id = R.id.ivMainStatus;
      ImageView ivMainStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMainStatus == null) {
        break missingId;
      }

      id = R.id.mainPanel;
      FrameLayout mainPanel = ViewBindings.findChildViewById(rootView, id);
      if (mainPanel == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      ControlTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvCustomName;
      ControlTextView tvCustomName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomName == null) {
        break missingId;
      }

      id = R.id.tvCustomValue;
      ControlTextView tvCustomValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomValue == null) {
        break missingId;
      }

      id = R.id.tvCustomerWinStreak;
      ControlTextView tvCustomerWinStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerWinStreak == null) {
        break missingId;
      }

      id = R.id.tvCustomerWinStreakNew;
      ControlTextView tvCustomerWinStreakNew = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerWinStreakNew == null) {
        break missingId;
      }

      id = R.id.tvHomeTeam;
      ControlTextView tvHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeam == null) {
        break missingId;
      }

      id = R.id.tvMainValue;
      ControlTextView tvMainValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMainValue == null) {
        break missingId;
      }

      id = R.id.tvMainWinStreak;
      ControlTextView tvMainWinStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvMainWinStreak == null) {
        break missingId;
      }

      id = R.id.tvMainWinStreakNew;
      ControlTextView tvMainWinStreakNew = ViewBindings.findChildViewById(rootView, id);
      if (tvMainWinStreakNew == null) {
        break missingId;
      }

      id = R.id.tvPKEnd;
      ControlTextView tvPKEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPKEnd == null) {
        break missingId;
      }

      id = R.id.tvPunishment;
      ControlTextView tvPunishment = ViewBindings.findChildViewById(rootView, id);
      if (tvPunishment == null) {
        break missingId;
      }

      id = R.id.tvRestart;
      ControlTextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.viewCountDown;
      LinearLayout viewCountDown = ViewBindings.findChildViewById(rootView, id);
      if (viewCountDown == null) {
        break missingId;
      }

      id = R.id.viewCustomerWinStreak;
      LinearLayout viewCustomerWinStreak = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerWinStreak == null) {
        break missingId;
      }

      id = R.id.viewCustomerWinStreakNew;
      LinearLayout viewCustomerWinStreakNew = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerWinStreakNew == null) {
        break missingId;
      }

      // Typed as plain View like the progress frames, so only a missing ID, never the view's
      // class, can fail this lookup.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewMainWinStreak;
      LinearLayout viewMainWinStreak = ViewBindings.findChildViewById(rootView, id);
      if (viewMainWinStreak == null) {
        break missingId;
      }

      id = R.id.viewMainWinStreakNew;
      LinearLayout viewMainWinStreakNew = ViewBindings.findChildViewById(rootView, id);
      if (viewMainWinStreakNew == null) {
        break missingId;
      }

      id = R.id.viewPkDevote;
      LinearLayout viewPkDevote = ViewBindings.findChildViewById(rootView, id);
      if (viewPkDevote == null) {
        break missingId;
      }

      id = R.id.viewPkStart;
      LivePKStartAnimView viewPkStart = ViewBindings.findChildViewById(rootView, id);
      if (viewPkStart == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means every required ID was found.
      id = R.id.viewValuePanel;
      FrameLayout viewValuePanel = ViewBindings.findChildViewById(rootView, id);
      if (viewValuePanel == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException even when every child is present.
      return new LayoutMultiPkSubPanelBinding((LinearLayout) rootView, customerPanel,
          frameCustomerProgress, frameCustomerUser1, frameCustomerUser2, frameCustomerUser3,
          frameMainProgress, frameMainUser1, frameMainUser2, frameMainUser3, framePanel,
          imgCustomAva1, imgCustomAva2, imgCustomAva3, imgMainAva1, imgMainAva2, imgMainAva3,
          imgTxtDraw, ivCustomStatus, ivCustomerGrade, ivMainGrade, ivMainStatus, mainPanel,
          tvCountdown, tvCustomName, tvCustomValue, tvCustomerWinStreak, tvCustomerWinStreakNew,
          tvHomeTeam, tvMainValue, tvMainWinStreak, tvMainWinStreakNew, tvPKEnd, tvPunishment,
          tvRestart, viewCountDown, viewCustomerWinStreak, viewCustomerWinStreakNew, viewLine,
          viewMainWinStreak, viewMainWinStreakNew, viewPkDevote, viewPkStart, viewValuePanel);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/entry
    // form, so a missing viewLine shows up as a message ending in :id/viewLine.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, the exception needs no try block at the call site. It surfaces at inflate
    // or bind time rather than at some later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
