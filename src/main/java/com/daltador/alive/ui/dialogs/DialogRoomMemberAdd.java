/*
 * A centered dialog that shows a room's cover, name, id and member count above a list of member
 * privileges, and offers to join. init takes the room details from the presenter's getRoomInfo, so
 * setPresenter must be called first, and it keeps the joining fee in dues. Tapping join compares
 * dues with the user's gold. If the user cannot pay, a nested prompt leads to the recharge screen
 * instead of calling the presenter's add. A successful join comes back through bindJoinSuccess,
 * which shows a toast and closes the dialog.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomMemberPrivilege;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.RoomMemberAddContract;
import com.daltador.alive.ui.activities.ActivityRecharge;

public class DialogRoomMemberAdd extends BaseLifecycleDialog implements RoomMemberAddContract.View, View.OnClickListener {
    public static final String TAG = "dialog_room_member_add";

    private RoomMemberAddContract.Presenter mPresenter;
    private AdapterRoomMemberPrivilege mAdapter;
    private ImageView mIvCover;
    private TextView mTvId, mTvJoin, mTvMember, mTvName;
    private RecyclerView mRecyclerView;

    /**
     * The joining fee, copied from the room info in init; it stays 0 when no room info is
     * available.
     */
    private int dues;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_member_add;
    }

    @Override
    protected void initControls(View view) {
        mIvCover = view.findViewById(R.id.ivCover);
        mTvId = view.findViewById(R.id.tvId);
        mTvJoin = view.findViewById(R.id.tvJoin);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mTvMember = view.findViewById(R.id.tvMembers);
        mTvName = view.findViewById(R.id.tvName);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The privilege list is filled from the member role list held in HPChatContextHelper, not
        // from the room info.
        mAdapter = new AdapterRoomMemberPrivilege(HPChatContextHelper.getInstance().getRoomMemberRoleList());
        mAdapter.bindToRecyclerView(mRecyclerView);

        mTvJoin.setOnClickListener(this);
    }

    public static DialogRoomMemberAdd newInstance() {
        Bundle bundle = new Bundle();
        DialogRoomMemberAdd dialog = new DialogRoomMemberAdd();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void init() {
        RoomInfo roomInfo = mPresenter.getRoomInfo();
        if (roomInfo != null) {
            // Passing this fragment to Glide ties the image load to the dialog's lifecycle, and
            // the same placeholder covers both loading and failure.
            Glide.with(this)
                    .asBitmap()
                    .load(roomInfo.getCover())
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(new BitmapImageViewTarget(mIvCover));
            mTvName.setText(roomInfo.getTitle());
            mTvId.setText(String.format(ContextHelper.getString(R.string.id_format), roomInfo.getId()));
            mTvMember.setText(String.format(ContextHelper.getString(R.string.member_format), roomInfo.getSum_member()));
            dues = roomInfo.getDues();
            // For dues of 50 the button shows join_format filled with 50; 0 or less shows the
            // free-join text.
            if (roomInfo.getDues() > 0) {
                mTvJoin.setText(String.format(ContextHelper.getString(R.string.join_format), roomInfo.getDues()));
            } else {
                mTvJoin.setText(ContextHelper.getString(R.string.free_join));
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        if (getDialog() == null || getDialog().getWindow() == null)
            return;
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        // Centered, 80 percent of the display width, with height following the content.
        window.setLayout((int) (My.Device.getDisplayWidthPx() * 0.8F),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setPresenter(RoomMemberAddContract.Presenter presenter) {
        this.mPresenter = presenter;
        // The presenter observes this dialog's lifecycle and must be set before init, which calls
        // getRoomInfo on it.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvJoin) {
            // showRecharge returns true when the user can pay, so add is sent only then.
            if (showRecharge()) {
                mPresenter.add();
            }
        }
    }

    /**
     * Returns false and shows the recharge prompt when dues exceed the gold balance. For example,
     * dues 100 and gold 60 show the prompt, while gold exactly 100 passes.
     */
    public boolean showRecharge() {
        if (dues > HPChatContextHelper.getInstance().getGold()) {
            Bundle bundle = new Bundle();
            // The fully qualified name picks the help_classes ContextHelper, because the imported
            // ContextHelper is the one from the common package.
            bundle.putString("Message", com.daltador.alive.help_classes.ContextHelper.getString(R.string.lack_of_gold));
            bundle.putString("Sure", com.daltador.alive.help_classes.ContextHelper.getString(R.string.recharge));
            DialogContainer dialogContainer = DialogContainer.newInstance(bundle);
            dialogContainer.setObserver(new DialogContainer.IObserver() {
                @Override
                public void onPositive() {
                    // Each button closes the prompt first, and the positive one then opens the
                    // recharge screen.
                    dialogContainer.dismiss();
                    startActivityWithTransition(ActivityRecharge::createIntent);
                }

                @Override
                public void onNegative() {
                    dialogContainer.dismiss();
                }
            });
            // Added through the child fragment manager, so the prompt belongs to this dialog.
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogContainer, "dialog_container");
            return false;
        }
        return true;
    }

    @Override
    public void bindJoinSuccess() {
        // Shows the submitted message, then closes; allowing state loss keeps a late result from
        // throwing after the host's state is saved.
        ContextHelper.showToast(R.string.submitted, Toast.LENGTH_LONG);
        dismissAllowingStateLoss();
    }
}
