/*
 * Gives typed access to the views of the fragment_my_visitor layout. Both inflate overloads build
 * the view tree and pass its root to bind, which finds five required children in a fixed order and
 * stores them, with the ConstraintLayout root, in final fields. If any child is absent, binding
 * fails with a NullPointerException naming its id, so a returned instance has every field set.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentMyVisitorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewLock;

    @NonNull
    public final RecyclerView recyclerViewVisitor;

    @NonNull
    public final SwipeRefreshLayout refreshView;

    @NonNull
    public final ControlTextView tvUnlock;

    @NonNull
    public final LinearLayout viewLock;

    private FragmentMyVisitorBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerViewLock, @NonNull RecyclerView recyclerViewVisitor,
            @NonNull SwipeRefreshLayout refreshView, @NonNull ControlTextView tvUnlock,
            @NonNull LinearLayout viewLock) {
        this.rootView = rootView;
        this.recyclerViewLock = recyclerViewLock;
        this.recyclerViewVisitor = recyclerViewVisitor;
        this.refreshView = refreshView;
        this.tvUnlock = tvUnlock;
        this.viewLock = viewLock;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyVisitorBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout parameters from a container and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyVisitorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; parent only supplies layout parameters for the root, and
        // the add below happens on request. With attachToParent true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.fragment_my_visitor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyVisitorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so the first null lookup breaks out with id naming the
        // missing view. Example: recyclerViewLock found but recyclerViewVisitor null gives id
        // equal to R.id.recyclerViewVisitor, and the remaining lookups are skipped.
        missingId: {
            id = R.id.recyclerViewLock;
            RecyclerView recyclerViewLock = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewLock == null) {
                break missingId;
            }

            id = R.id.recyclerViewVisitor;
            RecyclerView recyclerViewVisitor = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewVisitor == null) {
                break missingId;
            }

            id = R.id.refreshView;
            SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            id = R.id.tvUnlock;
            ControlTextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
            if (tvUnlock == null) {
                break missingId;
            }

            id = R.id.viewLock;
            LinearLayout viewLock = ViewBindings.findChildViewById(rootView, id);
            if (viewLock == null) {
                break missingId;
            }

            return new FragmentMyVisitorBinding((ConstraintLayout) rootView, recyclerViewLock,
                    recyclerViewVisitor, refreshView, tvUnlock, viewLock);
        }
        // getResourceName turns the stored number into the id's full resource name, so the message
        // ends in something like id/recyclerViewVisitor rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
