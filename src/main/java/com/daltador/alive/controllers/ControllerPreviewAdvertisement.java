/*
 * Builds an advertisement preview from one inflated layout with a header, a note, a column of link
 * buttons and an image pager. setPreviewModel fills all of these from a model and sizes the image
 * area to the display width and the largest image size. startShow, finishShow and setSelectedItem
 * delegate to the image pager controller, and the close button is reported through the listener.
 * The static helpers createButton and onClickAdvertisementButton build a styled link button and
 * act on its link type without any instance state.
 */
package com.daltador.alive.controllers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterPagerImages;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.Size;
import com.daltador.alive.models.ModelMessageAdvertisement;
import com.daltador.chat.entities.EntriesButtonLink;

import java.util.List;

public class ControllerPreviewAdvertisement implements View.OnClickListener {
    private final Context _context;
    private final View _view;
    private TextView _txtHeader;
    private TextView _txtNote;
    private ControllerPagerImages _controllerPagerImages;
    private IControllerPreviewAdvertisementListener _listener;
    private LinearLayout _pnlButtons;
    private View _btnClose;
    private ModelMessageAdvertisement _previewModel;

    public ControllerPreviewAdvertisement(Context context) {
        _context = context;
        // The layout is inflated once, and controls are looked up immediately, so getView always
        // returns the same view and every setter can use the control fields right away.
        _view = LayoutInflater.from(_context).inflate(R.layout.layout_preview_advertisement, null);
        loadControls();
    }

    public View getView() {
        return _view;
    }

    private void loadControls() {
        _txtHeader = _view.findViewById(R.id.txtHeader);
        _txtNote = _view.findViewById(R.id.txtNote);
        _controllerPagerImages = new ControllerPagerImages(_view.findViewById(R.id.pnlPaging));
        _pnlButtons = _view.findViewById(R.id.pnlButtons);
        _btnClose = _view.findViewById(R.id.btnClose);
        _btnClose.setOnClickListener(this);
    }

    public void setListener(IControllerPreviewAdvertisementListener listener) {
        _listener = listener;
    }

