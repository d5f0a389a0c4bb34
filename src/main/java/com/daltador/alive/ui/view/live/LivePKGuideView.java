/*
 * Shows a short PK notice with the nicknames of the two users in a mic link, taken from chat room
 * data, and hides itself after two seconds. show fills the names, arms the timer and installs a
 * click handler that posts a SwipeRoomEvent on EventBus to switch to the inviting user's room.
 * reset disposes the timer and hides the view.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.event.SwipeRoomEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * PK提示
 */
public class LivePKGuideView extends LinearLayout implements View.OnClickListener {
    private TextView mTvNickNameFrom;

    private TextView mTvNickNameTo;
    /**
     * Pending auto-hide; null when none is pending, so show arms a new one only after reset has
     * cleared it.
     */
    private Disposable mTimer;


    public LivePKGuideView(Context context) {
        this(context, null);
    }

    public LivePKGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePKGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_pk_guide, this);
        initViews();
        initEvents();
        init();
    }

    public void initViews() {
        mTvNickNameFrom = findViewById(R.id.tvNicknameFrom);
        mTvNickNameTo = findViewById(R.id.tvNicknameTo);

    }

    public boolean show(final ChatRoomData chatRoom){
        // Returning false while visible means a second notice is dropped rather than queued, and
        // the names shown are not updated.
        if (getVisibility() == VISIBLE) {
            return false;
        }
        setVisibility(VISIBLE);
        // hide does not touch mTimer, so a show within two seconds of the previous one ends when
        // the first timer fires.
        if(mTimer==null){
            mTimer = Flowable.timer(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> reset());
        }

        mTvNickNameFrom.setText(chatRoom.getLive_mike().getFrom_user().getNickname());
        mTvNickNameTo.setText(chatRoom.getLive_mike().getTo_user().getNickname());
        // Each show replaces the click listener, so a click always uses the latest chat room data.
        setOnClickListener(view -> {
            // Switching rooms is skipped while the user is on the mic; the event carries from_uid
            // and from_play_flv as the target room.
            if (!HPMicStatusHelper.getInstance().isOnMic()) {
                LiveListData liveListData=new LiveListData();
                liveListData.setUid(chatRoom.getLive_mike().getFrom_uid());
                liveListData.setPlay_flv(chatRoom.getLive_mike().getFrom_play_flv());
                EventBus.getDefault().post(new SwipeRoomEvent(liveListData));
            }
        });
        return true;
    }

    public void hide(){
        setVisibility(GONE);
    }

    public void reset() {
        if(mTimer!=null&&!mTimer.isDisposed()){
            mTimer.dispose();
            mTimer=null;
        }
        setVisibility(GONE);
    }
    public void init() {

    }

    public void initEvents() {

    }


    @Override
    public void onClick(View v) {

    }
}
