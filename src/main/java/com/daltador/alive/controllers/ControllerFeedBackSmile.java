/*
 * Controls the feedback smile on a chat message cell: whether its panel is visible, which emotion
 * image it shows, and what happens when the user picks an emotion. For incoming messages,
 * cellActionDetected shows the panel, and delayed checks posted on the panel hide it again. Those
 * checks renew the showing state instead while the HUD panel is visible or a dialog is open. For
 * outgoing messages, a chosen emotion keeps the panel visible and is confirmed after two seconds
 * if the cell still holds the same message. Tapping the smile opens
 * ControllerChatChooseFeedBackSmile, which reports back through emotionChanged, onStop and
 * onDialogChanged. setOutComing and setViewHudPanel should be called before setModel, because
 * setModel may read both through updateByAsset.
 */
package com.daltador.alive.controllers;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IModelMessageSingle;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.custom.DecoratorChatEmotions;

import java.util.HashMap;
import java.util.Map;

public class ControllerFeedBackSmile implements View.OnClickListener, ControllerChatChooseFeedBackSmile.IControllerDialogChooseFeedBackListener, ControllerFeedBackComment.IControllerFeedBackCommentListener {
    private ControllerChatChooseFeedBackSmile _controllerDialogChooseFeedBack;

    private final RelativeLayout _pnlSmiles;
    private final ImageView _imgSmile;
    private final ImageView _imgSmileShadow;

    private IKeyboardHolder _keyboardHolder;
    private IModelMessageSingle _model;

    private HudRootView _viewHudPanel;

    /**
     * Emotion tab type of the chosen feedback. 0 means none is chosen, which keeps the smile
     * clickable on incoming cells and leaves panel visibility to the showing-state checks.
     */
    private int _emotionType = 0;

    private boolean _isOutComing;

    /**
     * Only NONE and NORMAL allow the panel to be shown; checkShowFeedBackSmile hides it for any
     * other state.
     */
    private EAssetState _assetState = EAssetState.NONE;

    /**
     * While true, checkShowFeedBackSmile and any pending delayed check return at once, so the
     * visibility set by showFeedBackSmileForce is left as it is.
     */
    private boolean _isShowForce;


    public ControllerFeedBackSmile(
            final RelativeLayout pnlEmotions,
            ImageView imgSmile,
            ImageView imgSmileShadow) {
        _pnlSmiles = pnlEmotions;

        _imgSmile = imgSmile;
        _imgSmileShadow = imgSmileShadow;
    }

    public void setKeyboardHolder(IKeyboardHolder keyboardHolder) {
        _keyboardHolder = keyboardHolder;
    }

    public void setViewHudPanel(HudRootView viewHudPanel) {
        _viewHudPanel = viewHudPanel;
    }

    /**
     * The panel starts invisible for each newly bound model, then updateByAsset decides from the
     * model's asset state whether to show it.
     */
    public void setModel(IModelMessageSingle model) {
        _model = model;

        _pnlSmiles.setVisibility(View.INVISIBLE);
        updateByAsset(model.getAssetState());
    }

    public void setOutComing(boolean outComing) {
        _isOutComing = outComing;
    }

    @Override
    public void onClick(View v) {
        // setEmotionType attaches this listener only to incoming cells with no emotion yet, so the
        // chooser opens only for those and only while the chat isn't blocked.
        if (v.getId() == _imgSmile.getId() && !_model.getChat().isBlocked()) {
            chooseEmotion();
        }
    }

    /**
     * Only incoming messages react. In a showable asset state the feedback info is marked as
     * showing, then the auto-hide check shows the panel and queues the delayed recheck that hides
     * it.
     */
    public void cellActionDetected() {
        if (!_isOutComing) {
            if (_assetState == EAssetState.NONE || _assetState == EAssetState.NORMAL) {
                _model.getFeedbackInfoSmile().setShowing();
            }

            checkShowFeedBackSmile(true);
        }
    }

