/*
 * Shows a guardian badge: a frame image loaded from a URL with an avatar layered inside it.
 * bindData picks the avatar from UserGuardianInfo, chooses between a mysterious-user icon, the
 * real avatar and an empty-seat image, and loads all images through Glide.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.UserGuardianInfo;

public class LiveGuardianView extends FrameLayout {

    private ImageView mIvFrame;
    private ImageView mIvAvatar;

    public LiveGuardianView(Context context) {
        this(context, null);
    }

    public LiveGuardianView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveGuardianView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_guardian_view,this);

        mIvFrame = findViewById(R.id.ivFrame);
        mIvAvatar = findViewById(R.id.ivAvatar);
    }

    /**
     * An empty or null guardianBg skips the load and leaves whatever frame was already shown. The
     * mysterious setting wins even when the uid is valid; a null info, or a uid of zero or below,
     * falls through to the empty-seat image.
     */
    public void bindData(String guardianBg, UserGuardianInfo guardianInfo){

        if (!TextUtils.isEmpty(guardianBg)) {
            Glide.with(this)
                    .load(guardianBg)
                    .into(mIvFrame);
        }
        if (guardianInfo != null && guardianInfo.getSetting() != null && guardianInfo.getSetting().isIs_mysterious()){
             // 神秘人

            Glide.with(this)
                    .load(R.drawable.ic_mysterious_avatar)
                    .into(mIvAvatar);
        }else if (guardianInfo != null && guardianInfo.getUid() > 0){
            // 正常的处理
            Glide.with(this)
                    .load(guardianInfo.getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(mIvAvatar);
        }else{
            // 空头像
            Glide.with(this)
                    .load(R.drawable.ic_room_pk_invite_item_empty)
                    .into(mIvAvatar);
        }
    }
}
