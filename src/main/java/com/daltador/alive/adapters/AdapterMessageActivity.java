/*
 * Binds activity message rows: a cover image, the title, the time relative to now, and an HTML
 * body rendered into the description text.
 */
package com.daltador.alive.adapters;

import android.os.Build;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ActivityMsgBean;
import com.daltador.alive.utils.TimeDifferenceFormatter;

import java.util.List;

public class AdapterMessageActivity extends BaseQuickAdapter<ActivityMsgBean, BaseViewHolder> {

    public AdapterMessageActivity(List<ActivityMsgBean> data) {
        super(R.layout.layout_message_activity_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityMsgBean item) {
        // centerCrop fills the cover view, and the placeholder covers both loading and failed
        // loads.
        Glide.with(mContext).load(item.getMsg().getImgUrl()).centerCrop()
                .placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)
                .into((ImageView) helper.getView(R.id.ivCover));
        helper.setText(R.id.tvTitle, item.getMsg().getTitle())
                .setText(R.id.tvDateLine, TimeDifferenceFormatter.formatTimeDifference(item.getDateline()));
        TextView textView = helper.getView(R.id.tvDescription);
        String body = item.getMsg().getBody();

        // From Android N on, the overload with flags is used in legacy mode; older versions have
        // only the call without flags. Both calls pass no image getter or tag handler, so images
        // in the body are not loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY, null, null));
        } else {
            textView.setText(Html.fromHtml(body, null, null));
        }
    }
}
