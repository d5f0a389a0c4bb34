/*
 * Full-screen loading screen that shows a sprite animation, which runs only while the activity is
 * resumed.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.help_classes.ProgressStyleArgs;

public class ActivityProgress extends ActivityAppCompatBase {
    private ControlSpriteAnimator _progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);

        // Controls must be loaded first, because initControls uses the _progress field.
        loadControls();
        initControls();
    }

    private void loadControls() {
        _progress = (ControlSpriteAnimator) findViewById(R.id.progress);
    }

    private void initControls() {
        _progress.setProgressStyle(ProgressStyleArgs.createArgs());
    }

    @Override
    protected void onResume() {
        super.onResume();
        _progress.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        _progress.stop();
    }
}
