/*
 * Binds a text message together with its translation, with the original in the top panel and the
 * translation in the bottom one. A progress bar takes the place of the bottom text, depending on
 * the model's translating flag. Each bind first sizes the bubble so both panels share the width of
 * the model's widest text, then fills text, info, dialogue state, emotion and asset state. A
 * translation change reruns the whole bind. Broken or repeat asset states turn the data panel's
 * background red, tracked by _isShowRedBubble, and a secret overlay can replace that panel.
 */
package com.daltador.alive.controllers;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.spannable.HPMovementMethod;
import com.daltador.alive.entities.Common;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IViewMessage;
import com.daltador.alive.models.IViewMessageText;
import com.daltador.alive.models.ModelMessageText;
import com.daltador.alive.ui.custom.ChatCellState;
import com.daltador.alive.ui.custom.ViewDecorator;
import com.daltador.alive.ui.view_controller.view_factories.IChatItemCallback;

public class ControllerChatCellTranslation extends ControllerChatFeedback<ModelMessageText> implements View.OnClickListener, IViewMessageText, IViewMessage {
    private View _pnlMessageContainer, _pnlData, _pnlMessageContent, _viewSecret;
    private TextView _txtMessageTop, _txtMessageBottom, _txtMessageInfo;
    private View _pnlTop, _pnlBottom;
    private ImageView _imgMessageAva;
    private ProgressBar _loadProgress;
    private ViewStub _viewStubSecret;
    private boolean _isShowRedBubble;
    private ChatCellState _chatCellState;

    public ControllerChatCellTranslation(ViewGroup view, Common.EChatCellLayout cellLayout, IChatItemCallback callback) {
        super(view, cellLayout, callback);
        loadControls();
        initControls();
    }

    /**
     * Both text views use the shared HPMovementMethod instance for link movement and long clicks.
     * The avatar's long click returns false, so it is not consumed.
     */
    private void initControls() {
        _chatCellState.setIncoming(CellLayout == Common.EChatCellLayout.TRANSLATION_LEFT);
        _imgMessageAva.setOnClickListener(this);
        _imgMessageAva.setOnLongClickListener(v -> false);
        _txtMessageTop.setMovementMethod(HPMovementMethod.getInstance());
        _txtMessageTop.setOnLongClickListener(HPMovementMethod.getInstance());
        _txtMessageBottom.setMovementMethod(HPMovementMethod.getInstance());
        _txtMessageBottom.setOnLongClickListener(HPMovementMethod.getInstance());
    }

    private void loadControls() {
        View root = getView();
        loadFeedbackControls(root, CellLayout == Common.EChatCellLayout.TRANSLATION_RIGHT);
        _pnlMessageContainer = root.findViewById(R.id.pnlMessageContainer);
        _pnlData = root.findViewById(R.id.pnlData);
        _viewStubSecret = root.findViewById(R.id.viewStubSecret);

        _pnlTop = root.findViewById(R.id.pnlTop);
        _pnlBottom = root.findViewById(R.id.pnlBottom);
        _loadProgress = root.findViewById(R.id.loadProgress);
        _imgMessageAva = root.findViewById(R.id.imgAvatar);

        _chatCellState = root.findViewById(R.id.chatCellState);

        _txtMessageInfo = root.findViewById(R.id.txtMessageInfo);

        _txtMessageTop = root.findViewById(R.id.txtMessageText);
        _txtMessageBottom = root.findViewById(R.id.txtMessageBottom);

        _pnlMessageContent = root.findViewById(R.id.pnlMessageContent);
        ViewDecorator.decorateProgress(_loadProgress);
    }

    @Override
    public boolean beforeModelChanged(ModelMessageText oldModel, ModelMessageText newModel) {
        super.beforeModelChanged(oldModel, newModel);
        if (oldModel != null) {
            oldModel.compareAndResetView(this);
        }
        return true;
    }

