/*
 * Renders live video chat lines as a coloured "name:" prefix followed by a coloured body, with an
 * optional translation line under it. The finished text is then passed through the smiley
 * formatter, which swaps smiley markers for spans. The signed-in account passed to setAccount lets
 * the viewer's own messages read "you" instead of a nickname. If no account is set, every sender
 * shows by nickname.
 */
package com.daltador.alive.adapters;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;

import java.util.List;

public class AdapterVideoChat extends BaseQuickAdapter<ChatRoomData, BaseViewHolder> {
    private int type;
    private IHPAccount mAccount;

    /**
     * Colour spans are created once per adapter and attached to each row's new builder.
     */
    private ForegroundColorSpan _spanNormalChatBody = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_normal_chat_body));
    private ForegroundColorSpan _spanNormalChatName = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_normal_chat_name));

    public AdapterVideoChat(List<ChatRoomData> data) {
        super(R.layout.layout_video_chat_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomData item) {
        TextView textView = helper.getView(R.id.txtText);
        // A null or empty nickname is replaced on the item itself with "", so the append below
        // never receives null. An empty name then yields just ":".
        if (item.getSend() != null && TextUtils.isEmpty(item.getSend().getNickname()))
            item.getSend().setNickname("");

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The translation shows only when it is flagged and non-empty. Otherwise the divider and
        // text are hidden, so a recycled row does not keep an old translation.
        if(item.isTranslate()  && !TextUtils.isEmpty(item.getTranslateText())){
            helper.setGone(R.id.viewLine,  true);
            helper.setGone(R.id.tvTranslateText,  true);
            helper.setText(R.id.tvTranslateText, item.getTranslateText());
        }else{
            helper.setGone(R.id.viewLine,  false);
            helper.setGone(R.id.tvTranslateText,  false);
        }

        helper.setBackgroundRes(R.id.viewRoot, R.drawable.bg_live_chat_item);

        // Only type 1 messages build text. For other types the builder stays empty, so the row's
        // text is cleared.
        if (item.getType() == 1) {
            // Compares the account's user id string with the sender uid turned into a string.
            if (mAccount != null && mAccount.getProfile().getUserID().equals(String.valueOf(item.getSend().getUid()))) {
                spannableStringBuilder.append(ContextHelper.getString(R.string.you)).append(":");
            } else {
                spannableStringBuilder.append(item.getSend().getNickname()).append(":");
            }
            // splitIndex is the length of the prefix. For example, "Ann:" gives 4, so the name
            // span covers 0 to 4 and the body span covers 4 to the end.
            int splitIndex = spannableStringBuilder.toString().length();
            spannableStringBuilder.append(item.getMsg().getBody());
            spannableStringBuilder.setSpan(_spanNormalChatName, 0, splitIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(_spanNormalChatBody, splitIndex, spannableStringBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Smiley markers are replaced after the colour spans are set, using SmileSpanCreator's
        // pattern.
        TextFormatter.format(spannableStringBuilder, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
        textView.setText(spannableStringBuilder);
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Must be set before rows bind for "you" labelling to apply. Rows already shown keep their
     * text until they rebind.
     */
    public void setAccount(IHPAccount eAccount) {
        mAccount = eAccount;
    }
}
