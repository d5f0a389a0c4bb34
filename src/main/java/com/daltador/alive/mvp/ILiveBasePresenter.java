package com.daltador.alive.mvp;

/**
 * 直播页面 presenter 基础类
 */
public interface ILiveBasePresenter extends BasePresenter {

    /**
     * 调用enterChatRoom
     */
    void enterChatRoomIM();
}
