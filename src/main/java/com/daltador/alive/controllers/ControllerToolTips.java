/*
 * Overlays guided tooltips on a full-screen HUD panel. show dims the panel with a colour, then 100
 * ms later draws a snapshot of a main anchor view and, for each queued ModelToolTip, either a
 * centred button under its anchor or a text bubble with an arrow pointing at its anchor. Positions
 * come from each anchor's on-screen rectangle, shifted up by the status bar height. The panel, the
 * button and every bubble report clicks and detachment back to this controller. The shared
 * _isShowed flag makes close run once and stops late callbacks from drawing or closing again;
 * models must be queued before the delayed task reads _models.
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

import java.util.ArrayList;
import java.util.List;

public class ControllerToolTips implements IControllerToolTips, View.OnClickListener, View.OnAttachStateChangeListener
{
    // region declaration fields

    private final HudRootView _viewHudPanel;
    /**
     * Holds the last button added by addToolTipButton; onClick compares ids against it to tell a
     * button click from a panel click.
     */
    private TextView _button;
    /**
     * True from show until close; the delayed draw, the detach callback and back handling all
     * check it.
     */
    private boolean _isShowed;

    private IControllerChatToolTipsListener _listener;
    /**
     * Tips accumulate across addToolTip and setToolTips calls and are not cleared here, so a later
     * show draws every earlier tip as well.
     */
    private List<ModelToolTip> _models = new ArrayList<>();

    /**
     * Pixel sizes are read once per instance from application resources. The padding keeps bubbles
     * off the container edges, the two distances set how far a bubble sits from its anchor, and
     * the arrow width is the thickness of the connector view.
     */
    private int _leftRightPadding = ContextHelper.getApplicationContext().getResources().getDimensionPixelOffset(R.dimen.settings_indent_10);
    private int _evenDistance = ContextHelper.getApplicationContext().getResources().getDimensionPixelOffset(R.dimen.tooltip_even);
    private int _oddDistance = ContextHelper.getApplicationContext().getResources().getDimensionPixelOffset(R.dimen.tooltip_odd);
    private int _arrowWidth = ContextHelper.getApplicationContext().getResources().getDimensionPixelOffset(R.dimen.tooltip_line_width);

    // endregion

    // region constructor

    public ControllerToolTips(HudRootView viewHudPanel)
    {
        _viewHudPanel = viewHudPanel;
    }

    // endregion

    // region interface

    public void setListener(IControllerChatToolTipsListener listener)
    {
        _listener = listener;
    }

    public void addToolTip(ModelToolTip model)
    {
        _models.add(model);
    }

    public void setToolTips(List<ModelToolTip> models)
    {
        // Appends rather than replaces, so tips added earlier with addToolTip are kept.
        _models.addAll(models);
    }

    /**
     * mainAnchor may be null, in which case no snapshot is drawn; the tips themselves are added
     * 100 ms later through the panel's message queue.
     */
    public void show(int backColor, final View mainAnchor)
    {
        _isShowed = false;

        _viewHudPanel.removeAllViews();
        _isShowed = true;
        _viewHudPanel.setVisibility(View.VISIBLE);
        _viewHudPanel.setOnClickListener(this);
        _viewHudPanel.setBackgroundColor(backColor);
        _viewHudPanel.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Re-checks state because close may run during the delay, and the empty-child test
                // stops a still-pending task from an earlier show from adding a second copy of
                // every tip.
                if (_isShowed && _viewHudPanel.getVisibility() == View.VISIBLE && _viewHudPanel.getChildCount() == 0)
                {
                    // The snapshot is added first, so the buttons and bubbles added after it draw
                    // on top of it.
                    addToolTipMainAnchor(_viewHudPanel, mainAnchor);

                    for (ModelToolTip tip : _models)
                    {
                        // Any type other than BUTTON is drawn as a text bubble.
                        if (tip.getType() == EType.BUTTON)
                        {
                            addToolTipButton(_viewHudPanel, tip.getText(), tip.getView());
                        }
                        else
                        {
                            addToolTipView(tip.getPosition(), _viewHudPanel, tip.getView(), tip.getText(), tip.getArrowRes(), tip.getAnchorOffset(), tip.getBubbleOffsetLeftRight(), tip.getBubbleOffsetTopBottom());
                        }
                    }
                }
            }
        }, 100);
    }

    /**
     * Places a bitmap copy of viewMainAnchor, sized to the view, where the view sits on screen, so
     * it shows above the dimmed background. The top margin subtracts the status bar height to turn
     * screen coordinates into panel coordinates.
     */
    private void addToolTipMainAnchor(HudRootView viewContainer, View viewMainAnchor)
    {
        if (viewMainAnchor != null)
        {
            ImageView view = new ImageView(viewContainer.getContext());
            view.setImageBitmap(AnimationHelper.getBitmapFromView(viewMainAnchor));
            Rect viewRectOnScreen = ViewHelper.getViewRectOnScreen(viewMainAnchor);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewMainAnchor.getWidth(), viewMainAnchor.getHeight());
            params.setMargins(viewRectOnScreen.left, viewRectOnScreen.top - My.Device.getStatusBarHeight(), 0, 0 );
            viewContainer.addView(view, params);
        }
    }

    /**
     * Adds a button with the given text, centred horizontally with the default button height,
     * indent_20 below the bottom of anchorButtonView. Nothing is added when the anchor is null or
     * not shown. A click on the button reaches onClick, which forwards it to onClickButton.
     */
    private void addToolTipButton(RelativeLayout viewContainer, String text, View anchorButtonView)
    {
        // region get coords for show

        if (anchorButtonView != null && anchorButtonView.isShown())
        {
            Rect viewRectOnScreen = ViewHelper.getViewRectOnScreen(anchorButtonView);
            LayoutInflater inflater = LayoutInflater.from(viewContainer.getContext());
            _button = (TextView)inflater.inflate(R.layout.layout_chat_button, null);
            _button.setText(text);
            _button.setOnClickListener(this);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, _button.getContext().getResources().getDimensionPixelSize(R.dimen.default_btn_height));
            params.setMargins(0, viewRectOnScreen.bottom - My.Device.getStatusBarHeight() + viewContainer.getContext().getResources().getDimensionPixelSize(R.dimen.indent_20), 0, 0);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            viewContainer.addView(_button, params);
        }

        // endregion
    }

    /**
     * With no anchor, the text is centred in the container with no arrow, and position is not
     * read. Otherwise the bubble goes above the anchor for EVEN and ODD and below it for any other
     * position. A vertical arrow view joins bubble and anchor, centred on the anchor's middle plus
     * offset, and the bubble is clamped inside the container padding.
     */
    private void addToolTipView(EPosition position, RelativeLayout viewContainer, View anchor, String text, int arrowRes, int offset, int bubbleLROffset, int bubbleTBOffset)
    {
        if (anchor == null)
        {
            LayoutInflater inflater = LayoutInflater.from(viewContainer.getContext());
            TextView textView = (TextView)inflater.inflate(R.layout.layout_chat_tooltip_text, null);
            textView.setText(text);
            // Caps the bubble at the display width minus two indent_10, so wrapped text fits on
            // screen.
            textView.setMaxWidth(My.Device.getDisplayWidthPx() - ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.indent_10) * 2);
            textView.measure(0, 0);
            // When this bubble is detached, for example by the panel removing its views,
            // onViewDetachedFromWindow closes the tooltips if they are still shown.
            textView.addOnAttachStateChangeListener(this);

            // region bind within container

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            viewContainer.addView(textView, params);

            // endregion
        }
        else
        {
            // region get coords for show

            Rect viewRectOnScreen = ViewHelper.getViewRectOnScreen(anchor);

            // endregion

            // region make tooltip view

            LayoutInflater inflater = LayoutInflater.from(viewContainer.getContext());
            TextView textView = (TextView)inflater.inflate(R.layout.layout_chat_tooltip_text, null);
            textView.setText(text);
            textView.setMaxWidth(My.Device.getDisplayWidthPx() - ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.indent_10) * 2);
            // Measuring with unspecified size yields a measured width and height before layout;
            // the clamping and vertical placement below depend on them.
            textView.measure(0, 0);
            textView.addOnAttachStateChangeListener(this);

            View arrowView = new View(viewContainer.getContext());
            // arrowRes is a background drawable, stretched to the arrow size computed below.
            arrowView.setBackgroundResource(arrowRes);

            // endregion

            // region calculate distance between tooltips

            int distance = position == EPosition.EVEN || position == EPosition.EVEN_TOP ? _evenDistance : _oddDistance;

            // endregion

            // region calculate left margin

            int left = (viewRectOnScreen.left + viewRectOnScreen.width() / 2) + offset;
            // Example: container 1080 wide, padding 30, bubble 400 wide, left 1000. dX = 800, but
            // 800 + 400 > 1050, so dX becomes 1080 - 30 - 400 = 650. With left 150, dX = -50,
            // which is raised to 30.
            int dX = left - (textView.getMeasuredWidth() / 2);
            if (dX < _leftRightPadding)
                dX = _leftRightPadding;
            else if (dX + textView.getMeasuredWidth() > viewContainer.getWidth() - _leftRightPadding)
                dX = viewContainer.getWidth() - _leftRightPadding - textView.getMeasuredWidth();

            // endregion

            // region bind within container

            RelativeLayout.LayoutParams paramsArrow = null;
            RelativeLayout.LayoutParams params = null;

            // region tooltip on top

            if (position == EPosition.EVEN || position == EPosition.ODD)
            {
                // n is the bubble's top in panel coordinates. Example for EVEN: anchor top 500,
                // status bar 60, distance 40 and bubble height 100 give n = 400 - 100 = 300, and
                // the arrow runs from 400 to the anchor at 440, so it is 40 tall. ODD skips the
                // height subtraction.
                int n = viewRectOnScreen.top - My.Device.getStatusBarHeight() - distance;
                if (position == EPosition.EVEN)
                    n -= textView.getMeasuredHeight();


                // bubbleTBOffset moves only the bubble; the arrow still starts at the bubble's
                // bottom edge, so the arrow's height changes with the offset.
                n += bubbleTBOffset;

                paramsArrow = new RelativeLayout.LayoutParams(_arrowWidth, (viewRectOnScreen.top - My.Device.getStatusBarHeight()) - (n + textView.getMeasuredHeight()));
                paramsArrow.setMargins(left - _arrowWidth / 2, n + textView.getMeasuredHeight(), 0, 0);

                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(dX + bubbleLROffset, n, 0, 0);
            }

            // endregion

            // region tooltip on bottom

            else
            {
                int n = viewRectOnScreen.bottom - My.Device.getStatusBarHeight() + distance;
                if (position == EPosition.EVEN_TOP)
                    n -= textView.getMeasuredHeight();


                n += bubbleTBOffset;

                // The arrow runs from the anchor's bottom down to the bubble's top. Example:
                // anchor bottom 600, status bar 60, distance 40, ODD_TOP gives n = 580 and a
                // 40-tall arrow starting at 540. EVEN_TOP raises the bubble by its own height.
                paramsArrow = new RelativeLayout.LayoutParams(_arrowWidth, n - (viewRectOnScreen.bottom - My.Device.getStatusBarHeight()));
                paramsArrow.setMargins(left - _arrowWidth / 2, viewRectOnScreen.bottom - My.Device.getStatusBarHeight(), 0, 0);

                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // bubbleLROffset is added after clamping and shifts only the bubble; the arrow
                // stays centred on left.
                params.setMargins(dX + bubbleLROffset, n, 0, 0);
            }

            // endregion

            viewContainer.addView(arrowView, paramsArrow);
            viewContainer.addView(textView, params);

            // endregion
        }
    }

    @Override
    public void close()
    {
        if (_isShowed)
        {
            // Cleared before removeAllViews, so the detach callbacks fired by removing the bubbles
            // find the flag false and do not re-enter close.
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
        // region   Button click

        if (_button != null && v.getId() == _button.getId())
        {
            // A button click is only forwarded; the tooltips stay shown.
            if (_listener != null)
                _listener.onClickButton();
        }

        // endregion

        // region   Click on transparent panel

        else if (_viewHudPanel.getId() == v.getId())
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
        // Fires for any bubble registered in addToolTipView; the removals made by close itself are
        // ignored because the flag is already false.
        if (_isShowed)
            close();
    }

    /**
     * Returns true only when tooltips were showing and are now closed, after notifying
     * onClosedByClickBack; otherwise it returns false and changes nothing.
     */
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

    // region help enumerator

    public enum EType
    {
        TEXT,
        BUTTON
    }

    public enum EPosition
    {
        /**
         * EVEN and ODD draw the bubble above the anchor, EVEN_TOP and ODD_TOP below it. The EVEN
         * values use _evenDistance and also raise the bubble by its own height.
         */
        EVEN, ODD,
        EVEN_TOP, ODD_TOP
    }

    // endregion

    // region help class

    public static class ModelToolTip
    {
        private final EType _type;
        private final String _text;
        private int _arrowRes;
        private View _view;
        private EPosition _position;
        private int _anchorOffset = 0;
        private int _bubbleOffsetLeftRight = 0;
        private int _bubbleOffsetTopBottom = 0;

        public ModelToolTip(EType type, View view, String text, int arrowRes, EPosition position)
        {
            _type = type;
            _view = view;
            _text = text;
            _arrowRes = arrowRes;
            _position = position;
        }

        /**
         * Leaves view, position and arrowRes unset. With a null view, a BUTTON tip draws nothing
         * and a TEXT tip is centred on the panel.
         */
        public ModelToolTip(EType type, String text)
        {
            _type = type;
            _text = text;
        }

        public EType getType()
        {
            return _type;
        }

        public EPosition getPosition()
        {
            return _position;
        }

        public int getArrowRes()
        {
            return _arrowRes;
        }

        public View getView()
        {
            return _view;
        }

        public String getText()
        {
            return _text;
        }

        public int getAnchorOffset()
        {
            return _anchorOffset;
        }

        /**
         * The setters return the model, so calls can be chained onto construction.
         */
        public ModelToolTip setAnchorOffset(int anchorOffset)
        {
            _anchorOffset = anchorOffset;
            return this;
        }

        public int getBubbleOffsetLeftRight()
        {
            return _bubbleOffsetLeftRight;
        }

        public ModelToolTip setBubbleOffsetLeftRight(int bubbleOffsetLeftRight)
        {
            _bubbleOffsetLeftRight = bubbleOffsetLeftRight;
            return this;
        }

        public int getBubbleOffsetTopBottom()
        {
            return _bubbleOffsetTopBottom;
        }

        public ModelToolTip setBubbleOffsetTopBottom(int bubbleOffsetTopBottom)
        {
            _bubbleOffsetTopBottom = bubbleOffsetTopBottom;
            return this;
        }
    }

    /**
     * Callbacks for the button and for the two user-driven ways of closing; a close caused by a
     * detached bubble calls none of them.
     */
    public interface IControllerChatToolTipsListener
    {
        void onClickButton();
        void onClosedByClickOutside();
        void onClosedByClickBack();
    }

    // endregion
}
