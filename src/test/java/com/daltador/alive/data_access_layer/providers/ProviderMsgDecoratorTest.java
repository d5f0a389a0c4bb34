package com.daltador.alive.data_access_layer.providers;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.chat.entities.MessageDecorator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Date;

/**
 * A deleted decorator is no longer found by id.
 */
@RunWith(RobolectricTestRunner.class)
public class ProviderMsgDecoratorTest {

    @Test
    public void deletedDecoratorIsNotFound() throws Exception {
        IHPAccountEnvironment env = SignedInUser.signIn(10001).getEnvironment();
        ProviderMsgDecorator provider = env.getDataProviders().decorators();
        MessageDecorator decorator = new MessageDecorator("guid-1");
        decorator.setChatId(7);
        decorator.setDate(new Date());
        decorator.setUserUID("");
        decorator.setChatUID("");
        provider.insert(Collections.singletonList(decorator));
        int id = decorator.getId();
        assertNotNull(provider.getById(id));

        provider.delete(id);
        assertNull(provider.getById(id));
    }
}
