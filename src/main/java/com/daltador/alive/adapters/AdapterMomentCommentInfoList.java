/*
 * Binds comment rows for a moment's comment thread, picking one of two layouts by each item's
 * type: type 1 rows show a reply count, and type 2 rows show likes. `convert` fills every view of
 * a recycled holder from one MomentCommentInfo. It loads the avatar, flag, VIP icon and frame
 * images, then builds the body text. The body gets smiley spans and blue @-mention spans. Child
 * views such as avatar, like and action are registered as child clicks, so the adapter's
 * item-child listener handles taps rather than this class.
 */
package com.daltador.alive.adapters;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.ui.view.live.GenderView;

import java.util.List;

/**
 * 适配器
 */

public class AdapterMomentCommentInfoList extends BaseMultiItemQuickAdapter<MomentCommentInfo, BaseViewHolder> {
    public AdapterMomentCommentInfoList(List<MomentCommentInfo> data) {
        super(data);
        // Type 1 is the comment-list layout, which later gets tvReplyNum; type 2 is the reply-list
        // layout, which later gets the like count and icon.
        addItemType(1, R.layout.layout_moment_comment_info_item1);
        addItemType(2, R.layout.layout_moment_comment_info_item2);
    }


    /**
     * Every optional view is set both visible and hidden across its branches, because holders are
     * reused and would otherwise keep the previous row's state.
     */
    @Override
    protected void convert(BaseViewHolder helper, MomentCommentInfo item) {
        //设置头像
        Glide.with(mContext)
                .asBitmap()
                .load(item.getUser().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar)));
        //设置国旗
        Glide.with(mContext)
                .load(item.getUser().getFlag_circle())
                .into(new DrawableImageViewTarget((ImageView) helper.getView(R.id.ivCountry)));

        //设置昵称
        helper.setText(R.id.tvNickname, item.getUser().getNickname());
        //设置性别
        GenderView genderView = helper.getView(R.id.viewGender);
        // The gender view takes gender and age together and draws both itself.
        genderView.bindData(item.getUser().getGender(), item.getUser().getAge());
        //设置正文
        final String text = item.getText();
        // Smiley spans are applied before mentions are handled, so mention lookups run on the
        // builder's text as it stands after formatting.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        //表情
        TextFormatter.format(builder, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
        //@

        if (item.getAt_user_list() != null && !item.getAt_user_list().isEmpty()) {
            // Each mentioned user is highlighted separately. `indexOf` finds only the first
            // occurrence of "@name", so a second occurrence in the text stays uncoloured.
            for (MomentCommentInfo.UserBean bean : item.getAt_user_list()) {
                String temp = "@";
                temp += bean.getNickname();
                if (!TextUtils.isEmpty(temp)) {
                    int start = 0;
                    int end = temp.length();
                    // Prepending in the branch below also moves spans set for earlier users,
                    // because SpannableStringBuilder shifts existing spans on insert.
                    int index = builder.toString().indexOf(temp);
                    if (index == -1) {

                        // The name is not in the text, so "@name" is prepended with no separator;
                        // for text "hi" and user Ann the result is "@Annhi" with a span of 0..4.
                        // With several missing users, later ones end up in front of earlier ones.
                        builder.insert(0, temp);
                        builder.setSpan(new ForegroundColorSpan(
                                        ContextHelper.getColor(R.color.lrp_blue13)),
                                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    } else {
                        // The name is already in the text, so only that range is coloured; for
                        // "hello @Ann" the index is 6 and the span covers 6..10.
                        start = index;
                        end = index + temp.length();
                        builder.setSpan(new ForegroundColorSpan(
                                        ContextHelper.getColor(R.color.lrp_blue13)),
                                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        else if (item.getAt_user() != null) {
            // Reached only when there is no @ list. The span covers exactly the inserted "@name";
            // for "@Ann" the span is 0..4.
            builder.insert(0, "@" + item.getAt_user().getNickname());
            builder.setSpan(new ForegroundColorSpan(
                            ContextHelper.getColor(R.color.lrp_blue13)),
                    0, ("@" + item.getAt_user().getNickname()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //设置vip标签
        if (item.getUser().getUser_role() != null&&item.getUser().getUser_role().getRole() != null&&!TextUtils.isEmpty(item.getUser().getUser_role().getRole().getIco())) {
            // The tag view is shown only when an icon URL exists and hidden otherwise.
            helper.setGone(R.id.ivVip, true);
            //加载vip图片
            Glide.with(mContext)
                    .load(item.getUser().getUser_role().getRole().getIco())
                    .into((ImageView) helper.getView(R.id.ivVip));
        }
        else {
            helper.setGone(R.id.ivVip, false);
        }

        //如果是翻译状态
        if (!TextUtils.isEmpty(item.getTranslateText())) {
            // The translation row appears only when translated text is present; setGone with true
            // makes the view VISIBLE, and false makes it GONE.
            helper.setGone(R.id.linearTranslate, true);
            helper.setText(R.id.tvTranslateText, item.getTranslateText());
        }
        else {
            helper.setGone(R.id.linearTranslate, false);
        }
        //如果是回复列表，才显示有赞
        if (helper.getItemViewType() == 2) {
            // setVisible hides a zero count as INVISIBLE, keeping its space, while the like icon
            // still reflects whether the viewer has liked it.
            helper.setVisible(R.id.tvLike, item.getSum_praise() != 0);
            helper.setText(R.id.tvLike, String.valueOf(item.getSum_praise()));
            helper.setImageResource(R.id.ivLike, item.isIs_praise() ? R.drawable.ic_moment_liked : R.drawable.ic_moment_unlike);
        }

        //设置头像框
        final ImageView ivAvatarFrame = (ImageView) helper.getView(R.id.ivAvatarFrame);

        // A frame is shown only when both the user_frame wrapper and its frame exist. An animated
        // WebP URL takes priority over the plain image.
        if (item.getUser().getUser_frame() != null && item.getUser().getUser_frame().getFrame() != null) {
            ivAvatarFrame.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getUser().getUser_frame().getFrame().getWebp())) {
                CenterCrop centerCrop = new CenterCrop();
                // The same CenterCrop is applied to static bitmaps and to each frame of an
                // animated WebpDrawable, so both kinds fill the frame view alike.
                Glide.with(ivAvatarFrame.getContext())
                        .load(item.getUser().getUser_frame().getFrame().getWebp())
                        .optionalTransform(centerCrop)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                        .into(ivAvatarFrame);
            } else {
                //加载的普通图片
                Glide.with(ivAvatarFrame.getContext())
                        .load(item.getUser().getUser_frame().getFrame().getImage())
                        .into(ivAvatarFrame);
            }
        }
        else {
            ivAvatarFrame.setVisibility(View.GONE);
        }
        //设置内容
        helper.setText(R.id.tvText, builder);
        //设置时间
        helper.setText(R.id.tvDateline, DateTimeHelper.getTimeString(item.getDateline()));
        //如果是评论列表，才显示回复层
        if (helper.getItemViewType() == 1) {
            // The reply total is formatted into a localized string; only type 1 layouts have this
            // view.
            helper.setText(R.id.tvReplyNum, String.format(ContextHelper.getString(R.string.reply_num_format),item.getSum_reply()));
        }
        //添加扩展点击事件
        helper.addOnClickListener(R.id.ivAvatar);
        // Taps on these child views arrive through the adapter's item-child click listener with
        // the row position.
        helper.addOnClickListener(R.id.ivExpand);
        helper.addOnClickListener(R.id.ivAction);
        helper.addOnClickListener(R.id.viewLike);
    }

}
