/*
 * Creates the user-report screen's fragments: "user_report_fragment" gives the report page and
 * "user_report_add_fragment" the add page, both built by factories that receive the caller's
 * bundle.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.fragments.FragmentUserReport;
import com.daltador.alive.ui.fragments.FragmentUserReportAdd;

public class TabFragmentAdapterUserReport extends TabFragmentAdapterBase
{
	//*****************************************************************************************************************
	public TabFragmentAdapterUserReport(FragmentManager fragmentManager)
	{
		super(fragmentManager);
	}
	//*****************************************************************************************************************
	@Override
	protected FragmentTabsBase instantiateFragment(String tabName, Bundle bundle)
	{
		FragmentTabsBase fragmentBase = null;
		switch(tabName)
		{
			case "user_report_fragment":
				fragmentBase = FragmentUserReport.newInstance(bundle);
				break;
			case "user_report_add_fragment":
				fragmentBase = FragmentUserReportAdd.newInstance(bundle);
				break;
		}

		// The same bundle is then set as arguments, replacing any the factory set; an unknown name
		// skips this and returns null, and a null name has already thrown NullPointerException in
		// the switch.
		if(null != fragmentBase)
			fragmentBase.setArguments(bundle);

		return fragmentBase;
	}
	//*****************************************************************************************************************
}
