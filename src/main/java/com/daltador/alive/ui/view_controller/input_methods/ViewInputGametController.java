/*
 * Manages the input area under a game chat: it lazily builds one input controller per
 * EChatGameInputControl type, keeps them in a map, and swaps their views in and out of the
 * viewInput layout with short slide animations. Phrasebook controller actions are forwarded to the
 * chat model as answers, events, invite replies and start requests, while download requests go to
 * the callback. Keyboard state comes from a ControlKeyboardDetector that this object both listens
 * to and exposes, relaying show, hide and height changes to whichever controller is current.
 * Lifecycle hooks resume and pause the detector and show or hide the current controller around it.
 */
package com.daltador.alive.ui.view_controller.input_methods;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.help_classes.animation.AnimationHelper.IAnimationListener;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector.EKeyboardState;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector.IControlKeyboardDetectorListener;
import com.daltador.alive.controllers.ControllerChatGameInputBase;
import com.daltador.alive.controllers.ControllerChatGameInputPhraseBook;
import com.daltador.alive.controllers.ControllerChatGameInputPhraseBook.IChatInputPhraseBookListener;
import com.daltador.alive.entities.Common.EChatGameInputControl;
import com.daltador.alive.entities.Common.EGameFinishReason;
import com.daltador.alive.entities.Common.EPhraseStyle;
import com.daltador.alive.entities.phrasebook.IModelPhrasebook;
import com.daltador.alive.entities.phrasebook.ModelPhrasebookCategory;
import com.daltador.alive.help_classes.chat_input.SendDataPhrasebook;
import com.daltador.alive.servers.chat.IChatRoomGameModel;
import com.daltador.alive.servers.chat.game.EngineGame.StartGameInviteData;

import java.util.HashMap;
import java.util.Map;

public class ViewInputGametController extends ViewInputAbstractController<IChatRoomGameModel> implements IControlKeyboardDetectorListener, IKeyboardHolder {
	public interface IViewInputControllerCallback {
		void onStartDownloadPhrasebooks();
	}

	/**
	 * Duration in milliseconds of each slide animation, applied to both the outgoing and the
	 * incoming view.
	 */
	private final int                            ANIMATION_TIME            = 120;
	private final IViewInputControllerCallback	 _callback;
	private boolean                              _isPhraseBookFirstControl = false;
	private ControlKeyboardDetector              _keyboardDetector         = null;
	/**
	 * Type whose controller is shown and the key into _inputControls; null until the first
	 * showInputControl call.
	 */
	private EChatGameInputControl                _currentInputControl      = null;
	private LinearLayout                         _viewInput                = null;
	/**
	 * Set while a switch animation runs; showInputControl ignores requests until the last
	 * animation callback clears it.
	 */
	private boolean                              _isChangingInputControlProcessRun = false;
	/**
	 * Cache of created controllers by type; an entry may hold null for types that
	 * createInputControl does not build.
	 */
	private Map<EChatGameInputControl, ControllerChatGameInputBase> _inputControls = new HashMap<>();
	/**
	 * Latched to true once checkToolTipContextEndGame sees a matching game state; nothing in this
	 * class resets it.
	 */
	private boolean _isCheckShowEndGameToolTip = false;

	/**
	 * Expects containerView to hold the keyboardDetector and viewInput views, and registers this
	 * controller as a keyboard listener so the callbacks below reach the current input control.
	 */
	public ViewInputGametController(View containerView, IChatRoomGameModel chat, IViewInputControllerCallback callback) {
		super(containerView, chat);
		_callback = callback;

		_keyboardDetector = (ControlKeyboardDetector) containerView.findViewById(R.id.keyboardDetector);
		_viewInput = (LinearLayout) containerView.findViewById(R.id.viewInput);
		_isChangingInputControlProcessRun = false;
		_keyboardDetector.addKeyboardStateChangedListener(this);
	}

	private IViewInputControllerCallback getCallback() {
		return _callback;
	}

	@Override
	protected void onEnabled(boolean enabled) {
	}

	@Override
	protected void onStartDelayed(Bundle savedInstanceState) {
		IChatRoomGameModel chat = getChat();
		enable(false);
	}

