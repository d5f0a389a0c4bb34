/*
 * Section row in the vocab list: a header with the section name and an arrow, and a panel of child
 * rows built from the model's sub-items. Children are created when the section is expanded and the
 * panel is empty, only for sub-items allowed in the section's main locale. Sections become nested
 * ControllerVocabParent rows and entries become ControllerVocab rows, each found again through its
 * view tag so that phraseExpand and onHide can be forwarded. Child entries pass pick and expansion
 * events to this listener, and nested sections share it. Tapping the header toggles the panel and
 * reports sectionExpanded with the position given to setData.
 */
package com.daltador.alive.controllers;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.models.ModelVocab;

public class ControllerVocabParent extends ControllerVocabBase implements View.OnClickListener {

    /**
     * Duration in milliseconds of the sub-item panel's expand and collapse animation.
     */
    private final int ANIMATION_TIME = 300;
    /**
     * Total time of the arrow swap, split into equal fade-out and fade-in halves of 75 ms each.
     */
    private final int ANIMATION_TIME_ARROW = 150;
    private final IControllerVocabParentListener _listener;
    private View _view, _pnlTop;
    private ImageView _imgExpandCollapse;
    private TextView _txtName;
    private LinearLayout _pnlSubItems;
    private Context _context;
    private ModelVocab _modelVocab;
    /**
     * Position given to setData, used only when reporting sectionExpanded. Nested sections always
     * receive 0.
     */
    private int _currentPosition;

    public ControllerVocabParent(Context context, IControllerVocabParentListener listener) {
        _context = context;
        _listener = listener;
    }

    @Override
    public View getView() {
        if (_view == null) {
            _view = LayoutInflater.from(_context).inflate(R.layout.control_vocab_parent, null);
            _view.setTag(this);

            loadControls();

            initControls();
        }

        return _view;
    }

    @Override
    public void phraseExpand(boolean expand) {
        if (expand) {
            // Only true is forwarded. Each child controller is reached through the tag its getView
            // set on its view.
            for (int iIndex = 0; iIndex < _pnlSubItems.getChildCount(); iIndex++) {
                ((ControllerVocabBase) _pnlSubItems.getChildAt(iIndex).getTag()).phraseExpand(expand);
            }
        }

    }

    @Override
    public void onHide() {
        for (int iIndex = 0; iIndex < _pnlSubItems.getChildCount(); iIndex++) {
            ((ControllerVocabBase) _pnlSubItems.getChildAt(iIndex).getTag()).onHide();
        }
    }

    private void loadControls() {
        _imgExpandCollapse = (ImageView) _view.findViewById(R.id.imgExpandCollapse);
        _txtName = (TextView) _view.findViewById(R.id.txtName);

        _pnlTop = _view.findViewById(R.id.pnlTop);

        _pnlSubItems = (LinearLayout) _view.findViewById(R.id.pnlCategorySubItems);
    }

    private void initControls() {
        _pnlTop.setOnClickListener(this);
    }

    @Override
    public void setData(ModelVocab modelVocab, int currentPosition) {
        _modelVocab = modelVocab;

        _txtName.setText(modelVocab.getFirstLine());

        // Old child rows are dropped on rebind, so setExpand rebuilds them from the new model's
        // sub-items.
        _pnlSubItems.removeAllViews();

        _currentPosition = currentPosition;

        // Restores the expanded flag stored in the model, without animation.
        setExpand(_modelVocab.isUiExpanded(), false);

    }

    public void setExpand(boolean expand, boolean isAnimated) {
        _modelVocab.setUiExpanded(expand);

        if (expand) {
            // Rows are built only while the panel is empty, so collapsing and expanding again
            // reuses the existing rows.
            if (_pnlSubItems.getChildCount() == 0) {
                for (ModelVocab item : _modelVocab.getSubItems()) {
                    // Sub-items not allowed for this section's main locale get no row.
                    if (item.isAllowedLanguage(_modelVocab.getMainLocale())) {
                        addSubItem(item);
                    }
                }
            }

            if (isAnimated) {
                // The arrow fades out over 75 ms. Its end callback posts a runnable that sets the
                // up-arrow and fades it back in over 75 ms, while the panel expands over 300 ms
                // alongside.
                AnimatorSet animation = AnimationHelper.getAnimateFadeOut(_imgExpandCollapse, new AnimationHelper.IAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        _imgExpandCollapse.post(new Runnable() {
                            @Override
                            public void run() {
                                _imgExpandCollapse.setImageResource(R.drawable.ic_free_chat_arrow_up);

                                AnimatorSet animation = AnimationHelper.getAnimateFadeIn(_imgExpandCollapse, null);
                                animation.setDuration(ANIMATION_TIME_ARROW / 2);

                                animation.start();
                            }
                        });
                    }
                });

                animation.setDuration(ANIMATION_TIME_ARROW / 2);

                animation.start();

                AnimationHelper.expand(_pnlSubItems, ANIMATION_TIME);
            } else {
                _imgExpandCollapse.setImageResource(R.drawable.ic_free_chat_arrow_up);
                _pnlSubItems.setVisibility(View.VISIBLE);
            }
        } else {
            if (isAnimated) {
                AnimatorSet animation = AnimationHelper.getAnimateFadeOut(_imgExpandCollapse, new AnimationHelper.IAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        _imgExpandCollapse.post(new Runnable() {
                            @Override
                            public void run() {
                                _imgExpandCollapse.setImageResource(R.drawable.ic_free_chat_arrow_down);

                                AnimatorSet animation = AnimationHelper.getAnimateFadeIn(_imgExpandCollapse, null);
                                animation.setDuration(ANIMATION_TIME_ARROW / 2);

                                animation.start();
                            }
                        });
                    }
                });

                animation.setDuration(ANIMATION_TIME_ARROW / 2);

                animation.start();

                AnimationHelper.collapse(_pnlSubItems, ANIMATION_TIME);
            } else {
                _imgExpandCollapse.setImageResource(R.drawable.ic_free_chat_arrow_down);
                _pnlSubItems.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sections get a nested parent controller and other items get an entry row. The view is added
     * before setData, and setData always receives position 0.
     */
    private void addSubItem(ModelVocab itemBase) {
        ControllerVocabBase controller;

        if (itemBase.isSection()) {
            controller = new ControllerVocabParent(_context, _listener);
        } else {
            // The adapter forwards the entry row's callbacks to this section's listener, checking
            // it for null each time.
            controller = new ControllerVocab(_context, new ControllerVocab.IControllerVocabListener() {
                @Override
                public void dataSelected(ModelVocab modelVocab) {
                    if (_listener != null) {
                        _listener.dataSelected(modelVocab);
                    }
                }

                @Override
                public void vocabExpanded(boolean expand) {
                    if (_listener != null) {
                        _listener.vocabExpanded(expand);
                    }
                }
            });
        }

        _pnlSubItems.addView(controller.getView());
        controller.setData(itemBase, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == _pnlTop.getId()) {
            // The direction follows the panel's current visibility. After setExpand the model flag
            // holds the new state, and that state is what the listener receives.
            if (_pnlSubItems.getVisibility() == View.VISIBLE) {
                setExpand(false, true);
            } else {
                setExpand(true, true);
            }

            if (_listener != null) {
                _listener.sectionExpanded(_modelVocab.isUiExpanded(), _currentPosition);
            }
        }
    }

    public interface IControllerVocabParentListener extends ControllerVocab.IControllerVocabListener {
        void sectionExpanded(boolean expand, int currentPosition);
    }
}
