/*
 * Custom frame layout that shows two avatars, one for the sending user and one for the receiving
 * user of a mike info record. All three constructors end in initViews, which inflates the layout
 * into this view and caches both image views. bindData makes the view visible and loads each
 * avatar, using a fixed mysterious image when that user is hidden. Every visibility change,
 * whether from bindData or from a caller, is also posted on the default EventBus as a
 * RoomRedEffectEvent that says whether the view is now visible.
 */
package com.daltador.alive.ui.view.room_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.entities.event.RoomRedEffectEvent;

import org.greenrobot.eventbus.EventBus;

public class PKZoomView extends FrameLayout {

    private ImageView mIvAvatarMain;
    private ImageView mIvAvatarCustomer;

    public PKZoomView(Context context) {
        this(context, null);
    }

    public PKZoomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PKZoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    public void initViews() {
        // attachToRoot is true, so the layout's children become children of this frame. That is
        // why findViewById on this view works right after inflating.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_pk_zoom, this, true);

        mIvAvatarMain = findViewById(R.id.ivAvatarMain);
        mIvAvatarCustomer = findViewById(R.id.ivAvatarCustomer);
    }

    public void bindData(LiveMikeInfo mikeInfo) {
        setVisibility(VISIBLE);
        if (mikeInfo.getFrom_user().isIs_mysterious()) {
            mIvAvatarMain.setImageResource(R.drawable.ic_mysterious_avatar);
        } else {
            Glide.with(getContext())
                    .load(mikeInfo.getFrom_user().getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(mIvAvatarMain);
        }

        if (mikeInfo.getTo_user().isIs_mysterious()) {
            mIvAvatarCustomer.setImageResource(R.drawable.ic_mysterious_avatar);
        } else {
            Glide.with(getContext())
                    .load(mikeInfo.getTo_user().getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(mIvAvatarCustomer);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // This is posted after the super call, so subscribers see the new visibility already
        // applied. GONE and INVISIBLE both post false.
        EventBus.getDefault().post(new RoomRedEffectEvent(visibility == VISIBLE));
    }
}
