/*
 * Wraps one inflated copy of te_beauty_panel_view_expand_layout and exposes its twenty-six named
 * child views as final fields of their concrete types, among them the app's IndicatorSeekBar and
 * SwitchLayout widgets and a RecyclerView. Both inflate overloads build the view tree and hand its
 * root to bind. bind resolves every child id in the same order the fields are declared and builds
 * the object only when all are present. A missing id makes bind throw a NullPointerException
 * naming the first id not found. The root is a LinearLayout, which getRoot returns for the caller
 * to place on screen.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.beauty.view.widget.SwitchLayout;
import com.daltador.alive.beauty.view.widget.indicatorseekbar.IndicatorSeekBar;

/**
 * Implements ViewBinding. Beyond getRoot it has only public final fields and the static inflate
 * and bind factories.
 */
public final class TeBeautyPanelViewExpandLayoutBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts its argument to LinearLayout before storing it here, so a root of
   * another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The back and compare controls are ImageViews. Nothing here attaches click handling, so callers
   * set it on these fields.
   */
  @NonNull
  public final ImageView tePanelExpandViewBackBtn;

  @NonNull
  public final ImageView tePanelExpandViewCompareBtn;

  /**
   * Two containers, a LinearLayout and a ConstraintLayout, each found by its own id. bind checks
   * that they exist, not how they are nested.
   */
  @NonNull
  public final LinearLayout tePanelExpandViewCustomViewLayout;

  @NonNull
  public final ConstraintLayout tePanelExpandViewCustomViewSeekbarLayout;

  /**
   * The left bottom area has three fields (an image, a layout and a text), and the right bottom
   * area below has the same three.
   */
  @NonNull
  public final ImageView tePanelExpandViewLeftBottomImg;

  @NonNull
  public final LinearLayout tePanelExpandViewLeftBottomLayout;

  @NonNull
  public final TextView tePanelExpandViewLeftBottomText;

  /**
   * The radio group area has three fields: the RadioGroup itself, a LinearLayout and a
   * HorizontalScrollView. Each needs only its own id to be present.
   */
  @NonNull
  public final RadioGroup tePanelExpandViewRadioGroup;

  @NonNull
  public final LinearLayout tePanelExpandViewRadioGroupLayout;

  @NonNull
  public final HorizontalScrollView tePanelExpandViewRadioGroupScrollView;

  @NonNull
  public final ImageView tePanelExpandViewRightBottomImg;

  @NonNull
  public final LinearLayout tePanelExpandViewRightBottomLayout;

  @NonNull
  public final TextView tePanelExpandViewRightBottomText;

  /**
   * IndicatorSeekBar is this app's own widget. The lookup only needs a view of that class under
   * this id; any range or value setup happens elsewhere.
   */
  @NonNull
  public final IndicatorSeekBar tePanelExpandViewSeekBar;

  /**
   * Another SwitchLayout, the same widget class the menu binding exposes.
   */
  @NonNull
  public final SwitchLayout tePanelExpandViewSwitch;

  /**
   * The title area has three fields: a FrameLayout, a divider typed as plain View and a TextView.
   */
  @NonNull
  public final FrameLayout tePanelExpandViewTitleContent;

  /**
   * Typed as plain View, so any view class under this id passes the assignment without a cast
   * failure; the same holds for the top right divider.
   */
  @NonNull
  public final View tePanelExpandViewTitleDivider;

  @NonNull
  public final TextView tePanelExpandViewTitleText;

  /**
   * The top right area has three fields: a LinearLayout, a divider View and a TextView.
   */
  @NonNull
  public final LinearLayout tePanelExpandViewTopRightLayout;

  @NonNull
  public final View tePanelExpandViewTopRightLayoutDivider;

  @NonNull
  public final TextView tePanelExpandViewTopRightTxt;

  /**
   * The remaining five fields are a background LinearLayout, a bottom ConstraintLayout, a Button,
   * a LinearLayout named as an entry button and the RecyclerView.
   */
  @NonNull
  public final LinearLayout tePanelViewBgView;

  @NonNull
  public final ConstraintLayout tePanelViewBottomLayout;

  /**
   * The only field of class Button; the other clickable-looking fields are ImageViews or layouts.
   */
  @NonNull
  public final Button tePanelViewExpandCameraBtn;

  @NonNull
  public final LinearLayout tePanelViewGridlayoutEntryBtn;

  /**
   * Holds the RecyclerView as found. No adapter or layout manager is set here, so the caller must
   * supply both before it shows items.
   */
  @NonNull
  public final RecyclerView tePanelViewRecycleView;

  /**
   * Private: only bind reaches it, after all twenty-six lookups returned non-null, so no field of
   * a built instance is null.
   */
  private TeBeautyPanelViewExpandLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tePanelExpandViewBackBtn, @NonNull ImageView tePanelExpandViewCompareBtn,
      @NonNull LinearLayout tePanelExpandViewCustomViewLayout,
      @NonNull ConstraintLayout tePanelExpandViewCustomViewSeekbarLayout,
      @NonNull ImageView tePanelExpandViewLeftBottomImg,
      @NonNull LinearLayout tePanelExpandViewLeftBottomLayout,
      @NonNull TextView tePanelExpandViewLeftBottomText,
      @NonNull RadioGroup tePanelExpandViewRadioGroup,
      @NonNull LinearLayout tePanelExpandViewRadioGroupLayout,
      @NonNull HorizontalScrollView tePanelExpandViewRadioGroupScrollView,
      @NonNull ImageView tePanelExpandViewRightBottomImg,
      @NonNull LinearLayout tePanelExpandViewRightBottomLayout,
      @NonNull TextView tePanelExpandViewRightBottomText,
      @NonNull IndicatorSeekBar tePanelExpandViewSeekBar,
      @NonNull SwitchLayout tePanelExpandViewSwitch,
      @NonNull FrameLayout tePanelExpandViewTitleContent,
      @NonNull View tePanelExpandViewTitleDivider, @NonNull TextView tePanelExpandViewTitleText,
      @NonNull LinearLayout tePanelExpandViewTopRightLayout,
      @NonNull View tePanelExpandViewTopRightLayoutDivider,
      @NonNull TextView tePanelExpandViewTopRightTxt, @NonNull LinearLayout tePanelViewBgView,
      @NonNull ConstraintLayout tePanelViewBottomLayout,
      @NonNull Button tePanelViewExpandCameraBtn,
      @NonNull LinearLayout tePanelViewGridlayoutEntryBtn,
      @NonNull RecyclerView tePanelViewRecycleView) {
    this.rootView = rootView;
    this.tePanelExpandViewBackBtn = tePanelExpandViewBackBtn;
    this.tePanelExpandViewCompareBtn = tePanelExpandViewCompareBtn;
    this.tePanelExpandViewCustomViewLayout = tePanelExpandViewCustomViewLayout;
    this.tePanelExpandViewCustomViewSeekbarLayout = tePanelExpandViewCustomViewSeekbarLayout;
    this.tePanelExpandViewLeftBottomImg = tePanelExpandViewLeftBottomImg;
    this.tePanelExpandViewLeftBottomLayout = tePanelExpandViewLeftBottomLayout;
    this.tePanelExpandViewLeftBottomText = tePanelExpandViewLeftBottomText;
    this.tePanelExpandViewRadioGroup = tePanelExpandViewRadioGroup;
    this.tePanelExpandViewRadioGroupLayout = tePanelExpandViewRadioGroupLayout;
    this.tePanelExpandViewRadioGroupScrollView = tePanelExpandViewRadioGroupScrollView;
    this.tePanelExpandViewRightBottomImg = tePanelExpandViewRightBottomImg;
    this.tePanelExpandViewRightBottomLayout = tePanelExpandViewRightBottomLayout;
    this.tePanelExpandViewRightBottomText = tePanelExpandViewRightBottomText;
    this.tePanelExpandViewSeekBar = tePanelExpandViewSeekBar;
    this.tePanelExpandViewSwitch = tePanelExpandViewSwitch;
    this.tePanelExpandViewTitleContent = tePanelExpandViewTitleContent;
    this.tePanelExpandViewTitleDivider = tePanelExpandViewTitleDivider;
    this.tePanelExpandViewTitleText = tePanelExpandViewTitleText;
    this.tePanelExpandViewTopRightLayout = tePanelExpandViewTopRightLayout;
    this.tePanelExpandViewTopRightLayoutDivider = tePanelExpandViewTopRightLayoutDivider;
    this.tePanelExpandViewTopRightTxt = tePanelExpandViewTopRightTxt;
    this.tePanelViewBgView = tePanelViewBgView;
    this.tePanelViewBottomLayout = tePanelViewBottomLayout;
    this.tePanelViewExpandCameraBtn = tePanelViewExpandCameraBtn;
    this.tePanelViewGridlayoutEntryBtn = tePanelViewGridlayoutEntryBtn;
    this.tePanelViewRecycleView = tePanelViewRecycleView;
  }

  /**
   * Returns the same LinearLayout that bind stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and without LayoutParams from a
   * container; the caller attaches getRoot() itself.
   */
  @NonNull
  public static TeBeautyPanelViewExpandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeBeautyPanelViewExpandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent serves only to derive LayoutParams for the
    // root; attaching is done on the next lines, and only when the caller asked for it.
    View root = inflater.inflate(R.layout.te_beauty_panel_view_expand_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore requires a non-null parent,
      // otherwise this throws NullPointerException.
      parent.addView(root);
    }
    // Even when the root was just added to parent, bind searches from the root itself, not from
    // parent.
    return bind(root);
  }

  /**
   * Searches under the given root for all twenty-six required ids and returns a binding, or throws
   * NullPointerException naming the first id not found. A view that is found but has the wrong
   * class fails its typed assignment with ClassCastException.
   */
  @NonNull
  public static TeBeautyPanelViewExpandLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the view looked up last, so a missing one can be reported.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the constructor call and landing
    // on the throw after it, with id set to the failing lookup's id.
    missingId: {
      // The lookups run in field order, so when several views are missing, the one listed first is
      // the one reported.
      id = R.id.te_panel_expand_view_back_btn;
      ImageView tePanelExpandViewBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tePanelExpandViewBackBtn == null) {
        break missingId;
      }

      id = R.id.te_panel_expand_view_compare_btn;
      ImageView tePanelExpandViewCompareBtn = ViewBindings.findChildViewById(rootView, id);
      if (tePanelExpandViewCompareBtn == null) {
        break missingId;
      }

      id = R.id.te_panel_expand_view_custom_view_layout;
      LinearLayout tePanelExpandViewCustomViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (tePanelExpandViewCustomViewLayout == null) {
        break missingId;
      }

      id = R.id.te_panel_expand_view_custom_view_seekbar_layout;
      ConstraintLayout tePanelExpandViewCustomViewSeekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tePanelExpandViewCustomViewSeekbarLayout == null) {
        break missingId;
      }

      id = R.id.te_panel_expand_view_left_bottom_img;
      ImageView tePanelExpandViewLeftBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (tePanelExpandViewLeftBottomImg == null) {
        break missingId;
      }

      id = R.id.te_panel_expand_view_left_bottom_layout;
      LinearLayout tePanelExpandViewLeftBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (tePanelExpandViewLeftBottomLayout == null) {
        break missingId;
      }

      id = R.id.te_panel_expand_view_left_bottom_text;
      TextView tePanelExpandViewLeftBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tePanelExpandViewLeftBottomText == null) {
        break missingId;
      }

      id = R.id.te_panel_expand_view_radio_group;
      RadioGroup tePanelExpandViewRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (tePanelExpandViewRadioGroup == null) {
        break missingId;
      }

      id = R.id.te_panel_expand_view_radio_group_layout;
      LinearLayout tePanelExpandViewRadioGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (tePanelExpandViewRadioGroupLayout == null) {
        break missingId;
      }

      id = R.id.te_panel_expand_view_radio_group_scroll_view;
      HorizontalScrollView tePanelExpandViewRadioGroupScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tePanelExpandViewRadioGroupScrollView == null) {
        break missingId;
      }

      id = R.id.te_panel_expand_view_right_bottom_img;
      ImageView tePanelExpandViewRightBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (tePanelExpandViewRightBottomImg == null) {
        break missingId;
      }

      id = R.id.te_panel_expand_view_right_bottom_layout;
      LinearLayout tePanelExpandViewRightBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (tePanelExpandViewRightBottomLayout == null) {
        break missingId;
      }

      id = R.id.te_panel_expand_view_right_bottom_text;
      TextView tePanelExpandViewRightBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tePanelExpandViewRightBottomText == null) {
        break missingId;
      }

      // Example: if te_panel_expand_view_seekBar is absent, the thirteen lookups above succeed,
      // this fourteenth one returns null and id keeps the seekBar id. The message then ends with
      // id/te_panel_expand_view_seekBar, case kept as written, and the twelve lookups below are
      // skipped.
      id = R.id.te_panel_expand_view_seekBar;
      IndicatorSeekBar tePanelExpandViewSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (tePanelExpandViewSeekBar == null) {
        break missingId;
      }

      id = R.id.te_panel_expand_view_switch;
      SwitchLayout tePanelExpandViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tePanelExpandViewSwitch == null) {
        break missingId;
      }

      id = R.id.te_panel_expand_view_title_content;
      FrameLayout tePanelExpandViewTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tePanelExpandViewTitleContent == null) {
        break missingId;
      }

      id = R.id.te_panel_expand_view_title_divider;
      View tePanelExpandViewTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (tePanelExpandViewTitleDivider == null) {
        break missingId;
      }

      id = R.id.te_panel_expand_view_title_text;
      TextView tePanelExpandViewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tePanelExpandViewTitleText == null) {
        break missingId;
      }

      id = R.id.te_panel_expand_view_top_right_layout;
      LinearLayout tePanelExpandViewTopRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (tePanelExpandViewTopRightLayout == null) {
        break missingId;
      }

      id = R.id.te_panel_expand_view_top_right_layout_divider;
      View tePanelExpandViewTopRightLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (tePanelExpandViewTopRightLayoutDivider == null) {
        break missingId;
      }

      id = R.id.te_panel_expand_view_top_right_txt;
      TextView tePanelExpandViewTopRightTxt = ViewBindings.findChildViewById(rootView, id);
      if (tePanelExpandViewTopRightTxt == null) {
        break missingId;
      }

      id = R.id.te_panel_view_bg_view;
      LinearLayout tePanelViewBgView = ViewBindings.findChildViewById(rootView, id);
      if (tePanelViewBgView == null) {
        break missingId;
      }

      id = R.id.te_panel_view_bottom_layout;
      ConstraintLayout tePanelViewBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (tePanelViewBottomLayout == null) {
        break missingId;
      }

      id = R.id.te_panel_view_expand_camera_btn;
      Button tePanelViewExpandCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (tePanelViewExpandCameraBtn == null) {
        break missingId;
      }

      id = R.id.te_panel_view_gridlayout_entry_btn;
      LinearLayout tePanelViewGridlayoutEntryBtn = ViewBindings.findChildViewById(rootView, id);
      if (tePanelViewGridlayoutEntryBtn == null) {
        break missingId;
      }

      // Checked last, so a missing RecyclerView is reported only when the twenty-five earlier
      // views were all found.
      id = R.id.te_panel_view_recycle_view;
      RecyclerView tePanelViewRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (tePanelViewRecycleView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root passed to bind to be
      // a LinearLayout.
      return new TeBeautyPanelViewExpandLayoutBinding((LinearLayout) rootView,
          tePanelExpandViewBackBtn, tePanelExpandViewCompareBtn, tePanelExpandViewCustomViewLayout,
          tePanelExpandViewCustomViewSeekbarLayout, tePanelExpandViewLeftBottomImg,
          tePanelExpandViewLeftBottomLayout, tePanelExpandViewLeftBottomText,
          tePanelExpandViewRadioGroup, tePanelExpandViewRadioGroupLayout,
          tePanelExpandViewRadioGroupScrollView, tePanelExpandViewRightBottomImg,
          tePanelExpandViewRightBottomLayout, tePanelExpandViewRightBottomText,
          tePanelExpandViewSeekBar, tePanelExpandViewSwitch, tePanelExpandViewTitleContent,
          tePanelExpandViewTitleDivider, tePanelExpandViewTitleText,
          tePanelExpandViewTopRightLayout, tePanelExpandViewTopRightLayoutDivider,
          tePanelExpandViewTopRightTxt, tePanelViewBgView, tePanelViewBottomLayout,
          tePanelViewExpandCameraBtn, tePanelViewGridlayoutEntryBtn, tePanelViewRecycleView);
    }
    // Converts the numeric id left by the failed lookup into its package:type/entry resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException; callers of either inflate overload get
    // this same exception, since both end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
