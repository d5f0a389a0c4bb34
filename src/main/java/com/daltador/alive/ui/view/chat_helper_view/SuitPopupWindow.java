/*
 * Builds a menu popup whose content is a RecyclerView list bound to AdapterSuitPopupWindow and
 * filled from IBaseSuit items. Callers set an anchor view and item data, optionally a size,
 * animation, modality and item click listener, then call show, which throws if the anchor or the
 * data is missing. Each show rebinds the data, works out a default size where none is set, and
 * creates a new PopupWindow. The window opens with one corner at the anchor's center and extends
 * toward the screen center. The screen size is read once in the constructor.
 */
package com.daltador.alive.ui.view.chat_helper_view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterSuitPopupWindow;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.ui.view.chat_helper_view.suit_window_entites.IBaseSuit;

import java.util.List;

@SuppressWarnings({"unused"})
public class SuitPopupWindow<T extends IBaseSuit> {

    private Context mContext;
    // Replaced by a new window on every show; hide only dismisses the latest one.
    private PopupWindow mPopupWindow;
    private RecyclerView mPopView;
    private View mAnchorView;
    private AdapterSuitPopupWindow<T> mAdapter;
    private BaseQuickAdapter.OnItemClickListener mItemClickListener;
    // Null until setItemData; show refuses to run without it.
    private List<T> mItemData;

    // 宽
    private int mPopupWindowWidth;
    // 高
    private int mPopupWindowHeight;
    // 手机屏幕宽
    private int mDeviceWidth;
    // 手机屏幕高 保存
    private int mDeviceHeight;

    // Passed to setFocusable on show; a focusable popup takes input focus, including the back key.
    private boolean mModal;
    // PopupWindow 动画
    private int mPopAnimStyle;

    /**
     * 消息菜单弹窗
     *
     * @param context 上下文
     */
    public SuitPopupWindow(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        mContext = context;
        mPopView = new RecyclerView(context);
        mPopView.setLayoutManager(new LinearLayoutManager(context));
        mPopView.setBackgroundResource(R.drawable.bg_chat_message_menu);
        mPopView.setElevation(2f);
        mPopView.setVerticalScrollBarEnabled(false);
        // The adapter starts with mItemData, which is still null here; show pushes the real data
        // in through setNewData.
        mAdapter = new AdapterSuitPopupWindow<>(mItemData);
        mAdapter.bindToRecyclerView(mPopView);
        // Screen size is captured once here and is not refreshed unless setHeightWidth is called
        // again.
        setHeightWidth();
    }

    /**
     * 设置PopupWindow中心点view
     */
    public void setAnchorView(View anchorView) {
        this.mAnchorView = anchorView;
    }

    /**
     * 设置PopupWindow加载数据
     */
    public void setItemData(List<T> itemData) {
        this.mItemData = itemData;
        // Clearing the height means a height given through setPopupWindowHeight before setItemData
        // is lost and recomputed from the item count on show, so set an explicit height after the
        // data. Width is not reset, so a width computed once is kept.
        resetBind();
    }

    public List<T> getItemData() {
        return mItemData;
    }

    /**
     * 重置高度，显示时重新计算
     */
    private void resetBind() {
        mPopupWindowHeight = 0;
    }

    /**
     * 设置PopupWindow动画属性
     */
    public void setPopAnimStyle(int popAnimStyle) {
        this.mPopAnimStyle = popAnimStyle;
    }

    public void setPopupWindowWidth(int popupWindowWidth) {
        this.mPopupWindowWidth = popupWindowWidth;
    }

    public void setPopupWindowHeight(int popupWindowHeight) {
        this.mPopupWindowHeight = popupWindowHeight;
    }

