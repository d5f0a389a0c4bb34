/*
 * Renders earnings statistics as expandable cards, each holding a nested list. Each StatisBean
 * selects one of two layouts by its item type and shows a title and a total. Its local value list
 * fills an inner RecyclerView through AdapterUserEarningsValue. The local_less flag decides
 * whether that inner list is collapsed or shown. Clicks on viewAction and viewValue go to the
 * adapter's child-click listener.
 */
package com.daltador.alive.adapters;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserEarningsStatisModule;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterUserEarnings extends BaseMultiItemQuickAdapter<UserEarningsStatisModule.StatisBean, BaseViewHolder> {

    public AdapterUserEarnings(List<UserEarningsStatisModule.StatisBean> data) {
        super(data);
        // Each bean's item type selects the layout: type 0 uses item2 and type 1 uses item1. Type
        // 1 also selects the orange arrow icons below.
        addItemType(0, R.layout.layout_user_earings_item2);
        addItemType(1, R.layout.layout_user_earings_item1);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEarningsStatisModule.StatisBean item) {

        helper.setText(R.id.tvTitle, item.getTitle());

        // local_type 2 shows the single earning value. Any other type shows earning_2 when
        // is_outside is set, and earning_1 otherwise.
        if (item.getLocal_type() == 2) {
            helper.setText(R.id.tvValue, String.valueOf(item.getEarning()));
        } else {
            helper.setText(R.id.tvValue, String.valueOf(item.isIs_outside() ? item.getEarning_2() :
                    item.getEarning_1()));
        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        // The inner RecyclerView is recycled along with its holder, so its layout manager is
        // created only on the first bind.
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

            recyclerView.setLayoutManager(layoutManager);
        }

        // When the view already holds an AdapterUserEarningsValue, only its data is swapped. The
        // first bind creates a new adapter and binds it to the view.
        if (recyclerView.getAdapter() instanceof AdapterUserEarningsValue) {

            AdapterUserEarningsValue adapter = (AdapterUserEarningsValue) recyclerView.getAdapter();

            adapter.setNewData(item.getLocal_value_list());

        } else {

            AdapterUserEarningsValue adapter = new AdapterUserEarningsValue(item.getLocal_value_list());
            adapter.bindToRecyclerView(recyclerView);

        }

        // setGone with need_detail makes the arrow visible only for items that have a detail view.
        helper.setGone(R.id.ivArrow, item.getNeed_detail());

        // Collapsed cards hide the inner list and offer show_all with a down arrow. Expanded cards
        // show the list and offer show_loss with an up arrow. Item type 1 uses the orange versions
        // of both arrows.
        if (item.isLocal_less()) {

            recyclerView.setVisibility(View.GONE);
            helper.setText(R.id.tvAction, ContextHelper.getString(R.string.show_all));

            if (helper.getItemViewType() == 1) {

                helper.setImageResource(R.id.ivAction, R.drawable.ic_user_earnings_orange_down_arrow);

            } else {

                helper.setImageResource(R.id.ivAction, R.drawable.ic_user_earnings_down_arrow);

            }

        } else {

            recyclerView.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvAction, ContextHelper.getString(R.string.show_loss));

            if (helper.getItemViewType() == 1) {

                helper.setImageResource(R.id.ivAction, R.drawable.ic_user_earnings_orange_up_arrow);

            } else {

                helper.setImageResource(R.id.ivAction, R.drawable.ic_user_earnings_up_arrow);

            }

        }

        // Registering these ids routes their taps to the child-click listener instead of the
        // whole-row click.
        helper.addOnClickListener(R.id.viewAction);
        helper.addOnClickListener(R.id.viewValue);

    }

}
