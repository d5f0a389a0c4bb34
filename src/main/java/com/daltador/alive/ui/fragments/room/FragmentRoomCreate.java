/*
 * Collects a cover image, a room name and a notice, and asks the presenter to create the room. The
 * cover starts as the account's avatar; a bottom-sheet menu lets the user take a photo or pick one
 * from the gallery, both handed to the presenter, which also gets activity results and reports a
 * local image path to show. On successful creation it opens the room activity and finishes the
 * current one after its transition.
 */
package com.daltador.alive.ui.fragments.room;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.ui.popup_menu.BottomSheetMenuDialog;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.RoomCreateContract;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.utils.FastClick;

public class FragmentRoomCreate extends HPLifecycleFragment implements RoomCreateContract.View, View.OnClickListener {

    private RoomCreateContract.Presenter mPresenter;

    private ImageView mIvAvatar;

    /**
     * Menu item ids; onMenuItemSelected maps them back to presenter calls.
     */
    private static final int MENU_CAMERA = 0;
    private static final int MENU_GALLERY = 1;

    private EditText mEdRoomName;
    private EditText mEdRoomNotice;

    /**
     * Non-null while the sheet is shown; cleared when it closes or fails to show.
     */
    private BottomSheetMenuDialog mMenuSheetDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_create;
    }

    @Override
    protected void initControls(View view) {
        mIvAvatar = view.findViewById(R.id.ivCover);
        mEdRoomName = view.findViewById(R.id.edRoomName);
        mEdRoomNotice = view.findViewById(R.id.edRoomNotice);
        view.findViewById(R.id.ivChooseCover).setOnClickListener(this);
        view.findViewById(R.id.viewCreate).setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Loads the account avatar as the initial cover, with the same placeholder shown while
        // loading and on error.
        Glide.with(this).asBitmap().load(getAccount().getProfile().getAvatar())
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(new BitmapImageViewTarget(mIvAvatar));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded without filtering by request code.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    public static FragmentRoomCreate newInstance() {
        final Bundle bundle = new Bundle();
        final FragmentRoomCreate instance = new FragmentRoomCreate();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void setPresenter(RoomCreateContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    public void chooseImage() {
        // Camera goes to takePhoto and gallery to chooseImage on the presenter; closing the sheet
        // drops the dialog reference.
        BottomSheetMenuDialog.IMenuListener menuListener = new BottomSheetMenuDialog.IMenuListener() {
            public void onMenuItemSelected(int menuId) {
                if (menuId == MENU_CAMERA) {
                    mPresenter.takePhoto();
                } else if (menuId == MENU_GALLERY) {
                    mPresenter.chooseImage();
                }
            }

            public void onMenuClosed() {
                mMenuSheetDialog = null;
            }

        };

        mMenuSheetDialog = new BottomSheetMenuDialog(menuListener);
        mMenuSheetDialog.addMenuItem(MENU_CAMERA, R.drawable.ic_chat_camera, ContextHelper.getString(R.string.camera));
        mMenuSheetDialog.addMenuItem(MENU_GALLERY, R.drawable.ic_chat_gallery, ContextHelper.getString(R.string.gallery));
        // A failure to show is logged and the reference cleared, so no dialog that never opened is
        // held.
        try {
            mMenuSheetDialog.show(getActivity());
        } catch (Exception e) {
            mMenuSheetDialog = null;
            LogWriter.e(e);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivChooseCover:
                chooseImage();
                break;
            case R.id.viewCreate:
                // Returns early when FastClick reports a rapid repeat, so a quick second tap does
                // not call create again.
                if (FastClick.isFastClick()) {
                    return;
                }
                // Both fields are required: for example a name with an empty notice shows the hint
                // toast and sends nothing. Text made of spaces counts as non-empty.
                if (TextUtils.isEmpty(mEdRoomName.getText()) || TextUtils.isEmpty(mEdRoomNotice.getText())) {
                    ContextHelper.showToast(R.string.live_chat_input_hint, Toast.LENGTH_LONG);
                    return;
                }
                mPresenter.create(mEdRoomName.getText().toString(), mEdRoomNotice.getText().toString());
                break;
        }
    }

    @Override
    public void roomCreateSuccess(RoomInfo info) {
        // A fragment with no activity skips navigation entirely.
        if (getActivity() != null) {
            // The room intent is built from both the id and the roomid of the created room.
            startActivityWithTransition(act -> ActivityRoom.createIntent(act, info.getId(), info.getRoomid()));
            ActivityCompat.finishAfterTransition(getActivity());
        }
    }

    @Override
    public void roomUpdateSuccess(String localImgPath) {
        // Shows the local image path reported by the presenter as the new cover, with no
        // placeholder or error image.
        Glide.with(this).asBitmap().load(localImgPath)
                .into(new BitmapImageViewTarget(mIvAvatar));
    }
}
