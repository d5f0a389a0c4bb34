/*
 * Builds the chat-bubble model for a multi-step text message, where each step pairs a first line
 * with a second line and the user cycles through them. parseData lazily builds a chain of
 * MultiTextStep objects: an optional audio-duration step first, then text steps for the original,
 * transcription, translation and comment. The chain is rebuilt whenever the display mode switches
 * between normal and game. The field _head keeps the first step built, and _step is the cursor
 * that step(), nextStep() and commitMessageChanges use. The index of the shown step is written
 * back into the message data so the position survives a reload.
 */
package com.daltador.alive.models;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.spannable.StyleSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.common.serialization.models.JTitle;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.smiles.RemoteImageSpan;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.servers.chat.IChatRoomGameModel;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.alive.servers.chat.game.IEngineGame;
import com.daltador.alive.ui.view_controller.InvalidateCallback;
import com.daltador.chat.entities.EntryAudio;
import com.daltador.chat.servers.MessageType;
import com.daltador.chat.servers.chat.MessageData;
import com.daltador.chat.servers.chat.TextAttributes;

import java.util.ArrayList;
import java.util.List;

public class ModelMessageMultiText extends ModelMessageAudio<IViewMessageMultiText> implements IModelMessageMultiText<IViewMessageMultiText>, ISupportText
{
    /**
     * Display modes chosen by parseData; GAME applies only while the chat's running game belongs
     * to this message, and any change of mode between calls rebuilds the steps.
     */
    private static final int SHOW_MODE_NORMAL = 0;
    private static final int SHOW_MODE_GAME   = 1;


    /**
     * _head is the first step built, which is the duration step when audio was added; _step is the
     * shown step and also serves as the built marker, where null means parse again.
     */
    private MultiTextStep  _head;
    private MultiTextStep  _step;
    private TextAttributes _textAttributes;
    /**
     * Stored and returned for callers; not read elsewhere in this class.
     */
    private MultiTextStep  _longestStep;

    private int _showMode = SHOW_MODE_NORMAL;

