/*
 * Coin conversion screen: it shows the user's gold and credits above a ViewPager2 of conversion
 * pages titled through TabLayoutMediator. All data comes from a ConvertCoinViewModel scoped to
 * this fragment. Exchange and send results each show a toast, refresh both counters and post an
 * UpdateSelfByExchangeEvent with the new self data, while self data only refreshes the counters.
 * init registers the observers and then requests self data.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.ConvertCoinPagerAdapter;
import com.daltador.alive.entities.event.UpdateSelfByExchangeEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvvm.ConvertCoinViewModel;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.greenrobot.eventbus.EventBus;

public class FragmentConvertCoin extends HPLifecycleFragment implements View.OnClickListener {

    private TextView tvCoins, tvCharms;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private TabLayoutMediator tabMediator;
    private ConvertCoinViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_convert_coin;
    }

    @Override
    protected void initControls(View parent) {
        viewPager = parent.findViewById(R.id.viewPager);
        tabLayout = parent.findViewById(R.id.tabs);
        tvCharms = parent.findViewById(R.id.tvCharms);
        tvCoins = parent.findViewById(R.id.tvCoins);
    }

    public static FragmentConvertCoin newInstance() {
        Bundle args = new Bundle();
        FragmentConvertCoin fragment = new FragmentConvertCoin();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void init() {
        viewModel = new ViewModelProvider(this).get(ConvertCoinViewModel.class);
        ConvertCoinPagerAdapter adapter = new ConvertCoinPagerAdapter(this);
        viewPager.setAdapter(adapter);
        // Keeps every conversion page alive offscreen.
        viewPager.setOffscreenPageLimit(adapter.getItemCount());

        tabMediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(adapter.getTitle(position)));
        tabMediator.attach();

        // LiveData hands its current value to a newly added observer, so the value held before
        // observing is captured and skipped by identity; only results set afterwards show the
        // success toast and post the event.
        final Object staleExchange = viewModel.getExchangeData().getValue();
        viewModel.getExchangeData().observe(this, module -> {
            if (module == staleExchange) return;
            ContextHelper.showToast(ContextHelper.getString(R.string.recharge_success), Toast.LENGTH_LONG);
            tvCharms.setText(String.valueOf(module.getSelf().getCredits()));
            tvCoins.setText(String.valueOf(module.getSelf().getGold()));
            EventBus.getDefault().post(new UpdateSelfByExchangeEvent(module.getSelf()));
        });

        // The same guard for send results, so an earlier send does not toast again when this
        // observer is attached.
        final Object staleSend = viewModel.getSendData().getValue();
        viewModel.getSendData().observe(this, module -> {
            if (module == staleSend) return;
            ContextHelper.showToast(ContextHelper.getString(R.string.send_success), Toast.LENGTH_LONG);
            tvCharms.setText(String.valueOf(module.getSelf().getCredits()));
            tvCoins.setText(String.valueOf(module.getSelf().getGold()));
            EventBus.getDefault().post(new UpdateSelfByExchangeEvent(module.getSelf()));
        });

        // No guard is needed here, because redisplaying an earlier self value only rewrites the
        // counters.
        viewModel.getSelfData().observe(this, module -> {
            tvCoins.setText(String.valueOf(module.getSelf().getGold()));
            tvCharms.setText(String.valueOf(module.getSelf().getCredits()));
        });

        // The result reaches the counters through the getSelfData observer above.
        viewModel.getSelf();
    }

    @Override
    public void onClick(View v) {

    }

}
