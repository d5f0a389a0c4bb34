/*
 * Shows groups of room backgrounds, each row with a name and a horizontal nested list driven by
 * AdapterRoomBgItem. Taps on a nested item's buy button go to an IBuyAction listener supplied by
 * the owner. In the user's own group a tap switches which background is in use; in other groups it
 * starts a purchase. The listener reports success through IActionSuccess, and only then does the
 * adapter change the items' flags and refresh the nested list.
 */
package com.daltador.alive.adapters;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.RoomBgModule;

import java.util.List;

public class AdapterRoomBg extends BaseQuickAdapter<RoomBgModule.BgMainBean, BaseViewHolder> {

    /**
     * Stays null until setBuyActionListener is called, and nested taps are ignored while it is
     * null.
     */
    private IBuyAction mListener;

    public AdapterRoomBg(List<RoomBgModule.BgMainBean> data) {
        super(R.layout.layout_room_bg_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBgModule.BgMainBean item) {
        final RoomBgModule.BgMainBean itemData = item;
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Recycled rows keep their nested layout manager and adapter. Both are created once per
        // nested RecyclerView, and later binds only refresh the data.
        if (null == recyclerView.getLayoutManager()) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }
        AdapterRoomBgItem adapterRoomBgItem;
        if (null == recyclerView.getAdapter()) {
            adapterRoomBgItem = new AdapterRoomBgItem(item.getList());
            adapterRoomBgItem.setIsMy(item.isIs_my());
            adapterRoomBgItem.bindToRecyclerView(recyclerView);
        } else {
            // A reused nested adapter gets this row's isMy flag before setNewData redraws it, so
            // the rebind uses the right mode.
            adapterRoomBgItem = ((AdapterRoomBgItem) recyclerView.getAdapter());
            adapterRoomBgItem.setIsMy(item.isIs_my());
            adapterRoomBgItem.setNewData(item.getList());
        }
        final AdapterRoomBgItem finalAdapter = adapterRoomBgItem;

        // The listener is set again on every bind so it captures this row's item. Here i is the
        // position inside the nested list.
        adapterRoomBgItem.setOnItemChildClickListener((adapter, view, i) -> {
            if (null != mListener) {
                RoomBgModule.BgBean buyBean = finalAdapter.getItem(i);

                if (item.isIs_my()) {
                    if (buyBean.isIs_use()) {
                        // Tapping the item already in use calls use with id 0. On success every
                        // item in the group is cleared of is_use.
                        mListener.use(0, () -> {
                            for (int j = 0; j < itemData.getList().size(); j++) {
                                itemData.getList().get(j).setIs_use(false);
                            }
                            finalAdapter.notifyDataSetChanged();
                        });
                    } else {
                        // 去使用
                        mListener.use(buyBean.getId(), () -> {
                            // 使用成功
                            for (int j = 0; j < itemData.getList().size(); j++) {
                                // On success only the tapped index stays in use. Tapping index 2
                                // of 4 leaves only item 2 marked.
                                itemData.getList().get(j).setIs_use(j == i);
                            }
                            finalAdapter.notifyDataSetChanged();
                        });

                    }
                } else {
                    // Outside the user's own group, tapping an already owned item does nothing.
                    if (!buyBean.isIs_have()) {
                        // 去购买
                        mListener.buy(buyBean, () -> {
                            // 购买成功
                            buyBean.setIs_have(true);
                            // After a purchase only the bought item's row is redrawn.
                            finalAdapter.notifyItemChanged(i);
                        });
                    }
                }
            }
        });

        // Taps on viewMore go to this outer adapter's item-child click listener.
        helper.addOnClickListener(R.id.viewMore);
        helper.setText(R.id.tvName, item.getName());

    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public void setBuyActionListener(IBuyAction listener) {
        mListener = listener;
    }

    /**
     * The listener calls this after a buy or use succeeds, letting the adapter update flags and
     * redraw.
     */
    public interface IActionSuccess {
        void onSuccess();
    }

    /**
     * buy receives the tapped item. use receives the item's id, or 0 when the tapped item is
     * already in use.
     */
    public interface IBuyAction {
        void buy(RoomBgModule.BgBean value, IActionSuccess listener);

        void use(int id, IActionSuccess listener);
    }
}
