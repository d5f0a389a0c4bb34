/*
 * Binds a club entry of a room list, taking everything from the model's family part: online count,
 * formatted name, cover and a strip of members. The constructor sets up a horizontal member list
 * with an empty adapter once. bindData fills every part, while bindPayloads takes an integer
 * change payload and redraws only the parts that needUpdate selects. Taps on the row and taps on
 * any member avatar both reach the same observer with the row model.
 */
package com.daltador.alive.ui.view.room_view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomClubUser;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.models.sort_model.RoomListModel;
import com.daltador.alive.observer.IClickObserver;

import java.util.ArrayList;

public class ClubItemView extends BaseRoomItemView {

    private ImageView mIvAction;
    private RecyclerView mRecyclerView;
    private AdapterRoomClubUser mAdapter;

    public ClubItemView(View view) {
        super(view);

        mIvAction = view.findViewById(R.id.ivAction);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        // The adapter is created empty and attached once here; later binds replace its data
        // instead of building a new adapter per row.
        mAdapter = new AdapterRoomClubUser(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    public void bindData(RoomListModel data) {
        super.bindData(data);

        mTvOnline.setText(String.valueOf(data.getFamily().getSum_party()));
        mTvName.setText(String.format(ContextHelper.getString(R.string.club_format), data.getFamily().getName()));

        Glide.with(mIvCover.getContext())
                .asBitmap()
                .load(data.getFamily().getCover())
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(new BitmapImageViewTarget(mIvCover));

        // At most five members are shown. With 8 members the action icon is visible and len is 5.
        // With 3 members the icon is gone and len is 3.
        mIvAction.setVisibility(data.getFamily().getUser_party_list().size() > 5 ? View.VISIBLE : View.GONE);
        int len = Math.min(5, data.getFamily().getUser_party_list().size());
        mAdapter.setNewData(data.getFamily().getUser_party_list().subList(0, len));
    }

    @Override
    public void bindPayloads(RoomListModel data, Object payload) {
        super.bindPayloads(data, payload);
        // Payloads that are not Integer are ignored. The flag checks below are independent, so one
        // payload can refresh several parts in a single call.
        if (payload instanceof Integer) {
            Integer action = (Integer) payload;
            // Zero asks for a full rebind, and the return keeps the partial checks from redrawing
            // the same parts again.
            if (action == 0) {
                bindData(data);
                return;
            }

            // cover changed
            if (data.needUpdate(action, 4)) {
                Glide.with(mIvCover.getContext())
                        .asBitmap()
                        .load(data.getFamily().getCover())
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(new BitmapImageViewTarget(mIvCover));
            }

            // online count changed
            if (data.needUpdate(action, 1)) {
                mTvOnline.setText(String.valueOf(data.getFamily().getSum_party()));
            }

            // name changed
            if (data.needUpdate(action, 128)) {
                mTvName.setText(String.format(ContextHelper.getString(R.string.club_format), data.getFamily().getName()));
            }

            // member list changed
            if (data.needUpdate(action, 2)) {
                int len = Math.min(5, data.getFamily().getUser_party_list().size());
                mAdapter.setNewData(data.getFamily().getUser_party_list().subList(0, len));
                // The visibility rule is the same as in bindData (more than five members shows the
                // icon); only the order relative to the list update differs.
                mIvAction.setVisibility(data.getFamily().getUser_party_list().size() > 5 ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onBind(RoomListModel data, IClickObserver<RoomListModel> observer) {
        super.onBind(data, observer);

        if (mAdapter != null) {
            // A tap on a member avatar reports the row's room model, not the tapped member, so it
            // acts like a tap on the row itself.
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (observer != null) {
                    observer.onClick(view, data);
                }
            });
        }
    }
}
