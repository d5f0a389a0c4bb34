/*
 * Binds the views of the dialog_room_pk_panel layout to typed, non-null fields so callers can
 * reach each child without their own lookups. Control runs from either inflate overload into bind,
 * and from bind into the private constructor. bind looks up all thirty required child ids first
 * and creates an instance only if every one is present. If any id is absent it throws instead, so
 * a binding never holds a partial view set. All fields are final and are set once in the
 * constructor, so instances share no mutable state.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds direct references to one inflated panel layout. Instances can only be obtained through
 * inflate or bind, because the constructor is private.
 */
public final class DialogRoomPkPanelBinding implements ViewBinding {
  /**
   * The outermost view that was passed to bind, narrowed to ConstraintLayout. getRoot returns this
   * view, and it is the view to add to or remove from a window or parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View rather than a subclass, so code that needs a specific widget API must
   * cast it.
   */
  @NonNull
  public final View frameCustomerProgress;

  /**
   * The customer side has three numbered frames, 1 to 3, which line up by number with
   * imgCustomAva1 to imgCustomAva3. The main side mirrors this with frameMainUser and imgMainAva.
   */
  @NonNull
  public final FrameLayout frameCustomerUser1;

  @NonNull
  public final FrameLayout frameCustomerUser2;

  @NonNull
  public final FrameLayout frameCustomerUser3;

  @NonNull
  public final View frameMainProgress;

  @NonNull
  public final FrameLayout frameMainUser1;

  @NonNull
  public final FrameLayout frameMainUser2;

  @NonNull
  public final FrameLayout frameMainUser3;

  @NonNull
  public final CircularImageView imgCustomAva1;

  @NonNull
  public final CircularImageView imgCustomAva2;

  @NonNull
  public final CircularImageView imgCustomAva3;

  @NonNull
  public final CircularImageView imgMainAva1;

  @NonNull
  public final CircularImageView imgMainAva2;

  @NonNull
  public final CircularImageView imgMainAva3;

  /**
   * These two avatars use CircleImageView from the hdodenhof library, while the numbered avatars
   * use CircularImageView from the siyamed library. The two classes have different APIs and are
   * not interchangeable.
   */
  @NonNull
  public final CircleImageView ivAvatarCustomer;

  @NonNull
  public final CircleImageView ivAvatarMain;

  @NonNull
  public final ImageView ivPkEnd;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView ivZoom;

  /**
   * An SVGAImageView from the svgaplayer library, so playback is driven through that library's API
   * rather than the plain ImageView API.
   */
  @NonNull
  public final SVGAImageView svgaFrame;

  @NonNull
  public final ControlTextView tvCountdown;

  @NonNull
  public final ControlTextView tvCustomValue;

  @NonNull
  public final ControlTextView tvMainValue;

  @NonNull
  public final ControlTextView tvNicknameCustomer;

  @NonNull
  public final ControlTextView tvNicknameMain;

  @NonNull
  public final LinearLayout viewCountDown;

  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout viewPkDevote;

