/*
 * Lays out PK contestant tiles in a RecyclerView, each half the screen wide, with a live video
 * view, a nickname and, once the PK has started, a score, first-place styling, a win badge and a
 * straight-win streak. The full bind sizes the tile, moves the contestant's video view into it and
 * sets every widget. The payload bind lets callers redraw only the scores (UPDATE_VALUE), only the
 * size (UPDATE_SIZE) or the size plus the video (UPDATE_VIDEO) through notifyItemChanged with one
 * of these tokens. Tile height and the score views both depend on the total item count: two or
 * fewer tiles are tall and show no scores, while more than two are short and show slot and score
 * state. The adapter shares its list with the caller, so list edits made outside
 * addItem/updateItem need their own notify call.
 */
package com.daltador.alive.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;

import java.util.List;

public class AdapterLiveMultiPKPanel extends RecyclerView.Adapter<AdapterLiveMultiPKPanel.ViewHolder> {

    /**
     * Payload tokens are matched by reference (==) in the three-argument onBindViewHolder. Pass
     * one to notifyItemChanged(pos, token) to refresh part of a tile; any other payload object is
     * ignored there.
     */
    public static final Object UPDATE_VALUE = new Object();
    public static final Object UPDATE_SIZE = new Object();
    public static final Object UPDATE_VIDEO = new Object();

    /**
     * Held by reference, not copied: the constructor stores the caller's list and getData returns
     * that same list, so outside changes are not drawn until a notify call.
     */
    private List<MultiPkInfo.UserInfo> mData;
    /**
     * Optional; while it is null, taps on a tile do nothing.
     */
    private IOnItemClickListener mListener;

