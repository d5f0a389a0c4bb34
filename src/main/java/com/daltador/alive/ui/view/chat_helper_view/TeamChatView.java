/*
 * Shows a team chat list in a RecyclerView driven by AdapterChatTeam, inflated from the same
 * message-chat layout, with a progress view toggled by the ILoadObserver callbacks. When the user
 * scrolls against the top, it posts a LoadTeamEvent on the default EventBus, repeating on such
 * scrolls until onLoadEnd sets the completion flag. Row edits search the adapter's SortedList,
 * mostly from the newest index down, and redraw changed rows through updateItem. Delayed actions
 * are tracked in a CompositeDisposable that the ON_DESTROY callback clears and drops, so later
 * delayed posts are ignored.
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
import com.daltador.alive.adapters.AdapterChatTeam;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.entities.event.LoadTeamEvent;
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
public class TeamChatView extends ConstraintLayout implements ILoadObserver, LifecycleObserver {


    // Becomes true in onLoadEnd and is never reset here. While it is true, scrolling to the top
    // posts no LoadTeamEvent.
    private boolean mIsComplete;
    // Millisecond timestamp of the last smooth scroll started by scrollToLast, compared against a
    // 300 ms window.
    private long scrollTime;

    private RecyclerView mRecyclerView;
    private AdapterChatTeam mAdapter;
    // Pending 200 ms timers from handlerPostDelay. Set to null by onDestroy, after which no new
    // timers are added.
    private CompositeDisposable mPostComposite;
    private View mViewProgress;


    public TeamChatView(Context context) {
        this(context, null);
    }

    public TeamChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The views are inflated into this layout, so the lookups below depend on running after
        // this line.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_message_chat, this);
        mPostComposite = new CompositeDisposable();

        mViewProgress = findViewById(R.id.viewProgress);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new SpeedyLinearLayoutManager(getContext()));

        mAdapter = new AdapterChatTeam();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // At the top of the list (cannot scroll further up) and not moving down, with at
                // least one row loaded and history not complete, a request for older team messages
                // goes out on the EventBus.
                if (!recyclerView.canScrollVertically(-1)) {
                    if (dy <= 0) {
                        if (mAdapter.getItemCount() > 0 && !mIsComplete) {
                            EventBus.getDefault().post(new LoadTeamEvent());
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
            // The touch is not consumed, so normal scrolling and row clicks keep working after the
            // click is fired.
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
        // An item missing from the SortedList gives -1 and is ignored. Otherwise its position is
        // looked up again and that row is rebound.
        if (mAdapter.getData().indexOf(data) != -1) {
            mAdapter.updateItem(mAdapter.getData().indexOf(data), data);
        }
    }

    public void removeItem(MessageChatModel data) {
        mAdapter.remove(data);
    }

    // Searches newest-first for a row with the same message ID and removes only that row. If none
    // matches, nothing changes.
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

    // From the newest row backward, each row passing receiveReceiptCheck gets its read flag set
    // and is redrawn. The first passing row already marked read stops the loop, and rows that do
    // not pass are passed over.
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

    // Finds the newest row whose message ID equals the given one, swaps in the new message and
    // redraws it. Only that single row is updated.
    public void updateMessageStatus(V2TIMMessage message) {
        SortedList<MessageChatModel> data = mAdapter.getData();
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i).getMessage().getMsgID().equals(message.getMsgID())) {
                data.get(i).setMessage(message);
                mAdapter.updateItem(i, data.get(i));
                break;
            }
        }
    }

    // Passes only for a non-null message that was sent by the current user and whose isPeerRead
    // flag is set.
    private boolean receiveReceiptCheck(final V2TIMMessage msg) {
        if (null == msg) return false;

        if (msg.isSelf() && msg.isPeerRead()) {
            return true;
        }
        return false;
    }

    public void scrollToLast() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int itemPosition = layoutManager.findLastVisibleItemPosition();
        // Returns without scrolling only if more than one row is below the last visible row, the
        // previous scroll was at least 300 ms ago, and there are over 10 rows. Example: 30 rows
        // with the last visible index 25 gives 30-25-1 = 4 > 1, so a call 2 s after the last
        // scroll does nothing, but one 100 ms after it scrolls.
        if (layoutManager.getItemCount() - itemPosition - 1 > 1 && System.currentTimeMillis() - scrollTime >= 300 && mAdapter.getItemCount() > 10) {
            return;
        }
        mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount());
        scrollTime = System.currentTimeMillis();
    }

    public void scrollToLastNoLimit() {
        // Instant jump to the final row, done only when at least one row exists.
        if (mAdapter.getItemCount() > 0) {
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    public void setClickObserver(IClickObserver<MessageChatModel> observer) {
        mAdapter.setClickObserver(observer);
    }

    public void handlerPost(Runnable runnable) {
        mRecyclerView.post(runnable);
    }

    public void handlerPostDelay(Functions.IAction runnable) {
        if (mPostComposite != null) {
            // A one-shot 200 ms timer waits on a new thread and then runs the action on the main
            // thread. Registering it in the composite lets onDestroy dispose it before it fires.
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
            // Disposing the timers keeps queued actions from running after destruction, and the
            // null field turns later handlerPostDelay calls into no-ops.
            mPostComposite.clear();
            mPostComposite = null;
        }
    }

    @Override
    public void onLoadEnd() {
        // Records that all team history is loaded, ending further load requests from the scroll
        // listener.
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
