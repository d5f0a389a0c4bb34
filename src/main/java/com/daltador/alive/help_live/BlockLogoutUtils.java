/*
 * On a ban or a freeze, clears the matching flag in the chat context, waits one second, shows a
 * toast and logs the account out. A single volatile isDeal flag is shared by both methods, so a
 * second call from either one is ignored until the delayed task has finished.
 */
package com.daltador.alive.help_live;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;

public class BlockLogoutUtils
{
    private static volatile boolean isDeal = false;

    public static void blockLogout(IHPAccountEnvironment accountEnvironment)
    {
        if (isDeal)
            return;
        isDeal = true;
        HPChatContextHelper.getInstance().setBlock( false );
        // The no-argument Handler binds to the calling thread's Looper, so these methods must be
        // called from a thread that has one, such as the main thread.
        new Handler().postDelayed( () -> {
            try
            {
                ContextHelper.showToast( R.string.banned, Toast.LENGTH_LONG );
                HPAccountManager.logout( accountEnvironment.getAccountID() );
            }
            catch (Exception ex)
            {

            }
            finally
            {
                // Reset in finally, after exceptions are swallowed, so a later ban or freeze can
                // still be handled.
                isDeal = false;
            }

        }, 1000 );
    }

    public static void freezeLogout(int day, String msg, IHPAccountEnvironment accountEnvironment)
    {
        if (isDeal)
            return;
        isDeal = true;
        HPChatContextHelper.getInstance().setFreeze( false );
        new Handler().postDelayed( () -> {
            try
            {
                // Without a server message, the day count is put into the freeze_format string, so
                // day 3 shows that template filled with 3.
                if (TextUtils.isEmpty( msg ))
                    ContextHelper.showToast( String.format( ContextHelper.getString( R.string.freeze_format ), day ), Toast.LENGTH_LONG );
                else
                    ContextHelper.showToast( msg, Toast.LENGTH_LONG );
                HPAccountManager.logout( accountEnvironment.getAccountID() );
            }
            catch (Exception ex)
            {

            }
            finally
            {
                isDeal = false;
            }

        }, 1000 );
    }


}
