package com.daltador.alive.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.standin.AppServer;

import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app's REST server stand-in (stubs/.../standin/AppServer) for a test: its data files answer, and a test may set
 * what a path answers on top of them. start() chooses the Debug API mode as DialogApiSelect does, so the requests go
 * through the app's own Retrofit clients (SignInterceptor included) to the stand-in. The requests that reached it are
 * kept, in order.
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
        return this;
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
