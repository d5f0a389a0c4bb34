/*
 * Binds the control_vocabitem layout to thirteen typed child views plus its LinearLayout root.
 * inflate creates the view tree and optionally adds it to a parent before handing the root to
 * bind. bind resolves each required id in turn and throws on the first one it cannot find. As a
 * result, a returned binding has every field non-null, and callers can use the fields without
 * checks.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

/**
 * Binding-класс для control_vocabitem.xml
 */
public final class ControlVocabitemBinding implements ViewBinding {

    /**
     * The root as a LinearLayout; getRoot returns it with that narrower type so callers avoid a
     * cast.
     */
    @NonNull private final LinearLayout rootView;

    /**
     * The public final fields are set once in bind and never reassigned. Each one references a
     * view inside rootView's tree, so its lifetime follows that tree.
     */
    @NonNull public final ImageView btnPick;
    @NonNull public final ImageView imgExpandCollapse;
    @NonNull public final ImageView imgPlayBottom;
    @NonNull public final ImageView imgPlayTop;
    @NonNull public final ProgressBar loadProgressBottom;
    @NonNull public final ProgressBar loadProgressTop;
    @NonNull public final LinearLayout pnlBottom;
    @NonNull public final LinearLayout pnlInfo;
    @NonNull public final RelativeLayout pnlPlayBottom;
    @NonNull public final RelativeLayout pnlPlayTop;
    @NonNull public final LinearLayout pnlTop;
    @NonNull public final ControlTextView txtName;
    @NonNull public final ControlTextView txtSummary;

    /**
     * Private so that instances come only from bind, which has already verified each argument is
     * non-null.
     */
    private ControlVocabitemBinding(@NonNull LinearLayout rootView,
                                    @NonNull ImageView btnPick,
                                    @NonNull ImageView imgExpandCollapse,
                                    @NonNull ImageView imgPlayBottom,
                                    @NonNull ImageView imgPlayTop,
                                    @NonNull ProgressBar loadProgressBottom,
                                    @NonNull ProgressBar loadProgressTop,
                                    @NonNull LinearLayout pnlBottom,
                                    @NonNull LinearLayout pnlInfo,
                                    @NonNull RelativeLayout pnlPlayBottom,
                                    @NonNull RelativeLayout pnlPlayTop,
                                    @NonNull LinearLayout pnlTop,
                                    @NonNull ControlTextView txtName,
                                    @NonNull ControlTextView txtSummary) {
        this.rootView = rootView;
        this.btnPick = btnPick;
        this.imgExpandCollapse = imgExpandCollapse;
        this.imgPlayBottom = imgPlayBottom;
        this.imgPlayTop = imgPlayTop;
        this.loadProgressBottom = loadProgressBottom;
        this.loadProgressTop = loadProgressTop;
        this.pnlBottom = pnlBottom;
        this.pnlInfo = pnlInfo;
        this.pnlPlayBottom = pnlPlayBottom;
        this.pnlPlayTop = pnlPlayTop;
        this.pnlTop = pnlTop;
        this.txtName = txtName;
        this.txtSummary = txtSummary;
    }

