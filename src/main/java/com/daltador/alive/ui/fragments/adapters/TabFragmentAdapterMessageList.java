/*
 * Switches by tab tag between the message list and the new-contact list, each built by its
 * newInstance factory.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentMessageList;
import com.daltador.alive.ui.fragments.FragmentNewContactList;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterMessageList extends TabFragmentAdapterBase {
    public TabFragmentAdapterMessageList(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected FragmentTabsBase instantiateFragment(String tag, Bundle arguments) {
		FragmentTabsBase result;

		// A null tag throws NullPointerException. Any other unmatched tag returns null and creates
		// nothing.
		switch (tag){
        case "message_list_fragment":
            result = FragmentMessageList.newInstance();
            break;
        case "new_contact_list_fragment":
            result = FragmentNewContactList.newInstance();
            break;
        default:
            result = null;
            break;
		}

        // setArguments runs after the factory, so the caller's Bundle replaces whatever arguments
        // newInstance set.
        if (result != null) {
            result.setArguments(arguments);
        }

        return result;
    }
}
