/*
 * Binds one settings row built from an inflated layout and fills it in on demand. The constructor
 * finds the value, header and next-image panels first, because every setter after that relies on
 * them. Header, image header and summary pieces are each created on their first getter call and
 * then cached. The value slot holds one child at a time: either a text view inflated by
 * getTxtValue or a caller's view from setCustomViewValue. Each of these clears the slot before
 * adding its own child, so whichever runs last decides what the row shows.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.UILHelper;

@SuppressWarnings("unused")
public class ControllerSettingsSimple extends ControllerSettingsBase {
    private       ControllerSettingsViewImageHeader _imgHeader;
    private       ControllerSettingsViewTextHeader   _txtHeader;
    private       ControllerSettingsViewTextSummary _txtSummary;
    private       ControllerSettingsViewTextSummary _txtSummaryValue;
    private       LinearLayout _pnlHeader;
    private       LinearLayout _pnlValue;
    private       LinearLayout _pnlValueRoot;
    private       FrameLayout _pnlImgNext;
    private       TextView _txtValue;
    /**
     * Decides which value layout getTxtValue inflates, the link-styled one or the plain one; it is
     * fixed once the row is built.
     */
    private final boolean _isLink;

    public ControllerSettingsViewTextSummary getTxtSummary(){
        // Each stub can be inflated only once and is gone from the tree afterwards, so caching the
        // wrapper keeps a second call from trying to inflate it again.
        if(_txtSummary == null) _txtSummary = new ControllerSettingsViewTextSummary(_view, R.id.viewStubSummary);
        return _txtSummary;
    }
    public ControllerSettingsViewTextSummary getTxtSummaryValue(){
        if(_txtSummaryValue == null) _txtSummaryValue = new ControllerSettingsViewTextSummary(_view, R.id.viewStubSummaryValue);
        return _txtSummaryValue;
    }
    public ControllerSettingsViewImageHeader getImgHeader(){
        if(_imgHeader == null) _imgHeader = new ControllerSettingsViewImageHeader(_view);
        return _imgHeader;
    }
    public ControllerSettingsViewTextHeader getTxtHeader(){
        if(_txtHeader == null) _txtHeader = new ControllerSettingsViewTextHeader(_view);
        return _txtHeader;
    }

    /**
     * Built on first use; every value setter below goes through here, so calling any of them after
     * setCustomViewValue swaps the custom view back out for the text view.
     */
    public TextView getTxtValue() {
        if (_txtValue == null){
            LayoutInflater layoutInflater = LayoutInflater.from(_view.getContext());
            // Passing a null parent leaves the layout's own root layout params unused; the params
            // set below are the ones that take effect.
            _txtValue = (TextView) layoutInflater.inflate(_isLink ? R.layout.control_settings_txtlinkvalue : R.layout.control_settings_txtvalue, null);

            _pnlValue.removeAllViews();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            _pnlValue.addView(_txtValue, params);
        }
        return _txtValue;
    }
    /**
     * Each call adds one more ImageView to the next-image panel without removing earlier ones, so
     * calling it twice shows two images.
     */
    public void setNextImg(int imgNext) {
        ImageView imgSource = new ImageView(_pnlValue.getContext());
        UILHelper.displayImage(imgSource, imgNext);
        imgSource.setScaleType(ScaleType.CENTER_INSIDE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        _pnlImgNext.addView(imgSource, params);

        _pnlImgNext.setVisibility(View.VISIBLE);
    }

    public ControllerSettingsSimple(View view, boolean isLink) {
        super(view);
        _isLink = isLink;
        // Runs after the base constructor has stored the view, since init looks up the panels
        // inside it.
        init();
    }
    public ControllerSettingsSimple(View view){
        this(view, false);
    }

    public void setImageHeader(int id){ getImgHeader().setDrawable(id); }

    private void init(){
        _pnlValue = (LinearLayout)_view.findViewById(R.id.pnlValue);
        _pnlValueRoot = (LinearLayout)_view.findViewById(R.id.pnlValueRoot);
        _pnlHeader = (LinearLayout)_view.findViewById(R.id.viewAppBar);
        _pnlImgNext = (FrameLayout)_view.findViewById(R.id.pnlImgNext);
    }

    public void setCustomViewValue(View view){
        // Clearing the cached text view means the next getTxtValue inflates a fresh one and
        // replaces the custom view with it.
        _txtValue = null;

        _pnlValue.removeAllViews();
        // A null view leaves the value slot empty.
        if(view != null){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            _pnlValue.addView(view, params);
        }

    }

    public void setTextHeader(CharSequence str){ getTxtHeader().setText(str); }
    public void setTextValue(CharSequence str){ getTxtValue().setText(str); }
    /**
     * Lifts the line limit and lets the content panel grow with its text, while keeping the
     * standard row height as a floor. Changing the existing layout params object in place does not
     * re-measure the view, hence the requestLayout at the end.
     */
    public void setWrapContent(){
        getTxtValue().setMaxLines(Integer.MAX_VALUE);

        View pnlSettings =getView().findViewById(R.id.pnlContent);
        Context context = pnlSettings.getContext();
        int minHeight = context.getResources().getDimensionPixelSize(R.dimen.settings_min_height_52);

        pnlSettings.setMinimumHeight(minHeight);
        pnlSettings.getLayoutParams().height = LayoutParams.WRAP_CONTENT;

        pnlSettings.requestLayout();
    }

    public void setTypeFaceTextValue(Typeface typeFace){ getTxtValue().setTypeface(typeFace); }
    public void setTypefaceTextHeader(Typeface typeFace){ getTxtHeader().setTypeFace(typeFace); }
    public void setTextValueGravity(int gravity){ getTxtValue().setGravity(gravity); }

    public void setTextSummary(String str) {getTxtSummary().setText(str);}
    public void setTextSummaryValue(String str) {getTxtSummaryValue().setText(str);}
    public void setShowTextSummary(boolean isShow){getTxtSummary().setVisibility(isShow);  }
    public void setShowTextSummaryValue(boolean isShow){getTxtSummaryValue().setVisibility(isShow);  }
    public void setTextSummaryValueGravity(int gravity){ getTxtSummaryValue().setGravity(gravity);  }

    public void showHeader(boolean isVisible){
        getView().findViewById(R.id.pnlHeader).setVisibility(isVisible ? View.VISIBLE:View.GONE);
    }
    public void showDivider(boolean isVisible){
        getView().findViewById(R.id.divider).setVisibility(isVisible ? View.VISIBLE:View.GONE);
    }

    public void setValueMaxLines(int maxLines){
        getTxtValue().setMaxLines(maxLines);
    }
    /**
     * True makes the content panel follow its content; false pins it to the standard row height.
     * No layout request is made here, so the new height shows up at the next layout pass.
     */
    public void setDynamicHeight(boolean isDynamicHeight){
        View pnlSettings = getView().findViewById(R.id.pnlContent);
        int height = isDynamicHeight ? LayoutParams.WRAP_CONTENT : ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.settings_min_height_52);
        pnlSettings.getLayoutParams().height = height;
    }

    public void setValueGravity(int textGravity){
        getTxtValue().setGravity(textGravity);
    }
    public void setValueColor(int color){ getTxtValue().setTextColor(color); }

    public void setTextValueColor(int color){getTxtValue().setTextColor(color);}
    public void setHeaderColor(int color){getTxtHeader().setTextColor(color);}

}
