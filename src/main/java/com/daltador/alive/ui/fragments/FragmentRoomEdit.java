/*
 * Shows a live room's editable settings (name, topic tag, notice, mic permission, fee and cover)
 * from a RoomInfoModule and saves each change. The module must be handed in through bindModule
 * before the view is built, because initControls passes it to the RoomEditPresenter and init
 * either binds it or closes the activity when it is null. Taps either edit a field in place
 * through a menu or dialog, or open another activity whose outcome comes back through
 * onActivityResult, updateEdit or roomUpdateSuccess. Every in-place edit follows the same order:
 * change the shared RoomInfoModule's info, refresh that row's summary, then call
 * mPresenter.editSave().
 */
package com.daltador.alive.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.common.ui.popup_menu.BottomSheetMenuDialog;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.entities.event.UpdateRoomEditEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.RoomEditContract;
import com.daltador.alive.mvp.presenter.RoomEditPresenter;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.activities.ActivityRoomAdminList;
import com.daltador.alive.ui.activities.ActivityRoomBg;
import com.daltador.alive.ui.activities.ActivityRoomBlockList;
import com.daltador.alive.ui.activities.ActivityRoomTagList;
import com.daltador.alive.ui.activities.ActivityTextEdit;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogRoomFeeEdit;
import com.daltador.alive.ui.personal_center.view.SubItemMenu;
import com.daltador.alive.ui.view_controller.EMenuAction;

/**
 * 直播间管理界面
 */
public class FragmentRoomEdit extends HPLifecycleFragment implements RoomEditContract.View, View.OnClickListener {

    public static final String TAG = "room_edit_fragment";

    //直播间封面
    private ImageView                 mIvCover;
    //选择图片
    private BottomSheetMenuDialog     mMenuSheetDialog;
    //编辑接口
    private RoomEditContract.Presenter mPresenter;
    //直播间新建数据存储
    private BaseModule                module;

