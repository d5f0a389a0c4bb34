/*
 * Shows the visitor list screen. It inflates a titled layout, reuses or adds a FragmentMyVisitor
 * in the container, and binds a MyVisitorPresenter to that fragment with the current account. The
 * role and count given to the fragment arrive as intent extras written by createIntent.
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
import com.daltador.alive.mvp.presenter.MyVisitorPresenter;
import com.daltador.alive.ui.fragments.FragmentMyVisitor;

public class ActivityMyVisitor extends HPLifecycleActivityBase implements View.OnClickListener
{
    private View mViewBack;

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment)
    {
        setContentView(R.layout.activity_fragment);
        mViewBack = findViewById(R.id.viewBack);
        mViewBack.setOnClickListener(this);
        TextView tvText = findViewById(R.id.tvTitle);
        tvText.setText(ContextHelper.getString(R.string.my_visitors));
        // After recreation the fragment manager already holds the fragment, so a new one is added
        // only when the container is empty. This keeps a second copy from stacking up.
        FragmentMyVisitor myVisitor = (FragmentMyVisitor) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (null == myVisitor) {
            // Missing extras default to 0. newInstance takes role first, while createIntent takes
            // count first.
            myVisitor = FragmentMyVisitor.newInstance(getIntent().getIntExtra("Role", 0), getIntent().getIntExtra("Count", 0));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), myVisitor, R.id.flContainer);
        }

        // Runs on every initialization, so a restored fragment is also bound to a fresh presenter.
        new MyVisitorPresenter(myVisitor, getAccount());
    }

    public static Intent createIntent(Context context, int count, int role)
    {
        Intent intent = new Intent(context, ActivityMyVisitor.class);
        intent.putExtra("Count", count);
        intent.putExtra("Role", role);
        return intent;
    }

    @Override
    public void onClick(View v)
    {
        // Finishes whichever view was clicked.
        finishWithTransition();
    }
}