    /**
     * Posted on the panel's own queue. While the HUD panel is visible or a dialog is open, a
     * still-showing state is renewed and rechecked, so the panel stays up. Otherwise, once
     * isShowing(true) turns false, an auto-hide check hides the panel.
     */
    private void startDelayCheckShowFeedBackSmile(long delay) {
        _pnlSmiles.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (_isShowForce) {
                    return;
                }
                if (_viewHudPanel.getVisibility() == View.VISIBLE || _dialog != null) {
                    if (_model.getFeedbackInfoSmile().isShowing(false)) {
                        _model.getFeedbackInfoSmile().setShowing();

                        if (_pnlSmiles.getVisibility() != View.VISIBLE) {
                            checkShowFeedBackSmile(false);
                        } else {
                            startDelayCheckShowFeedBackSmile(_model.getFeedbackInfoSmile().getShowingDelay());
                        }
                    } else {
                        checkShowFeedBackSmile(true);
                    }
                } else {
                    if (!_model.getFeedbackInfoSmile().isShowing(true)) {
                        checkShowFeedBackSmile(true);
                    } else {
                        final long delay = _model.getFeedbackInfoSmile().getShowingDelay();

                        // With a delay of 0 or less no recheck is queued, and the auto-hide check
                        // runs right away.
                        if (delay > 0) {
                            startDelayCheckShowFeedBackSmile(delay);
                        } else {
                            checkShowFeedBackSmile(true);
                        }
                    }
                }
            }
        }, delay);
    }

    /**
     * Forcing is ignored for outgoing messages. Hiding uses GONE, not INVISIBLE, so a later
     * non-forced check that finds the state not showing sees a non-INVISIBLE panel and sets it to
     * INVISIBLE.
     */
    public void showFeedBackSmileForce(boolean show) {
        if (!_isOutComing) {
            _isShowForce = show;
            final int visibility = show ? View.VISIBLE : View.GONE;

            if(_pnlSmiles.getVisibility() != visibility) {
                _pnlSmiles.setVisibility(visibility);
            }
        }
    }

    public void checkShowFeedBackSmile(boolean isAutoHide) {
        if (_isShowForce) {
            return;
        }

        // Decision order: a non-showable asset state hides the panel. A chosen (non-zero) emotion
        // always shows it and checks the ack. With no emotion, only incoming messages follow the
        // feedback info's showing state.
        if (_assetState == EAssetState.NONE || _assetState == EAssetState.NORMAL) {
            if (_emotionType == 0) {
                if (!_isOutComing) {

                    if (_model.getFeedbackInfoSmile().isShowing(true)) {
                        if (_pnlSmiles.getVisibility() != View.VISIBLE) {
                            _pnlSmiles.setVisibility(View.VISIBLE);

                            // With auto-hide, showing the panel also queues the delayed check that
                            // will later hide it.
                            if (isAutoHide) {
                                final long delay = _model.getFeedbackInfoSmile().getShowingDelay();

                                if (delay > 0) {
                                    startDelayCheckShowFeedBackSmile(delay);
                                } else {
                                    checkShowFeedBackSmile(true);
                                }
                            }
                        }
                    } else {
                        if (_pnlSmiles.getVisibility() != View.INVISIBLE) {
                            // Both branches hide the panel; with auto-hide, the check then runs
                            // once more against the new visibility.
                            if (isAutoHide) {
                                _pnlSmiles.setVisibility(View.INVISIBLE);

                                checkShowFeedBackSmile(true);
                            } else {
                                _pnlSmiles.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            } else {
                _pnlSmiles.setVisibility(View.VISIBLE);

                checkAck();
            }
        } else {
            _pnlSmiles.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The model is captured so the delayed runnable can tell whether the cell has been rebound. If
     * _model changes to a message with another guid within the 2000 ms, nothing is confirmed.
     */
    private void checkAck() {
        if (_isOutComing && _model.hasEmotion() && !_model.getEmotionDecorator().hasAck()) {
            final IModelMessageSingle model = _model;

            // Confirm the emotion later, only if this cell still shows the same message
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (model.getModel().getGuid().equals(_model.getModel().getGuid())) {
                        if (model.getChat().isOffline()) {
                            return;
                        }

                        // The conditions are checked again because the emotion or ack may change
                        // during the delay. After confirm, setEmotionType redraws the image and
                        // the unread shadow from the current ack state.
                        if (_isOutComing && _model.hasEmotion() && !_model.getEmotionDecorator().hasAck()) {
                            model.confirm(_model.getEmotionDecorator());

                            setEmotionType(_emotionType);
                        }
                    }
                }
            }, 2000);
        }
    }

    /**
     * For an incoming message still showing while the HUD panel is visible or a dialog is open,
     * the panel is shown, or kept up with a delayed recheck. In every other case, a check without
     * auto-hide decides visibility.
     */
    public void updateByAsset(EAssetState assetState) {
        _assetState = assetState;

        if (!_isOutComing && _model.getFeedbackInfoSmile().isShowing(false) && (_viewHudPanel.getVisibility() == View.VISIBLE || _dialog != null)) {
            if (_pnlSmiles.getVisibility() != View.VISIBLE) {
                checkShowFeedBackSmile(false);
            } else {
                startDelayCheckShowFeedBackSmile(_model.getFeedbackInfoSmile().getShowingDelay());
            }
        } else {
            checkShowFeedBackSmile(false);
        }
    }


    private void chooseEmotion() {
        // The null check stops a second chooser from opening. onStop clears the field when the
        // chooser ends, so the next tap can open one.
        if (_model != null && _controllerDialogChooseFeedBack == null) {
            if(_model.getChat().isOfflineWithMessage())
                return;

            _controllerDialogChooseFeedBack = new ControllerChatChooseFeedBackSmile(_viewHudPanel, _model, _imgSmile, this);
            _controllerDialogChooseFeedBack.start();
        }
    }

    @Override
    public void onStop() {
        _controllerDialogChooseFeedBack = null;
    }

    @Override
    public void emotionChanged(final int emoTabType, final IModelMessageSingle model) {
        // The guid comparison applies the choice only to the message this cell currently shows.
        if (model != null && _model != null && model.getModel().getGuid().equals(_model.getModel().getGuid())) {
            // Runs only while the feedbackOnce setting is still false, and sets it true on the
            // first feedback.
            if (!AppConfig.getInstance().getSettingsUser().isFeedbackOnce()) {
                AppConfig.getInstance().getSettingsUser().setFeedbackOnce(true);

                final Map<String, String> feedBackOnce = new HashMap<>();
                feedBackOnce.put("Action", "Give feedback once");

                final String feedBackType = getFeedBackType(emoTabType);

                if (!TextUtils.isEmpty(feedBackType)) {
                    feedBackOnce.put("Feedback Type", feedBackType);
                }
            }

            final Map<String, String> feedBack = new HashMap<>();
            feedBack.put("Action", "Give feedback");

            // For example, emoTabType 3 logs Action "Give feedback" with Feedback Type "2 Thumbs
            // Up". Type 0 gives an empty string, so the Feedback Type key is left out.
            final String feedBackType = getFeedBackType(emoTabType);

            if (!TextUtils.isEmpty(feedBackType)) {
                feedBack.put("Feedback Type", feedBackType);
            }

            FlurryService.logEvent("Action Chat", feedBack);

            setEmotionType(emoTabType);
        }
    }

    /**
     * Incoming cells stay clickable only while no emotion is set. Outgoing cells clear both images
     * for type 0. Otherwise they show the unread icon as the shadow until the emotion has an ack.
     */
    public void setEmotionType(int emoTabType) {
        _emotionType = emoTabType;

        if (!_isOutComing) {
            _imgSmile.setOnClickListener(emoTabType == 0 ? this : null);

            DecoratorChatEmotions.INSTANCE.bindImageByTabType(_imgSmile, emoTabType);
        } else {
            if (emoTabType == 0) {
                _imgSmile.setImageDrawable(null);
                _imgSmileShadow.setImageDrawable(null);
            } else {
                DecoratorChatEmotions.INSTANCE.bindImageByTabType(_imgSmile, emoTabType);

                if (_model.hasEmotion() && !_model.getEmotionDecorator().hasAck()) {
                    UILHelper.displayImage(_imgSmileShadow, R.drawable.ic_chat_message_unread);
                } else {
                    _imgSmileShadow.setImageDrawable(null);
                }
            }
        }
    }

    /**
     * While a dialog is set, the showing checks treat it like a visible HUD panel and keep the
     * panel up.
     */
    @Override
    public void onDialogChanged(DialogContainer dialog) {
        _dialog = dialog;
    }

    private DialogContainer _dialog;
    private DialogContainer _restrictDialog;

    /**
     * Maps tab types 1 to 5 to analytics labels; any other value returns an empty string.
     */
    private String getFeedBackType(final int emoTabType) {

        String strFeedBackType = "";

        switch (emoTabType) {
            case 1:
                strFeedBackType = "Grinning";
                break;

            case 2:
                strFeedBackType = "Thumbs Up";
                break;

            case 3:
                strFeedBackType = "2 Thumbs Up";
                break;

            case 4:
                strFeedBackType = "Smile";
                break;

            case 5:
                strFeedBackType = "Discouraged";
                break;
        }
        return strFeedBackType;
    }

}
