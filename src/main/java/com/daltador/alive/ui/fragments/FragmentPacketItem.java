/*
 * Lists one category of the user's owned items in a two-column grid and lets the user switch an
 * item on or off after a confirmation dialog. The "Type" argument picks which presenter request
 * getList makes. The presenter answers through one of the deal methods, which build that
 * category's adapter on the first response and swap its data after that. Tapping a row opens a
 * dialog through doAction, whose positive button runs a presenter action; the presenter then
 * reports back through a bind method, which updates the in-use flags and redraws the rows it
 * touched.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterAvatarFrameList;
import com.daltador.alive.adapters.AdapterBubbleFrameList;
import com.daltador.alive.adapters.AdapterNobleAllocList;
import com.daltador.alive.adapters.AdapterUserCarList;
import com.daltador.alive.adapters.AdapterUserGiftList;
import com.daltador.alive.adapters.AdapterUserRoomBgList;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.module.AvatarFrameListModule;
import com.daltador.alive.common.retrofit.module.BubbleFrameListModule;
import com.daltador.alive.common.retrofit.module.CarListModule;
import com.daltador.alive.common.retrofit.module.LiveOneModule;
import com.daltador.alive.common.retrofit.module.NobleAllocListModule;
import com.daltador.alive.common.retrofit.module.PackGiftListModule;
import com.daltador.alive.common.retrofit.module.UserRoomBgListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvp.contract.PacketItemContract;
import com.daltador.alive.mvp.presenter.PacketItemPresenter;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogContainer;

public class FragmentPacketItem extends HPLifecycleFragment implements View.OnClickListener, PacketItemContract.View {
    /**
     * Assigned only in setPresenter, which must have run before init, since getList calls it
     * directly.
     */
    private PacketItemContract.Presenter mPresenter;
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mTvAction;
    /**
     * Each adapter is created lazily by its deal method and binds itself to the same
     * mRecyclerView, so the most recently bound one is the one shown.
     */
    private AdapterUserGiftList mAdapterType1;
    private AdapterAvatarFrameList mAdapterType2;
    private AdapterUserCarList mAdapterType3;
    private AdapterUserRoomBgList mAdapterType4;
    private AdapterNobleAllocList mAdapterType5;
    private AdapterBubbleFrameList mAdapterType6;
    /**
     * Category code taken from the "Type" argument; 0 when no arguments are given.
     */
    private int type;
    /**
     * Boxed, so it stays null until setRoomId is called, and that null is what row actions pass to
     * the presenter.
     */
    private Long roomId;
    private int liveUid;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_packet_item;
    }

    @Override
    protected void initControls(View view) {
        // The new presenter is not stored here; mPresenter is filled in through setPresenter.
        new PacketItemPresenter(this, getAccount());
        mTvAction = view.findViewById(R.id.tvAction);

        mRecyclerView = view.findViewById(R.id.recyclerView);
        // Two items per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRefreshLayout = view.findViewById(R.id.refreshView);
    }

    @Override
    protected void init() {
        // Read in init before getList, so the first request already uses the right type.
        if (getArguments() != null)
            type = getArguments().getInt("Type", 0);

        // Pull-to-refresh repeats the same type-based request.
        mRefreshLayout.setOnRefreshListener(this::getList);
        getList();
        mTvAction.setOnClickListener(this);
    }

    /**
     * Maps type to a request: 1 avatar frames, 2 cars, 3 noble entries, 4 bubble frames; any other
     * value, including the default 0, sends no request.
     */
    private void getList() {
        switch (type) {
            case 1:
                mTvAction.setText(ContextHelper.getString(R.string.to_purchase));
                mPresenter.getFrame();
                mTvAction.setVisibility(View.GONE);
                break;
            case 2:
                mTvAction.setText(ContextHelper.getString(R.string.to_purchase));
                mPresenter.getCar();
                mTvAction.setVisibility(View.GONE);
                break;
            case 3:
                mTvAction.setText(ContextHelper.getString(R.string.to_purchase));
                mPresenter.getNoble();
                mTvAction.setVisibility(View.GONE);
                break;
            case 4:
                mTvAction.setText(ContextHelper.getString(R.string.to_purchase));
                mPresenter.getBubbleFrame();
                mTvAction.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setPresenter(PacketItemContract.Presenter presenter) {
        this.mPresenter = presenter;
        // Observing the lifecycle lets the presenter react to this fragment's lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    /**
     * The type is kept in the arguments under "Type" and read back in init.
     */
    public static FragmentPacketItem newInstance(int type) {

        Bundle args = new Bundle();
        FragmentPacketItem fragment = new FragmentPacketItem();
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void dealGift(PackGiftListModule data) {
        // Stops the refresh spinner on every response, the first and each later one.
        mRefreshLayout.setRefreshing(false);
        // The first response creates the adapter, binds it and adds the empty-list layout; later
        // ones only replace the data and keep the same adapter.
        if (mAdapterType1 == null) {
            mAdapterType1 = new AdapterUserGiftList(data.getList());
            mAdapterType1.bindToRecyclerView(mRecyclerView);
            mAdapterType1.setEmptyView(R.layout.layout_list_empty, mRecyclerView);
        } else {
            mAdapterType1.setNewData(data.getList());
        }
    }

    @Override
    public void dealCar(CarListModule data) {
        mRefreshLayout.setRefreshing(false);
        if (mAdapterType3 == null) {
            mAdapterType3 = new AdapterUserCarList(data.getList());
            mAdapterType3.bindToRecyclerView(mRecyclerView);
            mAdapterType3.setEmptyView(R.layout.layout_list_empty, mRecyclerView);
            mAdapterType3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    CarListModule.ListBean item = mAdapterType3.getItem(i);
                    // Tapping asks to turn the car on if it isn't in use and off if it is; the
                    // confirmed action receives roomId and the item.
                    if (item!=null)  doAction(mPresenter::useCar,roomId, item, !item.isIs_use());
                }
            });
        } else {
            mAdapterType3.setNewData(data.getList());
        }
    }

    @Override
    public void dealFrame(AvatarFrameListModule data) {
        mRefreshLayout.setRefreshing(false);
        if (mAdapterType2 == null) {
            mAdapterType2 = new AdapterAvatarFrameList(data.getList());
            mAdapterType2.bindToRecyclerView(mRecyclerView);
            mAdapterType2.setEmptyView(R.layout.layout_list_empty, mRecyclerView);
            mAdapterType2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    AvatarFrameListModule.ListBean item = mAdapterType2.getItem(i);
                    // Frame actions also need liveUid, so they go through the three-value
                    // doAction.
                    if (item!=null)  doAction(mPresenter::useFrame,roomId, liveUid, item, !item.isIs_use());
                }
            });
        } else {
            mAdapterType2.setNewData(data.getList());
        }
    }

    @Override
    public void dealBubbleFrame(BubbleFrameListModule data) {
        mRefreshLayout.setRefreshing(false);
        if (mAdapterType6 == null) {
            mAdapterType6 = new AdapterBubbleFrameList(data.getList());
            mAdapterType6.bindToRecyclerView(mRecyclerView);
            mAdapterType6.setEmptyView(R.layout.layout_list_empty, mRecyclerView);
            mAdapterType6.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    BubbleFrameListModule.ChatBgListBean item = mAdapterType6.getItem(i);
                    // Bubble frames go through the doAction that takes roomId and the item.
                    if (item!=null) doAction(mPresenter::useBubbleFrame, roomId,item,  !item.isIs_use());
                }
            });
        } else {
            mAdapterType6.setNewData(data.getList());
        }
    }

    /**
     * Shows a confirm dialog whose text is use_now when isUse is true and cancel_setting
     * otherwise. Only the positive button runs action with roomId and item, and both buttons close
     * the dialog first. The dialog is added to the child fragment manager under the tag
     * "dialog_container".
     */
    private <T> void doAction(Functions.IAction2<Long, T> action, Long roomId, T item, boolean isUse) {
        Bundle bundle = new Bundle();
        bundle.putString("Message", ContextHelper.getString(isUse ? R.string.use_now : R.string.cancel_setting));
        DialogContainer dialogContainer = DialogContainer.newInstance(bundle);
        dialogContainer.setObserver(new DialogContainer.IObserver() {
            @Override
            public void onPositive() {
                dialogContainer.dismiss();
                action.run(roomId, item);
            }

            @Override
            public void onNegative() {
                dialogContainer.dismiss();
            }
        });
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogContainer, "dialog_container");
    }

    /**
     * Same flow as the two-value doAction, with liveUid passed between roomId and item for actions
     * that need both.
     */
    private <T> void doAction(Functions.IAction3<Long, Integer, T> action, Long roomId, int liveUid, T item, boolean isUse) {
        Bundle bundle = new Bundle();
        bundle.putString("Message", ContextHelper.getString(isUse ? R.string.use_now : R.string.cancel_setting));
        DialogContainer dialogContainer = DialogContainer.newInstance(bundle);
        dialogContainer.setObserver(new DialogContainer.IObserver() {
            @Override
            public void onPositive() {
                dialogContainer.dismiss();
                action.run(roomId,liveUid, item);
            }

            @Override
            public void onNegative() {
                dialogContainer.dismiss();
            }
        });
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogContainer, "dialog_container");
    }

    /**
     * Same flow for actions that take only the item, used here for room backgrounds.
     */
    private <T> void doAction(Functions.IAction1<T> action, T item, boolean isUse) {
        Bundle bundle = new Bundle();
        bundle.putString("Message", ContextHelper.getString(isUse ? R.string.use_now : R.string.cancel_setting));
        DialogContainer dialogContainer = DialogContainer.newInstance(bundle);
        dialogContainer.setObserver(new DialogContainer.IObserver() {
            @Override
            public void onPositive() {
                dialogContainer.dismiss();
                action.run(item);
            }

            @Override
            public void onNegative() {
                dialogContainer.dismiss();
            }
        });
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogContainer, "dialog_container");
    }

    @Override
    public void dealRoomBg(UserRoomBgListModule data) {
        mRefreshLayout.setRefreshing(false);
        if (mAdapterType4 == null) {
            mAdapterType4 = new AdapterUserRoomBgList(data.getList());
            mAdapterType4.bindToRecyclerView(mRecyclerView);
            mAdapterType4.setEmptyView(R.layout.layout_list_empty, mRecyclerView);
            mAdapterType4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    UserRoomBgListModule.ListBean item = mAdapterType4.getItem(i);
                    // Room backgrounds pass neither roomId nor liveUid.
                    if (item!=null)  doAction(mPresenter::useBg, item,  !item.isIs_use());
                }
            });
        } else {
            mAdapterType4.setNewData(data.getList());
        }
    }

    @Override
    public void dealNoble(NobleAllocListModule data) {
        mRefreshLayout.setRefreshing(false);
        if (mAdapterType5 == null) {
            mAdapterType5 = new AdapterNobleAllocList(data.getList());
            mAdapterType5.bindToRecyclerView(mRecyclerView);
            mAdapterType5.setEmptyView(R.layout.layout_list_empty, mRecyclerView);
            mAdapterType5.setOnItemClickListener((adapter, view, position) -> {
                NobleAllocListModule.ListBean item = mAdapterType5.getItem(position);
                // Only entries flagged as mysterious react to taps; taps on the others do nothing.
                if (item!=null && item.isIs_mysterious())
                    doAction(mPresenter::setting,roomId, liveUid, item, !item.isIs_use());
            });
        } else {
            mAdapterType5.setNewData(data.getList());
        }
    }

    @Override
    public void bindLiveInto(LiveOneModule.InfoBean data) {
        // Opens live playback with the room's stream URL, uid and cover image, passing the four
        // flags as fixed values.
        startActivity(ActivityLivePlay.createIntent(getContext(), data.getPlay_flv(), data.getUid(), data.getCover(),false,false, false,true));
    }

    @Override
    public void bindBg(UserRoomBgListModule.ListBean bean) {
        // Treats the list as single-choice. Choosing an unused item first clears the first in-use
        // item found and redraws its row. Example: with A in use at row 0 and B at row 1, picking
        // B turns A off and B on and redraws rows 0 and 1; picking A again only turns A off.
        if (!bean.isIs_use()) {
            for (UserRoomBgListModule.ListBean item : mAdapterType4.getData()) {
                if (item.isIs_use()) {
                    item.setIs_use(false);
                    mAdapterType4.notifyItemChanged(mAdapterType4.getData().indexOf(item));
                    break;
                }
            }
            bean.setIs_use(true);
        } else bean.setIs_use(false);
        // bean is expected to be the same object the adapter holds, so indexOf finds its row.
        mAdapterType4.notifyItemChanged(mAdapterType4.getData().indexOf(bean));
    }

    @Override
    public void bindCar(CarListModule.ListBean bean) {
        // Same single-choice toggle as bindBg, applied to cars.
        if (!bean.isIs_use()) {
            for (CarListModule.ListBean item : mAdapterType3.getData()) {
                if (item.isIs_use()) {
                    item.setIs_use(false);
                    mAdapterType3.notifyItemChanged(mAdapterType3.getData().indexOf(item));
                    break;
                }
            }
            bean.setIs_use(true);
        } else bean.setIs_use(false);
        mAdapterType3.notifyItemChanged(mAdapterType3.getData().indexOf(bean));
    }

    @Override
    public void bindFrame(AvatarFrameListModule.ListBean bean) {
        // Same single-choice toggle, applied to avatar frames.
        if (!bean.isIs_use()) {
            for (AvatarFrameListModule.ListBean item : mAdapterType2.getData()) {
                if (item.isIs_use()) {
                    item.setIs_use(false);
                    mAdapterType2.notifyItemChanged(mAdapterType2.getData().indexOf(item));
                    break;
                }
            }
            bean.setIs_use(true);
        } else bean.setIs_use(false);
        mAdapterType2.notifyItemChanged(mAdapterType2.getData().indexOf(bean));
    }

    @Override
    public void bindBubbleFrame(BubbleFrameListModule.ChatBgListBean bean) {
        // Same single-choice toggle, applied to bubble frames.
        if (!bean.isIs_use()) {
            for (BubbleFrameListModule.ChatBgListBean item : mAdapterType6.getData()) {
                if (item.isIs_use()) {
                    item.setIs_use(false);
                    mAdapterType6.notifyItemChanged(mAdapterType6.getData().indexOf(item));
                    break;
                }
            }
            bean.setIs_use(true);
        } else bean.setIs_use(false);
        mAdapterType6.notifyItemChanged(mAdapterType6.getData().indexOf(bean));
    }


    @Override
    public void bindSetting(NobleAllocListModule.ListBean bean) {
        // For the current user's id, marks the mysterious setting as needing an update and stores
        // bean's is_use as the new value; unlike the other bind methods, this one leaves is_use
        // unchanged and only redraws the row.
        SaveGlobalHelper.getInstance().setNeedUpdateMysterious(getAccount().getProfile().getUserID(), true);
        SaveGlobalHelper.getInstance().setIsMysterious(getAccount().getProfile().getUserID(), bean.isIs_use());
        mAdapterType5.notifyItemChanged(mAdapterType5.getData().indexOf(bean));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAction:
                break;
        }
    }

    /**
     * Read when a row is tapped, so a new value applies to later taps.
     */
    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
    public void setLiveUid(int liveUid) {
        this.liveUid = liveUid;
    }

    /**
     * Opens url in the in-app browser with the given title and the app's current language.
     */
    private void openActivityLink(String url, String title) {
        IntentActivityBrowser.openWebLink(url,
                null, title, getActivity(), HPLanguageHelper.getCurrentAppLanguage(getEnvironment()));
    }
}