    public ModelMessageMultiText(boolean incoming, IChatRoomModel model)
    {
        super(incoming, model);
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
    public void setView(IViewMessageMultiText view)
    {
        super.setView(view);
        // The audio step holds the raw language icon, which is turned into a storage URI only here
        // for the image view.
        if (step().hasIcon())
        {
            UILHelper.displayImage(getEnvironment().getters().uriStorage(step().getIcon(), true), view.getPBImage());
        }
    }

    @Override
    public MultiTextStep step()
    {
        parseData();
        // While audio plays the head is shown, which is the duration step whenever one was added
        // first; otherwise the step the user cycled to is shown.
        return getAudioState() == EAudioState.PLAYING ? _head : _step;
    }

    @Override
    public boolean nextStep()
    {
        parseData();
        // Moves forward only; when hasNext() is false the cursor stays put and the caller gets
        // false.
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
        // Starts at the current step, so the order is rotated: with steps A, B, C and the cursor
        // on B the list is B, C, A if the chain leads back.
        return getStepsFrom(_step);
    }

    /**
     * Head-first order lets the copy methods count positions from the audio step.
     */
    private List<MultiTextStep> getStepsFromHead()
    {
        parseData();
        return getStepsFrom(_head);
    }

    /**
     * Returns each step of the ring once, starting from start. The caller runs parseData() first.
     */
    private static List<MultiTextStep> getStepsFrom(MultiTextStep start)
    {
        final List<MultiTextStep> result = new ArrayList<>();
        MultiTextStep step = start;
        while (step != null)
        {
            result.add(step);
            // Stopping at the link back to start lists each step once; the null check ends a chain
            // that does not lead back.
            if (step.next() == start)
            {
                break;
            }
            step = step.next();
        }
        return result;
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

    private boolean isLocalized()
    {
        return getModel().hasType(MessageType.LOCALIZED);
    }

    private void parseData()
    {
        final MessageData data = getModel().getData();

        int currentShowMode = SHOW_MODE_NORMAL;
        if (getChat().isGame())
        {
            IEngineGame executor = ((IChatRoomGameModel) getChat()).getGameExecutor();
            // Game mode needs an existing game whose message id equals this message's relation
            // game id; a game for another message leaves normal mode.
            if (executor.isGameExist() && executor.getGameMessageId() == data.getRelationGameId())
            {
                currentShowMode = SHOW_MODE_GAME;
            }
        }
        // Rebuilds when nothing has been built yet or when the mode flipped, for example when this
        // message's game ended since the last call.
        if (_step == null || _showMode != currentShowMode)
        {
            _showMode = currentShowMode;
            // Clearing _step makes the next addStep start a fresh chain at a new head, and lets
            // the parse methods pass their own null guard.
            _step = null;
            switch (currentShowMode)
            {
                case SHOW_MODE_NORMAL:
                    parseDataNormal();
                    break;
                case SHOW_MODE_GAME:
                    parseDataGame();
                    break;
            }
        }
    }

    private void parseDataNormal()
    {
        if (_step != null)
        {
            return;
        }
        final MessageData data = getModel().getData();

        // audio section
        final boolean audioVisible = (getRawMessage().getType() & MessageType.AUDIO) != 0;
        boolean audioStepAdded = false;
        if (audioVisible)
        {
            final EntryAudio audio = audioEntry(data);
            if (!TextUtils.isEmpty(audio.getUrl()))
            {
                final String original = "";
                // The first line is the formatted duration and the second line is empty.
                final MultiTextStep step = new MultiTextStep(formatDuration(audio.getDuration()), original);
                final String icon = HPLanguageHelper.getLanguageIcon(getEnvironment(), data.getMainLanguage().getDefault());
                if (!StringHelper.isEmpty(icon))
                {
                    step.setIcon(icon);
                }
                addStep(step);
                audioStepAdded = true;
            }
        }

        // text section; the language flag goes into the text only when no audio step shows it
        final String languageIconUrl;
        if (!audioStepAdded)
        {
            final String icon = HPLanguageHelper.getLanguageIcon(getEnvironment(), data.getMainLanguage().getDefault());
            // An empty icon stays empty, so prepareText adds no image; a non-empty one becomes a
            // storage URI.
            languageIconUrl = TextUtils.isEmpty(icon) ? icon : getEnvironment().getters().uriStorage(icon);
        }
        else
        {
            languageIconUrl = null;
        }
        final String mainLanguage = mainLanguage(data);
        // Localized messages target the phrasebook language; others target the account's native
        // language, which falls back to the phrasebook language when it is empty.
        final String resultLanguage = isLocalized() ? getPhrasebookLanguage() : data.getUserNativeLanguage(getEnvironment().getAccountID());
        final String secondLanguage = TextUtils.isEmpty(resultLanguage) ? getPhrasebookLanguage() : resultLanguage;
        final JTitle main = data.getTitle(mainLanguage);
        final JTitle result = data.getTitle(secondLanguage);
        final Spannable mainText = prepareText(main.getText());
        // With the same language on both sides there is only one text step: the text over its
        // transcription, with the flag.
        if (mainLanguage.equalsIgnoreCase(secondLanguage))
        {
            final Spannable resultText = prepareText(main.getTranscription(), languageIconUrl);
            final MultiTextStep step = new MultiTextStep(mainText, resultText);
            addStep(step);
        }
        else
        {
            final String comment = main.getComment(secondLanguage);
            final boolean commentExist = !TextUtils.isEmpty(comment);

            final Spannable resultText = prepareText(result.getText(), languageIconUrl);
            // Example with different languages, a transcription and a comment: the steps are
            // transcription over translation, then text over comment; without a comment the second
            // step is text over translation.
            if (TextUtils.isEmpty(main.getTranscription()))
            {
                addStep(new MultiTextStep(mainText, resultText));
                if (commentExist)
                {
                    addStep(new MultiTextStep(mainText, prepareText(comment)));
                }
            }
            else
            {
                addStep(new MultiTextStep(prepareText(main.getTranscription()), resultText));
                if (commentExist)
                {
                    addStep(new MultiTextStep(mainText, prepareText(comment)));
                }
                else
                {
                    addStep(new MultiTextStep(mainText, resultText));
                }
            }
        }
        // Restores the stored step position, falling back to the head.
        _step = findStep(_head, data.getStep());
    }

    /**
     * Mirrors parseDataNormal, but every second line is empty apart from the flag, so game mode
     * hides the translation and the comment.
     */
    private void parseDataGame()
    {
        if (_step != null)
        {
            return;
        }
        final MessageData data = getModel().getData();

        // audio section
        final boolean audioVisible = (getRawMessage().getType() & MessageType.AUDIO) != 0;
        boolean audioStepAdded = false;
        if (audioVisible)
        {
            final EntryAudio audio = audioEntry(data);
            if (!TextUtils.isEmpty(audio.getUrl()))
            {
                final String original = "";
                final MultiTextStep step = new MultiTextStep(formatDuration(audio.getDuration()), original);
                final String icon = HPLanguageHelper.getLanguageIcon(getEnvironment(), data.getMainLanguage().getDefault());
                if (!StringHelper.isEmpty(icon))
                {
                    step.setIcon(icon);
                }
                addStep(step);
                audioStepAdded = true;
            }
        }

        // text section
        final String languageIconUrl;
        if (!audioStepAdded)
        {
            final String icon = HPLanguageHelper.getLanguageIcon(getEnvironment(), data.getMainLanguage().getDefault());
            languageIconUrl = TextUtils.isEmpty(icon) ? icon : getEnvironment().getters().uriStorage(icon);
        }
        else
        {
            languageIconUrl = null;
        }
        final String mainLanguage = mainLanguage(data);
        final String resultLanguage = isLocalized() ? getPhrasebookLanguage() : data.getUserNativeLanguage(getEnvironment().getAccountID());
        final JTitle main = data.getTitle(mainLanguage);
        final Spannable mainText = prepareText(main.getText());
        // Unlike normal mode, no phrasebook fallback is applied to resultLanguage here.
        if (mainLanguage.equalsIgnoreCase(resultLanguage))
        {
            // Empty text with an icon URL yields just the flag image and its spaces.
            final Spannable resultText = prepareText("", languageIconUrl);
            final MultiTextStep step = new MultiTextStep(mainText, resultText);
            addStep(step);
        }
        else
        {
            if (TextUtils.isEmpty(main.getTranscription()))
            {
                addStep(new MultiTextStep(mainText, prepareText("", languageIconUrl)));
            }
            else
            {
                addStep(new MultiTextStep(prepareText(main.getTranscription()), prepareText("", languageIconUrl)));
            }
        }
        _step = findStep(_head, data.getStep());
    }

    private static MultiTextStep findStep(MultiTextStep head, int index)
    {
        // Index 0 or below returns the head, which is the only step this class gives index 0.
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
            // Matches on each step's stored index; with no match the result stays the head, so an
            // out-of-range stored step shows the first one.
            if (index == step.getIndex())
            {
                result = step;
                break;
            }
        }
        return result;
    }

    private Spannable prepareText(String text)
    {
        return prepareText(text, null);
    }

    private Spannable prepareText(String text, String languageIconUrl)
    {
        final Spannable result;
        if (TextUtils.isEmpty(text))
        {
            result = new SpannableStringBuilder("");
        }
        else
        {
            TextAttributes attributes = getTextAttributes();
            final Spannable source = new SpannableStringBuilder(text);
            // An empty attribute set means no restriction, so styles and smiles are both applied;
            // otherwise only the filters the attributes intersect are applied.
            if (attributes.isEmpty() || attributes.intersect(TextAttributes.STYLE))
            {
                result = TextFormatter.format(source, StyleSpanCreator.PATTERN, new StyleSpanCreator());
            }
            else
            {
                result = source;
            }
            if (attributes.isEmpty() || attributes.intersect(TextAttributes.SMILES, TextAttributes.ONLY_SMILE, TextAttributes.ONLY_SMILES))
            {
                // Smile images are sized to the text_22 dimension in pixels.
                final int width = ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.text_22);
                TextFormatter.format(result, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator(width));
            }
        }
        // The flag is added even when the text is empty, which is how the game-mode second lines
        // get their icon.
        return StringHelper.isEmpty(languageIconUrl) ? result : addTextImage(result, languageIconUrl, (InvalidateCallback) getView());
    }

