/*
 * Hosts the club-creation form. It reads an apply status from the intent, lays the screen out
 * under a transparent light status bar, and adds or reuses a FragmentNewClubCreate that closes the
 * activity through a callback. It also hides the soft keyboard and clears focus when the user taps
 * outside the focused text field.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.ui.fragments.FragmentNewClubCreate;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityNewClubCreate extends HPLifecycleActivityBase implements View.OnClickListener
{
    /**
     * Status passed in as the "Extra" intent value by createIntent, or 0 when absent. It reaches
     * the fragment only when a new one is created.
     */
    private int apply;

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment)
    {
        setContentView(R.layout.activity_club_info);
        apply = getIntent().getIntExtra("Extra", 0);

        View backView = findViewById(R.id.viewBack);
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        AppBarLayout appBar = findViewById(R.id.viewTop);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) appBar.getLayoutParams();
        // With a transparent status bar the content starts at the top of the screen, so the app
        // bar is pushed down by the status bar height. The params object is edited in place during
        // initialization.
        params.topMargin = SystemBarHelper.getStatusBarHeight(this);

        backView.setOnClickListener(this);
        FragmentNewClubCreate clubCreate = (FragmentNewClubCreate) getSupportFragmentManager().findFragmentById(R.id.flContainer);

        if (null == clubCreate)
        {
            clubCreate = FragmentNewClubCreate.newInstance(apply);
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), clubCreate, R.id.flContainer);
        }

        // Set outside the null check, so a fragment restored by the fragment manager also gets a
        // callback bound to this activity.
        clubCreate.setCloseCallback(new FragmentNewClubCreate.CloseCallback()
        {
            @Override
            public void close()
            {
                finishWithTransition();
            }
        });
    }

    public static Intent createIntent(Context context, int Status)
    {
        Intent intent = new Intent(context, ActivityNewClubCreate.class);
        intent.putExtra("Extra", Status);
        return intent;
    }

    @Override
    public void onClick(View v)
    {
        if(v.getId() == R.id.viewBack)
        {
            finishWithTransition();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a gesture is checked, so one tap hides the keyboard once rather than
        // on every move event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // The raw touch coordinates are tested against the field's visible rectangle, so a
                // tap inside the field keeps the keyboard open.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    hideKeyboard(v);
                    v.clearFocus();
                }
            }
        }
        // The event is always passed on, so the tapped view still receives it after focus is
        // cleared.
        return super.dispatchTouchEvent(ev);
    }

    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // When getSystemService returns null, the keyboard is left as it is.
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
