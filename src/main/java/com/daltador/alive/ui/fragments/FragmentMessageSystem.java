/*
 * Shows system notices read from the chat SDK's system conversation. init binds an empty adapter
 * and starts the spinner. It asks IMHelp for the history only when that conversation exists and
 * has a last message. The callback turns each text or custom message into a string, and parseMsg
 * decodes each string from JSON into a SystemMsgBean. The decoded batch then replaces the adapter
 * data and the conversation's unread count is cleared; on failure, or when there is no
 * conversation, only the spinner is hidden.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMessageSystem;
import com.daltador.alive.common.entities.SystemMsgBean;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.entities.realm.MessageData;
import com.daltador.alive.help_classes.ProgressStyleArgs;
import com.daltador.alive.mvp.contract.MessageSystemContract;
import com.daltador.alive.mvp.presenter.MessageSystemPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统通知
 */
public class FragmentMessageSystem extends HPLifecycleFragment implements MessageSystemContract.View {

    public static final String TAG = "message_sysetem_fragment";

    private RecyclerView mRecyclerView;
    private AdapterMessageSystem mAdapter;
    private MessageSystemContract.Presenter mPresenter;

    /**
     * Spinner taken from the layout; findViewById gives null when the layout has no view with that
     * id, which both show and hide check before use.
     */
    private ControlSpriteAnimator progressInProcess;
    /**
     * Created lazily by parseMsg on its first call and reused for every later message.
     */
    private Gson gson;

    public static FragmentMessageSystem newInstance() {
        Bundle bundle = new Bundle();
        FragmentMessageSystem fragment = new FragmentMessageSystem();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_system;
    }

    @Override
    protected void initControls(View view) {
        mRecyclerView = view.findViewById(R.id.rvMsgList);
        progressInProcess = view.findViewById(R.id.progress);
    }

    @Override
    protected void init() {
        new MessageSystemPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<SystemMsgBean> msgList = new ArrayList<>();
        // Starts empty, so the screen shows no rows until the history callback supplies data.
        mAdapter = new AdapterMessageSystem(msgList);
        mAdapter.bindToRecyclerView(mRecyclerView);

        showProgressInProcess();

        V2TIMConversation v2TIMConversation = IMHelp.getInstance().getSystemConversation();
        // A conversation with no last message counts as empty: no request is made and the spinner
        // is hidden at once.
        if(v2TIMConversation != null && v2TIMConversation.getLastMessage() != null){

            // The history is requested with the key "2", and the result comes back to the callback
            // as an untyped Object.
            IMHelp.getInstance().getUserHistoryMessageList("2", new RequestCallback() {
                @Override
                public void onSuccess(Object param) {

                    // Unchecked cast: anything other than a list of SDK messages fails here with a
                    // ClassCastException.
                    List<V2TIMMessage> msgs = (List<V2TIMMessage>) param;

                    List<SystemMsgBean> list = new ArrayList<>();

                    for(V2TIMMessage msg : msgs){

                        // Only text and custom elements are read; a message of any other element
                        // type adds nothing to the list.
                        switch (msg.getElemType()){

                            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                                V2TIMTextElem textElem = msg.getTextElem();
                                String msgText = textElem.getText(); //消息内容

                                parseMsg(msgText, list);

                                break;

                            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:

                                V2TIMCustomElem customElem = msg.getCustomElem();
                                byte[] data = customElem.getData(); //自定义消息二进制串
                                // The bytes are decoded with the platform default charset, so the
                                // payload must be in that encoding to parse.
                                String userData = new String(data);

                                parseMsg(userData, list);

                                break;
                        }
                    }

                    // Replaces the whole adapter contents with the decoded batch, in the order the
                    // SDK returned the messages.
                    mAdapter.setNewData(list);

                    // The conversation is marked read only after a successful load; the null last
                    // argument means no result callback is wanted.
                    V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(v2TIMConversation.getConversationID(),0,0,null);

                    hideProgressInProcess();
                }

                @Override
                public void onFailed(int code) {

                    // A failed request leaves the list empty and the unread count as it was.
                    hideProgressInProcess();
                }
            });
        } else {
            hideProgressInProcess();
        }
    }

    @Override
    public void add(MessageData message) {

    }

    @Override
    public void setPresenter(MessageSystemContract.Presenter presenter) {

    }

    /**
     * Decodes one message string and appends it to list. IMHelp first strips its message key from
     * the text, then Gson parses the rest into a SystemMsgBean. Any exception, from bad JSON or
     * from the stripping step, is swallowed, so that one message is left out and the caller's loop
     * goes on.
     */
    public void parseMsg(String msgString, List<SystemMsgBean> list){

        try {
            if(gson == null){
                gson = new Gson();
            }

            String userText =IMHelp.getInstance().removeMsgKeyFromText(msgString);
            Log.d("FragmentMessageSystem", userText);

            SystemMsgBean bean = gson.fromJson(userText, SystemMsgBean.class);
            list.add(bean);

        }catch (Exception e){

        }
    }

    private void showProgressInProcess() {
        if (progressInProcess == null) {
            return;
        }
        // Style arguments are built fresh each time before the animation starts.
        ProgressStyleArgs args = ProgressStyleArgs.createArgs();
        progressInProcess.setProgressStyle(args);
        progressInProcess.start();
    }

    private void hideProgressInProcess() {
        if (progressInProcess == null) {
            return;
        }
        progressInProcess.stop();
        // The spinner is stopped and also set to GONE, so it takes no space once loading ends.
        progressInProcess.setVisibility(View.GONE);
    }
}
