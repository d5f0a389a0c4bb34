/*
 * Binds a news model to a list-row layout through the ControllerAdvanced lifecycle. beforeSetModel
 * hands the incoming model this controller. afterSetModel attaches the controller to the model,
 * requests the image when there is one, and sets the badge, the date, the click handling and the
 * styled header. createInstance copies the environment and listener into a fresh controller, so
 * rows created from this one behave the same.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.controllers.ControllerAdvanced;
import com.daltador.alive.common.controllers.IControllerPrototype;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.NewsModel;
import com.daltador.alive.models.AdvancedModelNews;
import com.daltador.alive.ui.view_controller.ISupportImageView;

public class ControllerNews extends ControllerAdvanced<AdvancedModelNews> implements ISupportImageView {
    private View _pnlBackImg;
    private ImageView _imgNews;
    private TextView _txtNews;
    private View _txtMore;
    private TextView _txtDate;
    private View _imgBadgeNews;
    /**
     * Public and copied into every instance made by createInstance. A listener set later on the
     * prototype does not reach copies already made.
     */
    public IControllerNewsListener _listener;
    private IHPAccountEnvironment _environment;

    public ControllerNews(Context context, IHPAccountEnvironment environment) {
        super(context, R.layout.layout_li_news);
        this._environment = environment;
    }

    public ControllerNews setListener(IControllerNewsListener listener) {
        this._listener = listener;
        return this;
    }

    @Override
    protected void loadControls() {
        super.loadControls();
        _txtNews = (TextView) getView().findViewById(R.id.txtNews);
        _pnlBackImg = getView().findViewById(R.id.pnlBackImg);
        _imgNews = (ImageView) getView().findViewById(R.id.imgNews);
        _imgBadgeNews = getView().findViewById(R.id.imgBadgeNew);
        _txtMore = getView().findViewById(R.id.txtMore);
        _txtDate = (TextView) getView().findViewById(R.id.txtDate);

    }


    @Override
    protected void beforeSetModel(AdvancedModelNews model) {
        super.beforeSetModel(model);
        if (model != null) {
            model.compareAndResetView(this);
        }
    }

    @Override
    protected void afterSetModel(AdvancedModelNews model) {
        super.afterSetModel(model);
        // The model gets this controller, an ISupportImageView exposing _imgNews, before getImage
        // is called, so the image request has a target view.
        model.setView(this);
        if (model.isExistImage()) {
            _pnlBackImg.setVisibility(View.VISIBLE);
            model.getImage();
        } else _pnlBackImg.setVisibility(View.GONE);
        _imgBadgeNews.setVisibility(model.isNew() ? View.VISIBLE : View.GONE);
        _txtDate.setText(model.getModel().getDateReadable(_environment));
        NewsModel.EBodyType type = model.getModel().getBodyType();
        // Only LINK and YES bodies show "more" and make the row clickable. Every other type clears
        // the click listener, so a reused row does not keep the handler from an earlier model.
        if (type == NewsModel.EBodyType.LINK || type == NewsModel.EBodyType.YES) {
            _txtMore.setVisibility(View.VISIBLE);
            getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_listener != null) {
                        // Reads the inherited _model when the click happens, not the model
                        // captured while binding.
                        _listener.onClick(_model);
                    }
                }
            });
        } else {
            _txtMore.setVisibility(View.GONE);
            getView().setOnClickListener(null);

        }

        _txtNews.setText(getNews(model));
    }

    /**
     * IMPORTANT headers are bold and UPDATE headers underlined; the colour span always covers the
     * whole header. Color.parseColor throws IllegalArgumentException for an unparseable colour
     * string, so a bad header colour fails the bind.
     */
    private CharSequence getNews(AdvancedModelNews model) {
        String sNews = model.getModel().getSimpleHeader();
        Spannable textStyled = new SpannableString(sNews);
        if (model.getModel().getType() == NewsModel.EType.IMPORTANT) {
            textStyled.setSpan(new StyleSpan(Typeface.BOLD), 0, sNews.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (model.getModel().getType() == NewsModel.EType.UPDATE) {
            textStyled.setSpan(new UnderlineSpan(), 0, sNews.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        textStyled.setSpan(new ForegroundColorSpan(Color.parseColor(model.getModel().getColorHeader())), 0, sNews.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return textStyled;
    }

    @Override
    public IControllerPrototype createInstance() {
        ControllerNews controllerNews = new ControllerNews(_context, _environment);
        controllerNews.setListener(_listener);
        return controllerNews;
    }

    @Override
    public ImageView getImageView() {
        return _imgNews;
    }


    public interface IControllerNewsListener {
        void onClick(AdvancedModelNews model);
    }

}
