/*
 * Tab adapter for the chooser screens that builds the gender, birthday or national chooser
 * fragment by tag through each class's newInstance factory.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.fragments.live.FragmentChooseBirthday;
import com.daltador.alive.ui.fragments.live.FragmentChooseGender;
import com.daltador.alive.ui.fragments.live.FragmentChooseNational;

public class TabFragmentAdapterChooseEdit extends TabFragmentAdapterBase {
    public TabFragmentAdapterChooseEdit(FragmentManager manager) {
        super(manager);
    }

    @Nullable
    @Override
    protected FragmentTabsBase instantiateFragment(@NonNull String tag, @NonNull Bundle extra) {
        FragmentTabsBase fragment = null;
        switch (tag) {
            case "choose_gender_fragment":
                fragment = FragmentChooseGender.newInstance();
                break;
            case "choose_birthday_fragment":
                fragment = FragmentChooseBirthday.newInstance();
                break;
            case "choose_national_fragment":
                fragment = FragmentChooseNational.newInstance();
                break;

        }
        // setArguments replaces any bundle newInstance may have set, so the caller's extra is what
        // the fragment ends up with; unknown tags skip this and return null.
        if (fragment != null) {
            fragment.setArguments(extra);
        }
        return fragment;
    }
}
