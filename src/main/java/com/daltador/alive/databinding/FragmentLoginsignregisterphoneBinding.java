/*
 * Binds a ScrollView-rooted layout that holds a next button, an UnderlineTextView and two included
 * sections, each wrapped in its own nested binding. inflate builds the tree and hands it to bind.
 * bind resolves the four ids in order, wraps each include with that type's bind, and throws on the
 * first id that is not found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.UnderlineTextView;

public final class FragmentLoginsignregisterphoneBinding implements ViewBinding {
@NonNull
private final ScrollView rootView;

@NonNull
public final TextView btnNext;

@NonNull
public final ControllerReferralCodeBinding colntolInputReferralCode;

/**
 * A nested binding over the included phone-input subtree; its inner views are reached through this
 * object.
 */
@NonNull
public final ControlInputPhoneBinding controlInputPhone;

/**
 * A custom text view type from the app's controls package, found and cast like any other child.
 */
@NonNull
public final UnderlineTextView txtAlreadyHaveSms;

private FragmentLoginsignregisterphoneBinding(
@NonNull ScrollView rootView,
@NonNull TextView btnNext,
@NonNull ControllerReferralCodeBinding colntolInputReferralCode,
@NonNull ControlInputPhoneBinding controlInputPhone,
@NonNull UnderlineTextView txtAlreadyHaveSms
) {
this.rootView = rootView;
this.btnNext = btnNext;
this.colntolInputReferralCode = colntolInputReferralCode;
this.controlInputPhone = controlInputPhone;
this.txtAlreadyHaveSms = txtAlreadyHaveSms;
}

@Override
@NonNull
public ScrollView getRoot() {
return rootView;
}

@NonNull
public static FragmentLoginsignregisterphoneBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static FragmentLoginsignregisterphoneBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Inflated with attach=false so the parent still supplies layout params. It is added only when
// attachToParent is true, and that requires a non-null parent.
View root = inflater.inflate(R.layout.fragment_loginsignregisterphone, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static FragmentLoginsignregisterphoneBinding bind(@NonNull View rootView) {
int id;
// Lookups run in the order btnNext, referral-code include, phone include, txtAlreadyHaveSms.
// Because id tracks the current step, a missing phone include is reported by the name of
// R.id.controlInputPhone.
missingId: {
id = R.id.btnNext;
TextView btnNext = ViewBindings.findChildViewById(rootView, id);
if (btnNext == null) {
break missingId;
}

id = R.id.colntolInputReferralCode;
View colntolInputReferralCode = ViewBindings.findChildViewById(rootView, id);
if (colntolInputReferralCode == null) {
break missingId;
}
ControllerReferralCodeBinding binding_colntolInputReferralCode = ControllerReferralCodeBinding.bind(colntolInputReferralCode);

id = R.id.controlInputPhone;
View controlInputPhone = ViewBindings.findChildViewById(rootView, id);
if (controlInputPhone == null) {
break missingId;
}
// Wrapped only after the include is confirmed non-null, and before txtAlreadyHaveSms is searched.
ControlInputPhoneBinding binding_controlInputPhone = ControlInputPhoneBinding.bind(controlInputPhone);

id = R.id.txtAlreadyHaveSms;
UnderlineTextView txtAlreadyHaveSms = ViewBindings.findChildViewById(rootView, id);
if (txtAlreadyHaveSms == null) {
break missingId;
}

// Reached only when all four lookups succeeded. A non-ScrollView root throws ClassCastException
// here.
return new FragmentLoginsignregisterphoneBinding((ScrollView) rootView, btnNext,
binding_colntolInputReferralCode, binding_controlInputPhone, txtAlreadyHaveSms);
}
// Only a break reaches this line, and it names the first absent id in the exception.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
