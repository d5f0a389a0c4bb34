/*
 * Binds reward rows shown after a sign-in is confirmed. Each row gets a count, an optional rarity
 * tag and an icon. Known prop types use bundled drawables and the rest load their URL through
 * Glide. A null item clears the icon and count.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.SignConfirmModule;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterSignRet extends BaseQuickAdapter<SignConfirmModule.RewardInfoListListBean, BaseViewHolder> {

    public AdapterSignRet(List<SignConfirmModule.RewardInfoListListBean> data) {
        super(R.layout.layout_sign_comfir_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SignConfirmModule.RewardInfoListListBean item) {
        TextView tvPropCount = helper.getView(R.id.tvPropCount);
        TextView tvTag = helper.getView(R.id.tvTag);


        // A null entry clears the icon and count text but leaves the tag view as it was.
        if (item != null) {
            // Concatenating with an empty string turns the numeric count into text.
            tvPropCount.setText("" + item.getPropCount());
            if (!TextUtils.isEmpty(item.getUnit())) {
                // Unit codes "1", "2" and "3" map to the senior, precious and rare tags with
                // matching backgrounds. Any other unit, or an empty one, hides the tag.
                switch (item.getUnit()) {
                    case "1":
                        tvTag.setVisibility(View.VISIBLE);
                        tvTag.setText(ContextHelper.getString(R.string.sign_tag_senior));
                        tvTag.setBackgroundResource(R.drawable.shape_bg_sign_senior);
                        break;
                    case "2":
                        tvTag.setVisibility(View.VISIBLE);
                        tvTag.setText(ContextHelper.getString(R.string.sign_tag_precious));
                        tvTag.setBackgroundResource(R.drawable.shape_bg_sign_precious);
                        break;
                    case "3":
                        tvTag.setVisibility(View.VISIBLE);
                        tvTag.setText(ContextHelper.getString(R.string.sign_tag_rare));
                        tvTag.setBackgroundResource(R.drawable.shape_bg_sign_rare);
                        break;
                    default:
                        tvTag.setVisibility(View.GONE);
                        break;
                }
            } else {
                tvTag.setVisibility(View.GONE);
            }
            // Prop type 1 uses the coin icon, 2 the charm icon and 6 the experience icon. Any
            // other type, for example 3, loads propUrl into the same view.
            switch (item.getPropType()) {
                case 1:
                    helper.setImageResource(R.id.ivPropIcon, R.drawable.ic_hellopal_coin_big);
                    break;
                case 2:
                    helper.setImageResource(R.id.ivPropIcon, R.drawable.ic_live_ui_charm_icon);
                    break;
                case 6:
                    helper.setImageResource(R.id.ivPropIcon, R.drawable.img_icon_exp);
                    break;
                default:
                    Glide.with(mContext)
                            .load(item.getPropUrl())
                            .into((ImageView) helper.getView(R.id.ivPropIcon));
                    break;
            }
        } else {
            // Resource 0 removes any image left from a recycled row.
            helper.setImageResource(R.id.ivPropIcon, 0);
            helper.setText(R.id.tvPropCount, "");
        }
    }
}