    /**
     * Overrides ViewBinding.getRoot with a covariant LinearLayout return type.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlVocabitemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlVocabitemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Раздуваем разметку
        View root = inflater.inflate(R.layout.control_vocabitem, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or addView throws.
            parent.addView(root);
        }
        // Возвращаем
        return bind(root);
    }

    @NonNull
    public static ControlVocabitemBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order and stop at the first missing id. If imgPlayTop and txtName
        // were both absent, the exception would name only imgPlayTop.
        int btnPickId = R.id.btnPick;
        // The generic return type is inferred from the assignment. A view of another type under
        // this id causes a ClassCastException on this line rather than a null result.
        ImageView btnPick = ViewBindings.findChildViewById(rootView, btnPickId);
        if (btnPick == null) {
            // getResourceName gives the full name, shaped like package:id/btnPick, which makes the
            // missing view easy to find in the layout.
            String missing = rootView.getResources().getResourceName(btnPickId);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        int imgExpandCollapseId = R.id.imgExpandCollapse;
        ImageView imgExpandCollapse = ViewBindings.findChildViewById(rootView, imgExpandCollapseId);
        if (imgExpandCollapse == null) {
            String missing = rootView.getResources().getResourceName(imgExpandCollapseId);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        int imgPlayBottomId = R.id.imgPlayBottom;
        ImageView imgPlayBottom = ViewBindings.findChildViewById(rootView, imgPlayBottomId);
        if (imgPlayBottom == null) {
            String missing = rootView.getResources().getResourceName(imgPlayBottomId);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        int imgPlayTopId = R.id.imgPlayTop;
        ImageView imgPlayTop = ViewBindings.findChildViewById(rootView, imgPlayTopId);
        if (imgPlayTop == null) {
            String missing = rootView.getResources().getResourceName(imgPlayTopId);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        int loadProgressBottomId = R.id.loadProgressBottom;
        ProgressBar loadProgressBottom = ViewBindings.findChildViewById(rootView, loadProgressBottomId);
        if (loadProgressBottom == null) {
            String missing = rootView.getResources().getResourceName(loadProgressBottomId);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        int loadProgressTopId = R.id.loadProgressTop;
        ProgressBar loadProgressTop = ViewBindings.findChildViewById(rootView, loadProgressTopId);
        if (loadProgressTop == null) {
            String missing = rootView.getResources().getResourceName(loadProgressTopId);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        int pnlBottomId = R.id.pnlBottom;
        LinearLayout pnlBottom = ViewBindings.findChildViewById(rootView, pnlBottomId);
        if (pnlBottom == null) {
            String missing = rootView.getResources().getResourceName(pnlBottomId);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        int pnlInfoId = R.id.pnlInfo;
        LinearLayout pnlInfo = ViewBindings.findChildViewById(rootView, pnlInfoId);
        if (pnlInfo == null) {
            String missing = rootView.getResources().getResourceName(pnlInfoId);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        int pnlPlayBottomId = R.id.pnlPlayBottom;
        RelativeLayout pnlPlayBottom = ViewBindings.findChildViewById(rootView, pnlPlayBottomId);
        if (pnlPlayBottom == null) {
            String missing = rootView.getResources().getResourceName(pnlPlayBottomId);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        int pnlPlayTopId = R.id.pnlPlayTop;
        RelativeLayout pnlPlayTop = ViewBindings.findChildViewById(rootView, pnlPlayTopId);
        if (pnlPlayTop == null) {
            String missing = rootView.getResources().getResourceName(pnlPlayTopId);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        int pnlTopId = R.id.pnlTop;
        LinearLayout pnlTop = ViewBindings.findChildViewById(rootView, pnlTopId);
        if (pnlTop == null) {
            String missing = rootView.getResources().getResourceName(pnlTopId);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        int txtNameId = R.id.txtName;
        // The view with this id must be a ControlTextView or a subclass; a plain TextView would
        // fail the implicit cast.
        ControlTextView txtName = ViewBindings.findChildViewById(rootView, txtNameId);
        if (txtName == null) {
            String missing = rootView.getResources().getResourceName(txtNameId);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        int txtSummaryId = R.id.txtSummary;
        ControlTextView txtSummary = ViewBindings.findChildViewById(rootView, txtSummaryId);
        if (txtSummary == null) {
            String missing = rootView.getResources().getResourceName(txtSummaryId);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // Arguments must follow the constructor's parameter order. Several neighbours share a
        // type, such as the four ImageViews and the two ProgressBars. Swapping two of them would
        // still compile but would bind the wrong views.
        return new ControlVocabitemBinding(
                (LinearLayout) rootView,
                btnPick,
                imgExpandCollapse,
                imgPlayBottom,
                imgPlayTop,
                loadProgressBottom,
                loadProgressTop,
                pnlBottom,
                pnlInfo,
                pnlPlayBottom,
                pnlPlayTop,
                pnlTop,
                txtName,
                txtSummary
        );
    }
}
