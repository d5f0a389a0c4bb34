package com.daltador.alive.utils;

import android.content.Context;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

/**
 * Network checks in front of user actions.
 */
public class NetErrorViewUtils {

    /**
     * Runs the action when a network is available; otherwise shows the no-connection toast.
     */
    public static void passOnNetAvaliable(Context context, Runnable runnable) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (runnable != null) {
                runnable.run();
            }
        } else {
            toastOnNetNotAvaliable(context);
        }
    }

    /**
     * Shows the no-connection toast when there is no network; does nothing otherwise.
     */
    public static void toastOnNetNotAvaliable(Context context) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ContextHelper.showToast(R.string.no_internet_connection, Toast.LENGTH_LONG);
        }
    }
}
