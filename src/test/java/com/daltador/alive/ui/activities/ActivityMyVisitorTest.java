package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserVisitorModule;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 61 (visitors): the visitor screen asks user/visit/list for the account's first page; role 2 sees the
 * list, any other role the lock view.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityMyVisitorTest {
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
    public void visitorsLoadFirstPageAndRoleUnlocksList() throws Exception {
        SignedInUser.signIn(6101);
        server.answer("user/visit/list", "{\"ret\":0,\"list\":[{\"uid\":6102,\"nickname\":\"Vi\",\"age\":20},"
                + "{\"uid\":6103,\"nickname\":\"Al\",\"age\":21}]}");
        ActivityMyVisitor activity = Robolectric.buildActivity(ActivityMyVisitor.class,
                ActivityMyVisitor.createIntent(RuntimeEnvironment.getApplication(), 7, 2)).setup().get();
        JSONObject body = Sent.last(server, "user/visit/list", 1);
        assertEquals(1, body.getInt("pageindex"));
        assertEquals("6101", body.getString("uid"));
        RecyclerView list = activity.findViewById(R.id.recyclerViewVisitor);
        assertEquals(View.VISIBLE, list.getVisibility());
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(LocalServer.until(() -> rows.getData().size() >= 2));
        assertEquals(6102, ((UserVisitorModule.ListBean) rows.getData().get(0)).getUid());

        ActivityMyVisitor locked = Robolectric.buildActivity(ActivityMyVisitor.class,
                ActivityMyVisitor.createIntent(RuntimeEnvironment.getApplication(), 7, 1)).setup().get();
        assertEquals(View.GONE, ((View) locked.findViewById(R.id.recyclerViewVisitor)).getVisibility());
    }
}
