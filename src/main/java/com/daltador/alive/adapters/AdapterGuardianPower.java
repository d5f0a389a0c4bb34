/*
 * Binds each privilege item into a square tile that shows a gradient background, a name and an
 * icon loaded with Glide. The gradient list is held in one field shared by every row and comes
 * only from setPrivilegeBg, so that call has to come before rows are bound or bindData gets null.
 * Tile side and name width share one formula. For example, on a 1080px wide display where
 * dpToPx(80) gives 240, each is (1080 - 240) / 3 = 280px.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.GradientInfo;
import com.daltador.alive.common.retrofit.entities.GuardianInfo;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.ui.view.live.CustomGradientView;

import java.util.List;

public class AdapterGuardianPower extends BaseQuickAdapter<GuardianInfo.PrivilegeListBean, BaseViewHolder> {

    /**
     * Gradient definition passed unchanged to every row's CustomGradientView; stays null until
     * setPrivilegeBg is called.
     */
    private List<GradientInfo> privilegeBg;


    public AdapterGuardianPower(List<GuardianInfo.PrivilegeListBean> list) {
        super(R.layout.layout_guardian_power_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, GuardianInfo.PrivilegeListBean item) {
        CustomGradientView viewGradient = holder.getView(R.id.viewGradient);
        viewGradient.bindData(privilegeBg);
        TextView tvName = holder.getView(R.id.tvName);
        // The cast applies to the difference before the divide, so the division is on ints and
        // truncates: a difference of 841 gives 280.
        tvName.setMaxWidth((int) (My.Device.getDisplayWidthPx() - My.Device.dpToPx(80)) / 3);
        holder.setText(R.id.tvName, item.getName());
        ImageView ivPower = holder.getView(R.id.ivPower);
        Glide.with(mContext).load(item.getIco()).into(ivPower);
        View container = holder.getView(R.id.viewContainer);
        // Width and height both use the same value as the name's maximum width, which keeps the
        // container square.
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.width = (int) (My.Device.getDisplayWidthPx() - My.Device.dpToPx(80)) / 3;
        layoutParams.height = (int) (My.Device.getDisplayWidthPx() - My.Device.dpToPx(80)) / 3;
    }

    public void setPrivilegeBg(List<GradientInfo> privilegeBg) {
        this.privilegeBg = privilegeBg;
    }
}
