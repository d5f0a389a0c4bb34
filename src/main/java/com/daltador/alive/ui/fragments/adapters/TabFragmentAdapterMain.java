/*
 * Builds the main screen's five tabs (chat list, lives, moments, party and settings) from their
 * tags and persists which tab is current. saveState hands a new Bundle to savePrimaryFragment.
 * restoreState reads a tag from the "primaryFragment" key and reselects it with
 * setCurrentFragment, so savePrimaryFragment must store the tag under that key.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentMessageList;
import com.daltador.alive.ui.fragments.FragmentSettingsBase;
import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.fragments.live.FragmentLiveCenter;
import com.daltador.alive.ui.fragments.live.FragmentMomentList;
import com.daltador.alive.ui.fragments.live.FragmentPartyCenter;

public class TabFragmentAdapterMain extends TabFragmentAdapterBase {
	public TabFragmentAdapterMain(FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	@Override
	protected FragmentTabsBase instantiateFragment(String tag, Bundle arguments) {
        FragmentTabsBase result;
        // Unmatched tags give null, and a null tag throws NullPointerException.
        switch (tag) {
			case "tabMainChat": {
				result = FragmentMessageList.newInstance();
				break;
			}

			case "tabMainLives":{
				result = FragmentLiveCenter.newInstance();
				break;
			}
			
			case "tabMainMoments":{
				result = FragmentMomentList.newInstance();
				break;
			}
			case "tabMainParty" :{
				result = FragmentPartyCenter.newInstance();
				break;
			}
			case "tabMainSettings": {
				result = new FragmentSettingsBase();
				break;
			}
            default: {
                result = null;
            }
		}

		if (result != null)
			result.setArguments(arguments);
        return result;
    }

	@Override
	public void restoreState(Bundle savedInstanceState) {
		// With no saved state or no stored tag, nothing happens and the current fragment is left
		// as it is.
		if (savedInstanceState != null) {
			String currentTab = savedInstanceState.getString("primaryFragment", null);
			if (currentTab != null)
				setCurrentFragment(currentTab);
		}
	}

	@Override
	public Bundle saveState(ClassLoader loader) {
		// Passing the class loader to the Bundle constructor lets it unmarshal parcelables of the
		// app's own classes when the Bundle is read back.
		Bundle bundle = new Bundle(loader);
		savePrimaryFragment(bundle);
		return bundle;
	}
}
