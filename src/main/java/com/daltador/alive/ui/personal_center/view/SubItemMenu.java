/*
 * A compound menu row meant to be declared in XML. The constructor inflates a fixed layout into
 * this view and keeps references to its children. It then reads the SubItemMenu styleable
 * attributes to set the title text and colour, the left and right images, and whether the left
 * logo and divider line are shown. After that, callers can change only the title and the
 * right-side summary text. initView must run before initTypedArray, because the attribute step
 * writes into the cached child views.
 */
package com.daltador.alive.ui.personal_center.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;

/**
 * 菜单子项：左图、标题、右侧摘要、右图及分割线
 */

public class SubItemMenu extends ConstraintLayout {
    private TextView tvTip;
    private ImageView ivLogo;
    private TextView tvSummary;
    private ImageView ivRight;
    private ImageView ivLogoRight;
    private View viewLine;


    /**
     * Only the two-argument constructor exists, so creating this view in code needs an
     * AttributeSet as well as a Context.
     */
    public SubItemMenu(Context context, AttributeSet attrs) {
        super(context, attrs); // 必须调用父类的构造方法;
        initView(); //初始化内部控件
        initTypedArray(context, attrs); //初始化属性值
    }

    /**
     * 初始化内部控件
     */
    private void initView() {
        // With attachToRoot true, the inflated children are added straight to this layout and the
        // returned view is this layout itself, so the lookups below search its own children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.subitem_menu, SubItemMenu.this, true);
        // The field named tvTip holds the view whose id is tvTitle.
        tvTip = view.findViewById(R.id.tvTitle);
        ivLogo = view.findViewById(R.id.ivLogo);
        tvSummary = view.findViewById(R.id.tvSummary);
        ivRight = view.findViewById(R.id.ivRightArrow);
        ivLogoRight = view.findViewById(R.id.ivLogoRight);
        viewLine = view.findViewById(R.id.viewLine);
    }

    /**
     * 初始化属性值
     */
    private void initTypedArray(Context context, AttributeSet attrs) {
        //关联属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SubItemMenu);
        //放入附加值值
        CharSequence tip = typedArray.getText(R.styleable.SubItemMenu_SubItemMenuStarText);
        // If the title attribute is absent, the text defined in the inflated layout is kept.
        if (tip != null) {
            tvTip.setText(tip);
        }

        //放入附加颜色
        int textColor = typedArray.getColor(R.styleable.SubItemMenu_SubItemMenuTextColor, Color.parseColor("#333333"));
        // The colour is always applied, so a row without the attribute gets the #333333 default
        // even if the layout sets another colour.
        tvTip.setTextColor(textColor);

        //放入Drawable资源
        Drawable drawable = typedArray.getDrawable(R.styleable.SubItemMenu_SubItemMenuLogo);
        if (drawable != null) {
            // The left logo is set as a background rather than as the image source, so it is drawn
            // to the view's bounds instead of following the ImageView scale type.
            ivLogo.setBackground(drawable);
        }

        //放入Drawable资源
        Drawable rightLogoDrawable = typedArray.getDrawable(R.styleable.SubItemMenu_SubItemMenuLogoRight);
        if (rightLogoDrawable != null) {
            // The right logo is shown only when the attribute supplies a drawable; otherwise it is
            // set to GONE and takes no space.
            ivLogoRight.setVisibility(VISIBLE);
            ivLogoRight.setImageDrawable(rightLogoDrawable);
        } else {
            ivLogoRight.setVisibility(GONE);
        }

        //放入Drawable资源
        Drawable rightDrawable = typedArray.getDrawable(R.styleable.SubItemMenu_SubItemMenuRight);
        if (rightDrawable != null) {
            ivRight.setImageDrawable(rightDrawable);
        }

        //获取左图&线控件是否显示
        int logoVisibility = typedArray.getInteger(R.styleable.SubItemMenu_SubItemMenuLogoVisibility, 0);
        int lineVisibility = typedArray.getInteger(R.styleable.SubItemMenu_SubItemMenuLineVisibility, 0);

        viewVisibility(ivLogo, logoVisibility);
        viewVisibility(viewLine, lineVisibility);

        // Every attribute is read before recycling, because the TypedArray must not be used after
        // it is recycled.
        typedArray.recycle();
    }

    /**
     * 控件的显示状态
     */
    private void viewVisibility(View view, int logoVisibility) {
        // Only the values VISIBLE (0), INVISIBLE (4) and GONE (8) change anything; any other
        // value, such as 5, leaves the view's current visibility as it is.
        switch (logoVisibility) {
            case VISIBLE:
                view.setVisibility(VISIBLE);
                break;
            case INVISIBLE:
                view.setVisibility(INVISIBLE);
                break;
            case GONE:
                view.setVisibility(GONE);
                break;
        }
    }

    /**
     * 设置提示
     */
    public void setTip(String tip) {
        tvTip.setText(tip);
    }

    /**
     * 获取提示
     */
    public String getTip() {
        // The text is converted with toString, so any styling spans on the title are dropped from
        // the returned string.
        return tvTip.getText().toString();
    }

    /**
     * 设置右文字内容
     */
    public void setTvSummary(String summary) {
        // The summary is set only through this method; no attribute fills it at construction.
        tvSummary.setText(summary);
    }
}
