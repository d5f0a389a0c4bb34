/*
 * Shows one chat message's text in a cell with a translation panel under it that can be requested
 * on demand. getView inflates the layout once, looks up the controls and sets their initial hidden
 * state. The repeat button checks room and connection state, then asks a translator created on
 * first use to fetch a translation into the user's language; its onTranslationFetched callback
 * fills the panel or shows a failure text with the repeat button visible again. The close button
 * only forwards to the listener.
 */
package com.daltador.alive.controllers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.UpgradeRuleHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.models.ModelDecoratorText;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.translation.ITranslation;
import com.daltador.alive.servers.translation.UIMessageTranslator;

public class ControllerCellTextComment implements View.OnClickListener {

	private final IChatRoomModel 	_chatRoomModel;
	private View 					_view;
	private EditText 				_editTextTranslation;
	private View 					_pnlTextTranslation;
	private EditText 				_editText;
	private View 					_btnRepat;
	private View 					_btnClose;
	private View 					_progress;
	private Context 				_context;
	private final IControllerCellTextComment _listener;
	private ModelDecoratorText 				_modelDecoratorText;
	private UIMessageTranslator		_translator;
	
	/**
	 * Created on first call and reused; the callback drops a result when the field is gone, not
	 * shown, or no longer holds the text that was translated.
	 */
	private UIMessageTranslator getTranslator() {
		if(_translator == null) {
			_translator = new UIMessageTranslator(_chatRoomModel.getEnvironment()) {
				
				@Override
				public void onTranslationFetched(String text, String language, String translationLang, ITranslation result) {
					super.onTranslationFetched(text, language, translationLang, result);

					if (_editText == null)
						return;
					else if (!_editText.isShown())
						return;

					// A result for "Hello" arriving after the field changed to "Hello!" is
					// dropped, and the progress view stays visible.
					if(!_editText.getText().toString().equals(text))
						return;

					_progress.setVisibility(View.GONE);

					if (result != null && !StringHelper.isEmpty(result.getText())) {
						_editTextTranslation.setText(result.getText());
						_btnRepat.setVisibility(View.GONE);
						_pnlTextTranslation.setVisibility(View.VISIBLE);
						
					} else {
						// On an empty or missing result the panel shows the failure string in
						// italic, centred, and the repeat button comes back for a retry;
						// initControls sets the style back to normal and top gravity.
						_editTextTranslation.setTypeface(_editTextTranslation.getTypeface(), Typeface.ITALIC);
						_editTextTranslation.setGravity(Gravity.CENTER_HORIZONTAL);
						_editTextTranslation.setText(ContextHelper.getString(R.string.report_sending_failed));
						_btnRepat.setVisibility(View.VISIBLE);
						_pnlTextTranslation.setVisibility(View.VISIBLE);
					}
				}
			};
		}
		return _translator;
	}
	
	public ControllerCellTextComment(Context context, 
			IControllerCellTextComment listener,
			ModelDecoratorText modelDecoratorText,
			IChatRoomModel chatRoomModel) {
		
		_context = context;
		_listener = listener;
		_modelDecoratorText = modelDecoratorText;
		_chatRoomModel = chatRoomModel;
		
	}	

	public View getView() {
		// _view is assigned before loadControls, whose getView calls then return it instead of
		// inflating again.
		if (_view == null) {
			LayoutInflater inflater = LayoutInflater.from(_context);
			_view = inflater.inflate(R.layout.layout_cell_comment_text, null);
			loadControls();
			initControls();
		}
		return _view;
	}
	
	private void loadControls() {
		_editText = (EditText)getView().findViewById(R.id.editText);
		_progress = getView().findViewById(R.id.progress);
		_editTextTranslation = (EditText)getView().findViewById(R.id.editTextTransaltion);
		_pnlTextTranslation = getView().findViewById(R.id.pnlTextTranslation);
		_btnRepat = getView().findViewById(R.id.btnRepeat);
		_btnClose = getView().findViewById(R.id.btnClose);
		_btnRepat.setOnClickListener(this);
		_btnClose.setOnClickListener(this);
	}
	
	/**
	 * Starts with the message text shown and the translation panel, repeat button and progress all
	 * hidden, and the translation field empty.
	 */
	private void initControls() {
		_editText.setText(_modelDecoratorText.getMessageText(), TextView.BufferType.SPANNABLE);
		_editTextTranslation.setText("");
		_editTextTranslation.setGravity(Gravity.TOP);
		_editTextTranslation.setTypeface(_editTextTranslation.getTypeface(), Typeface.NORMAL);
		_btnRepat.setVisibility(View.GONE);
		_pnlTextTranslation.setVisibility(View.GONE);
		_progress.setVisibility(View.GONE);
		
	}

	@Override
	public void onClick(View v) {
		
		if (v.getId() == _btnRepat.getId()) {
			if(_chatRoomModel.isOfflineWithMessage())
			    return;
			
			// When the connection's service state equals 2, an information dialog about failing to
			// reach the server is shown if an activity is current, and no fetch starts.
			if (_chatRoomModel.getEnvironment().getChatApiClient().getConnectionState().getServiceState() == 2) {
				Activity currentActivity = ContextHelper.getApplication().getCurrentActivity();
				if (currentActivity != null) {
					Dialogs.showAlertDialog(currentActivity, 
							ContextHelper.getString(R.string.information),
							ContextHelper.getString(R.string.report_cant_connect_to_server_try_again),
							ContextHelper.getString(R.string.ok), 
							null, 
							null, 
							null, 
							null, 
							null
					);
				}
			    
			    return;
			}
			
			// The fetch runs only when UpgradeRuleHelper.disableTranslations() returns true.
			if(UpgradeRuleHelper.disableTranslations()) {

				try {
					// Progress is shown and repeat hidden before the fetch; the callback hides
					// progress again. The source language is passed as an empty string, with the
					// user's own translate language as the target.
					_progress.setVisibility(View.VISIBLE);
					_btnRepat.setVisibility(View.GONE);
					getTranslator().fetchTranslation(_editText.getText().toString(), "", _chatRoomModel.getMyTranslateLanguage());
				} catch (Exception e) {
					LogWriter.e(e);
				}
			}
		}
		else if (v.getId() == _btnClose.getId()) {
			if (_listener != null)
				_listener.close();
		}
	}

	public interface IControllerCellTextComment {
		
		void close();
	}
}
