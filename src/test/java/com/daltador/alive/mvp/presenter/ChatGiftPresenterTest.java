package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.dialogs.DialogChatGift;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 59: the gift button of a 1:1 chat opens the gift panel with the gifts and coins user/chat gave;
 * a gift dearer than the coins is refused with a toast and nothing sent; an affordable one goes to
 * user/gift/send for the peer, and the panel closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ChatGiftPresenterTest {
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
    public void giftInChatNeedsEnoughCoins() throws Exception {
        SignedInUser.signIn(5901);
        assertTrue(LocalServer.until(() -> IMHelp.getInstance().isLogin()));
        ActivityChatMessage activity = Robolectric.buildActivity(ActivityChatMessage.class,
                ActivityChatMessage.createIntent(RuntimeEnvironment.getApplication(), "3001")).setup().get();
        assertTrue(LocalServer.until(() -> server.asked("user/chat") && activity.findViewById(R.id.ivGift) != null));
        Sent.settle();

        activity.findViewById(R.id.ivGift).performClick();
        List<TextView> gifts = new ArrayList<>();
        assertTrue(LocalServer.until(() -> panel(activity) != null && texts(panel(activity), R.id.txtName, gifts).size() == 3));
        assertEquals("Rose", gifts.get(0).getText().toString());
        assertEquals("Castle", gifts.get(1).getText().toString());
        assertEquals("VIP", gifts.get(2).getText().toString());
        assertEquals("3500", ((TextView) panel(activity).findViewById(R.id.tvGold)).getText().toString());

        item(gifts.get(1)).performClick();
        Sent.settle(200);
        panel(activity).findViewById(R.id.tvSend).performClick();
        assertEquals(activity.getString(R.string.lack_of_gold), Sent.toast());
        Sent.settle(300);
        assertTrue(Sent.texts(server, "user/gift/send").isEmpty());

        texts(panel(activity), R.id.txtName, gifts);
        item(gifts.get(0)).performClick();
        Sent.settle(200);
        panel(activity).findViewById(R.id.tvSend).performClick();
        JSONObject sent = Sent.last(server, "user/gift/send", 1);
        assertEquals("3001", sent.getString("to_uid"));
        assertEquals(9, sent.getInt("gift_id"));
        assertEquals(1, sent.getInt("gift_number"));
        assertTrue(LocalServer.until(() -> panel(activity) == null));
    }

    /** The gift dialog's view, once the chat has shown it. */
    private static View panel(ActivityChatMessage activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            Fragment dialog = fragment.getChildFragmentManager().findFragmentByTag(DialogChatGift.TAG);
            if (dialog instanceof DialogFragment && dialog.isAdded() && ((DialogFragment) dialog).getDialog() != null) {
                View root = ((DialogFragment) dialog).getDialog().getWindow().getDecorView();
                root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 480, 2000);
                return root;
            }
        }
        return null;
    }

    /** The gift's cell in its list. */
    private static View item(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static List<TextView> texts(View root, int id, List<TextView> out) {
        out.clear();
        find(root, id, out);
        return out;
    }

    private static void find(View view, int id, List<TextView> out) {
        if (view.getId() == id && view instanceof TextView && view.isShown()) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }
}
