/*
 * Holds typed references to the views of the fragment_club_detail_item layout, whose root is a
 * NestedScrollView. A caller can inflate the layout through either inflate overload, and both end
 * in bind, or it can pass an already inflated root straight to bind. bind looks up each required
 * child by its ID in a fixed order and builds the binding only if all twenty-one are found. The
 * first missing child stops the lookup and raises a NullPointerException that names its ID. After
 * that every reference is a final field, so callers read views from the binding instead of calling
 * findViewById themselves.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentClubDetailItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot, which returns it
   * typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three RecyclerView fields are lists inside the layout, each found by its ID among the
   * root's descendants.
   */
  @NonNull
  public final RecyclerView recyclerViewFans;

  @NonNull
  public final RecyclerView recyclerViewMembers;

  @NonNull
  public final RecyclerView recyclerViewStreamers;

  @NonNull
  public final ControlTextView tvApplyUsers;

  @NonNull
  public final ControlTextView tvClubFans;

  @NonNull
  public final ControlTextView tvClubMembers;

  @NonNull
  public final ControlTextView tvClubStreamers;

  @NonNull
  public final ControlTextView tvDailyCredits;

  @NonNull
  public final ControlTextView tvExitUsers;

  @NonNull
  public final ControlTextView tvTopTitle;

  @NonNull
  public final ControlTextView tvTotalCredits;

  @NonNull
  public final ControlTextView tvWeeklyCredits;

  /**
   * The LinearLayout fields are set once by the constructor like every public field here, so
   * binding a different root needs a new binding object.
   */
  @NonNull
  public final LinearLayout viewApply;

  @NonNull
  public final LinearLayout viewClubEarnings;

  @NonNull
  public final LinearLayout viewClubFollowers;

  @NonNull
  public final LinearLayout viewClubMembers;

  @NonNull
  public final LinearLayout viewClubStreamers;

  @NonNull
  public final ControlTextView viewDailyDetail;

  @NonNull
  public final LinearLayout viewDailyEarnings;

  @NonNull
  public final LinearLayout viewExit;

  @NonNull
  public final LinearLayout viewMemberActive;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor itself only stores them.
   */
  private FragmentClubDetailItemBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerViewFans, @NonNull RecyclerView recyclerViewMembers,
      @NonNull RecyclerView recyclerViewStreamers, @NonNull ControlTextView tvApplyUsers,
      @NonNull ControlTextView tvClubFans, @NonNull ControlTextView tvClubMembers,
      @NonNull ControlTextView tvClubStreamers, @NonNull ControlTextView tvDailyCredits,
      @NonNull ControlTextView tvExitUsers, @NonNull ControlTextView tvTopTitle,
      @NonNull ControlTextView tvTotalCredits, @NonNull ControlTextView tvWeeklyCredits,
      @NonNull LinearLayout viewApply, @NonNull LinearLayout viewClubEarnings,
      @NonNull LinearLayout viewClubFollowers, @NonNull LinearLayout viewClubMembers,
      @NonNull LinearLayout viewClubStreamers, @NonNull ControlTextView viewDailyDetail,
      @NonNull LinearLayout viewDailyEarnings, @NonNull LinearLayout viewExit,
      @NonNull LinearLayout viewMemberActive) {
    this.rootView = rootView;
    this.recyclerViewFans = recyclerViewFans;
    this.recyclerViewMembers = recyclerViewMembers;
    this.recyclerViewStreamers = recyclerViewStreamers;
    this.tvApplyUsers = tvApplyUsers;
    this.tvClubFans = tvClubFans;
    this.tvClubMembers = tvClubMembers;
    this.tvClubStreamers = tvClubStreamers;
    this.tvDailyCredits = tvDailyCredits;
    this.tvExitUsers = tvExitUsers;
    this.tvTopTitle = tvTopTitle;
    this.tvTotalCredits = tvTotalCredits;
    this.tvWeeklyCredits = tvWeeklyCredits;
    this.viewApply = viewApply;
    this.viewClubEarnings = viewClubEarnings;
    this.viewClubFollowers = viewClubFollowers;
    this.viewClubMembers = viewClubMembers;
    this.viewClubStreamers = viewClubStreamers;
    this.viewDailyDetail = viewDailyDetail;
    this.viewDailyEarnings = viewDailyEarnings;
    this.viewExit = viewExit;
    this.viewMemberActive = viewMemberActive;
  }

  /**
   * Meets the ViewBinding contract with a NestedScrollView return type, so callers that need
   * scroll methods need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attach; without a parent, the layout_ attributes on the
   * layout's root have no parent LayoutParams to be resolved against.
   */
  @NonNull
  public static FragmentClubDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it, but attach is always
    // false so LayoutInflater returns the new root rather than the parent; attaching is then done
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_club_detail_item, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root is bound whether or not it was attached, so lookup and failure behave
    // identically on both paths.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, but its root must be a NestedScrollView or the final
   * cast throws ClassCastException.
   */
  @NonNull
  public static FragmentClubDetailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the ID being tried into id before the lookup, so a break out of this
    // labeled block leaves id holding exactly the view that was not found.
    missingId: {
      id = R.id.recyclerViewFans;
      // findChildViewById returns null when no descendant has the ID; a view of the wrong type
      // would instead fail at this assignment with ClassCastException.
      RecyclerView recyclerViewFans = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFans == null) {
        break missingId;
      }

      id = R.id.recyclerViewMembers;
      RecyclerView recyclerViewMembers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMembers == null) {
        break missingId;
      }

      id = R.id.recyclerViewStreamers;
      RecyclerView recyclerViewStreamers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStreamers == null) {
        break missingId;
      }

      id = R.id.tvApplyUsers;
      ControlTextView tvApplyUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyUsers == null) {
        break missingId;
      }

      // Example: if the three lists and tvApplyUsers are found but tvClubFans is absent, the break
      // runs with id equal to R.id.tvClubFans and no later lookup happens.
      id = R.id.tvClubFans;
      ControlTextView tvClubFans = ViewBindings.findChildViewById(rootView, id);
      if (tvClubFans == null) {
        break missingId;
      }

      id = R.id.tvClubMembers;
      ControlTextView tvClubMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvClubMembers == null) {
        break missingId;
      }

      id = R.id.tvClubStreamers;
      ControlTextView tvClubStreamers = ViewBindings.findChildViewById(rootView, id);
      if (tvClubStreamers == null) {
        break missingId;
      }

      id = R.id.tvDailyCredits;
      ControlTextView tvDailyCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyCredits == null) {
        break missingId;
      }

      id = R.id.tvExitUsers;
      ControlTextView tvExitUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvExitUsers == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      ControlTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalCredits;
      ControlTextView tvTotalCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCredits == null) {
        break missingId;
      }

      id = R.id.tvWeeklyCredits;
      ControlTextView tvWeeklyCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyCredits == null) {
        break missingId;
      }

      id = R.id.viewApply;
      LinearLayout viewApply = ViewBindings.findChildViewById(rootView, id);
      if (viewApply == null) {
        break missingId;
      }

      id = R.id.viewClubEarnings;
      LinearLayout viewClubEarnings = ViewBindings.findChildViewById(rootView, id);
      if (viewClubEarnings == null) {
        break missingId;
      }

      id = R.id.viewClubFollowers;
      LinearLayout viewClubFollowers = ViewBindings.findChildViewById(rootView, id);
      if (viewClubFollowers == null) {
        break missingId;
      }

      id = R.id.viewClubMembers;
      LinearLayout viewClubMembers = ViewBindings.findChildViewById(rootView, id);
      if (viewClubMembers == null) {
        break missingId;
      }

      id = R.id.viewClubStreamers;
      LinearLayout viewClubStreamers = ViewBindings.findChildViewById(rootView, id);
      if (viewClubStreamers == null) {
        break missingId;
      }

      id = R.id.viewDailyDetail;
      ControlTextView viewDailyDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyDetail == null) {
        break missingId;
      }

      id = R.id.viewDailyEarnings;
      LinearLayout viewDailyEarnings = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyEarnings == null) {
        break missingId;
      }

      id = R.id.viewExit;
      LinearLayout viewExit = ViewBindings.findChildViewById(rootView, id);
      if (viewExit == null) {
        break missingId;
      }

      id = R.id.viewMemberActive;
      LinearLayout viewMemberActive = ViewBindings.findChildViewById(rootView, id);
      if (viewMemberActive == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the root is cast rather than looked up,
      // since it is the view passed in.
      return new FragmentClubDetailItemBinding((NestedScrollView) rootView, recyclerViewFans,
          recyclerViewMembers, recyclerViewStreamers, tvApplyUsers, tvClubFans, tvClubMembers,
          tvClubStreamers, tvDailyCredits, tvExitUsers, tvTopTitle, tvTotalCredits, tvWeeklyCredits,
          viewApply, viewClubEarnings, viewClubFollowers, viewClubMembers, viewClubStreamers,
          viewDailyDetail, viewDailyEarnings, viewExit, viewMemberActive);
    }
    // getResourceName turns the numeric ID into its package-qualified name, so the message ends in
    // something like id/tvClubFans instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception is the only failure signal; a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
