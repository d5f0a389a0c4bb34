/*
 * Inflates a full-screen progress layout with no logic of its own; TAG is a fixed string callers
 * can use to identify this fragment.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;

public class FragmentFullScreenProgress extends HPFragment
{
    public static final String TAG = "full_screen_fragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_full_screen_progress, container, false);
    }
}
