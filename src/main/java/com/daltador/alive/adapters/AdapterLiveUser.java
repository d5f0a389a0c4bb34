/*
 * Keeps chat-room users in a SortedList and shows each one as a framed avatar in a RecyclerView.
 * The SortedListAdapterCallback is bound to this adapter, so each add, update, remove or clear on
 * the list becomes the matching RecyclerView notification without manual notify calls. Callers
 * change rows through the wrapper methods, each of which batches one operation. A registered
 * OnItemClickListener receives the clicked user and its current adapter position.
 */
package com.daltador.alive.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.ui.view.live.AvatarFrameView;

import java.util.List;

public class AdapterLiveUser extends RecyclerView.Adapter<AdapterLiveUser.UserViewHolder> {

    /**
     * Row order comes from IChatRoomUser.compareTo. Replace and remove find an existing row by
     * uid.
     */
    private SortedList<IChatRoomUser> sortedList;
    private OnItemClickListener mListener;

    public AdapterLiveUser() {
        sortedList = new SortedList<>(IChatRoomUser.class, new SortedListAdapterCallback<IChatRoomUser>(this) {

            @Override
            public int compare(IChatRoomUser o1, IChatRoomUser o2) {
                return o1.compareTo(o2);
            }

            @Override
            public boolean areContentsTheSame(IChatRoomUser oldItem, IChatRoomUser newItem) {
                // Contents match only when the avatars are equal and both sides carry a frame with
                // the same id. For example, the same avatar with old and new frame id 7 leaves the
                // row untouched, while a missing frame on either side reports a change and rebinds
                // the row.
                return oldItem.getAvatar().equals(newItem.getAvatar()) && (oldItem.getUser_frame() != null && oldItem.getUser_frame().getFrame() != null && newItem.getUser_frame() != null && newItem.getUser_frame().getFrame() != null && oldItem.getUser_frame().getFrame().getId() == newItem.getUser_frame().getFrame().getId());
            }

            @Override
            public boolean areItemsTheSame(IChatRoomUser item1, IChatRoomUser item2) {
                return item1.getUid() == item2.getUid();
            }
        });
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_user_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        IChatRoomUser user = sortedList.get(position);
        // A null setting counts as not mysterious; the flag is passed on to the frame view.
        boolean isMysterious = user.getSetting() != null && user.getSetting().isIs_mysterious();

        holder.mAvatarFrameView.bindData(user.getAvatar(), user.getUser_frame(), isMysterious);
        // The value text is hidden on every bind, so this row never shows it.
        holder.mTvValue.setVisibility(View.GONE);

        // The tag holds the bound user, so the click handler reads the user from the view it was
        // bound to.
        holder.itemView.setTag(sortedList.get(position));
        holder.itemView.setOnClickListener(v -> {
            int currentPosition = holder.getAdapterPosition();
            if (mListener != null && currentPosition != RecyclerView.NO_POSITION) {
                // The position passed is read from the holder at click time, so it follows
                // SortedList moves that happen without a rebind, as the tag does.
                mListener.onItemClick((IChatRoomUser) v.getTag(), currentPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return sortedList.size();
    }

    public void add(IChatRoomUser user) {
        // Between begin and end batching, SortedList queues the callback's notifications and sends
        // them together when endBatchedUpdates runs.
        sortedList.beginBatchedUpdates();
        sortedList.add(user);
        sortedList.endBatchedUpdates();
    }

    public void update(int position, IChatRoomUser user) {
        sortedList.beginBatchedUpdates();
        // updateItemAt replaces the item at position and moves it if the new compare order puts it
        // elsewhere.
        sortedList.updateItemAt(position, user);
        sortedList.endBatchedUpdates();
    }

    public void addAll(List<IChatRoomUser> elements) {
        sortedList.beginBatchedUpdates();
        // SortedList.addAll sorts the incoming elements and merges them into the existing order in
        // one pass.
        sortedList.addAll(elements);
        sortedList.endBatchedUpdates();
    }

    public void remove(IChatRoomUser user) {
        sortedList.beginBatchedUpdates();
        // The entry is located by compare order and then uid, so the passed object need not be the
        // same instance.
        sortedList.remove(user);
        sortedList.endBatchedUpdates();
    }

    public void clear() {
        sortedList.beginBatchedUpdates();
        sortedList.clear();
        sortedList.endBatchedUpdates();
    }

    public SortedList<IChatRoomUser> getData() {
        // Returns the live list. Edits made on it still notify this adapter through the callback,
        // but they skip the wrappers' batching.
        return sortedList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(IChatRoomUser entity, int position);
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {

        private AvatarFrameView mAvatarFrameView;
        private TextView mTvValue;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            mAvatarFrameView = itemView.findViewById(R.id.avatarFrameView);
            mTvValue = itemView.findViewById(R.id.tvValue);
        }
    }
}
