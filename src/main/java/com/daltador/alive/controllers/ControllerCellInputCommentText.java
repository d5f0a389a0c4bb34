/*
 * Runs a chat comment input panel: an EditText with send and clear buttons, plus a text
 * translation dialog and a speech translation dialog whose controllers are created on first use
 * and then reused. Typed text either goes straight to the listener through sendMessage, or into a
 * translation controller whose callbacks dismiss the dialog and then send, paste or append text
 * back into the field. Outgoing text has each smile replaced by its mask through
 * TextFormatter.replace with _textWrapper, while pasted text is formatted back into smile spans by
 * SmileSpanCreator. Both dialog paths share _dlgLock and _dialog: opening sets the lock and the
 * dismiss listener clears it, so a second dialog cannot open over the first and button clicks are
 * ignored meanwhile.
 */
package com.daltador.alive.controllers;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.res.Resources;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.spannable.ITextMapper;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.DialogView.EColorScheme;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.controllers.ControllerTranslateSpeak.IControllerTranslateSpeakListener;
import com.daltador.alive.controllers.ControllerTranslateText.IControllerTranslateListener;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HandlerEditText;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.TranslateInfo;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.chat_input.SendDataAudio;
import com.daltador.alive.help_classes.chat_input.SendDataText;
import com.daltador.alive.help_classes.chat_input.SendDataTranslation;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.help_classes.smiles.SmilesHolder;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.services.FlurryService;

import java.util.HashMap;
import java.util.Map;

public class ControllerCellInputCommentText implements View.OnClickListener {
	
	private final View 				_view;
	/**
	 * Set when a translation dialog opens and cleared only in its dismiss listener; while true,
	 * onClick and both show methods return early.
	 */
	private boolean 				_dlgLock;
	private ControllerTranslateText _controllerTranslate;
	private ControllerTranslateSpeak _controllerTranslateSpeak;
	private EditText 				_editText;
	private ImageView 				_btnSend;
	private ImageView 				_btnClear;
	private DialogView 				_dlgViewTranslate;
	private DialogContainer 		_dialog;
	private IControllerCellInputCommentText _listener;
	/**
	 * Time in milliseconds of the last typing event (1) sent to the listener; sendMessage resets
	 * it to 0 so the next keystroke reports typing at once.
	 */
	private long 					_inputTime;	
	private final IKeyboardHolder 	_keyboardHolder;
	private final IChatRoomModel 	_chatRoom;
	private final ITextMapper 		_textWrapper;
	
	public ControllerCellInputCommentText(
			View view, 
			IControllerCellInputCommentText listener, 
			IChatRoomModel chatRoom,
			IKeyboardHolder keyboardHolder) 
	{
		// Maps each matched smile to its mask from SmilesHolder; TextFormatter.replace calls it
		// for every smile found before text is sent or handed to the text translator.
		_textWrapper = new ITextMapper() {
			
			@Override
			public String get(String smile) {
				return SmilesHolder.INSTANCE.getMaskBySmile(smile);
			}
		};
		
		_view = view;
		_listener = listener;
		_keyboardHolder = keyboardHolder;
		_chatRoom = chatRoom;
		
		// loadControls must run first, because initControls reads _editText and the buttons it
		// looks up.
		loadControls();
		initControls();
	}	
	
	public ControllerTranslateSpeak getControllerTranslateSpeak() {
		
		if (_controllerTranslateSpeak == null) {
			// Built on first call and cached; its callbacks close _dialog and route results back
			// into this controller and its listener.
			_controllerTranslateSpeak = new ControllerTranslateSpeak(
					_view.getContext(), 
					_chatRoom.inputContext().inputTranslation(), 
					new IControllerTranslateSpeakListener() {
						
						@Override
						public void onClickSend(SendDataTranslation data) {
							if(_dialog != null)
								_dialog.dismiss();
							
							if(_listener != null) {
								// Only audio is forwarded here: the field is cleared and the audio
								// sent, while data with no audio sends nothing and leaves the
								// field as it was.
								if(data.getAudio() != null) {
									_editText.setText("");
									_listener.sendAudio(data.getAudio());
								}
							}
						}
						
						@Override
						public void sendEvent(int eventType) {
							if(_listener != null)
								_listener.sendEvent(eventType);
						}
						
						@Override
						public void onClickChangeInput(final TranslateInfo info) {
							if(_dialog != null)
								_dialog.dismiss();
							
							// The switch to the text dialog is posted, not called directly, so it
							// runs in a later message after the dismiss; showTranslateDialog
							// returns early while _dlgLock is still set.
							_view.postDelayed(new Runnable() {
								
								@Override
								public void run() {
									try {
										showTranslateDialog(info);
									}
									catch(Exception ex) {
										LogWriter.e(ex);
									}
								}
							}, 1);
						}
						
						@Override
						public void onClickClose() {
							if(_dialog != null) {
								_dialog.dismiss();
							}
						}
					},
					_keyboardHolder
			);
			_controllerTranslateSpeak.getView();
		}
		
        return _controllerTranslateSpeak;
    }
	
