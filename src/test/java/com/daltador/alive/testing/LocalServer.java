package com.daltador.alive.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daltador.alive.common.retrofit.CustomGsonConverterFactoryNoKey;
import com.daltador.alive.common.retrofit.RetrofitNetwork;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The app's REST server, stood in for on this machine: each test says what a path answers (plain JSON,
 * as the app reads it in its debug configuration), and the app's Retrofit instances are pointed here.
 * A path with no answer gets 404. The requests that reached it are kept, in order.
 */
public final class LocalServer {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    /** What the path (as the app's API names it, e.g. "user/self") answers. */
    public LocalServer answer(String path, String json) {
        answers.put(path, json);
        return this;
    }

    public LocalServer start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getPath().replaceFirst("^/api/v2/", "").replaceFirst("\\?.*$", "");
                String json = answers.get(path);
                return json == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(json);
            }
        });
        server.start();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(server.url("/api/v2/"))
                .client(new OkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(CustomGsonConverterFactoryNoKey.create())
                .build();
        RetrofitNetwork.retrofitAPI = retrofit;
        RetrofitNetwork.retrofitNewAPI = retrofit;
        RetrofitNetwork.retrofitPreload = retrofit;
        return this;
    }

    /** The paths that were asked for, in order. */
    public boolean asked(String path) {
        for (RecordedRequest request : requests) {
            if (request.getPath().startsWith("/api/v2/" + path)) {
                return true;
            }
        }
        return false;
    }

    public void shutdown() throws IOException {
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
