/*
 * Provides a fixed two-page pager for one live host, a popularity ranking and a guardian
 * leaderboard, both built from the same live uid.
 */
package com.daltador.alive.adapters.pageradapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.ui.fragments.FragmentGuardianLeaderboard;
import com.daltador.alive.ui.fragments.FragmentPopularityRanking;

public class PopularityRankingAdapter extends FragmentStateAdapter {

    int liveUid;

    public PopularityRankingAdapter(@NonNull FragmentActivity fragmentActivity, int _liveUid) {
        super(fragmentActivity);
        liveUid = _liveUid;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
       // Only position 0 gives the popularity ranking; every other position gives the guardian
       // leaderboard, which with two pages means position 1.
       if (position == 0) {
           return FragmentPopularityRanking.newInstance(liveUid);
       } else {
           return FragmentGuardianLeaderboard.newInstance(liveUid);
       }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
