// Stand-in for the Xmagic licence check (com.tencent.xmagic.telicense). The real check asks Tencent's
// licence server; none can be asked and no key is made, so the check always ends unauthorised.
package com.tencent.xmagic.telicense;

import android.content.Context;

public class TELicenseCheck {

    /** No valid licence was found. */
    public static final int ERROR_LICENSE_NOT_AUTHORIZED = -1;

    private static final TELicenseCheck INSTANCE = new TELicenseCheck();

    /** Result of the last check: always not authorised. */
    public int finalLicenseCheckResult = ERROR_LICENSE_NOT_AUTHORIZED;

    public static TELicenseCheck getInstance() {
        return INSTANCE;
    }

    /** There is no valid key. */
    public String getCurrentValidKey() {
        return null;
    }

    /** Region of the last licence: 0 mainland, 1 overseas. No licence was ever read, so 0. */
    public int getLastLicenseRegion(Context context) {
        return 0;
    }

    /** No licence, so no app id from it. */
    public String getAppId(Context context) {
        return "";
    }
}
