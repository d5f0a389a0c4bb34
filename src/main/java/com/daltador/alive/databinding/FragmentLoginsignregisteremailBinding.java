/*
 * Binds a ScrollView-rooted layout with six required views, one of which is an included
 * referral-code section wrapped in its own ControllerReferralCodeBinding. inflate builds the tree
 * and hands it to bind. bind looks up each id in a fixed order, stops at the first one that is
 * absent, and otherwise builds the holder through the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentLoginsignregisteremailBinding implements ViewBinding {
@NonNull
private final ScrollView rootView;

@NonNull
public final ImageView btnEmailCancel;

@NonNull
public final ImageView btnGoogle;

@NonNull
public final TextView btnNext;

/**
 * Holds a nested binding rather than a raw view, so the included section's children are reached
 * through this object's own fields.
 */
@NonNull
public final ControllerReferralCodeBinding colntolInputReferralCode;

@NonNull
public final EditText etxtEmail;

@NonNull
public final LinearLayout pnlHeaderSocial;

private FragmentLoginsignregisteremailBinding(
@NonNull ScrollView rootView,
@NonNull ImageView btnEmailCancel,
@NonNull ImageView btnGoogle,
@NonNull TextView btnNext,
@NonNull ControllerReferralCodeBinding colntolInputReferralCode,
@NonNull EditText etxtEmail,
@NonNull LinearLayout pnlHeaderSocial
) {
this.rootView = rootView;
this.btnEmailCancel = btnEmailCancel;
this.btnGoogle = btnGoogle;
this.btnNext = btnNext;
this.colntolInputReferralCode = colntolInputReferralCode;
this.etxtEmail = etxtEmail;
this.pnlHeaderSocial = pnlHeaderSocial;
}

@Override
@NonNull
public ScrollView getRoot() {
return rootView;
}

@NonNull
public static FragmentLoginsignregisteremailBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static FragmentLoginsignregisteremailBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Inflates with attach=false so the parent's layout params still apply. addView is called only
// when attachToParent is true, and a null parent with true throws NullPointerException.
View root = inflater.inflate(R.layout.fragment_loginsignregisteremail, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static FragmentLoginsignregisteremailBinding bind(@NonNull View rootView) {
int id;
// id is updated before every lookup, so the error names the first missing view. A missing
// btnGoogle, for example, ends the search before btnNext is ever looked up.
missingId: {
id = R.id.btnEmailCancel;
ImageView btnEmailCancel = ViewBindings.findChildViewById(rootView, id);
if (btnEmailCancel == null) {
break missingId;
}

id = R.id.btnGoogle;
ImageView btnGoogle = ViewBindings.findChildViewById(rootView, id);
if (btnGoogle == null) {
break missingId;
}

id = R.id.btnNext;
TextView btnNext = ViewBindings.findChildViewById(rootView, id);
if (btnNext == null) {
break missingId;
}

id = R.id.colntolInputReferralCode;
// Fetched as a plain View because the concrete root type is left to the nested binding's own bind.
View colntolInputReferralCode = ViewBindings.findChildViewById(rootView, id);
if (colntolInputReferralCode == null) {
break missingId;
}
// Runs before etxtEmail and pnlHeaderSocial are searched, so anything raised by the nested bind
// surfaces before those two are checked.
ControllerReferralCodeBinding binding_colntolInputReferralCode = ControllerReferralCodeBinding.bind(colntolInputReferralCode);

id = R.id.etxtEmail;
EditText etxtEmail = ViewBindings.findChildViewById(rootView, id);
if (etxtEmail == null) {
break missingId;
}

id = R.id.pnlHeaderSocial;
LinearLayout pnlHeaderSocial = ViewBindings.findChildViewById(rootView, id);
if (pnlHeaderSocial == null) {
break missingId;
}

// All six lookups succeeded by this point. The cast fails with ClassCastException if the root
// passed in is not a ScrollView.
return new FragmentLoginsignregisteremailBinding((ScrollView) rootView, btnEmailCancel,
btnGoogle, btnNext, binding_colntolInputReferralCode, etxtEmail, pnlHeaderSocial);
}
// Reached only through a break. It converts the last attempted id into its resource name for the
// exception text.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
