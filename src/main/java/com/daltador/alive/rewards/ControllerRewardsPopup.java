/*
 * Builds the content view of a rewards tutorial popup from one RewardsItemModel and forwards
 * button taps to a callback. The constructor inflates the layout, looks up its controls, then
 * fills them; loadControls must run before initControls, which uses the fields it sets. Title text
 * has image markers turned into inline images and description text has style markers turned into
 * spans, both through TextFormatter. The host displays getView and handles close, learn more and
 * do task through IControllerRewardsPopupCallback.
 */
package com.daltador.alive.rewards;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.spannable.ImageTextSpanCreator;
import com.daltador.alive.common.help_classes.spannable.StyleSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ImagesTextHolder;
import com.daltador.alive.help_classes.UILHelper;

public class ControllerRewardsPopup
        implements View.OnClickListener
{
        private final View _rootView;
        private final Context _context;
        private View _btnClose;
        private TextView _txtTitle;
        private ImageView _imgTutorial;
        private TextView _txtDescription;
        private View _btnLearnMore;
        private View _btnDoTask;
        /**
         * May be null, in which case initControls leaves the views empty and attaches no click
         * listeners.
         */
        private final RewardsItemModel _itemModel;
        /**
         * Receives button actions; when null, onClick does nothing.
         */
        private final IControllerRewardsPopupCallback _callback;


        public ControllerRewardsPopup(Context context, RewardsItemModel itemModel, IControllerRewardsPopupCallback callback)
        {
                _context = context;
                _itemModel = itemModel;
                _callback = callback;
                final LayoutInflater layoutInflater = LayoutInflater.from(context);
                // Inflated with no parent, so whatever displays getView decides where it is
                // attached.
                _rootView = layoutInflater.inflate(R.layout.layout_rewards_tutorial, null);
                loadControls(_rootView);
                initControls(itemModel);
        }


        private void loadControls(View rootView)
        {
                _btnClose = rootView.findViewById(R.id.btnClose);
                _txtTitle = (TextView) rootView.findViewById(R.id.txtTitle);
                _imgTutorial = (ImageView) rootView.findViewById(R.id.imgTutorial);
                _txtDescription = (TextView) rootView.findViewById(R.id.txtDescription);
                _btnLearnMore = rootView.findViewById(R.id.btnLearnMore);
                _btnDoTask = rootView.findViewById(R.id.btnDoTask);
        }


        private void initControls(RewardsItemModel model)
        {
                if (model == null)
                {
                        return;
                }

                // Each text is resolved first, then run through its marker formatter before being
                // set.
                _txtTitle.setText(prepareImagedText(ContextHelper.getString(model.getTitle())));
                _txtDescription.setText(prepareRedText(ContextHelper.getString(model.getDescription())));
                UILHelper.displayImage(_imgTutorial, model.getIcResource());

                _btnClose.setOnClickListener(this);
                // With no learn-more URL the button is hidden and gets no listener, so onClick
                // never sees it.
                if (model.getLearnMoreUrl() == null)
                {
                        _btnLearnMore.setVisibility(View.GONE);
                }
                else
                {
                        _btnLearnMore.setOnClickListener(this);
                }
                _btnDoTask.setOnClickListener(this);
        }


        public View getView()
        {
                return _rootView;
        }


        @Override
        public void onClick(View v)
        {
                if (_callback == null)
                {
                        return;
                }
                // Buttons are told apart by view id; learn more passes the model's URL and do task
                // passes the model itself.
                if (v.getId() == _btnClose.getId())
                {
                        _callback.cancelMenuDialog();
                }
                else if (v.getId() == _btnLearnMore.getId())
                {
                        _callback.openTutorial(_itemModel.getLearnMoreUrl());
                }
                else if (v.getId() == _btnDoTask.getId())
                {
                        _callback.doTask(_itemModel);
                }
        }


        private static CharSequence prepareImagedText(CharSequence inp)
        {
                final SpannableStringBuilder sb = new SpannableStringBuilder(inp);
                // Markers matching MASK_PATTERN become images from ImagesTextHolder, sized to the
                // text_20 dimension in pixels; the builder itself is returned, not format's
                // result.
                TextFormatter.format(sb, ImageTextSpanCreator.MASK_PATTERN,
                        new ImageTextSpanCreator(
                                ContextHelper.getResources().getDimensionPixelSize(R.dimen.text_20),
                                ImagesTextHolder.INSTANCE));
                return sb;
        }


        private static CharSequence prepareRedText(CharSequence inp)
        {
                // Here the formatter's return value is what the caller gets.
                return TextFormatter.format(new SpannableStringBuilder(inp),
                        StyleSpanCreator.PATTERN, new StyleSpanCreator());
        }

        /**
         * Implemented by the host of the popup; each method matches one button.
         */
        public interface IControllerRewardsPopupCallback
        {
                void openTutorial(String url);


                void cancelMenuDialog();


                void doTask(RewardsItemModel itemModel);
        }
}
