/*
 * Builds one contact row as a LinearLayout: the item layout is inflated into this view, and
 * setData fills in the title and the underlined content. Tapping either the content or the copy
 * button copies the content to the clipboard and shows a confirmation toast. Both clicks run the
 * same handler, which reads the info most recently passed to setData.
 */
package com.daltador.alive.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.ContactusListModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.help_classes.ContextHelper;

public class AdapterContactUsLayout extends LinearLayout implements View.OnClickListener {
    ContactusListModule.ContactUsListInfo mItemData;
    ControlTextView tvTitle;
    ControlTextView tvUrl;
    private ImageView btnCopy;

    public AdapterContactUsLayout(Context context) {
        super(context);
        // Inflating with this as root attaches the item layout as children, so init can find its
        // views right away.
        LayoutInflater.from(context).inflate(R.layout.fragment_contact_us_item, this);
        init();
    }

    public void setData(ContactusListModule.ContactUsListInfo info) {
        mItemData = info;
        tvTitle.setText(info.getTitle());
        String text = mItemData.getContent();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The underline covers the whole content, from index 0 to its length.
        builder.setSpan(underlineSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvUrl.setText(builder);
    }

    public void init() {
        tvTitle = (ControlTextView) findViewById(R.id.textTitle);
        tvUrl = (ControlTextView) findViewById(R.id.textUrl);
        tvUrl.setOnClickListener(this);
        btnCopy = (ImageView) findViewById(R.id.btnCopy);
        btnCopy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is not checked, so the content text and the copy button behave the
        // same; the toast appears before the clipboard write, with a null clip label.
        ContextHelper.showToast(R.string.copy_success, Toast.LENGTH_SHORT);
        ClipboardManager cmb = (ClipboardManager) ContextHelper.getService(Context.CLIPBOARD_SERVICE);
//把要复制的内容放到系统剪贴板里
        cmb.setPrimaryClip(ClipData.newPlainText(null, mItemData.getContent()));
    }
}
