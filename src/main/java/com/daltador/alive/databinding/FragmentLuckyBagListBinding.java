/*
 * Binds a FrameLayout-rooted layout with a content ConstraintLayout, two images, an AnimView, a
 * ViewPager2 and an included empty-state section held as a LayoutTxtloadingBinding. inflate builds
 * the tree and hands it to bind. bind resolves six ids in order, wraps the include with its own
 * binding, and throws on the first id it cannot find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.tencent.qgame.animplayer.AnimView;

public final class FragmentLuckyBagListBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final ConstraintLayout clContent;

@NonNull
public final ImageView ivClose;

@NonNull
public final ImageView ivLuckyBagOpenLight;

/**
 * A nested binding over the included section; its inner views are accessed through this object.
 */
@NonNull
public final LayoutTxtloadingBinding layoutEmpty;

/**
 * A view type from an animation-player library, looked up by id like the platform views.
 */
@NonNull
public final AnimView showAnim;

@NonNull
public final ViewPager2 vp2Content;

private FragmentLuckyBagListBinding(
@NonNull FrameLayout rootView,
@NonNull ConstraintLayout clContent,
@NonNull ImageView ivClose,
@NonNull ImageView ivLuckyBagOpenLight,
@NonNull LayoutTxtloadingBinding layoutEmpty,
@NonNull AnimView showAnim,
@NonNull ViewPager2 vp2Content
) {
this.rootView = rootView;
this.clContent = clContent;
this.ivClose = ivClose;
this.ivLuckyBagOpenLight = ivLuckyBagOpenLight;
this.layoutEmpty = layoutEmpty;
this.showAnim = showAnim;
this.vp2Content = vp2Content;
}

@Override
@NonNull
public FrameLayout getRoot() {
return rootView;
}

@NonNull
public static FragmentLuckyBagListBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static FragmentLuckyBagListBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Inflated with attach=false so the parent's layout params apply. It is added only when
// attachToParent is true, which needs a non-null parent.
View root = inflater.inflate(R.layout.fragment_lucky_bag_list, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static FragmentLuckyBagListBinding bind(@NonNull View rootView) {
int id;
// Resource ids mix snake_case and camelCase, but the fields are all camelCase, so the exception
// text can differ from the field name. A missing clContent, for example, is reported under
// cl_content.
missingId: {
id = R.id.cl_content;
ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
if (clContent == null) {
break missingId;
}

id = R.id.iv_close;
ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
if (ivClose == null) {
break missingId;
}

id = R.id.ivLuckyBagOpenLight;
ImageView ivLuckyBagOpenLight = ViewBindings.findChildViewById(rootView, id);
if (ivLuckyBagOpenLight == null) {
break missingId;
}

id = R.id.layoutEmpty;
View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
if (layoutEmpty == null) {
break missingId;
}
// Runs only after the include is found non-null, and before showAnim and vp2_content are searched.
LayoutTxtloadingBinding binding_layoutEmpty = LayoutTxtloadingBinding.bind(layoutEmpty);

id = R.id.showAnim;
AnimView showAnim = ViewBindings.findChildViewById(rootView, id);
if (showAnim == null) {
break missingId;
}

id = R.id.vp2_content;
ViewPager2 vp2Content = ViewBindings.findChildViewById(rootView, id);
if (vp2Content == null) {
break missingId;
}

// Reached when all six lookups succeeded. A root that is not a FrameLayout throws
// ClassCastException here.
return new FragmentLuckyBagListBinding((FrameLayout) rootView, clContent, ivClose,
ivLuckyBagOpenLight, binding_layoutEmpty, showAnim, vp2Content);
}
// Only a break leads here. It turns the last attempted id into its resource name for the
// exception.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
