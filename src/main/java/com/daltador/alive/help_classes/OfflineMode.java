/*
 * Keeps a volatile offline flag that any thread may set or read, and answers whether a feature is
 * blocked, optionally showing a toast.
 */
package com.daltador.alive.help_classes;

import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.serialization.models.MaintenanceRule;

public class OfflineMode {
	private volatile boolean OfflineMode;

	public void setOfflineMode(boolean val) {
		OfflineMode = val;
	}

	public boolean isOfflineMode(boolean needShowMessage) {
		if (OfflineMode && needShowMessage) {
			ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.feature_is_not_available_in_offline_mode), Toast.LENGTH_SHORT).show();
		}

		return OfflineMode;
	}

	public boolean isOfflineMode(MaintenanceRule rule) {
		boolean result = false;
		// Blocks only while offline: an empty rule blocks everything, a non-empty rule only when
		// its type is -10 or -11.
		if (OfflineMode) {
			if (!rule.isEmpty()) {
				if (rule.getRuleType() == -10 || rule.getRuleType() == -11) {
					result = true;
				}
			} else {
				result = true;
			}
		}

		return result;
	}
}
