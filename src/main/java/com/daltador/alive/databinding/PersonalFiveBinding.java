/*
 * Wraps the personal_five layout so callers get each of its 27 child views as a typed, non-null
 * field instead of looking each one up by ID. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass an already inflated view straight to bind.
 * bind resolves every required child in a fixed order and builds the object only when all of them
 * are found. The first missing view stops the search and raises an exception naming its ID. Once
 * built, the object holds no other state and its fields never change.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class PersonalFiveBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to LinearLayout in bind and handed out only through getRoot
   * rather than as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckMoreISpeak;

  @NonNull
  public final ImageView ivCheckMoreInterests;

  @NonNull
  public final ImageView ivInterests;

  @NonNull
  public final ImageView ivMedals;

  @NonNull
  public final ImageView ivSpeak;

  /**
   * Typed as plain View, so callers get no widget-specific methods on these three separators
   * without a cast.
   */
  @NonNull
  public final View lineInterests;

  @NonNull
  public final View lineMedals;

  @NonNull
  public final View lineSpeak;

  @NonNull
  public final LinearLayout pnlInterestValues;

  @NonNull
  public final RecyclerView recyclerViewMedal;

  @NonNull
  public final RecyclerView recyclerViewSpeak;

  @NonNull
  public final RecyclerView recyclerViewVerification;

  @NonNull
  public final ControlTextView tvCheckMoreILearn;

  @NonNull
  public final ControlTextView tvInterest;

  @NonNull
  public final ControlTextView tvInterestNone;

  @NonNull
  public final ControlTextView tvInterestNum;

  @NonNull
  public final ControlTextView tvLeaning;

  @NonNull
  public final ControlTextView tvLearn;

  @NonNull
  public final ControlTextView tvLearnNone;

  @NonNull
  public final ControlTextView tvMedal;

  @NonNull
  public final ControlTextView tvMedalNum;

  @NonNull
  public final ControlTextView tvSpeak;

  @NonNull
  public final ControlTextView tvSpeakNone;

  @NonNull
  public final ControlTextView tvSpeakNum;

  @NonNull
  public final ControlTextView tvVerificationDetail;

  @NonNull
  public final ControlTextView tvVerificationNone;

  @NonNull
  public final LinearLayout viewLearning;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument
   * came from a successful lookup and none is null.
   */
  private PersonalFiveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckMoreISpeak, @NonNull ImageView ivCheckMoreInterests,
      @NonNull ImageView ivInterests, @NonNull ImageView ivMedals, @NonNull ImageView ivSpeak,
      @NonNull View lineInterests, @NonNull View lineMedals, @NonNull View lineSpeak,
      @NonNull LinearLayout pnlInterestValues, @NonNull RecyclerView recyclerViewMedal,
      @NonNull RecyclerView recyclerViewSpeak, @NonNull RecyclerView recyclerViewVerification,
      @NonNull ControlTextView tvCheckMoreILearn, @NonNull ControlTextView tvInterest,
      @NonNull ControlTextView tvInterestNone, @NonNull ControlTextView tvInterestNum,
      @NonNull ControlTextView tvLeaning, @NonNull ControlTextView tvLearn,
      @NonNull ControlTextView tvLearnNone, @NonNull ControlTextView tvMedal,
      @NonNull ControlTextView tvMedalNum, @NonNull ControlTextView tvSpeak,
      @NonNull ControlTextView tvSpeakNone, @NonNull ControlTextView tvSpeakNum,
      @NonNull ControlTextView tvVerificationDetail, @NonNull ControlTextView tvVerificationNone,
      @NonNull LinearLayout viewLearning) {
    this.rootView = rootView;
    this.ivCheckMoreISpeak = ivCheckMoreISpeak;
    this.ivCheckMoreInterests = ivCheckMoreInterests;
    this.ivInterests = ivInterests;
    this.ivMedals = ivMedals;
    this.ivSpeak = ivSpeak;
    this.lineInterests = lineInterests;
    this.lineMedals = lineMedals;
    this.lineSpeak = lineSpeak;
    this.pnlInterestValues = pnlInterestValues;
    this.recyclerViewMedal = recyclerViewMedal;
    this.recyclerViewSpeak = recyclerViewSpeak;
    this.recyclerViewVerification = recyclerViewVerification;
    this.tvCheckMoreILearn = tvCheckMoreILearn;
    this.tvInterest = tvInterest;
    this.tvInterestNone = tvInterestNone;
    this.tvInterestNum = tvInterestNum;
    this.tvLeaning = tvLeaning;
    this.tvLearn = tvLearn;
    this.tvLearnNone = tvLearnNone;
    this.tvMedal = tvMedal;
    this.tvMedalNum = tvMedalNum;
    this.tvSpeak = tvSpeak;
    this.tvSpeakNone = tvSpeakNone;
    this.tvSpeakNum = tvSpeakNum;
    this.tvVerificationDetail = tvVerificationDetail;
    this.tvVerificationNone = tvVerificationNone;
    this.viewLearning = viewLearning;
  }

  /**
   * Returns the same LinearLayout that bind received, so attaching it or setting it as content
   * shows every view held in the fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to generate layout params from, so the
    // root's layout_ attributes are dropped; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, so the inflater returns the layout root
    // itself rather than the parent, while the parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.personal_five, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly; the root is attached before bind runs, so a missing child still leaves the root
    // added to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalFiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw below,
    // with id still holding the failing resource ID, so one throw serves all 27 lookups.
    missingId: {
      id = R.id.ivCheckMoreISpeak;
      ImageView ivCheckMoreISpeak = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById searches the root's descendants, so a view with this ID nested at any
      // depth below the root satisfies the lookup.
      if (ivCheckMoreISpeak == null) {
        break missingId;
      }

      id = R.id.ivCheckMoreInterests;
      ImageView ivCheckMoreInterests = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckMoreInterests == null) {
        break missingId;
      }

      // IDs written with underscores, like iv_interests, still land in camelCase fields such as
      // ivInterests, so search the layout by the ID used here, not by the field name.
      id = R.id.iv_interests;
      ImageView ivInterests = ViewBindings.findChildViewById(rootView, id);
      if (ivInterests == null) {
        break missingId;
      }

      id = R.id.iv_medals;
      ImageView ivMedals = ViewBindings.findChildViewById(rootView, id);
      if (ivMedals == null) {
        break missingId;
      }

      id = R.id.iv_speak;
      ImageView ivSpeak = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeak == null) {
        break missingId;
      }

      id = R.id.line_interests;
      View lineInterests = ViewBindings.findChildViewById(rootView, id);
      if (lineInterests == null) {
        break missingId;
      }

      id = R.id.line_medals;
      View lineMedals = ViewBindings.findChildViewById(rootView, id);
      if (lineMedals == null) {
        break missingId;
      }

      id = R.id.line_speak;
      View lineSpeak = ViewBindings.findChildViewById(rootView, id);
      if (lineSpeak == null) {
        break missingId;
      }

      id = R.id.pnlInterestValues;
      LinearLayout pnlInterestValues = ViewBindings.findChildViewById(rootView, id);
      if (pnlInterestValues == null) {
        break missingId;
      }

      id = R.id.recyclerViewMedal;
      RecyclerView recyclerViewMedal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMedal == null) {
        break missingId;
      }

      id = R.id.recyclerViewSpeak;
      RecyclerView recyclerViewSpeak = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSpeak == null) {
        break missingId;
      }

      id = R.id.recyclerViewVerification;
      RecyclerView recyclerViewVerification = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVerification == null) {
        break missingId;
      }

      id = R.id.tvCheckMoreILearn;
      ControlTextView tvCheckMoreILearn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMoreILearn == null) {
        break missingId;
      }

      id = R.id.tvInterest;
      ControlTextView tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tvInterestNone;
      ControlTextView tvInterestNone = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestNone == null) {
        break missingId;
      }

      id = R.id.tvInterestNum;
      ControlTextView tvInterestNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestNum == null) {
        break missingId;
      }

      id = R.id.tvLeaning;
      ControlTextView tvLeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaning == null) {
        break missingId;
      }

      id = R.id.tvLearn;
      ControlTextView tvLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvLearn == null) {
        break missingId;
      }

      id = R.id.tvLearnNone;
      ControlTextView tvLearnNone = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnNone == null) {
        break missingId;
      }

      id = R.id.tvMedal;
      ControlTextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tvMedalNum;
      ControlTextView tvMedalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalNum == null) {
        break missingId;
      }

      id = R.id.tvSpeak;
      ControlTextView tvSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeak == null) {
        break missingId;
      }

      id = R.id.tvSpeakNone;
      ControlTextView tvSpeakNone = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakNone == null) {
        break missingId;
      }

      id = R.id.tvSpeakNum;
      ControlTextView tvSpeakNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakNum == null) {
        break missingId;
      }

      id = R.id.tvVerificationDetail;
      ControlTextView tvVerificationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationDetail == null) {
        break missingId;
      }

      id = R.id.tvVerificationNone;
      ControlTextView tvVerificationNone = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationNone == null) {
        break missingId;
      }

      id = R.id.viewLearning;
      LinearLayout viewLearning = ViewBindings.findChildViewById(rootView, id);
      if (viewLearning == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // LinearLayout fails with ClassCastException rather than with the missing-view exception.
      return new PersonalFiveBinding((LinearLayout) rootView, ivCheckMoreISpeak,
          ivCheckMoreInterests, ivInterests, ivMedals, ivSpeak, lineInterests, lineMedals,
          lineSpeak, pnlInterestValues, recyclerViewMedal, recyclerViewSpeak,
          recyclerViewVerification, tvCheckMoreILearn, tvInterest, tvInterestNone, tvInterestNum,
          tvLeaning, tvLearn, tvLearnNone, tvMedal, tvMedalNum, tvSpeak, tvSpeakNone, tvSpeakNum,
          tvVerificationDetail, tvVerificationNone, viewLearning);
    }
    // Reached only through a break. For example, if line_medals is absent while the six lookups
    // before it succeed, id is R.id.line_medals and getResourceName yields that ID's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Later lookups are never attempted, so when several views are missing only the first in
    // lookup order is named, and supplying it may reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
