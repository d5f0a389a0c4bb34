/*
 * Lets the user choose which medals to wear, up to three at a time, in a centered dialog. init
 * asks MedalViewModel for medal data, and three observers fill a horizontal strip of three worn
 * slots and two three-column grids, one for achievement medals and one for event medals. Tapping a
 * grid item or deleting a slot changes the item's isUse locally at once and sends updateUserMedal,
 * with code 1 to wear and 2 to remove. A reply with ret 0 re-requests getUserMedal. The isUse
 * field carries the "three already worn" state from the worn-list observer to the grid click
 * handlers.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapteEventMedalsItem;
import com.daltador.alive.adapters.AdapteMedalAchievementItem;
import com.daltador.alive.adapters.AdapteMedalEdit;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.MedalEditBean;
import com.daltador.alive.common.retrofit.module.MedalWearAllListModule;
import com.daltador.alive.common.retrofit.module.MedalWearListModule;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.mvvm.MedalViewModel;
import com.daltador.chat.helpers.MedalListEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DialogMedalWear extends BaseLifecycleDialog implements View.OnClickListener {

    private RecyclerView rvAchievement;
    private RecyclerView rvActivity;
    private LinearLayout llEmpty;
    private LinearLayout llWearInfo;
    private RecyclerView rvEdit;
    private FrameLayout flClose;
    private LinearLayout llAchievement;
    private LinearLayout llActivity;

    private AdapteMedalEdit adapteMedalEdit;
    private AdapteMedalAchievementItem adapteMedalAchievementItem;
    private AdapteEventMedalsItem adapteEventMedalsItem;
    private MedalViewModel medalViewModel;
    private OnMedalWearListener onNewMedalWearListener;
    /**
     * True only when the last worn list received held exactly three medals; while it is set, the
     * grid handlers refuse to mark another medal worn. Only the worn-list observer recomputes it,
     * so taps made between a change and the next worn list use the previous value.
     */
    private Boolean isUse = false;
    /**
     * Read from the "LiveUid" argument and sent with every updateUserMedal call; it stays 0 when
     * the argument is absent, and only a value above 0 makes the worn-list observer post a
     * MedalListEvent.
     */
    private int liveUid = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_medal_wear;
    }

    @Override
    protected void initControls(View view) {
        rvAchievement = view.findViewById(R.id.rvAchievement);
        rvActivity = view.findViewById(R.id.rvActivity);
        llEmpty = view.findViewById(R.id.llEmpty);
        llWearInfo = view.findViewById(R.id.llWearInfo);
        rvEdit = view.findViewById(R.id.rvEdit);
        flClose = view.findViewById(R.id.flClose);
        llAchievement = view.findViewById(R.id.llAchievement);
        llActivity = view.findViewById(R.id.llActivity);


        flClose.setOnClickListener(this);
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            liveUid = getArguments().getInt("LiveUid", 0);
        }
        // Back presses and outside taps cannot close the dialog, so flClose is its own way out,
        // and the listener in onClick runs before each such close.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // The ViewModel is scoped to this dialog, so its LiveData lives exactly as long as this
        // fragment.
        medalViewModel = new ViewModelProvider(this).get(MedalViewModel.class);
        // The adapters must exist before the observers are registered, because every observer
        // writes into them.
        initRecyclerView();
        initObserve();
        medalViewModel.getUserMedal();
        medalViewModel.getUserMedalList();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        rvEdit.setLayoutManager(layoutManager);
        adapteMedalEdit = new AdapteMedalEdit(new ArrayList<>());
        adapteMedalEdit.bindToRecyclerView(rvEdit);
        adapteMedalEdit.setOnItemClickListener(new AdapteMedalEdit.OnItemClickListener() {
            @Override
            public void onDeleteClick(int position, int medalId) {
                // The removal request goes out first. Then every item with the same medalId in
                // both the achievement grid and the event grid has isUse cleared and is redrawn,
                // so the grids match the strip without waiting for a reload.
                medalViewModel.updateUserMedal(2, medalId, liveUid);
                for (int i = 0; i < adapteMedalAchievementItem.getData().size(); i++) {
                    MedalWearAllListModule.ListBean listBean = adapteMedalAchievementItem.getItem(i);
                    if (listBean.getMedalId() == medalId) {
                        listBean.setIsUse(0);
                        adapteMedalAchievementItem.notifyItemChanged(i);
                    }
                }
                for (int i = 0; i < adapteEventMedalsItem.getData().size(); i++) {
                    MedalWearAllListModule.ListBean listBean = adapteEventMedalsItem.getItem(i);
                    if (listBean.getMedalId() == medalId) {
                        listBean.setIsUse(0);
                        adapteEventMedalsItem.notifyItemChanged(i);
                    }
                }
            }
        });

        rvAchievement.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapteMedalAchievementItem = new AdapteMedalAchievementItem(new ArrayList<>());
        adapteMedalAchievementItem.bindToRecyclerView(rvAchievement);
        adapteMedalAchievementItem.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                MedalWearAllListModule.ListBean listBean = adapteMedalAchievementItem.getItem(i);
                // A worn medal is taken off. An unworn one is put on unless isUse says three are
                // already worn; in that case a toast asks the user to remove one first and nothing
                // is sent. The item is changed and redrawn before any reply arrives.
                if (listBean.getIsUse() == 1) {
                    listBean.setIsUse(0);
                    adapteMedalAchievementItem.notifyItemChanged(i);
                    medalViewModel.updateUserMedal(2, listBean.getMedalId(), liveUid);
                } else {
                    if (isUse) {
                        ContextHelper.showToast(R.string.please_delete_medal, Toast.LENGTH_LONG);
                        return;
                    }
                    listBean.setIsUse(1);
                    adapteMedalAchievementItem.notifyItemChanged(i);
                    medalViewModel.updateUserMedal(1, listBean.getMedalId(), liveUid);
                }
            }
        });


        rvActivity.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapteEventMedalsItem = new AdapteEventMedalsItem(new ArrayList<>());
        adapteEventMedalsItem.bindToRecyclerView(rvActivity);
        adapteEventMedalsItem.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                MedalWearAllListModule.ListBean listBean = adapteEventMedalsItem.getItem(i);
                // Same toggle rule as the achievement grid, applied to the event grid.
                if (listBean.getIsUse() == 1) {
                    listBean.setIsUse(0);
                    adapteEventMedalsItem.notifyItemChanged(i);
                    medalViewModel.updateUserMedal(2, listBean.getMedalId(), liveUid);
                } else {
                    if (isUse) {
                        ContextHelper.showToast(R.string.please_delete_medal, Toast.LENGTH_LONG);
                        return;
                    }
                    listBean.setIsUse(1);
                    adapteEventMedalsItem.notifyItemChanged(i);
                    medalViewModel.updateUserMedal(1, listBean.getMedalId(), liveUid);

                }
            }
        });
    }

    private void initObserve() {
        medalViewModel.emptyModuleMutableLiveData.observe(this, emptyModule -> {
            // Any other ret is ignored, and the grids keep their local isUse changes.
            if (emptyModule.getRet()!= 0){
                return;
            }
            medalViewModel.getUserMedal();
        });
        medalViewModel.medalAllList.observe(this, medalWearAllListModule -> {
            if (medalWearAllListModule!=null){
                // A non-zero ret, or a missing data or group list further down, shows llEmpty in
                // place of the medal content.
                if (medalWearAllListModule.getRet()!=0){
                    llWearInfo.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                if (medalWearAllListModule.getData() != null && medalWearAllListModule.getData().getList() != null) {
                    // Each group of type 1 replaces the achievement grid's data, and every other
                    // type replaces the event grid's data. If two groups are of the same kind, the
                    // later one wins. A kind with no group keeps whatever its grid held before.
                    for (int i = 0; i < medalWearAllListModule.getData().getList().size(); i++) {
                        if (medalWearAllListModule.getData().getList().get(i).getType()==1){
                            adapteMedalAchievementItem.setNewData(medalWearAllListModule.getData().getList().get(i).getList());
                        }else {
                            adapteEventMedalsItem.setNewData(medalWearAllListModule.getData().getList().get(i).getList());
                        }
                    }
                    // Example: one achievement group with two medals and no event group shows
                    // llWearInfo and llAchievement and hides llActivity.
                    if (adapteEventMedalsItem.getData().isEmpty() && adapteMedalAchievementItem.getData().isEmpty()){
                        llWearInfo.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        llWearInfo.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                    }
                    if (adapteMedalAchievementItem.getData().isEmpty()){
                        llAchievement.setVisibility(View.GONE);
                    } else {
                        llAchievement.setVisibility(View.VISIBLE);
                    }
                    if (adapteEventMedalsItem.getData().isEmpty()){
                        llActivity.setVisibility(View.GONE);
                    } else {
                        llActivity.setVisibility(View.VISIBLE);
                    }
                }else {
                    llWearInfo.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
        medalViewModel.medalWearListModuleMutableLiveData.observe(this, medalWearListModule -> {
            if (medalWearListModule != null) {
                // A non-zero ret leaves both the strip and isUse unchanged.
                if (medalWearListModule.getRet() != 0) {
                    return;
                }
                List<MedalEditBean> data = new ArrayList<>();
                data.clear();
                // When the dialog is opened for a positive liveUid, the worn image urls are posted
                // on the default EventBus as a MedalListEvent, in list order, before the strip is
                // rebuilt.
                if (liveUid > 0) {
                    List<String> medalUrlList = new ArrayList<>();
                    data.clear();
                    // This loop reads getData().getList() only when both are present, so an empty
                    // url list is posted otherwise.
                    if (medalWearListModule.getData() != null && medalWearListModule.getData().getList() != null) {
                        for (MedalWearListModule.ListBean listBean : medalWearListModule.getData().getList()) {
                            medalUrlList.add(listBean.getImage());
                        }
                    }
                    EventBus.getDefault().post(new MedalListEvent(medalUrlList));
                }
                if (medalWearListModule.getData() != null && medalWearListModule.getData().getList() != null && medalWearListModule.getData().getList().size() > 0) {
                    for (int i = 0; i < medalWearListModule.getData().getList().size(); i++) {
                        MedalEditBean medalEditBean = new MedalEditBean();
                        medalEditBean.setMedalId(medalWearListModule.getData().getList().get(i).getMedalId());
                        medalEditBean.setImage(medalWearListModule.getData().getList().get(i).getImage());
                        data.add(medalEditBean);
                    }
                    // Exactly three worn medals set isUse and any other count clears it. More than
                    // three also skips the padding below.
                    if (data.size() == 3) {
                        isUse = true;
                    } else {
                        isUse = false;
                    }
                    // The strip is padded to three slots with beans whose image is empty. With one
                    // worn medal, the same blank instance fills both extra slots. Example: worn
                    // medals a and b give [a, b, blank].
                    MedalEditBean medalEditBean = new MedalEditBean();
                    medalEditBean.setImage("");
                    if (data.size() == 1) {
                        data.add(medalEditBean);
                        data.add(medalEditBean);
                    } else if (data.size() == 2) {
                        data.add(medalEditBean);
                    }
                    adapteMedalEdit.setNewData(data);
                } else {
                    // With no worn medals the strip gets three separate blank beans, and the grids
                    // allow wearing again.
                    isUse = false;
                    for (int i = 0; i < 3; i++) {
                        MedalEditBean medalEditBean = new MedalEditBean();
                        medalEditBean.setImage("");
                        data.add(medalEditBean);
                    }
                    adapteMedalEdit.setNewData(data);
                }
            }
        });
    }

    /**
     * Builds the dialog with liveUid stored under "LiveUid", which init reads back.
     */
    public static DialogMedalWear newInstance(int liveUid) {
        Bundle args = new Bundle();
        DialogMedalWear dialogFragment = new DialogMedalWear();
        args.putInt("LiveUid", liveUid);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.flClose) {
            // The listener set through onMedalWear, if any, is told before the dialog dismisses.
            if (onNewMedalWearListener != null) {
                onNewMedalWearListener.onMedalWear();
            }
            dismiss();
        }
    }

    /**
     * Stores the listener that onClick calls when flClose is pressed; a later call replaces an
     * earlier one.
     */
    public void onMedalWear(OnMedalWearListener onMedalWearListener) {
        this.onNewMedalWearListener = onMedalWearListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The size is applied in onStart, once the dialog window exists: 75% of the display width
        // and height, so a 1080 by 2340 px display gives 810 by 1755.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            //居中
            window.setGravity(Gravity.CENTER);
            //背景透明
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The window attributes are read and written back unchanged.
            WindowManager.LayoutParams params = window.getAttributes();
            window.setAttributes(params);
            int width = (int) (My.Device.getDisplayWidthPx() * 0.75);
            int height = (int) (My.Device.getDisplayHeightPx() * 0.75);
            // 设置弹窗的宽和高
            window.setLayout(width, height);
        }
    }


    /**
     * Called when the user closes the dialog with flClose.
     */
    public interface OnMedalWearListener {
        void onMedalWear();
    }
}
