package com.daltador.alive.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.daltador.alive.ui.fragments.HPFragment;

/**
 * Base of the screen fragments: inflates getLayoutId, then runs initControls on the new view and
 * init once the controls are bound. Account, environment, progress and transitions come from
 * HPFragment, the same way HPLifecycleActivityBase gets them from HPActivityBase.
 */
public abstract class HPLifecycleFragment extends HPFragment implements LifecycleOwner {

    protected abstract int getLayoutId();

    protected abstract void initControls(View view);

    protected abstract void init();

    /**
     * Runs after init with the saved state (null on a first start).
     */
    protected void initSaveState(Bundle savedInstanceState) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A subclass without a layout (id 0) builds its view itself by overriding this method.
        int layoutId = getLayoutId();
        return layoutId == 0 ? null : inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Controls are bound first, then init runs against them, then saved state is restored.
        initControls(view);
        init();
        initSaveState(savedInstanceState);
    }

    /**
     * Looks the view up in this fragment's content; null before the view is created.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View root = getView();
        return root == null ? null : (T) root.findViewById(id);
    }
}
