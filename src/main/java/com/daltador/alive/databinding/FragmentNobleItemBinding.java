/*
 * Gives typed access to the fragment_noble_item layout, a ConstraintLayout root with ten required
 * children, six of them ControlTextView instances. inflate produces the tree and hands it to bind,
 * which resolves every child in a fixed order and stops at the first one missing. The private
 * constructor stores each reference in a final public field, so a returned binding is complete and
 * callers read views straight from it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentNobleItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivNoble;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ControlTextView tvExpire;

    @NonNull
    public final ControlTextView tvNoble;

    @NonNull
    public final ControlTextView tvNobleReady;

    @NonNull
    public final ControlTextView tvNobleTip;

    @NonNull
    public final ControlTextView tvNobleTopUp;

    @NonNull
    public final ControlTextView tvPower;

    @NonNull
    public final LinearLayout viewBottom;

    @NonNull
    public final FrameLayout viewTop;

    /**
     * Private, so bind is the only way to obtain an instance; it does no checks of its own and
     * relies on bind having rejected every null.
     */
    private FragmentNobleItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNoble,
            @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvExpire,
            @NonNull ControlTextView tvNoble, @NonNull ControlTextView tvNobleReady,
            @NonNull ControlTextView tvNobleTip, @NonNull ControlTextView tvNobleTopUp,
            @NonNull ControlTextView tvPower, @NonNull LinearLayout viewBottom,
            @NonNull FrameLayout viewTop) {
        this.rootView = rootView;
        this.ivNoble = ivNoble;
        this.recyclerView = recyclerView;
        this.tvExpire = tvExpire;
        this.tvNoble = tvNoble;
        this.tvNobleReady = tvNobleReady;
        this.tvNobleTip = tvNobleTip;
        this.tvNobleTopUp = tvNobleTopUp;
        this.tvPower = tvPower;
        this.viewBottom = viewBottom;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNobleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root is neither attached nor given container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNobleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; when attachToParent is true the root is added
        // by hand, which needs a non-null parent, and bind then runs on the attached root.
        View root = inflater.inflate(R.layout.fragment_noble_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNobleItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Ten lookups share one id variable, each setting it first. Example: if the first seven
        // succeed and tvPower is null, the break leaves id equal to R.id.tvPower, so viewBottom
        // and viewTop are never checked and the message names tvPower.
        missingId: {
            id = R.id.ivNoble;
            ImageView ivNoble = ViewBindings.findChildViewById(rootView, id);
            if (ivNoble == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvExpire;
            ControlTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
            if (tvExpire == null) {
                break missingId;
            }

            id = R.id.tvNoble;
            ControlTextView tvNoble = ViewBindings.findChildViewById(rootView, id);
            if (tvNoble == null) {
                break missingId;
            }

            id = R.id.tvNobleReady;
            ControlTextView tvNobleReady = ViewBindings.findChildViewById(rootView, id);
            if (tvNobleReady == null) {
                break missingId;
            }

            id = R.id.tvNobleTip;
            ControlTextView tvNobleTip = ViewBindings.findChildViewById(rootView, id);
            if (tvNobleTip == null) {
                break missingId;
            }

            id = R.id.tvNobleTopUp;
            ControlTextView tvNobleTopUp = ViewBindings.findChildViewById(rootView, id);
            if (tvNobleTopUp == null) {
                break missingId;
            }

            id = R.id.tvPower;
            ControlTextView tvPower = ViewBindings.findChildViewById(rootView, id);
            if (tvPower == null) {
                break missingId;
            }

            id = R.id.viewBottom;
            LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.viewTop;
            FrameLayout viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // Argument order must match the constructor parameters; six of them share the
            // ControlTextView type, so a swap would still compile but put views in the wrong
            // fields.
            return new FragmentNobleItemBinding((ConstraintLayout) rootView, ivNoble, recyclerView,
                    tvExpire, tvNoble, tvNobleReady, tvNobleTip, tvNobleTopUp, tvPower, viewBottom,
                    viewTop);
        }
        // Only reached by a break; getResourceName converts the stored id into its resource name
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
