// Stand-in for Tencent TUICore (com.tencent.qcloud.tuicore). The real one is set up with the application
// context by its own start-up provider; here the context is handed over through init().
package com.tencent.qcloud.tuicore;

import android.content.Context;

public class TUIRouter {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    /** The context given to init(), or null if none was given. */
    public static Context getContext() {
        return sContext;
    }
}
