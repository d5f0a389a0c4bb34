package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

/**
 * ControllerBottomListBinding — класс, реализующий ViewBinding,
 * для разметки controller_bottom_list.xml.
 *
 * Содержит ссылки на следующие View:
 *  @+id/pnlButton      -> RelativeLayout
 *  @+id/btnCancel      -> Button
 *  @+id/pnlData        -> RelativeLayout
 *  @+id/listData       -> AttractionsRecyclerView
 *  @+id/txtTitle       -> TextView
 */
public final class ControllerBottomListBinding implements ViewBinding {

    /**
     * Корневая вьюха, которую возвращает getRoot().
     * В нашем случае — это RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Ссылка на Button с id = btnCancel
     */
    @NonNull
    public final Button btnCancel;

    /**
     * Ссылка на AttractionsRecyclerView с id = listData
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
     * Ссылка на TextView, id = txtTitle
     */
    @NonNull
    public final TextView txtTitle;

    /**
     * Приватный конструктор, чтобы инстанцирование
     * извне происходило через bind(...) или inflate(...) методы.
     */
    private ControllerBottomListBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button btnCancel,
            @NonNull AttractionsRecyclerView listData,
            @NonNull RelativeLayout pnlButton,
            @NonNull RelativeLayout pnlData,
            @NonNull TextView txtTitle
    ) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.listData = listData;
        this.pnlButton = pnlButton;
        this.pnlData = pnlData;
        this.txtTitle = txtTitle;
    }

    /**
     * Возвращаем корневой ViewGroup (RelativeLayout).
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Стандартный метод inflate(...).
     * Используйте, если хотите получить binding, не надувая в parent.
     */
    @NonNull
    public static ControllerBottomListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Стандартный метод inflate(LayoutInflater, ViewGroup, boolean).
     * При attachToParent=true вьюха добавляется в переданный parent.
     */
    @NonNull
    public static ControllerBottomListBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Разметка controller_bottom_list.xml
        int layoutId = R.layout.controller_bottom_list;
        // Passing false means parent is used only for layout params. The attach step below is
        // explicit and optional.
        View rootView = inflater.inflate(layoutId, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Связывает найденные в rootView View с полями биндинга
     * через ViewBindings.findChildViewById(...).
     */
    @NonNull
    public static ControllerBottomListBinding bind(@NonNull View rootView) {
        // 1) Находим btnCancel
        int btnCancelId = R.id.btnCancel; // из controller_bottom_list.xml
        // The lookup type is inferred from the assignment. A view of another type under btnCancel
        // fails with ClassCastException, not with the missing-view message.
        Button btnCancel = ViewBindings.findChildViewById(rootView, btnCancelId);
        if (btnCancel == null) {
            String missing = rootView.getResources().getResourceName(btnCancelId);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // 2) Находим listData
        int listDataId = R.id.listData;
        // listData must be the app's AttractionsRecyclerView. A plain RecyclerView under this id
        // fails the cast.
        AttractionsRecyclerView listData = ViewBindings.findChildViewById(rootView, listDataId);
        if (listData == null) {
            String missing = rootView.getResources().getResourceName(listDataId);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // 3) Находим pnlButton
        int pnlButtonId = R.id.pnlButton;
        // The lookups run in a fixed order, and the first missing id stops the method. Later ids
        // are not checked, so only one missing id is reported per call.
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

        // 5) Наконец, txtTitle
        int txtTitleId = R.id.txtTitle;
        TextView txtTitle = ViewBindings.findChildViewById(rootView, txtTitleId);
        if (txtTitle == null) {
            String missing = rootView.getResources().getResourceName(txtTitleId);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // The argument order must match the constructor order. pnlButton and pnlData are both
        // RelativeLayout, so swapping them would still compile but bind the wrong panels.
        return new ControllerBottomListBinding(
                (RelativeLayout) rootView,
                btnCancel,
                listData,
                pnlButton,
                pnlData,
                txtTitle
        );
    }
}
