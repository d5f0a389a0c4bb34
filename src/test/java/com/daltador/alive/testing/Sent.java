package com.daltador.alive.testing;

import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.standin.AppServer;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app sent to the LocalServer and showed back: request bodies by path, and its last toast.
 */
public final class Sent {
    private Sent() {
    }

    /** The bodies of the requests sent to the path (as the API names it), in order. */
    public static List<String> texts(LocalServer server, String path) {
        List<String> texts = new ArrayList<>();
        for (RecordedRequest request : server.requests) {
            if (AppServer.path(request).equals(path)) {
                texts.add(request.getBody().clone().readUtf8());
            }
        }
        return texts;
    }

    /** The JSON bodies sent to the path, in order. */
    public static List<JSONObject> bodies(LocalServer server, String path) throws Exception {
        List<JSONObject> bodies = new ArrayList<>();
        for (String text : texts(server, path)) {
            bodies.add(new JSONObject(text));
        }
        return bodies;
    }

    /** Waits for the path's first (or next) body and returns the last one sent. */
    public static JSONObject last(LocalServer server, String path, int atLeast) throws Exception {
        if (!LocalServer.until(() -> {
            try {
                return bodies(server, path).size() >= atLeast;
            } catch (Exception e) {
                return false;
            }
        })) {
            throw new AssertionError("never asked: " + path);
        }
        settle();
        List<JSONObject> bodies = bodies(server, path);
        return bodies.get(bodies.size() - 1);
    }

    /** Lets an answer that is on its way reach the main looper (about half a second). */
    public static void settle() throws InterruptedException {
        settle(500);
    }

    /** Runs the main looper for the given time, for answers that must not change anything. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        LocalServer.until(() -> System.currentTimeMillis() > end);
    }

    /** The text of the app's last toast (ContextHelper shows a custom view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(R.id.tvToast)).getText().toString();
    }
}
