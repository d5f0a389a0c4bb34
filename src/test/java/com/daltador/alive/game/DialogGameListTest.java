package com.daltador.alive.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityLivePlay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 29 (mini-games): in a live opened as the live list opens it (ActivityLivePlay.createIntent), the game
 * button opens DialogGameList on the viewer's games (client/game-list) ordered by game id; tapping a game
 * loads its H5 page for this user and this live.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogGameListTest {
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
    public void gameButtonListsGamesAndOpensOne() throws Exception {
        SignedInUser.signIn(7);
        ActivityLivePlay activity = Robolectric.buildActivity(ActivityLivePlay.class, ActivityLivePlay.createIntent(
                RuntimeEnvironment.getApplication(), "rtmp://play/20001", 20001, "")).setup().get();
        Fragment ui = activity.getSupportFragmentManager().findFragmentById(R.id.liveUiFrame);
        TextView nickname = ui.requireView().findViewById(R.id.viewStubTop).findViewById(R.id.tvNickname);
        assertTrue(LocalServer.until(() -> "Aria".equals(nickname.getText().toString())));

        View game = activity.findViewById(R.id.liveUiTopFrame).findViewById(R.id.ivGame);
        game.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) ui.getChildFragmentManager().findFragmentByTag(DialogGameList.TAG);
        RecyclerView games = dialog.requireView().findViewById(R.id.recycler_view_game);
        assertTrue(LocalServer.until(() -> games.getAdapter().getItemCount() == 2));
        assertEquals("7", Sent.last(server, "client/game-list", 1).getString("uid"));
        games.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        games.layout(0, 0, 1080, games.getMeasuredHeight());
        View first = games.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Slots", ((TextView) first.findViewById(R.id.tvGameName)).getText().toString());
        assertEquals("Dice", ((TextView) games.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tvGameName)).getText().toString());

        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String url = shadowOf((WebView) dialog.requireView().findViewById(R.id.WebView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://games.example/slots/?gameid=2&"));
        assertTrue(url, url.contains("&uid=7&"));
        assertTrue(url, url.contains("\"live_uid\":20001"));
    }

    @Test
    public void goldUpdateAfterGameClosesIsDropped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View confirm = new View(activity);
        WebView webView = new WebView(activity);
        webView.setBackground(new ColorDrawable(0));
        root.addView(confirm);
        root.addView(webView);
        activity.setContentView(root);
        DlWebview dlWebview = new DlWebview();
        dlWebview.init(activity, null);
        dlWebview.setWebView(confirm, webView);

        dlWebview.hide();
        dlWebview.refreshWealth(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, confirm.getVisibility());
    }
}
