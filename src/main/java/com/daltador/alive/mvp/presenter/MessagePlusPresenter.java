/*
 * Presenter for the chat "plus" panel. It builds the panel's option entries once in the
 * constructor. It sends picked image files as IM SDK image messages, either to a single user or to
 * a group, depending on the type passed in. Each successful send posts an event on the default
 * EventBus: SendMessageEvent for private chats and SendTeamEvent for groups. Failures are logged.
 * subscribe and unsubscribe do no work, so there is no setup or teardown order to keep.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.entities.event.SendMessageEvent;
import com.daltador.alive.entities.event.SendTeamEvent;
import com.daltador.alive.entities.live.MessagePlushInfo;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.MessagePlusContract;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessagePlusPresenter implements MessagePlusContract.Presenter {
    private MessagePlusContract.View mView;
    /**
     * The roomId from the constructor; it is the receiver ID for type 1 and the group ID for type
     * 2.
     */
    private String mSessionId;
    /**
     * Any value other than 1 or 2 makes sendImages skip every file without sending anything.
     */
    private int type; // 1 private, 2 team
    private List<MessagePlushInfo> mPlusList;

    public MessagePlusPresenter(MessagePlusContract.View view, String roomId, int type){
        mView = view;
        this.type = type;
        mSessionId = roomId;
        // Built before the view is given the presenter, so getPlusList already returns entries by
        // then.
        initPlusList();
        mView.setPresenter(this);
    }

    private void initPlusList(){
        mPlusList = new ArrayList<>();
        MessagePlushInfo img = new MessagePlushInfo();
        img.setType(MessagePlushInfo.MessagePlusType.IMAGE);
        img.setResoure(R.drawable.ic_message_plus_image);
        img.setText(ContextHelper.getString(R.string.image));

        MessagePlushInfo camera = new MessagePlushInfo();
        camera.setType(MessagePlushInfo.MessagePlusType.PHOTO);
        camera.setResoure(R.drawable.ic_message_plus_photo);
        camera.setText(ContextHelper.getString(R.string.take_photo));

        MessagePlushInfo call = new MessagePlushInfo();
        call.setType(MessagePlushInfo.MessagePlusType.IMAGE);
        call.setResoure(R.drawable.ic_message_plus_call);
        call.setText(ContextHelper.getString(R.string.call));

        // Image comes first, then camera; getPlusList returns this same list instance, so changes
        // made by a caller also show here.
        mPlusList.add(img);
        mPlusList.add(camera);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }


    @Override
    public List<MessagePlushInfo> getPlusList(){
        return mPlusList;
    }

    @Override
    public void sendImages(List<File> imagePaths){
            // Each file is sent as its own message in a separate request, with no wait between
            // them; an empty list sends nothing.
            for (File file : imagePaths){
                if (type == 1){
                    String imagePath = file.getPath();
                    V2TIMMessage imageMessage = V2TIMManager.getMessageManager().createImageMessage(imagePath);
                    // The session ID goes in the receiver slot and the group slot is null, so this
                    // is a one-to-one message, sent with priority 0, not restricted to online
                    // users, and with IMHelp's offline push info.
                    V2TIMManager.getMessageManager().sendMessage(imageMessage, mSessionId, null, 0, false, IMHelp.getInstance().getC2COfflinePushInfo(), new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onError(int code, String desc) {
                            //发送消息失败
                            LogUtils.d("IMHelp", "send msg onFailed = " + code + ", desc = " + desc);
                            // For error code 20012 the main view model is asked to reload its chat
                            // mute data; any other code is only logged.
                            if (code == 20012) {
                                ViewModelHelper.getInstance().get(MainViewModel.class).getChatMuteData();
                            }
                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            // Success is broadcast on the EventBus, not sent to mView, so any
                            // registered subscriber can show the sent message.
                            EventBus.getDefault().post(new SendMessageEvent(v2TIMMessage));
                        }
                    });
                } else if (type == 2){
                    String imagePath = file.getPath();
                    V2TIMMessage imageMessage = V2TIMManager.getMessageManager().createImageMessage(imagePath);
                    // Here the session ID goes in the group slot and the receiver is null, so the
                    // message is sent to the group.
                    V2TIMManager.getMessageManager().sendMessage(imageMessage, null, mSessionId, 0, false, IMHelp.getInstance().getC2COfflinePushInfo(), new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onError(int code, String desc) {
                            //发送消息失败
                            LogUtils.d("IMHelp", "send msg onFailed = " + code + ", desc = " + desc);
                            if (code == 20012) {
                                ViewModelHelper.getInstance().get(MainViewModel.class).getChatMuteData();
                            }
                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            // Group sends post SendTeamEvent, which keeps them apart from
                            // one-to-one sends.
                            EventBus.getDefault().post(new SendTeamEvent(v2TIMMessage));
                        }
                    });

                }
            }
    }



    private void onBlackMessage(V2TIMMessage item) {

    }
}
