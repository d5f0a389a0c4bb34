/*
 * Shows worth messages read from the chat SDK's worth conversation. The flow mirrors the
 * system-notice screen: init binds an empty adapter, starts the spinner and loads history only
 * when the conversation has a last message. Each text or custom message is decoded from JSON into
 * a WorthMsgBean by parseMsg, and the batch replaces the adapter data. After a successful load the
 * unread count is cleared, and on every path the spinner is hidden.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMessageWorth;
import com.daltador.alive.common.entities.WorthMsgBean;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.help_classes.ProgressStyleArgs;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

import java.util.ArrayList;
import java.util.List;

public class FragmentMessageWorth extends HPLifecycleFragment{

    public static final String TAG = "message_worth_fragment";

    private RecyclerView mRecyclerView;
    private AdapterMessageWorth mAdapter;

    /**
     * Null when the layout has no view with the progress id; both spinner helpers return early in
     * that case.
     */
    private ControlSpriteAnimator progressInProcess;
    /**
     * Built on the first parseMsg call and shared by all later calls.
     */
    private Gson gson;

    public static FragmentMessageWorth newInstance() {
        Bundle bundle = new Bundle();
        FragmentMessageWorth fragment = new FragmentMessageWorth();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_worth;
    }

    @Override
    protected void initControls(View view) {
        mRecyclerView = view.findViewById(R.id.rvMsgList);
        progressInProcess = view.findViewById(R.id.progress);
    }

    @Override
    protected void init() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<WorthMsgBean> msgList = new ArrayList<>();
        mAdapter = new AdapterMessageWorth(msgList);
        mAdapter.bindToRecyclerView(mRecyclerView);

        showProgressInProcess();

        V2TIMConversation v2TIMConversation = IMHelp.getInstance().getWorthConversation();
        // Without a conversation or a last message no request is sent, and the list stays empty.
        if(v2TIMConversation != null && v2TIMConversation.getLastMessage() != null){


            // History is requested with the key "4"; the callback receives it as an untyped
            // Object.
            IMHelp.getInstance().getUserHistoryMessageList("4", new RequestCallback() {
                @Override
                public void onSuccess(Object param) {

                    // Unchecked cast of the callback result; a value that is not a list of SDK
                    // messages throws here.
                    List<V2TIMMessage> msgs = (List<V2TIMMessage>) param;

                    List<WorthMsgBean> list = new ArrayList<>();

                    for(V2TIMMessage msg : msgs){

                        // Messages whose element is neither text nor custom are skipped without a
                        // trace.
                        switch (msg.getElemType()){

                            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:


                                V2TIMTextElem textElem = msg.getTextElem();
                                String msgText = textElem.getText(); //消息内容

                                parseMsg(msgText, list);

                                break;

                            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:

                                V2TIMCustomElem customElem = msg.getCustomElem();
                                byte[] data = customElem.getData(); //自定义消息二进制串
                                // Decoded with the platform default charset before the JSON step.
                                String userData = new String(data);

                                parseMsg(userData, list);
                                break;
                        }
                    }

                    // The new list replaces any rows already shown rather than adding to them.
                    mAdapter.setNewData(list);
                    // Unread messages are cleared only on success; null is passed as the SDK
                    // result callback.
                    V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(v2TIMConversation.getConversationID(),0,0,null);
                    hideProgressInProcess();
                }

                @Override
                public void onFailed(int code) {

                    // On failure the unread count is kept and the list stays empty.
                    hideProgressInProcess();
                }
            });
        } else {
            hideProgressInProcess();
        }

    }

    /**
     * Strips IMHelp's message key, then parses the remainder into a WorthMsgBean and appends it. A
     * parse error or any other exception drops only this message, because the catch block does
     * nothing.
     */
    public void parseMsg(String msgString, List<WorthMsgBean> list){

        try {
            if(gson == null){
                gson = new Gson();
            }

            String userText =IMHelp.getInstance().removeMsgKeyFromText(msgString);
            Log.d("FragmentMessageWorth", userText);

            WorthMsgBean bean = gson.fromJson(userText, WorthMsgBean.class);
            list.add(bean);
        }catch (Exception e){

        }
    }

    private void showProgressInProcess() {
        if (progressInProcess == null) {
            return;
        }
        ProgressStyleArgs args = ProgressStyleArgs.createArgs();
        progressInProcess.setProgressStyle(args);
        progressInProcess.start();
    }

    private void hideProgressInProcess() {
        if (progressInProcess == null) {
            return;
        }
        progressInProcess.stop();
        // Stopping alone would leave the spinner in place; GONE also removes it from the layout.
        progressInProcess.setVisibility(View.GONE);
    }
}
