/*
 * Binds the room find layout to typed fields. The layout is a LinearLayout holding an EditText, an
 * ImageView, a TextView with id viewExit, a TagFlowLayout, a TabLayout, a ViewPager2 and a nested
 * LinearLayout viewTop. Both inflate methods end in bind, which searches the seven children in a
 * fixed order and constructs the binding only when every one is present. The first absent child
 * aborts the search with NullPointerException naming its id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentRoomFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edWord;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView viewExit;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TagFlowLayout viewTag;

  /**
   * viewTop is itself a LinearLayout inside the root LinearLayout. The lookups in bind search the
   * whole subtree below the root, so views nested in viewTop are found the same way as direct
   * children.
   */
  @NonNull
  public final LinearLayout viewTop;

  private FragmentRoomFindBinding(@NonNull LinearLayout rootView, @NonNull EditText edWord,
      @NonNull ImageView ivClear, @NonNull TabLayout tabs, @NonNull TextView viewExit,
      @NonNull ViewPager2 viewPager, @NonNull TagFlowLayout viewTag,
      @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.edWord = edWord;
    this.ivClear = ivClear;
    this.tabs = tabs;
    this.viewExit = viewExit;
    this.viewPager = viewPager;
    this.viewTag = viewTag;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // without attaching it. The addView below attaches only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_room_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomFindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order edWord, ivClear, tabs, viewExit, viewPager, viewTag, viewTop. If
    // tabs is absent, for example, the block stops there with id equal to R.id.tabs, and viewExit
    // onward are never searched.
    missingId: {
      id = R.id.edWord;
      EditText edWord = ViewBindings.findChildViewById(rootView, id);
      if (edWord == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewExit;
      TextView viewExit = ViewBindings.findChildViewById(rootView, id);
      if (viewExit == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTag;
      TagFlowLayout viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast requires the root passed to bind to
      // be a LinearLayout.
      return new FragmentRoomFindBinding((LinearLayout) rootView, edWord, ivClear, tabs, viewExit,
          viewPager, viewTag, viewTop);
    }
    // The resource name in the message has the package:type/entry form, such as one ending in
    // id/tabs for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
