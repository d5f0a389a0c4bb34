/*
 * Loads the club conversation's message history from the IM SDK and lists it as ClubMsgBean items.
 * init creates a MessageClubPresenter with this fragment and binds an empty adapter. It then
 * starts the progress indicator and requests history only when the club conversation exists and
 * has a last message. In parseMsg, IMHelp strips a key from each text or custom message body and
 * the rest is parsed as JSON; the beans replace the adapter data and the conversation's unread
 * count is cleared. Items have no click handling, and the view contract methods setPresenter and
 * add have empty bodies.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMessageClub;
import com.daltador.alive.common.entities.ClubMsgBean;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.entities.InteractMsgData;
import com.daltador.alive.help_classes.ProgressStyleArgs;
import com.daltador.alive.mvp.contract.MessageClubContract;
import com.daltador.alive.mvp.contract.MessageSystemContract;
import com.daltador.alive.mvp.presenter.MessageClubPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationManager;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class FragmentMessageClub extends HPLifecycleFragment implements MessageClubContract.View {

    public static final String TAG = "message_interact_club";
    private RecyclerView mRecyclerView;
    private MessageSystemContract.Presenter mPresenter;
    private AdapterMessageClub mAdapter;
    /**
     * Created lazily by the first parseMsg call and reused afterwards.
     */
    private Gson gson;
    /**
     * Null if the layout lacks this id; the show and hide helpers then do nothing.
     */
    private ControlSpriteAnimator progressInProcess;
    public static FragmentMessageClub newInstance() {
        Bundle args = new Bundle();
        FragmentMessageClub fragment = new FragmentMessageClub();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_club;
    }

    @Override
    protected void initControls(View mView) {
        mRecyclerView = mView.findViewById(R.id.rvMsgList);
        progressInProcess = mView.findViewById(R.id.progress);
    }

    @Override
    protected void init() {
        // The presenter gets this fragment as its view; because setPresenter here has an empty
        // body, the fragment keeps no reference to it.
        new MessageClubPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // An empty list lets the adapter be bound before the history request completes.
        List<ClubMsgBean> mClubMsgBeanList = new ArrayList<>();
        mAdapter = new AdapterMessageClub(mClubMsgBeanList);
        mAdapter.bindToRecyclerView(mRecyclerView);
        //获取历史消息
        showProgressInProcess();
        V2TIMConversation v2TIMConversation = IMHelp.getInstance().getClubConversation();
        // If the club conversation or its last message is missing, the list stays empty and the
        // indicator is hidden.
        if(v2TIMConversation!=null && v2TIMConversation.getLastMessage()!=null){
            // Both the success and the failure callback end by hiding the indicator, so it stops
            // whichever way the request ends.
            IMHelp.getInstance().getUserHistoryMessageList("3", new RequestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        List<V2TIMMessage> messageList = (List<V2TIMMessage>) data;
                        List<ClubMsgBean> mClubMsgBeanList = new ArrayList<>();
                        for (V2TIMMessage v2TIMMessage : messageList) {
                            // Only text and custom elements reach parseMsg; other element types
                            // are skipped.
                            switch (v2TIMMessage.getElemType()) {
                                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                                    String text = v2TIMMessage.getTextElem().getText();
                                    parseMsg(text, mClubMsgBeanList);
                                    break;
                                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                                    V2TIMCustomElem v2TIMCustomElem = v2TIMMessage.getCustomElem();
                                    // The custom payload bytes are decoded with the platform
                                    // default charset.
                                    String textCus = new String(v2TIMCustomElem.getData());
                                    parseMsg(textCus, mClubMsgBeanList);
                                    break;
                            }
                        }
                        // Replaces any previous list in full, in the order the SDK returned the
                        // messages.
                        mAdapter.setNewData(mClubMsgBeanList);
                        // 获取会话管理对象
                        V2TIMConversationManager conversationManager = V2TIMManager.getConversationManager();
                        //把会话的消息置为已读
                        conversationManager.cleanConversationUnreadMessageCount(v2TIMConversation.getConversationID(), 0, 0, null);
                        hideProgressInProcess();
                    }

                    @Override
                    public void onFailed(int code) {
                        // The error code is ignored and the list stays empty.
                        hideProgressInProcess();
                    }
              });
        } else {
            hideProgressInProcess();
        }
    }
    /**
     * Each call adds at most one bean to the caller's list; if stripping or parsing throws, the
     * message is left out and the caller's loop continues.
     */
    public void parseMsg(String text, List<ClubMsgBean> mClubMsgBeanList){
        try {
            if(gson==null){
                gson = new Gson();
            }
            String textCus1 = IMHelp.getInstance().removeMsgKeyFromText(text);
            Log.d("FragmentMessageClub",textCus1);
            ClubMsgBean msgBean = gson.fromJson(textCus1, ClubMsgBean.class);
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

    private void hideProgressInProcess() {
        if (progressInProcess != null) {
            progressInProcess.stop();
            progressInProcess.setVisibility(View.GONE);
        }
    }

    /**
     * Empty body: the presenter passed in is not stored.
     */
    @Override
    public void setPresenter(MessageClubContract.Presenter presenter) {
    }

    /**
     * Empty body: interaction data passed here is not shown.
     */
    @Override
    public void add(InteractMsgData data) {
    }
}
