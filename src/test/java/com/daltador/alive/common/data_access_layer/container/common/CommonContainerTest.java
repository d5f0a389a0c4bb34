package com.daltador.alive.common.data_access_layer.container.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.daltador.alive.common.help_classes.ContextHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The common container keeps the login data (email, password hash) as the sign-in saves it: in the app's own files,
 * not on shared storage; a new container's login data is read back from there.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonContainerTest {

    @Test
    public void loginDataStaysInAppFiles() throws Exception {
        CommonContainerModel model = new CommonContainerModel();
        model.getLoginData().setEmail("mila@mail.example");
        model.getLoginData().setHashPassword("hash1");
        CommonContainer.write(model);
        assertTrue(new File(ContextHelper.getApplicationContext().getFilesDir(), "data/.hp_cnt").exists());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "data/.hp_cnt").exists());
    }

    @Test
    public void newContainerKeepsLoginData() throws Exception {
        CommonContainerModel model = new CommonContainerModel();
        model.getLoginData().setEmail("mila@mail.example");
        model.getLoginData().setHashPassword("hash1");
        CommonContainer.write(model);
        assertEquals("hash1", CommonContainer.read().getLoginData().getHashPassword());
    }
}
