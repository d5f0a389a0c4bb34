/*
 * Binds each chat row of a live room. convert reads one ChatRoomData, picks the text to build by
 * its numeric type, and fills a SpannableStringBuilder with colored name, body, icon and animation
 * spans before setting it on the row's text view. Before the text is built, calcBlank measures the
 * badges drawn over the start of the row and stores that many spaces in BLANK. The builder begins
 * with those spaces so the text is not drawn under the badges. Red-envelope rows (types 24, 25)
 * and mic-request rows (types -2, -3) go to their own methods, which build clickable LinkSpans
 * that post EventBus events. For the other types the same bind also sets the fan card, bubble
 * images, gradient backgrounds and role-color nickname, and starts Glide loads whose callbacks
 * insert icon images into the builder later.
 */
package com.daltador.alive.adapters;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPDiceGameHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.spannable.NumberRollingSpan;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.entities.GuardianInfo;
import com.daltador.alive.common.retrofit.entities.LuckyNumInfo;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.entities.event.SwipeRoomEvent;
import com.daltador.alive.entities.event.UiReceiveEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ExtendedLinkMovementMethod;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.spans.LinkSpan;
import com.daltador.alive.ui.view.chat_helper_view.CenterAlignImageSpan;
import com.daltador.alive.ui.view.live.LiveChatFansCardLayout;
import com.daltador.alive.ui.view.live.LiveLevelNewLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each row is inflated from layout_live_chat_item. Rows are recycled, so each bind sets the
 * visibility and background of the views it touches again rather than relying on layout defaults.
 */
public class AdapterLiveChat extends BaseQuickAdapter<ChatRoomData, BaseViewHolder> {

    /**
     * Leading padding made of spaces. calcBlank rewrites it on every bind, so it always matches
     * the row bound last. The icon callbacks therefore copy its length into a final local when the
     * load is started, and do not read this field when the load finishes.
     */
    private String BLANK = "";
    private static final String COLON = ": ";
    /**
     * Two gradient stops shared by all rows. The system-notice cases (-4 to -7) write both entries
     * inside the switch, and the gradient built after the switch reads them in the same bind.
     */
    private int[] intBgColor = new int[2];
    /**
     * Set from outside through setType. The "grab it" link in red-envelope broadcast rows does
     * nothing when this equals 2.
     */
    private int type;

    /**
     * Total badge width in pixels from the most recent calcBlank call.
     */
    private int currentMarginWidth = 0;

    /**
     * Only the list and the fixed item layout are passed to the base adapter.
     */
    public AdapterLiveChat(Context context, List<ChatRoomData> mList) {
        super(R.layout.layout_live_chat_item, mList);
    }

    /**
     * The color spans are created once per adapter instance and reused by every row's builder.
     */
    private ForegroundColorSpan _spanNormalChatName =
            new ForegroundColorSpan(ContextHelper.getColor(R.color.live_normal_chat_name));

    private ForegroundColorSpan _spanNormalChatBody =
            new ForegroundColorSpan(ContextHelper.getColor(R.color.live_normal_chat_body));

    /**
     * Same color resource as _spanNormalChatName but a separate object. It colors the sender-name
     * part (padding, uidx and "name: ") of chat, praise and gift rows.
     */
    private ForegroundColorSpan _spanName =
            new ForegroundColorSpan(ContextHelper.getColor(R.color.live_normal_chat_name));

