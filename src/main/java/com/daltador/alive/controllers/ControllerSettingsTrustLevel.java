/*
 * Shows a trust level in a row by passing the given level to the trust-score view found in the row
 * layout.
 */
package com.daltador.alive.controllers;

import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ViewTrustScore;

public class ControllerSettingsTrustLevel extends ControllerSettingsBase {
    private ViewTrustScore _trustLevelView;

    public ControllerSettingsTrustLevel(View view) {
        super(view);

        _trustLevelView = (ViewTrustScore)_view.findViewById(R.id.viewLevel);
    }

    public void setScores(int level){
        _trustLevelView.setLevel(level);
    }
}