    public void setModal(boolean modal) {
        this.mModal = modal;
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    /**
     * 隐藏弹出
     */
    public void hide() {
        if (isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener itemClickListener) {
        // Stored so that show can apply it again after setNewData replaces the list contents.
        this.mItemClickListener = itemClickListener;
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(itemClickListener);
        }
    }

    /**
     * 显示PopupWindow
     */
    public void show() {
        if (mAnchorView == null) {
            throw new IllegalArgumentException(
                    "PopupWindow show location view can  not be null");
        }
        if (mItemData == null) {
            throw new IllegalArgumentException("please fill ListView Data");
        }
        // Rebinds the current list on every show, so changes made to it since the last show
        // appear.
        mAdapter.setNewData(mItemData);
        if (mItemClickListener != null) {
            mAdapter.setOnItemClickListener(mItemClickListener);
        }
        mPopView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 如果外界没有设置高度宽度属性
        if (mPopupWindowWidth == 0) {
            // When no width was set, the default is the value dpToPx gives for 120; it is then
            // kept for later shows.
            mPopupWindowWidth = (int) My.Device.dpToPx(120);
        }
        if (mPopupWindowHeight == 0) {
            // Default height is one dpToPx(34) row per item, capped at half the screen height.
            // Example: if dpToPx(34) gives 102, 3 items give 306, while 20 items give 2040, which
            // a 1920-pixel-high screen cuts to 960.
            mPopupWindowHeight = mItemData.size() * (int) My.Device.dpToPx(34);
            if (mPopupWindowHeight > mDeviceHeight / 2) {
                mPopupWindowHeight = mDeviceHeight / 2;
            }
        }
        mPopupWindow = new PopupWindow(mPopView, mPopupWindowWidth, mPopupWindowHeight);
        if (mPopAnimStyle != 0) {
            mPopupWindow.setAnimationStyle(mPopAnimStyle);
        }
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(mModal);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // A null rect means the anchor's location could not be read; the window is then built but
        // never shown.
        Rect anchorRect = locateView(mAnchorView);
        if (anchorRect != null) {
            final int screenWidth = mDeviceWidth;
            final int screenHeight = mDeviceHeight;
            // The popup's corner sits at the anchor's center and the window extends toward the
            // screen center. Example: on a screen 1080 wide, an anchor with left 700 and width 200
            // has its center at 800 > 540. With a 360-pixel popup, x = 800 - 360 = 440, so it
            // opens leftward.
            final boolean onLeft = (anchorRect.left + mAnchorView.getWidth() / 2) <= screenWidth / 2;

            int x;
            int y;
            if (onLeft) {
                x = anchorRect.left + mAnchorView.getWidth() / 2;
            } else {
                x = anchorRect.left + mAnchorView.getWidth() / 2 - mPopupWindowWidth;
            }
            // The same rule applies vertically: an anchor in the upper half opens downward, and
            // one in the lower half is shifted up by the popup height.
            if ((anchorRect.top + mAnchorView.getHeight() / 2) <= screenHeight / 2) {
                y = anchorRect.top + mAnchorView.getHeight() / 2;
            } else {
                y = anchorRect.top + mAnchorView.getHeight() / 2 - mPopupWindowHeight;
            }
            mPopupWindow.showAtLocation(mAnchorView, Gravity.NO_GRAVITY, x, y); // 显示弹出框
        }
    }

    /**
     * 锁定显示开关view位置
     *
     * @param v 开关View
     * @return 开关VIewRect范围
     */
    public Rect locateView(View v) {
        // Returns the view's bounds in screen coordinates, or null for a null view or when the
        // lookup throws NullPointerException.
        if (v == null) return null;
        int[] loc = new int[2];
        Rect location = null;
        try {
            v.getLocationOnScreen(loc);
            location = new Rect();
            location.left = loc[0];
            location.top = loc[1];
            location.right = location.left + v.getWidth();
            location.bottom = location.top + v.getHeight();
        } catch (NullPointerException e) {
            // 无法获取位置时返回 null
        }
        return location;
    }

    /**
     * 获取手机屏幕高宽
     */
    public void setHeightWidth() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);// 获取屏幕的宽和高
        // Zero readings are ignored and leave the previous values, which stay 0 if never set. A
        // zero screen height caps the default popup height at 0.
        if (outSize.x != 0) {
            mDeviceWidth = outSize.x;
        }
        if (outSize.y != 0) {
            mDeviceHeight = outSize.y;
        }
    }

}
