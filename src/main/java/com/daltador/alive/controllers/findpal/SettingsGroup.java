/*
 * Switches a filter screen between a common and an advanced panel, driven by two toggle buttons
 * found in the given view. Clicks go through onClick to setShowGroup, which makes the incoming
 * panel visible and either swaps visibility at once or runs a 200 ms slide whose end callback
 * hides the outgoing panel. The animation in flight is held in _currentAnimation, so a new switch
 * cancels it first. prepareShow resets to the common panel without animation and shows or removes
 * the toggles.
 */
package com.daltador.alive.controllers.findpal;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.help_classes.ContextHelper;

public class SettingsGroup implements View.OnClickListener
{

    private enum SettingsGroupTypes {
        Common,
        Advanced
    }

    private final ScrollView _scrollView;
    private View _pnlCommon;
    private View _pnlAdvanced;
    private View _btnShowCommon;
    private View _btnShowAdvanced;

    private SettingsGroupTypes _group;
    /**
     * Non-null only while an animated switch runs; cleared by the end callback or by the next
     * setShowGroup call.
     */
    private Animation _currentAnimation;

    public SettingsGroup(View view)
    {
        _pnlCommon = view.findViewById(R.id.pnlFiltersCommon);
        _pnlAdvanced = view.findViewById(R.id.pnlFiltersAdvanced);
        _btnShowCommon = view.findViewById(R.id.btnShowCommonFilters);
        _btnShowAdvanced = view.findViewById(R.id.btnShowAdvancedFilters);
        _scrollView = view.findViewById(R.id.scrollView);

        ((TextView) _btnShowAdvanced.findViewById(R.id.txt)).setText(ContextHelper.getString(R.string.show_advanced_filters));
        ((ImageView)_btnShowAdvanced.findViewById(R.id.img)).setRotation(180);
        ((TextView) _btnShowCommon.findViewById(R.id.txt)).setText(ContextHelper.getString(R.string.hide_advanced_filters));

        // Both buttons share this listener, and onClick tells them apart by view id.
        _btnShowCommon.setOnClickListener(this);
        _btnShowAdvanced.setOnClickListener(this);
    }


    private void setShowGroup(SettingsGroupTypes group, boolean withAnimation)
    {
        // Cancelling first stops an earlier slide before it swaps visibility for a group that is
        // no longer chosen.
        if(_currentAnimation != null)
        {
            _currentAnimation.cancel();
            _currentAnimation = null;
        }

        _group = group;
        if(_group == SettingsGroupTypes.Common)
        {
            if(withAnimation) {

                _currentAnimation = AnimationHelper.getAnimateFromTopToBottom(new AnimationHelper.IAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        // Returns early once _currentAnimation has been cleared, so a stale end
                        // does not hide a panel.
                        if(_currentAnimation == null)
                            return;

                        _pnlAdvanced.setVisibility(View.INVISIBLE);
                        _currentAnimation = null;
                    }
                });

                // Duration is in milliseconds.
                _currentAnimation.setDuration(200);

                _pnlCommon.setVisibility(View.VISIBLE);
                // The advanced panel itself slides away over the already visible common panel and
                // only becomes invisible when the slide ends.
                _pnlAdvanced.startAnimation(_currentAnimation);
            }
            else {
                _pnlAdvanced.setVisibility(View.INVISIBLE);
                _pnlCommon.setVisibility(View.VISIBLE);
            }
        }
        else if(_group == SettingsGroupTypes.Advanced)
        {
            // Scrolls to the top so the advanced panel is seen from its start.
            _scrollView.fullScroll(View.FOCUS_UP);

            if(withAnimation)
            {
                _currentAnimation = AnimationHelper.getAnimateFromBottomToTop(new AnimationHelper.IAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        if(_currentAnimation == null)
                            return;

                        _pnlCommon.setVisibility(View.INVISIBLE);
                        _currentAnimation = null;
                    }
                });
                _currentAnimation.setDuration(200);

                // Made visible before starting, otherwise the slide-in would not be seen; the
                // common panel stays visible until the end callback.
                _pnlAdvanced.setVisibility(View.VISIBLE);
                _pnlAdvanced.startAnimation(_currentAnimation);

            }
            else {
                _pnlAdvanced.setVisibility(View.VISIBLE);
                _pnlCommon.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // Matching by id relies on the two buttons having different ids.
        if(v.getId() == _btnShowCommon.getId())
        {
            setShowGroup(SettingsGroupTypes.Common, true);
        }
        else if(v.getId() == _btnShowAdvanced.getId())
        {
            setShowGroup(SettingsGroupTypes.Advanced, true);
        }
    }

    /**
     * With isGoodTrustScore false, both toggles are GONE, so only the common panel can be reached.
     */
    public void prepareShow(boolean isGoodTrustScore)
    {
        setShowGroup(SettingsGroupTypes.Common, false);
        _btnShowCommon.setVisibility(isGoodTrustScore ?  View.VISIBLE: View.GONE);
        _btnShowAdvanced.setVisibility(isGoodTrustScore ?  View.VISIBLE: View.GONE);
    }
}
