/*
 * Renders a mic-request chat line as text with two tappable spans. Tapping the applicant's
 * nickname posts a ShowUserInfoEvent on the EventBus. Tapping the accepted label sends an agree
 * request for the applicant through Retrofit and hides this view once a response arrives. Both
 * spans are found by searching the formatted string, so a part the text doesn't contain simply
 * gets no span. The view keeps no state of its own; the click handlers capture everything they
 * need from the bindData arguments.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.help_classes.ExtendedLinkMovementMethod;
import com.daltador.alive.spans.LinkSpan;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class MicRequestLayout extends ControlTextView {
    public MicRequestLayout(Context context) {
        this(context, null);
    }

    public MicRequestLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicRequestLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindData(final String uid, final String liveUid, final ChatRoomData chatRoomData) {
        // The nickname is put into the user_apply_mic format and then found again by indexOf,
        // which marks its first occurrence. For example, "Ann" at index 0 gets a span over
        // characters 0 to 3, end exclusive.
        String nickname = chatRoomData.getSend().getNickname();
        String info = String.format(ContextHelper.getString(R.string.user_apply_mic), nickname);

        SpannableStringBuilder string_1 = new SpannableStringBuilder(info);
        int start_1 = info.indexOf(nickname);
        if (start_1 != -1) {
            int end_1 = start_1 + nickname.length();

            LinkSpan linkSpan_1 = new LinkSpan(ContextHelper.getColor(R.color.lrp_orange18));
            linkSpan_1.setOnClickListener((widget, view) -> {
                // Whether the sender is mysterious is read when the span is tapped, not when it is
                // bound, and is sent in the event along with the sender's uid.
                boolean is_mysterious = false;
                if (chatRoomData.getSend() != null) {
                    is_mysterious = chatRoomData.getSend().getSetting().isIs_mysterious();
                }
                EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(chatRoomData.getSend().getUid()), is_mysterious));
            });
            string_1.setSpan(linkSpan_1, start_1, end_1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        String info_2 = ContextHelper.getString(R.string.accepted);
        // The accepted label is searched for inside the same formatted text, so it is clickable
        // only if the format string itself contains that label.
        int start_2 = info.indexOf(info_2);
        if (start_2 != -1) {
            int end_2 = start_2 + info_2.length();

            LinkSpan linkSpan_2 = new LinkSpan(ContextHelper.getColor(R.color.lrp_orange18));
            linkSpan_2.setOnClickListener((widget, view) -> {
                // The request names the room owner, the applicant taken from the message sender,
                // and the current user's uid.
                RequestBody requestBody = new RequestBodyBuilder()
                        .put("live_uid", liveUid)
                        .put("apply_uid", chatRoomData.getSend().getUid())
                        .put("uid", uid)
                        .build();

                // The network call runs on an IO thread and its results are observed on the main
                // thread, because onNext changes this view's visibility.
                RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                        .liveVoiceApplyAgree(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<EmptyModule>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(EmptyModule emptyModule) {
                                // The view is hidden after every response delivered to onNext.
                                // onError is empty, so on failure the line stays visible with its
                                // link.
                                HttpStatusHelp.isSuccess(emptyModule);

                                MicRequestLayout.this.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            });
            string_1.setSpan(linkSpan_2, start_2, end_2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // A link movement method is needed for taps on the spans to reach their click listeners.
        this.setMovementMethod(ExtendedLinkMovementMethod.getInstance());
        this.setText(string_1);
    }
}
