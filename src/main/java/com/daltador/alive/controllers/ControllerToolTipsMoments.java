/*
 * Highlights anchor views on a full-screen HUD panel. show dims the panel and, either at once or
 * 100 ms later, draws three things for each ModelToolTip: a sized background shape centred on a
 * snapshot of its anchor, the snapshot itself, and an arrow image with text beneath it to the left
 * or right of the anchor. Positions start from each anchor's screen rectangle, with the top
 * shifted up by the status bar height. The delayed draw, close, the detach callback and back
 * handling share _isShowed, so the panel closes once. Each model needs setBackground before show,
 * because addBackground reads its size.
 */
package com.daltador.alive.controllers;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.ViewHelper;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.Size;
import com.daltador.alive.help_classes.UILHelper;

import java.util.ArrayList;
import java.util.List;

public class ControllerToolTipsMoments implements IControllerToolTips, View.OnClickListener, View.OnAttachStateChangeListener
{
    // region declaration fields

    private final HudRootView _viewHudPanel;

    /**
     * True from show until close.
     */
    private boolean _isShowed;

    private IToolTipsListener _listener;
    /**
     * Filled by setToolTips and not cleared here, so repeated calls keep the earlier tips.
     */
    private List<ModelToolTip> _models = new ArrayList<>();

    // endregion

    // region constructor

    public ControllerToolTipsMoments(HudRootView viewHudPanel)
    {
        _viewHudPanel = viewHudPanel;
    }

    // endregion

    // region interface

    public void setListener(IToolTipsListener listener)
    {
        _listener = listener;
    }

    public void setToolTips(List<ModelToolTip> models)
    {
        _models.addAll(models);
    }

