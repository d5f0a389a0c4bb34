/*
 * Binds the layout_live_lucky_num layout to seven TextViews and two LinearLayouts under a
 * FrameLayout root. inflate builds the view tree, optionally adds it to a parent and hands it to
 * bind. bind resolves the nine children in declaration order and returns an instance only when
 * every one is found. A missing child ends the search at once with a NullPointerException whose
 * message is the resource name of that child's id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutLiveLuckyNumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvSelfNum;

  @NonNull
  public final TextView tvShowDetail;

  @NonNull
  public final TextView tvTargetNum;

  @NonNull
  public final TextView tvUserCount;

  @NonNull
  public final LinearLayout viewSelfInfo;

  @NonNull
  public final LinearLayout viewTargetNum;

  private LayoutLiveLuckyNumBinding(@NonNull FrameLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvCountDown, @NonNull TextView tvJoin, @NonNull TextView tvSelfNum,
      @NonNull TextView tvShowDetail, @NonNull TextView tvTargetNum, @NonNull TextView tvUserCount,
      @NonNull LinearLayout viewSelfInfo, @NonNull LinearLayout viewTargetNum) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvCountDown = tvCountDown;
    this.tvJoin = tvJoin;
    this.tvSelfNum = tvSelfNum;
    this.tvShowDetail = tvShowDetail;
    this.tvTargetNum = tvTargetNum;
    this.tvUserCount = tvUserCount;
    this.viewSelfInfo = viewSelfInfo;
    this.viewTargetNum = viewTargetNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLuckyNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLuckyNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the addView below does the attaching, so
    // passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_live_lucky_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLuckyNumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Trace: with tvContent, tvCountDown and tvJoin found but tvSelfNum missing, id is
    // R.id.tvSelfNum at the break, the five later lookups are skipped, and the exception names
    // that id.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvSelfNum;
      TextView tvSelfNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfNum == null) {
        break missingId;
      }

      id = R.id.tvShowDetail;
      TextView tvShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDetail == null) {
        break missingId;
      }

      id = R.id.tvTargetNum;
      TextView tvTargetNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetNum == null) {
        break missingId;
      }

      id = R.id.tvUserCount;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      id = R.id.viewSelfInfo;
      // The two LinearLayout lookups come last, so a layout missing both a text view and a
      // container reports the text view.
      LinearLayout viewSelfInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfInfo == null) {
        break missingId;
      }

      id = R.id.viewTargetNum;
      LinearLayout viewTargetNum = ViewBindings.findChildViewById(rootView, id);
      if (viewTargetNum == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout happens here, after all nine lookups, so a wrong root type
      // shows up only once every child is present.
      return new LayoutLiveLuckyNumBinding((FrameLayout) rootView, tvContent, tvCountDown, tvJoin,
          tvSelfNum, tvShowDetail, tvTargetNum, tvUserCount, viewSelfInfo, viewTargetNum);
    }
    // Reached only through a break; id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
