/*
 * Binds a user-hosted room row from the model's room part: online text, title, optional tag label,
 * optional country flag, cover and bulletin text. bindData draws all of these. bindPayloads
 * redraws only the parts selected by an integer change payload, using the same show-or-hide rules
 * as bindData. The three views looked up here sit beside the inherited name, online and cover
 * views.
 */
package com.daltador.alive.ui.view.room_view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.models.sort_model.RoomListModel;

public class UserItemView extends BaseRoomItemView {

    private TextView mTvLabel;
    private TextView mTvText;
    private ImageView mIvCountry;

    public UserItemView(View view) {
        super(view);

        mTvText = view.findViewById(R.id.tvText);
        mTvLabel = view.findViewById(R.id.tvLabel);
        mIvCountry = view.findViewById(R.id.ivCountry);
    }

    @Override
    public void bindData(RoomListModel data) {
        super.bindData(data);

        // The online count arrives as a ready-made string, whereas the club row converts an
        // integer with String.valueOf.
        mTvOnline.setText(data.getRoom().getOnline__str());

        mTvName.setText(data.getRoom().getTitle());

        // A missing tag hides the label with GONE, so it takes no space; a present tag shows its
        // name.
        if (data.getRoom().getUser_party_tag() != null) {
            mTvLabel.setVisibility(View.VISIBLE);
            mTvLabel.setText(data.getRoom().getUser_party_tag().getName());
        } else {
            mTvLabel.setVisibility(View.GONE);
        }

        // Null or empty flag text hides the flag image. Any other value is handed to Glide as the
        // image source.
        if (!TextUtils.isEmpty(data.getRoom().getFlag_circle())) {
            mIvCountry.setVisibility(View.VISIBLE);
            Glide.with(mIvCountry.getContext()).load(data.getRoom().getFlag_circle()).into(mIvCountry);
        } else {
            mIvCountry.setVisibility(View.GONE);
        }

        Glide.with(mIvCover.getContext())
                .asBitmap()
                .load(data.getRoom().getCover())
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(new BitmapImageViewTarget(mIvCover));

        // Null and empty bulletins are both written as an empty string, which clears whatever text
        // a recycled row showed before.
        mTvText.setText(TextUtils.isEmpty(data.getRoom().getBulletin()) ? "" : data.getRoom().getBulletin());
    }

    @Override
    public void bindPayloads(RoomListModel data, Object payload) {
        super.bindPayloads(data, payload);
        // Payloads that are not Integer are ignored. The six flag checks below are independent, so
        // one payload can refresh several parts at once.
        if (payload instanceof Integer) {
            Integer action = (Integer) payload;
            // Zero asks for a full bindData and returns, skipping every flag check below.
            if (action == 0) {
                bindData(data);
                return;
            }

            // cover changed
            if (data.needUpdate(action, 4)) {
                Glide.with(mIvCover.getContext())
                        .asBitmap()
                        .load(data.getRoom().getCover())
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(new BitmapImageViewTarget(mIvCover));
            }

            // online count changed
            if (data.needUpdate(action, 1)) {
                mTvOnline.setText(data.getRoom().getOnline__str());
            }

            // title changed
            if (data.needUpdate(action, 8)) {
                mTvName.setText(data.getRoom().getTitle());
            }

            // bulletin changed
            if (data.needUpdate(action, 16)) {
                mTvText.setText(TextUtils.isEmpty(data.getRoom().getBulletin()) ? "" : data.getRoom().getBulletin());
            }

            // country flag changed
            if (data.needUpdate(action, 64)) {
                // Same rule as in bindData: empty flag text hides the image rather than loading
                // it.
                if (!TextUtils.isEmpty(data.getRoom().getFlag_circle())) {
                    mIvCountry.setVisibility(View.VISIBLE);
                    Glide.with(mIvCountry.getContext()).load(data.getRoom().getFlag_circle()).into(mIvCountry);
                } else {
                    mIvCountry.setVisibility(View.GONE);
                }
            }

            // tag label changed
            if (data.needUpdate(action, 32)) {
                // Same null rule as in bindData, so a tag removed by a partial update hides the
                // label.
                if (data.getRoom().getUser_party_tag() != null) {
                    mTvLabel.setVisibility(View.VISIBLE);
                    mTvLabel.setText(data.getRoom().getUser_party_tag().getName());
                } else {
                    mTvLabel.setVisibility(View.GONE);
                }
            }
        }
    }
}
