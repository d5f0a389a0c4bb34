package com.daltador.alive.ui.personal_center.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.personal_center.view.EditProfileItem;
import com.zyyoona7.wheel.WheelView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Job 73 (edit profile, labels): the edit screen shows the names of the user's saved sub labels ("3,5")
 * in their group's row; picking one more in the group's dialog and saving shows it in the row and sends the
 * selected ids comma-joined, and a refused save shows the server's message. A birthday keeps the day picked
 * on its wheel when the month is turned after it.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentPersonalEditTest {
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
    public void labelsShownPickedAndSaved() throws Exception {
        SignedInUser.signIn(10001);
        ActivitySettings activity = Robolectric.buildActivity(ActivitySettings.class,
                ActivitySettings.createOpenPersonalEditIntent(RuntimeEnvironment.getApplication(), new ArrayList<>(), "", 0))
                .setup().get();
        EditProfileItem interests = activity.findViewById(R.id.epiTagInterest);
        assertTrue(LocalServer.until(() -> "Singing,Travel".equals(interests.getEpiText())));

        server.answer("user/saveOrUpdateUserLabel", "{\"ret\":1,\"msg\":\"too many labels\"}");
        interests.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        Fragment dialog = fragment.getChildFragmentManager().findFragmentByTag("DialogEditTag");
        RecyclerView tags = dialog.getView().findViewById(R.id.recyclerView);
        tags.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        tags.layout(0, 0, 1080, tags.getMeasuredHeight());
        tags.findViewHolderForAdapterPosition(2).itemView.performClick();
        dialog.getView().findViewById(R.id.tvAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        JSONObject body = Sent.last(server, "user/saveOrUpdateUserLabel", 1);
        assertEquals("3,5,7", body.getString("subLabelIds"));
        assertEquals(3, body.getInt("parentId"));
        assertEquals("Singing,Travel,Games", interests.getEpiText());
        assertTrue(LocalServer.until(() -> "too many labels".equals(Sent.toast())));
    }

    @Test
    public void birthdayKeepsPickedDayWhenMonthTurns() throws Exception {
        SignedInUser.signIn(10001);
        ActivitySettings activity = Robolectric.buildActivity(ActivitySettings.class,
                ActivitySettings.createOpenPersonalEditIntent(RuntimeEnvironment.getApplication(), new ArrayList<>(), "", 0))
                .setup().get();
        EditProfileItem birthday = activity.findViewById(R.id.epiBirthday);
        birthday.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        View dialog = fragment.getChildFragmentManager().findFragmentByTag("DialogEditDate").getView();
        WheelView day = dialog.findViewById(R.id.wheelViewDay);
        WheelView month = dialog.findViewById(R.id.wheelViewMonth);
        day.setSelectedPosition(14);
        int nextMonth = (month.getSelectedPosition() + 1) % 12 + 1;
        // Drags the month wheel up by one item, slowly, and lets it settle.
        float item = 40 * activity.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        month.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 300, 0));
        month.onTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 0, 300 - item, 0));
        month.onTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 0, 300 - item, 0));
        month.computeScroll();
        assertEquals(nextMonth, month.getSelectedPosition() + 1);
        dialog.findViewById(R.id.tvAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(birthday.getEpiText(), birthday.getEpiText().endsWith(String.format("/ %02d / 15", nextMonth)));
    }
}
