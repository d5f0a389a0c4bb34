/*
 * Shows one group of profile label choices as a tappable list and tracks which of them are
 * selected. newInstance packs a type number and a label data bean into the arguments. init reads
 * them back and picks a three-column grid for type 1, or a left-aligned wrapping flexbox for any
 * other type. initConfigs then fills the adapter from the first label config whose parent id
 * equals the type. Taps either replace the single selection (types 1 and 2) or toggle entries up
 * to a limit of three, and each change is reported to the observer; callers read the outcome
 * through getData or getSelectedCount.
 */
package com.daltador.alive.ui.personal_center.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterProfileEditTag;
import com.daltador.alive.common.retrofit.module.UserLabelModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class FragmentProfileEditTag extends HPLifecycleFragment implements BaseQuickAdapter.OnItemClickListener {

    private int type;
    /**
     * True for types 1 and 2, where a tap replaces the selection; any other type allows several
     * selections, capped at three.
     */
    private boolean isSingle = false;
    private RecyclerView recyclerView;
    private AdapterProfileEditTag mAdapter;
    private UserLabelModule.DataBean data;
    private TextView tvDesc;

    /**
     * May be null. initConfigs only notifies it if setObserver ran before init.
     */
    private IObserver observer;

    public interface IObserver {
        void onSelected(boolean showDismissDialog);
    }

    /**
     * The "Type" and "Data" keys must match the ones init reads back.
     */
    public static FragmentProfileEditTag newInstance(int type, UserLabelModule.DataBean data) {
        Bundle args = new Bundle();
        args.putInt("Type", type);
        args.putParcelable("Data", data);
        FragmentProfileEditTag fragment = new FragmentProfileEditTag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_profile_tag;
    }

    @Override
    protected void initControls(View view) {
        tvDesc = (TextView) findViewById(R.id.tvDesc);
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    @Override
    protected void init() {
        // If this returns early, or if the arguments or data are missing, mAdapter stays null, and
        // getData and getSelectedCount then have no list to read.
        if (getActivity() == null) return;

        if (getArguments() != null) {
            type = getArguments().getInt("Type", 0);
            data = getArguments().getParcelable("Data");
            // isSingle is set before the null-data check, so it is correct even when no list gets
            // built.
            isSingle = type == 1 || type == 2;
            if (data == null) return;
            if (type == 1) {
                GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
                recyclerView.setLayoutManager(layoutManager);
                // The extra true flag is passed only for the three-column grid of type 1; tvDesc
                // is shown only in this layout.
                mAdapter = new AdapterProfileEditTag(new ArrayList<>(), true);
                tvDesc.setVisibility(View.VISIBLE);
            } else {
                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(requireContext());
                layoutManager.setFlexDirection(FlexDirection.ROW);
                layoutManager.setJustifyContent(JustifyContent.FLEX_START);

                recyclerView.setLayoutManager(layoutManager);
                mAdapter = new AdapterProfileEditTag(new ArrayList<>());
                tvDesc.setVisibility(View.GONE);
            }

            mAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(mAdapter);

            initConfigs();
        }
    }

    private void initConfigs() {
        // Only the first config whose parent id equals type is used, because of the break below;
        // if none matches, the adapter stays empty.
        for (UserLabelModule.LabelConfig item : data.getLabelConfig()) {
            if (item.getParentLabelId() != type) continue;

            int selected = 0;

            // This local list shadows the data field. Each entry is a new SubConfig built from the
            // original, and taps change only these entries.
            List<UserLabelModule.SubConfig> data = new ArrayList<>();
            for (UserLabelModule.SubConfig subConfig : item.getSubConfigs()) {
                if (subConfig.isSelected()) {
                    selected++;
                }
                data.add(new UserLabelModule.SubConfig(subConfig));
            }

            // The adapter's max flag is on only when exactly three entries start selected, e.g. 3
            // gives true and 2 gives false.
            mAdapter.setIsMax(selected == 3);
            mAdapter.setNewData(data);
            break;
        }

        // In multi-select mode the observer hears once after loading, with false. Single mode gets
        // no initial call.
        if (!isSingle && observer != null) {
            observer.onSelected(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mAdapter) {
            UserLabelModule.SubConfig subConfig = mAdapter.getData().get(position);

            // Clearing every entry before setting this one keeps at most one selected. Every
            // row is redrawn.
            if (isSingle) {
                for (UserLabelModule.SubConfig config : mAdapter.getData()) {
                    config.setSelected(false);
                }
                subConfig.setSelected(true);
                adapter.notifyDataSetChanged();
            } else {
                // Counts the current selections before the tap is applied.
                int selected = 0;
                for (UserLabelModule.SubConfig config : mAdapter.getData()) {
                    if (config.isSelected()) selected++;
                }

                // Example: with three already selected, tapping an unselected entry only shows the
                // limit toast, while tapping a selected one goes on and deselects it.
                if (selected >= 3 && !subConfig.isSelected()) {
                    ContextHelper.showToast(R.string.profile_tag_max_count, Toast.LENGTH_SHORT);
                    return;
                }

                // Works out the count after the toggle: a selected entry gives minus one and an
                // unselected one gives plus one. Example: 2 selected, tap an unselected entry,
                // count becomes 3 and the max flag turns on.
                selected += subConfig.isSelected() ? -1 : 1;

                subConfig.setSelected(!subConfig.isSelected());
                mAdapter.setIsMax(selected == 3);

                mAdapter.notifyDataSetChanged();
            }

            // The observer receives isSingle as showDismissDialog, so it is true only for
            // single-choice types.
            if (observer != null) {
                observer.onSelected(isSingle);
            }
        }
    }

    /**
     * Returns the adapter's own list, holding the edited selection flags.
     */
    public List<UserLabelModule.SubConfig> getData() {
        return mAdapter.getData();
    }

    /**
     * Recounts from the list on each call rather than keeping a stored total.
     */
    public int getSelectedCount() {
        int count = 0;
        for (UserLabelModule.SubConfig config : getData()) {
            if (config.isSelected()) count++;
        }
        return count;
    }

    public void setObserver(IObserver observer) {
        this.observer = observer;
    }
}
