package com.daltador.alive.update_install_protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.daltador.alive.entities.profile.HPProviderPath;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.config.AppConfig;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The install-protocol upgrade to version 4 moves the last user's files from the version-3 folder; a file that
 * can't move leaves version 4 unrecorded and the old folder in place, so the next start moves it again.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskUpdateInstallProtocolTest {
    @Test
    public void aFileThatFailsToMoveKeepsVersion3() throws Exception {
        Application app = ContextHelper.getApplication();
        AppConfig config = AppConfig.getInstance();
        config.setLastUserId("10001");
        config.setInstallationProtocol(3);
        File old = new File(app.getDatabasePath(HPProviderPath.getUserDatabaseDir("10001", 3)), "draft.txt");
        FileUtils.writeStringToFile(old, "new draft", "UTF-8");
        // an earlier copy of the same file already stands in the version-4 folder
        FileUtils.writeStringToFile(new File(app.getDatabasePath(HPProviderPath.getUserDatabaseDir("10001", 4)),
                "draft.txt"), "old draft", "UTF-8");

        boolean done = new TaskUpdateInstallProtocol() {
            @Override
            protected int getMinDuration() {
                return 0;
            }
        }.doInBackground();

        assertFalse(done);
        assertEquals(3, config.getInstallationProtocol());
        assertTrue(old.exists());
    }
}