    /**
     * A null model is ignored, which leaves the previously shown content in place.
     */
    public void setPreviewModel(ModelMessageAdvertisement previewModel) {
        if (previewModel == null)
            return;

        _previewModel = previewModel;

        calculateSizeByModel(_previewModel.getMaxPortraitImageSize(), _previewModel.getMaxLandImageSize());

        String header = _previewModel.getHeader();
        _txtHeader.setText(header);
        _txtHeader.setVisibility(TextUtils.isEmpty(header) ? View.GONE : View.VISIBLE);

        String note = _previewModel.getText();
        _txtNote.setText(note);
        _txtNote.setVisibility(TextUtils.isEmpty(note) ? View.GONE : View.VISIBLE);

        // Old buttons are removed first so that repeated calls do not stack buttons from earlier
        // models.
        _pnlButtons.removeAllViews();

        List<EntriesButtonLink.ButtonLink> buttonLinks = _previewModel.getButtonLinks();
        if (buttonLinks.size() > 0) {
            // Each button shares one click listener; the link travels in the view tag that
            // createButton sets.
            for (EntriesButtonLink.ButtonLink buttonLink : buttonLinks) {
                View view = createButton(_context, buttonLink);
                view.setOnClickListener(OnLinkClickListener);
                _pnlButtons.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            _pnlButtons.setVisibility(View.VISIBLE);
        } else {
            _pnlButtons.setVisibility(View.GONE);
        }

        // A new image adapter is created on every call, replacing the pages of the previous model.
        _controllerPagerImages.setPagerAdapter(new AdapterPagerImages(_context, _previewModel.getImageLinks()));
    }

    /**
     * The default height is 3/4 of the display width minus the indent; for example, a view width
     * of 1000 gives a height of 750. Only when an image is taller than that is the height taken
     * from the image height times a scale. An 800x1200 image gives kScale 800/1000 = 0.8 and a
     * height of 960. A 2000x3000 image gives kScale 1000/2000 = 0.5 and a height of 1500.
     */
    private void calculateSizeByModel(Size maxSizePortraitImage, Size maxSizeLandImage) {
        View container = _controllerPagerImages.getRootView();
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();

        int indent = ContextHelper.getResources().getDimensionPixelSize(R.dimen.indent_30);
        int viewWidth = My.Device.getDisplayWidthPx() - indent;

        float ratio = 3f / 4;
        int height = (int) (viewWidth * ratio);

        // The portrait size is preferred; the landscape size is used only when the portrait size
        // is empty, and if both are empty the 3/4 height stays.
        Size maxSize = !maxSizePortraitImage.isEmpty() ? maxSizePortraitImage : maxSizeLandImage;
        if (!maxSize.isEmpty()) {
            if (height < maxSize.height()) {
                float kScale;
                if (viewWidth < maxSize.width()) {
                    kScale = viewWidth / (float) maxSize.width();
                } else {
                    kScale = maxSize.width() / (float) viewWidth;
                }
                height = (int) (maxSize.height() * kScale);
            }
        }
        layoutParams.height = height;

        container.setLayoutParams(layoutParams);
    }

    public void setSelectedItem(int selectedItem) {
        _controllerPagerImages.setCurrentItem(selectedItem);
    }

    private final View.OnClickListener OnLinkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The click acts on the application's current activity rather than the view's context;
            // nothing happens if there is no activity or if the tag is not a ButtonLink.
            Activity activity = ContextHelper.getApplication().getCurrentActivity();
            if (activity != null) {
                Object tag = view.getTag();
                if (tag instanceof EntriesButtonLink.ButtonLink) {
                    ControllerPreviewAdvertisement.onClickAdvertisementButton(activity, (EntriesButtonLink.ButtonLink) tag);
                }
            }
        }
    };

    /**
     * Static so that other screens can build identical buttons. Style 1 gets the important
     * background, white bold text, and any other style value gets the default look. The link is
     * stored as the tag so the click handler can recover it.
     */
    public static View createButton(Context context, EntriesButtonLink.ButtonLink buttonLink) {
        TextView buttonText = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_button_advertisement, null);
        buttonText.setText(buttonLink.getText());
        buttonText.setTag(buttonLink);

        if (buttonLink.getStyle() != 1) {
            buttonText.setBackgroundResource(R.drawable.btn_advertisement_default);
            buttonText.setTextColor(ContextHelper.getColor(R.color.lrp_purple1));
        } else {
            buttonText.setBackgroundResource(R.drawable.btn_advertisement_important);
            buttonText.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            buttonText.setTypeface(buttonText.getTypeface(), Typeface.BOLD);
        }
        return buttonText;
    }

    /**
     * Type 0 opens the link itself, type 1 opens the store page for the default package name only
     * when that name is non-empty, and any other type shows a not-supported toast. Any exception
     * is logged and not rethrown, so a bad link never escapes to the click handler.
     */
    public static void onClickAdvertisementButton(Activity activity, EntriesButtonLink.ButtonLink buttonLink) {
        try {
            switch (buttonLink.getType()) {
                case 0: {
                    My.Application.openLink(activity, buttonLink.getLink());
                    break;
                }
                case 1: {
                    String packageTypeName = buttonLink.getStoreLinks().getDefault();
                    if (!TextUtils.isEmpty(packageTypeName)) {
                        My.Application.openAppOnGooglePlay(activity, packageTypeName);
                    }
                    break;
                }
                default: {
                    ContextHelper.makeToast(activity, ContextHelper.getString(R.string.not_supported_link), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the close button registers this instance as its listener; the id check guards
        // against other views.
        if (_btnClose.getId() == view.getId()) {
            if (_listener != null) {
                _listener.onClickClose();
            }
        }
    }

    public void startShow() {
        _controllerPagerImages.startShow();
    }

    public void finishShow() {
        _controllerPagerImages.finishShow();
    }

    public interface IControllerPreviewAdvertisementListener {
        void onClickClose();
    }
}
