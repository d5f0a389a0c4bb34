/*
 * Holds typed references to the views of the activity_add_clubs layout so callers can reach them
 * without looking each one up. Callers either inflate the layout through one of the inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which finds every
 * listed child by ID and only then calls the private constructor. A binding therefore exists only
 * when all eleven children were found and the root is a LinearLayout. All fields are final and set
 * once, so a binding stays tied to the view tree it was built from.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAddClubsBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns. bind stores the view it was given here after casting it
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnJoinClub;

  @NonNull
  public final TextView btnRoger;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final EditText editTextClubCode;

  @NonNull
  public final LinearLayout llAddClub;

  @NonNull
  public final LinearLayout llAuditClub;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView refreshView;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final AppBarLayout viewTop;

  /**
   * Private, so bind is the only way in. Every reference passed here has already been checked to
   * be non-null.
   */
  private ActivityAddClubsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnJoinClub, @NonNull TextView btnRoger, @NonNull TextView clubName,
      @NonNull EditText editTextClubCode, @NonNull LinearLayout llAddClub,
      @NonNull LinearLayout llAuditClub, @NonNull RecyclerView recyclerView,
      @NonNull ScrollView refreshView, @NonNull ImageView viewBack, @NonNull AppBarLayout viewTop) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnJoinClub = btnJoinClub;
    this.btnRoger = btnRoger;
    this.clubName = clubName;
    this.editTextClubCode = editTextClubCode;
    this.llAddClub = llAddClub;
    this.llAuditClub = llAuditClub;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.viewBack = viewBack;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root layout_ attributes are ignored and the view is left
   * detached. The caller must add getRoot() to a window or container.
   */
  @NonNull
  public static ActivityAddClubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddClubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while a
    // non-null parent still supplies layout params. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_add_clubs, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddClubsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    // A break leaves this block with id still holding the ID that was not found. Because the block
    // ends in a return, the code after it runs only on a miss.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnJoinClub;
      TextView btnJoinClub = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinClub == null) {
        break missingId;
      }

      id = R.id.btnRoger;
      TextView btnRoger = ViewBindings.findChildViewById(rootView, id);
      if (btnRoger == null) {
        break missingId;
      }

      id = R.id.clubName;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.editTextClubCode;
      EditText editTextClubCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextClubCode == null) {
        break missingId;
      }

      id = R.id.llAddClub;
      LinearLayout llAddClub = ViewBindings.findChildViewById(rootView, id);
      if (llAddClub == null) {
        break missingId;
      }

      id = R.id.llAuditClub;
      LinearLayout llAuditClub = ViewBindings.findChildViewById(rootView, id);
      if (llAuditClub == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      ScrollView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewTop;
      AppBarLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all children were found.
      return new ActivityAddClubsBinding((LinearLayout) rootView, btnCancel, btnJoinClub, btnRoger,
          clubName, editTextClubCode, llAddClub, llAuditClub, recyclerView, refreshView, viewBack,
          viewTop);
    }
    // Example: if btnCancel and btnJoinClub are found but btnRoger is not, id is R.id.btnRoger and
    // the message ends with its full resource name, of the form com.daltador.alive:id/btnRoger.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
