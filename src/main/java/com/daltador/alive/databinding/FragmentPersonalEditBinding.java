/*
 * Holds typed references to the twenty views of the fragment_personal_edit layout. These include
 * the profile items for nickname, gender, birthday, nationality, occupation and five tag groups, a
 * sign text, four task texts, a list and a save control. Callers inflate the layout or bind an
 * existing tree. bind checks each id in a fixed order and builds the binding only when none is
 * missing. Otherwise it throws with the name of the first absent id, so a layout that lacks any of
 * these ids cannot be used with this class.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.personal_center.view.EditProfileItem;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPersonalEditBinding implements ViewBinding {
  /**
   * The top element is a LinearLayout here, unlike the RelativeLayout roots of the other personal
   * screens. getRoot and the cast in bind both rely on that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final EditProfileItem epiBirthday;

  @NonNull
  public final EditProfileItem epiGender;

  @NonNull
  public final EditProfileItem epiNationality;

  @NonNull
  public final EditProfileItem epiNickName;

  @NonNull
  public final EditProfileItem epiOccupation;

  /**
   * Despite the epi prefix this is a ControlTextView, not an EditProfileItem, so it cannot be
   * treated like the other profile items.
   */
  @NonNull
  public final ControlTextView epiSign;

  @NonNull
  public final EditProfileItem epiTagGame;

  @NonNull
  public final EditProfileItem epiTagInterest;

  @NonNull
  public final EditProfileItem epiTagSport;

  @NonNull
  public final EditProfileItem epiTagTarget;

  @NonNull
  public final EditProfileItem epiTagWork;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout pnlHeader;

  /**
   * The list's adapter and layout manager are not set here; whoever uses the binding must attach
   * them before items appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEditTask1;

  @NonNull
  public final TextView tvEditTask2;

  @NonNull
  public final TextView tvEditTask3;

  @NonNull
  public final TextView tvEditTask4;

  @NonNull
  public final ControlTextView tvSave;

  /**
   * The parameter order matches the field order and the argument list in bind. Adding or removing
   * a view means changing all three together, or views end up in the wrong fields (a compile error
   * only when the types differ).
   */
  private FragmentPersonalEditBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull EditProfileItem epiBirthday, @NonNull EditProfileItem epiGender,
      @NonNull EditProfileItem epiNationality, @NonNull EditProfileItem epiNickName,
      @NonNull EditProfileItem epiOccupation, @NonNull ControlTextView epiSign,
      @NonNull EditProfileItem epiTagGame, @NonNull EditProfileItem epiTagInterest,
      @NonNull EditProfileItem epiTagSport, @NonNull EditProfileItem epiTagTarget,
      @NonNull EditProfileItem epiTagWork, @NonNull ImageView ivBack,
      @NonNull RelativeLayout pnlHeader, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvEditTask1, @NonNull TextView tvEditTask2, @NonNull TextView tvEditTask3,
      @NonNull TextView tvEditTask4, @NonNull ControlTextView tvSave) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.epiBirthday = epiBirthday;
    this.epiGender = epiGender;
    this.epiNationality = epiNationality;
    this.epiNickName = epiNickName;
    this.epiOccupation = epiOccupation;
    this.epiSign = epiSign;
    this.epiTagGame = epiTagGame;
    this.epiTagInterest = epiTagInterest;
    this.epiTagSport = epiTagSport;
    this.epiTagTarget = epiTagTarget;
    this.epiTagWork = epiTagWork;
    this.ivBack = ivBack;
    this.pnlHeader = pnlHeader;
    this.recyclerView = recyclerView;
    this.tvEditTask1 = tvEditTask1;
    this.tvEditTask2 = tvEditTask2;
    this.tvEditTask3 = tvEditTask3;
    this.tvEditTask4 = tvEditTask4;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params; the
    // caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attachment is done by hand below so
    // the returned root is the layout itself. Passing true for attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_personal_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalEditBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Each lookup searches the descendants of rootView, so these views may sit at any depth, not
      // just as direct children.
      id = R.id.epiBirthday;
      EditProfileItem epiBirthday = ViewBindings.findChildViewById(rootView, id);
      if (epiBirthday == null) {
        break missingId;
      }

      id = R.id.epiGender;
      EditProfileItem epiGender = ViewBindings.findChildViewById(rootView, id);
      if (epiGender == null) {
        break missingId;
      }

      id = R.id.epiNationality;
      EditProfileItem epiNationality = ViewBindings.findChildViewById(rootView, id);
      if (epiNationality == null) {
        break missingId;
      }

      id = R.id.epiNickName;
      EditProfileItem epiNickName = ViewBindings.findChildViewById(rootView, id);
      if (epiNickName == null) {
        break missingId;
      }

      id = R.id.epiOccupation;
      EditProfileItem epiOccupation = ViewBindings.findChildViewById(rootView, id);
      if (epiOccupation == null) {
        break missingId;
      }

      id = R.id.epiSign;
      // The assignment fixes the expected class. If the view with this id is not a
      // ControlTextView, a ClassCastException is thrown rather than the missing-view error below.
      ControlTextView epiSign = ViewBindings.findChildViewById(rootView, id);
      if (epiSign == null) {
        break missingId;
      }

      id = R.id.epiTagGame;
      EditProfileItem epiTagGame = ViewBindings.findChildViewById(rootView, id);
      if (epiTagGame == null) {
        break missingId;
      }

      id = R.id.epiTagInterest;
      EditProfileItem epiTagInterest = ViewBindings.findChildViewById(rootView, id);
      if (epiTagInterest == null) {
        break missingId;
      }

      id = R.id.epiTagSport;
      EditProfileItem epiTagSport = ViewBindings.findChildViewById(rootView, id);
      if (epiTagSport == null) {
        break missingId;
      }

      id = R.id.epiTagTarget;
      EditProfileItem epiTagTarget = ViewBindings.findChildViewById(rootView, id);
      if (epiTagTarget == null) {
        break missingId;
      }

      id = R.id.epiTagWork;
      EditProfileItem epiTagWork = ViewBindings.findChildViewById(rootView, id);
      if (epiTagWork == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      RelativeLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The four task texts are bound separately, so a layout with fewer than four fails at the
      // first absent one, for example at tvEditTask4 if only three exist.
      id = R.id.tvEditTask1;
      TextView tvEditTask1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTask1 == null) {
        break missingId;
      }

      id = R.id.tvEditTask2;
      TextView tvEditTask2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTask2 == null) {
        break missingId;
      }

      id = R.id.tvEditTask3;
      TextView tvEditTask3 = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTask3 == null) {
        break missingId;
      }

      id = R.id.tvEditTask4;
      TextView tvEditTask4 = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTask4 == null) {
        break missingId;
      }

      id = R.id.tvSave;
      ControlTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Only reached once all twenty ids are found; the cast then requires rootView itself to be a
      // LinearLayout.
      return new FragmentPersonalEditBinding((LinearLayout) rootView, appbar, epiBirthday, epiGender,
          epiNationality, epiNickName, epiOccupation, epiSign, epiTagGame, epiTagInterest,
          epiTagSport, epiTagTarget, epiTagWork, ivBack, pnlHeader, recyclerView, tvEditTask1,
          tvEditTask2, tvEditTask3, tvEditTask4, tvSave);
    }
    // Example: with every view present up to epiSign but no epiTagGame, id was last set to
    // R.id.epiTagGame. The message then names that id's resource name, of the form
    // package:id/epiTagGame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
