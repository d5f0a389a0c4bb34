/*
 * Shows a non-touchable marquee text overlay on top of the current activity and moves it from page
 * to page. addActivity and removeActivity keep an ordered stack whose last element counts as the
 * top. triggerShow stores the text and arms the trigger; while armed, the overlay is rebuilt on
 * each newly added or newly exposed activity whose class is not blacklisted. It disarms itself
 * through resetTrigger when the marquee reports it finished. Only stack operations take stackLock;
 * the flags and view fields are also changed outside it.
 */
package com.daltador.alive.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.task.ThreadPool;
import com.daltador.alive.ui.view.MarqueeTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class AppInternalFloatUtils {
    private static AppInternalFloatUtils instance;

    /**
     * The overlay view and the WindowManager that added it are kept as a pair, because removal has
     * to go through that same manager.
     */
    private View mFloatView;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    private boolean isShowing;   // 浮窗是否正在显示
    /**
     * isShowing mirrors whether mFloatView is attached. isTriggered is the request to show, which
     * persists across page changes until resetTrigger.
     */
    private boolean isTriggered = false;// 是否被触发显示


    // 数据存储
    private final List<Activity> mActivityStack = new ArrayList<>();
    /**
     * Holds fully qualified activity class names. Matching is exact, so a subclass of a
     * blacklisted activity is not covered.
     */
    private final List<String> mBlackList = new ArrayList<>();
    private final ReentrantLock stackLock = new ReentrantLock(); // 栈操作锁
    private String mContent = "";// 显示的内容

    private static final String TAG = "FloatDebug";

    /**
     * 私有构造（单例）
     */
    private AppInternalFloatUtils(Context context) {
        // The context argument is not stored. Every window operation uses the activity passed to
        // the show methods.
        initWindowParams();
    }

    /**
     * 获取单例实例
     */
    public static AppInternalFloatUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (AppInternalFloatUtils.class) {
                if (instance == null) {
                    instance = new AppInternalFloatUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * 初始化窗口参数
     */
    private void initWindowParams() {
        mParams = new WindowManager.LayoutParams();
        // TYPE_APPLICATION ties the window to the activity whose WindowManager adds it, and
        // FLAG_NOT_TOUCHABLE lets touches pass through to that activity. With TOP gravity, y = 150
        // is a pixel offset down from the top.
        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        mParams.format = PixelFormat.RGBA_8888;

        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        mParams.gravity = Gravity.TOP;

        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.x = 1;
        mParams.y = 150; // 可根据需求调整初始位置
    }

    /**
     * 添加Activity到栈中（加锁）
     */
    public void addActivity(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Log.d(TAG, "addActivity: Activity\uff0c");
            return;
        }

        stackLock.lock();
        try {
            // Duplicates are ignored, so re-adding an activity already in the stack neither
            // reorders it nor shows the overlay again.
            if (!mActivityStack.contains(activity)) {
                mActivityStack.add(activity);
                Log.d(TAG, "addActivity:  " + activity.getClass().getSimpleName()
                        + "\uff0c\uff1a" + mActivityStack.size());

                // 检查是否需要显示浮窗
                if (!isTriggered) {
                    Log.d(TAG, "addActivity: \uff0c");
                    return;
                }

                if (!isInBlackList(activity)) {
                    showFloatView(activity);
                } else {
                    Log.d(TAG, "addActivity: \uff0c");
                }
            }
        } finally {
            stackLock.unlock();
        }
    }

    /**
     * 从栈中移除Activity（加锁）
     */
    public void removeActivity(Activity activity) {
        if (activity == null) {
            Log.d(TAG, "removeActivity: Activitynull\uff0c");
            return;
        }

        stackLock.lock();
        try {
            boolean removed = mActivityStack.remove(activity);
            Log.d(TAG, "removeActivity:  " + activity.getClass().getSimpleName()
                    + "\uff0c\uff1a" + removed
                    + "\uff0c\uff1a" + mActivityStack.size());

            // 栈为空则隐藏浮窗
            if (mActivityStack.isEmpty()) {
                Log.d(TAG, "removeActivity: \uff0c");
                hideFloatView();
                return;
            }

            // 浮窗触发时，切换到栈顶页面
            if (isShowing || isTriggered) {
                Activity topActivity = mActivityStack.get(mActivityStack.size() - 1);
                Log.d(TAG, "removeActivity:  " + topActivity.getClass().getSimpleName());

                // A dead top is removed by recursing. ReentrantLock lets the same thread lock
                // again, and each level removes one stale entry until a live top or an empty stack
                // is reached.
                if (topActivity.isFinishing() || topActivity.isDestroyed()) {
                    Log.d(TAG, "removeActivity: \uff0c");
                    removeActivity(topActivity);
                    return;
                }

                if (isInBlackList(topActivity)) {
                    Log.d(TAG, "removeActivity: \uff0c");
                    hideFloatView();
                } else if (isTriggered) {
                    Log.d(TAG, "removeActivity: ");
                    showFloatView(topActivity);
                }
            }
        } finally {
            stackLock.unlock();
        }
    }

    /**
     * 触发浮窗显示
     */
    public void triggerShow(Activity activity, String content) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Log.d(TAG, "triggerShow: \uff0c");
            return;
        }

        // The content is kept so that later rebuilds on page changes show the same text. This call
        // does not add the activity to the stack.
        mContent = content;
        isTriggered = true;
        Log.d(TAG, "triggerShow: ");
        showFloatView(activity);
    }

    /**
     * 重置触发状态
     */
    public void resetTrigger() {
        // Disarming first makes later addActivity and removeActivity calls stop re-showing the
        // overlay.
        isTriggered = false;
        Log.d(TAG, "resetTrigger: \uff0c");
        hideFloatView();
    }

    /**
     * 显示浮窗（私有方法）
     */
    private void showFloatView(Activity activity) {
        // The checks run in this order: not armed, blacklisted page (which also removes any
        // overlay still attached elsewhere), dead activity, then already showing, which re-hosts
        // the overlay rather than adding a second view.
        if (!isTriggered) {
            Log.d(TAG, "showFloatView: \uff0c");
            return;
        }

        if (isInBlackList(activity)) {
            Log.d(TAG, "showFloatView: \uff0c");
            hideFloatView();
            return;
        }

        if (activity.isFinishing() || activity.isDestroyed()) {
            Log.d(TAG, "showFloatView: \uff0c");
            return;
        }

        if (isShowing) {
            Log.d(TAG, "showFloatView: \uff0c");
            updateFloatView(activity);
            return;
        }

        try {
            // 获取窗口管理器
            mWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            if (mWindowManager == null) {
                Log.e(TAG, "showFloatView: WindowManager");
                return;
            }

            // 加载浮窗布局
            mFloatView = View.inflate(activity, R.layout.layout_marquee_text, null);
            if (mFloatView == null) {
                Log.e(TAG, "showFloatView: ");
                return;
            }

            MarqueeTextView container = mFloatView.findViewById(R.id.tvMarquee);
            container.setText(mContent);
            container.setTextSize(My.Device.dp2px(10));
            container.setTextColor(Color.WHITE);
            container.startMarquee();
            container.setOnMarqueeListener(new MarqueeTextView.OnMarqueeListener() {
                @Override
                public void onMarqueeStart() {

                }

                // The finish is posted to the UI thread. There it stops the marquee and calls
                // resetTrigger, which both disarms the trigger and removes the overlay.
                @Override
                public void onMarqueeFinished() {
                    ThreadPool.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(TAG, "showFloatView: ");
                            container.stopMarquee();
                            AppInternalFloatUtils.this.resetTrigger();
                        }
                    });
                }

                @Override
                public void onMarqueeCompleted(int count) {

                }
            });


            // 添加到窗口
            mWindowManager.addView(mFloatView, mParams);
            isShowing = true;
            Log.d(TAG, "showFloatView:  " + activity.getClass().getSimpleName());
        } catch (Exception e) {
            Log.e(TAG, "showFloatView: \uff1a" + e.getMessage(), e);
            isShowing = false;
            mFloatView = null;
        }
    }

    /**
     * 更新浮窗（页面切换时重新适配上下文）
     */
    private void updateFloatView(Activity activity) {
        // The old view is removed through the previous WindowManager before it is replaced. The
        // finally block clears the fields even if removal throws, so a view that was already
        // removed does not block the rebuild.
        if (mFloatView != null && mWindowManager != null) {
            try {
                mWindowManager.removeView(mFloatView);
                Log.d(TAG, "updateFloatView: ");
            } catch (Exception e) {
                Log.e(TAG, "updateFloatView: \uff1a" + e.getMessage(), e);
            } finally {
                mFloatView = null;
                isShowing = false;
            }
        }

        try {
            mWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            mFloatView = View.inflate(activity, R.layout.layout_marquee_text, null);
            MarqueeTextView container = mFloatView.findViewById(R.id.tvMarquee);
            container.setText(mContent);
            container.setTextSize(My.Device.dp2px(10));
            container.setTextColor(Color.WHITE);
            container.startMarquee();
            container.setOnMarqueeListener(new MarqueeTextView.OnMarqueeListener() {
                @Override
                public void onMarqueeStart() {

                }

                @Override
                public void onMarqueeFinished() {
                    ThreadPool.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(TAG, "showFloatView: ");
                            container.stopMarquee();
                            AppInternalFloatUtils.this.resetTrigger();
                        }
                    });
                }

                @Override
                public void onMarqueeCompleted(int count) {
                }
            });
            // initWindowParams runs again here, so every rebuild starts from the default position
            // and flags.
            initWindowParams();
            mWindowManager.addView(mFloatView, mParams);
            isShowing = true;
            Log.d(TAG, "updateFloatView:  " + activity.getClass().getSimpleName());
        } catch (Exception e) {
            Log.e(TAG, "updateFloatView: \uff1a" + e.getMessage(), e);
            isShowing = false;
            mFloatView = null;
        }
    }

    /**
     * 隐藏浮窗
     */
    public void hideFloatView() {
        // Returns early when nothing is attached, so repeated calls do nothing. The fields are
        // cleared in finally even if removeView throws.
        if (!isShowing || mFloatView == null || mWindowManager == null) {
            Log.d(TAG, "hideFloatView: \uff0c");
            return;
        }

        try {
            mWindowManager.removeView(mFloatView);
            Log.d(TAG, "hideFloatView: ");
        } catch (Exception e) {
            Log.e(TAG, "hideFloatView: \uff1a" + e.getMessage(), e);
        } finally {
            mFloatView = null;
            isShowing = false;
        }
    }

    /**
     * 检查页面是否在黑名单
     */
    private boolean isInBlackList(Activity activity) {
        String className = activity.getClass().getName();
        boolean inBlackList = mBlackList.contains(className);
        Log.d(TAG, "isInBlackList: " + className + " \u2192 " + inBlackList);
        return inBlackList;
    }

    /**
     * 添加页面到黑名单
     */
    public void addToBlackList(Class<? extends Activity> activityClass) {
        if (activityClass != null) {
            String className = activityClass.getName();
            // Duplicate names are appended again. An overlay already shown on an activity of this
            // class stays until the next show or remove checks the list.
            mBlackList.add(className);
            Log.d(TAG, "addToBlackList:  " + className);
        }
    }

    /**
     * 获取触发状态
     */
    public boolean isTriggered() {
        return isTriggered;
    }

    /**
     * 获取显示状态
     */
    public boolean isShowing() {
        return isShowing;
    }


}
