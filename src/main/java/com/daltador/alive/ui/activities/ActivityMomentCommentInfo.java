/*
 * Shows the details of one comment on a moment. It inflates the shared titled fragment layout and
 * wires the back view and the title. It then reuses the fragment already in flContainer or creates
 * one from the three int extras, and attaches a MomentCommentInfoPresenter to it. createIntent
 * writes the same "Id", "CommentId" and "UserId" keys that onInitialize reads, so the key names in
 * the two places must stay identical.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.MomentCommentInfoPresenter;
import com.daltador.alive.ui.fragments.FragmentMomentCommentInfo;

public class ActivityMomentCommentInfo extends HPLifecycleActivityBase implements View.OnClickListener {
    private View mViewBack;

    @Override
    protected void onInitialize(@Nullable Bundle savedInstanceState,
                                @Nullable IHPAccountEnvironment account) {
        setContentView(R.layout.activity_fragment);

        mViewBack = findViewById(R.id.viewBack);
        mViewBack.setOnClickListener(this);

        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(ContextHelper.getString(R.string.comment_details));

        // The fragment is looked up first because the fragment manager may already hold one
        // restored after recreation. Creating it unconditionally would add a second copy. Any
        // extra missing from the intent reads as 0.
        FragmentMomentCommentInfo fragment = (FragmentMomentCommentInfo)getSupportFragmentManager()
                .findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = FragmentMomentCommentInfo.newInstance(getIntent()
                            .getIntExtra("Id", 0),
                    getIntent().getIntExtra("CommentId", 0),
                    getIntent()
                            .getIntExtra("UserId", 0));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment,
                    R.id.flContainer);
        }

        // The presenter is constructed on every onInitialize pass, whether the fragment was just
        // created or found. It receives the moment and comment ids but not the user id, which
        // reaches only the fragment.
        new MomentCommentInfoPresenter(fragment, getIntent().getIntExtra("Id", 0), getIntent().getIntExtra("CommentId", 0), getAccount());
    }

    /**
     * Example: createIntent(ctx, 12, 34, 56) stores Id=12, CommentId=34 and UserId=56, and
     * onInitialize reads those values back.
     */
    public static Intent createIntent(Context context, int momentId, int commentId, int userId) {
        Intent intent = new Intent(context, ActivityMomentCommentInfo.class);
        intent.putExtra("Id", momentId);
        intent.putExtra("CommentId", commentId);
        intent.putExtra("UserId", userId);

        return intent;
    }

    @Override
    public void onClick(View v) {
        finishWithTransition();
    }
}