	private void showInputControl(EChatGameInputControl type, boolean isFirstShow) {
		showInputControl(type, isFirstShow, null);
	}

	/**
	 * Switches the visible input control to inputType, or hides it for NONE, in one of three ways:
	 * an old view plus a hidden new view swap with a downward then upward slide, an old view alone
	 * slides down and is removed, or a hidden new view alone is added and slides up. If the type
	 * is unchanged and its view is already visible, nothing animates. onShow runs only after the
	 * incoming animation ends, while _currentInputControl is updated at once, before any animation
	 * finishes.
	 */
	private void showInputControl(EChatGameInputControl inputType, final boolean isFirstShow, final Object args) {
		// Requests are dropped during a running switch, and any type but NONE is dropped while the
		// chat is offline, so going back to NONE still works offline.
		if (_isChangingInputControlProcessRun ||
		    (inputType != EChatGameInputControl.NONE && getChat().isOffline())) {
			return;
		}

		final ControllerChatGameInputBase currentInputControl = getCurrentInputControl();
		final View oldView;
		// Asking for the current type leaves oldView null, so the current view is not hidden.
		if (currentInputControl != null && currentInputControl.getType() != inputType) {
			currentInputControl.onHide();
			oldView = currentInputControl.getView();
		} else {
			oldView = null;
		}

		final ControllerChatGameInputBase newInputControl = inputType != EChatGameInputControl.NONE ? getInputControl(inputType): null;
		final View newView = inputType != EChatGameInputControl.NONE ? newInputControl.getView(): null;

		if (oldView != null && newView != null && newView.getVisibility() != View.VISIBLE) {
			_isChangingInputControlProcessRun = true;
			Animation animation = AnimationHelper.getAnimateFromTopToBottom(new IAnimationListener() {
				@Override
				public void onAnimationEnd() {
					// Removal is posted so it runs after the animation callback returns rather
					// than inside it.
					oldView.post(new Runnable() {
						@Override
						public void run() {
							_viewInput.removeView(oldView);
							oldView.setVisibility(View.GONE);
						}
					});
					// The new view is added after a 1 ms delay, giving the posted removal of the
					// old view the chance to run first.
					newView.postDelayed(new Runnable() {
						@Override
						public void run() {
							newView.setVisibility(View.VISIBLE);
							_viewInput.addView(newView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
							// Layout parameters are recalculated only once the view is attached to
							// _viewInput.
							newInputControl.calculateLayoutParams();

							Animation animation = AnimationHelper.getAnimateFromBottomToTop(new IAnimationListener() {
								@Override
								public void onAnimationEnd() {
									_isChangingInputControlProcessRun = false;
									newInputControl.onShow(isFirstShow, args);
								}
							});
							animation.setDuration(ANIMATION_TIME);
							newView.startAnimation(animation);
						}
					}, 1);
				}
			});
			animation.setDuration(ANIMATION_TIME);
			oldView.startAnimation(animation);
		} else if (oldView != null) {
			// Hiding only, e.g. switching to NONE; the flag clears once the old view has been
			// removed.
			_isChangingInputControlProcessRun = true;
			Animation animation = AnimationHelper.getAnimateFromTopToBottom(new IAnimationListener() {
				@Override
				public void onAnimationEnd() {
					oldView.post(new Runnable() {
						@Override
						public void run() {
							oldView.setVisibility(View.GONE);
							_viewInput.removeView(oldView);
							_isChangingInputControlProcessRun = false;
						}
					});
				}
			});
			animation.setDuration(ANIMATION_TIME);
			oldView.startAnimation(animation);
		} else if (newView != null && newView.getVisibility() != View.VISIBLE) {
			// Showing with no previous view, e.g. the first show; the view is attached at once and
			// onShow waits for the upward slide.
			_isChangingInputControlProcessRun = true;
			newView.setVisibility(View.VISIBLE);
			_viewInput.addView(newView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			newInputControl.calculateLayoutParams();

			Animation animation = AnimationHelper.getAnimateFromBottomToTop(new IAnimationListener() {
				@Override
				public void onAnimationEnd() {
					_isChangingInputControlProcessRun = false;
					newInputControl.onShow(isFirstShow, args);
				}
			});
			animation.setDuration(ANIMATION_TIME);
			newView.startAnimation(animation);
		}

		_currentInputControl = inputType;

	}

	private ControllerChatGameInputBase getCurrentInputControl() {
		// HashMap accepts a null key, so before any switch this returns null instead of failing.
		return _inputControls.get(_currentInputControl);
	}

	private ControllerChatGameInputBase getInputControl(EChatGameInputControl inputType) {
		// containsKey is used rather than a null check, so a null result from createInputControl
		// is cached and not rebuilt.
		if (!_inputControls.containsKey(inputType)) {
			_inputControls.put(inputType, createInputControl(inputType));
		}
		return _inputControls.get(inputType);
	}

	/**
	 * Only PHRASE_BOOK builds a controller; every other type returns null. The chat's input
	 * context must be an InputChatGameContext or the cast throws ClassCastException.
	 */
	private ControllerChatGameInputBase createInputControl(EChatGameInputControl inputType) {
		final IChatRoomGameModel chat = getChat();

		switch (inputType) {
			case PHRASE_BOOK: {
				final ControllerChatGameInputPhraseBook inputControl = new ControllerChatGameInputPhraseBook(getContext(), (InputChatGameContext) chat.inputContext(), getHUD(), this, _isPhraseBookFirstControl);
				// Routes phrasebook actions to the chat model: answers, events, accepting,
				// rejecting (sent as finish reason REJECTED) and starting games, while downloads
				// go to the outer callback. The three tooltip checks return false and
				// startShowPhrases does nothing.
				inputControl.setListener(new IChatInputPhraseBookListener() {
					@Override
					public void sendData(SendDataPhrasebook sendData) {
						chat.sendAnswer(sendData);
					}
					@Override
					public void downloadPhraseBooks() {
						getCallback().onStartDownloadPhrasebooks();
					}
					@Override
					public void sendEvent(int eventType) {
						chat.addEvent(eventType);
					}
					@Override
					public void onClickAcceptInvite(IModelPhrasebook pb, ModelPhrasebookCategory cat) {
						chat.sendAcceptGame(pb, cat);
					}
					@Override
					public void onClickRejectInvite() {
						chat.sendFinishGame(EGameFinishReason.REJECTED);
					}
					@Override
					public void checkOwnToolTips() {
						checkToolTipContextEndGame();
					}
					@Override
					public boolean checkShowToolTipsInvite(View swipeRefresh, View inviteView, View inviteSettingsView) {
						return false;
					}
					@Override
					public boolean checkShowToolTipsStartGame(View swipeRefresh, View inputView) {
						return false;
					}
					@Override
					public boolean checkShowToolTipsPhrasebook(View swipeRefresh, View pbPhrasesView, View pbCatsView, View btnStartPlayView) {
						return false;
					}
					@Override
					public void startShowPhrases(boolean visible) {
					}
					@Override
					public void sendStartGame(ModelPhrasebookCategory cat, IModelPhrasebook pb, int phrasesCount, EPhraseStyle phraseStyle) {
						// Packs the chosen category, phrasebook, phrase count and style into one
						// invite object for the chat.
						StartGameInviteData data = new StartGameInviteData(cat, pb, phrasesCount, phraseStyle);
						chat.sendStartGame(data);
					}
				});

				_isPhraseBookFirstControl = false;
				return inputControl;
			}
		}
		return null;
	}

	/**
	 * Back handling: the current control may consume the press; if it does not, the HUD is cleared
	 * and false is returned. A null current type also takes this branch, since null is not NONE,
	 * and only NONE falls through to the base class.
	 */
	@Override
	public boolean onCancel() {
		if (_currentInputControl != EChatGameInputControl.NONE) {
			ControllerChatGameInputBase inputControl = getCurrentInputControl();
			if (inputControl != null && inputControl.onClickBack()) {
				return true;
			}
			clearHUD();
			return false;
		} else {
			return super.onCancel();
		}
	}

	/**
	 * Resumes keyboard detection before re-showing the current control with isFirstShow false and
	 * no arguments.
	 */
	@Override
	protected void onResumeDelayed() {
		_keyboardDetector.resume();

		ControllerChatGameInputBase inputControl = getCurrentInputControl();
		if (inputControl != null) {
			inputControl.onShow(false, null);
		}
	}

	/**
	 * Mirrors onResumeDelayed in reverse order: the control is hidden first, then detection stops.
	 */
	@Override
	public void onPauseDelayed() {
		ControllerChatGameInputBase inputControl = getCurrentInputControl();
		if (inputControl != null) {
			inputControl.onHide();
		}
		_keyboardDetector.pause();
	}

	/**
	 * Forwards product changes only when the phrasebook control is current; any other control, or
	 * none, gets nothing.
	 */
	protected void onProductChanged(String productId) {
		ControllerChatGameInputBase inputControl = getCurrentInputControl();
		if (inputControl != null && inputControl.getType() == EChatGameInputControl.PHRASE_BOOK) {
			((ControllerChatGameInputPhraseBook)inputControl).onProductsChanged();
		}
	}
	
	/**
	 * Refreshes the phrasebook control for a new game state, then checks the end-game tooltip
	 * condition; does nothing if another control or none is current.
	 */
	public void updateByGameState() {
		ControllerChatGameInputBase inputControl = getCurrentInputControl();
		if (inputControl != null && inputControl.getType() == EChatGameInputControl.PHRASE_BOOK) {
			((ControllerChatGameInputPhraseBook)inputControl).onGameStateChanged(null);
			checkToolTipContextEndGame();
		}
	}

	/**
	 * Sets _isCheckShowEndGameToolTip when the game is activated and its state has bit 0x2 or 0x10
	 * set; for example state 0x12 matches both, while 0x05 matches neither. Once the flag is set,
	 * later calls skip the check.
	 */
	private void checkToolTipContextEndGame() {
		IChatRoomGameModel game = getChat();
		if (!_isCheckShowEndGameToolTip && game.isActivated()) {
			int gameState = game.getGameState();
			if ((gameState & 2) == 2 || (gameState & 0x10) == 0x10) {
				_isCheckShowEndGameToolTip = true;
			}
		}
	}

	//----------------------------------------------------------------------------
	// Keyboard
	@Override
	public EKeyboardState getKeyboardState() {
		// The IKeyboardHolder methods below delegate straight to the detector, so controllers
		// given this object as holder share its keyboard state and listener list.
		return _keyboardDetector.getCurrentKeyboardState();
	}

	@Override
	public void showKeyboard() {
		_keyboardDetector.showKeyboard();
	}

	@Override
	public void hideKeyboard() {
		_keyboardDetector.hideKeyboard();
	}

	@Override
	public int getKeyboardHeight() {
		return _keyboardDetector.getKeyboardHeight();
	}

	@Override
	public void addKeyboardListener(IControlKeyboardDetectorListener listener) {
		_keyboardDetector.addKeyboardStateChangedListener(listener);
	}

	@Override
	public void removeKeyboardListener(IControlKeyboardDetectorListener listener) {
		_keyboardDetector.removeKeyboardStateChangedListener(listener);
	}

	/**
	 * The three listener callbacks forward to the current control, if any; keyboard events
	 * arriving before any control is shown are dropped.
	 */
	@Override
	public void onKeyboardShow() {
		ControllerChatGameInputBase currentInputControl = getCurrentInputControl();
		if (currentInputControl != null) {
			currentInputControl.onKeyboardShow();
		}
	}

	@Override
	public void onKeyboardHide() {
		ControllerChatGameInputBase currentInputControl = getCurrentInputControl();
		if (currentInputControl != null) {
			currentInputControl.onKeyboardHide();
		}
	}

	@Override
	public void onKeyboardHeightChanged(int newKeyboardHeight) {
		ControllerChatGameInputBase currentInputControl = getCurrentInputControl();
		if (currentInputControl != null) {
			currentInputControl.onKeyboardHeightChanged(newKeyboardHeight);
		}
	}

	/**
	 * Lets the base class reset focus first, then tells the current control the user tapped
	 * outside it.
	 */
	@Override
	public void resetFocus() {
		super.resetFocus();
		ControllerChatGameInputBase currentInputControl = getCurrentInputControl();
		if (currentInputControl != null) {
			currentInputControl.onClickOutside();
		}
	}
}
