/*
 * Shows last week's popularity ranking in a vertical list backed by AdapteLastWeekPopularityItem.
 * onInitialize sets the layout and a light, transparent status bar and hooks up the back icon,
 * then init wires the view model. Results arrive through lastWeekPopularityRankData and replace
 * the list contents, while a back click finishes the activity with its transition.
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
import com.daltador.alive.adapters.AdapteLastWeekPopularityItem;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvvm.FansRankingViewModel;

import java.util.ArrayList;

public class ActivityLastWeekPopularityRanking extends HPLifecycleActivityBase implements View.OnClickListener {

    private RecyclerView rvData;

    private AdapteLastWeekPopularityItem adapteLastWeekPopularityItem;

    private FansRankingViewModel vm;

    @Override
    protected void onInitialize(@Nullable Bundle savedInstanceState, IHPAccountEnvironment mAccountEnvironment) {
        setContentView(R.layout.activity_last_week_popularity_ranking);
        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();

        View viewTop = findViewById(R.id.viewTop);
        View ivBack = findViewById(R.id.ivBack);
        rvData = findViewById(R.id.rvData);

        ivBack.setOnClickListener(this);

        init();
    }

    private void init() {
        // Scoping the view model to the activity keeps it, and its LiveData, alive through
        // configuration changes.
        vm = new ViewModelProvider(this).get(FansRankingViewModel.class);

        // The adapter is built first because the observer below dereferences
        // adapteLastWeekPopularityItem on every emission.
        initRecyclerView();

        vm.lastWeekPopularityRankData.observe(this, bean -> {
            // A null bean or a bean without a list is ignored, so earlier rows, or the empty view,
            // stay on screen.
            if (bean == null || bean.getList() == null) return;
            adapteLastWeekPopularityItem.setNewData(bean.getList());
        });

        // The observer is registered before the request, which passes the argument 33 to the view
        // model.
        vm.getLastWeekRankClubList(33);
    }

    private void initRecyclerView() {
        rvData.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        adapteLastWeekPopularityItem = new AdapteLastWeekPopularityItem(new ArrayList<>());
        adapteLastWeekPopularityItem.bindToRecyclerView(rvData);
        // setEmptyView comes after bindToRecyclerView and shows layout_list_empty while the list
        // holds no rows.
        adapteLastWeekPopularityItem.setEmptyView(R.layout.layout_list_empty, rvData);
    }
    /**
     * Returns a plain explicit intent; callers start it without extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityLastWeekPopularityRanking.class);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finishWithTransition();
        }
    }
}