    /**
     * With showWithoutDelay the tips are drawn within this call; otherwise drawing is posted 100
     * ms later on the panel.
     */
    public void show(int backColor, boolean showWithoutDelay)
    {
        _isShowed = false;

        _viewHudPanel.removeAllViews();
        _isShowed = true;
        _viewHudPanel.setVisibility(View.VISIBLE);
        _viewHudPanel.setOnClickListener(this);
        _viewHudPanel.setBackgroundColor(backColor);

        if (showWithoutDelay)
            startShow();
        else
        {
            _viewHudPanel.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    startShow();
                }

            }, 100);
        }
    }

    private void startShow()
    {
        // Skips drawing if close ran in the meantime or another show already filled the panel, so
        // tips are not added twice.
        if (_isShowed && _viewHudPanel.getVisibility() == View.VISIBLE && _viewHudPanel.getChildCount() == 0)
        {
            for (ModelToolTip tip : _models)
                addToolTipView(_viewHudPanel, tip);
        }
    }

    /**
     * Child order sets the drawing order: background first, then snapshot, then arrow and text on
     * top.
     */
    private void addToolTipView(RelativeLayout viewContainer, ModelToolTip toolTip)
    {
        // region set coords for show

        View anchor = toolTip._view;
        int indent = ContextHelper.getResources().getDimensionPixelSize(R.dimen.indent_5);

        ImageView iconView = new ImageView(viewContainer.getContext());
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iconView.setImageBitmap(AnimationHelper.getBitmapFromView(anchor));
        // Measuring before layout gives the snapshot's size, which the background centring and the
        // arrow's vertical position read.
        iconView.measure(0, 0);

        Rect anchorOnScreen = ViewHelper.getViewRectOnScreen(anchor);
        // Only the top is shifted by the status bar height; later code reads this rectangle's
        // left, top and right.
        Rect adjustedAnchorOnScreen = new Rect(anchorOnScreen.left,
                anchorOnScreen.top - My.Device.getStatusBarHeight(),
                anchorOnScreen.right,
                anchorOnScreen.bottom
        );

        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        iconParams.setMargins(adjustedAnchorOnScreen.left, adjustedAnchorOnScreen.top, 0, 0);

        // endregion

        addBackground(viewContainer, toolTip, iconView, adjustedAnchorOnScreen);
        viewContainer.addView(iconView, iconParams);

        // region make tooltip view

        LayoutInflater inflater = LayoutInflater.from(viewContainer.getContext());

        TextView textView = (TextView)inflater.inflate(R.layout.layout_moment_tooltip_text, null);
        textView.setText(toolTip._text);
        textView.setMaxWidth(My.Device.getDisplayWidthPx() - ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.indent_10) * 2);
        textView.measure(0, 0);
        textView.addOnAttachStateChangeListener(this);

        ImageView arrowView = new ImageView(viewContainer.getContext());
        arrowView.setImageBitmap(UILHelper.loadImage(toolTip._arrowRes));
        arrowView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        arrowView.measure(0, 0);

        // endregion

        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // region calculate left margin and top offset

        int top = adjustedAnchorOnScreen.top + iconView.getMeasuredHeight() / 2 - arrowView.getMeasuredHeight() / 2 + toolTip._topOffset;

        int leftOffset = 0;
        int rightOffset = 0;

        // A value other than the two constants leaves both side margins at 0 and adds no alignment
        // rule.
        switch (toolTip._position)
        {
            case ModelToolTip.TO_LEFT_OF_VIEW:
                // relative right
                leftOffset = indent * 2;
                // Arrow and text align to the parent's right, and this margin puts their right
                // edge one indent left of the anchor. Example: display 1080, anchor left 700,
                // indent 10 gives a margin of 390, so the right edge sits at 690. The left margin
                // of two indents limits how wide the text can grow.
                rightOffset = My.Device.getDisplayWidthPx() - adjustedAnchorOnScreen.left + indent;
                arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;

            case ModelToolTip.TO_RIGHT_OF_VIEW:
                // relative left
                leftOffset = adjustedAnchorOnScreen.right + indent;
                rightOffset = indent * 2;
                break;
        }

        // endregion

        arrowParams.setMargins(leftOffset, top, rightOffset, 0);
        // The text starts one indent below the arrow's bottom, with the same side margins.
        textParams.setMargins(leftOffset, top + arrowView.getMeasuredHeight() + indent, rightOffset, 0);

        viewContainer.addView(arrowView, arrowParams);
        viewContainer.addView(textView, textParams);
    }

    /**
     * Sizes the background from the model and centres it on the snapshot. Example: anchor left
     * 100, snapshot 80 wide, background 120 wide gives a left margin of 100 + (80 - 120) / 2 = 80.
     */
    private void addBackground(RelativeLayout viewContainer, ModelToolTip toolTip, ImageView view, Rect anchorOnScreen)
    {
        View background = new View(viewContainer.getContext());
        background.setBackgroundResource(toolTip._background);

        RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(
                toolTip._backgroundSize.width(), toolTip._backgroundSize.height());
        backgroundParams.setMargins(
                anchorOnScreen.left + (view.getMeasuredWidth() - toolTip._backgroundSize.width()) / 2,
                anchorOnScreen.top + (view.getMeasuredHeight() - toolTip._backgroundSize.height()) / 2,
                0, 0
        );

        viewContainer.addView(background, backgroundParams);
    }

    @Override
    public void close()
    {
        if (_isShowed)
        {
            // Cleared before removeAllViews, so the detach callbacks fired by that removal do not
            // re-enter close.
            _isShowed = false;
            _viewHudPanel.setBackgroundColor(ContextHelper.getColor(android.R.color.transparent));
            _viewHudPanel.removeAllViews();
            _viewHudPanel.setVisibility(View.GONE);
            _viewHudPanel.setOnClickListener(null);
        }
    }

    // endregion

    // region listeners

    @Override
    public void onClick(View v)
    {
        // region   Click on transparent panel

        if (_viewHudPanel.getId() == v.getId())
        {
            // Closing comes before the callback, so the listener runs with the panel already
            // hidden.
            close();
            if (_listener != null)
                _listener.onClosedByClickOutside();
        }

        // endregion
    }

    @Override
    public void onViewAttachedToWindow(View v)
    {

    }

    @Override
    public void onViewDetachedFromWindow(View v)
    {
        // Registered on each tip's text view; the removals made by close itself are ignored
        // because the flag is already false.
        if (_isShowed)
            close();
    }

    @Override
    public boolean onClickBack()
    {
        if (_isShowed)
        {
            close();
            if (_listener != null)
                _listener.onClosedByClickBack();
            return true;
        }
        else
            return false;
    }

    // endregion

    // region help class

    public static class ModelToolTip
    {
        /**
         * Values for setPosition. _position starts at 0, so a tip without setPosition is drawn to
         * the left of its view.
         */
        public static final int TO_LEFT_OF_VIEW = 0, TO_RIGHT_OF_VIEW = 1;

        private View _view;
        private final String _text;
        private int _arrowRes;
        private int _position;
        private int _topOffset;
        private int _background;
        private Size _backgroundSize;

        public ModelToolTip(View view, String text, int arrowRes)
        {
            _view = view;
            _text = text;
            _arrowRes = arrowRes;
        }

        public ModelToolTip setPosition(int position)
        {
            _position = position;
            return this;
        }

        public ModelToolTip setTopOffset(int topOffset)
        {
            _topOffset = topOffset;
            return this;
        }

        /**
         * background is a drawable resource id; backgroundSize gives the width and height that
         * addBackground uses.
         */
        public ModelToolTip setBackground(int background, Size backgroundSize)
        {
            _background = background;
            _backgroundSize = backgroundSize;
            return this;
        }
    }

    /**
     * Callbacks for the two user-driven ways of closing; a close caused by a detached tip calls
     * neither.
     */
    public interface IToolTipsListener
    {
        void onClosedByClickOutside();
        void onClosedByClickBack();
    }

    // endregion
}
