package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityLivePush;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 33 (go live), on ActivityLivePush opened as the Lives tab opens it after its check: the host
 * types a title and taps start; live/check lets a video live on, live/begin carries the title, and
 * the live screen shows the host. Ending it (back, confirm) asks live/end and shows the summary
 * (rich points rounded).
 */
@RunWith(RobolectricTestRunner.class)
public class LivePushPresenterTest {
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void hostGoesLiveAndEnds() throws Exception {
        SignedInUser.signIn(10004);
        ActivityLivePush activity = Robolectric.buildActivity(ActivityLivePush.class,
                ActivityLivePush.createIntent(RuntimeEnvironment.getApplication(), false, false, true, false, 2, 2, 1,
                        "", "", 2, false)).setup().get();
        assertTrue(LocalServer.until(() -> activity.findViewById(R.id.txtStart) != null));
        ((EditText) activity.findViewById(R.id.ed_title)).setText("Evening show");

        activity.findViewById(R.id.txtStart).performClick();
        assertFalse(Sent.last(server, "live/check", 1).getBoolean("is_party"));
        JSONObject begin = Sent.last(server, "live/begin", 1);
        assertEquals("Evening show", begin.getString("live_title"));
        assertFalse(begin.getBoolean("is_party"));
        assertTrue(LocalServer.until(() -> activity.findViewById(R.id.viewStubTop) != null && "Zoe".equals(
                ((TextView) activity.findViewById(R.id.viewStubTop).findViewById(R.id.tvNickname)).getText().toString())));

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(LocalServer.until(() -> confirm(activity) != null && confirm(activity).isShowing()));
        confirm(activity).findViewById(R.id.viewSure).performClick();
        Sent.last(server, "live/end", 1);
        assertTrue(LocalServer.until(() -> activity.findViewById(R.id.tvViews) != null));
        assertEquals("17", ((TextView) activity.findViewById(R.id.tvViews)).getText().toString());
        assertEquals("120", ((TextView) activity.findViewById(R.id.tvCharms)).getText().toString());
        assertEquals("13", ((TextView) activity.findViewById(R.id.tvRichPoints)).getText().toString());
    }

    /** Signs the streamer (10004) in, opens ActivityLivePush as the Lives tab does and goes live as a video host. */
    static ActivityLivePush onAir() throws Exception {
        SignedInUser.signIn(10004);
        ActivityLivePush activity = Robolectric.buildActivity(ActivityLivePush.class,
                ActivityLivePush.createIntent(RuntimeEnvironment.getApplication(), false, false, true, false, 2, 2, 1,
                        "", "", 2, false)).setup().get();
        assertTrue(LocalServer.until(() -> activity.findViewById(R.id.txtStart) != null));
        activity.findViewById(R.id.txtStart).performClick();
        assertTrue(LocalServer.until(() -> activity.findViewById(R.id.viewStubTop) != null && "Zoe".equals(
                ((TextView) activity.findViewById(R.id.viewStubTop).findViewById(R.id.tvNickname)).getText().toString())));
        return activity;
    }

    private static Dialog confirm(ActivityLivePush activity) {
        return dialog(activity, "dialog_tip_sure_cancel");
    }

    /** The shown dialog of the tag, whether the activity or one of its fragments added it. */
    static Dialog dialog(ActivityLivePush activity, String tag) {
        Fragment found = activity.getSupportFragmentManager().findFragmentByTag(tag);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (found == null && fragment.isAdded()) {
                found = fragment.getChildFragmentManager().findFragmentByTag(tag);
            }
        }
        return found == null ? null : ((DialogFragment) found).getDialog();
    }
}
