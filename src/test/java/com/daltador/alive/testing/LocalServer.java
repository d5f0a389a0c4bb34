package com.daltador.alive.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.standin.AppServer;
import com.daltador.alive.standin.PlayBillingService;

import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;

/**
 * The app's REST server stand-in (stubs/.../standin/AppServer) for a test: its data files answer, and a test may set
 * what a path answers on top of them. start() chooses the Debug API mode as DialogApiSelect does, so the requests go
 * through the app's own Retrofit clients (SignInterceptor included) to the stand-in. The requests that reached it are
 * kept, in order. start() also gives the app what a device gives it: the manifest's INTERNET permission, granted at
 * install, and Play's billing service (stubs/.../standin/PlayBillingService), resolvable for the billing library's
 * intent and bound to the stand-in.
 */
public final class LocalServer {
    private final AppServer server = new AppServer();
    public final List<RecordedRequest> requests = server.requests;

    /** What the path (as the app's API names it, e.g. "user/self") answers, over its data file; null withdraws it. */
    public LocalServer answer(String path, String json) {
        server.answer(path, json);
        return this;
    }

    public LocalServer start() throws Exception {
        server.start();
        SaveGlobalHelper.getInstance().setApiMode(true, false);
        RetrofitNetwork.applyApi();
        host(RuntimeEnvironment.getApplication());
        return this;
    }

    private static void host(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        ComponentName billing = new ComponentName(PlayBillingService.PACKAGE, PlayBillingService.NAME);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(billing);
        shadowOf(app.getPackageManager()).addIntentFilterForService(billing, new IntentFilter(PlayBillingService.ACTION));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(PlayBillingService.ACTION).setPackage(PlayBillingService.PACKAGE).setComponent(billing),
                billing, new PlayBillingService(app.getPackageName()));
    }

    /** Whether the path was asked for. */
    public boolean asked(String path) {
        for (RecordedRequest request : requests) {
            if (AppServer.path(request).startsWith(path)) {
                return true;
            }
        }
        return false;
    }

    public void shutdown() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper until the condition holds (answers come back on other threads), at most 10 s. */
    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
