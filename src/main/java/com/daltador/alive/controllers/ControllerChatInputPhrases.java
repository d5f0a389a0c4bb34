/*
 * Switches the chat phrasebook between three states: hidden, the phrase list and the details of
 * one phrase. It builds a list controller and a details controller and sizes them from the screen
 * height. Their callbacks move it between states and are forwarded to an outer listener. Every
 * state change goes through show. That method cancels any running swipe and can animate between
 * list and details. The shared _currentAnimation field tells end-of-animation callbacks whether
 * they still own the transition. startShowPhrases brackets any change that leaves the hidden
 * state.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.controls.SwipeView;
import com.daltador.alive.entities.phrasebook.IModelPhrase;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.chat_input.SendDataPhrasebook;
import com.daltador.alive.ui.view_controller.input_methods.EPhraseInputMode;
import com.daltador.alive.ui.view_controller.input_methods.InputPhrasebookContext;

import java.util.List;

class ControllerChatInputPhrases {
	
	private enum EShowMode {
		NONE,
		LIST,
		DETAILS
	}
	
	private static final int 	ANIMATION_DURATION = 200;
	private static final float 	SIZE_PERCENT = 0.6f;

	private final Context _context;
	private final View _viewRoot;
	private final View _viewPhraseDetails;
	private final HudRootView 	_viewHud;
	private final IKeyboardHolder _keyboardHolder;
	private final InputPhrasebookContext _inputContext;
	
	private final IControllerChatInputPhrasesListener _listener;
	
	/**
	 * Stays null until the constructor's first show call, so that call never counts as leaving the
	 * hidden state.
	 */
	private EShowMode _showMode;

	/**
	 * Pixel heights handed to the child controllers; -1 marks full-screen mode.
	 */
	private int _sizePhraseList;
	private int _sizePhraseDetails;

	/**
	 * Non-null only while a swipe runs; clearing it tells pending callbacks that the transition
	 * was cancelled or replaced.
	 */
	private Animation[] 		_currentAnimation;
	
	private InputPhrasebookContext inputContext() {
		return _inputContext;
	}
	
	/**
	 * Example: screen 1920, header 150, input panel 120, detail controls 100 and divider 2 give a
	 * list height of (1920-150-120-100)*0.6 = 930 and a details height of 930+2+100 = 1032; in
	 * LIST mode both are -1.
	 */
	private void calculatePanelSize(EShowMode showMode) {
		final int screenHeight = My.Device.getDisplayHeightPx();
		final int heightHeader = ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.fragment_header_height);
		final int heightInputPanel = ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.chat_input_panel_height);
		final int heightDetailControls = ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.chat_tablecontrolheight);
		final int heightDivider = ContextHelper.getApplication().getResources().getDimensionPixelSize(R.dimen.chat_input_control_divider);

		final boolean full = showMode == EShowMode.LIST;
		_sizePhraseList = full ? -1 : (int) ((screenHeight - heightHeader - heightInputPanel - heightDetailControls) * SIZE_PERCENT);
		_sizePhraseDetails = full ? -1 : _sizePhraseList + heightDivider + heightDetailControls;
	}
	
	public ControllerChatInputPhrases(Context context, View root, View viewPhraseDetails, InputPhrasebookContext inputContext,
			HudRootView viewHud, IKeyboardHolder keyboardHolder, IControllerChatInputPhrasesListener listener) {
		_context = context;
		_viewRoot = root;
		_viewPhraseDetails = viewPhraseDetails;
		_viewHud = viewHud;
		_keyboardHolder = keyboardHolder;
		_listener = listener;
		_inputContext = inputContext;

		// Only full-screen input opens straight into the list; any other mode starts hidden.
		final EShowMode showMode = inputContext.getInputMode() == EPhraseInputMode.FULL_SCREEN ? EShowMode.LIST : EShowMode.NONE;
		// Sizes must be known before loadControls, because they are passed into the child
		// controllers' constructors.
		calculatePanelSize(showMode);

		loadControls();
		initControls();
		
		// Runs after loadControls, since show touches both child controllers.
		show(showMode, false);
	}
	
	public ControllerChatPhrasesList getControllerChatPhrasesList() {
		return _controllerChatPhrasesList;
	}

	public ControllerChatPhraseDetails getControllerChatPhrasesDetails() {
		return _controllerChatPhrasesDetails;
	}
	
	private void show(EShowMode showMode, boolean animate) {
		// The field is cleared before cancelling, so any end callback fired by cancel sees null
		// and leaves visibility alone.
		if (_currentAnimation != null) {
			final Animation[] animations = _currentAnimation;
			_currentAnimation = null;
			for (Animation animation : animations) animation.cancel();
		}
		// When leaving NONE, the listener hears startShowPhrases(true) before the visibility
		// change and false after it.
		final boolean wasHidden = _showMode == EShowMode.NONE;
		if (wasHidden) {
			if (_listener != null) {
				_listener.startShowPhrases(true);
			}
		}

		_showMode = showMode;
		
		switch (showMode) {
		case NONE:
			_controllerChatPhrasesList.getView().setVisibility(View.GONE);
			_controllerChatPhrasesDetails.getView().setVisibility(View.GONE);
			break;
		case LIST:
			// Edits made in the details panel are pulled into the list once, then the flag is
			// reset.
			if (_controllerChatPhrasesDetails.isDataChanged()) {
				_controllerChatPhrasesList.refreshData();
				_controllerChatPhrasesDetails.resetDataChanged();
			}
			
			// Animates only if the details panel is on screen; the list is made visible first so
			// it is shown as the swipe runs.
			if (animate && _controllerChatPhrasesDetails.getView().getVisibility() == View.VISIBLE) {
				_controllerChatPhrasesList.getView().setVisibility(View.VISIBLE);
				_currentAnimation = AnimationHelper.animateSwipeRight(_controllerChatPhrasesDetails.getView(), _viewRoot, new AnimationHelper.IAnimationListener() {
					@Override
					public void onAnimationEnd() {
						// A null field means a later show call has taken over, so this callback
						// must not hide anything.
						if (_currentAnimation == null) return;
						
						// hide the details panel on the next frame
						_controllerChatPhrasesList.getView().post(new Runnable() {   
							@Override
							public void run() {
								// Checked again because another show call may land between the
								// post and its run.
								if (_currentAnimation == null) return;
								_controllerChatPhrasesDetails.getView().setVisibility(View.GONE);
								_currentAnimation = null;
							}
						});
					}
				}, ANIMATION_DURATION);
			}
			else {
				_controllerChatPhrasesDetails.getView().setVisibility(View.GONE);
				_controllerChatPhrasesList.getView().setVisibility(View.VISIBLE);
			}
			break;
		case DETAILS:
			// Mirrors the LIST case: details appear first and the list is hidden one frame after
			// the swipe ends.
			if (animate && _controllerChatPhrasesList.getView().getVisibility() == View.VISIBLE) {
				_controllerChatPhrasesDetails.getView().setVisibility(View.VISIBLE);
				_currentAnimation = AnimationHelper.animateSwipeLeft(_viewRoot, _controllerChatPhrasesDetails.getView(), new AnimationHelper.IAnimationListener() {
					@Override
					public void onAnimationEnd() {
						if (_currentAnimation == null) return;

						// hide the list panel on the next frame
						_controllerChatPhrasesDetails.getView().post(new Runnable() {   
							@Override
							public void run() {
								if (_currentAnimation == null) return;
								_controllerChatPhrasesList.getView().setVisibility(View.GONE);
								_currentAnimation = null;
							}
						});
					}
				}, ANIMATION_DURATION);
			} 
			else {
				_controllerChatPhrasesList.getView().setVisibility(View.GONE);
				_controllerChatPhrasesDetails.getView().setVisibility(View.VISIBLE);
			}
			break;
		}
		if (wasHidden) {
			if (_listener != null) {
				_listener.startShowPhrases(false);
			}
		}
	}
	
	/**
	 * The three selection events all switch to the list without animation. Every event, including
	 * other ones, is then forwarded to the list controller.
	 */
	public void execute(int event, Object obj) {
		switch (event) {
		case ControllerChatPhrasesList.ON_SELECT_CATEGORY:
			show(EShowMode.LIST, false);
			break;
		case ControllerChatPhrasesList.ON_SELECT_SEARCH:
			show(EShowMode.LIST, false);
			break;
		case ControllerChatPhrasesList.ON_SELECT_FAVORITE:
			show(EShowMode.LIST, false);
			break;
		}
		_controllerChatPhrasesList.execute(event, obj);
	}

	/**
	 * Leaves NONE and LIST as they are; only DETAILS falls back to the list.
	 */
	public void reset() {
		_controllerChatPhrasesList.reset();
		if (_showMode == EShowMode.DETAILS) {
			show(EShowMode.LIST, false);
		}
	}
	
	public boolean onClickBack() {
		// The details controller gets the first chance to consume back.
		boolean handled = _controllerChatPhrasesDetails.onClickBack();
		if (!handled && _showMode == EShowMode.DETAILS) {
			// Re-selects the phrase that was open, so the list shows where the user came from.
			_controllerChatPhrasesList.selectByPhrase(_controllerChatPhrasesDetails.getPhrase());
			show(EShowMode.LIST, true);
			handled = true;
		}
		if (!handled) {
			// The list controller's own result is not used; handled stays false here.
			_controllerChatPhrasesList.onClickBack();
		}
		return handled;
	}

	/**
	 * Created in loadControls and never replaced afterwards.
	 */
	private ControllerChatPhrasesList 		_controllerChatPhrasesList;
	private ControllerChatPhraseDetails 	_controllerChatPhrasesDetails;
	
	private void loadControls() {
		_controllerChatPhrasesList = new ControllerChatPhrasesList(_context, _inputContext, _viewRoot.findViewById(R.id.pnlPhrasesList),
				_viewHud, _keyboardHolder, _sizePhraseList);
		
		_controllerChatPhrasesDetails = new ControllerChatPhraseDetails(_context, _inputContext.inputVoice(),
				(SwipeView) _viewPhraseDetails, _viewHud, _sizePhraseDetails);
	}
	
	private void initControls() {
		_controllerChatPhrasesList.setListener(new ControllerChatPhrasesList.ControllerChatInputPhrasesListener() {
			@Override
			public void startSearch(String sequrence) {
				if (_listener != null) {
					_listener.startSearch(sequrence);
				}
			}
			@Override
			public void showProgressMain(boolean show) {
				if (_listener != null) {
					_listener.showProgressMain(show);
				}
			}
			@Override
			public void sendEvent(int event) {
				if (_listener != null) {
					_listener.sendEvent(event);
				}
			}
			@Override
			public void onPhraseClicked(IModelPhrase phrase, List<IModelPhrase> phrases) {
				// The model is set before the switch so the details panel has data when it becomes
				// visible.
				_controllerChatPhrasesDetails.setModel(phrase, phrases);
				show(EShowMode.DETAILS, true);				
			}
			@Override
			public void startShowPhrases(boolean willShow) {
				if (_listener != null) {
					_listener.startShowPhrases(willShow);
				}
			}
		});
		
		_controllerChatPhrasesDetails.setListener(new ControllerChatPhraseDetails.IControllerChatPhraseDetailsListener() {
			
			@Override
			public void onClickBack() {
				_controllerChatPhrasesList.selectByPhrase(_controllerChatPhrasesDetails.getPhrase());
				show(EShowMode.LIST, true);
			}
			
			@Override
			public void sendEvent(int event) {
				if (_listener != null) {
					_listener.sendEvent(event);
				}
			}

			@Override
			public void sendData(SendDataPhrasebook data) {
				// Returns to the list before forwarding the data, so the panel state changes even
				// when no listener is set.
				show(EShowMode.LIST, true);

				if (_listener != null) {
					_listener.sendData(data);
				}
			}
		});
	}

	public interface IControllerChatInputPhrasesListener {
		void sendEvent(int event);
		void sendData(SendDataPhrasebook data);
		void startSearch(String sequrence);
		void showProgressMain(boolean show);
		void startShowPhrases(boolean willShow);
	}
}