    private Spannable addTextImage(Spannable text, String url, InvalidateCallback invalidate)
    {
        final SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(" ");
        // The flag image is drawn over the first space, and the second space separates it from the
        // text, so the result starts with two extra characters.
        sb.setSpan(new RemoteImageSpan(url, R.drawable.ic_flag_bot_big, invalidate), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(" ");
        return sb.append(text);
    }

    private void addStep(MultiTextStep step)
    {
        // A null _step marks an empty chain: the first step links to itself and gets index 0.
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
            // Walks to the step whose next is the head and appends after it, so the cost grows
            // with the number of steps.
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
        // A stored step that differs from the shown step counts as a change, so the commit writes
        // it back.
        return isStepChanged() || super.isMessageChanged();
    }

    private boolean isStepChanged()
    {
        final MessageModel model = getModel();
        // Compares the shown step, so while audio plays it is the head's index that gets compared.
        return model.getData().getStep() != step().getIndex();
    }

    @Override
    public MessageModel commitMessageChanges()
    {
        // The super commit runs first, then the step is stored in its data; an exception here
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
    public boolean isSingleStep()
    {
        parseData();
        // The message is single-step when the head has no next or links only to itself.
        return !_head.hasNext() || _head.next() == _head;
    }

    @Override
    public boolean hasTranslation()
    {
        return getModel().hasType(MessageType.AUTO_TRANSLATED);
    }

    private String mainLanguage(MessageData data)
    {
        final EntriesText entry = data.getMainLanguage();
        final String localized = entry.get(getApplicationLanguage());
        // Uses the application-language entry, or the default when there is none.
        return localized == null ? entry.getDefault() : localized;
    }

    private TextAttributes getTextAttributes()
    {
        // Cached on first use, so later changes to the data's attributes are not picked up.
        if (_textAttributes == null)
        {
            _textAttributes = new TextAttributes(getModel().getData().getTextAttributes());
        }
        return _textAttributes;
    }

    @Override
    public String copyTranslation()
    {
        final List<MultiTextStep> list = getStepsFromHead();
        final boolean audioExist = (getRawMessage().getType() & MessageType.AUDIO) != 0;
        if (audioExist)
        {
            // With the AUDIO bit set, the first text step is taken to be the second in head order,
            // after the duration step; a list too short for that yields "".
            return list.size() > 1 ? list.get(1).copySecondLine() : "";
        }
        return list.size() > 0 ? list.get(0).copySecondLine() : "";
    }

    @Override
    public String copyText()
    {
        final List<MultiTextStep> list = getStepsFromHead();
        final boolean audioExist = (getRawMessage().getType() & MessageType.AUDIO) != 0;
        if (audioExist)
        {
            return list.size() > 1 ? list.get(1).copyFirstLine() : "";
        }
        return list.size() > 0 ? list.get(0).copyFirstLine() : "";
    }

    @Override
    public CharSequence getComment()
    {
        // Returns the first line (main text or transcription) of the first text step, not the
        // comment text.
        final List<MultiTextStep> list = getStepsFromHead();
        final boolean audioExist = (getRawMessage().getType() & MessageType.AUDIO) != 0;
        if (audioExist)
        {
            if (list.size() > 1)
            {
                return list.get(1).getFirstLine();
            }
        }
        else if (list.size() > 0)
        {
            return list.get(0).getFirstLine();
        }
        return "";
    }

    private String getPhrasebookLanguage()
    {
        return HPLanguageHelper.getPhrasebookLanguage(getEnvironment());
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
    public boolean isSupportText()
    {
        return true;
    }

    @Override
    public boolean isSupportTranslation()
    {
        return true;
    }
}