    /**
     * Widths and minimums from the previous bind are cleared first so a reused cell is measured
     * from scratch. The widest text is found by putting each candidate into the top text view,
     * measuring _pnlTop, and caching the winner on the model with setLongestText; later binds
     * measure only that one. Example: texts measuring 120 and 180 px give 180, plus indent_4, as
     * the minimum width of the top, bottom and data panels. With no texts, or all measuring zero,
     * null is cached and the next bind searches again.
     */
    private void updateControlWidth(final ModelMessageText model) {
        _pnlMessageContainer.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        _pnlMessageContent.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        _pnlData.setMinimumWidth(0);
        _pnlBottom.setMinimumWidth(0);
        _pnlTop.setMinimumWidth(0);

        CharSequence maxTextLen = model.getLongestText();
        int maxWidth = 0;

        if (maxTextLen == null) {
            for (CharSequence m : model.getAllTexts()) {
                _txtMessageTop.setText(m);
                _pnlTop.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int topWidth = _pnlTop.getMeasuredWidth();
                if (maxWidth < topWidth) {
                    maxTextLen = m;
                    maxWidth = topWidth;
                }
            }
            model.setLongestText(maxTextLen);
        } else {
            _txtMessageTop.setText(maxTextLen);
            _pnlTop.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            maxWidth = _pnlTop.getMeasuredWidth();
        }

        maxWidth += getContext().getResources().getDimensionPixelSize(R.dimen.indent_4);
        _pnlTop.setMinimumWidth(maxWidth);
        _pnlBottom.setMinimumWidth(maxWidth);
        _pnlData.setMinimumWidth(maxWidth);

        _pnlTop.requestLayout();
        _pnlBottom.requestLayout();
        _pnlData.requestLayout();

        // The content and container are then measured and pinned to their measured widths, so
        // their width follows the enlarged minimums set above.
        _pnlMessageContent.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        _pnlMessageContent.getLayoutParams().width = _pnlMessageContent.getMeasuredWidth();
        _pnlMessageContent.requestLayout();

        _pnlMessageContainer.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        _pnlMessageContainer.getLayoutParams().width = _pnlMessageContainer.getMeasuredWidth();
        _pnlMessageContainer.requestLayout();
    }

    @Override
    protected void showMessage(final ModelMessageText model) {
        super.showMessage(model);
        model.setView(this);
        updateProgressState(model);
        updateControlWidth(model);
        _txtMessageInfo.setText(model.getMessageInfo());

        _chatCellState.setState(model);
        // updateControlWidth leaves the last measured text in the top view, so the real message
        // text must be set after it.
        _txtMessageTop.setText(model.getMessageText(), TextView.BufferType.SPANNABLE);
        CharSequence translationText = model.getTranslationText();
        // Without a translation, the bottom view keeps whatever text it already had.
        if (translationText != null)
            _txtMessageBottom.setText(translationText, TextView.BufferType.SPANNABLE);
        setEmotionType(model.getEmotion());
        setAssetState(model.getAssetState());
    }

    @Override
    protected void onDialogueStateChanged(ModelMessageText model) {
        _chatCellState.setState(model);
    }

    /**
     * Skipped while the secret overlay is visible. Otherwise it paints the red background on
     * _pnlData for the _isOutComing side once per run of broken or repeat states, and restores
     * green or blue only while red is showing. The flag carries over between binds of a reused
     * cell.
     */
    @Override
    protected void setAssetState(EAssetState assetState) {
        super.setAssetState(assetState);
        if (!isShowSecret()) {
            if (assetState == EAssetState.BROKEN || assetState == EAssetState.REPEAT) {
                if (!_isShowRedBubble) {
                    if (_isOutComing)
                        _pnlData.setBackgroundResource(R.drawable.bubble_red_right);
                    else
                        _pnlData.setBackgroundResource(R.drawable.bubble_red_left);
                    _isShowRedBubble = true;
                }
            } else if (_isShowRedBubble) {
                if (_isOutComing)
                    _pnlData.setBackgroundResource(R.drawable.bubble_green);
                else
                    _pnlData.setBackgroundResource(R.drawable.bubble_blue_left);
                _isShowRedBubble = false;
            }
        }
    }

    /**
     * The progress bar and the bottom text are mutually exclusive: while isTranslating is false
     * the bar shows and the text is gone, and while it is true the text shows.
     */
    private void updateProgressState(final ModelMessageText model) {
        if (!model.isTranslating()) {
            _loadProgress.setVisibility(View.VISIBLE);
            _txtMessageBottom.setVisibility(View.GONE);
        } else {
            _loadProgress.setVisibility(View.GONE);
            _txtMessageBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == _imgMessageAva.getId())
            getCallback().onPreviewProfile(getModel());
    }

    @Override
    public ImageView getImageView() {
        return _imgMessageAva;
    }

    /**
     * The translation argument is not used; the whole model is rebound instead, including the
     * width measurement, which reuses any cached longest text.
     */
    @Override
    public void onTranslationChanged(CharSequence translation) {
        showMessage(getModel());
    }

    /**
     * Inflates the secret stub on first show only. Hiding before it exists leaves _pnlData as it
     * is.
     */
    @Override
    protected void showSecret(boolean doShow) {
        if (doShow) {
            if (_viewSecret == null)
                _viewSecret = _viewStubSecret.inflate();

            _pnlData.setVisibility(View.GONE);
            _viewSecret.setVisibility(View.VISIBLE);
        } else {
            if (_viewSecret != null) {
                _viewSecret.setVisibility(View.GONE);
                _pnlData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSystemLinkClicked(String url) {

    }
}
