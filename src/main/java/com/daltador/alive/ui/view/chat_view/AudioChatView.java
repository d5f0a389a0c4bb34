/*
 * Binds a voice-message row: it shows the sound's length, keeps the speaker animation in step with
 * the shared MessageAudioControl, and starts playback when the content area is clicked. bindData
 * first lets BaseChatView fill the common parts. It then asks the control whether its playing
 * audio has this message's ID; if so it reattaches this view's listener and restarts the
 * animation, otherwise it detaches its own listener and resets the icon to a still frame. A click
 * builds a ChatAudioControlListener bound to the message and the UUID kept as the duration text's
 * tag. The control's ready and end callbacks start and stop the animation.
 */
package com.daltador.alive.ui.view.chat_view;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.audio.MessageAudioControl;
import com.daltador.alive.media.chat_message.audioplayer.BaseAudioControl;
import com.daltador.alive.media.chat_message.audioplayer.Playable;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;

public class AudioChatView extends BaseChatView {

    /**
     * The same singleton is used by every audio row, so it holds one listener at a time for
     * whichever row last claimed it.
     */
    private MessageAudioControl mControl;
    private ImageView mIvAnimator;
    private TextView mTvDuring;
    /**
     * Listener built on the latest click on this view; it is null until the first click, and it is
     * compared with the control's listener to decide whether to detach.
     */
    private ChatAudioControlListener mOnPlayListener;


    public AudioChatView(View root) {
        super(root);

        mIvAnimator = root.findViewById(R.id.ivAnimator);
        mTvDuring = root.findViewById(R.id.tvDuring);
        mControl = MessageAudioControl.getInstance();
    }

    @Override
    public void bindData(MessageChatModel data) {
        super.bindData(data);
        V2TIMMessage imMessage = data.getMessage();
        V2TIMSoundElem sound = imMessage.getSoundElem();
        long during = sound.getDuration();

        // The UUID stored as the tag is read back in the click handler to build the listener.
        mTvDuring.setTag(sound.getUUID());
        // The getDuration value goes through DateTimeHelper.getSecondsByMilliseconds and is
        // followed by a double-quote mark as the seconds sign.
        mTvDuring.setText(DateTimeHelper.getSecondsByMilliseconds(during) + "\"");

        //如果是正在播放，重新设置监听并且开始动画
        if (isMessagePlaying(mControl, imMessage)) {
            // Rows are reused for other messages, so the playing message's row must hand its
            // current listener back to the control to keep receiving callbacks.
            mControl.changeAudioControlListener(mOnPlayListener);
            play();
        } else {
            //如果没有播放就停止动画
            if (mControl.getAudioControlListener() != null
                    && mControl.getAudioControlListener().equals(mOnPlayListener))
                mControl.changeAudioControlListener(null);
            // stop only acts when the current drawable is an AnimationDrawable; it then also swaps
            // in the still image.
            stop(imMessage);
        }

        setOnContentClickListener(v -> {
            if (mControl == null)
                return;
            // Dismisses whatever window HPChatContextHelper holds before playback is requested.
            HPChatContextHelper.getInstance().removeWindow();
            // Received messages also trigger a download when their status is 3, then play like
            // self-sent ones.
            if (!imMessage.isSelf()) {
                if (imMessage.getStatus() == 3) {
                    // Downloads to the element's own path with no callback, so the playback
                    // request below does not wait for it.
                    sound.downloadSound(sound.getPath(), null);
                }
            }
            // Sets the animated drawable now, so that play() finds an AnimationDrawable when the
            // ready callback arrives.
            initPlayAnim(imMessage);

            // isTheSame compares the message's sound UUID with this UUID, so play and stop react
            // only when both values are equal and non-empty.
            mOnPlayListener = new ChatAudioControlListener(imMessage, mTvDuring.getTag().toString());
            // Asks the shared control to play after a 500 ms delay; the new listener receives the
            // ready and end callbacks for this message.
            mControl.startPlayAudioDelay(500L, imMessage, mOnPlayListener);
        });
    }

    //检查message是不是正在播放的音频
    private boolean isMessagePlaying(MessageAudioControl audioControl, V2TIMMessage message) {
        // Matches by message ID, not by sound UUID, and is false whenever nothing is playing.
        if (audioControl.getPlayingAudio() != null && audioControl.getPlayingAudio().getMsgID().equals(message.getMsgID())) {
            return true;
        } else {
            return false;
        }
    }


    //开始动画
    private void play() {
        // If the drawable is not an AnimationDrawable, nothing starts.
        Drawable animationDrawable = mIvAnimator.getDrawable();
        if (animationDrawable instanceof AnimationDrawable) {
            ((AnimationDrawable) animationDrawable).start();
        }
    }

    //停止动画
    private void stop(V2TIMMessage message) {
        Drawable animationDrawable = mIvAnimator.getDrawable();
        if (animationDrawable instanceof AnimationDrawable) {
            ((AnimationDrawable) animationDrawable).stop();

            // Only reached after an animation was stopped; the still frame is chosen by message
            // direction.
            endPlayAnim(message);
        }
    }


    //初始化播放动画
    private void initPlayAnim(V2TIMMessage message) {
        // Received messages use the left-hand animation, the user's own messages the right-hand
        // one.
        if (isReceivedMessage(message)) {
            mIvAnimator.setImageResource(R.drawable.chat_audio_animation_left);
        } else {
            mIvAnimator.setImageResource(R.drawable.chat_audio_animation_right);
        }
    }

    //结束播放动画
    private void endPlayAnim(V2TIMMessage message) {
        if (isReceivedMessage(message)) {
            mIvAnimator.setImageResource(R.drawable.chat_audio_animation_left_3);
        } else {
            mIvAnimator.setImageResource(R.drawable.chat_audio_animation_right_3);
        }
    }

    /**
     * Captures the message and UUID at click time, so callbacks act on that message even if the
     * row is later rebound.
     */
    private class ChatAudioControlListener implements BaseAudioControl.AudioControlListener {
        private V2TIMMessage message;
        private String uuid;

        ChatAudioControlListener(V2TIMMessage message, String uuid) {
            this.message = message;
            this.uuid = uuid;
        }

        @Override
        public void onAudioControllerReady(Playable playable) {
            if (isTheSame())
                play();
        }


        /**
         * Progress updates are ignored; the animation runs from ready until end.
         */
        @Override
        public void updatePlayingProgress(Playable playable, long curPosition) {

        }


        @Override
        public void onEndPlay(Playable playable) {
            if (isTheSame())
                stop(message);
        }

        private boolean isTheSame() {
            // An empty UUID never matches, so such a message neither starts nor stops the
            // animation.
            return !TextUtils.isEmpty(uuid) && uuid.equals(message.getSoundElem().getUUID());
        }
    }

}
