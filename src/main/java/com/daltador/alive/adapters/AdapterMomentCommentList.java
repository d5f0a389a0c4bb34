/*
 * Binds a single-layout comment list where each row shows a comment and, when it has replies, a
 * preview of its first reply. `convert` sets the user header, like state, translation, VIP icon
 * and avatar frame. The reply preview is built as "nickname:text" with smiley and @-mention spans.
 * The comment body is built last, because a character limit set on its TextView in the reply
 * branch affects the text assigned afterwards. Avatar, expand and like taps are reported as child
 * clicks.
 */
package com.daltador.alive.adapters;

import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class AdapterMomentCommentList extends BaseQuickAdapter<MomentCommentInfo, BaseViewHolder> {
    public AdapterMomentCommentList(List<MomentCommentInfo> data) {
        // Every row uses the same layout; there are no view types.
        super(R.layout.layout_moment_comment_info_item, data);
    }


    /**
     * Like the multi-type comment adapter, each optional view is set in both branches so recycled
     * holders do not keep stale visibility, filters or images.
     */
    @Override
    protected void convert(BaseViewHolder helper, MomentCommentInfo item) {
        //设置头像
        Glide.with(mContext)
                .asBitmap()
                .load(item.getUser().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar)));
        //设置国旗
        Glide.with(mContext)
                .load(item.getUser().getFlag_circle())
                .into(new DrawableImageViewTarget((ImageView) helper.getView(R.id.ivCountry)));

        //设置昵称
        helper.setText(R.id.tvNickname, item.getUser().getNickname());
        //设置性别
        GenderView genderView = helper.getView(R.id.viewGender);
        genderView.bindData(item.getUser().getGender(), item.getUser().getAge());
        // The body TextView is fetched early so the reply branch can change its input filters
        // before its text is set at the end.
        final TextView textView = helper.getView(R.id.tvText);
        //设置时间
        helper.setText(R.id.tvDateline, DateTimeHelper.getTimeString(item.getDateline()));
        //设置点赞
        helper.setVisible(R.id.tvLike, item.getSum_praise() != 0);
        // A zero count is hidden as INVISIBLE; the icon shows liked or unliked from the viewer's
        // praise flag.
        helper.setText(R.id.tvLike, String.valueOf(item.getSum_praise()));
        helper.setImageResource(R.id.ivLike, item.isIs_praise() ? R.drawable.ic_moment_liked : R.drawable.ic_moment_unlike);

        //如果是翻译状态
        if (!TextUtils.isEmpty(item.getTranslateText())) {
            // The translation row appears only for non-empty translated text.
            helper.setGone(R.id.linearTranslate, true);
            helper.setText(R.id.tvTranslateText, item.getTranslateText());
        }
        else {
            helper.setGone(R.id.linearTranslate, false);
        }
        //设置vip标签
        if (item.getUser().getUser_role() != null&&item.getUser().getUser_role().getRole() != null&&!TextUtils.isEmpty(item.getUser().getUser_role().getRole().getIco())) {
            helper.setGone(R.id.ivVip, true);
            //加载vip图片
            Glide.with(mContext)
                    .load(item.getUser().getUser_role().getRole().getIco())
                    .into((ImageView) helper.getView(R.id.ivVip));
        }
        else {
            // The tag view is shown only when an icon exists and is hidden otherwise.
            helper.setGone(R.id.ivVip, false);
        }

        //设置第一条回复
        if (item.getMoment_comment_list() != null && item.getMoment_comment_list().size() > 0 && item.getSum_reply() > 0) {
            // Only the first reply in the list is previewed; the branch runs only when that list
            // is non-empty and the reply total is positive.
            final MomentCommentInfo childInfo = item.getMoment_comment_list().get(0);

            //第一条回复评论
            //设置正文
            String text = childInfo.getUser().getNickname() + ":";
            // The preview starts with "nickname:" and then the reply text, e.g. "Ann:" + "hi @Bob"
            // gives "Ann:hi @Bob". The prefix length is reused below as the insertion point for
            // mentions.
            String speText = text + childInfo.getText();
            SpannableStringBuilder builder = new SpannableStringBuilder(speText);
            // Smiley spans come before mention handling, so mention search sees the formatted
            // text.
            TextFormatter.format(builder, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());

            //@
            if (childInfo.getAt_user_list() != null && !childInfo.getAt_user_list().isEmpty()) {
                for (MomentCommentInfo.UserBean bean : childInfo.getAt_user_list()) {
                    String temp = "@";
                    temp += bean.getNickname();
                    if (!TextUtils.isEmpty(temp)) {
                        int start = 0;
                        int end = temp.length();
                        // The search covers the whole preview, nickname prefix included, and finds
                        // only the first occurrence.
                        int index=builder.toString().indexOf(temp);
                        if(index==-1){//在文本中找不到@名字，插入到昵称之后
                            // A missing mention goes right after the colon; with prefix "Ann:"
                            // (length 4) and "@Bob", the text becomes "Ann:@Bob..." and the span
                            // covers 4..8.
                            builder.insert(text.length(), temp);
                            builder.setSpan(new ForegroundColorSpan(
                                            ContextHelper.getColor(R.color.lrp_blue13)),
                                    text.length(), text.length() + end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        }
                        else {//在文本中找到了@的名字，直接取名字选择文本
                            // A found mention is coloured in place, covering exactly "@name".
                            start = index;
                            end = index + temp.length();
                            builder.setSpan(new ForegroundColorSpan(
                                            ContextHelper.getColor(R.color.lrp_blue13)),
                                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                    }
                }
            }

            //设置内容
            helper.setText(R.id.tvReply, builder);
            // The "more replies" line shows only when there are at least two replies, and it
            // displays the full reply total.
            helper.setGone(R.id.tvReplyMore, item.getSum_reply() > 1);
            helper.setText(R.id.tvReplyMore,
                    String.format(ContextHelper.getString(R.string.moment_reply_count), item.getSum_reply()));
            // The reply container is shown here and hidden in the else branch.
            helper.setGone(R.id.linearReply, true);




            //设置限制字数
            textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});



        }
        else {
            //清除字数限制
            textView.setFilters(new InputFilter[]{});
            // Clearing the filters undoes the 60-character limit a recycled holder may carry from
            // a row that had a reply preview.
            helper.setGone(R.id.linearReply, false);
        }

        //设置头像框
        final ImageView ivAvatarFrame = (ImageView) helper.getView(R.id.ivAvatarFrame);

        // A frame needs both the wrapper and its frame; an animated WebP URL wins over the plain
        // image.
        if (item.getUser().getUser_frame() != null && item.getUser().getUser_frame().getFrame() != null) {
            ivAvatarFrame.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getUser().getUser_frame().getFrame().getWebp())) {
                // One CenterCrop is shared by the bitmap and the animated WebP transformation so
                // both crop the same way.
                CenterCrop centerCrop = new CenterCrop();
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
            // The frame view is hidden when no frame exists, so a recycled frame does not linger.
            ivAvatarFrame.setVisibility(View.GONE);
        }

        //设置正文
        final String text = item.getText();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The body gets the same smiley formatting as the reply preview before mentions are
        // applied.
        TextFormatter.format(builder, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());

        //@
        if (item.getAt_user_list() != null && !item.getAt_user_list().isEmpty()) {
            // Each mentioned user is coloured once at its first occurrence.
            for (MomentCommentInfo.UserBean bean : item.getAt_user_list()) {
                String temp = "@";
                temp += bean.getNickname();
                if (!TextUtils.isEmpty(temp)) {
                    int start = 0;
                    int end = temp.length();
                    int index=builder.toString().indexOf(temp);
                    if(index==-1){//在文本中找不到@名字，添加到前面
                        // An unmatched mention is prepended, so with several unmatched users the
                        // later ones come first; earlier spans shift with the inserted text.
                        builder.insert(0, temp);
                        builder.setSpan(new ForegroundColorSpan(
                                        ContextHelper.getColor(R.color.lrp_blue13)),
                                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                    else {//在文本中找到了@的名字，直接取名字选择文本
                        start = index;
                        end = index + temp.length();
                        builder.setSpan(new ForegroundColorSpan(
                                        ContextHelper.getColor(R.color.lrp_blue13)),
                                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                }
            }
        }
        // The text is set after the filters, and TextView applies them to text passed to setText,
        // so a comment with a reply preview shows at most 60 characters of its body.
        textView.setText(builder);
        //添加扩展点击事件
        helper.addOnClickListener(R.id.ivAvatar);
        helper.addOnClickListener(R.id.ivExpand);
        // Taps on these child views reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.viewLike);
    }

}
