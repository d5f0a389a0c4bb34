package com.daltador.alive.ui.view_controller.input_methods;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.servers.chat.IChatRoomNormalModel;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Input enabled again after being disabled (a chat back online) shows the text panel.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewInputControllerTest {

    @Test
    public void enabledAgainShowsTextPanel() {
        View root = View.inflate(RuntimeEnvironment.getApplication(), R.layout.fragment_dialogue_free, null);
        // An online, unblocked chat: every question answers false.
        IChatRoomNormalModel chat = (IChatRoomNormalModel) Proxy.newProxyInstance(
                IChatRoomNormalModel.class.getClassLoader(), new Class<?>[]{IChatRoomNormalModel.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
        ViewInputController controller = new ViewInputController(root, chat, null);
        ViewGroup input = root.findViewById(R.id.viewInput);
        controller.enable(false);
        controller.enable(true);
        assertEquals(1, input.getChildCount());
    }
}
