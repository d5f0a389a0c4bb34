/*
 * Shows online room entries in a RecyclerView without the quick-adapter base, choosing one of two
 * row layouts per entry and reporting taps through an observer. getItemViewType reads each entry's
 * item type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the
 * cached views. The list is held by reference: setNewData swaps it and redraws every row, while
 * addData appends to the held list and announces only the new range.
 */
package com.daltador.alive.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.RoomListInfo;

import java.util.List;

/**
 * 在线房间列表
 */
public class AdapterRoomChoice2 extends RecyclerView.Adapter<AdapterRoomChoice2.ViewHolder> {

    private List<RoomListInfo> mData;
    private IObserver mObserver;

    public AdapterRoomChoice2(List<RoomListInfo> data) {
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 falls through to the second layout.
        if (viewType == 1) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_room_choice_item1, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_room_choice_item2, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position1) {
        final int position = position1;
        RoomListInfo roomListInfo = mData.get(position);

        if (getItemViewType(position) == 1) {
            holder.tvName.setText(roomListInfo.getTitle());//房间名字

        }


        Glide.with(holder.ivCover.getContext())
                .load(roomListInfo.getCover())
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(holder.ivCover);

        holder.tvOnline.setText(roomListInfo.getOnline__str());//房间在线人数

        // The handler reports the position captured when the row was bound, and does nothing until
        // setObserver has been called.
        holder.itemView.setOnClickListener(v -> {
            if (mObserver != null) {
                mObserver.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public RoomListInfo getItem(int postion) {
        return mData.get(postion);
    }

    public void setNewData(List<RoomListInfo> roomListInfoList) {
        mData = roomListInfoList;
        notifyDataSetChanged();
    }

    /**
     * Example: with 10 rows and 5 new entries, rows 10 to 14 are announced as inserted, so the
     * existing rows are not rebound.
     */
    public void addData(List<RoomListInfo> roomListInfoList) {
        int occurPosition = mData.size();
        mData.addAll(roomListInfoList);
        notifyItemRangeInserted(occurPosition, roomListInfoList.size());
    }

    public List<RoomListInfo> getData() {
        return mData;
    }

    public void setObserver(IObserver observer) {
        mObserver = observer;
    }

    /**
     * Looks up the three views once per inflated row, so binding does not repeat findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvOnline;
        ImageView ivCover;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvOnline = itemView.findViewById(R.id.tvOnline);
            ivCover = itemView.findViewById(R.id.ivCover);
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface IObserver{
        void onItemClick(int position);
    }
}
