/*
 * Shows a trust score as a label inside the frame. The label's width grows with the level, and its
 * background and text name the band the level falls in. Thresholds come from remote config values
 * read once at construction. The label's minimum width is recomputed when setLevel is called or
 * when the frame's laid-out width changes.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LinkVariablesHelper;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.IAppRemoteConfigService;

public class ViewTrustScore extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    private final LinkVariablesHelper.LinkVariables.Values _values;
    private int _level;
    private final TextView _txtLevel;
    private int _lastCalcSize;

    public ViewTrustScore(Context context) {
        this(context, null);
    }

    public ViewTrustScore(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ViewTrustScore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        _values = getRemoteConfigService().getValues();
        _level = _values.getTSDefault();
        _txtLevel = (TextView) LayoutInflater.from(context).inflate(R.layout.control_level_txt, null);
        addView(_txtLevel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Clamps the level to the range from TSDefault to TSMax. TSDefault is both the lower bound and
     * the starting level.
     */
    public void setLevel(int level) {
        _level = level;

        if (level < _values.getTSDefault()) {
            _level = _values.getTSDefault();
        }
        else if (_level > _values.getTSMax()) {
            _level = _values.getTSMax();
        }

        updateView();
    }

    private void updateView() {
        // The width is proportional to the level over the maximum, and at the maximum the full
        // width is used directly. Example: width 300, max 10 and level 7 give 210.
        int w = _level == _values.getTSMax() ? getWidth() : (int) (((float)getWidth() / _values.getTSMax()) * _level);
        _txtLevel.setBackgroundResource(getBackgroundResource(_level));
        _txtLevel.setMinimumWidth(w);
        _txtLevel.setText(getText(_level));
        requestLayout();
    }

    /**
     * Checks run from high to low. At or above perfect the background is green, with the full
     * variant only at the maximum; at or above good it is green; below that it is orange.
     */
    private int getBackgroundResource(int level) {
        if (level >= _values.getTSPerfect()) {
            return level == _values.getTSMax() ? R.drawable.bg_trust_level_green_full : R.drawable.bg_trust_level_green;
        }
        else if (level >= _values.getTSGood()) {
            return R.drawable.bg_trust_level_green;
        }
        else {
            return R.drawable.bg_trust_level_orange;
        }
    }

    private String getText(int level) {
        if (level >= _values.getTSPerfect()) {
            return ContextHelper.getString(R.string.perfect);
        }
        else if (level >= _values.getTSGood()) {
            return ContextHelper.getString(R.string.good);
        }
        else {
            return ContextHelper.getString(R.string.low);
        }
    }

    @Override
    public void onGlobalLayout() {
        // A width of 0 before the first layout is skipped. Recording the width stops each layout
        // requested by updateView from triggering yet another update.
        if (getWidth() > 0 && _lastCalcSize != getWidth()) {
            _lastCalcSize = getWidth();
            updateView();
        }
    }

    IAppRemoteConfigService getRemoteConfigService() {
        return AppServices.getRemoteConfigService();
    }
}
