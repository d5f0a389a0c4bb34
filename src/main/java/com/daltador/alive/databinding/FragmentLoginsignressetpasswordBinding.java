/*
 * Binds a LinearLayout-rooted layout with a back image, two reset-option text views, a header
 * panel and a header text. inflate builds the tree and passes it to bind. bind resolves the five
 * ids in order, throws on the first missing one, and otherwise creates the holder through the
 * private constructor.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentLoginsignressetpasswordBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView btnBack;

@NonNull
public final TextView btnResetByEmail;

@NonNull
public final TextView btnResetBySms;

/**
 * A LinearLayout child found by id, separate from the LinearLayout held in rootView.
 */
@NonNull
public final LinearLayout pnlHeader;

@NonNull
public final TextView txtHeader;

private FragmentLoginsignressetpasswordBinding(
@NonNull LinearLayout rootView,
@NonNull ImageView btnBack,
@NonNull TextView btnResetByEmail,
@NonNull TextView btnResetBySms,
@NonNull LinearLayout pnlHeader,
@NonNull TextView txtHeader
) {
this.rootView = rootView;
this.btnBack = btnBack;
this.btnResetByEmail = btnResetByEmail;
this.btnResetBySms = btnResetBySms;
this.pnlHeader = pnlHeader;
this.txtHeader = txtHeader;
}

@Override
@NonNull
public LinearLayout getRoot() {
return rootView;
}

@NonNull
public static FragmentLoginsignressetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static FragmentLoginsignressetpasswordBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Passing the parent with attach=false keeps its layout params. addView runs only when
// attachToParent is true, and then parent must be non-null.
View root = inflater.inflate(R.layout.fragment_loginsignressetpassword, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static FragmentLoginsignressetpasswordBinding bind(@NonNull View rootView) {
int id;
// Each step records its id before searching. If btnResetBySms is absent, for instance, the break
// leaves id at R.id.btnResetBySms, and pnlHeader and txtHeader are never looked up.
missingId: {
id = R.id.btnBack;
ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
if (btnBack == null) {
break missingId;
}

id = R.id.btnResetByEmail;
TextView btnResetByEmail = ViewBindings.findChildViewById(rootView, id);
if (btnResetByEmail == null) {
break missingId;
}

id = R.id.btnResetBySms;
TextView btnResetBySms = ViewBindings.findChildViewById(rootView, id);
if (btnResetBySms == null) {
break missingId;
}

id = R.id.pnlHeader;
LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
if (pnlHeader == null) {
break missingId;
}

id = R.id.txtHeader;
TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
if (txtHeader == null) {
break missingId;
}

// All five views were found. The cast throws ClassCastException when the root passed to bind is
// not a LinearLayout.
return new FragmentLoginsignressetpasswordBinding((LinearLayout) rootView, btnBack,
btnResetByEmail, btnResetBySms, pnlHeader, txtHeader);
}
// Reached only after a break. The numeric id becomes its resource name so the exception says which
// view is missing.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
