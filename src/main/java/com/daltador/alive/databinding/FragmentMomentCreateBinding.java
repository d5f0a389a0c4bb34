/*
 * Wraps the inflated fragment_moment_create layout: a LinearLayout root and twenty-seven child
 * views, among them an EditText, image buttons, two RecyclerViews, a PlayerView and audio and
 * video panels. inflate creates the view tree from the layout and hands it to bind, and bind can
 * also be called on a tree inflated elsewhere. bind resolves each child by id in the order the
 * fields are declared. It stops at the first id that is absent and reports it by resource name, so
 * any returned instance has every public field non-null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlKeyboardCacheDetector;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.MessageContainerPanel;
import com.google.android.exoplayer2.ui.PlayerView;

public final class FragmentMomentCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its lookup comes first in bind, so a tree that lacks it reports containerPanel no matter which
   * other views are also absent.
   */
  @NonNull
  public final MessageContainerPanel containerPanel;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout framePanel;

  @NonNull
  public final ImageView ivAnimator;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivAudioClose;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSmile;

  @NonNull
  public final ImageView ivUploadImage;

  @NonNull
  public final ImageView ivVideoDel;

  /**
   * Typed as ControlKeyboardCacheDetector, so the view under R.id.keyboardDetector in this layout
   * must be that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ControlKeyboardCacheDetector keyboardDetector;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewTopic;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final ControlTextView tvDuring;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ControlTextView tvWord;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * ExoPlayer's PlayerView; bind only locates it, and no player is attached to it here.
   */
  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final LinearLayout viewAudio;

  @NonNull
  public final FrameLayout viewAudioContent;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final ImageView viewSend;

  /**
   * Arguments arrive in field order, and many share a type (ten ImageViews, four FrameLayouts).
   * Swapping two of them would still compile but would bind views to the wrong fields.
   */
  private FragmentMomentCreateBinding(@NonNull LinearLayout rootView,
      @NonNull MessageContainerPanel containerPanel, @NonNull EditText editText,
      @NonNull FrameLayout framePanel, @NonNull ImageView ivAnimator, @NonNull ImageView ivAudio,
      @NonNull ImageView ivAudioClose, @NonNull ImageView ivCamera, @NonNull ImageView ivClose,
      @NonNull ImageView ivSmile, @NonNull ImageView ivUploadImage, @NonNull ImageView ivVideoDel,
      @NonNull ControlKeyboardCacheDetector keyboardDetector, @NonNull FrameLayout pnlHeader,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewTopic,
      @NonNull TextView tvCountry, @NonNull ControlTextView tvDuring, @NonNull TextView tvLocation,
      @NonNull ControlTextView tvTitle, @NonNull ControlTextView tvWord,
      @NonNull FrameLayout videoContainer, @NonNull PlayerView videoView,
      @NonNull LinearLayout viewAudio, @NonNull FrameLayout viewAudioContent,
      @NonNull ImageView viewBack, @NonNull LinearLayout viewContent, @NonNull ImageView viewSend) {
    this.rootView = rootView;
    this.containerPanel = containerPanel;
    this.editText = editText;
    this.framePanel = framePanel;
    this.ivAnimator = ivAnimator;
    this.ivAudio = ivAudio;
    this.ivAudioClose = ivAudioClose;
    this.ivCamera = ivCamera;
    this.ivClose = ivClose;
    this.ivSmile = ivSmile;
    this.ivUploadImage = ivUploadImage;
    this.ivVideoDel = ivVideoDel;
    this.keyboardDetector = keyboardDetector;
    this.pnlHeader = pnlHeader;
    this.recyclerView = recyclerView;
    this.recyclerViewTopic = recyclerViewTopic;
    this.tvCountry = tvCountry;
    this.tvDuring = tvDuring;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
    this.tvWord = tvWord;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
    this.viewAudio = viewAudio;
    this.viewAudioContent = viewAudioContent;
    this.viewBack = viewBack;
    this.viewContent = viewContent;
    this.viewSend = viewSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same view object that inflate produced or that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentMomentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent during inflation, and
    // nothing is attached, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, because with true the inflater returns the parent
    // rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_moment_create, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // The lookups run in alphabetical order of id name. E.g. if both tvTitle and editText are
    // missing, editText's check breaks first, id still holds R.id.editText, and the exception
    // names it.
    missingId: {
      id = R.id.containerPanel;
      // findChildViewById returns null when no child has this id. Its generic result is cast to
      // MessageContainerPanel at this assignment, so a view of another class with this id throws
      // ClassCastException instead of reaching the null check.
      MessageContainerPanel containerPanel = ViewBindings.findChildViewById(rootView, id);
      if (containerPanel == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.framePanel;
      FrameLayout framePanel = ViewBindings.findChildViewById(rootView, id);
      if (framePanel == null) {
        break missingId;
      }

      id = R.id.ivAnimator;
      ImageView ivAnimator = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimator == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivAudioClose;
      ImageView ivAudioClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioClose == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSmile;
      ImageView ivSmile = ViewBindings.findChildViewById(rootView, id);
      if (ivSmile == null) {
        break missingId;
      }

      id = R.id.ivUploadImage;
      ImageView ivUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImage == null) {
        break missingId;
      }

      id = R.id.ivVideoDel;
      ImageView ivVideoDel = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoDel == null) {
        break missingId;
      }

      id = R.id.keyboardDetector;
      ControlKeyboardCacheDetector keyboardDetector = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDetector == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewTopic;
      RecyclerView recyclerViewTopic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTopic == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvDuring;
      ControlTextView tvDuring = ViewBindings.findChildViewById(rootView, id);
      if (tvDuring == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWord;
      ControlTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewAudio;
      LinearLayout viewAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewAudio == null) {
        break missingId;
      }

      id = R.id.viewAudioContent;
      FrameLayout viewAudioContent = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioContent == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewSend;
      ImageView viewSend = ViewBindings.findChildViewById(rootView, id);
      if (viewSend == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups have succeeded; the cast requires the root to
      // be a LinearLayout.
      return new FragmentMomentCreateBinding((LinearLayout) rootView, containerPanel, editText,
          framePanel, ivAnimator, ivAudio, ivAudioClose, ivCamera, ivClose, ivSmile, ivUploadImage,
          ivVideoDel, keyboardDetector, pnlHeader, recyclerView, recyclerViewTopic, tvCountry,
          tvDuring, tvLocation, tvTitle, tvWord, videoContainer, videoView, viewAudio,
          viewAudioContent, viewBack, viewContent, viewSend);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown on purpose, not by a dereference, so a layout that lacks
    // a view fails here at bind time rather than later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
