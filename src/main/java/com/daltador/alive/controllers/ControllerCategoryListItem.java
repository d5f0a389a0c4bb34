/*
 * Builds a collapsible phrasebook category row whose header toggles a panel of child rows. Each
 * child is either another category row, which gives recursive nesting, or a phrase row. The parent
 * gets each child controller back from the tag on the child view and passes expand, hide and back
 * events down through them. Children are created lazily on the first expand and thrown away on
 * every setData. Events from phrase rows are relayed to the same listener, and a header click
 * reports the new expanded state with the row's position.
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
import com.daltador.alive.common.entities.phrasebook.EPhraseBookContentOrder;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.entities.phrasebook.EPhrasebookEntry;
import com.daltador.alive.entities.phrasebook.IModelPhrase;
import com.daltador.alive.entities.phrasebook.IModelPhrasebookCategory;
import com.daltador.alive.entities.phrasebook.IModelPhrasebookEntry;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.config.AppConfig;

import java.util.List;
import java.util.Locale;

public class ControllerCategoryListItem extends ControllerInternalCategoryItemBase implements View.OnClickListener {

    // region Constants

    private final int ANIMATION_TIME = 150;
    /**
     * The arrow's fade out and fade in each take half of this, so 150 >> 1 = 75 ms each.
     */
    private final int ANIMATION_TIME_ARROW = 150;

    // endregion

    // region Whole Control

    private View _view;
    private Context _context;
    private final IControllerInternalCategoryItemListener _listener;

    // endregion

    // region Main Item

    private ImageView _imgExpandCollapse;
    private ImageView _imgCategory;
    private TextView _txtName;
    private View _pnlTop;
    private LinearLayout _pnlCategorySubItems;

    // endregion

    // region Data

    private IModelPhrasebookCategory _category;
    private int _currentPosition;
    /**
     * Both state fields are stored by setState and handed to each child in addSubItem, so they
     * must be set before the first expand builds children.
     */
    private boolean _isDisableActions;
    private List<EPhraseBookContentOrder> _phraseStyle;

    // endregion

    public ControllerCategoryListItem(Context context, HudRootView viewHud, IControllerInternalCategoryItemListener listener) {
        super(viewHud);
        _context = context;
        _listener = listener;
    }

    // region Phrasebook Specific

    @Override
    public View getView() {

        // Inflated only once. The tag set to this lets parent rows get this controller back from
        // its view.
        if (_view == null) {
            _view = LayoutInflater.from(_context).inflate(R.layout.control_internalcategoryitem, null);
            _view.setTag(this);
            loadControls();
            initControls();
        }

        return _view;
    }

    @Override
    public void phraseExpand(boolean isExpand) {
        // Only expanding propagates. A call with false changes nothing, here or in the children.
        if (isExpand) {
            for (int i = 0; i < _pnlCategorySubItems.getChildCount(); i++) {
                ((ControllerInternalCategoryItemBase) _pnlCategorySubItems.getChildAt(i).getTag()).phraseExpand(isExpand);
            }
        }
    }

    @Override
    public void onHide() {
        // Passes the hide event to every child, whether or not it is expanded.
        for (int i = 0; i < _pnlCategorySubItems.getChildCount(); i++) {
            ((ControllerInternalCategoryItemBase) _pnlCategorySubItems.getChildAt(i).getTag()).onHide();
        }
    }

    @Override
    public boolean onClickBack() {
        boolean isProcessed = false;
        // Stops at the first child that handles back. With no children, or none that handle it,
        // the result is false.
        for (int i = 0; i < _pnlCategorySubItems.getChildCount(); i++) {
            isProcessed = ((ControllerInternalCategoryItemBase) _pnlCategorySubItems.getChildAt(i).getTag()).onClickBack();
            if (isProcessed) {
                break;
            }
        }

        return isProcessed;
    }

    @Override
    public void setState(boolean isDisableActions, List<EPhraseBookContentOrder> phraseStyle) {
        _isDisableActions = isDisableActions;
        _phraseStyle = phraseStyle;
    }

    // endregion

    // region Internal Behavior

    private void loadControls() {
        _imgExpandCollapse = (ImageView) _view.findViewById(R.id.imgExpandCollapse);
        _imgCategory = (ImageView) _view.findViewById(R.id.imgCategory);
        _txtName = (TextView) _view.findViewById(R.id.txtName);
        _pnlTop = _view.findViewById(R.id.pnlTop);
        _pnlCategorySubItems = (LinearLayout) _view.findViewById(R.id.pnlCategorySubItems);
    }

    private void initControls() {
        _pnlTop.setOnClickListener(this);
    }

    // endregion

    // region Binding

    @Override
    public void setData(IModelPhrasebookEntry data, int position) {
        _category = (IModelPhrasebookCategory) data;
        CharSequence name = _category.getText();

        if (AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode()) {
            // In developer mode the child count is appended, e.g. "Greetings" with 12 sub-items
            // becomes "Greetings [12]".
            name = String.format(Locale.ENGLISH, "%s [%d]", name, _category.getSubItems().size());
        }

        _category.bindImage(_imgCategory);
        _txtName.setText(name);
        // Dropping the old children here makes setExpand below rebuild them for the new category.
        _pnlCategorySubItems.removeAllViews();

        _currentPosition = position;
        // Binding uses no animation, so a recycled row snaps to the expanded state stored in the
        // model.
        setExpand(_category.isExpanded(), false);
    }

    public void setExpand(boolean isExpand, boolean isAnimation) {
        // The flag is kept on the model, which is how setData restores it later.
        _category.expand(isExpand);

        if (isExpand) {
            // Children are built once per binding. Collapsing only hides them, so expanding again
            // reuses them.
            if (_pnlCategorySubItems.getChildCount() == 0) {
                for (IModelPhrasebookEntry phraseBookItem : _category.getSubItems()) {
                    addSubItem(phraseBookItem);
                }
            }

            if (isAnimation) {
                // Fades the arrow out, swaps the drawable when the fade ends, then fades it back
                // in. The swap is posted to the view's UI thread.
                AnimatorSet animatorSet = AnimationHelper.getAnimateFadeOut(_imgExpandCollapse, new AnimationHelper.IAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        _imgExpandCollapse.post(new Runnable() {
                            @Override
                            public void run() {
                                UILHelper.displayImage(_imgExpandCollapse, R.drawable.ic_free_chat_arrow_up);
                                AnimatorSet animatorSet = AnimationHelper.getAnimateFadeIn(_imgExpandCollapse, null);
                                animatorSet.setDuration(ANIMATION_TIME_ARROW >> 1);
                                animatorSet.start();
                            }
                        });
                    }
                });
                animatorSet.setDuration(ANIMATION_TIME_ARROW >> 1);
                animatorSet.start();

                // The panel expands over 150 ms while the 75 + 75 ms arrow swap runs at the same
                // time.
                AnimationHelper.expand(_pnlCategorySubItems, ANIMATION_TIME);
            }
            else {
                UILHelper.displayImage(_imgExpandCollapse, R.drawable.ic_free_chat_arrow_up);
                _pnlCategorySubItems.setVisibility(View.VISIBLE);
            }
        }
        else {

            if (isAnimation) {
                AnimatorSet animatorSet = AnimationHelper.getAnimateFadeOut(_imgExpandCollapse, new AnimationHelper.IAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        _imgExpandCollapse.post(new Runnable() {
                            @Override
                            public void run() {
                                UILHelper.displayImage(_imgExpandCollapse, R.drawable.ic_free_chat_arrow_down);
                                AnimatorSet animatorSet = AnimationHelper.getAnimateFadeIn(_imgExpandCollapse, null);
                                animatorSet.setDuration(ANIMATION_TIME_ARROW >> 1);
                                animatorSet.start();
                            }
                        });
                    }
                });
                animatorSet.setDuration(ANIMATION_TIME_ARROW >> 1);
                animatorSet.start();

                AnimationHelper.collapse(_pnlCategorySubItems, ANIMATION_TIME);
            }
            else {
                UILHelper.displayImage(_imgExpandCollapse, R.drawable.ic_free_chat_arrow_down);
                _pnlCategorySubItems.setVisibility(View.GONE);
            }
        }
    }

    // endregion

    // region Internal Behavior

    private void addSubItem(IModelPhrasebookEntry position) {

        // The parameter named position is the entry to show. A child is created for CATEGORY and
        // PHRASE entries.
        ControllerInternalCategoryItemBase controller = null;

        if (position.getType() == EPhrasebookEntry.CATEGORY) {
            // A nested category shares this listener, so deep expansions report straight up.
            controller = new ControllerCategoryListItem(_context, _viewHud, _listener);
        }
        else if (position.getType() == EPhrasebookEntry.PHRASE) {
            // Phrase rows get an adapter that forwards their three callbacks to this row's
            // listener, each checked for null.
            controller = new ControllerPhraseListItem(_context, _viewHud,
                    new ControllerPhraseListItem.IControllerInternalCategoryPhraseItemListener() {
                        @Override
                        public void showProgressMain(boolean isShow) {
                            if (_listener != null) {
                                _listener.showProgressMain(isShow);
                            }
                        }

                        @Override
                        public void vocabSelected() {
                            if (_listener != null) {
                                _listener.vocabSelected();
                            }
                        }

                        @Override
                        public void onPhraseClicked(IModelPhrase model) {
                            if (_listener != null) {
                                _listener.onPhraseClicked(model);
                            }
                        }
                    });
        }

        // getView inflates the child and loads its controls, so it must run before setState and
        // setData use them.
        _pnlCategorySubItems.addView(controller.getView());
        controller.setState(_isDisableActions, _phraseStyle);
        // Every child gets position 0, so categoryExpanded from a nested row reports 0.
        controller.setData(position, 0);
    }

    // endregion

    // region Commands

    @Override
    public void onClick(View v) {
        if (v.getId() == _pnlTop.getId()) {

            // The panel's current visibility decides the toggle, not the model flag.
            if (_pnlCategorySubItems.getVisibility() == View.VISIBLE) {
                setExpand(false, true);
            }
            else {
                setExpand(true, true);
            }

            if (_listener != null) {
                // Reports the model state after the toggle, e.g. a visible panel is collapsed and
                // false is sent.
                _listener.categoryExpanded(_category.isExpanded(), _currentPosition);
            }
        }
    }

    // endregion

    public interface IControllerInternalCategoryItemListener {
        void categoryExpanded(boolean isExpand, int position);

        void showProgressMain(boolean isShow);

        void vocabSelected();

        void onPhraseClicked(IModelPhrase model);
    }
}
