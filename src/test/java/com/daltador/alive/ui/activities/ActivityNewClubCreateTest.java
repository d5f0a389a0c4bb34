package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.crop.CropImageActivity;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 78 (create a club): the club list's menu opens the create form for a user without a club, showing the
 * applicant's ID; the form refuses to send without every field and a cover. A cover picked from the gallery and
 * cropped goes up to the object storage stand-in, and user/family/add carries its object key: an empty invite code
 * is left out, a refusal is toasted, and success with an invite code is toasted and closes the form.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityNewClubCreateTest {
    private final LocalServer server = new LocalServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void clubListMenuOpensTheFormWhichNeedsEveryField() throws Exception {
        SignedInUser.signIn(10001);
        ActivityClubList list = Robolectric.buildActivity(ActivityClubList.class, ActivityClubList.createIntent(app)).setup().get();
        assertTrue(LocalServer.until(() -> list.findViewById(R.id.ivTip).getVisibility() == View.VISIBLE
                && server.asked("user/family/recommend_list")));
        list.findViewById(R.id.ivTip).performClick();
        assertEquals(View.VISIBLE, list.findViewById(R.id.viewPopup).getVisibility());
        shadowOf(app).clearNextStartedActivities();
        list.findViewById(R.id.llMenuCreate).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityNewClubCreate.class.getName(), next.getComponent().getClassName());

        ActivityNewClubCreate form = Robolectric.buildActivity(ActivityNewClubCreate.class, next).setup().get();
        assertEquals(View.VISIBLE, form.findViewById(R.id.llApplication).getVisibility());
        assertEquals("Applicant ID:10001", ((TextView) form.findViewById(R.id.tvUid)).getText().toString());
        ((EditText) form.findViewById(R.id.etClubName)).setText("Stars");
        ((EditText) form.findViewById(R.id.etWhatsApp)).setText("+100");
        ((EditText) form.findViewById(R.id.etCooperation)).setText("none");
        ((EditText) form.findViewById(R.id.etEstimated)).setText("10-20");
        form.findViewById(R.id.btnCreate).performClick();
        assertEquals("Please input all info", Sent.toast());
        Sent.settle();
        assertFalse(server.asked("user/family/add"));
    }

    @Test
    public void pickedCoverGoesUpAndTheClubIsSent() throws Exception {
        SignedInUser.signIn(10001);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ActivityNewClubCreate form = Robolectric.buildActivity(ActivityNewClubCreate.class,
                ActivityNewClubCreate.createIntent(app, 0)).setup().get();
        ((EditText) form.findViewById(R.id.etClubName)).setText("Stars");
        ((EditText) form.findViewById(R.id.etWhatsApp)).setText("+100");
        ((EditText) form.findViewById(R.id.etCooperation)).setText("none");
        ((EditText) form.findViewById(R.id.etEstimated)).setText("10-20");

        // The cover: the gallery item of the menu, the system picker's pick, then the square crop.
        form.findViewById(R.id.avatar_image).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.pnlMenu)).getChildAt(1).performClick();
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File picked = new File(app.getCacheDir(), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra(MediaStore.EXTRA_OUTPUT, (Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        assertTrue(LocalServer.until(() -> server.requests.stream().anyMatch(r -> "PUT".equals(r.getMethod()))));
        RecordedRequest put = server.requests.stream().filter(r -> "PUT".equals(r.getMethod())).findFirst().get();
        assertTrue(put.getHeader(":authority").startsWith("app-bucket.oss-"));
        assertTrue(put.getBodySize() > 0);

        server.answer("user/family/add", "{\"ret\":1,\"msg\":\"name taken\"}");
        assertTrue(LocalServer.until(() -> form.findViewById(R.id.tvUploadProgress).getVisibility() == View.GONE));
        assertEquals(View.GONE, form.findViewById(R.id.llUpdateError).getVisibility());
        form.findViewById(R.id.btnCreate).performClick();
        JSONObject sent = Sent.last(server, "user/family/add", 1);
        assertEquals(put.getPath().substring(1), sent.getString("avatar"));
        assertFalse(sent.has("bdInviteCode"));
        assertEquals("Stars", sent.getString("name"));
        assertEquals("10001", sent.getString("uid"));
        assertEquals("name taken", Sent.toast());

        server.answer("user/family/add", "{\"ret\":0,\"msg\":\"\"}");
        ((EditText) form.findViewById(R.id.etInviteCode)).setText("BD7");
        form.findViewById(R.id.btnCreate).performClick();
        assertEquals("BD7", Sent.last(server, "user/family/add", 2).getString("bdInviteCode"));
        assertTrue(LocalServer.until(form::isFinishing));
        assertEquals("Success", Sent.toast());
    }
}