	public ControllerTranslateText getControllerTranslate() {
        
		if (_controllerTranslate == null) {
			
			// Built on first call and cached; the listener below decides whether translated text
			// is sent, replaces the field, or is appended to it.
			_controllerTranslate = new ControllerTranslateText(
					_view.getContext(), 
					_chatRoom.inputContext().inputTranslation(), 
					_keyboardHolder);
			_controllerTranslate.setListener(new IControllerTranslateListener() {
				
				@Override
				public void onClickSend(
						String inputTranscription, 
						String inputText, 
						String transcription,
						String fromLang, 
						String toLang, 
						String flagLocalLang, 
						String flagOppositeLang) {
					
					if(_dialog != null) {
						_dialog.dismiss();
					}

					String text = inputText;
					// Blank translated text sends nothing and keeps the field; otherwise the field
					// is cleared and the text is sent with smiles turned into masks.
					if(!StringHelper.isEmpty(text)) {

						_editText.setText("");
						
						String msg = TextFormatter.replace(
								SmileSpanCreator.getSmilesPattern(), 
								text,
								_textWrapper
								
						);
						_listener.sendText(new SendDataText(msg));
					}
				}
				
				@Override
				public void onClickChangeInput(final TranslateInfo info) {
					
					if(_dialog != null) {
						_dialog.dismiss();
					}

					_view.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							try {
								showTranslateDialogSpeak(info);
							}
							catch(Exception ex) {
							}
						}
					}, 1);
				}
				
				@Override
				public void onClickClose() {
					if(_dialog != null) {
						_dialog.dismiss();
					}
				}
				
				@Override
				public void sendEvent(int event) {
					if(_listener != null) {
						_listener.sendEvent(event);
					}
				}
				
				@Override
				public void onClickPaste(
						String inputTranscription, 
						String inputText,
						String transcription, 
						String fromLang, 
						String toLang,
						String flagLocalLang, 
						String flagOppositeLang) 
				{
					if(_dialog != null) {
						_dialog.dismiss();
					}

					// Paste replaces the whole field: masks matching MASK_PATTERN become smile
					// spans, then the cursor moves to the end.
					SpannableStringBuilder ssb = new SpannableStringBuilder(inputText);
					TextFormatter.format(ssb, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
					_editText.setText(ssb);
					_editText.setSelection(_editText.getText().toString().length());
				}
				
				@Override
				public void onClickInsert(
						String inputTranscription, 
						String inputText, 
						String fromLang, 
						String toLang) {

					if(_dialog != null) {
						_dialog.dismiss();
					}

					// Insert appends to the current field text, e.g. "Hi " plus "there" gives "Hi
					// there", and the whole combined string is formatted again for smiles.
					String fullText = String.format("%s%s", _editText.getText().toString(), inputText);

					SpannableStringBuilder ssb = new SpannableStringBuilder(fullText);
					TextFormatter.format(ssb, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
					_editText.setText(ssb);
					_editText.setSelection(_editText.getText().toString().length());
				}
			});
			_controllerTranslate.getView();
		}
		
