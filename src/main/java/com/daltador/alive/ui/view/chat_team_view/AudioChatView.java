/*
 * Binds a chat-list row for a voice message. It shows the sound's length and keeps a speaker
 * animation in step with the audio control obtained from MessageAudioControl.getInstance().
 * bindData runs the base binding first. It then tags the duration view with the sound's UUID,
 * which is the state each listener compares against, because a reused row may later show another
 * message. If the control is already playing this message, the row reattaches its listener and
 * starts the animation; otherwise it detaches its own listener and resets the icon. A tap swaps in
 * the animated drawable, creates a fresh listener and asks the control to start playback after a
 * 500 delay.
 */
package com.daltador.alive.ui.view.chat_team_view;

import android.graphics.drawable.AnimationDrawable;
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

    private ImageView mIvAnimator;
    private TextView mTvDuring;
    private MessageAudioControl mControl;
    /**
     * Listener created by the latest tap on this row; it stays null until the row is first tapped.
     */
    private ChatAudioControlListener mOnPlayListener;

    public AudioChatView(View rootView) {
        super(rootView);

        mIvAnimator = rootView.findViewById(R.id.ivAnimator);
        mTvDuring = rootView.findViewById(R.id.tvDuring);

        mControl = MessageAudioControl.getInstance();

    }

    @Override
    public void bindData(MessageChatModel entity) {
        super.bindData(entity);

        V2TIMMessage imMessage = entity.getMessage();

        V2TIMSoundElem imSoundElem = imMessage.getSoundElem();
        long duration = imSoundElem.getDuration();

        // The UUID tag records which sound this possibly recycled view now shows, so isTheSame can
        // ignore callbacks meant for a message bound here earlier.
        mTvDuring.setTag(imSoundElem.getUUID());
        // The helper's result for the sound's duration is followed by a " mark.
        mTvDuring.setText(DateTimeHelper.getSecondsByMilliseconds(duration) + "\"");

        if (!isMessagePlaying(mControl, imMessage)) {
            // The control's listener is cleared only when it is this row's own, so a listener
            // installed by another row that is playing is left in place.
            if (mControl.getAudioControlListener() != null && mControl.getAudioControlListener().equals(mOnPlayListener)) {
                mControl.changeAudioControlListener(null);
            }
            // stop resets the icon to the still frame only if the current drawable is an
            // AnimationDrawable.
            stop(imMessage);
        } else {
            // Reattaches this row's listener so ready and end callbacks reach it again after the
            // row is rebound.
            mControl.changeAudioControlListener(mOnPlayListener);
            play();
        }

        setOnContentClickListener(v -> {
            if (mControl != null) {
                //停止弹窗
                HPChatContextHelper.getInstance().removeWindow();

                // Tapping a received voice message also triggers a download when its status is 3,
                // then plays like the user's own messages.
                if (!imMessage.isSelf()) {
                    // Only received messages with status 3 trigger a download to the sound's path
                    // before playback is requested.
                    if (imMessage.getStatus() == 3) {
                        imSoundElem.downloadSound(imSoundElem.getPath(), null);
                    }
                }

                // The animated drawable is set before the request, so play() in
                // onAudioControllerReady finds an AnimationDrawable to start.
                initPlayAnim(imMessage);
                // The listener captures the UUID tag at tap time, which ties it to this binding.
                mOnPlayListener = new ChatAudioControlListener(imMessage, mTvDuring.getTag().toString());
                mControl.startPlayAudioDelay(500, imMessage, mOnPlayListener);
            }
        });
    }

    private boolean isMessagePlaying(MessageAudioControl audioControl, V2TIMMessage message) {
        // Matches by message ID, and returns false when the control reports no playing audio.
        return audioControl.getPlayingAudio() != null && audioControl.getPlayingAudio().getMsgID().equals(message.getMsgID());
    }

    private void play() {
        if (mIvAnimator.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) mIvAnimator.getDrawable()).start();
        }
    }

    private void stop(V2TIMMessage imMessage) {
        if (mIvAnimator.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) mIvAnimator.getDrawable()).stop();
            // The still frame is set only inside this branch, so a row whose icon is not animated
            // keeps its current image.
            endPlayAnim(imMessage);
        }
    }

    /**
     * Picks the left animation for received messages and the right one for the user's own.
     */
    private void initPlayAnim(V2TIMMessage message) {
        if (isReceivedMessage(message)) {
            mIvAnimator.setImageResource(R.drawable.chat_audio_animation_left);
        } else {
            mIvAnimator.setImageResource(R.drawable.chat_audio_animation_right);
        }
    }

    private void endPlayAnim(V2TIMMessage message) {
        if (isReceivedMessage(message)) {
            mIvAnimator.setImageResource(R.drawable.chat_audio_animation_left_3);
        } else {
            mIvAnimator.setImageResource(R.drawable.chat_audio_animation_right_3);
        }
    }

    /**
     * One instance per tap, holding the message and UUID it was made for.
     */
    private class ChatAudioControlListener implements BaseAudioControl.AudioControlListener {
        private V2TIMMessage message;
        private String uuid;

        ChatAudioControlListener(V2TIMMessage message, String uuid) {
            this.message = message;
            this.uuid = uuid;
        }

        @Override
        public void onAudioControllerReady(Playable playingAudio) {
            // Starts the animation only if this row still shows the sound the listener was created
            // for.
            if (isTheSame()) {
                play();
            }
        }

        @Override
        public void updatePlayingProgress(Playable playingAudio, long progress) {

        }

        @Override
        public void onEndPlay(Playable playingAudio) {
            // The same check keeps an old listener from resetting the icon of a row now showing
            // another message.
            if (isTheSame()) {
                stop(message);
            }
        }

        private boolean isTheSame() {
            // Compares this listener's sound UUID with the one now on the duration view's tag, so
            // both must be equal and the UUID non-empty before play or stop reacts.
            return !TextUtils.isEmpty(uuid) && uuid.equals(mTvDuring.getTag());
        }
    }
}
