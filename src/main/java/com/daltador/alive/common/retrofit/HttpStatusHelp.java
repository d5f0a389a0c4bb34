/*
 * Turns the ret code of a parsed response into a success flag and, for codes that need app-wide
 * handling, records state in HPChatContextHelper and posts an event on the default EventBus. Only
 * SUCCESS returns true; a null module or an unknown code returns false with no side effect.
 * Subscribers to FreezeEvent, BlockEvent, TokenInvalidEvent and the other event types can then
 * react to these codes without every request handler checking them.
 */
package com.daltador.alive.common.retrofit;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ErrorModule;

import org.greenrobot.eventbus.EventBus;

public class HttpStatusHelp {

    public static <T extends BaseModule> boolean isSuccess(T module) {
        if (module == null) return false;
        int ret = module.getRet();
        switch (ret) {
            case HttpStatusConstant.SUCCESS:
                return true;
            case HttpStatusConstant.ERROR_TIP:
                TextUtils.isEmpty(module.getMsg());
                return false;
            case HttpStatusConstant.DIAMOND_NOT_ENOUGH:
                TextUtils.isEmpty(module.getMsg());
                return false;
            // The freeze flag and message are stored before the event is posted, so a subscriber
            // that reads HPChatContextHelper while handling FreezeEvent sees them.
            case HttpStatusConstant.FREEZE:
                HPChatContextHelper.getInstance().setFreeze(true);
                HPChatContextHelper.getInstance().setFreezeMsg(module.getMsg());
                EventBus.getDefault().post(new FreezeEvent(module.getMsg()));
                return false;
            case HttpStatusConstant.NEED_VIP:
                // Only an ErrorModule carries the extra data, so a plain BaseModule with this code
                // posts nothing.
                if (module instanceof ErrorModule) {
                    EventBus.getDefault().post(new RetErrorReceiveEvent(module.getRet(), ((ErrorModule) module).getOther()));
                }
                return false;
            case HttpStatusConstant.NEED_CER:
                EventBus.getDefault().post(new NeedCerEvent());
                return false;
            case HttpStatusConstant.OVER_SPENDING:
                EventBus.getDefault().post(new OverSpendingEvent());
                return false;
            case HttpStatusConstant.BLOCK:
                HPChatContextHelper.getInstance().setBlock(true);
                EventBus.getDefault().post(new BlockEvent());
                return false;
            case HttpStatusConstant.TOKEN_INVALID:
                EventBus.getDefault().post(new TokenInvalidEvent());
                return false;
            default:
                return false;
        }
    }
}
