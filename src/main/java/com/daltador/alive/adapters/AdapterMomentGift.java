/*
 * Shows a grid of gifts with single selection kept in each MomentGiftInfo's select flag. `convert`
 * draws the name, image, price with a coin icon and an optional mark label, and highlights the
 * background of the selected item. `selectGift` toggles one item, clears the rest and redraws the
 * list; `getSelect` reads back the chosen gift.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.MomentGiftInfo;

import java.util.List;

public class AdapterMomentGift extends BaseQuickAdapter<MomentGiftInfo, BaseViewHolder> {
    public AdapterMomentGift(List<MomentGiftInfo> data) {
        super(R.layout.layout_moment_gift_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentGiftInfo item) {
        helper.setText(R.id.txtName, item.getName());
        Glide.with(mContext)
                .load(item.getImage())
                .into((ImageView) helper.getView(R.id.ivImage));

        // The background is the only visual sign of selection, so it is reset on every bind.
        helper.itemView.setBackgroundResource(item.isSelect()?R.drawable.background_moment_gift_select:R.drawable.background_fff_total_10);

        ((ImageView) helper.getView(R.id.ivCoin)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_hellopal_coin));
        helper.setGone(R.id.ivCoin,true);

        // Concatenating with an empty string turns the numeric price into text.
        helper.setText(R.id.txtPrice, item.getFrom_gold() + "");

        // The mark label appears only when a mark exists.
        if (!TextUtils.isEmpty(item.getMark())) {
            helper.setGone(R.id.tvType, true);
            helper.setText(R.id.tvType, item.getMark());
        }
        else {
            helper.setGone(R.id.tvType, false);
        }

    }

    /**
     * Sets every item except the one at `position` to unselected; it does not change that item and
     * does not notify the view.
     */
    public void clearOther(int position){
        for(int i=0;i<getData().size();i++){
            if(i!=position){
                getData().get(i).setSelect(false);
            }
        }
    }

    public void selectGift(int position){
        // Toggling means a second tap on the selected gift clears it, leaving nothing selected.
        // Clearing the others afterwards keeps at most one selection.
        getData().get(position).setSelect(!getData().get(position).isSelect());
        clearOther(position);
        notifyDataSetChanged();
    }

    /**
     * Returns the first selected gift, or null when none is selected.
     */
    public MomentGiftInfo getSelect(){
        for(int i=0;i<getData().size();i++){
            if(getData().get(i).isSelect()){
                return getData().get(i);
            }
        }
        return null;
    }


}
