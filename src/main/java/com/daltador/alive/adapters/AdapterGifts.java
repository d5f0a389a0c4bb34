/*
 * Keeps gift models in a sorted list through AbstractSortedAdapter, in ascending amount order set
 * by the callback from createCallback. Items given to addItems are placed by that order. Each new
 * item is matched against existing ones by both amount and currency.
 */
package com.daltador.alive.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryGift;
import com.daltador.alive.wallet.IViewControllerGift;
import com.daltador.alive.wallet.home.IGiftModel;

import java.util.List;

public class AdapterGifts extends AbstractSortedAdapter<IViewControllerGift, IViewFactoryGift, IGiftModel,
        AbstractSortedAdapter.ScrollableTopListCallback<IGiftModel>> {

    public AdapterGifts(IViewFactoryGift viewFactory) {
        super(IGiftModel.class, viewFactory, 10);
        // Stable ids are turned off, so the RecyclerView does not track rows by id across changes.
        setHasStableIds(false);
    }

    @Override
    protected ScrollableTopListCallback<IGiftModel> createCallback(RecyclerView.Adapter adapter) {
        return new AbstractSortedAdapter.ScrollableTopListCallback<IGiftModel>(adapter) {
            @Override
            public int compare(IGiftModel o1, IGiftModel o2) {
                // Compares amounts as integers, smallest first; for example, 5 sorts before 20.
                return Integer.valueOf(o1.getAmount()).compareTo(Integer.valueOf(o2.getAmount()));
            }

            @Override
            public boolean areItemsTheSame(IGiftModel item1, IGiftModel item2) {
                // Two gifts count as the same item only when both amount and currency are equal,
                // so gifts of the same amount in different currencies stay separate entries.
                return StringHelper.equals(item1.getAmount(), item2.getAmount())
                        && StringHelper.equals(item1.getCurrency(), item2.getCurrency());
            }

            @Override
            public boolean areContentsTheSame(IGiftModel oldItem, IGiftModel newItem) {
                // Matching items are never reported as having equal contents, so a re-added gift
                // is treated as changed.
                return false;
            }

            @Override
            public Object getChangePayload(IGiftModel item1, IGiftModel item2) {
                // No partial payload is given, so a changed row is rebound in full.
                return null;
            }

        };
    }

    public void addItems(List<IGiftModel> items) {
        add(items);
    }

    public IGiftModel getItemByPosition(int position) {
        return getItem(position);
    }

    @Override
    protected IViewControllerGift createUnsupportedView(ViewGroup parent) {
        return null;
    }

}
