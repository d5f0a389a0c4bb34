/*
 * Lists one user's moments in a FragmentMomentListItem and offers a switch to that user's profile
 * feed. The user id arrives as the "Id" extra from createIntent. It goes to the fragment when the
 * fragment is first created, and, as a string, to the profile feed intent when the change icon is
 * tapped. The back view closes the screen with the base transition.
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
import com.daltador.alive.ui.fragments.FragmentMomentListItem;

public class ActivityUserMoments
        extends HPLifecycleActivityBase implements View.OnClickListener
{
    private View mViewBack;

    /**
     * 0 when the intent carries no "Id" extra.
     */
    private int userId;

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment account)
    {
        setContentView(R.layout.activity_user_moment);
        userId = getIntent().getIntExtra("Id",0);
        mViewBack = findViewById(R.id.viewBack);
        mViewBack.setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.moments));

        findViewById(R.id.ivChange).setOnClickListener(this);
        // Reusing a fragment already in the container keeps the restored list after recreation
        // instead of adding a duplicate.
        FragmentMomentListItem fragmentUserMoments = (FragmentMomentListItem) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragmentUserMoments == null)
        {
            // Created only when the container is empty; the fixed argument 2 is passed to the
            // fragment along with the user id.
            fragmentUserMoments = FragmentMomentListItem.newInstance(2,userId);
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragmentUserMoments, R.id.flContainer);
        }

        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();

    }

    public static Intent createIntent(Context context, int id)
    {
        Intent intent = new Intent(context, ActivityUserMoments.class);
        intent.putExtra("Id", id);
        return intent;
    }

    @Override
    public void onClick(View v)
    {
        int id= v.getId();
        if(id==R.id.viewBack){
            finishWithTransition();
        }else if(id==R.id.ivChange){
            // Opens the same user's profile feed with CLEAR_TOP, so an existing instance of that
            // activity in the task is brought forward and the activities above it are cleared.
            // finish then removes this screen, so back does not return here.
            startActivityWithTransition(baseActivity -> {
                Intent intent = ActivityProfileMoments.startProfileFeedIntent(baseActivity, String.valueOf(userId));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                return intent;
            });
            finish();
        }
    }
}