    /**
     * Colors the target number at the end of a type-2 lucky-number start row.
     */
    private ForegroundColorSpan _spanSpecialChatName =
            new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_yellow34));

    private ForegroundColorSpan _spanNormalGiftBody =
            new ForegroundColorSpan(ContextHelper.getColor(R.color.live_normal_gift_body));

    private ForegroundColorSpan _spanPraiseName =
            new ForegroundColorSpan(ContextHelper.getColor(R.color.live_praise_name));

    private ForegroundColorSpan _spanPraiseBody =
            new ForegroundColorSpan(ContextHelper.getColor(R.color.live_praise_body));

    private ForegroundColorSpan _spanNormalIn =
            new ForegroundColorSpan(ContextHelper.getColor(R.color.live_normal_in));

    private ForegroundColorSpan _spanPrivateMessage =
            new ForegroundColorSpan(ContextHelper.getColor(R.color.live_private_message));

    private ForegroundColorSpan _spanFollow =
            new ForegroundColorSpan(ContextHelper.getColor(R.color.live_follow_body));

    private ForegroundColorSpan _spanAtChatName =
            new ForegroundColorSpan(ContextHelper.getColor(R.color.live_at_chat_name));

    /**
     * Colors the uidx prefix shown for senders or receivers whose isBeautiful flag is set.
     */
    private ForegroundColorSpan _spanUidx =
            new ForegroundColorSpan(ContextHelper.getColor(R.color.live_uidx));

    private ForegroundColorSpan _spanAttentionNickname =
            new ForegroundColorSpan(ContextHelper.getColor(R.color.live_attention_nickname));
    private ForegroundColorSpan _spanAttention =
            new ForegroundColorSpan(ContextHelper.getColor(R.color.live_attention));

    /**
     * Winner and loser use the same color resource but separate span objects. Calling setSpan
     * again with a span that is already attached only moves it, so one shared object could not
     * color both names in the same builder.
     */
    private ForegroundColorSpan _spanLuckyNumWinner =
            new ForegroundColorSpan(ContextHelper.getColor(R.color.live_normal_chat_name));
    private ForegroundColorSpan _spanLuckyNumLoser =
            new ForegroundColorSpan(ContextHelper.getColor(R.color.live_normal_chat_name));

    /**
     * The general path runs in four stages. It sets up the shared badges and padding, builds the
     * text by type, sets the text on the view, and then sets the fan card, bubbles, backgrounds,
     * role colors and icon loads. Types 24 and 25 return early after their own text. Types -2 and
     * -3 skip the whole block and end in dealRequestMic.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final ChatRoomData item) {
        // Holds the displayed name, with markers if the name is exclusive. It stays empty when the
        // chosen user is missing, and String.format then receives an empty name.
        String nickName = "";
        final ControlTextView txtText = helper.getView(R.id.txtText);
        // Tags the text view with the item being bound. The asynchronous icon callbacks compare
        // this tag with the item they captured, so a recycled view that now shows another message
        // does not receive a stale icon.
        txtText.setTag(R.id.txtText, item);
        final LiveLevelNewLayout levelView = helper.getView(R.id.viewLevel);
        final LiveChatFansCardLayout fansCardView = helper.getView(R.id.liveFansCardLayout);
        ImageView vipLevelView = helper.getView(R.id.ivVipLevel);
        ImageView webpChatBubbleViewLeft = helper.getView(R.id.ivWebpBubbleLeft);
        ImageView webpChatBubbleViewRight = helper.getView(R.id.ivWebpBubbleRight);
        ImageView imageChatBubbleViewLeft = helper.getView(R.id.ivImageBubbleLeft);
        ImageView imageChatBubbleViewRight = helper.getView(R.id.ivImageBubbleRight);

        // Taps on the VIP title image are routed to the adapter's child-click listener, not
        // handled here.
        helper.addOnClickListener(R.id.ivVipLevel);

        boolean isHost = false;
        // The sender counts as the host when their uid equals the live uid held by
        // HPDiceGameHelper. setGone with true shows the host tag, and isHost adds its width to the
        // padding.
        if (item.getSend() != null && HPDiceGameHelper.getInstance().getLiveUid() == item.getSend().getUid()) {
            helper.setGone(R.id.ivHostTag, true);
            isHost = true;
        } else {
            helper.setGone(R.id.ivHostTag, false);
        }

        // isLevel records whether the VIP title image is shown, so that calcBlank reserves its
        // width.
        boolean isLevel = false;
        // 等级特效
        if (item.getSend() != null && item.getSend().getRole_id() > 0) {
            vipLevelView.setVisibility(View.VISIBLE);
            Glide.with(vipLevelView)
                    .load(PowerConfig.getInstance().getVipTitle(item.getSend().getRole_id()))
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(vipLevelView);
            isLevel = true;
        } else {
            vipLevelView.setVisibility(View.GONE);
        }

        // 空昵称处理
        if (item.getSend() != null && TextUtils.isEmpty(item.getSend().getNickname())) {
            // Null is replaced with an empty string so that later concatenation and String.format
            // do not put the word "null" into the row.
            item.getSend().setNickname("");
        }
        if (item.getReceive() != null && TextUtils.isEmpty(item.getReceive().getNickname())) {
            item.getReceive().setNickname("");
        }

        // Mute (16) and unmute (21) rows are about the receiver, so the receiver's name, medals,
        // grade and guard size the padding. The fan level still comes from the sender.
        if (item.getType() == 16 || item.getType() == 21) {
            if (item.getReceive() != null) {
                // Exclusive nicknames are wrapped in the [$&start] and [$&end] markers. The
                // markers become part of nickName, so every indexOf search for the name below
                // includes them.
                nickName = item.getReceive().isIs_exclusive_nickname() ? "[$&start]" + item.getReceive().getNickname() + "[$&end]" : item.getReceive().getNickname();
                calcBlank(txtText, item.getReceive().getUser_medal_list_new(), item.getReceive().getGrade(),item.getReceive().getGuard(), isHost, isLevel,item.getSend() != null ? item.getSend().getFan_level() : 0);
            } else {
                // With no receiver, only the host tag and the VIP title can add width. The grade
                // and fan level are passed as empty.
                calcBlank(txtText, null, null,null, isHost, isLevel,0);
            }
        } else {
            if (item.getSend() != null) {
                nickName = item.getSend().isIs_exclusive_nickname() ? "[$&start]" + item.getSend().getNickname() + "[$&end]" : item.getSend().getNickname();
                calcBlank(txtText, item.getSend().getUser_medal_list_new(), item.getSend().getGrade(),item.getSend().getGuard(), isHost, isLevel,item.getSend().getFan_level());
            } else {
                calcBlank(txtText, null, null, null, isHost, isLevel,0);
            }
        }

        //消息start
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // Mic-request rows (types -2 and -3) skip this whole block and fall through to
        // dealRequestMic at the end of the method.
        if (item.getType() != -2 && item.getType() != -3) {
            // Red-envelope rows set their own text and return here. That return skips the fan
            // card, bubble images and badge icons below, so those views are hidden here first.
            if (item.getType() == 25) { // 红包广播消息
                vipLevelView.setVisibility(View.GONE);
                helper.setGone(R.id.ivHostTag, false);
                hideFansCardAndBubbles(helper);
                levelView.setVisibility(View.GONE);
                helper.setBackgroundRes(R.id.viewRoot, R.drawable.bg_live_chat_item);
                dealRedEnvelopesBroadcast(txtText, item);
                return;
            } else if (item.getType() == 24) { // 红包接受消息
                vipLevelView.setVisibility(View.GONE);
                helper.setGone(R.id.ivHostTag, false);
                hideFansCardAndBubbles(helper);
                levelView.setVisibility(View.GONE);
                helper.setBackgroundRes(R.id.viewRoot, R.drawable.bg_live_chat_item);
                dealRedEnvelopes(txtText, item);
                return;
            }if (item.getType() == -1 || item.getType() == -4 || item.getType() == -5 || item.getType() == -6 || item.getType() == -7) {
                spannableString.append(" ");
            } else {
                spannableString.append(BLANK);
            }

            // dealRequestMic and dealRedEnvelopesBroadcast put ExtendedLinkMovementMethod on the
            // text view. It is cleared here so that a recycled view showing a plain message does
            // not keep link-click handling.
            if (txtText.getMovementMethod() != null) {
                txtText.setMovementMethod(null);
            }
            // Start of the name coloring. It stays 0 when no uidx prefix is added, so the name
            // span then also covers the leading padding. After a prefix it moves past the prefix
            // and its trailing space.
            int length = 0;

            // The uidx prefix is shown when the user has isBeautiful set and is not hidden by the
            // mysterious setting. A mysterious user still sees their own prefix when their own
            // account id matches the user's uid.
            if (item.getType() == 16 || item.getType() == 21) {
                if (item.getReceive() != null && item.getReceive().isBeautiful() && (item.getReceive().getSetting() == null ||
                        !item.getReceive().getSetting().isIs_mysterious() || (HPAccountManager.getHPAccount().getProfile().getUserID().equals(String.valueOf(item.getReceive().getUid())))
                )) {
                    length = spannableString.length();
                    spannableString.append(String.format(ContextHelper.getString(R.string.uidx), item.getReceive().getUidx()));
                    spannableString.append(" ");
                    // The span ends one character early so that the space appended after the uidx
                    // stays uncolored.
                    spannableString.setSpan(_spanUidx, length, spannableString.length() - 1, SPAN_EXCLUSIVE_EXCLUSIVE);
                    length = spannableString.length();
                }
            } else {
                if (item.getSend() != null && item.getSend().isBeautiful() && (item.getSend().getSetting() == null ||
                        !item.getSend().getSetting().isIs_mysterious() || (HPAccountManager.getHPAccount().getProfile().getUserID().equals(String.valueOf(item.getSend().getUid())))
                )) {
                    length = spannableString.length();
                    spannableString.append(String.format(ContextHelper.getString(R.string.uidx), item.getSend().getUidx()));
                    spannableString.append(" ");
                    spannableString.setSpan(_spanUidx, length, spannableString.length() - 1, SPAN_EXCLUSIVE_EXCLUSIVE);
                    length = spannableString.length();
                }
            }

            // The current channel's live uid, or 0 when there is no channel. A chat background
            // bound to another room's uid is then ignored.
            int uid = 0;
            if (HPChatContextHelper.getInstance().getLiveChannel() != null)
                uid = HPChatContextHelper.getInstance().getLiveChannel().getLiveUid();
            // 含@消息
            if (item.getMsg() != null && item.getMsg().getAt_list() != null && !item.getMsg().getAt_list().isEmpty()) {
                // Set when any entry of the at-list carries the uid of the logged-in IM user. That
                // row then gets the highlighted at-item background.
                boolean atSelf = false;
                for (ChatRoomData.AtBean atBean : item.getMsg().getAt_list()) {
                    if (String.valueOf(atBean.getUid()).equals(IMHelp.getInstance().getUserId())) {
                        atSelf = true;
                        break;
                    }
                }

                // Background priority: a mention of the current user first, then the sender's
                // custom chat background, then the noble background for plain chats (type 1), then
                // the default item background.
                if (atSelf) {
                    helper.setBackgroundRes(R.id.viewRoot, R.drawable.bg_live_chat_at_item);
                } else if (item.getSend() != null && item.getSend().getChat_bg() != null
                        && item.getSend().getChat_bg().getBg_color() != null
                        && !item.getSend().getChat_bg().getBg_color().isEmpty() && (TextUtils.isEmpty(item.getSend().getChat_bg().getLive_uid()) || item.getSend().getChat_bg().getLive_uid().equals("0")
                        || item.getSend().getChat_bg().getLive_uid().equals(String.valueOf(uid)))) {
                    // A custom chat background applies when its live_uid is empty, "0" or this
                    // room's uid. The resource is cleared here, and the gradient built further
                    // down from colorful_name_color can later replace it.
                    helper.setBackgroundRes(R.id.viewRoot, 0);
                } else if (item.getType() == 1 && item.getSend() != null
                        && item.getSend().getNoble() != null
                        && item.getSend().getNoble().isIs_chat_bg()) {
                    helper.setBackgroundRes(R.id.viewRoot, R.drawable.skin_noble_live_chat_bg);
                } else {
                    helper.setBackgroundRes(R.id.viewRoot, R.drawable.bg_live_chat_item);
                }
            } else {
                // The same background choice as above, minus the mention check, for messages that
                // have no at-list.
                if (item.getSend() != null && item.getSend().getChat_bg() != null
                        && item.getSend().getChat_bg().getBg_color() != null
                        && !item.getSend().getChat_bg().getBg_color().isEmpty() && (TextUtils.isEmpty(item.getSend().getChat_bg().getLive_uid()) || item.getSend().getChat_bg().getLive_uid().equals("0")
                        || item.getSend().getChat_bg().getLive_uid().equals(String.valueOf(uid)))) {
                    helper.setBackgroundRes(R.id.viewRoot, 0);
                } else if (item.getType() == 1 && item.getSend() != null
                        && item.getSend().getNoble() != null
                        && item.getSend().getNoble().isIs_chat_bg()) {
                    helper.setBackgroundRes(R.id.viewRoot, R.drawable.skin_noble_live_chat_bg);
                } else {
                    helper.setBackgroundRes(R.id.viewRoot, R.drawable.bg_live_chat_item);
                }
            }

            // Each case appends its text after the prefix and sets its color spans from `length`,
            // the start of the name region. A type with no case leaves only the padding and any
            // uidx prefix.
            switch (item.getType()) {
                case 1:
                case 35: { //弹幕
                    // An empty name skips the "name: " part, so the body follows the padding
                    // directly.
                    if (!TextUtils.isEmpty(nickName)) {
                        spannableString.append(nickName).append(COLON);
                    }
                    int bodyStart = spannableString.length();
                    // @消息
                    if (item.getMsg().getAt_list() != null && !item.getMsg().getAt_list().isEmpty()) {
                        spannableString.append(item.getMsg().getBody());
                        spannableString.setSpan(_spanName, length, bodyStart, SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(_spanNormalChatBody, bodyStart, spannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                        for (ChatRoomData.AtBean at : item.getMsg().getAt_list()) {
                            String nickname = at.getNickname();
                            if (TextUtils.isEmpty(nickname))
                                continue;

                            int endIndex = nickname.length();
                            // Searches the whole row text and colors the first match of each
                            // mentioned nickname. For example, with body "hi @Bo" and nickname
                            // "@Bo" at index 12, the characters 12 to 14 get the at-name color.
                            int startIndex = spannableString.toString().indexOf(nickname);
                            if (startIndex >= 0) {
                                spannableString.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.live_at_chat_name)), startIndex, startIndex + endIndex, SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    } else {
                        spannableString.append(item.getMsg().getBody());
                        spannableString.setSpan(_spanName, length, bodyStart, SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(_spanNormalChatBody, bodyStart, spannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                }
                case 10: { //进入房间
                    // Prime-time entry. The whole sentence is first given the body color, and then
                    // the nickname and the prime-time word are recolored on top of it.
                    if (item.getSend().isIs_moment_tag_highlight()) {
                        String momentStr = ContextHelper.getString(R.string.live_prime_time);
                        spannableString.append(
                                String.format(ContextHelper.getString(R.string.live_prime_time_into),
                                        nickName));
                        spannableString.setSpan(_spanNormalChatBody, length, spannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The nickname is found by its first occurrence in the full text, so the
                        // format string is expected to contain the name once.
                        spannableString.setSpan(_spanAttentionNickname, spannableString.toString().indexOf(nickName),
                                spannableString.toString().indexOf(nickName) + nickName.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The prime-time word is colored only if the format actually contains it.
                        // indexOf returns -1 otherwise, and the check skips the span.
                        int index = spannableString.toString().indexOf(momentStr);
                        if (index >= 0 && index < spannableString.length()) {
                            spannableString.setSpan(_spanAttention, index,
                                    spannableString.toString().indexOf(momentStr) + momentStr.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else if (item.getSend().isIs_moment()) {
                        String momentStr = ContextHelper.getString(R.string.moments);
                        spannableString.append(
                                String.format(ContextHelper.getString(R.string.live_moment_into),
                                        nickName));
                        spannableString.setSpan(_spanNormalChatBody, length, spannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(_spanAttentionNickname, spannableString.toString().indexOf(nickName),
                                spannableString.toString().indexOf(nickName) + nickName.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                        int index = spannableString.toString().indexOf(momentStr);
                        if (index >= 0 && index < spannableString.length()) {
                            spannableString.setSpan(_spanAttention, index,
                                    spannableString.toString().indexOf(momentStr) + momentStr.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else {
                        // A plain entry message: the whole sentence, padding included, gets the
                        // entry color.
                        spannableString.append(
                                String.format(ContextHelper.getString(R.string.live_enter),
                                        nickName));
                        spannableString.setSpan(_spanNormalIn, length, spannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                }
                case 17: { //关注直播间
                    // Prime-time follow, colored in the same way as the prime-time entry above.
                    // The contains check plays the role of the index check.
                    if (item.getSend().isIs_moment_tag_highlight()) {
                        String momentStr = ContextHelper.getString(R.string.live_prime_time);
                        spannableString.append(
                                String.format(ContextHelper.getString(R.string.live_prime_time_follow),
                                        nickName));
                        spannableString.setSpan(_spanNormalChatBody, length, spannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(_spanAttentionNickname, spannableString.toString().indexOf(nickName),
                                spannableString.toString().indexOf(nickName) + nickName.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (spannableString.toString().contains(momentStr))
                            spannableString.setSpan(_spanAttention, spannableString.toString().indexOf(momentStr),
                                    spannableString.toString().indexOf(momentStr) + momentStr.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableString.append(String.format(ContextHelper.getString(R.string.message_follow), nickName));

                        // nameEnd is the end of the first match of the nickname. Everything after it
                        // gets the follow color, for example "Ann followed" with the name at 1
                        // gives nameEnd 4.
                        int nameEnd = spannableString.toString().indexOf(nickName) + nickName.length();
                        spannableString.setSpan(_spanNormalChatName, spannableString.toString().indexOf(nickName), nameEnd, SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(_spanFollow, nameEnd, spannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    break;
                }
                case 15: { //点赞
                    // Like message: "name: " gets the name color and the fixed like text gets the
                    // like color.
                    spannableString.append(nickName)
                            .append(COLON);

                    int bodyStart = spannableString.length();

                    spannableString.append(ContextHelper.getString(R.string.live_praise));
                    spannableString.setSpan(_spanName, length, bodyStart, SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(_spanPraiseBody, bodyStart, spannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
                case 16: { //禁言
                    spannableString.append(String.format(ContextHelper.getString(R.string.message_ban), nickName));
                    spannableString.setSpan(_spanPrivateMessage, length, spannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
                case 21: { //解除禁言
                    spannableString.append(String.format(ContextHelper.getString(R.string.message_lift_ban), nickName));
                    spannableString.setSpan(_spanPrivateMessage, length, spannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
                case 2:
                case 30:
                case 40: {
                    // During a multi-person PK, a gift to anyone other than the room's host names
                    // its receiver through multi_pk_gift_to_format. Otherwise only the gift name
                    // is shown.
                    if (HPMicStatusHelper.getInstance().isMultiPK() && item.getReceive() != null && item.getReceive().getUid() != item.getLive_uid()) { // 多人PK中，送礼要区分送给谁
                        spannableString.append(nickName)
                                .append(COLON);

                        int bodyStart = spannableString.length();

                        // item.getGift() and, in this branch, the receiver are read without null
                        // checks. Gift rows are expected to carry a gift.
                        spannableString.append(String.format(ContextHelper.getString(R.string.multi_pk_gift_to_format), item.getGift().getName(), item.getReceive().getNickname()));
                        spannableString.setSpan(_spanName, length, bodyStart, SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(_spanNormalGiftBody, bodyStart, spannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableString.append(nickName)
                                .append(COLON);

                        int bodyStart = spannableString.length();

                        spannableString.append(String.format(ContextHelper.getString(R.string.live_chat_gift_message), item.getGift().getName()));
                        spannableString.setSpan(_spanName, length, bodyStart, SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(_spanNormalGiftBody, bodyStart, spannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                }
                // Proxy gifting in multi-person PK always uses the "to receiver" format, so the
                // receiver must be present.
                case 34: {// 多人PK，代送礼
                    spannableString.append(nickName)
                            .append(COLON);

                    int bodyStart = spannableString.length();

                    spannableString.append(String.format(ContextHelper.getString(R.string.multi_pk_gift_to_format), item.getGift().getName(), item.getReceive().getNickname()));
                    spannableString.setSpan(_spanName, length, bodyStart, SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(_spanNormalGiftBody, bodyStart, spannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
                case -1: { //私信消息群发
                    // Bulk private-message notice: the body is shown as it is, in the
                    // private-message color.
                    spannableString.append(String.valueOf(item.getMsg().getBody()));
                    spannableString.setSpan(_spanPrivateMessage, length, spannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
                case -6: { //分享通知
                    // Share notice. The message is followed by four spaces, and the third space is
                    // replaced by an icon.
                    spannableString.append(ContextHelper.getString(R.string.message_share));
                    spannableString.setSpan(_spanNormalChatBody, length, spannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);

                    spannableString.append("    ");
                    Drawable drawable = com.daltador.alive.common.help_classes.ContextHelper.getResources().getDrawable(R.drawable.icon_msg_share);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                    // The offsets assume the builder holds only the single leading space and the
                    // message. With a 4-character message, the message sits at 1 to 4 and the
                    // spaces at 5 to 8, so the span from 7 to 8 puts the icon on the third space.
                    spannableString.setSpan(imageSpan, ContextHelper.getString(R.string.message_share).length() + 3, ContextHelper.getString(R.string.message_share).length() + 4, 1);
                    // Left and right stops for the gradient built after the switch, which replaces
                    // this row's background.
                    intBgColor[0] = Color.parseColor("#262F93D8");
                    intBgColor[1] = Color.parseColor("#262D61DA");
                    break;
                }
                case -5: {//礼物广播
                    // Gift broadcast notice, laid out like the share notice: message, four spaces,
                    // and an icon on the third space.
                    spannableString.append(ContextHelper.getString(R.string.message_gifts));
                    spannableString.setSpan(_spanNormalChatBody, length, spannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.append("    ");
                    Drawable drawable = com.daltador.alive.common.help_classes.ContextHelper.getResources().getDrawable(R.drawable.icon_msg_gifts);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                    spannableString.setSpan(imageSpan, ContextHelper.getString(R.string.message_gifts).length() + 3, ContextHelper.getString(R.string.message_gifts).length() + 4, 1);
                    intBgColor[0] = Color.parseColor("#26A030F6");
                    intBgColor[1] = Color.parseColor("#265E3BD1");
                    break;
                }
                case -4: {          //系统关注
                    // Follow notice, laid out like the share notice with its own icon and gradient
                    // stops.
                    spannableString.append(ContextHelper.getString(R.string.message_concern));
                    spannableString.setSpan(_spanNormalChatBody, length, spannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.append("    ");
                    Drawable drawable = com.daltador.alive.common.help_classes.ContextHelper.getResources().getDrawable(R.drawable.icon_msg_concern);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                    spannableString.setSpan(imageSpan, ContextHelper.getString(R.string.message_concern).length() + 3, ContextHelper.getString(R.string.message_concern).length() + 4, 1);
                    intBgColor[0] = Color.parseColor("#26D539CC");
                    intBgColor[1] = Color.parseColor("#269E22B9");
                    break;
                }
                case -7: {          //系统打招呼
                    // Greeting notice, laid out like the other system notices with its own icon
                    // and gradient stops.
                    spannableString.append(ContextHelper.getString(R.string.say_hi));
                    spannableString.setSpan(_spanNormalChatBody, length, spannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.append("    ");
                    Drawable drawable = com.daltador.alive.common.help_classes.ContextHelper.getResources().getDrawable(R.drawable.icon_msg_msg);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                    spannableString.setSpan(imageSpan, ContextHelper.getString(R.string.say_hi).length() + 3, ContextHelper.getString(R.string.say_hi).length() + 4, 1);
                    intBgColor[0] = Color.parseColor("#26D91183");
                    intBgColor[1] = Color.parseColor("#26D5358D");
                    break;
                }
                case 70:{      //开启幸运数字
                    // Lucky-number start. Without a LuckyNumInfo payload, only the background
                    // settings at the end of this case take effect.
                    Object payloadData = item.getPayloadData();
                    if (payloadData instanceof LuckyNumInfo) {
                        LuckyNumInfo numInfo = (LuckyNumInfo) payloadData;
                        spannableString.append(ContextHelper.getString(R.string.lucky_number_live_notice));
                        spannableString.setSpan(_spanPrivateMessage, length, spannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                        int lastLength = spannableString.length();
                        spannableString.append("    ");

                        Drawable drawable = com.daltador.alive.common.help_classes.ContextHelper.getResources().getDrawable(R.drawable.ic_live_lucky_num_msg);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                        // lastLength is where the four spaces begin, so lastLength + 2 is the
                        // third space. That leaves two spaces before the icon and one after it.
                        spannableString.setSpan(imageSpan, lastLength + 2, lastLength + 3, 1);

                        int gameType = numInfo.getGameType();
                        String nickname = numInfo.getNickName();
                        // Game type 1 shows only the starter's name. Other types also show a
                        // target number at the end of the sentence.
                        if (gameType == 1) {
                            spannableString.append(String.format(ContextHelper.getString(R.string.lucky_number_live_start_type_1), nickname));
                            int nameEnd = spannableString.toString().indexOf(nickname) + nickname.length();
                            // The name span starts one character before the nickname so that the
                            // character ahead of it in the format is colored too. If the nickname
                            // is at index 0 of the text the span starts at 0 instead.
                            spannableString.setSpan(_spanNormalChatName, Math.max(0, spannableString.toString().indexOf(nickname) - 1), nameEnd, SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(_spanFollow, nameEnd, spannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            // The span offsets below assume the formatted sentence ends with the
                            // target number. With target 25, for example, targetNumberLength is 2
                            // and the last two characters get the special color.
                            int targetNumber = numInfo.getTargetNumber();
                            spannableString.append(String.format(ContextHelper.getString(R.string.lucky_number_live_start_type_2), nickname, targetNumber));
                            int end = spannableString.length();
                            int targetNumberLength = String.valueOf(targetNumber).length();
                            int nickNameEnd = spannableString.toString().indexOf(nickname) + nickname.length();
                            spannableString.setSpan(_spanNormalChatName, Math.max(0, spannableString.toString().indexOf(nickname) - 1), nickNameEnd, SPAN_EXCLUSIVE_EXCLUSIVE);
                            // Text between the nickname and the number gets the follow color.
                            spannableString.setSpan(_spanFollow, nickNameEnd, end - targetNumberLength, SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(_spanSpecialChatName, end - targetNumberLength, end, SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    intBgColor[0] = Color.parseColor("#60A03BE6");
                    intBgColor[1] = Color.parseColor("#607413A1");
                    helper.setBackgroundRes(R.id.viewRoot, R.drawable.bg_live_chat_at_item);
                    break;
                }
                case 71:{// 数字飞行动画
                    // Lucky-number draw row: the drawer's name, an icon, and a rolling number
                    // animation.
                    Object payloadData = item.getPayloadData();
                    if (payloadData instanceof LuckyNumInfo) {
                        LuckyNumInfo numInfo = (LuckyNumInfo) payloadData;
                        // The drawer's name comes from the payload, not from the sender, and is
                        // colored together with the prefix and the colon.
                        spannableString.append(numInfo.getNickName()).append(COLON);
                        spannableString.setSpan(_spanNormalChatName, length, spannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                        int lastLength = spannableString.length();
                        spannableString.append("    ");

                        Drawable drawable = com.daltador.alive.common.help_classes.ContextHelper.getResources().getDrawable(R.drawable.ic_live_lucky_num_msg);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        ImageSpan imageSpan = new ImageSpan(drawable);
                        // Here a plain ImageSpan is used, not CenterAlignImageSpan. It sits on the
                        // third of the four spaces, like in the start row.
                        spannableString.setSpan(imageSpan, lastLength + 2, lastLength + 3, 1);

                        int myNumber = numInfo.getMyNumber();
                        // 数字飞行动画
                        int numAnimStart = spannableString.length();
                        spannableString.append("    ");
                        // The digits are drawn in the highlight color when the draw belongs to the
                        // current IM user, and in white otherwise.
                        boolean isSelf = numInfo.getUid() == Integer.parseInt(IMHelp.getInstance().getUserId());
                        // The rolling span holds the text view and replaces the third of four more
                        // spaces. It is started right away with 0.
                        NumberRollingSpan numberRollingSpan = new NumberRollingSpan(txtText, myNumber, isSelf ? Color.parseColor("#ffdd67") : Color.WHITE);
                        spannableString.setSpan(numberRollingSpan, numAnimStart + 2, numAnimStart + 3, SPAN_EXCLUSIVE_EXCLUSIVE);
                        numInfo.getReceiveTime();
                        numberRollingSpan.start(0);
                        // The payload is flagged with setShowEnd(true) after its animation has
                        // been started in this bind.
                        numInfo.setShowEnd(true);
                    }
                    intBgColor[0] = Color.parseColor("#60A03BE6");
                    intBgColor[1] = Color.parseColor("#607413A1");
                    helper.setBackgroundRes(R.id.viewRoot, R.drawable.bg_live_chat_at_item);
                    break;
                }
                case 72:{// 幸运数字开奖消息
                    Object payloadData = item.getPayloadData();
                    if (payloadData instanceof LuckyNumInfo) {
                        LuckyNumInfo numInfo = (LuckyNumInfo) payloadData;
                        spannableString.append(ContextHelper.getString(R.string.lucky_number_live_notice));
                        spannableString.setSpan(_spanPrivateMessage, length, spannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                        int lastLength = spannableString.length();
                        spannableString.append("    ");

                        Drawable drawable = com.daltador.alive.common.help_classes.ContextHelper.getResources().getDrawable(R.drawable.ic_live_lucky_num_msg);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                        spannableString.setSpan(imageSpan, lastLength + 2, lastLength + 3, 1);

                        // end marks where the result sentence starts, after the icon spaces, so
                        // the follow color covers only that sentence.
                        int end = spannableString.length();
                        // Status 3 shows the winner and loser names. Any other status shows the
                        // failure text.
                        if (numInfo.getStatus() == 3) {
                            String winnerName = "";
                            if (numInfo.getWinner() != null) {
                                winnerName = numInfo.getWinner().getNickName();
                            }
                            String loserName = "";
                            if (numInfo.getLoser() != null) {
                                loserName = numInfo.getLoser().getNickName();
                            }

                            spannableString.append(String.format(ContextHelper.getString(R.string.lucky_number_live_result), winnerName, loserName));
                            spannableString.setSpan(_spanFollow, end, spannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                            if(!TextUtils.isEmpty(winnerName)){
                                int winStart = spannableString.toString().indexOf(winnerName);
                                if(winStart != -1) {
                                    // Like the start row, the name span starts one character
                                    // before the name so that the character ahead of it in the
                                    // format is colored too.
                                    spannableString.setSpan(_spanLuckyNumWinner, winStart - 1, winStart + winnerName.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                            if(!TextUtils.isEmpty(loserName)){
                                int loseStart = spannableString.toString().indexOf(loserName);
                                if(loseStart != -1) {
                                    spannableString.setSpan(_spanLuckyNumLoser, loseStart - 1, loseStart + loserName.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        } else {
                            // Any status other than 3 gets the fixed failure sentence in the
                            // follow color.
                            spannableString.append(ContextHelper.getString(R.string.lucky_number_live_fail));
                            spannableString.setSpan(_spanFollow, end, spannableString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    intBgColor[0] = Color.parseColor("#60A03BE6");
                    intBgColor[1] = Color.parseColor("#607413A1");
                    helper.setBackgroundRes(R.id.viewRoot, R.drawable.bg_live_chat_at_item);
                    break;
                }
            }
            //消息end
            txtText.setText(spannableString);
            //直播间消息背景气泡
            final LinearLayout llViewRoot = helper.getView(R.id.llViewRoot);
            final ConstraintLayout viewRoot = helper.getView(R.id.viewRoot);

            // The fan card always follows the sender, even for mute and unmute rows whose name and
            // badges come from the receiver.
            if (item.getSend() != null && item.getSend().getFan_level() > 0) {
                fansCardView.setVisibility(View.VISIBLE);
                fansCardView.init(item.getSend().getFan_level(), item.getSend().getFan_level_type(), item.getSend().getFan_lamp_name());
            } else {
                fansCardView.setVisibility(View.GONE);
            }
            // Only the four system notice types (-7, -4, -5, -6) get the rounded left-to-right
            // gradient built from the stops written in their cases. It replaces the background
            // resource chosen earlier.
            if (intBgColor != null && (item.getType() == -7) || (item.getType() == -4) || (item.getType() == -5) || (item.getType() == -6)) {
                GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intBgColor);
                background.setCornerRadius(27);
                background.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                viewRoot.setBackground(background);
            }
            // Bubble images are set only when the sender has a chat background. Each side uses one
            // of two image views, picked by whether the URL ends in .webp.
            if (item.getSend() != null && item.getSend().getChat_bg() != null) {
                String bubbleUrlLeft = item.getSend().getChat_bg().getBubble_left_url();
                if (!TextUtils.isEmpty(bubbleUrlLeft)) {
                    // WebP bubbles use the WebpDrawable transformation as well as the plain one,
                    // so that animated WebP frames are center-cropped like still images.
                    if (bubbleUrlLeft.toLowerCase().endsWith(".webp")) {
                        CenterCrop centerCrop = new CenterCrop();
                        Glide.with(webpChatBubbleViewLeft.getContext())
                                .load(bubbleUrlLeft)
                                .optionalTransform(centerCrop)
                                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                                .into(webpChatBubbleViewLeft);
                        webpChatBubbleViewLeft.setVisibility(View.VISIBLE);
                        imageChatBubbleViewLeft.setVisibility(View.GONE);
                    } else {
                        Glide.with(imageChatBubbleViewLeft.getContext())
                                .load(bubbleUrlLeft)
                                .into(imageChatBubbleViewLeft);
                        webpChatBubbleViewLeft.setVisibility(View.GONE);
                        imageChatBubbleViewLeft.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With no URL both left views are hidden, so a recycled row does not show the
                    // bubble of an earlier message.
                    webpChatBubbleViewLeft.setVisibility(View.GONE);
                    imageChatBubbleViewLeft.setVisibility(View.GONE);
                }
                String bubbleUrlRight = item.getSend().getChat_bg().getBubble_right_url();
                if (!TextUtils.isEmpty(bubbleUrlRight)) {
                    if (bubbleUrlRight.toLowerCase().endsWith(".webp")) {
                        CenterCrop centerCrop = new CenterCrop();
                        Glide.with(webpChatBubbleViewRight.getContext())
                                .load(bubbleUrlRight)
                                .optionalTransform(centerCrop)
                                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                                .into(webpChatBubbleViewRight);
                        webpChatBubbleViewRight.setVisibility(View.VISIBLE);
                        imageChatBubbleViewRight.setVisibility(View.GONE);
                    } else {
                        Glide.with(imageChatBubbleViewRight.getContext())
                                .load(bubbleUrlRight)
                                .into(imageChatBubbleViewRight);
                        webpChatBubbleViewRight.setVisibility(View.GONE);
                        imageChatBubbleViewRight.setVisibility(View.VISIBLE);
                    }
                } else {
                    webpChatBubbleViewRight.setVisibility(View.GONE);
                    imageChatBubbleViewRight.setVisibility(View.GONE);
                }
                // A list of colorful_name_color values turns the row background into a
                // top-to-bottom gradient with a stroke, and adds a little vertical padding around
                // the content.
                if (item.getSend().getChat_bg().getColorful_name_color() != null && item.getSend().getChat_bg().getColorful_name_color().size() > 0) {

                    llViewRoot.setPadding(0, 6, 0, 4);
                    int[] intColor = new int[item.getSend().getChat_bg().getColorful_name_color().size()];
                    for (int i = 0; i < item.getSend().getChat_bg().getColorful_name_color().size(); i++) {
                        try {
                            // A value that fails to parse is logged and left as 0, which is a
                            // transparent stop in the gradient.
                            intColor[i] = Color.parseColor(item.getSend().getChat_bg().getColorful_name_color().get(i));
                        } catch (Exception crash) {
                            DataCollectHelper.getInstance().logCatchError(crash);
                        }
                    }

                    // The gradient uses the parsed colors in list order. It needs the array filled
                    // first, which the loop above does.
                    GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intColor);
                    background.setCornerRadius(26);
                    background.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    try {
                        for (int i = 0; i < item.getSend().getChat_bg().getColorful_name_color().size(); i++) {
                            // Only the second color sets the stroke, two pixels wide.
                            // getLastSixCharacters drops any alpha, so "#80FF0000" becomes
                            // "#FF0000" and the stroke is opaque.
                            if (i == 1 && !TextUtils.isEmpty(item.getSend().getChat_bg().getColorful_name_color().get(i))) {
                                background.setStroke(2, Color.parseColor(getLastSixCharacters(item.getSend().getChat_bg().getColorful_name_color().get(i))));
                            }
                        }
                    } catch (Exception crash) {
                        DataCollectHelper.getInstance().logCatchError(crash);
                    }
                    // This replaces both the resource background and any system-notice gradient
                    // set above.
                    viewRoot.setBackground(background);
                } else {
                    llViewRoot.setPadding(0, 0, 0, 0);
                }
            } else {
                // Without a chat background the padding and all four bubble views are reset, again
                // because of recycling.
                llViewRoot.setPadding(0, 0, 0, 0);
                webpChatBubbleViewLeft.setVisibility(View.GONE);
                webpChatBubbleViewRight.setVisibility(View.GONE);
                imageChatBubbleViewLeft.setVisibility(View.GONE);
                imageChatBubbleViewRight.setVisibility(View.GONE);

            }

            // Senders with a role get the role's name colors from PowerConfig as a gradient over
            // the first occurrence of nickName in the text.
            if (item.getSend() != null && item.getSend().getRole_id() > 0) {
                List<String> colors = PowerConfig.getInstance().getColorful_name_color(item.getSend().getRole_id());
                if (colors != null && !colors.isEmpty()) {
                    int[] intColorNickName = new int[colors.size()];
                    for (int i = 0; i < colors.size(); i++) {
                        try {
                            intColorNickName[i] = Color.parseColor(colors.get(i));
                        } catch (Exception crash) {
                            DataCollectHelper.getInstance().logCatchError(crash);
                        }
                    }

                    // The span is added to the builder that was already handed to the view, so it
                    // appears only when setText runs again below or in an icon callback.
                    highlightKeywords(spannableString, nickName, intColorNickName);
                }
            }

            // For every type except mute and unmute, icons and the level badge come from the
            // sender. For those two they come from the receiver.
            if (item.getType() != 16 && item.getType() != 21) {
                if (item.getSend() == null || item.getSend().getIco_list() == null || item.getSend().getIco_list().isEmpty()) {
                    // With no icons to load, the builder is set again here so that the view
                    // receives the spans added after the first setText.
                    txtText.setText(spannableString);
                } else {
                    // Copies the current padding length for the callbacks, because BLANK will be
                    // rewritten by the next bind.
                    final int blankLength = BLANK.length();
                    // Each finished load inserts at the same offset and pushes earlier icons to
                    // the right, so the final order follows the order in which loads finish.
                    // Requesting from last to first puts the list's first icon in front when loads
                    // finish in request order.
                    for (int i = item.getSend().getIco_list().size() - 1; i >= 0; i--) {
                        // Each icon is loaded as a bitmap of 16 by 16 dp into a custom target that
                        // edits the builder.
                        Glide.with(mContext).asBitmap().load(item.getSend().getIco_list().get(i)).override((int) My.Device.dpToPx(16), (int) My.Device.dpToPx(16)).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                LogUtils.d("chatIcon", "length:" + blankLength);
                                // The callback changes the builder from this bind. If the view was
                                // rebound before the load finished, the result is dropped.
                                if (txtText.getTag(R.id.txtText) != item) {
                                    return;
                                }
                                // Seven characters are inserted after the padding. The image
                                // covers "[icon]" (six characters), and the following space
                                // remains as a gap before the text.
                                spannableString.insert(blankLength, "[icon] ");
                                spannableString.setSpan(new ImageSpan(mContext, resource), blankLength, blankLength + 6, SPAN_EXCLUSIVE_EXCLUSIVE);
                                txtText.setText(spannableString);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                    }
                }

                //等级
                if (item.getSend() == null) {
                    levelView.setVisibility(View.GONE);
                } else {
                    // The level badge is shown only for a grade with lv above 0, which matches the
                    // 44 dp that calcBlank reserves for it.
                    if (item.getSend().getGrade() != null && item.getSend().getGrade().getLv() > 0) {
                        levelView.setVisibility(View.VISIBLE);
                        levelView.init(item.getSend()
                                .getGrade());
                    } else {
                        levelView.setVisibility(View.GONE);
                    }
                }
            } else {
                // Mute and unmute rows load the receiver's icons in the same way. They have no
                // plain setText fallback, so a role-color span reaches the view only through an
                // icon callback.
                if (item.getReceive() != null && item.getReceive().getIco_list() != null && !item.getReceive().getIco_list().isEmpty()) {
                    final int blankLength = BLANK.length();
                    for (int i = item.getReceive().getIco_list().size() - 1; i >= 0; i--) {
                        Glide.with(mContext).asBitmap().load(item.getReceive().getIco_list().get(i)).override((int) My.Device.dpToPx(16), (int) My.Device.dpToPx(16)).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                LogUtils.d("chatIcon", "length:" + blankLength);
                                if (txtText.getTag(R.id.txtText) != item) {
                                    return;
                                }
                                spannableString.insert(blankLength, "[icon] ");
                                spannableString.setSpan(new ImageSpan(mContext, resource), blankLength, blankLength + 6, SPAN_EXCLUSIVE_EXCLUSIVE);
                                txtText.setText(spannableString);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                    }
                }
                //等级
                if (item.getReceive() != null) {
                    // For these rows the receiver's badge is shown whenever a receiver exists,
                    // without checking lv.
                    levelView.setVisibility(View.VISIBLE);
                    levelView.init(item.getReceive().getGrade());
                } else {
                    levelView.setVisibility(View.GONE);
                }
            }
            // Ends the general path so that the mic-request setup below runs only for types -2 and
            // -3.
            return;
        }
        // Mic-request rows hide the badges, fan card and bubbles and use their own background
        // before dealRequestMic sets the text.
        vipLevelView.setVisibility(View.GONE);
        hideFansCardAndBubbles(helper);
        levelView.setVisibility(View.GONE);
        helper.setBackgroundRes(R.id.viewRoot, R.drawable.btn_mic_request_bg);
        dealRequestMic(txtText, item);
    }

    /**
     * Returns null and strings of six characters or fewer unchanged. A longer string keeps its
     * last six characters with a leading '#': "#FF112233" gives "#112233", and "AB#12345" gives
     * "#12345" because its tail already starts with '#'.
     */
    public String getLastSixCharacters(String input) {
        if (input == null || input.length() <= 6)
            return input;

        String tail = input.substring(input.length() - 6);
        if (tail.startsWith("#")) {
            return tail;
        }
        return "#" + tail;
    }

    /**
     * Puts a multi-color gradient span over the first occurrence of the given words. If the words
     * are not found, the text is left as it is.
     */
    private void highlightKeywords(SpannableStringBuilder spannableString, String words, int[] colors) {
        int length = 0;
        int start = spannableString.toString().indexOf(words);
        if (start != -1) {
            length = start + words.length();
            spannableString.setSpan(new GradientForegroundColorSpan(colors), start, length, SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Hides the views that the red-envelope and mic-request paths never fill. It resets padding
     * that a colorful background may have left on a recycled row.
     */
    private void hideFansCardAndBubbles(BaseViewHolder helper) {
        helper.setGone(R.id.liveFansCardLayout, false);
        helper.setGone(R.id.ivWebpBubbleLeft, false);
        helper.setGone(R.id.ivWebpBubbleRight, false);
        helper.setGone(R.id.ivImageBubbleLeft, false);
        helper.setGone(R.id.ivImageBubbleRight, false);
        helper.getView(R.id.llViewRoot).setPadding(0, 0, 0, 0);
    }

    /**
     * Builds the mic-request sentence with two links: the requester's name opens their profile,
     * and the "accepted" word answers the request. sender is read without a null check.
     */
    private void dealRequestMic(TextView txtText, final ChatRoomData chatRoomData) {
        String nickname = chatRoomData.getSend().getNickname();
        String content = String.format(com.daltador.alive.common.help_classes.ContextHelper.getString(R.string.user_apply_mic), nickname);
        SpannableStringBuilder span = new SpannableStringBuilder(content);
        span.setSpan(_spanNormalChatBody, 0, span.toString().length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both links are placed at the first match inside the formatted content. A word that the
        // format does not contain gets no link.
        int start = content.indexOf(nickname);
        if (start != -1) {
            int end = start + nickname.length();
            LinkSpan pinkPulseBlue = new LinkSpan(com.daltador.alive.common.help_classes.ContextHelper.getColor(R.color.lrp_orange18));
            pinkPulseBlue.setOnClickListener((view, index) -> {
                // The profile event also carries the sender's mysterious flag, which is false when
                // the sender has no setting.
                boolean isKZ = chatRoomData.getSend().getSetting() != null ? chatRoomData.getSend().getSetting().isIs_mysterious() : false;
                EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(chatRoomData.getSend().getUid()), isKZ));
            });
            span.setSpan(pinkPulseBlue, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        String agree = com.daltador.alive.common.help_classes.ContextHelper.getString(R.string.accepted);
        int startIndex = content.indexOf(agree);
        if (startIndex != -1) {
            int endIndex = startIndex + agree.length();
            LinkSpan pinkPulseBlue = new LinkSpan(com.daltador.alive.common.help_classes.ContextHelper.getColor(R.color.lrp_orange18));
            pinkPulseBlue.setOnClickListener((view, index) -> {
                // Type -2 requests answer with -1, and every other type answers with -2. The whole
                // message goes with the event.
                EventBus.getDefault().post(new UiReceiveEvent(chatRoomData.getType() == -2 ? -1 : -2, chatRoomData));
            });
            span.setSpan(pinkPulseBlue, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without this movement method the LinkSpans would not receive taps. It is removed again
        // in convert for ordinary rows.
        txtText.setMovementMethod(ExtendedLinkMovementMethod.getInstance());
        txtText.setFocusable(false);
        txtText.setText(span);
    }

    /**
     * Red-envelope broadcast row. The sender's name opens their profile, and "grab it now" can
     * switch rooms to the one holding the envelope.
     */
    private void dealRedEnvelopesBroadcast(TextView txtText, final ChatRoomData chatRoomData){
        String nickname = chatRoomData.getSend().getNickname();
        String content = String.format(com.daltador.alive.common.help_classes.ContextHelper.getString(R.string.user_send_envelopes), nickname);
        SpannableStringBuilder span = new SpannableStringBuilder(content);
        span.setSpan(_spanNormalChatBody, 0, span.toString().length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        // The name link uses white on the body-colored sentence, and the grab link uses its own
        // highlight color.
        int start = content.indexOf(nickname);
        if (start != -1) {
            int end = start + nickname.length();
            LinkSpan pinkPulseBlue = new LinkSpan(com.daltador.alive.common.help_classes.ContextHelper.getColor(R.color.white));
            pinkPulseBlue.setOnClickListener((view, index) -> {
                boolean isKZ = chatRoomData.getSend().getSetting() != null ? chatRoomData.getSend().getSetting().isIs_mysterious() : false;
                EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(chatRoomData.getSend().getUid()), isKZ));
            });
            span.setSpan(pinkPulseBlue, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        String getIt = com.daltador.alive.common.help_classes.ContextHelper.getString(R.string.go_grab_it_now);
        int startIndex = content.indexOf(getIt);
        if (startIndex != -1) {
            int endIndex = startIndex + getIt.length();
            LinkSpan pinkPulseBlue = new LinkSpan(com.daltador.alive.common.help_classes.ContextHelper.getColor(R.color.lrp_yellow15));
            pinkPulseBlue.setOnClickListener((view, index) -> {
                // Switching rooms happens only while the user is not on the mic.
                if (!HPMicStatusHelper.getInstance().isOnMic()) {
                    // When the message's live uid matches the envelope room's uid, or the adapter
                    // type is 2, the tap does nothing. Otherwise a SwipeRoomEvent is posted.
                    if (chatRoomData.getLive_uid() == chatRoomData.getLive().getUid() || type == 2) {
                    } else {
                        LiveListData bean = new LiveListData();
                        bean.setUid(chatRoomData.getLive().getUid());
                        // The room's play_rtmp URL is passed through setPlay_flv of the new list
                        // entry.
                        bean.setPlay_flv(chatRoomData.getLive().getPlay_rtmp());

                        EventBus.getDefault().post(new SwipeRoomEvent(bean));
                    }
                }

            });
            span.setSpan(pinkPulseBlue, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        txtText.setMovementMethod(ExtendedLinkMovementMethod.getInstance());
        txtText.setFocusable(false);
        txtText.setText(span);
    }

    /**
     * Red-envelope receive row: the same coloring as the broadcast row, but no click listeners and
     * no link movement method, so the colored parts only mark the name and the phrase.
     */
    private void dealRedEnvelopes(TextView txtText, final ChatRoomData chatRoomData){
        String nickname = chatRoomData.getSend().getNickname();
        String content = String.format(com.daltador.alive.common.help_classes.ContextHelper.getString(R.string.user_send_envelopes2), nickname);
        SpannableStringBuilder span = new SpannableStringBuilder(content);
        span.setSpan(_spanNormalChatBody, 0, span.toString().length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = content.indexOf(nickname);
        if (start != -1) {
            int end = start + nickname.length();
            LinkSpan pinkPulseBlue = new LinkSpan(com.daltador.alive.common.help_classes.ContextHelper.getColor(R.color.white));
            span.setSpan(pinkPulseBlue, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        String getIt = com.daltador.alive.common.help_classes.ContextHelper.getString(R.string.go_grab_it_now);
        int startIndex = content.indexOf(getIt);
        if (startIndex != -1) {
            int endIndex = startIndex + getIt.length();
            LinkSpan pinkPulseBlue = new LinkSpan(com.daltador.alive.common.help_classes.ContextHelper.getColor(R.color.lrp_yellow15));
            span.setSpan(pinkPulseBlue, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        txtText.setText(span);
    }

    /**
     * 适配头像等级标签
     *
     * @param medalico
     * @param isHost
     * @param isLevel
     */
    private void calcBlank(TextView txtText, List<String> medalico, IUserGrade grade, GuardianInfo guardianInfo, boolean isHost, boolean isLevel, int fanLevel) {
        // Adds up the pixel widths of the badges drawn at the start of the row: grade 44 dp, host
        // tag 20 dp, fan card 69 dp and VIP title 59 dp. The medal list and guardian arguments add
        // nothing.
        int margin = 0;
        if (grade != null && grade.getLv() > 0)
            margin += My.Device.dpToPx(44);

        if (isHost) {
            margin += My.Device.dpToPx(20);
        }
        if (fanLevel > 0) {
            margin += My.Device.dpToPx(69);
        }
        if (isLevel) {
            margin += My.Device.dpToPx(59);
        }
        currentMarginWidth = margin;
        // Turns the width into a count of spaces in the text view's own font. For example, a total
        // of 128 pixels with an 8-pixel space gives 16 spaces, and the result is never below 0.
        setBlank(Math.max(0, Math.round((float) margin / txtText.getPaint().measureText(" "))));
    }

    private void setBlank(int blankCount) {
        // A new char array is filled with '\0', and each '\0' is turned into a space. A count of 0
        // gives an empty padding.
        this.BLANK = new String(new char[blankCount]).replace('\0', ' ');
    }

}
