/*
 * Shows a nickname as a styled TextView in a flexbox row, along with start and end icons and a
 * shine layer inflated from layout_special_nickname. The constructor must call initAttrs before
 * initViews, because initViews copies the fields that initAttrs reads into the inner text view.
 * After construction, callers change the text, the solid or gradient colour and the shine directly
 * on the child views, and the fields are not applied again.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.anim.ShineNameLayout;
import com.daltador.alive.utils.ViewUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class SpecialNicknameView extends FlexboxLayout {

    private String text;
    /**
     * Text size in pixels as returned by getDimensionPixelSize, or 0 when no XML attributes are
     * given.
     */
    private int textSize;
    private int textColor;
    private boolean isSpecialName;
    /**
     * Style code: 0 normal, 1 bold, 2 italic.
     */
    private int textStyle;
    private int gravity;
    /**
     * Ellipsize code: 0 none, 1 start, 2 middle, 3 end, 4 marquee, as mapped in initViews.
     */
    private int ellipsize;
    private boolean singleLine;
    /**
     * Shadow colour, where 0 means no shadow layer is applied.
     */
    private int shadowColor;
    private float shadowDx;
    private float shadowDy;
    private float shadowRadius;
    private TextView mTvText;
    private ImageView mIvEnd, mIvStart;
    private ShineNameLayout mShineNameLayout;

    public SpecialNicknameView(Context context) {
        this(context, null);
    }

    public SpecialNicknameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialNicknameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs, defStyleAttr);

        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_special_nickname, this);

        mTvText = findViewById(R.id.tvSpText);
        mShineNameLayout = findViewById(R.id.shineNameLayout);
        mIvEnd = findViewById(R.id.ivEnd);
        mIvStart = findViewById(R.id.ivStart);


        mTvText.setSingleLine(singleLine);
        // Codes outside 0 to 4 leave the TextView's default ellipsize in place.
        switch (ellipsize) {
            case 0:
                mTvText.setEllipsize(null);
                break;
            case 1:
                mTvText.setEllipsize(TextUtils.TruncateAt.START);
                break;
            case 2:
                mTvText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                break;
            case 3:
                mTvText.setEllipsize(TextUtils.TruncateAt.END);
                break;
            case 4:
                mTvText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                break;
        }
        // COMPLEX_UNIT_PX is used because textSize is already in pixels, so treating it as sp
        // would scale it a second time.
        mTvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Each case keeps the current typeface family and changes only its style, and any other
        // code changes nothing.
        switch (textStyle) {
            case 0:
                mTvText.setTypeface(mTvText.getTypeface(), Typeface.NORMAL);
                break;
            case 1:
                mTvText.setTypeface(mTvText.getTypeface(), Typeface.BOLD);
                break;
            case 2:
                mTvText.setTypeface(mTvText.getTypeface(), Typeface.ITALIC);
                break;
        }

        // An empty or missing spText keeps whatever text the inflated layout defines.
        if (!TextUtils.isEmpty(text)) {
            mTvText.setText(text);
        }
        mIvStart.setVisibility(GONE);
        mIvEnd.setVisibility(GONE);
        mTvText.setTextColor(textColor);

        // A zero colour doubles as "no shadow", so a fully transparent shadow can't be requested.
        if (shadowColor != 0) {
            mTvText.setShadowLayer(shadowRadius,shadowDx,shadowDy,shadowColor);
        }
        requestLayout();
    }

    private void initAttrs(AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            // defStyleAttr is passed through so a theme style can supply defaults, and the array
            // is recycled after all reads.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SpecialNicknameView, defStyleAttr, 0);

            textStyle = a.getInt(R.styleable.SpecialNicknameView_spTextStyle, 0);
            textColor = a.getColor(R.styleable.SpecialNicknameView_spTextColor, Color.BLACK);
            textSize = a.getDimensionPixelSize(R.styleable.SpecialNicknameView_spTextSize, 0);
            singleLine = a.getBoolean(R.styleable.SpecialNicknameView_spSingleLine, false);
            ellipsize = a.getInt(R.styleable.SpecialNicknameView_spEllipsize, 0);
            isSpecialName = a.getBoolean(R.styleable.SpecialNicknameView_spNickname, false);
            text = a.getString(R.styleable.SpecialNicknameView_spText);
            shadowColor = a.getColor(R.styleable.SpecialNicknameView_spShadowColor,0);
            shadowDx = a.getFloat(R.styleable.SpecialNicknameView_spShadowDx,0);
            shadowDy = a.getFloat(R.styleable.SpecialNicknameView_spShadowDy,0);
            shadowRadius = a.getFloat(R.styleable.SpecialNicknameView_spShadowRadius,0);
            a.recycle();
        }
    }


    public void setText(CharSequence msg) {
        mTvText.setText(msg);
    }

    public void setTextMsgColor(int color) {
        textColor = color;
        mTvText.setTextColor(color);
    }

    /**
     * Parses each string with Color.parseColor and hands the array to ViewUtils as a gradient
     * across the text. An entry that fails to parse stays 0 and is not dropped, so ["#FF0000",
     * "x"] gives {0xFFFF0000, 0} and the array length always matches the list. A null or empty
     * list leaves the current colouring as it is.
     */
    public void setTextColor(List<String> color) {
        if (color == null || color.isEmpty()) {
            return;
        }
        int[] mColor = new int[color.size()];
        for (int i = 0; i < color.size(); i++) {
            try {
                mColor[i] = Color.parseColor(color.get(i));
            } catch (IllegalArgumentException ignored) {
            }

        }
        ViewUtils.setGradientColorLeft(mTvText, mColor);
    }

    /**
     * Removes a gradient set by setTextColor(List), through ViewUtils.
     */
    public void clearGradientColor() {
        ViewUtils.clearGradientColor(mTvText);
    }

    public void setTextColor(int color) {

    }


    public void setSpecialName(boolean specialName) {
        isSpecialName = specialName;
        if (isSpecialName) {
            mIvStart.setVisibility(GONE);
            mIvEnd.setVisibility(GONE);
        } else {
            mIvStart.setVisibility(GONE);
            mIvEnd.setVisibility(GONE);
        }
    }

    /**
     * Delegates to the shine layer, and stopShine ends it the same way.
     */
    public void startShine() {
        mShineNameLayout.start();
    }

    public void stopShine() {
        mShineNameLayout.stop();
    }
}
