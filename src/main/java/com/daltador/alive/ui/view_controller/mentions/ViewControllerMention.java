/*
 * Drives mention entry in the chat input: each text change checks whether the text ends in an @
 * query and asks ViewControllerSuggestion for matching users, and a picked user comes back through
 * addMention to be inserted as a MentionSpan tag. Selection changes are snapped so a tag is
 * selected or deleted as a whole. putReply records a reply target when the input is empty and
 * inserts that user's tag. At send time fillMention calls parseMentions, which rewrites tags to
 * their span text, collects user ids and drops the reply when its user's tag is gone, then builds
 * the SendDataTextMoment.
 */
package com.daltador.alive.ui.view_controller.mentions;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.spannable.ITextMapper;
import com.daltador.alive.common.help_classes.spannable.MentionSpan;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.chat_input.SendDataTextMoment;
import com.daltador.alive.help_classes.smiles.MentionSpanReplacer;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.help_classes.smiles.TextSpacesReplacer;
import com.daltador.alive.servers.chat.chat_container.ModelConversations;
import com.daltador.alive.ui.custom.ControlInputText;
import com.daltador.moment.jemodels.JRepliesTo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewControllerMention implements ViewControllerSuggestion.IViewControllerSuggestionCallback, ControlInputText.ISelectionListener {

    /**
     * Tag count at which addMention shows the max-mentions toast; also the number formatted into
     * that message.
     */
    private static final int MAX_COUNT = 10;
    private final Pattern PATTERN = Pattern.compile("@(\\w*)$");
    private final IViewControllerMentionCallback _callback;
    private ViewControllerSuggestion _controllerSuggestion;
    private ControlInputText _editText;
    /**
     * Result of the last parseMentions call; fillMention reads it right after parsing.
     */
    private MentionItem _mentionItem;
    /**
     * Pending reply target set by putReply; parseMentions clears it once the replied user's tag is
     * no longer in the text.
     */
    private ReplyItem _replyItem;

    public ViewControllerMention(IHPAccountEnvironment environment, View root, IViewControllerMentionCallback callback) {
        _callback = callback;
        // initControls must run first, since loadControls attaches listeners to the edit text it
        // looks up.
        initControls(environment, root);
        loadControls();
    }

    private String getText() {
        return _editText != null ? _editText.getText().toString() : null;
    }

    private void initControls(IHPAccountEnvironment environment, View root) {
        _editText = root.findViewById(R.id.editText);
        _controllerSuggestion = new ViewControllerSuggestion(environment, root, this);
    }

    private void loadControls() {
        _editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                findMatches();
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // Selection callbacks feed adjustSelectionToSpanBounds so tags behave as single units.
        _editText.setSelectionListener(this);
    }

    /**
     * Runs on every text change. Empty text hides the panel; an @ query at the end starts a search
     * unless a MentionSpan already lies on that range, so a finished tag does not reopen the list.
     * With no @ query the panel is left as it is.
     */
    private void findMatches() {
        String text = getText();

        if (StringHelper.isEmpty(text)) {
            _controllerSuggestion.show(false);
            return;
        }

        Matcher matcher = PATTERN.matcher(text);
        if (matcher.find()) {
            if (getMentionSpans(_editText.getText(), matcher.start(), matcher.end()).length == 0) {
                // Group 1 is empty right after typing "@", and that empty query is passed on as
                // well.
                String name = matcher.group(1);
                _controllerSuggestion.findSuggestion(name);
            }
        }
    }

    /**
     * Returns the MentionSpans that Android reports as overlapping start..end, in the order the
     * Spanned implementation gives.
     */
    private MentionSpan[] getMentionSpans(Editable editable, int start, int end) {
        return editable.getSpans(start, end, MentionSpan.class);
    }

    public void setConversation(ModelConversations model) {
        _controllerSuggestion.setConversation(model);
    }


    @Override
    public void addMention(IMentionModel model) {
        // Counts every tag in the whole input, not only those near the caret.
        MentionSpan[] spans = getMentionSpans(_editText.getText(), 0, _editText.length());
        if (spans.length >= MAX_COUNT) {
            if (_callback != null) {
                String fmt = ContextHelper.getString(R.string.max_mentions_attention);
                String msg = String.format(fmt, MAX_COUNT);
                ContextHelper.makeToast(ContextHelper.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        }
        putMention(model);
    }

    /**
     * Works on two copies of the input so the editor itself is never changed, fills _mentionItem
     * and returns the copy with tags rewritten to their span text.
     */
    private Editable parseMentions(Editable e) {
        Editable textWithMentions = Editable.Factory.getInstance().newEditable(e);
        // This copy has all tags removed and serves only to test whether anything besides mentions
        // remains.
        Editable textWithoutMentions = Editable.Factory.getInstance().newEditable(e);
        Set<String> mentions = new HashSet<>();
        boolean wasReply = false;

        MentionSpan[] spans = getMentionSpans(textWithMentions, 0, textWithMentions.length());

        // With no reply pending there is nothing to confirm, so the flag starts true and the null
        // reply is kept.
        if (_replyItem == null) {
            wasReply = true;
        }

        if (spans.length > 0) {
            List<MentionSpan> mentionSpans = Arrays.asList(spans);
            // Sorts by descending start so each replace works from the end backward and leaves
            // earlier offsets valid in both copies; tags at 0 and 8 are handled 8 first.
            Collections.sort(mentionSpans, (o1, o2) -> textWithMentions.getSpanStart(o2) - textWithMentions.getSpanStart(o1));
            for (MentionSpan span : mentionSpans) {
                if (!wasReply) {
                    // A tag for the replied user confirms the reply.
                    if (span.getUserId().equals(_replyItem.getUserId())) {
                        wasReply = true;
                    }
                }

                mentions.add(span.getUserId());
                int start = textWithMentions.getSpanStart(span);
                int end = textWithMentions.getSpanEnd(span);
                textWithMentions.replace(start, end, span.getSpan());
                textWithoutMentions.replace(start, end, "");
            }
        }

        // The replied user's tag was removed, so the reply is dropped for this send and for later
        // ones.
        if (!wasReply) {
            _replyItem = null;
        }

        // The only-mentions flag is true for "@Ann " but false for "@Ann hi" or for text with no
        // tags.
        _mentionItem = new MentionItem(textWithMentions, mentions, _replyItem, spans.length > 0 && textWithoutMentions.toString().trim().isEmpty());
        return textWithMentions;
    }

    /**
     * Builds the outgoing message from the input, or returns null when the text is empty or only
     * whitespace after space formatting and trimming. parseMentions must run first because the
     * mention ids and the reply come from the _mentionItem it sets; smiles are then mapped through
     * textWrapper.
     */
    public SendDataTextMoment fillMention(ITextMapper textWrapper) {
        Editable editable = parseMentions(_editText.getText());

        if (editable.length() > 0) {
            String text = TextFormatter.format(editable, TextSpacesReplacer.PATTERN, new TextSpacesReplacer()).toString().trim();

            if (!StringHelper.isEmpty(text)) {
                String replaced = TextFormatter.replace(SmileSpanCreator.getSmilesPattern(), text, textWrapper);
                SendDataTextMoment result = new SendDataTextMoment(replaced);
                result.setMentions(_mentionItem.getMentions());
                // Level and reply target are attached only when parseMentions kept the reply.
                if (_mentionItem.getReplyInfo() != null) {
                    result.setLevel(_mentionItem.getReplyInfo().getLevel());
                    result.setRepliesTo(_mentionItem.getReplyInfo().getReplyTo());
                }
                return result;
            }
        }
        return null;
    }

    /**
     * The reply target is recorded only when the input is empty, so replying in the middle of a
     * draft inserts the tag without making the message a reply.
     */
    public void putReply(int level, JRepliesTo repliesTo) {
        if (_editText.length() == 0) {
            _replyItem = new ReplyItem(level, repliesTo);
        }

        putMention(repliesTo.getuId(), repliesTo.getuName());
    }

    private void putMention(IMentionModel model) {
        // The entry id is turned back into the decimal user id string that ModelUserSuggestions
        // parsed it from.
        putMention(String.valueOf(model.getEntryId()), model.getUserName());
    }

    /**
     * Inserts a tag for the user in place of the trailing @ query or the current selection and
     * moves the caret after it; any exception is logged and swallowed.
     */
    private void putMention(String userId, String userName) {
        try {
            int start;
            int end;
            // While suggestions are visible the typed @ query is the range to replace; if the
            // pattern no longer matches, the selection is used instead.
            if (_controllerSuggestion.isShown()) {
                Matcher matcher = PATTERN.matcher(_editText.getText().toString());
                if (matcher.find()) {
                    start = matcher.start();
                    end = matcher.end();
                } else {
                    start = _editText.getSelectionStart();
                    end = _editText.getSelectionEnd();
                }
            } else {
                start = _editText.getSelectionStart();
                end = _editText.getSelectionEnd();
            }
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(_editText.getText());

            // Offsets beyond the text are reset to 0, so a stale range inserts at the start
            // instead of throwing.
            if (stringBuilder.length() < start) start = 0;
            if (stringBuilder.length() < end) end = 0;
            String fmt = MentionSpanReplacer.createMentionSpanMask(userId, userName);
            // The trailing space separates the tag from whatever is typed next.
            fmt += " ";
            // MentionSpanReplacer turns the mask matched by its PATTERN into spanned tag text.
            SpannableStringBuilder tag = TextFormatter.format(new SpannableStringBuilder(fmt), MentionSpanReplacer.PATTERN, new MentionSpanReplacer(null));
            // A collapsed range inserts; a real range, such as the @ query, is overwritten.
            if (start == end) {
                stringBuilder.insert(start, tag);
            } else {
                stringBuilder.replace(start, end, tag);
            }

            // The caret lands right after the tag and its space; replacing "@an" at 3..6 with a
            // 6-character tag puts it at 9.
            int new_pos = start + tag.length();
            _editText.setText(stringBuilder, TextView.BufferType.SPANNABLE);
            _editText.setSelection(new_pos, new_pos);
            _editText.requestFocus();

        } catch (Exception e) {
            LogWriter.eL(e);
        }
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        adjustSelectionToSpanBounds(selStart, selEnd);
    }

    /**
     * Keeps selections from splitting a tag. The bounds run from the first returned span's start
     * to the last returned span's end. A caret at that end deletes the whole tag when isSpanCrop
     * reports so for the range; a caret strictly inside jumps to the end. A range selection is
     * widened to cover the tags it touches.
     */
    private void adjustSelectionToSpanBounds(int selStart, int selEnd) {
        Editable editable = _editText.getText();
        int start;
        int end;
        MentionSpan[] spans = getMentionSpans(editable, selStart, selEnd);
        if (spans.length > 0) {
            MentionSpan lastSpan;
            MentionSpan firstSpan;
            if (spans.length == 1) {
                firstSpan = spans[0];
                lastSpan = spans[0];
            } else {
                firstSpan = spans[0];
                lastSpan = spans[spans.length - 1];
            }
            start = editable.getSpanStart(firstSpan);
            end = editable.getSpanEnd(lastSpan);
            if (selStart == selEnd) {//insert cursor
                if (selEnd == end && lastSpan.isSpanCrop(start, end)) {
                    // Removing the full range deletes the whole tag at once instead of leaving
                    // part of a name.
                    editable.replace(start, end, "");
                } else {
                    if (selStart > start && selEnd < end) {
                        _editText.setSelection(end, end);
                    }
                }
            } else {
                // A selection that already covers the tags is left alone, which also ends the
                // check if the listener fires again for the widened selection; span 3..10 with
                // selection 5..12 becomes 3..12, and the next call returns here.
                if (selStart <= start && selEnd >= end) return;
                _editText.setSelection(Math.min(selStart, start), Math.max(selEnd, end));
            }
        }
    }

    /**
     * Host callback passed to the constructor; in this code it is only null-checked before the
     * max-mentions toast.
     */
    public interface IViewControllerMentionCallback {

        void showSnackBar(CharSequence message);

    }


}
