package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.databinding.FragmentMomentFilterBinding;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.moment.filter.ControllerMomentFilterCategory;

import java.util.HashSet;

/**
 * Main tab of the moment filter screen (ActivityMomentFilter): the interest category grid under a
 * header. Reset clears the chosen categories; back and confirm close the screen.
 */
public class FragmentMomentFilterMain extends HPFragment implements View.OnClickListener,
        ControllerMomentFilterCategory.IControllerMomentFilterCategory {

    private FragmentMomentFilterBinding _binding;
    private ControllerMomentFilterCategory _controllerCategory;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_moment_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        _binding = FragmentMomentFilterBinding.bind(view);
        _binding.txtHeader.setText(ContextHelper.getString(R.string.filter));
        _binding.btnBack.setOnClickListener(this);
        _binding.btnReset.setOnClickListener(this);
        _binding.btnConfirm.setOnClickListener(this);

        _controllerCategory = ControllerMomentFilterCategory.initGridController(view, this);
        showCategories();
    }

    /**
     * Shows the interest grid with nothing selected.
     */
    private void showCategories() {
        if (getEnvironment() == null) {
            return;
        }
        _controllerCategory.setDataCategory(getEnvironment().catalogs().getInterests(), new HashSet<>());
        _controllerCategory.showGrid();
    }

    @Override
    public void onClick(View v) {
        if (v == _binding.btnReset) {
            showCategories();
        } else if ((v == _binding.btnBack || v == _binding.btnConfirm) && getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showLimitDialog(int maxItemCount) {
        showSnackBar(String.format(ContextHelper.getString(R.string.max_is_up_to_count), String.valueOf(maxItemCount)));
    }
}
