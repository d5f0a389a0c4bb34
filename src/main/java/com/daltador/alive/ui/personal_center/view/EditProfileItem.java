/*
 * A profile-editing row inflated from edit_profile_item, with a title, a value text, an optional
 * logo and a right arrow. The constructor first looks up the child views and then applies the XML
 * attributes to them. After construction, setters replace the title, the text with its maximum
 * width and size, and the logo, which is loaded through Glide from either a URL or a drawable
 * resource.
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
import com.daltador.alive.R;
import com.daltador.alive.help_classes.My;

public class EditProfileItem extends RelativeLayout {
    private TextView tvTip;
    private TextView tvText;
    private ImageView ivLogo;
    private ImageView ivRightArrow;



    public EditProfileItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        // initView must run first because initTypedArray writes into the child views it looks up.
        initView();
        initTypedArray(context, attrs);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.edit_profile_item, this, true);

        tvTip = view.findViewById(R.id.tvTitle);
        tvText = view.findViewById(R.id.tvText);
        ivLogo = view.findViewById(R.id.ivLogo);
        ivRightArrow = view.findViewById(R.id.ivRightArrow);
    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditProfileItem);

        CharSequence tip = typedArray.getText(R.styleable.EditProfileItem_epi_Title);
        if (tip != null) {
            tvTip.setText(tip);
        }

        Drawable logo = typedArray.getDrawable(R.styleable.EditProfileItem_epi_TextLogo);
        if (logo != null) {
            ivLogo.setImageDrawable(logo);
        } else {
            // Without a logo attribute, the start margin of tvText is changed to the value that
            // dpToPx(2) returns.
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) tvText.getLayoutParams();
            layoutParams.setMarginStart((int) My.Device.dpToPx(2));
            tvText.setLayoutParams(layoutParams);
        }

        typedArray.getInteger(R.styleable.EditProfileItem_epi_LineVisibility, 0);

        // The default of 0 matches View.VISIBLE, so the arrow shows unless the attribute says
        // otherwise.
        int rightArrowVisibility = typedArray.getInteger(R.styleable.EditProfileItem_epi_ArrowRightVisibility, 0);
        viewVisibility(ivRightArrow, rightArrowVisibility);


        typedArray.recycle();
    }


    /**
     * Maps the attribute integer onto View.GONE (8), INVISIBLE (4) or VISIBLE (0), and any other
     * value leaves the view's visibility unchanged.
     */
    private void viewVisibility(View view, int visibility) {
        switch (visibility) {
            case GONE: {
                view.setVisibility(GONE);
                break;
            }

            case INVISIBLE: {
                view.setVisibility(INVISIBLE);
                break;
            }

            case VISIBLE: {
                view.setVisibility(VISIBLE);
                break;
            }
        }
    }

    public void setArrowVisibility(boolean visibility) {
        ivRightArrow.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setEpiTitle(String tip) {
        tvTip.setText(tip);
    }

    public void setEpiText(String text) {
        tvText.setText(text);
    }

    public void setEpiTextMaxWidth(int width) {
        tvText.setMaxWidth(My.Device.dp2px(width));
    }

    public void setEpiTextSize(float size) {
        tvText.setTextSize(size);
    }

    public String getEpiText() {
        // Returns whatever is currently displayed, whether it came from setEpiText or from the
        // layout.
        return tvText.getText().toString();
    }

    /**
     * Unlike the resource overload, this one does not make ivLogo visible, so a logo hidden in the
     * layout stays hidden.
     */
    public void setEpiIvLogo(String url) {
        Glide.with(getContext())
                .load(url)
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)   //设置占位图
                .error(R.drawable.ic_head_portrait_placeholder_figure)         //设置加载失败时展示的图片
                .into(ivLogo);
    }
    public void setEpiIvLogo(int drawbleId) {
        // Forces the logo visible before loading, so this overload shows the image even where the
        // layout hid ivLogo.
        ivLogo.setVisibility(VISIBLE);
        Glide.with(getContext())
                .load(drawbleId)
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)   //设置占位图
                .error(R.drawable.ic_head_portrait_placeholder_figure)         //设置加载失败时展示的图片
                .into(ivLogo);
    }
    
    public ImageView getIvLogo() {
        return ivLogo;
    }
}
