package com.daltador.alive.ui.personal_center.mvp.present;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityFeedback;
import com.daltador.alive.ui.personal_center.ui.fragments.FragmentFeedback;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 84: the feedback screen asks for a description before sending; the feedback goes out with the user's id and
 * contact, a refusal shows the server's message and keeps the form, success thanks the user and clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalFeedbackPresentTest {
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
    public void feedbackIsSentAndAnswered() throws Exception {
        SignedInUser.signIn(513);
        ActivityFeedback activity = Robolectric.buildActivity(ActivityFeedback.class,
                ActivityFeedback.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        EditText feedback = activity.findViewById(R.id.etFeedback);
        EditText contact = activity.findViewById(R.id.edContact);

        activity.findViewById(R.id.btSubmit).performClick();
        assertEquals(activity.getString(R.string.personal_please_input_described_problem), Sent.toast());

        Sent.settle(600);
        server.answer("feedback/add", "{\"ret\":1,\"msg\":\"too many reports\"}");
        feedback.setText("app freezes");
        contact.setText("me@mail");
        activity.findViewById(R.id.btSubmit).performClick();
        JSONObject sent = Sent.last(server, "feedback/add", 1);
        assertEquals("513", sent.getString("uid"));
        assertEquals("app freezes", sent.getString("message"));
        assertEquals("me@mail", sent.getString("contact"));
        assertFalse(sent.has("image_list"));
        assertEquals("too many reports", Sent.toast());
        assertEquals("app freezes", feedback.getText().toString());

        Sent.settle(600);
        server.answer("feedback/add", "{\"ret\":0,\"msg\":\"\"}");
        activity.findViewById(R.id.btSubmit).performClick();
        Sent.last(server, "feedback/add", 2);
        assertTrue(LocalServer.until(() -> activity.getString(R.string.certification_success).equals(Sent.toast())));
        assertEquals("", feedback.getText().toString());
        assertEquals("", contact.getText().toString());
    }

    @Test
    public void deletingOneOfThreeImagesBringsBackTheAddCell() throws Exception {
        SignedInUser.signIn(513);
        ActivityFeedback activity = Robolectric.buildActivity(ActivityFeedback.class,
                ActivityFeedback.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        FragmentFeedback fragment = (FragmentFeedback) activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        RecyclerView images = activity.findViewById(R.id.recyclerView);
        fragment.chooseImage("/sdcard/a.jpg", 0, true);
        fragment.chooseImage("/sdcard/b.jpg", 1, true);
        fragment.chooseImage("/sdcard/c.jpg", 2, true);
        layOut(images);
        // The count the list was told of must match the adapter's, else the list falls out of step.
        int[] told = {images.getAdapter().getItemCount()};
        images.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                told[0] -= itemCount;
            }
        });
        assertEquals(3, told[0]);

        images.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        assertEquals(3, images.getAdapter().getItemCount());
        assertEquals(3, told[0]);
    }

    private static void layOut(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 400);
    }
}
