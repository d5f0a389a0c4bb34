package com.daltador.alive.ui.fragments;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.help_classes.VideoHelper;
import com.daltador.alive.testing.SignedInUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * A gallery page listens to the shared player only while it lives: a page swiped away and destroyed is no longer called.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentVideoGalleryItemTest {

    @After
    public void tearDown() {
        VideoHelper.getInstance().destroy();
    }

    @Test
    public void destroyedPageStopsListening() throws Exception {
        VideoHelper.getInstance().initPlayer();
        List<?> listeners = ReflectionHelpers.getField(VideoHelper.getInstance(), "listeners");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putInt("Position", 1);
        FragmentVideoGalleryItem page = FragmentVideoGalleryItem.newInstance(args);
        page.setAccount(SignedInUser.signIn(10001));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(1, listeners.size());

        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        assertEquals(0, listeners.size());
    }
}
