/*
 * A labelled row built from its own layout. At construction it fills the prefix text and a default
 * image from the VerifyItem attributes. Callers can then read and write the assigned text and
 * replace the image with one loaded by Glide from a URL.
 */
package com.daltador.alive.ui.personal_center.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.daltador.alive.R;

/**
 * 认证的item
 */

public class VerifyItem extends RelativeLayout {
    private TextView tvPrefix;
    private TextView tvAssign;
    private ImageView ivAssign;

    public VerifyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initTypedArray(context, attrs);
    }

    /**
     * 初始化内部控件
     */
    private void initView() {
        // With attachToRoot true, the children become direct children of this RelativeLayout, so
        // the lookups search this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.verify_item, VerifyItem.this, true);
        tvPrefix = view.findViewById(R.id.tvPrefix);
        tvAssign = view.findViewById(R.id.tvAssign);
        ivAssign = view.findViewById(R.id.ivAssign);
    }

    /**
     * 初始化属性值
     */
    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerifyItem);
        //放入附加值值
        CharSequence preFix = typedArray.getText(R.styleable.VerifyItem_prefix);
        // If the prefix attribute is absent, the prefix text from the layout stays.
        if (preFix != null) {
            tvPrefix.setText(preFix);
        }

        //放入Drawable资源
        Drawable drawable = typedArray.getDrawable(R.styleable.VerifyItem_assignLogo);
        if (drawable != null) {
            ivAssign.setImageDrawable(drawable);
        }
        // Recycling happens only after both attributes have been read.
        typedArray.recycle();
    }

    /**
     * 获取文本（去除首尾空白）
     */
    public String getTvAssign() {
        // Leading and trailing whitespace is removed, so " 12 " returns "12" and text made only of
        // spaces returns an empty string.
        return tvAssign.getText().toString().trim();
    }

    /**
     * 设置文本
     */
    public VerifyItem setTvAssign(String text) {
        tvAssign.setText(text);
        // Returning this lets calls be chained, such as setTvAssign(a) followed by getTvAssign().
        return this;
    }

    /**
     * 加载网络图片，加载时显示占位图
     */
    public void setAssignLogo(String imageUrl){
        ((RequestBuilder) Glide.with(getContext()).load(imageUrl).placeholder(R.drawable.ic_activate_wallet_error)).into(ivAssign);
    }
}
