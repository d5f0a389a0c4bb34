package com.daltador.alive.help_classes;

import static org.junit.Assert.assertEquals;

import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.fragments.FragmentSettingsEditProfile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A profile loaded for editing may take avatars up to the editor's limit, whatever it holds now.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileDataTest {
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
    public void avatarLimitIsTheEditorLimit() throws Exception {
        EditProfileData data = new EditProfileData(HPAccountManager.edit(SignedInUser.signIn(10001).getProfile()));
        assertEquals(FragmentSettingsEditProfile.MAX_AVATARS_COUNT, data.getMaxAvatarsCount());
    }
}
