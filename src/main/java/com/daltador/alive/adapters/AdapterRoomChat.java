/*
 * Binds live-room chat rows in a RecyclerView: the constructor maps six numeric item types to row
 * layouts, and convert fills the chosen row from a ChatRoomData item. Types 1, 2 and 5 load the
 * sender's avatar, nickname, level and badges the same way. Type 3 builds a spannable sentence
 * whose badge and special-nickname images arrive later through Glide callbacks. Those callbacks
 * keep editing the same SpannableStringBuilder and check a tag on the text view before writing to
 * it. Type 4 rows go to two helper methods that add colored, partly clickable spans. The three
 * color spans are created once in the constructor and reused for every row.
 */
package com.daltador.alive.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ExtendedLinkMovementMethod;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.spans.LinkSpan;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdapterRoomChat extends BaseMultiItemQuickAdapter<ChatRoomData, BaseViewHolder> {

    /**
     * Registers one layout per item type value; each data item's type value picks its layout, so a
     * type with no entry here has no registered row layout.
     */
    public AdapterRoomChat(List<ChatRoomData> data) {
        super(data);

        addItemType(-1, R.layout.layout_room_chat_private_item);
        addItemType(1, R.layout.layout_room_chat_text_item);
        addItemType(2, R.layout.layout_room_chat_gift_item);
        addItemType(3, R.layout.layout_room_chat_into_item);
        addItemType(4, R.layout.layout_room_chat_red_envelopes_item);
        addItemType(5, R.layout.layout_room_chat_emoji_item);

        // Color spans are built once here and reused by every bind, instead of allocating new span
        // objects per row.
        spanIntoName = new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_red21));
        spanNormalChatBody = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_normal_chat_body));
        spanSpecialChatName = new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_yellow34));

    }

    /**
     * Colors the whole text of red-envelope rows before the link spans are layered on top.
     */
    private ForegroundColorSpan spanNormalChatBody;
    /**
     * Colors the leading nickname of type-3 lines.
     */
    private ForegroundColorSpan spanIntoName;
    /**
     * Colors the nickname text between the special-nickname markers in type-3 lines.
     */
    private ForegroundColorSpan spanSpecialChatName;

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomData item) {
        switch (helper.getItemViewType()) {
            // Type -1 shows only the message body and falls back to an empty string when the
            // message or body is missing.
            case -1: {
                String nickname = "";
                if (item.getMsg() != null && !TextUtils.isEmpty(item.getMsg().getBody())) {
                    nickname = item.getMsg().getBody();
                }
                helper.setText(R.id.txtText, nickname);
            }
            break;
            case 1: {
                // Nickname and body default to empty strings so setText never receives null when
                // the sender or message is absent.
                String nickname = "";
                if (item.getSend() != null && !TextUtils.isEmpty(item.getSend().getNickname())) {
                    nickname = item.getSend().getNickname();
                }
                String str = "";
                if (item.getMsg() != null && !TextUtils.isEmpty(item.getMsg().getBody())) {
                    str = item.getMsg().getBody();
                }

                boolean isNoble = false;
                if (item.getSend().getNoble() != null) {
                    isNoble = item.getSend().getNoble().isIs_chat_bg();
                }
                // Scans the mention list for the logged-in user's ID, compared as strings, and
                // stops at the first match.
                boolean isHasAt = false;
                if (item.getMsg() != null && item.getMsg().getAt_list() != null
                        && !item.getMsg().getAt_list().isEmpty()) {
                    for (ChatRoomData.AtBean bean : item.getMsg().getAt_list()) {
                        if (String.valueOf(bean.getUid()).equals(HPAccountManager.getHPAccount().getProfile().getUserID())) {
                            isHasAt = true;
                            break;
                        }
                    }

                }
                // Background priority: a mention of the current user wins over the noble chat
                // background, which wins over the plain background.
                if (isHasAt) {
                    helper.setBackgroundRes(R.id.viewRoot, R.drawable.bg_room_chat_text_at_item);
                } else {
                    if (isNoble) {
                        helper.setBackgroundRes(R.id.viewRoot, R.drawable.skin_noble_live_chat_bg);
                    } else {
                        helper.setBackgroundRes(R.id.viewRoot, R.drawable.bg_room_chat_text_item);
                    }
                }

                //头像
                RequestBuilder<Bitmap> builder = Glide.with(mContext)
                        .asBitmap()
                        .load(item.getSend().getAvatar());
                // Placeholder and error use the same drawable, so a missing or failed avatar looks
                // the same as one still loading.
                builder.placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(helper.getView(R.id.ivAvatar)));

                //昵称
                SpecialNicknameView name = helper.getView(R.id.tvNickname);
                name.setText(nickname);
                // The exclusive-nickname flag from the sender lets the custom nickname view switch
                // its special styling on or off.
                boolean isHasMyselfSpecialName = item.getSend().isIs_exclusive_nickname();
                name.setSpecialName(isHasMyselfSpecialName);

                //等级
                LiveLevelLayout level = helper.getView(R.id.viewLevel);
                level.init(item.getSend().getGrade());

                //徽章
                LiveIcoLayout ico = helper.getView(R.id.viewIco);
                // Badges are hidden when the list is null or empty; otherwise the view is made
                // visible again, because a recycled row may have hidden it.
                if (item.getSend() != null && item.getSend().getIco_list() != null && !item.getSend().getIco_list().isEmpty()) {
                    ico.setVisibility(View.VISIBLE);
                    ico.bindData(item.getSend().getIco_list());
                } else {
                    ico.setVisibility(View.GONE);
                }

                // The body is wrapped in a builder so that SmileSpanCreator can attach spans to
                // each match of its mask pattern before the text is shown.
                SpannableStringBuilder ssb = new SpannableStringBuilder(str);
                TextFormatter.format(ssb, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
                helper.setText(R.id.txtText, ssb);
                // Both the original text and the translation take the blue color for members and
                // white for others, so the two stay matched.
                if (item.getMsg().isIs_member()) {
                    helper.setTextColor(R.id.txtText, ContextHelper.getColor(R.color.lrp_blue19));
                    helper.setTextColor(R.id.tvTranslateText, ContextHelper.getColor(R.color.lrp_blue19));
                } else {
                    helper.setTextColor(R.id.txtText, ContextHelper.getColor(R.color.lrp_white));
                    helper.setTextColor(R.id.tvTranslateText, ContextHelper.getColor(R.color.lrp_white));
                }
                // The divider and translation view are toggled together; the translation is shown
                // only when the translate flag is set and the text is not empty.
                if (item.isTranslate() && !TextUtils.isEmpty(item.getTranslateText())) {
                    helper.setGone(R.id.viewLine, true);
                    helper.setGone(R.id.tvTranslateText, true);
                    helper.setText(R.id.tvTranslateText, item.getTranslateText());
                } else {
                    helper.setGone(R.id.viewLine, false);
                    helper.setGone(R.id.tvTranslateText, false);
                }
            }
            break;
            case 2: {
                // Sender and receiver names default to empty so the gift line still binds when
                // either user is absent.
                String sendStr = "";
                if (item.getSend() != null && !TextUtils.isEmpty(item.getSend().getNickname())) {
                    sendStr = item.getSend().getNickname();
                }

                String receiveStr = "";
                if (item.getReceive() != null && !TextUtils.isEmpty(item.getReceive().getNickname())) {
                    receiveStr = item.getReceive().getNickname();
                }
                //头像
                RequestBuilder<Bitmap> builder = Glide.with(mContext)
                        .asBitmap()
                        .load(item.getSend().getAvatar());
                builder.placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(helper.getView(R.id.ivAvatar)));

                //昵称
                SpecialNicknameView name = helper.getView(R.id.tvNickname);
                name.setText(sendStr);
                boolean isHasMyselfSpecialName = item.getSend().isIs_exclusive_nickname();
                name.setSpecialName(isHasMyselfSpecialName);
                //等级
                LiveLevelLayout level = helper.getView(R.id.viewLevel);
                level.init(item.getSend().getGrade());

                //徽章
                LiveIcoLayout ico = helper.getView(R.id.viewIco);
                if (item.getSend() != null && item.getSend().getIco_list() != null && !item.getSend().getIco_list().isEmpty()) {
                    ico.setVisibility(View.VISIBLE);
                    ico.bindData(item.getSend().getIco_list());
                } else {
                    ico.setVisibility(View.GONE);
                }

                // Gift rows always use the plain background; the mention and noble backgrounds
                // apply only to type 1.
                helper.setBackgroundRes(R.id.viewRoot, R.drawable.bg_room_chat_text_item);
                helper.setText(R.id.tvReceiveName, receiveStr);
                Glide.with(mContext)
                        .load(item.getGift().getImage())
                        .into((ImageView) helper.getView(R.id.ivGiftImage));
                // The gift count is put into the x_format string resource, for example a number of
                // 3 is passed as the single format argument.
                helper.setText(R.id.tvNum, String.format(ContextHelper.getString(R.string.x_format), item.getGift().getNumber()));
            }
            break;
            case 3: {
                // sendStr starts as the sender's nickname; for types 14 and 15 it is replaced by
                // the receiver's nickname when one exists.
                String sendStr = "";
                if (item.getSend() != null && !TextUtils.isEmpty(item.getSend().getNickname())) {
                    sendStr = item.getSend().getNickname();
                }
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                switch (item.getType()) {
                    case 10: {
                        if (item.getSend() != null && item.getSend().isIs_exclusive_nickname()) {
                            // Wraps the name in start and end markers that are found again further
                            // down to color the name and to place the two special-nickname images.
                            sendStr = "[$&start]" + sendStr + "[$&end]";
                        }
                        ssb.append(String.format(ContextHelper.getString(R.string.live_enter), sendStr));
                    }
                    break;
                    case 14: {
                        if (item.getReceive() != null && !TextUtils.isEmpty(item.getReceive().getNickname())) {
                            sendStr = item.getReceive().getNickname();
                        }
                        ssb.append(String.format(ContextHelper.getString(R.string.message_ban), sendStr));
                    }
                    break;
                    case 15: {
                        if (item.getReceive() != null && !TextUtils.isEmpty(item.getReceive().getNickname())) {
                            sendStr = item.getReceive().getNickname();
                        }
                        ssb.append(String.format(ContextHelper.getString(R.string.message_lift_ban), sendStr));
                    }
                    break;
                }

                // Colors the first sendStr.length() characters, so the span lands on the name only
                // when the format string starts with it; in case 10 the length includes both
                // markers. With a name "Ann" and markers, the span covers 9 + 3 + 7 = 19
                // characters.
                ssb.setSpan(spanIntoName, 0, sendStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                helper.setText(R.id.txtText, ssb);
                // Tags the text view with the item it is bound to, so the asynchronous image
                // callbacks below can tell whether the view has since been rebound to another
                // item.
                helper.getView(R.id.txtText).setTag(R.id.txtText, item);
                if (item.getSend() != null && item.getSend().getIco_list() != null && !item.getSend().getIco_list().isEmpty()) {
                    // Walks the badge list from the last index to the first, starting one 16dp
                    // bitmap load per badge.
                    for (int i = item.getSend().getIco_list().size() - 1; i >= 0; i--) {
                        RequestBuilder<Bitmap> builder = Glide.with(mContext)
                                .asBitmap()
                                .load(item.getSend().getIco_list().get(i))
                                .override((int) My.Device.dpToPx(16), (int) My.Device.dpToPx(16));
                        builder.into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Each loaded badge is prepended as "[icon] " (7 characters) and
                                // the image span covers indexes 0 to 6, the bracketed word,
                                // leaving the space as a gap. Prepending shifts every later span
                                // and marker, which is why the marker callbacks look up positions
                                // only when they run.
                                ssb.insert(0, "[icon] ");
                                ssb.setSpan(new ImageSpan(mContext, resource), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // Writes the text only when the view still carries this item's
                                // tag; otherwise the row has been recycled and the builder is left
                                // unshown.
                                if (helper.getView(R.id.txtText).getTag(R.id.txtText) == item) {
                                    helper.setText(R.id.txtText, ssb);
                                }

                            }

                            // Nothing to release: the bitmap is held only by the ImageSpan inside
                            // the builder.
                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
                    }
                }

                // Both markers must be present; then the span runs from just after the start
                // marker to the start of the end marker. Example: text starting
                // "[$&start]Ann[$&end]" gives start 0 + 9 = 9 and end 12, covering exactly "Ann".
                if (ssb.toString().contains("[$&start]") && ssb.toString().contains("[$&end]")) {
                    ssb.setSpan(spanSpecialChatName, ssb.toString().indexOf("[$&start]") + "[$&start]".length(), ssb.toString().indexOf("[$&end]"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The text is shown right away with the colored name and the raw markers; the
                    // two loads below then cover each marker with an image.
                    helper.setText(R.id.txtText, ssb);

                    Glide.with(mContext)
                            .asBitmap()
                            .load(R.drawable.ic_special_nickname_start)
                            .override((int) com.daltador.alive.common.help_classes.My.Device.dpToPx(16), (int) com.daltador.alive.common.help_classes.My.Device.dpToPx(16))
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // Looks up the start marker's position when the bitmap
                                    // arrives, not when the load starts, so badge text prepended
                                    // in the meantime does not move the image off the marker.
                                    ssb.setSpan(new ImageSpan(mContext, resource), ssb.toString().indexOf("[$&start]"), ssb.toString().indexOf("[$&start]") + "[$&start]".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    if (helper.getView(R.id.txtText).getTag(R.id.txtText) == item) {
                                        helper.setText(R.id.txtText, ssb);
                                    }
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {

                                }
                            });

                    Glide.with(mContext)
                            .asBitmap()
                            .load(R.drawable.ic_special_nickname_end)
                            .override((int) com.daltador.alive.common.help_classes.My.Device.dpToPx(16), (int) com.daltador.alive.common.help_classes.My.Device.dpToPx(16))
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // Same late lookup for the end marker; its image span covers
                                    // all 7 marker characters, so the marker text is drawn as the
                                    // icon.
                                    ssb.setSpan(new ImageSpan(mContext, resource), ssb.toString().indexOf("[$&end]"), ssb.toString().indexOf("[$&end]") + "[$&end]".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    if (helper.getView(R.id.txtText).getTag(R.id.txtText) == item) {
                                        helper.setText(R.id.txtText, ssb);
                                    }
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {

                                }
                            });
                }

                // System lines always use the plain background.
                helper.setBackgroundRes(R.id.viewRoot, R.drawable.bg_room_chat_text_item);
            }
            break;
            case 4: {
                // The background is set before the subtype switch, so subtypes other than 24 and
                // 25 still get it but leave the old text in place.
                helper.setBackgroundRes(R.id.viewRoot, R.drawable.bg_room_chat_text_item);
                switch (item.getType()) {
                    case 24: {
                        TextView txtText = helper.getView(R.id.txtText);
                        dealRedEnvelopes(txtText, item);
                    }
                    break;
                    case 25: {
                        TextView txtText = helper.getView(R.id.txtText);
                        dealRedEnvelopesBroadcast(txtText, item);
                    }
                    break;
                }
            }
            break;
            case 5: {
                String userName = "";
                if (item.getSend() != null && !TextUtils.isEmpty(item.getSend().getNickname())) {
                    userName = item.getSend().getNickname();
                }

                // Same avatar, nickname, level and badge binding as types 1 and 2.
                RequestBuilder<Bitmap> builder = Glide.with(mContext)
                        .asBitmap()
                        .load(item.getSend().getAvatar());
                builder.placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(helper.getView(R.id.ivAvatar)));

                SpecialNicknameView name = helper.getView(R.id.tvNickname);
                name.setText(userName);
                boolean isHasMyselfSpecialName = item.getSend().isIs_exclusive_nickname();
                name.setSpecialName(isHasMyselfSpecialName);

                //等级
                LiveLevelLayout level = helper.getView(R.id.viewLevel);
                level.init(item.getSend().getGrade());

                //徽章
                LiveIcoLayout ico = helper.getView(R.id.viewIco);
                if (item.getSend() != null && item.getSend().getIco_list() != null && !item.getSend().getIco_list().isEmpty()) {
                    ico.setVisibility(View.VISIBLE);
                    ico.bindData(item.getSend().getIco_list());
                } else {
                    ico.setVisibility(View.GONE);
                }

                ImageView ivEmoji = helper.getView(R.id.ivImage);
                // Emoji rows prefer the animated webp, then the static image, and hide the image
                // view when the message, the emoticon or both URLs are missing.
                if (item.getMsg() != null && item.getMsg().getEmoticon() != null) {
                    if (!TextUtils.isEmpty(item.getMsg().getEmoticon().getWebp())) {
                        ivEmoji.setVisibility(View.VISIBLE);
                        // A non-empty random_ids value marks an emoticon that is played only once:
                        // after it has played, later binds show the static png instead.
                        if (!TextUtils.isEmpty(item.getMsg().getEmoticon().getRandom_ids())) {
                            //播放过
                            if (item.getMsg().getEmoticon().isIs_play()) {
                                Glide.with(mContext)
                                        .load(item.getMsg().getEmoticon().getPng())
                                        .into(ivEmoji);
                            } else {
                                //未播放
                                CenterCrop centerCrop = new CenterCrop();
                                // First play: center-crop is applied both to ordinary drawables
                                // and, through WebpDrawableTransformation, to animated webp
                                // frames; the memory cache is skipped so this load returns a fresh
                                // drawable.
                                Glide.with(ivEmoji.getContext())
                                        .load(item.getMsg().getEmoticon().getWebp())
                                        .optionalTransform(centerCrop)
                                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                                        .addListener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                // Marks the emoticon as played on the shared data
                                                // item, so the next bind takes the png branch, and
                                                // limits the animation to one loop.
                                                if (resource instanceof WebpDrawable) {
                                                    item.getMsg().getEmoticon().setIs_play(true);
                                                    ((WebpDrawable) resource).setLoopCount(1);
                                                    ivEmoji.setImageDrawable(resource);
                                                }
                                                // Returning false lets Glide go on and deliver the
                                                // resource to the target view as usual.
                                                return false;
                                            }
                                        })
                                        .skipMemoryCache(true)
                                        .into(ivEmoji);
                            }
                        } else {
                            // Without random_ids the webp is loaded with the same center-crop
                            // handling but no loop limit or played flag, so it plays each time it
                            // binds.
                            CenterCrop centerCrop = new CenterCrop();
                            Glide.with(ivEmoji.getContext())
                                    .load(item.getMsg().getEmoticon().getWebp())
                                    .optionalTransform(centerCrop)
                                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                                    .into(ivEmoji);
                        }
                    } else if (!TextUtils.isEmpty(item.getMsg().getEmoticon().getImage())) {
                        // The static image is used only when the webp URL is empty.
                        ivEmoji.setVisibility(View.VISIBLE);
                        Glide.with(mContext)
                                .load(item.getMsg().getEmoticon().getImage())
                                .into(ivEmoji);
                    } else {
                        ivEmoji.setVisibility(View.GONE);
                    }
                } else {
                    ivEmoji.setVisibility(View.GONE);
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Builds the broadcast red-envelope line: body color over the whole text, a clickable
     * nickname, and a clickable grab phrase found inside the formatted string.
     */
    private void dealRedEnvelopesBroadcast(TextView txtText, ChatRoomData item) {
        String userName = item.getSend().getNickname();
        String unNameString = String.format(com.daltador.alive.common.help_classes.ContextHelper.getString(R.string.user_send_envelopes), userName);
        SpannableStringBuilder builder = new SpannableStringBuilder(unNameString);

        // The body color goes on first over the full range, and the link spans added afterwards
        // sit over parts of it.
        builder.setSpan(spanNormalChatBody, 0, builder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Finds the first occurrence of the name in the formatted text; when it is not found (-1)
        // no link is added. An empty name matches at 0 and gives a zero-length span.
        int userNameStart = unNameString.indexOf(userName);
        if (userNameStart != -1) {
            int userNameEnd = userNameStart + userName.length();
            LinkSpan userSpan = new LinkSpan(com.daltador.alive.common.help_classes.ContextHelper.getColor(R.color.white));
            // Clicking the name posts a ShowUserInfoEvent with the sender's uid as a string and
            // the sender's mysterious setting, which is false when there is no setting.
            userSpan.setOnClickListener((span, view) -> {
                boolean myself = false;
                if (item.getSend().getSetting() != null) {
                    myself = item.getSend().getSetting().isIs_mysterious();
                }
                EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(item.getSend().getUid()), myself));
            });
            builder.setSpan(userSpan, userNameStart, userNameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The grab phrase is a separate string resource, so it becomes clickable only when the
        // user_send_envelopes text contains it word for word.
        String goGrab = com.daltador.alive.common.help_classes.ContextHelper.getString(R.string.go_grab_it_now);
        int goGrabStart = unNameString.indexOf(goGrab);
        if (goGrabStart != -1) {
            int goGrabEnd = goGrabStart + goGrab.length();
            LinkSpan goGrabSpan = new LinkSpan(com.daltador.alive.common.help_classes.ContextHelper.getColor(R.color.lrp_yellow15));
            goGrabSpan.setOnClickListener((span, view) -> {
                // The grab link opens the other party's room only when the user is not on the mic
                // and that party's ID differs from the item's party ID; otherwise the click does
                // nothing.
                if (!HPMicStatusHelper.getInstance().isOnMic()) {
                    if (item.getParty_id() != item.getUser_party().getId()) {
                        mContext.startActivity(ActivityRoom.createIntent(mContext, item.getUser_party().getId(), item.getUser_party().getRoomid()));
                    }
                }
            });
            builder.setSpan(goGrabSpan, goGrabStart, goGrabEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The movement method lets the link spans get touch events; the text view is then made
        // non-focusable again.
        txtText.setMovementMethod(ExtendedLinkMovementMethod.getInstance());
        txtText.setFocusable(false);
        txtText.setText(builder);
    }

    /**
     * Same layout of spans as the broadcast version but with the user_send_envelopes2 text; the
     * spans are added without click listeners and no movement method is set here.
     */
    private void dealRedEnvelopes(TextView txtText, ChatRoomData item) {
        String userName = item.getSend().getNickname();
        String unNameString = String.format(com.daltador.alive.common.help_classes.ContextHelper.getString(R.string.user_send_envelopes2), userName);
        SpannableStringBuilder builder = new SpannableStringBuilder(unNameString);

        // Body color first over the whole text, with the white name span and the yellow grab span
        // laid over it.
        builder.setSpan(spanNormalChatBody, 0, builder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int userNameStart = unNameString.indexOf(userName);
        if (userNameStart != -1) {
            int userNameEnd = userNameStart + userName.length();
            LinkSpan userSpan = new LinkSpan(com.daltador.alive.common.help_classes.ContextHelper.getColor(R.color.white));
            builder.setSpan(userSpan, userNameStart, userNameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The grab span is added only when the formatted text contains the go_grab_it_now string.
        String goGrab = com.daltador.alive.common.help_classes.ContextHelper.getString(R.string.go_grab_it_now);
        int goGrabStart = unNameString.indexOf(goGrab);
        if (goGrabStart != -1) {
            int goGrabEnd = goGrabStart + goGrab.length();
            LinkSpan goGrabSpan = new LinkSpan(com.daltador.alive.common.help_classes.ContextHelper.getColor(R.color.lrp_yellow15));
            builder.setSpan(goGrabSpan, goGrabStart, goGrabEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        txtText.setText(builder);
    }
}
