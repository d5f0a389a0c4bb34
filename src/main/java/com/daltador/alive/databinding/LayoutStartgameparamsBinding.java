/*
 * Gives typed access to the layout_startgameparams layout: three nested bindings for included item
 * views, plus a SeekBar and a ControlTextView. bind finds each included root as a plain View and
 * hands it straight to LayoutBtnstartgamesettingsBinding.bind before moving to the next lookup, so
 * the nested bindings are built in the order easy, hard, medium. The outer holder is built only
 * after every lookup and nested bind has succeeded.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutStartgameparamsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the nested binding, not the view; the included view's own children are reached through
     * it.
     */
    @NonNull
    public final LayoutBtnstartgamesettingsBinding itemEasy;

    @NonNull
    public final LayoutBtnstartgamesettingsBinding itemHard;

    @NonNull
    public final LayoutBtnstartgamesettingsBinding itemMedium;

    @NonNull
    public final SeekBar seekBarQuestionsCount;

    /**
     * bind adds no listener to seekBarQuestionsCount, so nothing here keeps this text in step with
     * the bar's progress.
     */
    @NonNull
    public final ControlTextView txtSeekProgress;

    private LayoutStartgameparamsBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutBtnstartgamesettingsBinding itemEasy,
            @NonNull LayoutBtnstartgamesettingsBinding itemHard,
            @NonNull LayoutBtnstartgamesettingsBinding itemMedium,
            @NonNull SeekBar seekBarQuestionsCount, @NonNull ControlTextView txtSeekProgress) {
        this.rootView = rootView;
        this.itemEasy = itemEasy;
        this.itemHard = itemHard;
        this.itemMedium = itemMedium;
        this.seekBarQuestionsCount = seekBarQuestionsCount;
        this.txtSeekProgress = txtSeekProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStartgameparamsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStartgameparamsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only shapes the root's LayoutParams;
        // adding it is the next step's job.
        View root = inflater.inflate(R.layout.layout_startgameparams, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStartgameparamsBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.itemEasy;
            View itemEasy = ViewBindings.findChildViewById(rootView, id);
            if (itemEasy == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates out of this method as is, so a problem
            // inside the included layout is reported with that call's own message, and itemHard,
            // itemMedium and the rest are never checked.
            LayoutBtnstartgamesettingsBinding binditemEasy = LayoutBtnstartgamesettingsBinding.bind(itemEasy);

            id = R.id.itemHard;
            View itemHard = ViewBindings.findChildViewById(rootView, id);
            if (itemHard == null) {
                break missingId;
            }
            // Bound right after its lookup, before itemMedium is even searched for, so the outer
            // checks and the nested binds interleave.
            LayoutBtnstartgamesettingsBinding binditemHard = LayoutBtnstartgamesettingsBinding.bind(itemHard);

            id = R.id.itemMedium;
            View itemMedium = ViewBindings.findChildViewById(rootView, id);
            if (itemMedium == null) {
                break missingId;
            }
            LayoutBtnstartgamesettingsBinding binditemMedium = LayoutBtnstartgamesettingsBinding.bind(itemMedium);

            id = R.id.seekBarQuestionsCount;
            SeekBar seekBarQuestionsCount = ViewBindings.findChildViewById(rootView, id);
            if (seekBarQuestionsCount == null) {
                break missingId;
            }

            id = R.id.txtSeekProgress;
            ControlTextView txtSeekProgress = ViewBindings.findChildViewById(rootView, id);
            if (txtSeekProgress == null) {
                break missingId;
            }

            // The fields receive the nested bindings, not the views found by id; the LinearLayout
            // cast fails if the root is of another type.
            return new LayoutStartgameparamsBinding((LinearLayout) rootView, binditemEasy,
                    binditemHard, binditemMedium, seekBarQuestionsCount, txtSeekProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
