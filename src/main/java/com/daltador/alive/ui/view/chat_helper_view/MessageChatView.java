/*
 * Hosts a chat message list in a RecyclerView backed by AdapterChatMessage, plus a progress view
 * that the ILoadObserver callbacks show and hide. When the user scrolls against the top of the
 * list, it posts a LoadMessageEvent on the default EventBus. It keeps doing so on such scrolls
 * until onLoadEnd marks the history as complete. Row edits look up entries in the adapter's
 * SortedList, most of them walking from the newest index backward, and redraw changed rows through
 * updateItem. Delayed actions are held in a CompositeDisposable; the ON_DESTROY lifecycle callback
 * clears it, after which handlerPostDelay ignores new actions.
 */
package com.daltador.alive.ui.view.chat_helper_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterChatMessage;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.entities.event.LoadMessageEvent;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.observer.ILoadObserver;
import com.daltador.alive.ui.custom.SpeedyLinearLayoutManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({"MagicConstant", "ClickableViewAccessibility", "CheckResult"})
public class MessageChatView extends ConstraintLayout implements ILoadObserver, LifecycleObserver {

    // Set once onLoadEnd reports there is no more history. It stops the top-of-list scroll from
    // posting further load events, and nothing here clears it again.
    private boolean mIsComplete;
    // Time in milliseconds when scrollToLast last started a smooth scroll, used for its 300 ms
    // window.
    private long scrollTime;

    private RecyclerView mRecyclerView;
    private AdapterChatMessage mAdapter;
    // Holds pending handlerPostDelay timers. It becomes null after onDestroy, which is how later
    // delayed posts are dropped.
    private CompositeDisposable mPostComposite;
    private View mViewProgress;

    public MessageChatView(Context context) {
        this(context, null);
    }

    public MessageChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflates into this layout itself, so the findViewById calls below must run after it.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_message_chat, this);
        mPostComposite = new CompositeDisposable();

        mViewProgress = findViewById(R.id.viewProgress);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new SpeedyLinearLayoutManager(getContext()));

        mAdapter = new AdapterChatMessage();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false once the list is at its top. Together with dy
                // <= 0 (no downward movement), this means the user is pulling at the oldest loaded
                // row. An empty list or a finished history posts nothing.
                if (!recyclerView.canScrollVertically(-1)) {
                    if (dy <= 0) {
                        if (mAdapter.getItemCount() > 0 && !mIsComplete) {
                            EventBus.getDefault().post(new LoadMessageEvent());
                        }
                    }
                }

            }
        });
        // 按下时触发本视图的点击
        mRecyclerView.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                performClick();
            }
            // Returning false leaves the touch unconsumed, so the RecyclerView still scrolls and
            // its rows still receive clicks.
            return false;
        });
    }

    public void showProgress() {
        mViewProgress.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        mViewProgress.setVisibility(View.GONE);
    }

    public void addItem(MessageChatModel data) {
        mAdapter.addItem(data);
    }

    public void addAll(List<MessageChatModel> data) {
        mAdapter.addAll(data);
    }

    public void updateItem(MessageChatModel data) {
        // SortedList.indexOf gives -1 for an absent item, so an unknown model is ignored. The
        // lookup runs twice: once to check and once to get the position.
        if (mAdapter.getData().indexOf(data) != -1) {
            mAdapter.updateItem(mAdapter.getData().indexOf(data), data);
        }
    }

    public void removeItem(MessageChatModel data) {
        mAdapter.remove(data);
    }

    // Compares message IDs starting from the newest row and removes only the first match. No match
    // leaves the list unchanged.
    public void revokeItem(V2TIMMessage message) {
        SortedList<MessageChatModel> data = mAdapter.getData();
        for (int i = data.size() - 1; i >= 0; i--) {
            if (message.getMsgID().equals(data.get(i).getMessage().getMsgID())) {
                mAdapter.remove(data.get(i));
                break;
            }
        }
    }

    public void removeAll() {
        mAdapter.removeAll();
    }

    // Walks back from the newest row. Each row whose message passes receiveReceiptCheck is marked
    // read and redrawn, until the first such row that is already read, which ends the walk. Rows
    // that fail the check are skipped without stopping it, so only the newest unread run is
    // touched.
    public void updateReceipt() {
        SortedList<MessageChatModel> data = mAdapter.getData();
        for (int i = data.size() - 1; i >= 0; i--) {
            if (receiveReceiptCheck(data.get(i).getMessage())) {
                if (data.get(i).isRead()) {
                    break;
                } else {
                    data.get(i).setRead(true);
                    mAdapter.updateItem(i, data.get(i));
                }
            }
        }
    }

    // Replaces the stored message of the newest row whose ID ends with the given message's ID,
    // then redraws that row. At most one row changes.
    public void updateMessageStatus(V2TIMMessage message) {
        SortedList<MessageChatModel> data = mAdapter.getData();
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i).getMessage().getMsgID().endsWith(message.getMsgID())) {
                data.get(i).setMessage(message);
                mAdapter.updateItem(i, data.get(i));
                break;
            }
        }
    }

    // True only for a non-null message sent by the current user; the peer-read flag is not
    // consulted here.
    private boolean receiveReceiptCheck(final V2TIMMessage msg) {
        if (msg == null) return false;
        if (msg.isSelf()) {
            return true;
        }
        return false;
    }

    public void scrollToLast() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int itemPosition = layoutManager.findLastVisibleItemPosition();
        // Skips the scroll only when all three hold: more than one row lies below the last visible
        // one, at least 300 ms have passed since the previous scroll, and there are more than 10
        // rows. Example: with 50 rows, last visible index 40 and the last scroll 1 s ago, 50-40-1
        // = 9 > 1, so it returns. The same call within 300 ms of the previous scroll still
        // scrolls.
        if (layoutManager.getItemCount() - itemPosition - 1 > 1 && System.currentTimeMillis() - scrollTime >= 300 && mAdapter.getItemCount() > 10) {
            return;
        }
        mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount());
        scrollTime = System.currentTimeMillis();
    }

    public void scrollToLastNoLimit() {
        if (mAdapter.getItemCount() > 0) {
            // Jumps to the last row without animation; an empty list is skipped since it has no
            // last index.
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    public void setClickObserver(IClickObserver<MessageChatModel> observer) {
        mAdapter.setClickObserver(observer);
    }

    // Queues the runnable on the RecyclerView's message queue, so it runs on the UI thread after
    // messages already queued there.
    public void handlerPost(Runnable runnable) {
        mRecyclerView.post(runnable);
    }

    public void handlerPostDelay(Functions.IAction runnable) {
        if (mPostComposite != null) {
            // Fires once after 200 ms: the timer waits on a new thread and the action runs on the
            // main thread. Adding the timer to the composite lets onDestroy cancel it before it
            // fires.
            mPostComposite.add(Flowable.timer(200, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> runnable.run()));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        LogUtils.d("IMHelp", "chatListDestroy");
        if (mPostComposite != null) {
            // clear disposes every pending timer so none of their actions runs later. Nulling the
            // field makes handlerPostDelay do nothing from then on.
            mPostComposite.clear();
            mPostComposite = null;
        }
    }

    @Override
    public void onLoadEnd() {
        // Marks the history as fully loaded so the scroll listener stops requesting more.
        mIsComplete = true;
        hideProgress();
    }

    @Override
    public void onLoadComplete() {
        hideProgress();
    }

    @Override
    public void onLoadStart() {
        showProgress();
    }
}
