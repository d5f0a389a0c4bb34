package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;

import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.entities.event.GiftSendMsgEvent;
import com.daltador.alive.mvp.contract.LiveUIContract;
import com.daltador.alive.testing.SignedInUser;
import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A queued gift reward is handed to the view by popReward, oldest first.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveUIPresenterTest {

    @Test
    public void popRewardHandsOverTheOldestQueuedReward() throws Exception {
        List<Object> shown = new ArrayList<>();
        LiveUIContract.View view = (LiveUIContract.View) Proxy.newProxyInstance(
                LiveUIContract.View.class.getClassLoader(), new Class<?>[]{LiveUIContract.View.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("receiveRewardEvent")) shown.add(args[0]);
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        LiveUIPresenter presenter = new LiveUIPresenter(view, SignedInUser.signIn(2601), 1);
        presenter.setLiveModule(new Gson().fromJson("{\"self\":{},\"live\":{}}", LiveModule.class));
        LiveSendGiftModule.UserGiftRewardBean first = new LiveSendGiftModule.UserGiftRewardBean();
        LiveSendGiftModule.UserGiftRewardBean second = new LiveSendGiftModule.UserGiftRewardBean();
        presenter.onGiftSendMsgReceive(new GiftSendMsgEvent(null, first));
        presenter.onGiftSendMsgReceive(new GiftSendMsgEvent(null, second));
        shown.clear();
        presenter.popReward();
        assertEquals(1, shown.size());
        assertEquals(first, shown.get(0));
    }
}
