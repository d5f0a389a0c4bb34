/*
 * Manages the moment text field, its smiles popup and an optional translation panel. The
 * constructor registers with the keyboard holder, looks up the edit field, applies a length limit
 * from remote config and sets the smiles button icon. _isShowSmiles is the shared state:
 * showSmiles, hideSmiles and switchSmiles change it, keyboard callbacks reset it, and
 * updateByInputView swaps the button icon to match. Text from setText or from a translation paste
 * or insert is rebuilt as a SpannableStringBuilder in which smile masks and then mentions are
 * formatted before it goes into the field with the cursor at the end. The popup and translate
 * controllers are built on first request and reused.
 */
package com.daltador.alive.controllers.moments;

import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.spannable.ITextMapper;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.controllers.ControllerPopupInputText;
import com.daltador.alive.controllers.ControllerPopupSmiles;
import com.daltador.alive.controllers.ControllerTranslateText;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.TranslateInfo;
import com.daltador.alive.help_classes.smiles.MentionSpanReplacer;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.help_classes.smiles.SmilesHolder;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.ui.custom.ControlInputText;
import com.daltador.alive.ui.view_controller.input_methods.ITranslationInputContext;

public class ControllerEditMomentText implements ControlKeyboardDetector.IControlKeyboardDetectorListener, View.OnClickListener
{
	private ControllerPopupInputText _controllerPopupSmiles;
	private ControlInputText _inputText;

	private final Context _context;
	private final View _rootView;
	private final HudRootView _hudRootView;
	private boolean _isShowSmiles = false;

	/**
	 * Maps a smile to its mask through SmilesHolder; handed out by getTextWrapper.
	 */
	private final ITextMapper _textWrapper = smile -> SmilesHolder.INSTANCE.getMaskBySmile(smile);

	private ImageView _btnInputSmiles;
	private final IKeyboardHolder _keyboardHolder;

	private ControllerTranslateText _controllerTranslate;

	private ITranslationInputContext _inputContext;

	public ControllerEditMomentText(Context context, View rootV, ITranslationInputContext inputContext, IKeyboardHolder keyboardHolder, HudRootView hudRootView, ImageView btnInputSmiles)
	{
		super();
		this._context = context;
		this._rootView = rootV;
		this._hudRootView = hudRootView;
		this._btnInputSmiles = btnInputSmiles;
		this._keyboardHolder = keyboardHolder;

		// Registers this object for keyboard show, hide and height events, which drive the popup
		// state below.
		this._keyboardHolder.addKeyboardListener(this);

		this._inputContext = inputContext;

		// loadControls must run first because initControls and later calls use _inputText.
		loadControls();
		initControls();
		updateByInputView();
	}

	private ITranslationInputContext inputContext()
	{
		return this._inputContext;
	}

	public ITextMapper getTextWrapper()
	{
		return _textWrapper;
	}