    //直播间名称view， 话题，公告
    private SubItemMenu mViewBackList, mViewAdminList, mViewRoomName, mViewRoomNotice, mViewTopic, mViewBackground, mViewPermission, mViewFee;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_edit;
    }

    @Override
    protected void initControls(View rootView) {
        // Builds the ControllerAliyunFiles config bound to this fragment and the application
        // context, with type 1, and hands it to the presenter below.
        ControllerAliyunFiles.Config config = ControllerAliyunFiles.Config.builder()
                .environment(getEnvironment())
                .context(ContextHelper.getApplicationContext())
                .fragment(FragmentRoomEdit.this)
                .type(1)
                .builder();

        // The presenter is not kept from this expression; mPresenter is only assigned in
        // setPresenter, so every handler below relies on that call having happened. The module
        // passed here is whatever bindModule stored before this point.
        new RoomEditPresenter(this, config, getAccount(), module);
        mIvCover = rootView.findViewById(R.id.ivCover);
        mViewRoomName = rootView.findViewById(R.id.viewRoomName);
        mViewRoomNotice = rootView.findViewById(R.id.viewRoomNotice);
        mViewBackground = rootView.findViewById(R.id.viewRoomBg);
        mViewBackList = rootView.findViewById(R.id.viewBlackList);
        mViewAdminList = rootView.findViewById(R.id.viewAdminList);
        mViewFee = rootView.findViewById(R.id.viewFee);
        mViewPermission = rootView.findViewById(R.id.viewPermission);
        mViewTopic = rootView.findViewById(R.id.viewRoomTopic);

        // The cover and every row share this fragment's onClick, which dispatches on the view id.
        mViewFee.setOnClickListener(this);
        mViewBackground.setOnClickListener(this);
        mViewTopic.setOnClickListener(this);
        mViewBackList.setOnClickListener(this);
        mIvCover.setOnClickListener(this);
        mViewRoomName.setOnClickListener(this);
        mViewRoomNotice.setOnClickListener(this);
        mViewPermission.setOnClickListener(this);
        mViewAdminList.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // With no bound module there is nothing to show, so the hosting activity is closed; when
        // the fragment is detached, getActivity() is null and nothing happens.
        if (module != null) {
            bindInfo(module);
        } else {
            if(getActivity() != null) ActivityCompat.finishAfterTransition(getActivity());
        }
    }

    /**
     * 绑定数据
     *
     * @param module
     * @param <T>
     */
    public <T extends BaseModule> void bindInfo(T module) {
        // The cast means only a RoomInfoModule is accepted at run time despite the generic
        // signature; any other BaseModule subtype fails with ClassCastException.
        RoomInfoModule infoModule = (RoomInfoModule) module;

        mViewRoomName.setTvSummary(infoModule.getInfo().getTitle());

        // A room with no topic tag shows the "choose" prompt instead of a tag name.
        if (infoModule.getInfo().getUser_party_tag() != null)
            mViewTopic.setTvSummary(infoModule.getInfo().getUser_party_tag().getName());
        else mViewTopic.setTvSummary(ContextHelper.getString(R.string.choose));

        mViewRoomNotice.setTvSummary(infoModule.getInfo().getBulletin());
        // Mic type 1 reads as "anyone"; any other value, including the 2 set by permissionManager,
        // reads as "members only".
        mViewPermission.setTvSummary(ContextHelper.getString(infoModule.getInfo().getMic_type() == 1 ? R.string.anyone : R.string.members_only));
        // The fee shows as a plain number; for example, dues of 50 show "50".
        mViewFee.setTvSummary(String.valueOf(infoModule.getInfo().getDues()));

        // The same placeholder is used while loading and when the cover fails to load.
        Glide.with(this)
                .asBitmap()
                .load(infoModule.getInfo().getCover())
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(new BitmapImageViewTarget(mIvCover));
    }

    /**
     * 创建直播间管理界面
     *
     * @return
     */
    public static FragmentRoomEdit newInstance() {
        // No arguments are stored, so the caller must still call bindModule; otherwise init closes
        // the activity.
        Bundle args = new Bundle();
        FragmentRoomEdit fragment = new FragmentRoomEdit();
        fragment.setArguments(args);
        return fragment;
    }

    //所有人能上麦，只有嘉宾能上麦
    public void permissionManager() {
        // Both items close the menu first, then set mic type 1 (item1) or 2 (item2), refresh the
        // summary with the same rule as bindInfo and save.
        View.OnClickListener listener = v -> {
            cancelMenuDialog();
            int id = v.getId();
            if (id == R.id.item1) {
                RoomInfoModule roomInfoModule = (RoomInfoModule) module;
                roomInfoModule.getInfo().setMic_type(1);
                mViewPermission.setTvSummary(ContextHelper.getString(roomInfoModule.getInfo().getMic_type() == 1 ? R.string.anyone : R.string.members_only));
                mPresenter.editSave();
            } else if (id == R.id.item2) {
                RoomInfoModule roomInfoModule = (RoomInfoModule) module;
                roomInfoModule.getInfo().setMic_type(2);
                mViewPermission.setTvSummary(ContextHelper.getString(roomInfoModule.getInfo().getMic_type() == 1 ? R.string.anyone : R.string.members_only));
                mPresenter.editSave();
            }
        };
        // The two items get their labels and the shared listener before the sheet is shown.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_seat_menu, null, false);
        MenuUtil.bindItem(view, R.id.item1, EMenuAction.NONE, R.string.anyone, listener);
        MenuUtil.bindItem(view, R.id.item2, EMenuAction.NONE, R.string.members_only, listener);
        showMenuDialog(view);
    }


    /**
     * onActivityResult
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the presenter unfiltered; this fragment does not check request
        // or result codes itself.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 直播间图片更新成功
     *
     * @param imgUrl
     */
    @Override
    public void roomUpdateSuccess(String imgUrl) {
        ((RoomInfoModule) module).getInfo().setCover(imgUrl);
        // The new URL is stored on the module before editSave, the same order every other edit
        // uses. The image view is then loaded with no placeholder.
        mPresenter.editSave();
        Glide.with(this).asBitmap().load(imgUrl).into(new BitmapImageViewTarget(mIvCover));
    }

    /**
     * 更新数据
     *
     * @param event
     */
    @Override
    public void updateEdit(UpdateRoomEditEvent event) {

        // The event type picks the field: 1 is the topic tag, 2 the notice and 3 the name; 2 and 3
        // are the codes onClick passes to ActivityTextEdit. A null tag or empty text leaves the
        // field unchanged and nothing is saved, and unknown types are ignored.
        switch (event.getType()) {
            case 1:
                if (event.getTag() != null) {
                    ((RoomInfoModule) module).getInfo().setUser_party_tag(event.getTag());
                    mViewTopic.setTvSummary(((RoomInfoModule) module).getInfo().getUser_party_tag().getName());
                    mPresenter.editSave();
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(event.getText())) {
                    ((RoomInfoModule) module).getInfo().setBulletin(event.getText());
                    mViewRoomNotice.setTvSummary(((RoomInfoModule) module).getInfo().getBulletin());
                    mPresenter.editSave();
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(event.getText())) {
                    ((RoomInfoModule) module).getInfo().setTitle(event.getText());
                    mViewRoomName.setTvSummary(((RoomInfoModule) module).getInfo().getTitle());
                    mPresenter.editSave();
                }
                break;
        }
    }

    /**
     * 设置数据
     *
     * @param module
     * @param <T>
     */
    public <T extends BaseModule> void bindModule(T module) {
        // Only stores the module, without binding it to views; it must run before initControls and
        // init read the field.
        this.module = module;
    }

    @Override
    public void setPresenter(RoomEditContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering the presenter as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    /**
     * 选择图片上传
     */
    public void chooseImage() {
        //显示选择对话框
        mMenuSheetDialog = new BottomSheetMenuDialog(new BottomSheetMenuDialog.IMenuListener() {
            @Override
            public void onMenuItemSelected(int iMenuID) {
                // Camera goes to takePhoto and gallery to chooseImage on the presenter; the
                // resulting image is handled by the presenter.
                if (iMenuID == MENU_CAMERA) {
                    mPresenter.takePhoto();
                } else if (iMenuID == MENU_GALLERY) {
                    mPresenter.chooseImage();
                }
            }

            @Override
            public void onMenuClosed() {
                // The field is non-null only from creation until the sheet closes or fails to
                // show.
                mMenuSheetDialog = null;
            }
        });

        mMenuSheetDialog.addMenuItem(MENU_CAMERA, R.drawable.ic_chat_camera, ContextHelper.getString(R.string.camera));
        mMenuSheetDialog.addMenuItem(MENU_GALLERY, R.drawable.ic_chat_gallery, ContextHelper.getString(R.string.gallery));
        try {
            // Any exception from show is logged and the field reset, so a failed show does not
            // crash the tap.
            mMenuSheetDialog.show(getActivity());
        } catch (Exception e) {
            mMenuSheetDialog = null;
            LogWriter.e(e);
        }
    }

    /**
     * Menu ids compared in onMenuItemSelected; they only need to differ from each other.
     */
    private static final int MENU_CAMERA = 0;
    private static final int MENU_GALLERY = 1;


    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.viewFee) {
            // The dialog gets the allowed range from gold_from to gold_to and the current dues.
            // The callback writes the chosen value back; for example, picking 30 stores dues 30,
            // shows "30" and saves.
            RoomInfoModule infoModule = ((RoomInfoModule) module);
            DialogRoomFeeEdit fragment = DialogRoomFeeEdit.newInstance(
                    infoModule.getInfo().getParty_dues().getGold_from(),
                    infoModule.getInfo().getParty_dues().getGold_to(),
                    infoModule.getInfo().getDues()
            );
            fragment.setInputListener(dues -> {
                infoModule.getInfo().setDues(dues);
                mViewFee.setTvSummary(String.valueOf(dues));
                mPresenter.editSave();
            });
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "room_fee_edit_dialog");
        } else if (id == R.id.viewRoomBg) {
            // The background screen receives the room's id; the block and admin lists below
            // receive both the id and the roomid.
            startActivityWithTransition(activity -> {
                return ActivityRoomBg.createIntent(
                        activity,
                        ((RoomInfoModule) (module)).getInfo().getId()
                );
            });
        } else if (id == R.id.viewRoomTopic) {
            // Captured into a local before the lambda; it is 0 when the room has no topic tag.
            int tag = ((RoomInfoModule) (module)).getInfo().getUser_party_tag() != null ? ((RoomInfoModule) (module)).getInfo().getUser_party_tag().getId() : 0;
            startActivityWithTransition(activity -> {
                return ActivityRoomTagList.createIntent(
                        activity,
                        tag
                );
            });
        } else if (id == R.id.viewBlackList) {
            startActivityWithTransition(activity -> {
                return ActivityRoomBlockList.createIntent(
                        activity,
                        ((RoomInfoModule) module).getInfo().getId(),
                        ((RoomInfoModule) module).getInfo().getRoomid()
                );
            });
        } else if (id == R.id.viewAdminList) {
            startActivityWithTransition(activity -> {
                return ActivityRoomAdminList.createIntent(
                        activity,
                        ((RoomInfoModule) module).getInfo().getId(),
                        ((RoomInfoModule) module).getInfo().getRoomid()
                );
            });
        } else if (id == R.id.ivCover) {
            chooseImage();
        } else if (id == R.id.viewPermission) {
            permissionManager();
        } else if (id == R.id.viewRoomName) {
            startActivityWithTransition(activity -> {
                        // Name editing uses type code 3 and notice editing code 2, the same codes
                        // updateEdit switches on.
                        return ActivityTextEdit.createIntent(
                                activity,
                                ContextHelper.getString(R.string.room_name),
                                ((RoomInfoModule) module).getInfo().getTitle(),
                                3,
                                18
                        );
                    }
            );
        } else if (id == R.id.viewRoomNotice) {
            startActivityWithTransition(activity -> {
                        return ActivityTextEdit.createIntent(
                                activity,
                                ContextHelper.getString(R.string.announcement),
                                ((RoomInfoModule) module).getInfo().getBulletin(),
                                2,
                                120
                        );
                    }
            );
        }
    }
}
