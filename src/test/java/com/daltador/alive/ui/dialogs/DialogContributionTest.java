package com.daltador.alive.ui.dialogs;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ranking dialog shown without a presenter (as after the system recreates it) closes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogContributionTest {

    @Test
    public void withoutPresenterDialogCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogContribution.newInstance(1, 1).show(activity.getSupportFragmentManager(), DialogContribution.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(DialogContribution.TAG));
    }
}
