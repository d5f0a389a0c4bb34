/*
 * Shows one of four club user lists, chosen by an integer type in the intent: 1 club members, 2
 * top streamers, 3 club followers and 4 top members. For each type it sets the title, reuses or
 * adds the matching fragment in flContainer and builds a presenter bound to that fragment and the
 * account. Types 1 and 4 share FragmentClubMembers and ClubMembersPresenter and differ only in the
 * mode value given to the presenter. Any other type leaves the container empty and the title
 * unchanged, but the status bar is still styled.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.ClubFansPresenter;
import com.daltador.alive.mvp.presenter.ClubMembersPresenter;
import com.daltador.alive.mvp.presenter.ClubStreamsPresenter;
import com.daltador.alive.ui.fragments.FragmentClubFans;
import com.daltador.alive.ui.fragments.FragmentClubMembers;
import com.daltador.alive.ui.fragments.FragmentClubStreams;

public class ActivityClubUsersList extends HPLifecycleActivityBase implements View.OnClickListener {
    /**
     * Extra keys shared by createIntent and onInitialize, so both sides must use these constants.
     */
    private static final String CLUBID = "ClubId";
    private static final String TYPE = "Type";
    private static final String USERID = "UserId";
    private static final String EXTRA = "Extra";

    @Override
    protected void onInitialize(Bundle savedInstState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_club_review);
        findViewById(R.id.viewBack).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tvTitle);
        int clubId = getIntent().getIntExtra(CLUBID, 0);
        // The user id travels as a string, unlike the integer club id; missing extras give null
        // here and 0 for the integers.
        String userId = getIntent().getStringExtra(USERID);
        int type = getIntent().getIntExtra(TYPE, 0);
        int extra = getIntent().getIntExtra(EXTRA, 0);

        if (type == 1) {
            tvTitle.setText(ContextHelper.getString(R.string.club_members));
            // The cast holds because any fragment restored into the container was added for the
            // same type read from the same intent.
            FragmentClubMembers mMembersFragment = (FragmentClubMembers) getSupportFragmentManager().findFragmentById(R.id.flContainer);
            if (mMembersFragment == null) {
                mMembersFragment = FragmentClubMembers.newInstance(clubId, userId, extra);
                FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), mMembersFragment, R.id.flContainer);
            }
            // Mode 1 here and mode 2 in the type 4 branch are the only difference between the two
            // member lists.
            ClubMembersPresenter mMembersPresenter = new ClubMembersPresenter(mMembersFragment, getAccount(), clubId, userId, 1);
        } else if (type == 2) {
            tvTitle.setText(ContextHelper.getString(R.string.top_streamers));
            FragmentClubStreams mStreamsFragment = (FragmentClubStreams) getSupportFragmentManager().findFragmentById(R.id.flContainer);
            if (mStreamsFragment == null) {
                // The fragment gets a literal 1 as its last argument, while the presenter below
                // receives type, which is 2 in this branch.
                mStreamsFragment = FragmentClubStreams.newInstance(clubId, userId, extra, 1);
                FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), mStreamsFragment, R.id.flContainer);
            }
            ClubStreamsPresenter mStreamsPresenter = new ClubStreamsPresenter(mStreamsFragment, getAccount(), clubId, userId, type);
        } else if (type == 3){
            tvTitle.setText(ContextHelper.getString(R.string.club_followers));
            FragmentClubFans mFansFragment = (FragmentClubFans) getSupportFragmentManager().findFragmentById(R.id.flContainer);
            if (mFansFragment == null) {
                // Followers need only the club id and extra; the user id is passed to neither the
                // fragment nor the presenter.
                mFansFragment = FragmentClubFans.newInstance(clubId, extra);
                FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), mFansFragment, R.id.flContainer);
            }
            ClubFansPresenter mFansPresenter = new ClubFansPresenter(mFansFragment, getAccount(), clubId);
        } else if (type == 4) {
            tvTitle.setText(ContextHelper.getString(R.string.top_members));
            FragmentClubMembers mMembersFragment = (FragmentClubMembers) getSupportFragmentManager().findFragmentById(R.id.flContainer);
            if (mMembersFragment == null) {
                mMembersFragment = FragmentClubMembers.newInstance(clubId, userId, extra);
                FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), mMembersFragment, R.id.flContainer);
            }
            ClubMembersPresenter mMembersPresenter = new ClubMembersPresenter(mMembersFragment, getAccount(), clubId, userId, 2);
        }

        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
    }

    /**
     * Example: createIntent(ctx, 4, 17, "u1", 5) opens the top members list for club 17, passing
     * user "u1" and extra 5 to FragmentClubMembers and mode 2 to ClubMembersPresenter.
     */
    public static Intent createIntent(Context context, int type, int id, String userId, int extra) {
        Intent intent = new Intent(context, ActivityClubUsersList.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(CLUBID, id);
        intent.putExtra(USERID, userId);
        intent.putExtra(EXTRA, extra);
        return intent;
    }

    @Override
    public void onClick(View v) {
        finishWithTransition();
    }
}
