/*
 * Gives typed access to the seven child views of the fragment_guardian_self layout under a
 * LinearLayout root. inflate inflates the layout and passes its root to bind. bind finds the four
 * text views, the two containers and viewPager in that order and builds the binding only when
 * every one exists. Otherwise it throws a NullPointerException naming the first id not found.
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
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentGuardianSelfBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the cast in bind requires the layout's top element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvGuardianTo;

  @NonNull
  public final ControlTextView tvGuardianToLabel;

  @NonNull
  public final ControlTextView tvGuardianToMe;

  @NonNull
  public final ControlTextView tvGuardianToMeLabel;

  @NonNull
  public final LinearLayout viewGuardianTo;

  @NonNull
  public final LinearLayout viewGuardianToMe;

  /**
   * Declared as ViewPager2, so this id's element must be a ViewPager2. Because ViewPager2 is a
   * final class, no subclass can stand in.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only caller, and it calls this only after all seven lookups succeeded.
   * The four ControlTextView parameters share a type, so reordering them would compile but bind
   * the wrong views.
   */
  private FragmentGuardianSelfBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvGuardianTo, @NonNull ControlTextView tvGuardianToLabel,
      @NonNull ControlTextView tvGuardianToMe, @NonNull ControlTextView tvGuardianToMeLabel,
      @NonNull LinearLayout viewGuardianTo, @NonNull LinearLayout viewGuardianToMe,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tvGuardianTo = tvGuardianTo;
    this.tvGuardianToLabel = tvGuardianToLabel;
    this.tvGuardianToMe = tvGuardianToMe;
    this.tvGuardianToMeLabel = tvGuardianToMeLabel;
    this.viewGuardianTo = viewGuardianTo;
    this.viewGuardianToMe = viewGuardianToMe;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuardianSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuardianSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachment happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_guardian_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuardianSelfBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves this block with id still set to the id just checked, which is the one the
    // error reports. Example: if tvGuardianTo is absent, the loop over the remaining ids never
    // starts and id holds R.id.tvGuardianTo.
    missingId: {
      id = R.id.tvGuardianTo;
      ControlTextView tvGuardianTo = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardianTo == null) {
        break missingId;
      }

      id = R.id.tvGuardianToLabel;
      ControlTextView tvGuardianToLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardianToLabel == null) {
        break missingId;
      }

      id = R.id.tvGuardianToMe;
      ControlTextView tvGuardianToMe = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardianToMe == null) {
        break missingId;
      }

      id = R.id.tvGuardianToMeLabel;
      ControlTextView tvGuardianToMeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardianToMeLabel == null) {
        break missingId;
      }

      id = R.id.viewGuardianTo;
      LinearLayout viewGuardianTo = ViewBindings.findChildViewById(rootView, id);
      if (viewGuardianTo == null) {
        break missingId;
      }

      id = R.id.viewGuardianToMe;
      LinearLayout viewGuardianToMe = ViewBindings.findChildViewById(rootView, id);
      if (viewGuardianToMe == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentGuardianSelfBinding((LinearLayout) rootView, tvGuardianTo,
          tvGuardianToLabel, tvGuardianToMe, tvGuardianToMeLabel, viewGuardianTo, viewGuardianToMe,
          viewPager);
    }
    // getResourceName yields the id's full package:type/entry name for the message and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
