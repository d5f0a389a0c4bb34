/*
 * Holds the nine child views of layout_dialog_task_item: two LinearLayouts, a RecyclerView, an
 * ImageWithTextView, four ControlTextViews and a TextView, all under a LinearLayout root. inflate
 * builds the tree and passes it to bind. bind resolves each child by id in a fixed order and
 * either returns a holder or throws, naming the first absent id. Nothing here configures the
 * views; the RecyclerView, for example, gets no adapter or layout manager from this code.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.ImageWithTextView;

@SuppressWarnings("all")
public final class LayoutDialogTaskItemBinding implements ViewBinding {
    /**
     * The LinearLayout passed to bind; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llDay;

    @NonNull
    public final LinearLayout llWeek;

    /**
     * Only located here. Its adapter and layout manager are not set by this class.
     */
    @NonNull
    public final RecyclerView rvSupportRewards;

    /**
     * Typed as ImageWithTextView although its id starts with tv, so the view under that id must be
     * of that class, or the lookup throws ClassCastException.
     */
    @NonNull
    public final ImageWithTextView tvEmpty;

    @NonNull
    public final ControlTextView tvLevel;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final ControlTextView tvRating;

    @NonNull
    public final ControlTextView tvTaskRewardNum;

    @NonNull
    public final ControlTextView tvTitle;

    /**
     * Private, so instances come only from bind after every lookup succeeds. The ten arguments
     * follow the field order, and several share a type, so a swap would compile unnoticed.
     */
    private LayoutDialogTaskItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout llDay,
            @NonNull LinearLayout llWeek,
            @NonNull RecyclerView rvSupportRewards,
            @NonNull ImageWithTextView tvEmpty,
            @NonNull ControlTextView tvLevel,
            @NonNull TextView tvLine,
            @NonNull ControlTextView tvRating,
            @NonNull ControlTextView tvTaskRewardNum,
            @NonNull ControlTextView tvTitle
    ) {
        this.rootView = rootView;
        this.llDay = llDay;
        this.llWeek = llWeek;
        this.rvSupportRewards = rvSupportRewards;
        this.tvEmpty = tvEmpty;
        this.tvLevel = tvLevel;
        this.tvLine = tvLine;
        this.tvRating = tvRating;
        this.tvTaskRewardNum = tvTaskRewardNum;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutDialogTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no layout params until a caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogTaskItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the new root. parent, if given, sets its
        // layout params, and addView below attaches it only when asked.
        View root = inflater.inflate(R.layout.layout_dialog_task_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogTaskItemBinding bind(@NonNull View rootView) {
        int id;
        // The nine lookups run in field order, and each stores its id first. If tvRating and
        // tvTitle are both absent, id stops at R.id.tvRating, because tvTitle is checked later.
        missingId: {
            id = R.id.llDay;
            LinearLayout llDay = ViewBindings.findChildViewById(rootView, id);
            if (llDay == null) {
                break missingId;
            }

            id = R.id.llWeek;
            LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
            if (llWeek == null) {
                break missingId;
            }

            id = R.id.rvSupportRewards;
            RecyclerView rvSupportRewards = ViewBindings.findChildViewById(rootView, id);
            if (rvSupportRewards == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            ImageWithTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tvLevel;
            ControlTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tvLine;
            TextView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tvRating;
            ControlTextView tvRating = ViewBindings.findChildViewById(rootView, id);
            if (tvRating == null) {
                break missingId;
            }

            id = R.id.tvTaskRewardNum;
            ControlTextView tvTaskRewardNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskRewardNum == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root, otherwise ClassCastException.
            return new LayoutDialogTaskItemBinding((LinearLayout) rootView, llDay, llWeek,
                    rvSupportRewards, tvEmpty, tvLevel, tvLine, tvRating, tvTaskRewardNum, tvTitle);
        }
        // getResourceName throws Resources.NotFoundException for an unknown id. Otherwise it gives
        // the package:id/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
