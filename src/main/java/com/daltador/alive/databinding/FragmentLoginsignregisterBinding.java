/*
 * Inflates one screen layout and keeps typed, final references to nine views found under its
 * RelativeLayout root. inflate creates the view tree and passes it to bind. bind checks every
 * required id in a fixed order and builds the holder through the private constructor. bind can
 * also be called directly on a view tree that was inflated elsewhere. Each field is set once, so a
 * holder always refers to the tree it was bound from.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentLoginsignregisterBinding implements ViewBinding {
/**
 * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
 * RelativeLayout.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final ImageView btnBack;

@NonNull
public final TextView btnChangeServer;

@NonNull
public final TextView btnTabEmail;

@NonNull
public final TextView btnTabPhone;

@NonNull
public final AppCompatImageView imgAppLogo;

@NonNull
public final LinearLayout pnlHeader;

@NonNull
public final FrameLayout pnlTabFragment;

@NonNull
public final LinearLayout pnlTabs;

@NonNull
public final AppCompatTextView txtSignRegister;

/**
 * Private, so the only instances are the ones bind creates after all nine lookups returned
 * non-null views.
 */
private FragmentLoginsignregisterBinding(
@NonNull RelativeLayout rootView,
@NonNull ImageView btnBack,
@NonNull TextView btnChangeServer,
@NonNull TextView btnTabEmail,
@NonNull TextView btnTabPhone,
@NonNull AppCompatImageView imgAppLogo,
@NonNull LinearLayout pnlHeader,
@NonNull FrameLayout pnlTabFragment,
@NonNull LinearLayout pnlTabs,
@NonNull AppCompatTextView txtSignRegister
) {
this.rootView = rootView;
this.btnBack = btnBack;
this.btnChangeServer = btnChangeServer;
this.btnTabEmail = btnTabEmail;
this.btnTabPhone = btnTabPhone;
this.imgAppLogo = imgAppLogo;
this.pnlHeader = pnlHeader;
this.pnlTabFragment = pnlTabFragment;
this.pnlTabs = pnlTabs;
this.txtSignRegister = txtSignRegister;
}

@Override
@NonNull
public RelativeLayout getRoot() {
return rootView;
}

@NonNull
public static FragmentLoginsignregisterBinding inflate(@NonNull LayoutInflater inflater) {
// Passes no parent, so the root gets no layout params derived from a container, and the caller
// must add it somewhere itself.
return inflate(inflater, null, false);
}

@NonNull
public static FragmentLoginsignregisterBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// The parent is passed with attach=false so the inflater can build layout params for it without
// adding the view. Adding happens below, and only on request. If attachToParent is true while
// parent is null, addView throws NullPointerException.
View root = inflater.inflate(R.layout.fragment_loginsignregister, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static FragmentLoginsignregisterBinding bind(@NonNull View rootView) {
int id;
// id is set before each search, so after a break it holds the first id that was not found. For
// example, if btnBack and btnChangeServer resolve but btnTabEmail does not, the block exits with
// id equal to R.id.btnTabEmail and the later lookups are skipped.
missingId: {
id = R.id.btnBack;
// findChildViewById searches the root's descendants, not the root itself.
ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
if (btnBack == null) {
break missingId;
}

id = R.id.btnChangeServer;
TextView btnChangeServer = ViewBindings.findChildViewById(rootView, id);
if (btnChangeServer == null) {
break missingId;
}

id = R.id.btnTabEmail;
TextView btnTabEmail = ViewBindings.findChildViewById(rootView, id);
if (btnTabEmail == null) {
break missingId;
}

id = R.id.btnTabPhone;
TextView btnTabPhone = ViewBindings.findChildViewById(rootView, id);
if (btnTabPhone == null) {
break missingId;
}

id = R.id.imgAppLogo;
AppCompatImageView imgAppLogo = ViewBindings.findChildViewById(rootView, id);
if (imgAppLogo == null) {
break missingId;
}

id = R.id.pnlHeader;
LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
if (pnlHeader == null) {
break missingId;
}

id = R.id.pnlTabFragment;
FrameLayout pnlTabFragment = ViewBindings.findChildViewById(rootView, id);
if (pnlTabFragment == null) {
break missingId;
}

id = R.id.pnlTabs;
LinearLayout pnlTabs = ViewBindings.findChildViewById(rootView, id);
if (pnlTabs == null) {
break missingId;
}

id = R.id.txtSignRegister;
AppCompatTextView txtSignRegister = ViewBindings.findChildViewById(rootView, id);
if (txtSignRegister == null) {
break missingId;
}

// Reached only when all nine lookups succeeded. The cast throws ClassCastException if the view
// handed to bind is not a RelativeLayout.
return new FragmentLoginsignregisterBinding((RelativeLayout) rootView, btnBack,
btnChangeServer, btnTabEmail, btnTabPhone, imgAppLogo, pnlHeader, pnlTabFragment, pnlTabs,
txtSignRegister);
}
// Runs only after a break, and turns the numeric id into its full resource name so the message
// identifies which view is absent.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
