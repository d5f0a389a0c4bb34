/*
 * Shows system notice messages in a list, seeded from the presenter and then replaced by the
 * official IM conversation's history. init creates the presenter, fills the adapter with the
 * presenter's list and, when the official conversation has a last message, fetches its history.
 * Each text or custom element goes through parseMsg, which strips a key, parses the JSON into
 * ChatRoomData and builds one MessageData according to the message type. After parsing, the
 * adapter data is replaced and the conversation's unread count is cleared. add inserts at the top,
 * a long press deletes a row and posts NotifyMessageDelEvent(2), and a back press is reported as
 * handled with no other action.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMessageNotice;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.entities.event.NotifyMessageDelEvent;
import com.daltador.alive.entities.realm.MessageBody;
import com.daltador.alive.entities.realm.MessageData;
import com.daltador.alive.models.AuditBodyModel;
import com.daltador.alive.mvp.contract.MessageNoticeContract;
import com.daltador.alive.mvp.presenter.MessageNoticePresenter;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentMessageNotice extends HPLifecycleFragment implements MessageNoticeContract.View, BaseQuickAdapter.OnItemLongClickListener {

    private MessageNoticeContract.Presenter mPresenter;

    public static final String TAG = "message_notice_fragment";

    private RecyclerView mRecyclerView;

    private AdapterMessageNotice mAdapter;
    /**
     * Created lazily on the first parseMsg call and reused for every later parse.
     */
    private Gson gson;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initControls(View rootView) {

        mRecyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @Override
    protected void init() {

        // mPresenter is set only in setPresenter, so the getList call below needs this constructor
        // to have called setPresenter already.
        new MessageNoticePresenter(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts with the list that the presenter returns directly for TYPE_NONE.
        mAdapter = new AdapterMessageNotice(mPresenter.getList(LoadType.TYPE_NONE));
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemLongClickListener(this);
        // History is fetched only when the official conversation exists and has a last message;
        // otherwise the list keeps only the presenter's rows.
        final V2TIMConversation officalConversion = IMHelp.getInstance().getOfficalConversation();
        if (officalConversion != null && officalConversion.getLastMessage() != null) {
            // On success the parsed history replaces all adapter rows, including the ones supplied
            // by the presenter.
            IMHelp.getInstance().getUserHistoryMessageList("1", new RequestCallback() {
                @Override
                public void onSuccess(Object data) {
                    // The cast assumes this callback delivers a List of V2TIMMessage on success.
                    final List<V2TIMMessage> list = (List<V2TIMMessage>) data;
                    final ArrayList<MessageData> messageDataArrayList = new ArrayList<>();

                    for (V2TIMMessage v2TIMMessage : list) {
                        // Only text and custom elements are parsed; every other element type is
                        // skipped.
                        switch (v2TIMMessage.getElemType()) {
                            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                                String msg = v2TIMMessage.getTextElem().getText();
                                parseMsg(msg, messageDataArrayList);
                                break;
                            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                                V2TIMCustomElem v2TIMCustomElem = v2TIMMessage.getCustomElem();
                                // Decodes the custom payload bytes with the platform default
                                // charset.
                                String text = new String(v2TIMCustomElem.getData());
                                parseMsg(text, messageDataArrayList);
                                break;
                        }

                    }
                    // Rows keep the order of the history list, and messages that parseMsg rejects
                    // are simply absent.
                    mAdapter.setNewData(messageDataArrayList);
                    // Clears the official conversation's unread count only after the parsed
                    // notices are on screen.
                    V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(officalConversion.getConversationID(), 0, 0, null);

                }

                // On failure nothing changes and the presenter's rows stay visible.
                @Override
                public void onFailed(int errorCode) {

                }
            });
        }
    }

    /**
     * Adds at most one MessageData to the given list per call. Any exception, such as unparsable
     * JSON, a null msg or an empty body string, is swallowed, and that message is skipped without
     * affecting the others.
     */
    public void parseMsg(String msg, List<MessageData> messageDataArrayList) {
        try {
            if (gson == null) {
                gson = new Gson();
            }
            // The key is removed before parsing, because Gson is given only the remaining text.
            String originText = IMHelp.getInstance().removeMsgKeyFromText(msg);
            ChatRoomData chatRoomDataStr = gson.fromJson(originText, ChatRoomData.class);
            MessageData messageData = new MessageData();
            MessageBody messageBody = new MessageBody();
            // The message type picks the displayed text: types 0 and 1 use the body, type 2 can
            // switch to HTML, and any other type shows the title.
            switch (chatRoomDataStr.getMsg().getType()) {
                case 0:
                    String original = chatRoomDataStr.getMsg().getBody();
                    // A type 0 message with a null body adds nothing.
                    if (original != null) {
                        messageBody.setBody(chatRoomDataStr.getMsg().getBody());
                        messageData.setIs_htmltext(false);
                        // A body that starts with "{" is read as an AuditBodyModel: a non-empty
                        // msg wins, otherwise desc followed by level, so desc "VIP" and level 2
                        // give "VIP2". An empty body makes substring throw, and the outer catch
                        // drops the notice.
                        if (original != null && original.substring(0, 1).equals("{")) {
                            AuditBodyModel auditBodyModel = gson.fromJson(original, AuditBodyModel.class);
                            if (auditBodyModel != null && !TextUtils.isEmpty(auditBodyModel.getMsg())) {
                                messageBody.setBody(auditBodyModel.getMsg());
                            } else if (auditBodyModel != null && auditBodyModel.getDesc() != null && auditBodyModel.getLevel() != null) {
                                messageBody.setBody(auditBodyModel.getDesc() + auditBodyModel.getLevel());
                            }
                        }
                        messageData.setMsg(messageBody);
                        messageData.setDateline(chatRoomDataStr.getDateline());
                        messageDataArrayList.add(messageData);
                    }
                    break;
                case 1:
                    // Type 1 uses the body as is, with no null or JSON check.
                    messageBody.setBody(chatRoomDataStr.getMsg().getBody());
                    messageData.setIs_htmltext(false);
                    messageData.setMsg(messageBody);
                    messageData.setDateline(chatRoomDataStr.getDateline());
                    messageDataArrayList.add(messageData);
                    break;
                case 2:
                    String html = chatRoomDataStr.getMsg().getJsonContent();
                    // Type 2 is added only when jsonContent is present. The plain body is shown
                    // unless jsonContent is JSON with a non-empty htmlMsg, which replaces the body
                    // and sets is_htmltext to true.
                    if (html != null) {
                        messageBody.setBody(chatRoomDataStr.getMsg().getBody());
                        messageData.setIs_htmltext(false);
                        if (html != null && html.substring(0, 1).equals("{")) {
                            AuditBodyModel auditBodyModel = gson.fromJson(html, AuditBodyModel.class);
                            if (auditBodyModel != null && !TextUtils.isEmpty(auditBodyModel.getHtmlMsg())) {
                                messageBody.setBody(auditBodyModel.getHtmlMsg());
                                messageData.setIs_htmltext(true);
                            }
                        }
                        messageData.setMsg(messageBody);
                        messageData.setDateline(chatRoomDataStr.getDateline());
                        messageDataArrayList.add(messageData);
                    }
                    break;
                default:
                    // Every other type shows the message title rather than the body.
                    messageBody.setBody(chatRoomDataStr.getMsg().getTitle());
                    messageData.setIs_htmltext(false);
                    messageData.setMsg(messageBody);
                    messageData.setDateline(chatRoomDataStr.getDateline());
                    messageDataArrayList.add(messageData);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void setPresenter(MessageNoticeContract.Presenter presenter) {

        mPresenter = presenter;
        getLifecycle().addObserver(presenter);
    }

    public static FragmentMessageNotice newInstance() {
        Bundle args = new Bundle();
        FragmentMessageNotice fragment = new FragmentMessageNotice();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void add(MessageData messageData) {

        // Inserts directly into the backing list and then refreshes the whole list, rather than
        // animating a single insert.
        mAdapter.getData().add(0, messageData);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

        // Runs only when delete is chosen: it closes the menu, removes the row at the long-pressed
        // position and posts NotifyMessageDelEvent with 2.
        View.OnClickListener listener = v -> {

            cancelMenuDialog();

            MessageData messageData = mAdapter.getItem(position);

            mAdapter.remove(position);
            EventBus.getDefault().post(new NotifyMessageDelEvent(2));

        };

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_message_live_action_menu, null, false);
        MenuUtil.bindItem(contentView, R.id.itemDeleteMessage, EMenuAction.LIVE_NOTICE_DELETE, R.string.delete, listener);

        showMenuDialog(contentView);

        return true;
    }
}
