package com.daltador.alive.databinding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.RoomListInfo;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.help_live.LiveSwipeHelper;
import com.daltador.alive.help_live.RoomSwipeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every ViewBinding class of the app inflates its layout and finds each view it binds.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesWithAllItsViews() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The swipe layouts are inflated only when there are rooms to swipe between.
        for (int i = 0; i < 2; i++) {
            LiveSwipeHelper.getInstance().mLives.add(new LiveListData());
            RoomSwipeHelper.getInstance().mRooms.add(new RoomListInfo());
        }
        File[] sources = new File("src/main/java/com/daltador/alive/databinding").listFiles();
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (File source : sources) {
            String name = source.getName().replace(".java", "");
            Class<?> binding;
            try {
                binding = Class.forName("com.daltador.alive.databinding." + name);
            } catch (ClassNotFoundException notBuilt) {
                continue;
            }
            count++;
            try {
                try {
                    binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException mergeLayout) {
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    inflate.invoke(null, inflater, new FrameLayout(context));
                }
            } catch (InvocationTargetException e) {
                Throwable root = e;
                while (root.getCause() != null) root = root.getCause();
                failures.add("\n" + name + ": " + e.getCause().getMessage() + " <- " + root);
            }
        }
        assertTrue(count + " bindings, failed: " + failures, failures.isEmpty());
    }
}
