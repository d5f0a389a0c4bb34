/*
 * Loads the activity conversation's message history from the IM SDK and lists each message as an
 * ActivityMsgBean. init binds an empty adapter to the views found in initControls and starts the
 * progress indicator. It asks IMHelp for history only when the activity conversation exists and
 * has a last message. Each text or custom message body goes through parseMsg, which strips a key
 * with IMHelp and parses the rest as JSON; the beans then replace the adapter data and the
 * conversation's unread count is cleared. Tapping an item that carries a link URL opens it with a
 * VIEW intent.
 */
package com.daltador.alive.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMessageActivity;
import com.daltador.alive.common.entities.ActivityMsgBean;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.help_classes.ProgressStyleArgs;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationManager;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class FragmentMessageActivity extends HPLifecycleFragment {

    public static final String TAG = "message_activity_fragment";
    private RecyclerView mRecyclerView;
    private AdapterMessageActivity mAdapter;
    /**
     * Created on the first parseMsg call and reused for every later message.
     */
    private Gson gson;
    /**
     * Null when the layout has no view with this id; both progress helpers check for that.
     */
    private ControlSpriteAnimator progressInProcess;

    public static FragmentMessageActivity newInstance() {
        Bundle args = new Bundle();
        FragmentMessageActivity fragment = new FragmentMessageActivity();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_activity;
    }

    @Override
    protected void initControls(View mView) {
        // init uses the views found here, so this lookup has to run before init.
        mRecyclerView = mView.findViewById(R.id.rvMsgList);
        progressInProcess = mView.findViewById(R.id.progress);
    }

    @Override
    protected void init() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts on an empty list so it can be bound before history arrives;
        // setNewData later swaps in the parsed list.
        List<ActivityMsgBean> list = new ArrayList<>();
        mAdapter = new AdapterMessageActivity(list);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's current data, which after loading is the list
                // built in onSuccess.
                ActivityMsgBean data = (ActivityMsgBean) adapter.getData().get(position);
                // Only items whose message has a non-empty link URL react; a tap on any other item
                // does nothing.
                if (data != null && data.getMsg() != null && !TextUtils.isEmpty(data.getMsg().getLinkUrl())) {
                    Intent intent = new Intent();
                    // This is the standard VIEW action, so the system picks an app by the URL's
                    // scheme, for example a browser for an https link.
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(data.getMsg().getLinkUrl());
                    intent.setData(content_url);
                    // A link no installed app can open is logged and otherwise ignored.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.w(TAG, "No app can open this link", e);
                    }
                }
            }
        });
        //获取历史消息
        showProgressInProcess();
        // A null result skips the history request below.
        V2TIMConversation v2TIMConversation = IMHelp.getInstance().getActivityConversation();
        // With no conversation or no last message the history request is skipped, and the progress
        // indicator started above is hidden.
        if(v2TIMConversation!=null && v2TIMConversation.getLastMessage()!=null){
            IMHelp.getInstance().getUserHistoryMessageList("5", new RequestCallback() {
                @Override
                public void onSuccess(Object data) {
                    // The callback hands back an untyped object, which is cast to a list of SDK
                    // messages.
                    List<V2TIMMessage> messageList = (List<V2TIMMessage>) data;
                    List<ActivityMsgBean> mActivityMsgBeanList = new ArrayList<>();
                    for (V2TIMMessage v2TIMMessage : messageList) {
                        // Only text and custom elements are parsed; a message of any other element
                        // type adds nothing to the list.
                        switch (v2TIMMessage.getElemType()) {
                            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                                String text = v2TIMMessage.getTextElem().getText();
                                parseMsg(text, mActivityMsgBeanList);
                                break;
                            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                                V2TIMCustomElem v2TIMCustomElem = v2TIMMessage.getCustomElem();
                                // The custom payload bytes are turned into a string with the
                                // platform default charset before parsing.
                                String textCus = new String(v2TIMCustomElem.getData());
                                parseMsg(textCus, mActivityMsgBeanList);
                                break;
                        }
                    }
                    // Replaces the whole list rather than appending, keeping the order in which
                    // the messages were returned.
                    mAdapter.setNewData(mActivityMsgBeanList);
                    // 获取会话管理对象
                    V2TIMConversationManager conversationManager = V2TIMManager.getConversationManager();
                    //把会话的消息置为已读
                    conversationManager.cleanConversationUnreadMessageCount(v2TIMConversation.getConversationID(), 0, 0, null);
                    hideProgressInProcess();
                }

                @Override
                public void onFailed(int code) {
                    // On failure the list stays empty and the error code is not used; the
                    // indicator is still hidden.
                    hideProgressInProcess();
                }
            });
        } else {
            hideProgressInProcess();
        }
    }
    /**
     * Adds at most one parsed bean to the caller's list, removing the key first so that the
     * remainder parses as JSON. Any exception, such as one from malformed JSON, is caught, so that
     * message is left out and the loop in onSuccess goes on with the next one.
     */
    public void parseMsg(String text, List<ActivityMsgBean> mClubMsgBeanList){
        try {
            if(gson==null){
                gson = new Gson();
            }
            String textCus1 = IMHelp.getInstance().removeMsgKeyFromText(text);
            Log.d("FragmentMessageActivity",textCus1);
            ActivityMsgBean msgBean = gson.fromJson(textCus1, ActivityMsgBean.class);
            mClubMsgBeanList.add(msgBean);
        }catch (Exception e){

        }
    }
    private void showProgressInProcess() {
        if (progressInProcess != null) {
            progressInProcess.setProgressStyle(ProgressStyleArgs.createArgs());
            progressInProcess.start();
        }
    }

    /**
     * Called on the success, failure and no-history paths of init, so the indicator stops in each
     * case.
     */
    private void hideProgressInProcess() {
        if (progressInProcess != null) {
            progressInProcess.stop();
            progressInProcess.setVisibility(View.GONE);
        }
    }

}
