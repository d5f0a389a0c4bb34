/*
 * A drop-down popup for choosing which live languages to filter by: all languages appear as tags
 * in a flow layout, and the chosen ones in a horizontal list. setData has to run with non-empty
 * data before show, because show uses both adapters built there. Tapping a tag adds that language
 * if it is under the limit and not yet chosen. Tapping a chosen item removes it unless it is the
 * last one, and each change is saved as JSON through SaveGlobalHelper. The action button closes
 * the popup and passes the chosen list to the observer.
 */
package com.daltador.alive.ui.view.live;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveLanguageFilter;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.module.LiveTagSubModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveLanguageFilterPopupWindow {
    private IObserver mObserver;
    private View mParentView;
    private PopupWindow mPopupWindow;
    /**
     * Largest number of languages that may be chosen; also shown in the header text.
     */
    private int mLimit;
    private View mItemView;
    private RecyclerView mRecyclerViewFilter;
    private TagFlowLayout mTagLayout;
    private View mViewAction;
    private TextView mTvFilterLanguage;
    private AdapterLiveLanguageFilter mAdapter;
    private TagAdapter<LiveTagSubModule.ListBean> mTagAdapter;
    private List<LiveTagSubModule.ListBean> mData;
    private List<LiveTagSubModule.ListBean> mFilter;

    public LiveLanguageFilterPopupWindow(View view, int limit) {
        mParentView = view;
        mLimit = limit;
        mItemView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_live_language_filter, null);
        mRecyclerViewFilter = mItemView.findViewById(R.id.recyclerViewFilter);
        mTagLayout = mItemView.findViewById(R.id.viewTag);
        mViewAction = mItemView.findViewById(R.id.tvAction);
        mTvFilterLanguage = mItemView.findViewById(R.id.tvChoose);
        mTvFilterLanguage.setText(String.format(ContextHelper.getString(R.string.max_choose_language_format),limit));
        mRecyclerViewFilter.setLayoutManager(new LinearLayoutManager(mParentView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The observer receives the chosen adapter's current list, not a copy made here.
        mViewAction.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            if (mObserver != null) {
                mObserver.onFilterAction(mAdapter.getData());
            }
        });
    }

    public List<LiveTagSubModule.ListBean> getData() {
        return mData;
    }

    public void setData(List<LiveTagSubModule.ListBean> data) {
        this.mData = data;
        // Null or empty data stores the value but builds no adapters or listeners.
        if (data == null || data.isEmpty())
            return;
        // The chosen list starts empty; show fills it with the caller's selection.
        mAdapter = new AdapterLiveLanguageFilter(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerViewFilter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The last chosen language cannot be removed, so at least one always stays selected.
            if (mAdapter.getItemCount() > 1) {
                mAdapter.remove(position);
                SaveGlobalHelper.getInstance().setLiveCenterTag(new Gson().toJson(mAdapter.getData()));
            } else {
                ContextHelper.showToast(R.string.must_filter_least_one_language, Toast.LENGTH_SHORT);
            }
        });
        mTagAdapter = new TagAdapter<LiveTagSubModule.ListBean>(mData) {
            @Override
            public View getView(FlowLayout parent, int position, LiveTagSubModule.ListBean subModule) {
                View tagView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_language_all_item, parent, false);
                TextView tvText = tagView.findViewById(R.id.tvText);
                // Label is the name followed by the live count, for example "English(12)".
                tvText.setText(subModule.getName() + "(" + subModule.getSum_live() + ")");
                ImageView ivCountry = tagView.findViewById(R.id.ivCountry);
                if (!TextUtils.isEmpty(subModule.getIco())) {
                    ivCountry.setVisibility(View.VISIBLE);
                    Glide.with(ivCountry).load(subModule.getIco()).into(ivCountry);
                } else {
                    ivCountry.setVisibility(View.GONE);
                }
                // Every tag gets the normal background and colour; chosen tags are not marked
                // differently in the flow layout.
                tagView.findViewById(R.id.viewRoot).setBackgroundResource(R.drawable.skin_live_language_all_item_normal_bg);
                tvText.setTextColor(ContextHelper.getColor(R.color.lrp_black11));
                return tagView;
            }
        };
        mTagLayout.setOnTagClickListener((view, position, parent) -> {
            // The limit is checked before duplicates, so with limit 3 and 3 chosen, tapping an
            // already chosen tag shows the limit message. Duplicates are matched by id.
            if (mAdapter.getItemCount() < mLimit) {
                for (LiveTagSubModule.ListBean subModule : mAdapter.getData()) {
                    if (subModule.getId() == mTagAdapter.getItem(position).getId()) {
                        ContextHelper.showToast(R.string.already_filtering_language, Toast.LENGTH_SHORT);
                        return false;
                    }
                }
                mAdapter.addData(mTagAdapter.getItem(position));
                SaveGlobalHelper.getInstance().setLiveCenterTag(new Gson().toJson(mAdapter.getData()));
            } else {
                ContextHelper.showToast(String.format(ContextHelper.getString(R.string.only_filter_language_format),mLimit), Toast.LENGTH_SHORT);
            }
            return false;
        });
        mTagLayout.setAdapter(mTagAdapter);
    }

    public void show(List<LiveTagSubModule.ListBean> data) {
        // The caller's list becomes the chosen list, replacing whatever was there.
        mAdapter.setNewData(data);
        mTagAdapter.notifyDataChanged();
        // The popup is created once and reused. It is not focusable, closes on outside touches and
        // has a transparent background.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(mItemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(false);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Acts as a toggle: a call while the popup is showing closes it instead. It opens 6 dp
        // below the anchor view.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(mParentView, 0, (int) My.Device.dpToPx(6));
        } else {
            mPopupWindow.dismiss();
        }
    }

    public void setObserver(IObserver observer) {
        mObserver = observer;
    }

    public interface IObserver {
        void onFilterAction(List<LiveTagSubModule.ListBean> filter);
    }
}
