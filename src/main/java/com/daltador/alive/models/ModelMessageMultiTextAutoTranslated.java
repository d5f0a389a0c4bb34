/*
 * Builds the chat-bubble model for an auto-translated message as a chain of steps, each step
 * pairing a first line with a second line. parseData runs once per instance and appends an
 * optional audio-duration step. It then adds the message text with a translation flag over the
 * translation source, and an optional transliteration step over the same source. step() and
 * nextStep() move a cursor through the chain, and commitMessageChanges stores the shown step's
 * index in the message data. The copy and comment methods always read the first text step,
 * whatever step is shown.
 */
package com.daltador.alive.models;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Patterns;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.spannable.StyleSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.smiles.EmailSpanCreator;
import com.daltador.alive.help_classes.smiles.RemoteImageSpan;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.help_classes.smiles.UrlSpanCreator;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.alive.ui.view_controller.InvalidateCallback;
import com.daltador.chat.entities.EntryAudio;
import com.daltador.chat.entities.EntryTranslation;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.MessageType;
import com.daltador.chat.servers.chat.MessageData;
import com.daltador.chat.servers.chat.TextAttributes;

import java.util.ArrayList;
import java.util.List;

public class ModelMessageMultiTextAutoTranslated extends ModelMessageAudio<IViewMessageMultiText> implements IModelMessageMultiText<IViewMessageMultiText>, ISupportTranslation, ISupportText
{
    private MultiTextStep  _head;
    private MultiTextStep  _step;
    private TextAttributes _textAttributes;

    /**
     * Storage URI of the target-language icon; it must be set before any text step is prepared,
     * because prepareText reads it.
     */
    private String _languageIconUrl;
    private MultiTextStep  _longestStep;
    /**
     * The step with the message text over the translation source; the copy methods and getComment
     * read it.
     */
    private MultiTextStep  _firstTextStep;

    public ModelMessageMultiTextAutoTranslated(boolean incoming, IChatRoomModel chat)
    {
        super(incoming, chat);
    }

    @Override
    public int getType()
    {
        return getRawMessage().getType();
    }

    @Override
    public Common.EChatCellLayout getChatCellLayoutId()
    {
        return isIncoming() ? Common.EChatCellLayout.CELL_ASSEMBLY_LEFT : Common.EChatCellLayout.CELL_ASSEMBLY_RIGHT;
    }

    @Override
    public MultiTextStep step()
    {
        parseData();
        // While audio plays the head, which is the duration step when one was added, is shown
        // instead of the cursor.
        return getAudioState() == EAudioState.PLAYING ? _head : _step;
    }

    @Override
    public boolean nextStep()
    {
        parseData();
        if (_step.hasNext())
        {
            _step = _step.next();
            return true;
        }
        return false;
    }

    @Override
    public List<MultiTextStep> getAllSteps()
    {
        parseData();
        final List<MultiTextStep> result = new ArrayList<>();
        // Starts at the current step, so the list order is rotated to begin with the shown step.
        MultiTextStep step = _step;
        while (step != null)
        {
            result.add(step);
            if (step.next() == _step)
            {
                break;
            }
            step = step.next();
        }
        return result;
    }

    private MultiTextStep getFirstStep()
    {
        // Builds the steps lazily if they are missing.
        if (_firstTextStep == null)
        {
            parseData();
        }
        return _firstTextStep;
    }

    @Override
    public void setLongestStep(MultiTextStep longestStep)
    {
        _longestStep = longestStep;
    }

    @Override
    public MultiTextStep getLongestStep()
    {
        return _longestStep;
    }

    private void parseData()
    {
        // Steps are built once per instance; unlike the normal model, nothing here triggers a
        // rebuild.
        if (_step != null)
        {
            return;
        }
        final MessageData data = getModel().getData();
        final IChatMessage message = getRawMessage();
        final EntryTranslation translation = data.getTranslation();
        final String icon = HPLanguageHelper.getLanguageIcon(getEnvironment(), translation.getTo());
        // Set before the prepareText calls below, which prefix this icon.
        _languageIconUrl = getEnvironment().getters().uriStorage(icon);
        final boolean audioVisible = (message.getType() & MessageType.AUDIO) != 0;
        if (audioVisible)
        {

            final EntryAudio audio = audioEntry(data);
            if (!TextUtils.isEmpty(audio.getUrl()))
            {
                final MultiTextStep step = new MultiTextStep(formatDuration(audio.getDuration()), "");
                // The audio step keeps the raw icon, and setView resolves it to a URI.
                step.setIcon(icon);
                addStep(step);
            }
        }
        final String parsed = translation.getSource();
        // First line is the user's text with the flag; second line is the translation source
        // without it.
        _firstTextStep = new MultiTextStep(prepareText(message.getText(), true), prepareText(parsed, false));
        addStep(_firstTextStep);

        final String transliteration = translation.getTransliteration();
        // A transliteration adds a second text step over the same source.
        if (!TextUtils.isEmpty(transliteration))
        {
            final MultiTextStep step = new MultiTextStep(prepareText(transliteration, true), prepareText(parsed, false));
            addStep(step);
        }
        // Restores the stored step position, falling back to the head.
        _step = findStep(_head, data.getStep());
    }

