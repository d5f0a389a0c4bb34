package com.daltador.alive.beauty.view.panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.beauty.TEBeautyKit;
import com.daltador.alive.beauty.config.TEUIConfig;
import com.daltador.alive.beauty.model.TESDKParam;
import com.daltador.alive.beauty.model.TEUIProperty;
import com.daltador.alive.databinding.TeBeautyPanelViewExpandLayoutBinding;
import com.daltador.alive.databinding.TeBeautyPanelViewRecycleViewItemLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The beauty panel: tabs of effects (TEUIConfig), the items of the chosen tab and a seek bar for
 * the chosen item's strength. Every change goes to the beauty kit.
 */
public class TEPanelView extends FrameLayout {

    private TEPanelViewCallback mCallback;
    private TEBeautyKit mBeautyKit;
    private TeBeautyPanelViewExpandLayoutBinding mBinding;
    private final List<TEUIProperty> mItems = new ArrayList<>();
    private TEUIProperty mSelectedItem;
    private final ItemAdapter mAdapter = new ItemAdapter();

    public TEPanelView(Context context) {
        super(context);
    }

    public TEPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTEPanelViewCallback(TEPanelViewCallback callback) {
        mCallback = callback;
    }

    public void setupWithTEBeautyKit(TEBeautyKit beautyKit) {
        mBeautyKit = beautyKit;
    }

    /** Applies the effects saved with TEBeautyKit.exportInUseSDKParam and shows their values. */
    public void setLastParamList(String paramList) {
        List<TESDKParam> params = TEBeautyKit.parseParamList(paramList);
        for (TEUIProperty tab : TEUIConfig.getInstance().getTEPanelViewRes()) {
            for (TEUIProperty item : tab.propertyList) {
                for (TESDKParam param : params) {
                    if (item.sdkParam != null && param.effectName != null
                            && param.effectName.equals(item.sdkParam.effectName)) {
                        item.sdkParam.effectValue = param.effectValue;
                    }
                }
            }
        }
        if (mBeautyKit != null) {
            mBeautyKit.setEffectList(params);
        }
    }

    /** Builds the panel and shows it; callback replaces the one set before. */
    public void showView(TEPanelViewCallback callback) {
        if (callback != null) {
            mCallback = callback;
        }
        if (mBinding == null) {
            mBinding = TeBeautyPanelViewExpandLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
            mBinding.tePanelViewRecycleView.setLayoutManager(
                    new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            mBinding.tePanelViewRecycleView.setAdapter(mAdapter);
            mBinding.tePanelViewExpandCameraBtn.setOnClickListener(v -> {
                if (mCallback != null) {
                    mCallback.onCameraClick();
                }
            });
            mBinding.tePanelExpandViewSwitch.setOnSwitchListener(checked -> {
                if (mCallback != null) {
                    mCallback.onEffectStateChange(checked ? TEBeautyKit.EffectState.ENABLED
                            : TEBeautyKit.EffectState.DISABLED);
                }
            });
            mBinding.tePanelExpandViewSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        applyValue(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            addTabs();
        }
        setVisibility(View.VISIBLE);
    }

    private void addTabs() {
        List<TEUIProperty> tabs = TEUIConfig.getInstance().getTEPanelViewRes();
        mBinding.tePanelExpandViewRadioGroup.removeAllViews();
        for (TEUIProperty tab : tabs) {
            RadioButton button = new RadioButton(getContext());
            button.setId(View.generateViewId());
            button.setText(tab.displayName);
            button.setOnClickListener(v -> {
                showTab(tab);
                if (mCallback != null) {
                    mCallback.onTitleClick(tab);
                }
            });
            mBinding.tePanelExpandViewRadioGroup.addView(button);
        }
        if (!tabs.isEmpty()) {
            ((RadioButton) mBinding.tePanelExpandViewRadioGroup.getChildAt(0)).setChecked(true);
            showTab(tabs.get(0));
        }
    }

    private void showTab(TEUIProperty tab) {
        mItems.clear();
        mItems.addAll(tab.propertyList);
        selectItem(mItems.isEmpty() ? null : mItems.get(0));
        mBinding.tePanelExpandViewTitleText.setText(tab.displayName);
    }

    private void selectItem(TEUIProperty item) {
        for (TEUIProperty other : mItems) {
            other.selected = other == item;
        }
        mSelectedItem = item;
        mBinding.tePanelExpandViewSeekBar.setVisibility(item == null || item.sdkParam == null ? View.INVISIBLE : View.VISIBLE);
        if (item != null && item.sdkParam != null) {
            mBinding.tePanelExpandViewSeekBar.setProgress(item.sdkParam.effectValue);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void applyValue(int value) {
        if (mSelectedItem == null || mSelectedItem.sdkParam == null) {
            return;
        }
        mSelectedItem.sdkParam.effectValue = value;
        if (mBeautyKit != null) {
            mBeautyKit.setEffect(mSelectedItem.sdkParam);
        }
        if (mCallback != null) {
            List<TESDKParam> changed = new ArrayList<>();
            changed.add(mSelectedItem.sdkParam);
            mCallback.onUpdateEffected(changed);
        }
        mAdapter.notifyDataSetChanged();
    }

    private class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(TeBeautyPanelViewRecycleViewItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            TEUIProperty item = mItems.get(position);
            holder.binding.tePanelViewItemLayoutName.setText(item.displayName);
            holder.binding.teBeautyPanelViewItemLeftLayout.setSelected(item.selected);
            // The dot marks an item whose effect is on.
            holder.binding.tePanelViewItemLayoutPointView.setVisibility(
                    item.sdkParam != null && item.sdkParam.effectValue > 0 ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> selectItem(item));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    private static class ItemHolder extends RecyclerView.ViewHolder {
        final TeBeautyPanelViewRecycleViewItemLayoutBinding binding;

        ItemHolder(TeBeautyPanelViewRecycleViewItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
