package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityUserReport;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 31: reporting a user (as the chat and the user cards open it) lists the report reasons; the
 * picked reason leads to the reason form, where an empty reason sends nothing, and a written one goes
 * to report/user naming the user and the reason; the success sheet's OK closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UserReportAddPresenterTest {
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
    public void reportAUser() throws Exception {
        server.answer("report/user", "{\"ret\":0,\"msg\":\"\"}");
        SignedInUser.signIn(1001);
        ActivityUserReport activity = Robolectric.buildActivity(ActivityUserReport.class,
                ActivityUserReport.createIntent(RuntimeEnvironment.getApplication(), 2, 3001)).setup().get();
        View root = activity.getWindow().getDecorView();

        String[] reasons = activity.getResources().getStringArray(R.array.user_report_option);
        List<TextView> shown = new ArrayList<>();
        assertTrue(LocalServer.until(() -> texts(root, R.id.tvText, shown).size() == reasons.length));
        assertEquals(reasons[2], shown.get(2).getText().toString());
        ((View) shown.get(2).getParent().getParent().getParent()).performClick();
        ((View) activity.findViewById(R.id.recyclerView).getParent()).findViewById(R.id.tvAction).performClick();
        assertTrue(LocalServer.until(() -> activity.findViewById(R.id.editText) != null
                && activity.findViewById(R.id.editText).isShown()));

        View form = (View) activity.findViewById(R.id.editText).getParent();
        form.findViewById(R.id.tvAction).performClick();
        assertEquals(activity.getString(R.string.live_chat_input_hint), Sent.toast());
        Sent.settle(300);
        assertTrue(Sent.texts(server, "report/user").isEmpty());

        ((EditText) activity.findViewById(R.id.editText)).setText("spam");
        form.findViewById(R.id.tvAction).performClick();
        JSONObject body = Sent.last(server, "report/user", 1);
        assertEquals(3001, body.getInt("to_id"));
        assertEquals(3, body.getInt("category"));
        assertEquals("spam", body.getString("message"));
        assertEquals("1001", body.getString("uid"));
        assertTrue(LocalServer.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.report_success),
                ((TextView) sheet.findViewById(R.id.txtTitle)).getText().toString());
        sheet.findViewById(R.id.btnPositive).performClick();
        assertTrue(LocalServer.until(activity::isFinishing));
    }

    private static List<TextView> texts(View root, int id, List<TextView> out) {
        out.clear();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        find(root, id, out);
        return out;
    }

    private static void find(View view, int id, List<TextView> out) {
        if (view.getId() == id && view instanceof TextView && view.isShown()) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }
}