    public AdapterLiveMultiPKPanel(List<MultiPkInfo.UserInfo> data) {
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView attaches the view itself; the layout
        // params it gets are the RecyclerView.LayoutParams that the bind casts and resizes.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_multi_pk_main_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
        // Full bind: each branch sets every view's visibility, image and text, because holders are
        // recycled and would otherwise keep the previous contestant's state.
        final MultiPkInfo.UserInfo item = getItem(pos);
        int itemCount = getItemCount();
        RecyclerView.LayoutParams llp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Half of the display width minus a 2dp gap. With a 1080px display and 2dp = 6px, the
        // width is (1080 - 6) / 2 = 537px.
        llp.width = (int) ((My.Device.getDisplayWidthPx() - My.Device.dpToPx(2)) / 2f);
        // More than two tiles use a 186:169 width-to-height ratio: 537 / 186 * 169 = 487.9,
        // truncated to 487px. Two or fewer use 186:340, which gives 981px, so the tiles are tall.
        if (itemCount > 2) {
            // 多于2个
            llp.height = (int) ((My.Device.getDisplayWidthPx() - My.Device.dpToPx(2)) / 2f / 186f * 169f);
        } else {
            llp.height = (int) ((My.Device.getDisplayWidthPx() - My.Device.dpToPx(2)) / 2f / 186f * 340f);
        }
        // The contestant's video view is a single View reused across bindings, and Android lets a
        // view have only one parent. It is therefore detached from whatever container holds it,
        // possibly another tile, before being added here; otherwise addView would throw.
        if (item.getView() != null) {
            if (item.getView().getParent() != null
                    && item.getView().getParent() instanceof ViewGroup) {
                ((ViewGroup) item.getView().getParent()).removeView(item.getView());
            }
            holder.videoContainer.removeAllViews();
            holder.videoContainer.addView(item.getView());
        } else {
            // With no video view, the container is cleared so a recycled holder does not keep
            // another contestant's video.
            holder.videoContainer.removeAllViews();
        }
        // Both the action area and the nickname report the same item and the position this holder
        // was last bound at.
        holder.viewAction.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(v, item, pos);
            }
        });
        holder.tvNickname.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(v, item, pos);
            }
        });
        // Two-or-fewer layout: no empty-slot styling (background colour 0 is transparent, image
        // resource 0 clears the icon) and no score views.
        if (itemCount <= 2) {
            holder.viewRoot.setBackgroundColor(0);
            // 只有两人
            holder.ivAdd.setImageResource(0);
            // A tile whose uid equals the room's liveUid hides the nickname; every other tile
            // shows it.
            if (item.getLiveUid() == item.getUid()) {
                // 房主
                holder.tvNickname.setVisibility(View.GONE);
            } else {
                holder.tvNickname.setVisibility(View.VISIBLE);
                holder.tvNickname.setText(item.getNickname());
            }
            // 隐藏值
            holder.valueContainer.setVisibility(View.GONE);
            holder.ivResult.setVisibility(View.GONE);
            holder.viewContinuation.setVisibility(View.GONE);
        } else {
            // With more than two tiles, uid 0 marks an empty slot, which gets a grey background
            // and an add icon. Any other uid, including a negative one, gets a transparent
            // background and no icon.
            if (itemCount > 2 && item.getUid() == 0) {
                // 显示空的坑位
                holder.viewRoot.setBackgroundColor(ContextHelper.getColor(R.color.lrp_gray57));
                holder.ivAdd.setImageResource(R.drawable.ic_live_mutli_pk_add);
            } else {
                holder.viewRoot.setBackgroundColor(0);
                holder.ivAdd.setImageResource(0);
            }
            // 多个PK
            if (item.getLiveUid() == item.getUid()) {
                // 房主
                holder.tvNickname.setVisibility(View.GONE);
            } else {
                holder.tvNickname.setVisibility(View.VISIBLE);
                holder.tvNickname.setText(item.getNickname());
            }
            // Only uid > 0 gets score state. A uid of 0 or below falls to the else branch, which
            // hides the result, score and streak.
            if (item.getUid() > 0) {
                // 不为空坑位
                if (!item.isStart()) {
                    // 未开始pk
                    holder.ivResult.setVisibility(View.GONE);
                    holder.viewContinuation.setVisibility(View.GONE);
                    holder.valueContainer.setVisibility(View.GONE);
                } else {
                    if (!item.isResult()) {
                        // PK未结束
                        holder.ivResult.setVisibility(View.GONE);
                        holder.viewContinuation.setVisibility(View.GONE);
                        holder.valueContainer.setVisibility(View.VISIBLE);
                        holder.tvValue.setText(String.valueOf(item.getPk_value()));
                        // The ordinary skin is set first; the ranking check below replaces it for
                        // first place.
                        holder.valueContainer.setBackgroundResource(R.drawable.skin_live_multi_pk_other);
                        // A pk_victory above 0 shows the streak; for example, 3 is formatted into
                        // format_straight_wins.
                        if (item.getPk_victory() > 0) {
                            holder.viewContinuation.setVisibility(View.VISIBLE);
                            holder.tvContinuation.setText(String.format(ContextHelper.getString(R.string.format_straight_wins), item.getPk_victory()));
                        } else {
                            holder.viewContinuation.setVisibility(View.GONE);
                        }
                        // First-place styling needs pk_ranking exactly 1 (null counts as not
                        // first) and a score above 0, so a leader still at 0 points keeps the
                        // ordinary label and skin.
                        if (item.getPk_ranking() != null && item.getPk_ranking() == 1 && item.getPk_value() > 0) {
                            holder.ivLabel.setImageResource(R.drawable.ic_multi_pk_result_1);
                            holder.valueContainer.setBackgroundResource(R.drawable.skin_live_multi_pk_first);
                        } else {
                            holder.ivLabel.setImageResource(R.drawable.ic_live_multi_pk_value);
                            holder.valueContainer.setBackgroundResource(R.drawable.skin_live_multi_pk_other);
                        }
                    } else {
                        // PK已结束
                        if (item.getPk_result() != null && item.getPk_result() == 1) {
                            holder.ivResult.setImageResource(R.drawable.ic_multi_pk_win);
                            holder.ivResult.setVisibility(View.VISIBLE);
                        } else {
                            holder.ivResult.setVisibility(View.GONE);
                        }
                        if (item.getPk_victory() > 0) {
                            // 连胜
                            holder.viewContinuation.setVisibility(View.VISIBLE);
                            holder.tvContinuation.setText(String.format(ContextHelper.getString(R.string.format_straight_wins), item.getPk_victory()));
                        } else {
                            holder.viewContinuation.setVisibility(View.GONE);
                        }
                        // After the result, the final score stays visible under the same
                        // first-place rule as the running score.
                        holder.valueContainer.setVisibility(View.VISIBLE);
                        holder.tvValue.setText(String.valueOf(item.getPk_value()));
                        if (item.getPk_ranking() != null && item.getPk_ranking() == 1 && item.getPk_value() > 0) {
                            holder.ivLabel.setImageResource(R.drawable.ic_multi_pk_result_1);
                            holder.valueContainer.setBackgroundResource(R.drawable.skin_live_multi_pk_first);
                        } else {
                            holder.ivLabel.setImageResource(R.drawable.ic_live_multi_pk_value);
                            holder.valueContainer.setBackgroundResource(R.drawable.skin_live_multi_pk_other);
                        }
                    }
                }
            } else {
                holder.ivResult.setVisibility(View.GONE);
                holder.valueContainer.setVisibility(View.GONE);
                holder.viewContinuation.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // With no payloads, the superclass delegates to the two-argument onBindViewHolder, so this
        // becomes a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Several tokens can arrive merged in one call. Each is applied in turn, and null
            // entries are skipped.
            for (Object item : payloads) {
                if (item == null) {
                    continue;
                }
                // Like the full bind, this path hides scores, results and streak badges on a
                // panel of two or fewer tiles.
                if (item == UPDATE_VALUE) {
                    // Re-reads the item at this position and updates only the score, result and
                    // streak views. The nickname, background, add icon and video stay as last
                    // bound.
                    final MultiPkInfo.UserInfo data = mData.get(position);
                    // Uses the same state rules as the full bind; a uid of 0 or below also takes
                    // the hiding branch.
                    if (getItemCount() > 2 && data.getUid() > 0) {
                        // 不为空坑位
                        if (!data.isStart()) {
                            // 未开始pk
                            holder.ivResult.setVisibility(View.GONE);
                            holder.valueContainer.setVisibility(View.GONE);
                            holder.viewContinuation.setVisibility(View.GONE);
                        } else {
                            if (!data.isResult()) {
                                // PK未结束
                                holder.ivResult.setVisibility(View.GONE);
                                holder.valueContainer.setVisibility(View.VISIBLE);
                                if (data.getPk_victory() > 0) {
                                    holder.viewContinuation.setVisibility(View.VISIBLE);
                                    holder.tvContinuation.setText(String.format(ContextHelper.getString(R.string.format_straight_wins), data.getPk_victory()));
                                } else {
                                    holder.viewContinuation.setVisibility(View.GONE);
                                }
                                holder.tvValue.setText(String.valueOf(data.getPk_value()));
                                if (data.getPk_ranking() != null && data.getPk_ranking() == 1 && data.getPk_value() > 0) {
                                    holder.ivLabel.setImageResource(R.drawable.ic_multi_pk_result_1);
                                    holder.valueContainer.setBackgroundResource(R.drawable.skin_live_multi_pk_first);
                                } else {
                                    holder.ivLabel.setImageResource(R.drawable.ic_live_multi_pk_value);
                                    holder.valueContainer.setBackgroundResource(R.drawable.skin_live_multi_pk_other);
                                }
                            } else {
                                // PK已结束
                                if (data.getPk_result() != null && data.getPk_result() == 1) {
                                    holder.ivResult.setImageResource(R.drawable.ic_multi_pk_win);
                                    holder.ivResult.setVisibility(View.VISIBLE);
                                } else {
                                    holder.ivResult.setVisibility(View.GONE);
                                }
                                if (data.getPk_victory() > 0) {
                                    // 连胜
                                    holder.viewContinuation.setVisibility(View.VISIBLE);
                                    holder.tvContinuation.setText(String.format(ContextHelper.getString(R.string.format_straight_wins), data.getPk_victory()));
                                } else {
                                    holder.viewContinuation.setVisibility(View.GONE);
                                }
                                holder.valueContainer.setVisibility(View.VISIBLE);
                                holder.tvValue.setText(String.valueOf(data.getPk_value()));
                                if (data.getPk_ranking() != null && data.getPk_ranking() == 1 && data.getPk_value() > 0) {
                                    holder.ivLabel.setImageResource(R.drawable.ic_multi_pk_result_1);
                                    holder.valueContainer.setBackgroundResource(R.drawable.skin_live_multi_pk_first);
                                } else {
                                    holder.ivLabel.setImageResource(R.drawable.ic_live_multi_pk_value);
                                    holder.valueContainer.setBackgroundResource(R.drawable.skin_live_multi_pk_other);
                                }
                            }
                        }
                    } else {
                        holder.ivResult.setVisibility(View.GONE);
                        holder.valueContainer.setVisibility(View.GONE);
                        holder.viewContinuation.setVisibility(View.GONE);
                    }
                } else if (item == UPDATE_SIZE) {
                    // Recomputes the same width and height as the full bind and changes only the
                    // layout params. For example, when the count goes from two to three, the
                    // height drops from 981px to 487px on the 1080px display.
                    int itemCount = getItemCount();
                    RecyclerView.LayoutParams llp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                    llp.width = (int) ((My.Device.getDisplayWidthPx() - My.Device.dpToPx(2)) / 2f);
                    if (itemCount > 2) {
                        // 多于2个
                        llp.height = (int) ((My.Device.getDisplayWidthPx() - My.Device.dpToPx(2)) / 2f / 186f * 169f);
                    } else {
                        llp.height = (int) ((My.Device.getDisplayWidthPx() - My.Device.dpToPx(2)) / 2f / 186f * 340f);
                    }
                } else if (item == UPDATE_VIDEO) {
                    // Resizes like UPDATE_SIZE, then re-attaches the item's current video view
                    // after detaching it from any other parent, or clears the container when the
                    // item has none.
                    final MultiPkInfo.UserInfo info = mData.get(position);
                    int itemCount = getItemCount();
                    RecyclerView.LayoutParams llp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                    llp.width = (int) ((My.Device.getDisplayWidthPx() - My.Device.dpToPx(2)) / 2f);
                    if (itemCount > 2) {
                        // 多于2个
                        llp.height = (int) ((My.Device.getDisplayWidthPx() - My.Device.dpToPx(2)) / 2f / 186f * 169f);
                    } else {
                        llp.height = (int) ((My.Device.getDisplayWidthPx() - My.Device.dpToPx(2)) / 2f / 186f * 340f);
                    }
                    if (info.getView() != null) {
                        if (info.getView().getParent() != null
                                && info.getView().getParent() instanceof ViewGroup) {
                            ((ViewGroup) info.getView().getParent()).removeView(info.getView());
                        }
                        holder.videoContainer.removeAllViews();
                        holder.videoContainer.addView(info.getView());
                    } else {
                        holder.videoContainer.removeAllViews();
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<MultiPkInfo.UserInfo> getData() {
        return mData;
    }

    public MultiPkInfo.UserInfo getItem(int position) {
        return mData.get(position);
    }

    public void addItem(List<MultiPkInfo.UserInfo> items) {
        // The range insert starts at the old size: with 3 items and 2 added, it calls
        // notifyItemRangeInserted(3, 2). Tiles already bound are not rebound, so their height
        // reflects the old count until a rebind or an UPDATE_SIZE payload.
        int size = mData.size();
        mData.addAll(items);
        notifyItemRangeInserted(size, mData.size() - size);
    }

    public void addItem(MultiPkInfo.UserInfo item) {
        // Notifies the new last index, so only the new tile is bound.
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    public void updateItem(int pos, MultiPkInfo.UserInfo item) {
        // Replaces the entry and notifies a change with no payload, which leads to a full bind of
        // that position.
        mData.set(pos, item);
        notifyItemChanged(pos);
    }

    public void setOnItemClickListener(IOnItemClickListener l) {
        this.mListener = l;
    }

    /**
     * Looks up the tile's child views once per inflated layout, so binds do not repeat
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private View viewRoot;
        private ImageView ivAdd;
        private FrameLayout videoContainer;
        private ImageView ivAudio;
        private ImageView ivLabel;
        private TextView tvNickname;
        private View viewAction;
        private ImageView ivResult;
        private LinearLayout valueContainer;
        private TextView tvValue;
        private View viewContinuation;
        private TextView tvContinuation;

        public ViewHolder(View itemView) {
            super(itemView);
            viewRoot = itemView.findViewById(R.id.viewRoot);
            ivAdd = itemView.findViewById(R.id.ivAdd);
            videoContainer = itemView.findViewById(R.id.videoContainer);
            valueContainer = itemView.findViewById(R.id.viewValueContainer);
            ivLabel = itemView.findViewById(R.id.ivLabel);
            tvValue = itemView.findViewById(R.id.tvValue);
            ivAudio = itemView.findViewById(R.id.ivAudio);
            tvNickname = itemView.findViewById(R.id.tvNickname);
            ivResult = itemView.findViewById(R.id.ivResult);
            viewAction = itemView.findViewById(R.id.viewAction);
            viewContinuation = itemView.findViewById(R.id.viewWinContinuation);
            tvContinuation = itemView.findViewById(R.id.tvWinContinuation);
        }
    }

    /**
     * Receives taps on a tile's action area or nickname, together with that tile's item and bound
     * position.
     */
    public interface IOnItemClickListener {
        void onItemClick(View v, MultiPkInfo.UserInfo data, int position);
    }
}
