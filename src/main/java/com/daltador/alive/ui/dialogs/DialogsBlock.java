/*
 * Static helpers for the user-block flow: a confirm alert, a one-button success notice and an
 * unblock-by-following prompt, each built by the inherited createAlert and returned as a View,
 * plus a long toast for a failed block request.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.servers.api_block.BlockErrorBody;

public class DialogsBlock extends DialogsUtil {

    public static View showUserBlock(Context context, String userName,
                                     View.OnClickListener  positiveClick,
                                     View.OnClickListener  negativeClick) {
        // The user name fills the format argument of the localized title; the message is a fixed
        // string.
        String title = String.format(ContextHelper.getString(R.string.block_user_title),
                userName);
        String message = ContextHelper.getString(R.string.block_user_message);
        return createAlert(context, title, message, positiveClick, negativeClick);
    }

    public static View showUserBlockComplete(Context  context, String userName,
                                             View.OnClickListener  click) {
        String title = String.format(ContextHelper.getString(
                R.string.blocked_user_title), userName);
        String message = ContextHelper.getString(R.string.block_user_success_message);
        // Only one click listener is used: null is passed in the negative slot.
        return createAlert(context, title, message, click, null);
    }

    public static View showUnBlockByFollowing(Context context,
                                               View.OnClickListener  positiveClick,
                                               View.OnClickListener  negativeClick) {
        String title = ContextHelper.getString(R.string.unblock_by_following_title);
        // Title only; null is passed as the message.
        return createAlert(context, title, null, positiveClick, negativeClick);
    }

    public static void showError(BlockErrorBody errorBody) {
        String message;
        // Code 5 gets a localized text, and any other code shows the server's message unchanged.
        // The toast uses the application context, so no activity is needed.
        if (errorBody.getCBG() == 5){   // Блок не удался: достигнуто максимальное количество заблокированных пользователей
            message = ContextHelper.getString(R.string.reached_maximum_blocked_users_limit);
        } else {
            message = errorBody.getMessage();
        }
        Toast toast = ContextHelper.makeToast(ContextHelper.getApplicationContext(), message,
                Toast.LENGTH_LONG);
        toast.show();
    }
}