  /**
   * This view is separate from rootView even though both are ConstraintLayouts. bind finds it by
   * id among the root's descendants, so it is never the root object itself.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final FrameLayout viewValuePanel;

  /**
   * The parameter order must match the argument order in bind exactly. Several parameters share a
   * type, for example the six CircularImageViews, so swapping two of them still compiles but wires
   * the wrong view to a field.
   */
  private DialogRoomPkPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View frameCustomerProgress, @NonNull FrameLayout frameCustomerUser1,
      @NonNull FrameLayout frameCustomerUser2, @NonNull FrameLayout frameCustomerUser3,
      @NonNull View frameMainProgress, @NonNull FrameLayout frameMainUser1,
      @NonNull FrameLayout frameMainUser2, @NonNull FrameLayout frameMainUser3,
      @NonNull CircularImageView imgCustomAva1, @NonNull CircularImageView imgCustomAva2,
      @NonNull CircularImageView imgCustomAva3, @NonNull CircularImageView imgMainAva1,
      @NonNull CircularImageView imgMainAva2, @NonNull CircularImageView imgMainAva3,
      @NonNull CircleImageView ivAvatarCustomer, @NonNull CircleImageView ivAvatarMain,
      @NonNull ImageView ivPkEnd, @NonNull ImageView ivTip, @NonNull ImageView ivZoom,
      @NonNull SVGAImageView svgaFrame, @NonNull ControlTextView tvCountdown,
      @NonNull ControlTextView tvCustomValue, @NonNull ControlTextView tvMainValue,
      @NonNull ControlTextView tvNicknameCustomer, @NonNull ControlTextView tvNicknameMain,
      @NonNull LinearLayout viewCountDown, @NonNull View viewLine,
      @NonNull LinearLayout viewPkDevote, @NonNull ConstraintLayout viewRoot,
      @NonNull FrameLayout viewValuePanel) {
    this.rootView = rootView;
    this.frameCustomerProgress = frameCustomerProgress;
    this.frameCustomerUser1 = frameCustomerUser1;
    this.frameCustomerUser2 = frameCustomerUser2;
    this.frameCustomerUser3 = frameCustomerUser3;
    this.frameMainProgress = frameMainProgress;
    this.frameMainUser1 = frameMainUser1;
    this.frameMainUser2 = frameMainUser2;
    this.frameMainUser3 = frameMainUser3;
    this.imgCustomAva1 = imgCustomAva1;
    this.imgCustomAva2 = imgCustomAva2;
    this.imgCustomAva3 = imgCustomAva3;
    this.imgMainAva1 = imgMainAva1;
    this.imgMainAva2 = imgMainAva2;
    this.imgMainAva3 = imgMainAva3;
    this.ivAvatarCustomer = ivAvatarCustomer;
    this.ivAvatarMain = ivAvatarMain;
    this.ivPkEnd = ivPkEnd;
    this.ivTip = ivTip;
    this.ivZoom = ivZoom;
    this.svgaFrame = svgaFrame;
    this.tvCountdown = tvCountdown;
    this.tvCustomValue = tvCustomValue;
    this.tvMainValue = tvMainValue;
    this.tvNicknameCustomer = tvNicknameCustomer;
    this.tvNicknameMain = tvNicknameMain;
    this.viewCountDown = viewCountDown;
    this.viewLine = viewLine;
    this.viewPkDevote = viewPkDevote;
    this.viewRoot = viewRoot;
    this.viewValuePanel = viewValuePanel;
  }

  /**
   * Fulfils the ViewBinding contract. The return type is narrowed from View to ConstraintLayout so
   * callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root parameters are not resolved against any container and
   * the result is left unattached.
   */
  @NonNull
  public static DialogRoomPkPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null, because the method then calls
   * parent.addView.
   */
  @NonNull
  public static DialogRoomPkPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so LayoutInflater uses parent, if one is given, only
    // to build layout params. The view is attached manually in the next step, which keeps root
    // pointing at the inflated layout itself rather than at the parent.
    View root = inflater.inflate(R.layout.dialog_room_pk_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child id surfaces from this call as a NullPointerException, after inflation and
    // any attachment have already happened.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy contains the thirty ids, so it can be used on a view
   * inflated elsewhere. rootView must be a ConstraintLayout, and the cast is applied only after
   * every lookup has succeeded.
   */
  @NonNull
  public static DialogRoomPkPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labelled block lets any failed lookup break straight past the return to the error path
    // below. Only the success path returns.
    missingId: {
      // id is assigned before each lookup, so when a break happens it still holds the id of the
      // view that was not found.
      id = R.id.frameCustomerProgress;
      // ViewBindings.findChildViewById searches the root's descendants, and its generic return
      // type is inferred from the declared local type.
      View frameCustomerProgress = ViewBindings.findChildViewById(rootView, id);
      if (frameCustomerProgress == null) {
        break missingId;
      }

      id = R.id.frameCustomerUser1;
      FrameLayout frameCustomerUser1 = ViewBindings.findChildViewById(rootView, id);
      if (frameCustomerUser1 == null) {
        break missingId;
      }

      id = R.id.frameCustomerUser2;
      FrameLayout frameCustomerUser2 = ViewBindings.findChildViewById(rootView, id);
      if (frameCustomerUser2 == null) {
        break missingId;
      }

      id = R.id.frameCustomerUser3;
      FrameLayout frameCustomerUser3 = ViewBindings.findChildViewById(rootView, id);
      if (frameCustomerUser3 == null) {
        break missingId;
      }

      id = R.id.frameMainProgress;
      View frameMainProgress = ViewBindings.findChildViewById(rootView, id);
      if (frameMainProgress == null) {
        break missingId;
      }

      id = R.id.frameMainUser1;
      FrameLayout frameMainUser1 = ViewBindings.findChildViewById(rootView, id);
      if (frameMainUser1 == null) {
        break missingId;
      }

      id = R.id.frameMainUser2;
      FrameLayout frameMainUser2 = ViewBindings.findChildViewById(rootView, id);
      if (frameMainUser2 == null) {
        break missingId;
      }

      id = R.id.frameMainUser3;
      FrameLayout frameMainUser3 = ViewBindings.findChildViewById(rootView, id);
      if (frameMainUser3 == null) {
        break missingId;
      }

      id = R.id.imgCustomAva1;
      CircularImageView imgCustomAva1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomAva1 == null) {
        break missingId;
      }

      id = R.id.imgCustomAva2;
      CircularImageView imgCustomAva2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomAva2 == null) {
        break missingId;
      }

      id = R.id.imgCustomAva3;
      CircularImageView imgCustomAva3 = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomAva3 == null) {
        break missingId;
      }

      id = R.id.imgMainAva1;
      CircularImageView imgMainAva1 = ViewBindings.findChildViewById(rootView, id);
      if (imgMainAva1 == null) {
        break missingId;
      }

      id = R.id.imgMainAva2;
      CircularImageView imgMainAva2 = ViewBindings.findChildViewById(rootView, id);
      if (imgMainAva2 == null) {
        break missingId;
      }

      id = R.id.imgMainAva3;
      CircularImageView imgMainAva3 = ViewBindings.findChildViewById(rootView, id);
      if (imgMainAva3 == null) {
        break missingId;
      }

      id = R.id.ivAvatarCustomer;
      CircleImageView ivAvatarCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCustomer == null) {
        break missingId;
      }

      id = R.id.ivAvatarMain;
      CircleImageView ivAvatarMain = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarMain == null) {
        break missingId;
      }

      id = R.id.ivPkEnd;
      ImageView ivPkEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivPkEnd == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ivZoom;
      ImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivZoom == null) {
        break missingId;
      }

      id = R.id.svgaFrame;
      SVGAImageView svgaFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgaFrame == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      ControlTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvCustomValue;
      ControlTextView tvCustomValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomValue == null) {
        break missingId;
      }

      id = R.id.tvMainValue;
      ControlTextView tvMainValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMainValue == null) {
        break missingId;
      }

      id = R.id.tvNicknameCustomer;
      ControlTextView tvNicknameCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameCustomer == null) {
        break missingId;
      }

      id = R.id.tvNicknameMain;
      ControlTextView tvNicknameMain = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameMain == null) {
        break missingId;
      }

      id = R.id.viewCountDown;
      LinearLayout viewCountDown = ViewBindings.findChildViewById(rootView, id);
      if (viewCountDown == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPkDevote;
      LinearLayout viewPkDevote = ViewBindings.findChildViewById(rootView, id);
      if (viewPkDevote == null) {
        break missingId;
      }

      // This lookup fails if the only view with this id is rootView itself, because the search
      // covers children only.
      id = R.id.viewRoot;
      ConstraintLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      id = R.id.viewValuePanel;
      FrameLayout viewValuePanel = ViewBindings.findChildViewById(rootView, id);
      if (viewValuePanel == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null. A root of any other class fails
      // here with ClassCastException, not with the missing-view exception.
      return new DialogRoomPkPanelBinding((ConstraintLayout) rootView, frameCustomerProgress,
          frameCustomerUser1, frameCustomerUser2, frameCustomerUser3, frameMainProgress,
          frameMainUser1, frameMainUser2, frameMainUser3, imgCustomAva1, imgCustomAva2,
          imgCustomAva3, imgMainAva1, imgMainAva2, imgMainAva3, ivAvatarCustomer, ivAvatarMain,
          ivPkEnd, ivTip, ivZoom, svgaFrame, tvCountdown, tvCustomValue, tvMainValue,
          tvNicknameCustomer, tvNicknameMain, viewCountDown, viewLine, viewPkDevote, viewRoot,
          viewValuePanel);
    }
    // id names the first lookup that failed. For example, if frameCustomerUser2 is absent, the
    // block breaks at that check with id set to R.id.frameCustomerUser2, and getResourceName turns
    // it into a readable name for the message. Later ids such as frameCustomerUser3 are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, so only the first missing
    // view is reported even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
