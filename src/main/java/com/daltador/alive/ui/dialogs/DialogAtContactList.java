/*
 * Bottom sheet listing IM conversations so the user can pick someone to mention.
 * AtContactListPresenter supplies the conversations through bindData. Each tap looks up the
 * contact's cached user info and posts an EventBus event whose kind depends on the type argument.
 * The ivContactList button opens a nested DialogContact with the same type, and the sheet takes
 * 75% of the display height.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMessageList;
import com.daltador.alive.common.help_classes.IMUserManager;
import com.daltador.alive.entities.event.MomentAtEvent;
import com.daltador.alive.entities.event.MomentCommentAtEvent;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.models.sort_model.MessageListModel;
import com.daltador.alive.mvp.contract.AtContactListContract;
import com.daltador.alive.mvp.presenter.AtContactListPresenter;
import com.daltador.alive.observer.IClickObserver;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 联系人页面
 */
public class DialogAtContactList extends BaseLifecycleDialog implements AtContactListContract.View,
        IClickObserver<MessageListModel>, View.OnClickListener {
    public final static String TAG = "at_contact_list_dialog";

    private RecyclerView mRecyclerView;

    private AdapterMessageList mAdapter;

    /**
     * Assigned only in setPresenter, which also adds it to this dialog's lifecycle. init calls
     * initData on it, so setPresenter must have run by then.
     */
    private AtContactListContract.Presenter mPresenter;

    /**
     * 1 selects MomentAtEvent. Any other value, including 0 when no arguments were set, selects
     * MomentCommentAtEvent.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_at_contact_list;
    }

    @Override
    protected void initControls(View root) {
        // The new presenter is not stored here; mPresenter is filled only through setPresenter.
        new AtContactListPresenter(this);
        mRecyclerView = root.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterMessageList();
        mAdapter.setClickObserver(this);
        mRecyclerView.setAdapter(mAdapter);
        View ivContactList = root.findViewById(R.id.ivContactList);
        ivContactList.setOnClickListener(this);
    }

    public static DialogAtContactList newInstance(int type) {
        Bundle bundle = new Bundle();
        DialogAtContactList dialogAtContactList = new DialogAtContactList();
        bundle.putInt("Type", type);
        dialogAtContactList.setArguments(bundle);
        return dialogAtContactList;
    }

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = getArguments().getInt("Type");
        }
        mPresenter.initData();
    }

    @Override
    public void setPresenter(AtContactListContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void bindData(List<V2TIMConversation> contacts) {
        // Conversations are appended to the adapter rather than replacing its rows, so repeated
        // bindData calls add rows.
        mAdapter.addAll(MessageListModel.formatItem(contacts, false));
    }

    @Override
    public void onClick(View view, MessageListModel model) {
        // Contacts with no cached user info are ignored without any message.
        V2TIMUserFullInfo userInfo = IMUserManager.getInstance().getUserInfo(model.getContact().getUserID());
        if (userInfo != null) {
            if (type == 1) {
                // The user ID must be a decimal integer string, e.g. "1024" becomes 1024; any
                // other ID makes parseInt throw NumberFormatException.
                EventBus.getDefault().post(new MomentAtEvent(Integer.parseInt(model.getContact().getUserID()),
                        userInfo.getNickName()));
            } else {
                EventBus.getDefault().post(new MomentCommentAtEvent(Integer.parseInt(model.getContact().getUserID()),
                        userInfo.getNickName()));
            }
        }
    }

    @Override
    public void onLongClick(View view, MessageListModel model) {

    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 给mDialog设置高度
            WindowManager.LayoutParams windowParams = window.getAttributes();
            window.setAttributes(windowParams);
            // Height is 75% of the display, e.g. 2400 px gives 1800 px. The float math keeps the
            // fraction until the final cast truncates it.
            int height = (int) ((float) My.Device.getDisplayHeightPx() * 0.75f);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivContactList) {
            showContactDialog();
        }
    }

    private void showContactDialog() {
        // Checks the tag first so that repeated taps do not stack a second contact dialog.
        Fragment fragment = FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "contact_dialog");
        if (fragment == null) {
            DialogContact contact = DialogContact.newInstance(type);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), contact, "contact_dialog");
        }
    }
}
