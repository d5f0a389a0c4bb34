/*
 * Shows a grid of interest categories used to filter moments. Each new view gets a fresh
 * ControllerMomentFilterCategory, fed the interests catalog and shown at once. The fragment
 * answers that controller's limit callback with a snackbar.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.moment.filter.ControllerMomentFilterCategory;

import java.util.HashSet;

/**
 * Фрагмент, содержащий общий фильтр по интересам в моментах
 */
public class FragmentMomentFilter extends HPFragment implements ControllerMomentFilterCategory.IControllerMomentFilterCategory {

    /**
     * Replaced on every onViewCreated, so it always belongs to the current view.
     */
    private ControllerMomentFilterCategory _controllerCategory;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_moment_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every new view gets its controllers, also one made again after a restore.
        initControllers(view);
    }

    private void initControllers(View mainView) {
        _controllerCategory = ControllerMomentFilterCategory.initGridController(mainView, this);

        // The empty set means the grid opens with no interest preselected.
        _controllerCategory.setDataCategory(getEnvironment().catalogs().getInterests(), new HashSet<>());
        _controllerCategory.showGrid();
    }

    @Override
    public void showLimitDialog(int maxItemCount) {
        showSnackBar(String.format(ContextHelper.getString(R.string.max_is_up_to_count),
                String.valueOf(maxItemCount)));
    }
}
