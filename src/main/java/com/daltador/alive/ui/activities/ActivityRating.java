/*
 * Rating screen for the id and type passed in the extras, hosted in FragmentRating under a bar
 * offset below the transparent status bar. The back view closes the screen, and the illustrate
 * icon opens an explanatory dialog. A single full-screen progress view is created lazily for the
 * base class.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.ui.custom.FullScreenProgress;
import com.daltador.alive.ui.dialogs.DialogAnchorillustrateTip;
import com.daltador.alive.ui.fragments.FragmentRating;

public class ActivityRating extends HPLifecycleActivityBase implements View.OnClickListener {

    private IFullScreenProgress _progress;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_rating);
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        LinearLayout layout = (LinearLayout)findViewById(R.id.viewTop);
        ImageView ivBack = (ImageView)findViewById(R.id.viewBack);
        ImageView ivIllustrate = (ImageView)findViewById(R.id.ivIllustrate);
        // 状态栏高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)layout.getLayoutParams();
        params.topMargin = SystemBarHelper.getStatusBarHeight(this);

        ivBack.setOnClickListener(this);
        ivIllustrate.setOnClickListener(this);

        FragmentRating fragmentRating = (FragmentRating)getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // Both extras default to 0 when absent; the value createIntent stores as familyId is read
        // back here as anchorId.
        int anchorId = getIntent().getIntExtra("Id", 0);
        int type = getIntent().getIntExtra("Type", 0);
        // A restored fragment is kept, so the extras only matter when the fragment is first
        // created.
        if(null == fragmentRating){
            fragmentRating = FragmentRating.newInstance(anchorId, type);
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragmentRating, R.id.flContainer);
        }
    }

    @Override
    protected IFullScreenProgress getProgress() {
        if (_progress == null) {
            _progress = new FullScreenProgress(this);
        }
        return _progress;
    }

    public static Intent createIntent(Context context, int familyId, int type) {
        Intent intent = new Intent(context, ActivityRating.class);
        intent.putExtra("Id", familyId);
        intent.putExtra("Type", type);
        return intent;
    }

    @Override
    public void onClick(View view) {
        // Both clickable views share this listener, so the handler dispatches on the view id.
        if(view.getId() == R.id.viewBack){
            finishWithTransition();
        }else if(view.getId() == R.id.ivIllustrate){
            DialogAnchorillustrateTip dialog =
                    DialogAnchorillustrateTip.newInstance(ContextHelper.getString(R.string.rating_illustrate));
            // The dialog's observer only dismisses it, and the dialog is added under the tag
            // "ActivityRating".
            dialog.setObserver(() -> dialog.dismiss());
            FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), dialog, "ActivityRating");
        }
    }
}
