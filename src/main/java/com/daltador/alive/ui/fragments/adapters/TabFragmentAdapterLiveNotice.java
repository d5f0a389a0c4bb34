/*
 * Maps eleven message tab tags to fragments built by each class's newInstance factory. The tabs
 * are the general message list plus live, notice, interact, helper, moment, follow, activity,
 * worth, system and club messages. Tags are matched exactly as written, so callers must pass the
 * same strings character for character.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentMessage;
import com.daltador.alive.ui.fragments.FragmentMessageActivity;
import com.daltador.alive.ui.fragments.FragmentMessageClub;
import com.daltador.alive.ui.fragments.FragmentMessageFollow;
import com.daltador.alive.ui.fragments.FragmentMessageHelper;
import com.daltador.alive.ui.fragments.FragmentMessageInteract;
import com.daltador.alive.ui.fragments.FragmentMessageLive;
import com.daltador.alive.ui.fragments.FragmentMessageMoment;
import com.daltador.alive.ui.fragments.FragmentMessageNotice;
import com.daltador.alive.ui.fragments.FragmentMessageSystem;
import com.daltador.alive.ui.fragments.FragmentMessageWorth;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterLiveNotice extends TabFragmentAdapterBase {
    public TabFragmentAdapterLiveNotice(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected FragmentTabsBase instantiateFragment(String tag, Bundle arguments) {
		FragmentTabsBase result;

		// A null tag throws NullPointerException. Any other unmatched string, including one that
		// differs only in letter case, gives null.
		switch (tag){
        case "message_fragment":
            result = FragmentMessage.newInstance();
            break;
        case "message_live_fragment":
            result = FragmentMessageLive.newInstance();
            break;
        case "message_notice_fragment":
            result = FragmentMessageNotice.newInstance();
            break;
        case "message_interact_fragment":
            result = FragmentMessageInteract.newInstance();
            break;
        case "message_help_fragment":
            result = FragmentMessageHelper.newInstance();
            break;
        case "message_moment_fragment":
            result = FragmentMessageMoment.newInstance();
            break;
        case "message_follow_fragment":
            result = FragmentMessageFollow.newInstance();
            break;
        case "message_activity_fragment":
            result = FragmentMessageActivity.newInstance();
            break;
        case "message_worth_fragment":
            result = FragmentMessageWorth.newInstance();
            break;
        case "message_sysetem_fragment":
            result = FragmentMessageSystem.newInstance();
            break;
        // The club tab's tag shares the "message_interact" prefix but is a separate case from
        // "message_interact_fragment" above, so the two open different fragments.
        case "message_interact_club":
            result = FragmentMessageClub.newInstance();
            break;
        default:
            result = null;
            break;
		}

        // The Bundle is set after newInstance returns, so it replaces any arguments the factory
        // may have attached. For an unmatched tag nothing is created and the Bundle is ignored.
        if (result != null) {
            result.setArguments(arguments);
        }

        return result;
    }
}
