package com.daltador.alive.controllers.moments;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.hp_interfaces.HPContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Categories (interest ids) of the moment being written. Keeps the ids as given and shows them in
 * the categories panel through ControllerMomentDataCategories; the panel is hidden while empty.
 */
public class ControllerEditMomentCategories extends HPContext {

    private final View _rootView;
    private final ControllerMomentDataCategories _controllerView;
    private List<String> _categories = new ArrayList<>();

    public ControllerEditMomentCategories(Context context, IHPAccountEnvironment environment, View pnlCategories) {
        super(environment);
        _rootView = pnlCategories;
        _controllerView = new ControllerMomentDataCategories(context, environment, (LinearLayout) pnlCategories);
    }

    public void setCategories(List<String> categories) {
        _categories = categories != null ? new ArrayList<>(categories) : new ArrayList<>();
        _controllerView.setCategories(_categories);
        _rootView.setVisibility(_categories.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns a copy, so the caller's changes do not reach this controller.
     */
    public List<String> getCategories() {
        return new ArrayList<>(_categories);
    }
}
