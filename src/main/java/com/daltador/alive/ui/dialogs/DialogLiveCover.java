/*
 * Bottom-anchored dialog that previews the user's current live cover and explains its review
 * state. newInstance packs the cover URL and an int review type into the arguments; init loads the
 * image with Glide and uses that type to choose which warning row, if any, to show. initControls
 * also fills a three-column grid with six fixed example covers built from local drawables and
 * strings. Tapping txtStart hands control back to the registered IObserver and then closes the
 * dialog.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdaptCoverDemonStration;
import com.daltador.alive.common.retrofit.module.CoverDemonStrationModule;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.ArrayList;
import java.util.List;

public class DialogLiveCover extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "DialogLiveCover";
    private static final int MENU_GALLERY = 1;
    private RecyclerView rvCover;
    private ImageView ivAvatar;
    private TextView tvErrorTip;
    private TextView txtStart;
    private LinearLayout llErrorTip;
    private ImageView ivAlarm;
    private AdaptCoverDemonStration adaptCoverDemonStration;
    /**
     * Holds the six fixed sample entries; it is cleared before refilling, so a second
     * initRecyclerView call does not double them.
     */
    private List<CoverDemonStrationModule> coverList = new ArrayList<>();
    /**
     * Receives the start tap. It is set from outside through setObserver, and with none set the
     * tap leaves the dialog open.
     */
    private IObserver observer;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_cover;
    }

    @Override
    protected void initControls(View view) {
        rvCover = view.findViewById(R.id.rvCover);
        ivAvatar = view.findViewById(R.id.ivAvatar);
        tvErrorTip = view.findViewById(R.id.tvErrorTip);
        txtStart = view.findViewById(R.id.txtStart);
        ivAlarm = view.findViewById(R.id.ivAlarm);
        llErrorTip = view.findViewById(R.id.llErrorTip);

        initRecyclerView();
        txtStart.setOnClickListener(this);
    }

    private void initRecyclerView() {
        // Three columns, so the six samples lay out as two rows of three.
        rvCover.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter starts empty and receives the sample list through setNewData once the list
        // is filled below.
        adaptCoverDemonStration = new AdaptCoverDemonStration(new ArrayList<>());
        adaptCoverDemonStration.bindToRecyclerView(rvCover);
        coverList.clear();
        // The first three samples use the y drawables with the flag true, and the last three use
        // the n drawables with the flag false; the adapter decides how the flag is shown.
        coverList.add(new CoverDemonStrationModule(R.drawable.icon_illustrated_y_1, ContextHelper.getString(R.string.preview_cover_illustrated_1), true));
        coverList.add(new CoverDemonStrationModule(R.drawable.icon_illustrated_y_2, ContextHelper.getString(R.string.preview_cover_illustrated_2), true));
        coverList.add(new CoverDemonStrationModule(R.drawable.icon_illustrated_y_3, ContextHelper.getString(R.string.preview_cover_illustrated_3), true));
        coverList.add(new CoverDemonStrationModule(R.drawable.icon_illustrated_n_1, ContextHelper.getString(R.string.preview_cover_illustrated_4), false));
        coverList.add(new CoverDemonStrationModule(R.drawable.icon_illustrated_n_2, ContextHelper.getString(R.string.preview_cover_illustrated_5), false));
        coverList.add(new CoverDemonStrationModule(R.drawable.icon_illustrated_n_3, ContextHelper.getString(R.string.preview_cover_illustrated_6), false));
        adaptCoverDemonStration.setNewData(coverList);
    }

    @Override
    protected void init() {
        // Without arguments nothing is loaded, and the tip row keeps whatever visibility the
        // layout gives it.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            String coverUrl = bundle.getString("url");
            // A missing Type reads as 0, which falls through to the last branch and hides the tip
            // row.
            int type = bundle.getInt("Type");
            // The same placeholder drawable covers both the loading period and a failed load.
            Glide.with(getContext()).asBitmap().load(coverUrl).placeholder(R.drawable.ic_live_placeholder).
                    error(R.drawable.ic_live_placeholder).into(new BitmapImageViewTarget(ivAvatar));

            // Values 1 and 3 reuse the same row but differ in icon and message; 2 and any other
            // value hide the row.
            if (type == 2) {// 正常
                llErrorTip.setVisibility(View.GONE);
            } else if (type == 1) {//审核中
                llErrorTip.setVisibility(View.VISIBLE);
                ivAlarm.setImageResource(R.drawable.icon_audit_alarm);
                tvErrorTip.setText(ContextHelper.getString(R.string.preview_cover_under_review));
            } else if (type == 3) {// 不通过
                llErrorTip.setVisibility(View.VISIBLE);
                ivAlarm.setImageResource(R.drawable.icon_alarm);
                tvErrorTip.setText(ContextHelper.getString(R.string.preview_cover_error_tip));
            } else {
                llErrorTip.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Arguments go through a Bundle under the keys url and Type, the same keys init reads.
     */
    public static DialogLiveCover newInstance(String coverUrl, int type) {
        Bundle args = new Bundle();
        DialogLiveCover fragment = new DialogLiveCover();
        args.putString("url", coverUrl);
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Styles the window as a full-width sheet pinned to the bottom. ColorDrawable(0) is fully
        // transparent, so only the layout's own background shows.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams windowAttrs = window.getAttributes();
                windowAttrs.gravity = Gravity.BOTTOM;
                window.setAttributes(windowAttrs);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public void setObserver(IObserver observer) {
        this.observer = observer;
    }

    public interface IObserver {
        void onUpdateCover();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Only txtStart is wired to this listener in initControls. dismiss runs only after the
        // observer has been told.
        if (viewId == R.id.txtStart) {
            if (observer != null) {
                observer.onUpdateCover();
                dismiss();
            }
        }
    }
}
