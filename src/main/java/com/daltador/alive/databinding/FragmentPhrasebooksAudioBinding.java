/*
 * Binds the fragment_phrasebooks_audio layout, rooted in a LinearLayout, to four typed fields, one
 * of them a ViewStub. inflate builds the tree and delegates to bind. bind resolves the views by id
 * in field order and throws a NullPointerException naming the first id it cannot find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ListViewPullToRefresh;

public final class FragmentPhrasebooksAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ListViewPullToRefresh listProfiles;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * Refers to the stub itself; once the stub is inflated it is removed from the hierarchy, so this
   * field no longer points at a view in the tree.
   */
  @NonNull
  public final ViewStub viewStubProgressInProcess;

  private FragmentPhrasebooksAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ListViewPullToRefresh listProfiles, @NonNull LinearLayout pnlHeader,
      @NonNull ViewStub viewStubProgressInProcess) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.listProfiles = listProfiles;
    this.pnlHeader = pnlHeader;
    this.viewStubProgressInProcess = viewStubProgressInProcess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhrasebooksAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhrasebooksAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the layout root; parent, if given, only shapes
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_phrasebooks_audio, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhrasebooksAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If btnBack is found but listProfiles is not, the block exits with id equal to
    // R.id.listProfiles, and the message names that view.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.listProfiles;
      ListViewPullToRefresh listProfiles = ViewBindings.findChildViewById(rootView, id);
      if (listProfiles == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.viewStubProgressInProcess;
      ViewStub viewStubProgressInProcess = ViewBindings.findChildViewById(rootView, id);
      if (viewStubProgressInProcess == null) {
        break missingId;
      }

      // Runs only after all four views were found; the cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new FragmentPhrasebooksAudioBinding((LinearLayout) rootView, btnBack, listProfiles,
          pnlHeader, viewStubProgressInProcess);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
