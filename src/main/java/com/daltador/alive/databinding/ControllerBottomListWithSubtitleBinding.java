/*
 * Binds the controller_bottom_list_with_subtitle layout to seven typed views under a LinearLayout
 * root. The views are three RelativeLayout panels, a cancel Button, an AttractionsRecyclerView and
 * title and subtitle TextViews. inflate creates the tree, optionally adds it to a parent, and
 * delegates to bind. bind resolves the ids in a fixed order and throws on the first missing one,
 * so a returned binding holds only non-null views.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

/**
 * ControllerBottomListWithSubtitleBinding — класс, реализующий ViewBinding,
 * для разметки controller_bottom_list_with_subtitle.xml.
 * <p>
 * Содержит ссылки на следующие View:
 * @+id/rlMargin         -> RelativeLayout
 * @+id/pnlButton        -> RelativeLayout
 * @+id/pnlData          -> RelativeLayout
 * @+id/btnCancel        -> Button
 * @+id/listData         -> AttractionsRecyclerView
 * @+id/txtTitle         -> TextView
 * @+id/txtSubTitle      -> TextView
 */
public final class ControllerBottomListWithSubtitleBinding implements ViewBinding {

    /**
     * Корневая вьюха, которую возвращает getRoot().
     * В нашем случае — это LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Ссылка на Button, id = btnCancel
     */
    @NonNull
    public final Button btnCancel;

    /**
     * Ссылка на AttractionsRecyclerView, id = listData
     */
    @NonNull
    public final AttractionsRecyclerView listData;

    /**
     * Ссылка на RelativeLayout, id = pnlButton
     */
    @NonNull
    public final RelativeLayout pnlButton;

    /**
     * Ссылка на RelativeLayout, id = pnlData
     */
    @NonNull
    public final RelativeLayout pnlData;

    /**
     * Ссылка на RelativeLayout, id = rlMargin
     */
    @NonNull
    public final RelativeLayout rlMargin;

    /**
     * Ссылка на TextView, id = txtSubTitle
     */
    @NonNull
    public final TextView txtSubTitle;

    /**
     * Ссылка на TextView, id = txtTitle
     */
    @NonNull
    public final TextView txtTitle;

    /**
     * Reached only through bind, which has already checked all seven child views.
     */
    private ControllerBottomListWithSubtitleBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnCancel,
            @NonNull AttractionsRecyclerView listData,
            @NonNull RelativeLayout pnlButton,
            @NonNull RelativeLayout pnlData,
            @NonNull RelativeLayout rlMargin,
            @NonNull TextView txtSubTitle,
            @NonNull TextView txtTitle
    ) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.listData = listData;
        this.pnlButton = pnlButton;
        this.pnlData = pnlData;
        this.rlMargin = rlMargin;
        this.txtSubTitle = txtSubTitle;
        this.txtTitle = txtTitle;
    }

    /**
     * Возвращаем корневой ViewGroup (LinearLayout).
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Narrows ViewBinding's View return to LinearLayout, matching the cast made in bind.
        return rootView;
    }

    /**
     * Стандартный метод inflate(...).
     * Используйте, если хотите получить binding, не надувая в parent.
     */
    @NonNull
    public static ControllerBottomListWithSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent; the root then lacks container layout params until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Стандартный метод inflate(LayoutInflater, ViewGroup, boolean).
     * При attachToParent=true вьюха добавляется в переданный parent.
     */
    @NonNull
    public static ControllerBottomListWithSubtitleBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attachToParent) {
        // Разметка controller_bottom_list_with_subtitle.xml
        int layoutId = R.layout.controller_bottom_list_with_subtitle;
        // Inflating with false makes the call return the layout root rather than the parent, which
        // bind requires.
        View rootView = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Связывает найденные в rootView View с полями биндинга
     * через ViewBindings.findChildViewById(...).
     */
    @NonNull
    public static ControllerBottomListWithSubtitleBinding bind(@NonNull View rootView) {
        // 1) Находим btnCancel из controller_bottom_list_with_subtitle.xml
        int btnCancelId = R.id.btnCancel;
        // The order of lookups decides which id is reported when several are missing. If btnCancel
        // and txtTitle were both gone, only btnCancel would appear in the message.
        Button btnCancel = ViewBindings.findChildViewById(rootView, btnCancelId);
        if (btnCancel == null) {
            String missing = rootView.getResources().getResourceName(btnCancelId);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // 2) Находим listData
        int listDataId = R.id.listData;
        // Requires the view under listData to be an AttractionsRecyclerView or subclass; any other
        // type fails with ClassCastException at this assignment.
        AttractionsRecyclerView listData = ViewBindings.findChildViewById(rootView, listDataId);
        if (listData == null) {
            String missing = rootView.getResources().getResourceName(listDataId);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // 3) Находим pnlButton
        int pnlButtonId = R.id.pnlButton;
        RelativeLayout pnlButton = ViewBindings.findChildViewById(rootView, pnlButtonId);
        if (pnlButton == null) {
            String missing = rootView.getResources().getResourceName(pnlButtonId);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // 4) Находим pnlData
        int pnlDataId = R.id.pnlData;
        RelativeLayout pnlData = ViewBindings.findChildViewById(rootView, pnlDataId);
        if (pnlData == null) {
            String missing = rootView.getResources().getResourceName(pnlDataId);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // 5) Находим rlMargin
        int rlMarginId = R.id.rlMargin;
        // rlMargin is held like the other panels and must exist for binding to succeed, even if
        // callers never use it.
        RelativeLayout rlMargin = ViewBindings.findChildViewById(rootView, rlMarginId);
        if (rlMargin == null) {
            String missing = rootView.getResources().getResourceName(rlMarginId);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // 6) Находим txtSubTitle
        int txtSubTitleId = R.id.txtSubTitle;
        // txtSubTitle and txtTitle share a type, so mixing up their ids would compile but bind
        // each field to the other view.
        TextView txtSubTitle = ViewBindings.findChildViewById(rootView, txtSubTitleId);
        if (txtSubTitle == null) {
            String missing = rootView.getResources().getResourceName(txtSubTitleId);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // 7) Наконец, txtTitle
        int txtTitleId = R.id.txtTitle;
        // Last lookup; reaching the line after it means every required view was found.
        TextView txtTitle = ViewBindings.findChildViewById(rootView, txtTitleId);
        if (txtTitle == null) {
            String missing = rootView.getResources().getResourceName(txtTitleId);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // Arguments must match the constructor order exactly. The three RelativeLayouts and the
        // two TextViews are interchangeable to the compiler, so a reordering would silently
        // mis-bind them.
        return new ControllerBottomListWithSubtitleBinding(
                (LinearLayout) rootView,
                btnCancel,
                listData,
                pnlButton,
                pnlData,
                rlMargin,
                txtSubTitle,
                txtTitle
        );
    }
}
