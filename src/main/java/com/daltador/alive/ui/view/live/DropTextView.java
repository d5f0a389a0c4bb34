/*
 * A text view that toggles a full-screen PopupWindow when tapped. init inflates the popup
 * container, whose frame layout receives content from setPopupData or setPopView. The container's
 * linearlayout closes the popup when tapped. setPopupData builds a string list. Picking an item
 * records the index, marks it selected, may update this view's text, closes the popup and then
 * forwards the click. Mode 1, set by setDropMode, anchors under a supplied view and enables
 * outside-touch dismissal. Other modes anchor under this view and play scale_out before dismissing
 * from the linearlayout.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.FilterSelectAdapter;

import java.util.Arrays;
import java.util.List;

public class DropTextView extends AppCompatTextView implements OnClickListener,PopupWindow.OnDismissListener{

    private FixPopupWindow mPopupWindow;
    private ViewGroup mViewGroup;
    private FrameLayout mFrameLayout;
    private LinearLayout mLinearLayout;
    private FilterSelectAdapter mAdapterSelect;
    /**
     * Holds the zero-based index of the last pick. getSelectIndex reports it one-based.
     */
    private int mSelectIndex;
    /**
     * Only stored and returned by this class.
     */
    private int mSourceIndex;
    private Context mContext;

    private OnDropClickListener mListener;
    private int mMode = 0;//模式
    /**
     * Anchor for mode 1. While it is null, a tap in mode 1 can close the popup but never opens it.
     */
    private View mView = null;


    public interface OnDropClickListener {
        public void OnClick(View v);
    }

    public DropTextView(Context context) {
        super(context);
        init(context);
    }

    public DropTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DropTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setDropClickListener(OnDropClickListener l) {
        mListener = l;
    }

    private void init(Context context) {
        mContext = context;
        // This view is its own click listener, so taps on itself and on the popup's linearlayout
        // both reach onClick.
        setOnClickListener(this);
        setFocusable(true);
        mViewGroup = (ViewGroup) LayoutInflater.from(mContext)
                .inflate(R.layout.layout_popupwindow_droptext, null);
        mLinearLayout = (LinearLayout) mViewGroup.findViewById(R.id.linearlayout);
        mFrameLayout  = (FrameLayout)  mViewGroup.findViewById(R.id.framelayout);
        mLinearLayout.setOnClickListener(this);
        // The popup fills the window, so its container covers the screen below the anchor.
        mPopupWindow = new FixPopupWindow(mViewGroup, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOnDismissListener(this);
    }

    public void setDropMode(int mode,View v) {
        mMode = mode;
        mView = v;
        // Only mode 1 enables outside-touch dismissal. Other mode values leave the popup settings
        // from init unchanged.
        if(mode == 1){
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
        }
    }
    public void setPopupData(Context mContext, final String[] keys, final BaseQuickAdapter.OnItemClickListener listener) {
        if(mContext==null)
            return;
        // keys must be non-null. The item handler reads keys[position] directly, so positions
        // index the same array.
        List<String> strings = Arrays.asList(keys);
        mAdapterSelect = new FilterSelectAdapter(strings);

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_droptext_item_list, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapterSelect);

        // Selection, index and text are updated before the caller's listener runs, so the listener
        // already sees the new getSelectIndex. For example, position 2 gives 3.
        mAdapterSelect.setOnItemClickListener((adapter, view1, position) -> {

            mAdapterSelect.setSelectedPosition(position);
            setSelectIndex(position);
            setText(keys[position]);
            PopupDisMiss();
            listener.onItemClick(adapter,view1,position);
        });

        // Each call appends another list to the frame layout instead of replacing the earlier one.
        setFrameLayoutView(view);
    }
    /**
     * Same as the other setPopupData, except that isSetSelf decides whether the picked key
     * replaces this view's text.
     */
    public void setPopupData(Context mContext, final String[] keys,boolean isSetSelf, final BaseQuickAdapter.OnItemClickListener listener) {
        if(mContext==null) return;
        List<String> strings = Arrays.asList(keys);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_droptext_item_list, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        mAdapterSelect = new FilterSelectAdapter(strings);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapterSelect);
        mAdapterSelect.setOnItemClickListener((adapter, view1, position) -> {
            mAdapterSelect.setSelectedPosition(position);
            setSelectIndex(position);
            if(isSetSelf){
                setText(keys[position]);
            }
            PopupDisMiss();
            listener.onItemClick(adapter,view1,position);
        });
        setFrameLayoutView(view);
    }

    public void setPopView(View view){
        setFrameLayoutView(view);
    }

    public void clearFilter(){
        if(mAdapterSelect!=null) {
            // Clears only the highlight. mSelectIndex is unchanged, so getSelectIndex still
            // returns the last pick.
            mAdapterSelect.setSelectedPosition(-1);
        }
    }

    public void setSourceIndex(int position) {
        mSourceIndex = position;
    }

    public int getSourceIndex() {
        return mSourceIndex;
    }

    public void setSelectIndex(int position) {
        mSelectIndex = position;
        // Needs a prior setPopupData call, because mAdapterSelect is null until then.
        mAdapterSelect.setSelectedPosition(position);
    }

    public int getSelectIndex() {
        // The field defaults to 0, so this returns 1 before any pick. A stored 4 returns 5.
        return mSelectIndex + 1;
    }

    public void setFrameLayoutView(View view){
        // Uses addView, so views from repeated calls stack up in the frame.
        mFrameLayout.addView(view);
    }

    @Override
    public void onClick(View v) {
        // In mode 1 a tap toggles the popup under mView. The drop listener is notified on every
        // tap of this view, whether the popup opened or closed.
        if(mMode == 1){
            if (v == this) {
                if(mPopupWindow.isShowing() && mPopupWindow != null){
                    mPopupWindow.dismiss();
                }else{
                    if(mView!= null){
                        mPopupWindow.showAsDropDown(mView);
                    }
                }
                if (mListener != null)
                    mListener.OnClick(v);
            }

            // A tap on the container's linearlayout closes the popup without an animation in this
            // mode.
            if (v.getId() == R.id.linearlayout) {
                mPopupWindow.dismiss();
            }
        }else{
            if (v == this) {
                if(mPopupWindow.isShowing() && mPopupWindow != null){
                    mPopupWindow.dismiss();
                }else{
                    // Outside mode 1 the popup always drops below this view itself.
                    mPopupWindow.showAsDropDown(this);
                }
                if (mListener != null)
                    mListener.OnClick(v);
            }

            if (v.getId() == R.id.linearlayout) {
                // The scale_out animation starts on the content frame just before dismiss.
                mFrameLayout.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scale_out));
                mPopupWindow.dismiss();
            }
        }
    }

    public void PopupDisMiss(){
        // Dismisses only when the popup is showing, so calling it again does nothing.
        if(mPopupWindow.isShowing()) {
            if(mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        }
    }

    public void setFrameBackground(int mColor){
        mFrameLayout.setBackgroundResource(mColor);
    }

    @Override
    public void onDismiss() {
    }
}
