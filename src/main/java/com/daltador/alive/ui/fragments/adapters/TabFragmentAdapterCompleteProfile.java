/*
 * Maps the four tab tags of the profile completion flow (nationality, gender, languages and the
 * final done step) to new step fragments. The constructor only passes the FragmentManager on to
 * TabFragmentAdapterBase.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentCompleteProfileDone;
import com.daltador.alive.ui.fragments.FragmentCompleteProfileGenderStep;
import com.daltador.alive.ui.fragments.FragmentCompleteProfileLanguagesStep;
import com.daltador.alive.ui.fragments.FragmentCompleteProfileNationalityStep;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterCompleteProfile extends TabFragmentAdapterBase {
    public TabFragmentAdapterCompleteProfile(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected FragmentTabsBase instantiateFragment(String tag, Bundle arguments) {
        FragmentTabsBase result;
        // Each call builds a new fragment for a matching tag, and an unknown tag gives null. A
        // null tag throws NullPointerException at the switch.
        switch (tag) {
            case "tabFragmentNationalityStep":
                result = new FragmentCompleteProfileNationalityStep();
                break;
            case "tabFragmentGenderStep":
                result = new FragmentCompleteProfileGenderStep();
                break;
            case "tabFragmentAddLanguages":
                result = new FragmentCompleteProfileLanguagesStep();
                break;
            case "tabFragmentCompleteFullProfile":
                result = new FragmentCompleteProfileDone();
                break;
            default:
                result = null;
        }
        // Arguments are attached only to a created fragment, so the caller's Bundle becomes that
        // step's arguments. For an unknown tag the Bundle is dropped.
        if (result != null) {
            result.setArguments(arguments);
        }
        return result;
    }
}