    private static MultiTextStep findStep(MultiTextStep head, int index)
    {
        // Index 0 or below, or no matching index, yields the head.
        if (index <= 0)
        {
            return head;
        }
        MultiTextStep result = head;
        MultiTextStep step = head;
        while (step != null)
        {
            if (step.next() == head)
            {
                break;
            }
            step = step.next();
            if (index == step.getIndex())
            {
                result = step;
                break;
            }
        }
        return result;
    }

    private Spannable prepareText(CharSequence text, boolean addImage)
    {
        if (StringHelper.isEmpty(text))
        {
            return new SpannableStringBuilder("");
        }

        TextAttributes attributes = getTextAttributes();
        Spannable result = new SpannableStringBuilder(text);
        // Filters run in this order: style, web URL, email, smiles; an empty attribute set applies
        // all four.
        if (attributes.isEmpty() || attributes.intersect(TextAttributes.STYLE))
        {
            result = TextFormatter.format(result, StyleSpanCreator.PATTERN, new StyleSpanCreator());
        }
        if (attributes.isEmpty() || attributes.intersect(TextAttributes.WEB_URL))
        {
            result = TextFormatter.format(result, Patterns.WEB_URL, new UrlSpanCreator());
        }
        if (attributes.isEmpty() || attributes.intersect(TextAttributes.EMAIL))
        {
            result = TextFormatter.format(result, Patterns.EMAIL_ADDRESS, new EmailSpanCreator());
        }
        if (attributes.isEmpty() || attributes.intersect(TextAttributes.SMILES, TextAttributes.ONLY_SMILE, TextAttributes.ONLY_SMILES))
        {
            final int width = ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.text_22);
            TextFormatter.format(result, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator(width));
        }
        if (addImage)
        {
            final SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(" ");
            // The flag, with the translation overlay, is drawn over the first of two leading
            // spaces.
            sb.setSpan(new RemoteImageSpan(_languageIconUrl, R.drawable.ic_flag_bot_big, (InvalidateCallback) getView()).setOverlay(R.drawable.ic_chat_translation_transparent), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(" ");
            result = sb.append(result);
        }
        return result;
    }

    private void addStep(MultiTextStep step)
    {
        // The first step added links to itself and gets index 0.
        if (_step == null)
        {
            _step = step;
            _head = step;
            _head.setNext(_head);
            _head.setIndex(0);
        }
        else
        {
            MultiTextStep current = _head;
            while (current.next() != _head)
            {
                current = current.next();
            }
            current.setNext(step);
        }
    }

    @Override
    public boolean isMessageChanged()
    {
        return isStepChanged() || super.isMessageChanged();
    }

    private boolean isStepChanged()
    {
        final MessageModel model = getModel();
        // While audio plays it is the head's index that is compared.
        return model.getData().getStep() != step().getIndex();
    }

    @Override
    public MessageModel commitMessageChanges()
    {
        // The super commit runs first and the step index is written into its data; an exception
        // leaves the super result as returned.
        final MessageModel result = super.commitMessageChanges();
        try
        {
            if (isMessageChanged())
            {
                result.getData().setStep(step().getIndex());
            }
        }
        catch (Exception ignore)
        {
        }
        return result;
    }

    @Override
    public void setView(IViewMessageMultiText view)
    {
        super.setView(view);
        parseData();
        if (step().hasIcon())
        {
            UILHelper.displayImage(getEnvironment().getters().uriStorage(step().getIcon(), true), view.getPBImage());
        }
    }

    @Override
    public boolean isSingleStep()
    {
        parseData();
        // Single-step when the head has no next or links only to itself.
        return !_head.hasNext() || _head.next() == _head;
    }

    private TextAttributes getTextAttributes()
    {
        if (_textAttributes == null)
        {
            _textAttributes = new TextAttributes(getModel().getData().getTextAttributes());
        }
        return _textAttributes;
    }

    @Override
    public boolean isSupportTranslation()
    {
        // True only for AUTO_TRANSLATED messages, even though hasTranslation always reports true.
        return getModel().hasType(MessageType.AUTO_TRANSLATED);
    }

    @Override
    public String copyText()
    {
        final MultiTextStep step = getFirstStep();
        return step != null ? step.copyFirstLine() : "";
    }

    @Override
    public String copyTranslation()
    {
        final MultiTextStep step = getFirstStep();
        return step != null ? step.copySecondLine() : "";
    }

    @Override
    public CharSequence getComment()
    {
        final MultiTextStep step = getFirstStep();
        if (step == null)
        {
            return "";
        }
        final SpannableStringBuilder sb = new SpannableStringBuilder(step.getFirstLine());
        if (sb.length() > 0)
        {
            // Drops the first character, the space carrying the flag image, leaving the text after
            // one space; an empty line is left untouched.
            sb.delete(0,1);
        }
        return sb;
    }

    @Override
    public boolean isSmilesOnly()
    {
        return false;
    }

    @Override
    public boolean canBeTranslated()
    {
        return false;
    }

    @Override
    public boolean hasTranslation()
    {
        return true;
    }

    @Override
    public boolean isSupportText()
    {
        return true;
    }
}
