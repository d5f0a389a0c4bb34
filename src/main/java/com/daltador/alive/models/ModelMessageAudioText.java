/*
 * Message view model that combines an optional audio clip with text, shown as a chain of
 * MultiTextStep entries the view can page through. parseData builds the chain once, on first
 * access. It adds an audio step with the formatted duration when the type has the AUDIO bit and
 * the entry has a URL, then a text step holding the default text and comment, each with style,
 * link, e-mail and smile spans applied. The current step is restored from the step index stored in
 * the message data, nextStep advances it, and commitMessageChanges writes the index back when it
 * differs. While audio plays, step() returns the head step instead of the current one.
 */
package com.daltador.alive.models;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Patterns;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.spannable.StyleSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.smiles.EmailSpanCreator;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.help_classes.smiles.UrlSpanCreator;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.chat.entities.EntryAudio;
import com.daltador.chat.servers.MessageType;
import com.daltador.chat.servers.chat.MessageData;

import java.util.ArrayList;
import java.util.List;

public class ModelMessageAudioText extends ModelMessageAudio<IViewMessageMultiText>
	implements IModelMessageMultiText<IViewMessageMultiText> {
	/**
	 * The text step built by parseData; copyText, copyTranslation and getComment all read from it.
	 */
	private MultiTextStep _firstTextStep;
	/**
	 * Current step. It stays null until parseData runs, and parseData uses it being non-null to
	 * skip rebuilding.
	 */
	private MultiTextStep _step;
	/**
	 * First step of the chain: the audio step when one was added, otherwise the text step.
	 */
	private MultiTextStep _head;
	private MultiTextStep _longestStep;

	ModelMessageAudioText(boolean isIncoming, IChatRoomModel chat) {
		super(isIncoming, chat);
	}

	@Override
	public int getType() {
		// Returns the raw stored type with all its bits, not the parent's single AUDIO constant.
		return getRawMessage().getType();
	}

	@Override
	public Common.EChatCellLayout getChatCellLayoutId() {
		return isIncoming()
			? Common.EChatCellLayout.CELL_ASSEMBLY_LEFT
			: Common.EChatCellLayout.CELL_ASSEMBLY_RIGHT;
	}

	@Override
	public MultiTextStep step() {
		parseData();
		// During playback the view is given the first step, which is the audio step when one
		// exists, regardless of where the user paged to.
		return getAudioState() == EAudioState.PLAYING ? _head : _step;
	}

	@Override
	public boolean nextStep() {
		parseData();
		// Moves only when the current step reports a next one; otherwise it returns false and
		// leaves the step unchanged.
		if (_step.hasNext()) {
			_step = _step.next();
			return true;
		}
		return false;
	}

	@Override
	public List<MultiTextStep> getAllSteps() {
		parseData();

		List<MultiTextStep> steps = new ArrayList<>();
		MultiTextStep iterator = _step;
		// Collects steps from the current one onward and stops when a step links back to the
		// current one or the chain ends, so a single self-linked step is listed once.
		while (iterator != null) {
			steps.add(iterator);
			if (iterator.next() == _step)
				break;
			iterator = iterator.next();
		}

		return steps;
	}

	@Override
	public void setView(IViewMessageMultiText view) {
		super.setView(view);
	}

	@Override
	public void setLongestStep(MultiTextStep step) {
		_longestStep = step;
	}

	@Override
	public MultiTextStep getLongestStep() {
		return _longestStep;
	}

	private MultiTextStep getFirstStep() {
		// Only triggers parsing when the text step has not been built yet.
		if (_firstTextStep == null)
			parseData();
		return _firstTextStep;
	}

	private void parseData() {
		if (_step != null)
			return;

		MessageData data = getModel().getData();

		// Bit test on the raw type. The audio step also needs the chosen audio entry to have a
		// non-empty URL.
		if ((getRawMessage().getType() & MessageType.AUDIO) != 0) {
			EntryAudio audio = audioEntry(data);
			if (!TextUtils.isEmpty(audio.getUrl()))
				addStep(new MultiTextStep(formatDuration(audio.getDuration()), ""));
		}

		EntriesText entries = data.getTexts();
		String comment = data.getComments().getDefault();
		MultiTextStep step = new MultiTextStep(prepareText(entries.getDefault()), prepareText(comment));
		_firstTextStep = step;
		// A non-empty comment marks the text step with an icon.
		if (!comment.isEmpty())
			step.setIcon("with icon");
		addStep(step);

		// Restores the step the user last saw from the index stored in the message data.
		_step = findStep(_head, data.getStep());
	}

	private static MultiTextStep findStep(MultiTextStep head, int index) {
		// An index of 0 or less selects the head. Otherwise the search walks from the head's
		// successor, matching getIndex, until a step links back to the head or the chain ends;
		// with no match the head is returned.
		if (index <= 0)
			return head;

		MultiTextStep iterator = head;
		while (iterator != null && iterator.next() != head) {
			iterator = iterator.next();
			if (index == iterator.getIndex()) {
				head = iterator;
				break;
			}
		}
		return head;
	}

	private CharSequence prepareText(CharSequence text) {
		// Null or empty text is returned unchanged. Other text gets style markup spans, then web
		// URL, e-mail and smile spans, in that order.
		if (TextUtils.isEmpty(text))
			return text;

		SpannableStringBuilder spanDescription = new SpannableStringBuilder(text);
		spanDescription = TextFormatter.format(spanDescription, StyleSpanCreator.PATTERN, new StyleSpanCreator());
		spanDescription = TextFormatter.format(spanDescription, Patterns.WEB_URL, new UrlSpanCreator());
		spanDescription = TextFormatter.format(spanDescription, Patterns.EMAIL_ADDRESS, new EmailSpanCreator());
		// Smile images are sized from the pixel size of R.dimen.text_22.
		int factor = ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.text_22);
		TextFormatter.format(spanDescription, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator(factor));
		return spanDescription;
	}

	private void addStep(MultiTextStep newStep) {
		if (_step == null) {
			// The first step added links to itself, gets index 0, and becomes both head and
			// current step.
			_step = newStep;
			_head = newStep;
			_step.setNext(newStep);
			_head.setIndex(0);
		} else {
			// Later steps are appended after the step found by walking from the head until a step
			// points back to the head.
			MultiTextStep iterator = _head;
			while (iterator.next() != _head)
				iterator = iterator.next();
			iterator.setNext(newStep);
		}
	}

	@Override
	public boolean isMessageChanged() {
		// A different step index counts as a change even when the parent reports none.
		return isStepChanged() || super.isMessageChanged();
	}

	private boolean isStepChanged() {
		int chat = getModel().getData().getStep();
		// During playback step() returns the head, so the head's index is compared then.
		int local = step().getIndex();
		return chat != local;
	}

	@Override
	public MessageModel commitMessageChanges() {
		MessageModel commited = super.commitMessageChanges();
		// Any exception here is swallowed, so the parent's committed model is still returned.
		try {
			if (isMessageChanged())
				commited.getData().setStep(step().getIndex());
		} catch (Exception ignored) {
		}
		return commited;
	}

	@Override
	public boolean isSingleStep() {
		parseData();
		// True unless the head links to a step other than itself.
		return !(_head.hasNext() && _head.next() != _head);
	}

	@Override
	public boolean isSupportText() {
		// Text and translation support both depend on there being more than one step.
		return !isSingleStep();
	}

	@Override
	public boolean isSupportTranslation() {
		return !isSingleStep();
	}

	@Override
	public boolean isSmilesOnly() {
		return false;
	}

	@Override
	public boolean canBeTranslated() {
		return false;
	}

	@Override
	public boolean hasTranslation() {
		return true;
	}

	@Override
	public String copyTranslation() {
		// The translation copy and getComment both read the text step's second line, which holds
		// the comment.
		MultiTextStep step = getFirstStep();
		return step != null
			? step.copySecondLine()
			: "";
	}

	@Override
	public String copyText() {
		MultiTextStep step = getFirstStep();
		return step != null
			? step.copyFirstLine()
			: "";
	}

	@Override
	public CharSequence getComment() {
		MultiTextStep step = getFirstStep();
		return step != null
			? step.copySecondLine()
			: "";
	}
}
