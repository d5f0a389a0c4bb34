/*
 * Holds typed references to the ten child views of a LinearLayout row: two CircleImageViews, an
 * ImageView, three ControlTextViews, and GenderView, SpecialIdLayout, LiveIcoLayout and
 * LiveLevelLayout instances. inflate builds the tree from its layout and passes the root to bind.
 * bind looks up each child by ID in the order of the fields and either returns a binding with
 * every field set or throws, naming the first ID it could not find. Custom view classes are cast
 * from the generic lookup, so the layout must declare each ID with a matching class.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialIdLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutUserFindItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final GenderView genderView;
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final CircleImageView ivCountry;
    @NonNull
    public final ImageView ivVip;
    @NonNull
    public final ControlTextView tvFollow;
    @NonNull
    public final ControlTextView tvId;
    @NonNull
    public final ControlTextView tvNickname;
    @NonNull
    public final SpecialIdLayout vSpecialID;
    @NonNull
    public final LiveIcoLayout viewIco;
    @NonNull
    public final LiveLevelLayout viewLevel;
    private LayoutUserFindItemBinding(@NonNull LinearLayout rootView, @NonNull GenderView genderView, @NonNull CircleImageView ivAvatar, @NonNull CircleImageView ivCountry, @NonNull ImageView ivVip, @NonNull ControlTextView tvFollow, @NonNull ControlTextView tvId, @NonNull ControlTextView tvNickname, @NonNull SpecialIdLayout vSpecialID, @NonNull LiveIcoLayout viewIco, @NonNull LiveLevelLayout viewLevel) {
        this.rootView = rootView;
        this.genderView = genderView;
        this.ivAvatar = ivAvatar;
        this.ivCountry = ivCountry;
        this.ivVip = ivVip;
        this.tvFollow = tvFollow;
        this.tvId = tvId;
        this.tvNickname = tvNickname;
        this.vSpecialID = vSpecialID;
        this.viewIco = viewIco;
        this.viewLevel = viewLevel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUserFindItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUserFindItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root is returned rather than parent; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_user_find_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUserFindItemBinding bind(@NonNull View rootView) {
        int id;
        // id always names the lookup under way, so a break leaves the missing view's ID in it;
        // e.g. without tvId, the first five lookups succeed and id ends as R.id.tvId.
        missingId: {
            id = R.id.genderView;
            // The generic lookup casts the found view to GenderView; a view of another class under
            // this ID throws ClassCastException instead of breaking out.
            GenderView genderView = ViewBindings.findChildViewById(rootView, id);
            if (genderView == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivCountry;
            // ivAvatar and ivCountry share the CircleImageView type, so only their IDs tell them
            // apart; swapping the IDs would still bind without error.
            CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
            if (ivCountry == null) {
                break missingId;
            }

            id = R.id.ivVip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.tvFollow;
            ControlTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tvId;
            ControlTextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.vSpecialID;
            // The field name vSpecialID matches the ID exactly, including its casing.
            SpecialIdLayout vSpecialID = ViewBindings.findChildViewById(rootView, id);
            if (vSpecialID == null) {
                break missingId;
            }

            id = R.id.viewIco;
            LiveIcoLayout viewIco = ViewBindings.findChildViewById(rootView, id);
            if (viewIco == null) {
                break missingId;
            }

            id = R.id.viewLevel;
            LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
            if (viewLevel == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view; the root cast needs a LinearLayout
            // or it throws.
            return new LayoutUserFindItemBinding((LinearLayout) rootView, genderView, ivAvatar, ivCountry, ivVip, tvFollow, tvId, tvNickname, vSpecialID, viewIco, viewLevel);
        }
        // Runs only after a break; getResourceName converts the numeric ID left in id into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
