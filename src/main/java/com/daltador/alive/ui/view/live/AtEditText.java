/*
 * Edit text that inserts @-mentions as spans, each carrying a user id and the exact text inserted.
 * A mention counts only while the text under its span still equals that stored text. Editing
 * inside a mention therefore drops it from getUserIdString, getAtList and the stripping methods.
 * Those methods export the text with mentions removed or replaced by the placeholder, or list
 * their ids. Deleting the last character of a mention removes the rest of it.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.MetricAffectingSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.ArrayList;
import java.util.List;

public class AtEditText extends AppCompatEditText {

    /**
     * Reused for each insertion and holds the text of the latest mention.
     */
    private StringBuilder builder;

    /**
     * Placeholder that getTextWithoutAtSpan puts where each mention stood.
     */
    public static final String mSpan = "<@#>";

    public AtEditText(Context context) {
        super(context);
    }

    public AtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AtEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 插入@信息
     *
     * @param maskText，要显示的文本
     * @param showText，要返回的文本
     **/
    public void addAtSpan(String maskText, String showText, long userId) {
        // The id is narrowed to int to match the uid stored in AtBean.
        if (isContainer((int) userId)) { // 如果已经@了这个人，就不用再@了
            return;
        }

        builder = new StringBuilder();
        if (!TextUtils.isEmpty(maskText)) {
            builder.append(maskText).append(showText).append(" ");
        } else {
            builder.append(showText).append(" ");
        }

        getText().insert(getSelectionStart(), builder.toString());
        // The text is copied into a SpannableString, which keeps the existing spans, and is set
        // back so the new span is attached as well.
        SpannableString sps = new SpannableString(getText());
        // Start counts back from the selection end by the inserted length. Mask "@" and show "Amy"
        // inserted at 3 give "@Amy " with end 8 and start 3, so the span includes the trailing
        // space. An empty mask moves start one more character back.
        int start = getSelectionEnd() - builder.toString().length() - (TextUtils.isEmpty(maskText) ? 1 : 0);
        int end = getSelectionEnd();

        makeSpan(sps, new UnSpanText(start, end, builder.toString()), userId);
        setText(sps);
        setSelection(end);

    }

    /**
     * 返回@的id列表
     **/
    public String getUserIdString() {
        MyTextSpan[] spans = getText().getSpans(0, getText().length(), MyTextSpan.class);
        StringBuilder builder = new StringBuilder();
        // Spans whose text was edited are skipped. Ids 7 and 9 give "7,9", and no mentions give an
        // empty string.
        for (MyTextSpan span : spans) {
            // 表示没有编辑过
            if (getText().toString().substring(getText().getSpanStart(span), getText().getSpanEnd(span)).equals(span.getShowText())) {
                builder.append(span.getUserId()).append(",");
            }
        }
        if (!TextUtils.isEmpty(builder.toString())) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * 删除指定@的id的文本
     */
    public String getTextWithoutAt(int id) {
        // The lookup runs only if at least one unedited mention exists. The first span with the id
        // is then removed whether or not it was edited, and the rest of the text is kept.
        if (!TextUtils.isEmpty(getUserIdString())) {
            Editable edit = getText();
            int length = getText().length();
            MyTextSpan[] spans = edit.getSpans(0, length, MyTextSpan.class);
            StringBuilder editString = new StringBuilder(getText().toString());
            for (MyTextSpan span : spans) {
                if (id == span.getUserId()) {
                    editString = editString.replace(getText().getSpanStart(span), getText().getSpanEnd(span), "");
                    break;
                }
            }
            return editString.toString();
        } else {
            return getText().toString();
        }
    }

    /**
     * 删除@信息文本
     */
    public String getTextWithoutAt() {
        if (!TextUtils.isEmpty(getUserIdString())) {
            MyTextSpan[] spans = getText().getSpans(0, getText().length(), MyTextSpan.class);
            StringBuilder editString = new StringBuilder(getText().toString());
            List<UnSpanText> unSpans = new ArrayList<>();
            for (MyTextSpan span : spans) {
                // 表示没有编辑过
                String spanString = editString.substring(getText().getSpanStart(span), getText().getSpanEnd(span));
                String showText = span.getShowText();
                if (spanString.equals(showText)) {
                    unSpans.add(new UnSpanText(getText().getSpanStart(span), getText().getSpanEnd(span), showText));
                }
            }
            try {
                // Removals run from the end of the list backwards, so for spans listed in text
                // order the offsets still to be used are not shifted. Any exception falls back to
                // the full text.
                for (int i = unSpans.size() - 1; i >= 0; i--) {
                    editString = editString.replace(unSpans.get(i).start, unSpans.get(i).end, "");
                }
                return editString.toString();
            } catch (Exception e) {
                return getText().toString();
            }
        } else {
            return getText().toString();
        }
    }

    /**
     * 将at信息替换为mSpan占位符
     */
    public String getTextWithoutAtSpan() {
        if (!TextUtils.isEmpty(getUserIdString())) {
            MyTextSpan[] spans = getText().getSpans(0, getText().length(), MyTextSpan.class);
            StringBuilder editString = new StringBuilder(getText().toString());
            List<UnSpanText> unSpans = new ArrayList<>();
            for (MyTextSpan span : spans) {
                // 表示没有编辑过
                String spanString = editString.substring(getText().getSpanStart(span), getText().getSpanEnd(span));
                String showText = span.getShowText();
                if (spanString.equals(showText)) {
                    unSpans.add(new UnSpanText(getText().getSpanStart(span), getText().getSpanEnd(span), showText));
                }
            }
            try {
                for (int i = unSpans.size() - 1; i >= 0; i--) {
                    // Like getTextWithoutAt, except each mention becomes the placeholder: "hi @Amy
                    // x" with a span over "@Amy " gives "hi <@#>x".
                    editString = editString.replace(unSpans.get(i).start, unSpans.get(i).end, mSpan);
                }
                return editString.toString();
            } catch (Exception e) {
                return getText().toString();
            }
        } else {
            return getText().toString();
        }
    }

    public List<ChatRoomData.AtBean> getAtList() {
        MyTextSpan[] spans = getText().getSpans(0, getText().length(), MyTextSpan.class);
        List<ChatRoomData.AtBean> list = new ArrayList<>();
        for (MyTextSpan span : spans) {
            // 表示没有编辑过
            if (getText().toString().substring(getText().getSpanStart(span), getText().getSpanEnd(span)).equals(span.getShowText())) {
                ChatRoomData.AtBean at = new ChatRoomData.AtBean();
                at.setUid((int) span.getUserId());
                // The nickname is the stored text, so it includes the mask and the trailing space.
                at.setNickname(span.getShowText());
                list.add(at);
            }
        }
        return list;
    }

    public boolean isContainer(int oUid) {
        // Linear scan where only unedited mentions count, so an edited mention of the same user
        // does not block a new one.
        List<ChatRoomData.AtBean> list = getAtList();
        boolean isContain = false;
        for (ChatRoomData.AtBean bean : list) {
            if (oUid == bean.getUid()) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    private void makeSpan(Spannable sps, UnSpanText span, long userId) {
        // The span is exclusive at both ends, so characters typed right before or after a mention
        // do not join it.
        sps.setSpan(new MyTextSpan(span.returnText, userId), span.start, span.end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Only a single-character deletion is handled. Deleting the last character of a span
        // shrinks it until its end equals start. Backspace after "@Amy " at 0..5 leaves a span at
        // 0..4 with start 4, and the other four characters are deleted unless the whole text still
        // ends with the stored text.
        if (lengthBefore == 1 && lengthAfter == 0) {
            Editable edit = getText();
            int length = getText().length();
            MyTextSpan[] spans = edit.getSpans(0, length, MyTextSpan.class);
            for (MyTextSpan span : spans) {

                if (getText().getSpanEnd(span) == start && !text.toString().endsWith(span.getShowText())) {
                    getText().delete(getText().getSpanStart(span), getText().getSpanEnd(span));
                    break;
                }
            }
        }
    }

    /**
     * 需要换的文本，起始文本，结束文本
     **/
    private class UnSpanText {
        /**
         * Offsets and text of one mention, used to set a span or to mark a range for removal.
         */
        int start;
        int end;
        String returnText;

        UnSpanText(int start, int end, String returnText) {
            this.start = start;
            this.end = end;
            this.returnText = returnText;
        }
    }

    // 不可编辑中间部分的文本类
    private class MyTextSpan extends MetricAffectingSpan {
        /**
         * Text and id of the mention. The span changes no metrics and only draws the text in the
         * mention colour, without underline.
         */
        private String showText;
        private long userId;

        MyTextSpan(String showText, long userId) {
            this.showText = showText;
            this.userId = userId;
        }

        String getShowText() {
            return showText;
        }

        public long getUserId() {
            return userId;
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextHelper.getColor(R.color.lrp_pink6));
            ds.setUnderlineText(false);
        }
    }
}
