/*
 * Turns a chat message into the text shown in a chat cell and the text copied from it. Raw text is
 * chosen once: the localized entry for the app language, else the default entry, else the
 * message's own text. The matching link is chosen the same way, and both are formatted by
 * MessageUtils.prepareMessageText into a Spannable with smiles sized in pixels. An optional
 * translation is built lazily for auto-translated messages or set from outside; setting it clears
 * the cached display and longest texts and tells any attached IViewMessageText. Smile-only status
 * is read from the message's text attributes or, when those are empty, inferred by counting smile
 * masks.
 */
package com.daltador.alive.models;

import android.text.Spannable;
import android.util.Pair;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.smiles.MaskSmileMapper;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.help_classes.smiles.SystemLinkSpan;
import com.daltador.alive.help_classes.smiles.TextValidator;
import com.daltador.alive.servers.MessageUtils;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.translation.IEntryTranslationText;
import com.daltador.chat.entities.EntriesLink;
import com.daltador.chat.entities.EntryTranslation;
import com.daltador.chat.servers.MessageType;
import com.daltador.chat.servers.chat.TextAttributes;

import java.util.ArrayList;
import java.util.List;

public class ModelMessageText extends ModelMessageSingle implements SystemLinkSpan.ISystemLinkClickListener, IEntryTranslationText,
        ISupportText, ISupportTranslation
{
	/**
	 * Cached display text; setTranslation clears it so the next getMessageText call rebuilds it.
	 */
	private CharSequence _text;
	private CharSequence _longestText;
	private String _rawText;
	private EntriesLink.Link _rawLink;
	private ModelTranslation _translation;
	private TextAttributes _textAttributes;
	private String _deepLink;

	public ModelMessageText(boolean isIncoming, IChatRoomModel chatRoomModel)
	{
		super(isIncoming, chatRoomModel);
	}

	@Override
	public int getType()
	{
		return MessageType.TEXT;
	}

	@Override
	public Common.EChatCellLayout getChatCellLayoutId()
	{
		// A sender style of 1 selects the system layout before any translation check; otherwise a
		// present translation picks the translation layout for the message direction.
		final int senderStyle = getMessage().getData(false).getSenderStyle();

		if (senderStyle == 1)
		{
			return Common.EChatCellLayout.SYSTEM_STYLE_MESSAGE;
		} else if (hasTranslation())
		{
			return isIncoming() ? Common.EChatCellLayout.TRANSLATION_LEFT : Common.EChatCellLayout.TRANSLATION_RIGHT;
		} else
		{
			return isIncoming() ? Common.EChatCellLayout.TEXT_LEFT : Common.EChatCellLayout.TEXT_RIGHT;
		}
	}

	/**
	 * Return original message text possible auto-localized.
	 * Text will be prepared for UI by this method
	 *
	 * @return CharSequence ready to pass to TextView
	 */
	public CharSequence getMessageText()
	{
		// Built once and reused; recoverRtl is passed as true when the message is auto-translated.
		if (_text == null)
		{
			_text = prepareText(getRawText(), getRawLink(), isAutoTranslated());
		}

		return _text;
	}

	public CharSequence getMessageText(int smileSize, final boolean cached)
	{
		// The cached path shares _text with getMessageText(), so whichever call fills it first
		// fixes the smile size; e.g. filling it with size 40 and later asking for size 22 with
		// cached set still returns the size-40 text. Uncached calls always rebuild.
		if (cached)
		{
			if (_text == null)
			{
				_text = prepareText(getRawText(), getRawLink(), isAutoTranslated(), smileSize);
			}

			return _text;
		} else
		{
			return prepareText(getRawText(), getRawLink(), isAutoTranslated(), smileSize);
		}
	}

	public CharSequence getMessageText(int smileSize)
	{
		return getMessageText(smileSize, true);
	}

	/**
	 * Return raw text, not prepared for UI
	 *
	 * @return original string
	 */
	private String getRawText()
	{
		if (_rawText == null)
		{
			// The localized lookup returns the app-language entry or the default entry; if both
			// are missing it is null and the message's own text is used. Nothing in this class
			// clears _rawText afterwards.
			final String localizedMessage = isLocalized() ? getRawText(getApplicationLanguage()).second : null;
			_rawText = localizedMessage == null ? getRawMessage().getText() : localizedMessage;
		}

		return _rawText;
	}

	private Pair<Boolean, String> getRawText(final String locale)
	{
		// The pair's first value is true only when the exact locale has an entry; a default
		// fallback gives false, and a non-localized message gives (false, null).
		String localizedMessage = null;
		boolean hasLocalization = false;

		if (isLocalized())
		{
			final EntriesText texts = getModel().getData(false).getTexts();
			localizedMessage = texts.get(locale);

			if (localizedMessage == null)
			{
				localizedMessage = texts.getDefault();
			} else
			{
				hasLocalization = true;
			}
		}

		return new Pair<>(hasLocalization, localizedMessage);
	}

	private EntriesLink.Link getRawLink()
	{
		if (_rawLink == null)
		{
			// Messages without links leave _rawLink null, so the lookup is repeated on each call.
			final EntriesLink links = getModel().getData(false).getLinks();
			if (links != null)
			{
				_rawLink = links.get(getApplicationLanguage());

				if (_rawLink == null)
				{
					_rawLink = links.getDefault();
				}
			}
		}

		return _rawLink;
	}

	/**
	 * Text of the translation
	 *
	 * @return CharSequence representing translation text
	 */
	public CharSequence getTranslationText()
	{
		return hasTranslation()
				? getTranslation().getText()
				: "";
	}

	private ModelTranslation getTranslation()
	{
		// Only auto-translated messages build a translation from the model data; because this goes
		// through setTranslation, the first build also clears _text and notifies the view.
		if (_translation == null && isAutoTranslated())
		{
			final EntryTranslation translation = getModel().getData().getTranslation();
			setTranslation(new ModelTranslation(translation.getTo()).setRawText(translation.getSource()));
		}

		return _translation;
	}

	@Override
	public void setTranslation(final ModelTranslation translation)
	{
		_text = null;
		_longestText = null;

		if (translation != null)
		{
			// The validator formats translation text without a link and with the auto-translated
			// flag inverted relative to the original text.
			translation.setValidator(new TextValidator()
			{
				@Override
				public CharSequence validate(final String source)
				{
					return prepareText(source, null, !isAutoTranslated());
				}
			});
		}

		_translation = translation;

		final IViewMessageText view = (IViewMessageText) getView();
		if (view != null)
		{
			// A cleared translation is reported to the view as an empty string.
			view.onTranslationChanged(translation == null ? "" : translation.getText());
		}
	}

	/**
	 * Method to prepare data for UI
	 *
	 * @param text
	 * 		Original Text
	 * @param entryLink
	 * 		Link attached to the text
	 * @param recoverRtl
	 * 		Translation flag passed on to the text preparation
	 *
	 * @return Text to pass to view
	 */
	protected Spannable prepareText(final String text,
									final EntriesLink.Link entryLink,
									final boolean recoverRtl)
	{
		// Smile size defaults to the pixel size of the text_22 dimension.
		final int smileSize = ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.text_22);
		return prepareText(text, entryLink, recoverRtl, smileSize);

	}

	private Spannable prepareText(final String text,
								  final EntriesLink.Link entryLink,
								  final boolean recoverRtl,
								  final int smileSize)
	{
		final int attributes = getModel().getData().getTextAttributes();

		return MessageUtils.prepareMessageText(text, entryLink, recoverRtl, smileSize, attributes, this);
	}

	public List<CharSequence> getAllTexts()
	{
		// The original text always comes first; the translation is added second only when present.
		final List<CharSequence> result = new ArrayList<>(2);
		result.add(getMessageText());


		if (hasTranslation())
		{
			result.add(getTranslation().getText());
		}

		return result;
	}

	public CharSequence getLongestText()
	{
		// Set from outside and reset to null whenever the translation changes.
		return _longestText;
	}

	public void setLongestText(final CharSequence longestText)
	{
		_longestText = longestText;
	}

	@Override
	public String copyText()
	{
		// Smile masks are replaced with MaskSmileMapper.DEFAULT so the copied string carries no
		// mask markup; localized messages copy the chosen localized text rather than the message
		// text.
		if (isLocalized())
		{
			return TextFormatter.replace(SmileSpanCreator.MASK_PATTERN, getRawText(), MaskSmileMapper.DEFAULT);
		}

		return TextFormatter.replace(SmileSpanCreator.MASK_PATTERN, getModel().getMessage().getText(), MaskSmileMapper.DEFAULT);
	}

	@Override
	public String copyTranslation()
	{
		return hasTranslation()
				? TextFormatter.replace(SmileSpanCreator.MASK_PATTERN, _translation.getRawText(), MaskSmileMapper.DEFAULT)
				: "";
	}

	public String getTranslationLocale()
	{
		return hasTranslation()
				? getTranslation().getLocale()
				: "";
	}

	@Override
	public boolean isLocalized()
	{
		return getModel().hasType(MessageType.LOCALIZED);
	}

	@Override
	public String getLocalizedText()
	{
		return getRawText();
	}

	@Override
	public Pair<Boolean, String> getLocalizedText(final String locale)
	{
		return getRawText(locale);
	}

	@Override
	public String getTranslateText()
	{
		return getText();
	}

	public String getText()
	{
		return getModel().getMessage().getText();
	}

	private boolean isAutoTranslated()
	{
		return getModel().hasType(MessageType.AUTO_TRANSLATED);
	}

	public void setView(IViewMessageText view)
	{
		super.setView(view);
	}

	@Override
	public void onClick(final String url)
	{
		final IViewMessageText view = (IViewMessageText) getView();
		if (view != null)
		{
			view.onSystemLinkClicked(url);
		}
	}

	private TextAttributes getTextAttributes()
	{
		if (_textAttributes == null)
		{
			// Explicit attributes from the message data win; the inference below runs only when
			// they are empty.
			_textAttributes = new TextAttributes(getModel().getData().getTextAttributes());

			if (_textAttributes.isEmpty())
			{
				final String source = getRawText();
				final int replacementCount = TextFormatter.count(source, SmileSpanCreator.MASK_PATTERN);

				if (replacementCount > 0)
				{
					final int whiteSpaceCount = TextFormatter.count(source, SmileSpanCreator.SPACE);
					// each smile mask takes 7 characters
					final int patternLength = 7;

					// The text counts as smiles only when masks and spaces fill it exactly; e.g.
					// two masks and one space in a 15-character string give 2 * 7 + 1 = 15, so
					// ONLY_SMILES, while a lone 7-character mask gives ONLY_SMILE. Any other
					// character yields SMILES.
					if (replacementCount * patternLength + whiteSpaceCount == source.length())
					{
						_textAttributes = replacementCount > 1
								? TextAttributes.ONLY_SMILES
								: TextAttributes.ONLY_SMILE;
					} else
					{
						_textAttributes = TextAttributes.SMILES;
					}
				}
			}

		}

		return _textAttributes;
	}

	public boolean isOnlySmiles()
	{
		return getTextAttributes().contains(TextAttributes.ONLY_SMILES);
	}

	public boolean isOnlySmile()
	{
		return getTextAttributes().contains(TextAttributes.ONLY_SMILE);
	}

	@Override
	public boolean isSupportTranslation()
	{
		// Translation is offered only while none exists.
		return !hasTranslation();
	}

	@Override
	public boolean hasTranslation()
	{
		return getTranslation() != null;
	}

	public boolean isTranslating()
	{
		final ModelTranslation translation = getTranslation();
		// A translation equal to ModelTranslation.EMPTY counts as present but not as translating.
		return translation != null && !translation.equals(ModelTranslation.EMPTY);
	}

	@Override
	public boolean canBeTranslated()
	{
		if (!hasTranslation())
		{
			return true;
		}
		// With a translation present, further translation is refused when its locale is null or
		// already equals the phrasebook language for the environment.
		final String translationLocale = getTranslationLocale();
		return !(hasTranslation()
				&& (translationLocale == null || translationLocale.equals(HPLanguageHelper.getPhrasebookLanguage(getEnvironment()))));

	}

	@Override
	public CharSequence getComment()
	{
		return getMessageText();
	}

	@Override
	public boolean isSmilesOnly()
	{
		return isOnlySmiles() || isOnlySmile();
	}

	public String getDeepLink()
	{
		if (_deepLink == null)
		{
			// A null deep link is not cached, so the message data is read again on the next call.
			_deepLink = getMessage().getData(false).getDeepLink();
		}

		return _deepLink;
	}

	public boolean hasDeepLink()
	{
		return !StringHelper.isEmpty(getDeepLink());
	}

	@Override
	public boolean isSupportText()
	{
		return true;
	}
}
