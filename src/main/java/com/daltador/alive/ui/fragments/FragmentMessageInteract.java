/*
 * Loads interaction messages from the Tencent IM SDK through IMHelp; the MVP presenter is not used
 * to load them. init shows a spinner and fetches the history for the interaction conversation.
 * Each text or custom message is turned into an InteractMsgData by stripping a key and parsing the
 * rest as JSON with Gson. The result is shown and the conversation's unread count is cleared. The
 * spinner is hidden on every exit path: no conversation, success and failure.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMessageInteract;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.entities.InteractMsgData;
import com.daltador.alive.help_classes.ProgressStyleArgs;
import com.daltador.alive.mvp.contract.MessageInteractContract;
import com.daltador.alive.mvp.presenter.MessageInteractPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class FragmentMessageInteract extends HPLifecycleFragment implements MessageInteractContract.View {
    public static final String TAG = "message_interact_fragment";
    private RecyclerView mRecyclerView;
    private AdapterMessageInteract mAdapter;
    private MessageInteractContract.Presenter mPresenter;
    private ControlSpriteAnimator progressInProcess;
    /**
     * Created on the first parseMsg call and reused for every later message.
     */
    private Gson gson;

    public static FragmentMessageInteract newInstance() {

        Bundle args = new Bundle();

        FragmentMessageInteract fragment = new FragmentMessageInteract();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_interact;
    }

    @Override
    protected void initControls(View root) {
        mRecyclerView = root.findViewById(R.id.rvMsgList);
        progressInProcess = root.findViewById(R.id.progress);
    }

    @Override
    protected void init() {
        new MessageInteractPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterMessageInteract(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The spinner starts before the conversation check, so when that check returns early the
        // spinner is hidden again.
        showProgressInProcess();
        V2TIMConversation interactConversation = IMHelp.getInstance().getInteractConversation();
        // With no conversation or no last message there is nothing to load, so the list stays
        // empty.
        if (interactConversation == null || interactConversation.getLastMessage() == null) {
            hideProgressInProcess();
            return;
        }
        // The "6" argument is passed to IMHelp unchanged. The callback's data is cast without a
        // check, so it must be a List of V2TIMMessage.
        IMHelp.getInstance().getUserHistoryMessageList("6", new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                List<V2TIMMessage> v2TIMMessageList = (List<V2TIMMessage>) data;
                ArrayList<InteractMsgData> datas = new ArrayList<>();
                for (V2TIMMessage v2TIMMessage : v2TIMMessageList) {
                    // Only text and custom elements are parsed. Any other element type is skipped.
                    switch (v2TIMMessage.getElemType()) {
                        case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                            String msg = v2TIMMessage.getTextElem().getText();
                            parseMsg(msg, datas);
                            break;
                        case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                            V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
                            // The custom element's bytes are decoded with the platform default
                            // charset, which is UTF-8 on Android.
                            String data1 = new String(customElem.getData());
                            parseMsg(data1, datas);
                            break;
                    }
                }
                // setNewData replaces the whole list with this batch, in the order the SDK
                // returned it.
                mAdapter.setNewData(datas);
                // Clears the interaction conversation's unread count once the messages are shown.
                // It passes zero for both numeric arguments and no callback, so the result of the
                // call is not observed.
                V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(interactConversation.getConversationID(), 0, 0, null);
                hideProgressInProcess();
            }

            @Override
            public void onFailed(int code) {
                // On failure the adapter keeps its empty list and only the spinner is hidden.
                hideProgressInProcess();
            }
        });

    }

    public void parseMsg(String msg, List<InteractMsgData> datas) {
        try {
            if (gson == null) {
                gson = new Gson();
            }
            // IMHelp strips its message key from the text, and the remainder is parsed as JSON
            // into InteractMsgData.
            String customInfoKey = IMHelp.getInstance().removeMsgKeyFromText(msg);
            InteractMsgData interactMsgData = gson.fromJson(customInfoKey, InteractMsgData.class);
            // Any exception thrown while stripping or parsing is caught below, and that message is
            // left out. One malformed message therefore does not stop the loop in init.
            datas.add(interactMsgData);
        } catch (Exception e) {

        }
    }


    @Override
    public void setPresenter(MessageInteractContract.Presenter presenter) {

    }

    @Override
    public void add(InteractMsgData item) {

    }

    private void showProgressInProcess() {
        if (progressInProcess != null) {
            // The null checks let these methods run when the layout has no progress view. The
            // style is set again on every start.
            progressInProcess.setProgressStyle(ProgressStyleArgs.createArgs());
            progressInProcess.start();
        }
    }

    private void hideProgressInProcess() {
        if (progressInProcess != null) {
            progressInProcess.stop();
            // Stopping the animation leaves the view in place, so it is also set to GONE and takes
            // no space.
            progressInProcess.setVisibility(View.GONE);
        }
    }

}
