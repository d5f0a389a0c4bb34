/*
 * Shows two ranking pages in a ViewPager2 for the live user id from the intent. Position 0 pairs
 * with the popularity header and any other position with the guard header. Tapping a header jumps
 * to its page, and each page change moves the indicator image and swaps the two label colors. A
 * tip icon opens an explanation dialog whose address comes from the remote ClientConfig, with the
 * app language appended.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.PopularityRankingAdapter;
import com.daltador.alive.common.apollo.ApolloHelper;
import com.daltador.alive.common.apollo.entities.ClientConfig;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.ui.dialogs.DialogRankingExplanation;

public class ActivityPopularityRanking extends HPLifecycleActivityBase implements View.OnClickListener {
    private TextView tvPopularity1, tvGuardian1;
    private LinearLayout llPopularity, llGuard;
    private ImageView ivGuard, ivPopularity, ivTip;
    private ViewPager2 mViewPager;
    private PopularityRankingAdapter mAdapter;
    /**
     * Address of the ranking rule page. It stays empty when ClientConfig is missing, and then the
     * tip icon does nothing.
     */
    private String url = "";

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_popularity_ranking);
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        findViewById(R.id.viewTop);
        View ivBack = findViewById(R.id.ivBack);
        mViewPager = findViewById(R.id.viewPager);

        tvGuardian1 = findViewById(R.id.tvGuardian1);
        tvPopularity1 = findViewById(R.id.tvPopularity1);

        llPopularity = findViewById(R.id.llPopularity);
        llGuard = findViewById(R.id.llGuard);
        ivGuard = findViewById(R.id.ivGuard);
        ivPopularity = findViewById(R.id.ivPopularity);
        ivTip = findViewById(R.id.ivTip);

        mAdapter = new PopularityRankingAdapter(ActivityPopularityRanking.this, getIntent().getIntExtra("LiveUid", 0));
        mViewPager.setAdapter(mAdapter);
        // The limit equals the adapter's page count, so every page stays alive off screen and
        // switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(mAdapter.getItemCount());
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Any position other than 0 is treated as the guard page, which with the two
                // headers means popularity at 0 and guard at 1.
                if (position == 0) {
                    ivPopularity.setVisibility(View.VISIBLE);
                    ivGuard.setVisibility(View.GONE);
                    tvPopularity1.setTextColor(Color.parseColor("#AE5478"));
                    tvGuardian1.setTextColor(Color.parseColor("#FFF6FD"));
                } else {
                    ivPopularity.setVisibility(View.GONE);
                    ivGuard.setVisibility(View.VISIBLE);
                    tvPopularity1.setTextColor(Color.parseColor("#FFF6FD"));
                    tvGuardian1.setTextColor(Color.parseColor("#AE5478"));
                }
            }
        });


        ivBack.setOnClickListener(this);
        llPopularity.setOnClickListener(this);
        llGuard.setOnClickListener(this);
        ivTip.setOnClickListener(this);

        // Read once during initialization; a config that arrives later does not update url.
        ClientConfig clientConfig = (ClientConfig) ApolloHelper.getInstance().get("ClientConfig");
        if (clientConfig != null) url = clientConfig.getFans_club_rank_rule_url();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public static Intent createIntent(Context context, int LiveUid) {
        Intent intent = new Intent(context, ActivityPopularityRanking.class);
        intent.putExtra("LiveUid", LiveUid);
        return intent;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finishWithTransition();
        } else if (v.getId() == R.id.llPopularity) {
            // A page change triggers onPageSelected above, which updates the indicator and colors;
            // the click handler does not set them itself.
            mViewPager.setCurrentItem(0);
        } else if (v.getId() == R.id.llGuard) {
            mViewPager.setCurrentItem(1);
        } else if (v.getId() == R.id.ivTip) {
            // No dialog is shown without a rule address.
            if (TextUtils.isEmpty(url)) return;
            DialogRankingExplanation rankingExplanation =
                    (DialogRankingExplanation) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "DialogRankingExplanation");
            // The tag lookup keeps a second dialog from opening while one is already present.
            if (rankingExplanation == null) {
                // The same language value fills both query parameters. For a rule address ending
                // in "rule" and language "en", the dialog gets "rule?lng=en&culture=en".
                FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), DialogRankingExplanation.newInstance(url + "?lng="
                                + HPLanguageHelper.getCurrentAppLanguage(getEnvironment()) + "&culture="
                                + HPLanguageHelper.getCurrentAppLanguage(getEnvironment())),
                        "DialogRankingExplanation");
            }
        }
    }
}
