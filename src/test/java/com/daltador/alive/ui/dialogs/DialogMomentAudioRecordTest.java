package com.daltador.alive.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.MomentAudioRecordContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A first press asks for the microphone; if the press is cancelled and the dialog closes before the
 * user grants it, no recording starts.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogMomentAudioRecordTest {

    @Test
    public void grantAfterTheDialogClosedStartsNoRecording() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] started = {0};
        DialogMomentAudioRecord dialog = DialogMomentAudioRecord.newInstance();
        dialog.setPresenter(new MomentAudioRecordContract.Presenter() {
            @Override public void startRecord() { started[0]++; }
            @Override public void stopRecord() { }
            @Override public void setCancelled(boolean isCancelled) { }
            @Override public void close() { }
            @Override public void subscribe() { }
            @Override public void unsubscribe() { }
        });
        dialog.show(activity.getSupportFragmentManager(), DialogMomentAudioRecord.TAG);
        shadowOf(Looper.getMainLooper()).idle();

        View action = dialog.getDialog().findViewById(R.id.tvAction);
        long now = SystemClock.uptimeMillis();
        action.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The permission prompt takes the touch away, which closes the dialog.
        action.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContextHelper.getApplication().getPermissionExecutor().onRequestPermissionsResult(activity,
                EPermission.RECORD_AUDIO.value, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, started[0]);
    }
}
