/*
 * Builds an image and a text label in code inside a ConstraintLayout and places the image left of,
 * right of, above or below the text according to the align attribute. A checked flag picks between
 * two drawables, two text colours and two strings, and setCheck applies all three at once.
 * buildView calls setCheck before laying out the views, so the initial state comes from
 * check_default.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;

public class ImageWithTextView extends ConstraintLayout {
    //文字
    private TextView mTvTxt;
    //图片
    private ImageView mIvImage;
    //文字颜色
    private int _txtColor, _txtColorSelect;
    //文字大小
    private float _txtSize;
    //图片
    private Drawable _imgNormal, _imgSelect;
    //排列方式
    private int _align;
    //是否选中，UI状态
    private boolean _check, _isBold;
    /**
     * Pixel sizes from the attributes; each is 0 when unset.
     */
    private int _imgH, _imgW, _imgPadding, _maxWidth;
    private String _text, _textCheck;

    public ImageWithTextView(Context context) {
        this(context, null);
    }

    public ImageWithTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageWithTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attributes every field keeps its Java default: align 0 (ALIGN_LEFT), colours 0
        // (fully transparent in ARGB), size 0, no drawables and null text.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageWithTextView, defStyleAttr, 0);
            _align = typedArray.getInt(R.styleable.ImageWithTextView_align, ALIGN_LEFT);
            _txtColor = typedArray.getColor(R.styleable.ImageWithTextView_text_color, 0xFFFFFFFF);
            _txtColorSelect = typedArray.getColor(R.styleable.ImageWithTextView_text_color_select, 0xFFFFFFFF);
            // A size in pixels, applied below with COMPLEX_UNIT_PX so it is not scaled a second
            // time.
            _txtSize = typedArray.getDimensionPixelSize(R.styleable.ImageWithTextView_text_size, 0);
            _imgNormal = typedArray.getDrawable(R.styleable.ImageWithTextView_img_res);
            _imgSelect = typedArray.getDrawable(R.styleable.ImageWithTextView_img_select);
            _isBold = typedArray.getBoolean(R.styleable.ImageWithTextView_is_bold, false);
            _imgH = typedArray.getDimensionPixelSize(R.styleable.ImageWithTextView_img_h, 0);
            _imgW = typedArray.getDimensionPixelSize(R.styleable.ImageWithTextView_img_w, 0);
            _imgPadding = typedArray.getDimensionPixelSize(R.styleable.ImageWithTextView_img_padding, 0);
            _check = typedArray.getBoolean(R.styleable.ImageWithTextView_check_default, false);
            _text = typedArray.getString(R.styleable.ImageWithTextView_text);
            _textCheck = typedArray.getString(R.styleable.ImageWithTextView_text_check);
            _maxWidth = typedArray.getDimensionPixelSize(R.styleable.ImageWithTextView_max_width, 0);
            typedArray.recycle();
        }
        buildView();
    }

    void buildView() {
        mTvTxt = new TextView(getContext());
        mIvImage = new ImageView(getContext());

        // The checked string is used only when it is non-empty; otherwise the normal text shows in
        // both states.
        mTvTxt.setText(isCheck() && !TextUtils.isEmpty(_textCheck) ? _textCheck : _text);
        mTvTxt.setGravity(Gravity.CENTER);
        mTvTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, _txtSize);
        mTvTxt.setTypeface(_isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // The ids let the ConstraintSet below address the two children.
        mTvTxt.setId(R.id.img_with_txt_text);
        mIvImage.setId(R.id.img_with_txt_image);
        if (_maxWidth > 0) {
            mTvTxt.setMaxWidth(_maxWidth);
        }

        // Applies the initial drawable, colour and text before the children are attached.
        setCheck(_check);
        addView(mIvImage);
        addView(mTvTxt);
        ConstraintSet constraintSet = new ConstraintSet();
        // clone runs after both addView calls, so the set already holds entries for the new
        // children; applyTo then writes the constraints back onto them.
        constraintSet.clone(this);
        constraintSet.constrainWidth(mTvTxt.getId(), LayoutParams.WRAP_CONTENT);
        constraintSet.constrainHeight(mTvTxt.getId(), LayoutParams.WRAP_CONTENT);
        // A value of 0 equals ConstraintSet.MATCH_CONSTRAINT, so an unset img_w or img_h leaves
        // the image size to its constraints instead of fixing it at zero.
        constraintSet.constrainWidth(mIvImage.getId(), _imgW);
        constraintSet.constrainHeight(mIvImage.getId(), _imgH);
        // Left and right place the two views side by side and centre each vertically in the
        // parent; top and bottom stack them and centre each horizontally. img_padding becomes the
        // margin on whichever view comes second. Any other align value adds no connections, only
        // the sizes.
        switch (_align) {
            case ALIGN_LEFT:
                constraintSet.connect(mIvImage.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                constraintSet.connect(mTvTxt.getId(), ConstraintSet.START, mIvImage.getId(), ConstraintSet.END);
                constraintSet.connect(mTvTxt.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                constraintSet.connect(mTvTxt.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                constraintSet.connect(mIvImage.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                constraintSet.connect(mIvImage.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                constraintSet.setMargin(mTvTxt.getId(), ConstraintSet.START, _imgPadding);
                break;
            case ALIGN_RIGHT:
                constraintSet.connect(mTvTxt.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                constraintSet.connect(mIvImage.getId(), ConstraintSet.START, mTvTxt.getId(), ConstraintSet.END);
                constraintSet.connect(mTvTxt.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                constraintSet.connect(mTvTxt.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                constraintSet.connect(mIvImage.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                constraintSet.connect(mIvImage.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                constraintSet.setMargin(mIvImage.getId(), ConstraintSet.START, _imgPadding);
                break;
            case ALIGN_TOP:
                constraintSet.connect(mIvImage.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                constraintSet.connect(mTvTxt.getId(), ConstraintSet.TOP, mIvImage.getId(), ConstraintSet.BOTTOM);
                constraintSet.connect(mIvImage.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                constraintSet.connect(mIvImage.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraintSet.connect(mTvTxt.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                constraintSet.connect(mTvTxt.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraintSet.setMargin(mTvTxt.getId(), ConstraintSet.TOP, _imgPadding);
                break;
            case ALIGN_BOTTOM:
                constraintSet.connect(mTvTxt.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                constraintSet.connect(mIvImage.getId(), ConstraintSet.TOP, mTvTxt.getId(), ConstraintSet.BOTTOM);
                constraintSet.connect(mIvImage.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                constraintSet.connect(mIvImage.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraintSet.connect(mTvTxt.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                constraintSet.connect(mTvTxt.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraintSet.setMargin(mIvImage.getId(), ConstraintSet.TOP, _imgPadding);
                break;
        }
        constraintSet.applyTo(this);
    }

    /**
     * The colour follows the current checked flag; setCheck calls this, so no separate call is
     * needed after a state change.
     */
    public void setTxtColor() {
        mTvTxt.setTextColor(_check ? _txtColorSelect : _txtColor);
    }

    public void setImgRes() {
        mIvImage.setImageDrawable(_check ? _imgSelect : _imgNormal);
    }

    /**
     * Glide loads asynchronously into the image view; a later setCheck replaces the image with the
     * state drawable through setImgRes.
     */
    public void setImage(String url) {
        Glide.with(getContext()).load(url).into(mIvImage);
    }

    public void setImage(int id) {
        mIvImage.setImageResource(id);
    }

    /**
     * The flag is stored first because setImgRes, setTxtColor and the text choice below all read
     * _check.
     */
    public void setCheck(boolean check) {
        _check = check;
        setImgRes();
        setTxtColor();
        mTvTxt.setText(isCheck() && !TextUtils.isEmpty(_textCheck) ? _textCheck : _text);
    }

    /**
     * Shows the text without changing _text or _textCheck, so the next setCheck or flipCheck
     * restores the configured string.
     */
    public void setText(String text) {
        mTvTxt.setText(text);
    }

    public void flipCheck() {
        _check = !_check;
        // setCheck stores the already-flipped value again and refreshes the image, colour and
        // text.
        setCheck(_check);
    }

    public boolean isCheck() {
        return _check;
    }

    /**
     * Compared against the integer read from the align attribute in buildView; 0 is also the value
     * when no attributes are given.
     */
    private static final int ALIGN_LEFT = 0;
    private static final int ALIGN_TOP = 1;
    private static final int ALIGN_RIGHT = 2;
    private static final int ALIGN_BOTTOM = 3;
}
