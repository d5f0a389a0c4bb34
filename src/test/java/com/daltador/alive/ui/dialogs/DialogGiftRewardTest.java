package com.daltador.alive.ui.dialogs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The reward notice recreated by the system (e.g. on rotation), which has lost its data, closes
 * itself.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogGiftRewardTest {

    @Test
    public void recreatedDialogCloses() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        DialogGiftReward dialog = DialogGiftReward.newInstance();
        LiveSendGiftModule.UserGiftRewardBean data = new LiveSendGiftModule.UserGiftRewardBean();
        data.setGift_name("Rose");
        dialog.bindData(data, () -> {
        });
        dialog.show(controller.get().getSupportFragmentManager(), DialogGiftReward.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag(DialogGiftReward.TAG));

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(DialogGiftReward.TAG));
    }
}