        return _controllerTranslate;
    }
	
	public void show() {
		// The panel is made visible before the keyboard is requested; hide does the reverse order.
		_view.setVisibility(View.VISIBLE);
		showKeyboard();
	}
	
	public void hide() {
		hideKeyboard();
		_view.setVisibility(View.INVISIBLE);
	}
	
	private void loadControls() {
		
		_editText = (EditText)_view.findViewById(R.id.editText);
		_btnSend = (ImageView)_view.findViewById(R.id.btnSend);
		_btnClear = (ImageView)_view.findViewById(R.id.btnClear); 
		_btnClear.setOnClickListener(this);
	}
	
	private void initControls() {
		
		Resources r = _editText.getResources();
		// Caps input length at the max_length_chat_text integer resource.
		HandlerEditText.setEditTextLimit(_editText, r.getInteger(R.integer.max_length_chat_text));
		
		_editText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Typing is reported as event 1 at most once per second and only for non-empty
				// text: keystrokes at 0, 400 and 1200 ms send events at 0 and 1200; deleting down
				// to empty sends none.
				long curTime = System.currentTimeMillis();
				
				// report typing at most once per second
				if (_listener != null)
					if (((curTime - _inputTime) > 1000) && !TextUtils.isEmpty(s)) {
						_listener.sendEvent(1);
						_inputTime = curTime;
					}
				// Runs on every change so the send and clear buttons follow the field content.
				updateActionButtons();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// do nothing
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// do nothing
			}
		});
		
		// Any comment text from the listener replaces the current selection; Math.max turns a -1
		// position into 0 and min/max puts reversed ends in order, so with no selection the text
		// lands at 0 and the cursor ends at 0 plus its length.
		if (_listener != null) {
		    CharSequence commentText = _listener.getCommentText();
		    if (!TextUtils.isEmpty(commentText)) {
			    int startPos = Math.max(_editText.getSelectionStart(), 0);
			    int endPos = Math.max(_editText.getSelectionEnd(), 0);
			    int selectionStartPos = Math.min(startPos, endPos);
			    int selectionEndPos = Math.max(startPos, endPos);
			    Editable editable = _editText.getText();
			    editable.replace(selectionStartPos, selectionEndPos, commentText, 0, commentText.length());
			    _editText.setText(editable, TextView.BufferType.SPANNABLE);
			    _editText.setSelection( selectionStartPos + commentText.length());
		    }
		}
		// Called again so buttons reflect preloaded text even if no text change fired.
		updateActionButtons();		
	}
	
	/**
	 * Whitespace-only text counts as empty: the send icon turns light gray and both buttons lose
	 * their click listener, including the clear listener set in loadControls.
	 */
	private void updateActionButtons() {
		if (!TextUtils.isEmpty(_editText.getText().toString().trim())) {
			UILHelper.displayImage(_btnSend, R.drawable.ic_chat_send_gray);
			_btnSend.setOnClickListener(this);
			_btnClear.setOnClickListener(this);
		}
		else {
			UILHelper.displayImage(_btnSend, R.drawable.ic_chat_send_light_gray);
			_btnSend.setOnClickListener(null);
			_btnClear.setOnClickListener(null);
		}
	}
	
	public void onHide() {
		hideKeyboard();
	}
	
	@Override
	public void onClick(View v) {
		// All clicks are ignored while a translation dialog holds the lock.
		if (_dlgLock)
			return;

		if (v.getId() == _btnSend.getId())
			sendMessage();
		else if (v.getId() == _btnClear.getId()) {
			// Clearing fires onTextChanged, which disables both buttons through
			// updateActionButtons.
			_editText.setText("");
		}
	}

	private void showKeyboard() {
		// Cursor is placed at the end before focus so the keyboard opens after existing text.
		_editText.setSelection(_editText.getText().toString().length());
		_editText.requestFocus();
		_keyboardHolder.showKeyboard();
	}

	private void hideKeyboard() {
		_keyboardHolder.hideKeyboard();
	}
	
	public void setText(CharSequence text) {
		_editText.setText(text);
	}
	
	/**
	 * Opens the speech dialog unless the room is offline with a message, the lock is held or no
	 * activity is current; otherwise it locks, hides the keyboard, logs analytics, initialises the
	 * controller and shows it.
	 */
	private void showTranslateDialogSpeak(final TranslateInfo translateInfo) throws Exception {
		if (_chatRoom.isOfflineWithMessage())
			return;
		Activity activity = ContextHelper.getApplication().getCurrentActivity();
		if (_dlgLock)
			return;
		else if (activity == null)
			return;
		_dlgLock = true;
		hideKeyboard();
		
		// The persisted user flag makes the "once" event log only the first time; the general
		// event below logs on every opening.
		if (!AppConfig.getInstance().getSettingsUser().isTranslateAudioOnce()) {
			AppConfig.getInstance().getSettingsUser().setTranslateAudioOnce(true);
			Map<String, String> params = new HashMap<String, String>();
			params.put("Action", "Show translate text audio once");
			FlurryService.logEvent("Action Chat", params);
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("Action", "Show translate text audio");
		FlurryService.logEvent("Action Chat", params);
		
		ControllerTranslateSpeak controller = getControllerTranslateSpeak();
		// With no info, the speech controller gets the raw field text, whereas the text dialog
		// receives it with smiles turned into masks.
		if(translateInfo == null)
			controller.init(_editText.getText().toString(), "", _chatRoom.getTranslateLanguage());
		else
			controller.initFromInfo(translateInfo);
		
		_dlgViewTranslate = new DialogView(_view.getContext());
		_dlgViewTranslate.setGravity(Gravity.CENTER_HORIZONTAL);
		_dlgViewTranslate.setContentView(controller.getView());
		_dlgViewTranslate.setColorScheme(EColorScheme.Transparent);
		_dialog = Dialogs.showAlertDialogCustom(activity, _dlgViewTranslate);
		// On dismiss the speech controller is told to hide, the lock and _dialog are cleared, and
		// the content view is detached so the cached controller view can go into the next
		// DialogView.
		_dialog.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				getControllerTranslateSpeak().onHide();
				_dlgLock = false;
				_dialog = null;
				if (_dlgViewTranslate != null) {
					_dlgViewTranslate.clearContentView();
					_dlgViewTranslate = null;
				}
			}
		});
	}

	/**
	 * Same gating and dialog setup as showTranslateDialogSpeak, but the field text is masked
	 * before init and dismiss does not call the controller's onHide.
	 */
	private void showTranslateDialog(final TranslateInfo translateInfo) {
		if (_chatRoom.isOfflineWithMessage())
			return;
		Activity activity = ContextHelper.getApplication().getCurrentActivity();
		if (_dlgLock)
			return;
		else if (activity == null)
			return;
		_dlgLock = true;
		hideKeyboard();
		
		if (!AppConfig.getInstance().getSettingsUser().isTranslateOnce()) {
			AppConfig.getInstance().getSettingsUser().setTranslateOnce(true);
			Map<String, String> params = new HashMap<String, String>();
			params.put("Action", "Show translate text once");
			FlurryService.logEvent("Action Chat", params);
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("Action", "Show translate text");
		FlurryService.logEvent("Action Chat", params);
		
		ControllerTranslateText controller = getControllerTranslate();
		if(translateInfo == null)
			controller.init(
					TextFormatter.replace(
							SmileSpanCreator.getSmilesPattern(), 
							_editText.getText().toString(), 
							_textWrapper), 
					"", 
					_chatRoom.getTranslateLanguage());
		else
			controller.initFromInfo(translateInfo);
		
		_dlgViewTranslate = new DialogView(_view.getContext());
		_dlgViewTranslate.setGravity(Gravity.CENTER_HORIZONTAL);
		_dlgViewTranslate.setContentView(controller.getView());
		_dlgViewTranslate.setColorScheme(EColorScheme.Transparent);
		_dialog = Dialogs.showAlertDialogCustom(activity, _dlgViewTranslate);
		_dialog.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				_dlgLock = false;
				_dialog = null;
				if (_dlgViewTranslate != null) {
					_dlgViewTranslate.clearContentView();
					_dlgViewTranslate = null;
				}
			}
		});
	}
	
	private void sendMessage() {
		if (_listener != null) {
			// Event 0 is sent and the typing throttle reset even when the text is blank; the field
			// itself is not cleared here.
			_inputTime = 0;
			_listener.sendEvent(0);
			
			String text = _editText.getText().toString().trim();
			if(!StringHelper.isEmpty(text)) {
				String msg = TextFormatter.replace(SmileSpanCreator.getSmilesPattern(), text, _textWrapper);
				_listener.sendText(new SendDataText(msg));
			}
		}
	}
	
	public interface IControllerCellInputCommentText {
		
		void sendText(SendDataText data);
		void sendAudio(SendDataAudio data);
		void sendEvent(int event);
		boolean hasCommentText();
		CharSequence getCommentText();
	}
}