	/**
	 * Built once on first request; its listener acts only on paste and insert, and the other
	 * events are left empty.
	 */
	public ControllerTranslateText getControllerTranslate()
	{
		if (_controllerTranslate == null)
		{
			_controllerTranslate = new ControllerTranslateText(_context, inputContext(), _keyboardHolder);
			_controllerTranslate.setListener(new ControllerTranslateText.IControllerTranslateListener()
			{
				@Override
				public void sendEvent(int id)
				{
				}

				@Override
				public void onClickChangeInput(TranslateInfo translateInfo)
				{

				}

				@Override
				public void onClickSend(String text, String translateText, String translation, String sourceLanguageCode, String translateLanguageCode, String languageImageUrl, String languageImageUrl2x)
				{
				}

				@Override
				public void onClickClose()
				{
				}

				@Override
				public void onClickPaste(String sourceText, String translateText, String translation, String sourceLanguageCode, String translateLanguageCode, String languageImageUrl, String languageImageUrl2x)
				{
					// Paste replaces the whole field with the translated text; smile masks are
					// formatted first, then mentions.
					SpannableStringBuilder ssb = new SpannableStringBuilder(translateText);
					TextFormatter.format(ssb, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
					ssb = TextFormatter.format(ssb, MentionSpanReplacer.PATTERN, new MentionSpanReplacer(null));

					_inputText.setText(ssb);
					// Places the cursor at the end, measured on the plain text length.
					_inputText.setSelection(_inputText.getText().toString().length());
				}

				@Override
				public void onClickInsert(String sourceText, String translateText, String sourceLanguageCode, String translateLanguageCode)
				{
					String sourceTxt = _inputText.getText().toString();
					// Insert appends the translation to the current plain text, so existing spans
					// are dropped and then rebuilt by the two format passes.
					String str = String.format("%s%s", sourceTxt, translateText);
					SpannableStringBuilder ssb = new SpannableStringBuilder(str);

					TextFormatter.format(ssb, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
					ssb = TextFormatter.format(ssb, MentionSpanReplacer.PATTERN, new MentionSpanReplacer(null));

					_inputText.setText(ssb);
					_inputText.setSelection(_inputText.getText().toString().length());
				}
			});
			// The view is requested once at creation, before the controller is returned.
			_controllerTranslate.getView();
		}
		return _controllerTranslate;
	}

	private void loadControls()
	{
		_inputText = (ControlInputText) _rootView.findViewById(R.id.editText);
	}

	private void initControls()
	{
		// The limit is read from the remote post settings once, when the filter is built.
		final int maxLength = AppServices.getRemoteConfigService().getPostSettings().getLimitText();
		_inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)
		{
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
			{
				// LengthFilter returns null when the input is accepted as is, and otherwise the
				// cut text, which may be empty; so any non-null result means input was cut. For
				// example, with a limit of 500 and 498 characters, pasting 5 keeps 2 and sets the
				// error.
				CharSequence result = super.filter(source, start, end, dest, dstart, dend);
				if (result != null)
				{
					_inputText.setError(String.format(
							ContextHelper.getString(R.string.text_limit_error),
							maxLength));
				}

				return result;
			}
		}
		});
		_inputText.setOnClickListener(this);
	}

	public void setText(String value)
	{
		String text = value;
		// Null is treated as empty text, so the field is cleared.
		if(text == null)
		{
			text = "";
		}

		SpannableStringBuilder ssb = new SpannableStringBuilder(text);
		TextFormatter.format(ssb, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
		ssb = TextFormatter.format(ssb, MentionSpanReplacer.PATTERN, new MentionSpanReplacer(null));

		_inputText.setText(ssb);
		_inputText.setSelection(_inputText.getText().toString().length());
	}

	private ControllerPopupInputText getPopupSmiles()
	{
		if (_controllerPopupSmiles == null)
		{
			_controllerPopupSmiles = new ControllerPopupInputText(_context, _hudRootView, _keyboardHolder);
			_controllerPopupSmiles.getControllerPopupSmiles().setListener(new ControllerPopupSmiles.IControllerPopupSmilesListener()
			{
				@Override
				public void smileSelected(String str)
				{
					try
					{
						// Selection values beyond the text length are reset to 0; for example, a
						// start of 10 on a 4-character text inserts at the beginning.
						int startSelection = _inputText.getSelectionStart();
						int endSelection = _inputText.getSelectionEnd();
						SpannableStringBuilder richText = new SpannableStringBuilder(_inputText.getText());

						if (richText.length() < startSelection)
						{
							startSelection = 0;
						}
						if (richText.length() < endSelection)
						{
							endSelection = 0;
						}

						// A collapsed selection inserts the smile; a range is replaced by it.
						if (startSelection == endSelection)
						{
							richText.insert(startSelection, str);
						}
						else
						{
							richText.replace(startSelection, endSelection, str);
						}

						// The image span is sized by the text_18 dimension and covers exactly the
						// inserted string; when no span is found, the plain text stays.
						ImageSpan span = SmilesHolder.getSmileSpan(str, ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.text_18));

						if (span != null)
						{
							richText.setSpan(span, startSelection, startSelection + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						}

						// Moves the cursor just past the inserted smile.
						startSelection += str.length();
						_inputText.setText(richText, TextView.BufferType.SPANNABLE);
						_inputText.setSelection(startSelection, startSelection);
						_inputText.requestFocus();
					}
					catch (Exception exception)
					{
					}
				}
				@Override
				public void backSpaceClicked()
				{
					_inputText.cmdBackSpace();
				}
			});
		}

		return _controllerPopupSmiles;
	}

	private void showSmiles()
	{
		// The guard makes repeated calls no-ops; the keyboard is shown together with the popup.
		if (!_isShowSmiles)
		{
			_isShowSmiles = true;
			getPopupSmiles().show();
			showKeyboard();
			updateByInputView();
		}
	}

	private void hideSmiles()
	{
		// Clears the flag only after asking for the keyboard, then swaps the icon back.
		if (_isShowSmiles)
		{
			getPopupSmiles().hide();
			showKeyboard();
			_isShowSmiles = false;
			updateByInputView();
		}
	}

	public void switchSmiles()
	{
		if (!_isShowSmiles)
		{
			showSmiles();
		}
		else
		{
			hideSmiles();
		}
	}

	private void showKeyboard()
	{
		_inputText.requestFocus();
		_keyboardHolder.showKeyboard();
	}

	private void hideKeyboard()
	{
		_keyboardHolder.hideKeyboard();
	}

	/**
	 * Hides the keyboard and popup together; calling this creates the popup if it does not exist
	 * yet.
	 */
	public void onHide()
	{
		hideKeyboard();
		getPopupSmiles().hide();
		_isShowSmiles = false;
		updateByInputView();
	}

	@Override
	public void onKeyboardShow()
	{
		if (_isShowSmiles)
		{
			showSmiles();
		}
		else
		{
			hideSmiles();
		}
	}

	@Override
	public void onKeyboardHide()
	{
		// The keyboard closing also closes the popup and resets the flag, so the button returns to
		// the smiles icon.
		getPopupSmiles().hide();
		_isShowSmiles = false;
		updateByInputView();
	}

	@Override
	public void onClick(View v)
	{
	}

	/**
	 * While the popup is open the button shows a keyboard icon for switching back; otherwise it
	 * shows the expression icon.
	 */
	private void updateByInputView()
	{
		if (_isShowSmiles)
		{
			_btnInputSmiles.setImageResource(R.drawable.ic_chat_keyboard_nor);
		}
		else
		{
			_btnInputSmiles.setImageResource(R.drawable.ic_post_expression_nor);
		}
	}

	@Override
	public void onKeyboardHeightChanged(int height)
	{
		// Resizes the popup to the new keyboard height, creating the popup on first use.
		getPopupSmiles().getControllerPopupSmiles().updateByKeyboardHeight();
	}

	/**
	 * Always returns false, so this controller never takes the back press.
	 */
	public boolean onClickBack()
	{
		return false;
	}
}
