package com.daltador.alive.beauty.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.beauty.TEBeautyKit;
import com.daltador.alive.beauty.TEBeautyPresenter;
import com.daltador.alive.beauty.model.TESDKParam;
import com.daltador.alive.common.entities.event.VideoChatActionReceiveEvent;
import com.daltador.alive.help_live.VideoChatManager;
import com.daltador.alive.testing.LocalServer;
import com.tencent.xmagic.XmagicConstant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Job 34 (beauty): with the beauty licence refused the panel still opens and keeps the chosen effects
 * on pause; a guest's type-1 panel can't be cancelled, and "to audio" closes it only once the server agrees.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogTEBeautyTest {
    private final LocalServer server = new LocalServer();
    private final List<VideoChatActionReceiveEvent> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        server.shutdown();
    }

    @Subscribe
    public void onAction(VideoChatActionReceiveEvent event) {
        events.add(event);
    }

    @Test
    public void guestPanelKeepsEffectsAndSwitchesToAudioOnSuccess() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TEBeautyKit.create(activity);
        DialogTEBeauty dialog = DialogTEBeauty.newInstance(1, 7, 9);
        new TEBeautyPresenter(dialog);
        dialog.show(activity.getSupportFragmentManager(), DialogTEBeauty.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(dialog.getDialog()).isCancelable());

        TESDKParam smooth = new TESDKParam();
        smooth.effectName = XmagicConstant.BeautyConstant.BEAUTY_SMOOTH;
        smooth.effectValue = 40;
        dialog.getBeautyKit().setEffect(smooth);
        dialog.onPause();
        String saved = activity.getSharedPreferences("BEAUTY_SETTING_SPKEY", Context.MODE_PRIVATE)
                .getString("BEAUTY_CURRENT_PARAMS_SPKEY_V2", "");
        assertEquals(40, TEBeautyKit.parseParamList(saved).get(0).effectValue);

        server.answer("live/multi/user/unvideo", "{\"ret\":1,\"msg\":\"no\"}");
        dialog.getDialog().findViewById(R.id.tvToAudio).performClick();
        assertTrue(LocalServer.until(() -> server.asked("live/multi/user/unvideo")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isAdded());
        assertTrue(events.isEmpty());

        server.answer("live/multi/user/unvideo", "{\"ret\":0,\"msg\":\"\"}");
        dialog.getDialog().findViewById(R.id.tvToAudio).performClick();
        assertTrue(LocalServer.until(() -> !events.isEmpty()));
        assertFalse(VideoChatManager.getInstance().isVideo());
        assertEquals(10, events.get(0).getUiType());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(DialogTEBeauty.TAG));
    }
}
