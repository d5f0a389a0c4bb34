package com.daltador.alive.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.daltador.alive.entities.event.MainTabSelectEvent;
import com.daltador.alive.ui.activities.ActivityGradeCenter;
import com.daltador.alive.ui.activities.ActivityRecharge;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs the jump carried by a push notification ("Action", "Result", "Title" extras of MainActivity).
 * The action codes follow the app message jumps: 1 opens the web page in Result with Title as its
 * header, 2 the grade center, 3 recharge, 4 the Moments tab and 5 the Lives tab. Other codes do
 * nothing.
 */
public class JumpUtils {

    public static final int JUMP_WEB = 1;
    public static final int JUMP_GRADE_CENTER = 2;
    public static final int JUMP_RECHARGE = 3;
    public static final int JUMP_TAB_MOMENTS = 4;
    public static final int JUMP_TAB_LIVES = 5;

    public static void jumpTo(int action, String result, String title, Context context) {
        switch (action) {
            case JUMP_WEB:
                if (!TextUtils.isEmpty(result)) {
                    start(context, ActivitySimpleBrowser.createIntent(context, result, title));
                }
                break;
            case JUMP_GRADE_CENTER:
                start(context, ActivityGradeCenter.createIntent(context));
                break;
            case JUMP_RECHARGE:
                start(context, ActivityRecharge.createIntent(context));
                break;
            case JUMP_TAB_MOMENTS:
                EventBus.getDefault().post(new MainTabSelectEvent("tabMainMoments"));
                break;
            case JUMP_TAB_LIVES:
                EventBus.getDefault().post(new MainTabSelectEvent("tabMainLives"));
                break;
        }
    }

    /**
     * A context that is not an activity (MainActivity passes its base context) needs a new task.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
