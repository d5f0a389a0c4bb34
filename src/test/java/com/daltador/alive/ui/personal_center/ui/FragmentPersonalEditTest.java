package com.daltador.alive.ui.personal_center.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.personal_center.view.EditProfileItem;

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
 * selected ids comma-joined, and a refused save shows the server's message.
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
}
