package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.daltador.alive.databinding.DialogStickersTipBinding;

/**
 * Tells the streamer that no sticker text is set yet; cancel also lets the caller close its sheet.
 */
public class DialogStickersTip extends BaseBindLifecycleDialog<DialogStickersTipBinding> {

    private IObserver mObserver;


    public static DialogStickersTip newInstance() {
        Bundle args = new Bundle();
        DialogStickersTip dialog = new DialogStickersTip();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initControls() {
        bindingView.btnOk.setOnClickListener(v -> dismiss());
        bindingView.btnCancel.setOnClickListener(v -> {
            if (mObserver != null)
                mObserver.applyCancel();
            dismiss();
        });
    }

    @Override
    protected void init() {
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null)
            return;
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setObserver(IObserver observer) {
        mObserver = observer;
    }

    public interface IObserver {
        void applyCancel();
    }
}
