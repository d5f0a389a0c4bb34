/*
 * Binds a LinearLayout-rooted layout holding four included coin-item sections, four count text
 * views and three send-related text views. inflate creates the tree and passes it to bind. bind
 * checks all eleven ids in a fixed order, wraps each include in a
 * LayoutLuckyBagSendCoinItemBinding, throws on the first missing id, and otherwise builds the
 * holder through the private constructor.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentLuckyBagSendBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

/**
 * The four luckyBag fields share one binding type, but each wraps the subtree found at its own id
 * (lucky_bag_1 to lucky_bag_4), so their inner views are reached separately.
 */
@NonNull
public final LayoutLuckyBagSendCoinItemBinding luckyBag1;

@NonNull
public final LayoutLuckyBagSendCoinItemBinding luckyBag2;

@NonNull
public final LayoutLuckyBagSendCoinItemBinding luckyBag3;

@NonNull
public final LayoutLuckyBagSendCoinItemBinding luckyBag4;

/**
 * tvCount1 to tvCount4 match luckyBag1 to luckyBag4 only by number in their names. Nothing in this
 * class links a count view to a bag binding.
 */
@NonNull
public final TextView tvCount1;

@NonNull
public final TextView tvCount2;

@NonNull
public final TextView tvCount3;

@NonNull
public final TextView tvCount4;

/**
 * tvSend, tvSendAfter and tvSendNow are plain TextViews, found after every count view has
 * resolved.
 */
@NonNull
public final TextView tvSend;

@NonNull
public final TextView tvSendAfter;

@NonNull
public final TextView tvSendNow;

private FragmentLuckyBagSendBinding(
@NonNull LinearLayout rootView,
@NonNull LayoutLuckyBagSendCoinItemBinding luckyBag1,
@NonNull LayoutLuckyBagSendCoinItemBinding luckyBag2,
@NonNull LayoutLuckyBagSendCoinItemBinding luckyBag3,
@NonNull LayoutLuckyBagSendCoinItemBinding luckyBag4,
@NonNull TextView tvCount1,
@NonNull TextView tvCount2,
@NonNull TextView tvCount3,
@NonNull TextView tvCount4,
@NonNull TextView tvSend,
@NonNull TextView tvSendAfter,
@NonNull TextView tvSendNow
) {
this.rootView = rootView;
this.luckyBag1 = luckyBag1;
this.luckyBag2 = luckyBag2;
this.luckyBag3 = luckyBag3;
this.luckyBag4 = luckyBag4;
this.tvCount1 = tvCount1;
this.tvCount2 = tvCount2;
this.tvCount3 = tvCount3;
this.tvCount4 = tvCount4;
this.tvSend = tvSend;
this.tvSendAfter = tvSendAfter;
this.tvSendNow = tvSendNow;
}

@Override
@NonNull
public LinearLayout getRoot() {
return rootView;
}

@NonNull
public static FragmentLuckyBagSendBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static FragmentLuckyBagSendBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Inflated with attach=false so the parent still supplies layout params. addView runs only when
// attachToParent is true, and then parent must be non-null.
View root = inflater.inflate(R.layout.fragment_lucky_bag_send, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static FragmentLuckyBagSendBinding bind(@NonNull View rootView) {
int id;
// Lookups run through the four includes, then the four counts, then the three send labels. A
// missing lucky_bag_3 stops at the third include, so its name is reported and none of the text
// views are checked.
missingId: {
id = R.id.lucky_bag_1;
View luckyBag1 = ViewBindings.findChildViewById(rootView, id);
if (luckyBag1 == null) {
break missingId;
}
// Each include is wrapped right after it is found. Bag 1's nested bind therefore runs before
// lucky_bag_2 is even searched.
LayoutLuckyBagSendCoinItemBinding binding_luckyBag1 = LayoutLuckyBagSendCoinItemBinding.bind(luckyBag1);

id = R.id.lucky_bag_2;
View luckyBag2 = ViewBindings.findChildViewById(rootView, id);
if (luckyBag2 == null) {
break missingId;
}
LayoutLuckyBagSendCoinItemBinding binding_luckyBag2 = LayoutLuckyBagSendCoinItemBinding.bind(luckyBag2);

id = R.id.lucky_bag_3;
View luckyBag3 = ViewBindings.findChildViewById(rootView, id);
if (luckyBag3 == null) {
break missingId;
}
LayoutLuckyBagSendCoinItemBinding binding_luckyBag3 = LayoutLuckyBagSendCoinItemBinding.bind(luckyBag3);

id = R.id.lucky_bag_4;
View luckyBag4 = ViewBindings.findChildViewById(rootView, id);
if (luckyBag4 == null) {
break missingId;
}
LayoutLuckyBagSendCoinItemBinding binding_luckyBag4 = LayoutLuckyBagSendCoinItemBinding.bind(luckyBag4);

id = R.id.tv_count_1;
TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
if (tvCount1 == null) {
break missingId;
}

id = R.id.tv_count_2;
TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
if (tvCount2 == null) {
break missingId;
}

id = R.id.tv_count_3;
TextView tvCount3 = ViewBindings.findChildViewById(rootView, id);
if (tvCount3 == null) {
break missingId;
}

id = R.id.tv_count_4;
TextView tvCount4 = ViewBindings.findChildViewById(rootView, id);
if (tvCount4 == null) {
break missingId;
}

id = R.id.tv_send;
TextView tvSend = ViewBindings.findChildViewById(rootView, id);
if (tvSend == null) {
break missingId;
}

id = R.id.tv_send_after;
TextView tvSendAfter = ViewBindings.findChildViewById(rootView, id);
if (tvSendAfter == null) {
break missingId;
}

id = R.id.tv_send_now;
TextView tvSendNow = ViewBindings.findChildViewById(rootView, id);
if (tvSendNow == null) {
break missingId;
}

// Passes all eleven resolved parts in constructor order, with the four nested bindings first. The
// cast throws ClassCastException if the root is not a LinearLayout.
return new FragmentLuckyBagSendBinding((LinearLayout) rootView, binding_luckyBag1,
binding_luckyBag2, binding_luckyBag3, binding_luckyBag4, tvCount1, tvCount2, tvCount3,
tvCount4, tvSend, tvSendAfter, tvSendNow);
}
// Reached only after a break. The numeric id is turned into its resource name, for example the one
// for tv_send_after when that view is absent.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
