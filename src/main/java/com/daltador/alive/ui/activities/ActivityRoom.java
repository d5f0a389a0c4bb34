/*
 * Runs a live room screen built from stacked fragment layers (UI, effect, swipe) over a background
 * image, each layer paired with its own presenter. The RoomMainPresenter drives the screen through
 * the RoomMainContract.View callbacks implemented here. onInitialize marks the shared chat helper
 * as inside a room, removes any floating window, and creates the presenters. It then asks the main
 * presenter for room data using the id and room id extras. When that data arrives in
 * bindProfession, the activity works out whether the current user is in the mic list, sets up and
 * enters the room, and binds the background and UI. smallWindow hands room details to
 * RoomWindowService.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomBgModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.contract.RoomMainContract;
import com.daltador.alive.mvp.presenter.RoomEffectPresenter;
import com.daltador.alive.mvp.presenter.RoomMainPresenter;
import com.daltador.alive.mvp.presenter.RoomSwipePresenter;
import com.daltador.alive.mvp.presenter.RoomUiPresenter;
import com.daltador.alive.services.RoomWindowService;
import com.daltador.alive.ui.dialogs.DialogTipSure;
import com.daltador.alive.ui.fragments.live.FragmentRoomEffect;
import com.daltador.alive.ui.fragments.live.FragmentRoomSwipe;
import com.daltador.alive.ui.fragments.room.FragmentRoomUi;

import java.util.Iterator;

public class ActivityRoom extends HPLifecycleActivityBase implements RoomMainContract.View {
    private ImageView mIvBg;
    private FrameLayout mRootContainer;
    private FrameLayout mSwipeContainer;

    /**
     * Assigned only in setPresenter, where it is also registered as an observer of this activity's
     * lifecycle.
     */
    private RoomMainContract.Presenter mPresenter;
    private RoomUiPresenter mUiPresenter;
    private RoomEffectPresenter mEffectPresenter;

    @Override
    public void setPresenter(RoomMainContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        // The in-room flag set here is cleared in onDestroy.
        HPChatContextHelper.getInstance().setRoom(true);
        HPChatContextHelper.getInstance().removeWindow();
        // Keeps the display on for as long as this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_room_main);
        // Must follow setContentView, because it looks up roomUiFrame in the inflated layout.
        statusBarTranslucent();

        // The only assignment of mPresenter is in setPresenter, so the initProfession call below
        // depends on this constructor having called it. A missing ARG_2 reads as false.
        new RoomMainPresenter(this, getAccount(), getIntent().getBooleanExtra(ARG_2, false));

        mIvBg = findViewById(R.id.ivBg);
        mRootContainer = findViewById(R.id.flContainer);
        mSwipeContainer = findViewById(R.id.roomSwipeFrame);

        // initUI must run before bindProfession can arrive, because bindUI uses mUiPresenter;
        // initEffect needs mIvBg, which is found above.
        initUI();
        initEffect();
        initRoomSwipe();

        // Absent extras become 0 for both the id and the room id.
        mPresenter.initProfession(getIntent().getIntExtra(ARG_0, 0),getIntent().getLongExtra(ARG_1, 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HPChatContextHelper.getInstance().setRoom(false);
    }

    protected void statusBarTranslucent() {
        StatusBarUtil.from(this)
                .setTransparentStatusbar(true)
                .process();
        SystemBarHelper.setPadding(this, findViewById(R.id.roomUiFrame));
    }


    /**
     * Extra keys shared by both createIntent overloads and read in onInitialize and initUI.
     */
    private static final String ARG_0 = "Id";
    private static final String ARG_1 = "RoomId";
    private static final String ARG_2 = "Extra";
    public static Intent createIntent(Context context, int id, long roomId) {
        Intent intent = new Intent(context, ActivityRoom.class);
        intent.putExtra(ARG_0, id);
        intent.putExtra(ARG_1, roomId);
        // This overload sets ARG_2 only when the helper reports a window for this room id;
        // otherwise the extra is absent and is read as false.
        if (HPChatContextHelper.getInstance().isWindow(roomId)) {
            intent.putExtra(ARG_2, true);
        }
        // If an ActivityRoom already sits in the task, CLEAR_TOP removes the activities above it
        // instead of stacking a second room on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent createIntent(Context context, int id, long roomId, boolean isFromWindow) {
        Intent intent = new Intent(context, ActivityRoom.class);
        intent.putExtra(ARG_0, id);
        intent.putExtra(ARG_1, roomId);
        intent.putExtra(ARG_2, isFromWindow);
        // NEW_TASK lets this overload be started from a non-activity context; the window flag is
        // always written here.
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public <T extends BaseModule> void bindProfession(T t) {
        // The cast assumes the presenter passes a RoomModule; any other BaseModule subtype throws
        // ClassCastException.
        RoomModule roomModule = (RoomModule) t;
        //是否在麦位上
        boolean isOnMai = false;
        // Linear scan of the mic list comparing each uid as a string with the profile's user id:
        // uid 1024 matches "1024" but not "01024"; an empty list leaves isOnMai false.
        Iterator<RoomJoinUserInfo> iterator = roomModule.getUser_party().getUser_party_mic_list().iterator();
        while (iterator.hasNext()) {
            if (String.valueOf(iterator.next().getUid()).equals(getAccount().getProfile().getUserID()))  {
                isOnMai = true;
                break;
            }
        }
        // The room environment is set up before enterChatRoomIM is called, and the background and
        // UI are bound afterwards.
        mPresenter.initRoomEnvironment(roomModule.getUser_party().getTrtc_roomid(),
                roomModule.getUser_party().getUid(), roomModule.getUser_party().getUser_sig(), isOnMai);
        mPresenter.enterChatRoomIM();
        bindBg(roomModule.getUser_party().getParty_bg());
        bindUI(roomModule);

    }

    @Override
    public Activity getActivity() {
        return ActivityRoom.this;
    }

    @Override
    public void exitRoom() {
        finishWithTransition();
    }

    protected void bindUI(RoomModule roomModule) {
        mUiPresenter.setRoomModule(roomModule);
    }

    @Override
    public void bindBg(RoomBgModule.BgBean bgBean) {
        // Precedence: a non-empty webp URL, center-cropped for both static and animated WebP
        // frames; then a non-empty path, with the default skin shown while loading and on error;
        // otherwise, or when bgBean is null, the default skin alone.
        if (bgBean != null) {
            if (!TextUtils.isEmpty(bgBean.getWebp())) {
                CenterCrop centerCrop = new CenterCrop();
                Glide.with(this)
                        .load(bgBean.getWebp())
                        .optionalTransform(centerCrop)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                        .into(mIvBg);
            } else if (!TextUtils.isEmpty(bgBean.getPath())) {
                Glide.with(this)
                        .load(bgBean.getPath())
                        .placeholder(R.drawable.skin_room_bg)
                        .error(R.drawable.skin_room_bg)
                        .into(mIvBg);
            } else {
                mIvBg.setImageResource(R.drawable.skin_room_bg);
            }
        } else {
            mIvBg.setImageResource(R.drawable.skin_room_bg);
        }
    }

    @Override
    public void showRoomBanTip() {
        Bundle bundle = new Bundle();
        bundle.putString("Message", ContextHelper.getString(R.string.ban_room_tip));
        DialogTipSure dialogTipSure = DialogTipSure.newInstance(bundle);
        // Confirming the ban tip both dismisses the dialog and leaves the room.
        dialogTipSure.setObserver(() -> {
            dialogTipSure.dismiss();
            exitRoom();
        });
        FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(),dialogTipSure,"dialog_tip_sure");
    }

    @Override
    public void onChangeViewLevel(int level) {
        // Level 1 moves the swipe container to the end of the child list, drawn on top; level 2
        // puts it back at index 1, directly above the first child; any other level changes
        // nothing.
        switch (level) {
            case 1:
                mRootContainer.bringChildToFront(mSwipeContainer);
                break;
            case 2:
                mRootContainer.removeView(mSwipeContainer);
                mRootContainer.addView(mSwipeContainer, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void smallWindow(RoomModule module) {
        Intent serviceIntent = new Intent(this, RoomWindowService.class);
        serviceIntent.putExtra("UserId",getAccount().getProfile().getUserID());
        serviceIntent.putExtra("Id",module.getUser_party().getId());
        serviceIntent.putExtra("RoomId",module.getUser_party().getRoomid());
        serviceIntent.putExtra("Image",module.getUser_party().getCover());
        // From Android O, startForegroundService is used, which obliges the started service to
        // call startForeground shortly afterwards.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent);
        }else{
            startService(serviceIntent);
        }
    }

    protected void initUI() {
        FragmentRoomUi fragmentRoomUi = (FragmentRoomUi) getSupportFragmentManager().findFragmentById(R.id.roomUiFrame);
        if (fragmentRoomUi == null) {
            // The UI fragment receives the same from-window flag the main presenter got.
            fragmentRoomUi = FragmentRoomUi.newInstance(getIntent().getBooleanExtra(ARG_2, false));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(),fragmentRoomUi, R.id.roomUiFrame);
        }

        // A new presenter is built on every creation, even for a restored fragment, and kept for
        // bindUI.
        mUiPresenter = new RoomUiPresenter(fragmentRoomUi,getAccount());
    }

    private void initRoomSwipe() {
        FragmentRoomSwipe fragmentRoomSwipe = (FragmentRoomSwipe) getSupportFragmentManager().findFragmentById(R.id.roomSwipeFrame);
        if (fragmentRoomSwipe == null) {
            fragmentRoomSwipe = FragmentRoomSwipe.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(),fragmentRoomSwipe, R.id.roomSwipeFrame);
        }
        // A restored fragment gets a new presenter too.
        new RoomSwipePresenter(fragmentRoomSwipe);
    }

    @Override
    public void onBackPressed() {
        // The UI fragment gets the first chance to handle back; default handling runs only when
        // the fragment is absent or returns false.
        FragmentRoomUi fragmentRoomUi = (FragmentRoomUi) getSupportFragmentManager().findFragmentById(R.id.roomUiFrame);
        if (fragmentRoomUi != null) {
            if (!fragmentRoomUi.onBackPressed())
                super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    protected void initEffect() {
        View root = findViewById(R.id.roomEffectFrame);
        // post runs after layout, so getHeight returns the measured height. That height is then
        // fixed as an exact pixel value, and the same params object is given to mIvBg, so the
        // background gets that height too. The cast assumes the frame's parent is a FrameLayout.
        root.post(() -> {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) root.getLayoutParams();
            layoutParams.height = root.getHeight();
            root.setLayoutParams(layoutParams);
            mIvBg.setLayoutParams(layoutParams);
        });
        FragmentRoomEffect fragmentRoomEffect = (FragmentRoomEffect) getSupportFragmentManager().findFragmentById(R.id.roomEffectFrame);
        if (fragmentRoomEffect == null) {
            fragmentRoomEffect = FragmentRoomEffect.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(),fragmentRoomEffect, R.id.roomEffectFrame);
        }
        // The presenter is kept in a field, and a new one is built even when the fragment was
        // restored.
        mEffectPresenter = new RoomEffectPresenter(fragmentRoomEffect, 2);
    }
}
