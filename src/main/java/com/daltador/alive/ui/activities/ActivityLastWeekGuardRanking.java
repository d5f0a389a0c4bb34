/*
 * Shows last week's guard ranking as a scrolling list. onInitialize inflates the layout, styles
 * the status bar and wires the back button, then init creates the FansRankingViewModel, prepares
 * the adapter and observes lastWeekGuardRankData before it requests the ranking. Each non-null
 * result replaces the adapter's rows, and the back icon closes the screen with the activity's
 * transition.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapteGuardItem;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvvm.FansRankingViewModel;

import java.util.ArrayList;

public class ActivityLastWeekGuardRanking extends HPLifecycleActivityBase implements View.OnClickListener {

    private RecyclerView rvData;

    private AdapteGuardItem adapteGuardItem;

    private FansRankingViewModel vm;

    @Override
    protected void onInitialize(@Nullable Bundle savedInstanceState, IHPAccountEnvironment mAccountEnvironment) {
        setContentView(R.layout.activity_last_week_guard_ranking);
        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();

        View viewTop = findViewById(R.id.viewTop);
        View ivBack = findViewById(R.id.ivBack);
        rvData = findViewById(R.id.rvData);

        ivBack.setOnClickListener(this);

        init();
    }

    private void init() {
        // A ViewModelProvider scoped to this activity returns the same FansRankingViewModel across
        // configuration changes, so loaded data survives a rotation.
        vm = new ViewModelProvider(this).get(FansRankingViewModel.class);

        // The adapter must exist before the observer is attached, because the callback writes into
        // adapteGuardItem.
        initRecyclerView();

        vm.lastWeekGuardRankData.observe(this, bean -> {
            // A null bean or list leaves the current rows untouched, so after a failed first load
            // the empty view stays visible.
            if (bean == null || bean.getList() == null) return;
            adapteGuardItem.setNewData(bean.getList());
        });

        // The request is sent only after the observer is registered, passing the argument 34 to
        // the view model.
        vm.getLastWeekRankClubList(34);
    }

    private void initRecyclerView() {
        rvData.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        adapteGuardItem = new AdapteGuardItem(new ArrayList<>());
        adapteGuardItem.bindToRecyclerView(rvData);
        // The adapter starts with an empty list, so the empty layout shows until the first result
        // arrives.
        adapteGuardItem.setEmptyView(R.layout.layout_list_empty, rvData);
    }
    /**
     * Builds an explicit intent for callers; this screen reads no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityLastWeekGuardRanking.class);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finishWithTransition();
        }
    }
}
