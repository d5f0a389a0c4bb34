/*
 * Shows a menu of entry items kept sorted by their sort value. The icon resource id is the key for
 * each item: it stops duplicates, finds rows to remove or mark with a red point, and is what the
 * observer receives on a click.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.PersonalMainEnterModule;

import java.util.Collections;
import java.util.List;

public class AdapterPersonalEnter extends BaseQuickAdapter<PersonalMainEnterModule, BaseViewHolder> {

    private IObserver observer;

    public AdapterPersonalEnter(List<PersonalMainEnterModule> data) {
        super(R.layout.layout_personal_main_enter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalMainEnterModule item) {
        helper.setImageResource(R.id.ivIcon, item.getResId());
        helper.setText(R.id.tvName, item.getNameId());

        if (item.isRedPoint()) {
            helper.setGone(R.id.ivRedPoint, true);
        } else {
            helper.setGone(R.id.ivRedPoint, false);
        }

        // The observer field is read when the click happens, not when the row is bound, so
        // setObserver may be called after binding.
        helper.getView(R.id.llEnter).setOnClickListener(v -> observer.onItemClick(item.getResId()));
    }

    public void addItem(PersonalMainEnterModule enter) {
        // An entry whose resId is already present is ignored.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getResId() == enter.getResId()) {
                return;
            }
        }

        getData().add(enter);
        // Sorts ascending by getSort; Collections.sort is stable, so equal sort values keep their
        // insertion order. A full refresh follows because the new item can shift any position.
        Collections.sort(getData(), (personalMainEnterModule, t1) -> Integer.compare(personalMainEnterModule.getSort(), t1.getSort()));

        notifyDataSetChanged();
    }

    public void removeItem(int resId) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getResId() == resId) {
                // Removes only the first match; the library's remove notifies the removal itself.
                remove(i);
                break;
            }
        }
    }

    public void setRedPoint(int resId, boolean isRedPoint) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getResId() == resId) {
                getData().get(i).setRedPoint(isRedPoint);
                // Rebinds just that row so its red point updates.
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void setObserver(IObserver observer) {
        this.observer = observer;
    }

    public interface IObserver {
        void onItemClick(int resId);
    }
}
