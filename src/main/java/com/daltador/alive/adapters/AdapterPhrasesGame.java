/*
 * Feeds a ListView with phrasebook entries (categories, phrases and system rows), building one
 * controller per row type and caching the controller last bound at each position. The entries
 * handed to setItems are kept whole in _savedItems, and the shown list _items is either a copy of
 * them or the subset picked out by the current question salt. A scroll listener pins a header for
 * the expanded category at the top of the list into the placeholder layout and fades it as that
 * category's row leaves the screen. Clicking the header collapses that category again. setState
 * and setCurrentQuestionSalt refresh the list only when their inputs differ from the stored ones.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.phrasebook.EPhraseBookContentOrder;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.controllers.ControllerCategoryListItem;
import com.daltador.alive.controllers.ControllerInternalCategoryItemBase;
import com.daltador.alive.controllers.ControllerInternalCategorySystemItem;
import com.daltador.alive.controllers.ControllerPhraseListItem;
import com.daltador.alive.entities.phrasebook.EPhrasebookEntry;
import com.daltador.alive.entities.phrasebook.IModelPhrase;
import com.daltador.alive.entities.phrasebook.IModelPhrasebookEntry;
import com.daltador.alive.entities.phrasebook.ModelPhrasebookCategory;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.config.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AdapterPhrasesGame extends BaseAdapter {
    public static final int MAX_EXPANDS_COUNT = 2;
    private final Context _context;
    private final HudRootView _viewHud;
    private final RelativeLayout _placeHodler;
    private final ListView _parentListView;
    private List<EPhraseBookContentOrder> _phraseStyle;
    private final IAdapterPhrasesListener _listener;
    private boolean _isDisableActions;
    /**
     * Full entry list from the last setItems call; _items is rebuilt from it each time the salt or
     * the items change.
     */
    private List<IModelPhrasebookEntry> _savedItems = new ArrayList();
    private List<IModelPhrasebookEntry> _items = new ArrayList();
    /**
     * Set by setItems and cleared by getView once it has auto-expanded a category in row 0.
     */
    private boolean _isFirstLoad;

    /**
     * Row position to the controller last bound there. Because list views recycle rows, one
     * controller can be stored under several positions. Cleared by setItems and read by onHide,
     * onClickBack and the sticky header.
     */
    private Map<Integer, ControllerInternalCategoryItemBase> _controllers = new HashMap();

    private AdapterPhrasesGame.PlaceHolderViewController _placeHolderViewController;
    /**
     * Position of the category shown in the sticky header, or -1 when none is shown.
     */
    private int _currentPlaceHolderViewIndex;

    /**
     * Indices into _savedItems that choose and order the shown entries; null or empty shows every
     * saved entry.
     */
    private List<Integer> _currentQuestionSalt;
    /**
     * Dimension resource converted to pixels once and truncated to int; phrase rows get it as
     * padding.
     */
    private int _phrasePadding = (int) ContextHelper.getApplication().getResources().getDimension(R.dimen.chat_input_control_indent5);

    public AdapterPhrasesGame(Context context, HudRootView viewHud, IAdapterPhrasesListener listener, RelativeLayout placeHolder, ListView parentListView) {
        this._context = context;
        this._listener = listener;
        this._viewHud = viewHud;
        this._placeHodler = placeHolder;
        this._parentListView = parentListView;
        // The scroll listener is what shows, fills and fades the sticky category header.
        this._parentListView.setOnScrollListener(new AdapterPhrasesGame.ScrollListener());
        // Any system UI visibility change hides the header; it comes back on the next onScroll
        // that finds an expanded category at the top.
        this._parentListView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                _placeHodler.setVisibility(View.INVISIBLE);
            }
        });
    }


    /**
     * Refreshes only when something differs. For example, the same flag with an element-equal
     * order list returns early without notifyDataSetChanged. A differing order list is stored by
     * reference, not copied.
     */
    public void setState(boolean isDisableActions, List<EPhraseBookContentOrder> phraseStyle) {
        boolean changed = false;
        if (_isDisableActions != isDisableActions) {
            _isDisableActions = isDisableActions;
            changed = true;
        }

        if (!isContentOrderEquals(_phraseStyle, phraseStyle)) {
            changed = true;
            _phraseStyle = phraseStyle;
        } else if (!changed) {
            return;
        }

        notifyDataSetChanged();
    }



    /**
     * Null-aware, element-by-element comparison: two nulls are equal, one null is not, lists of
     * different sizes are not. Enum constants are compared by identity.
     */
    private boolean isContentOrderEquals(List<EPhraseBookContentOrder> contentOrder, List<EPhraseBookContentOrder> contentOrder2) {
        boolean isNullsEquals = (contentOrder == null) == (contentOrder2 == null);
        if (!isNullsEquals) {
            return false;
        }

        boolean contentOrderEquals = true;

        if (contentOrder != null) {
            if (contentOrder.size() == contentOrder2.size()) {
                for (int i = 0; i < contentOrder.size(); i++) {
                    if (contentOrder.get(i) != contentOrder2.get(i)) {
                        contentOrderEquals = false;
                        break;
                    }
                }
            } else {
                contentOrderEquals = false;
            }
        }
        return contentOrderEquals;
    }

    /**
     * Returns only top-level phrase entries of the shown list, in display order. Categories, their
     * sub-items and system rows are left out.
     */
    public List<IModelPhrase> getCurrentPhrases() {
        List<IModelPhrase> items = new ArrayList<>();

        for (IModelPhrasebookEntry iModel : _items) {
            if (iModel.isPhrase()) {
                items.add((IModelPhrase) iModel);
            }
        }
        return items;
    }


    /**
     * Drops cached controllers and the header state, then copies the new entries into _savedItems
     * and reapplies the current salt. Later changes to the caller's list structure do not reach
     * the adapter.
     */
    public void setItems(List<IModelPhrasebookEntry> items) {
        _controllers.clear();
        // No category is pinned until the next scroll finds an expanded one at the top.
        _currentPlaceHolderViewIndex = -1;
        _placeHodler.setVisibility(View.GONE);

        _savedItems.clear();
        _isFirstLoad = true;
        _savedItems.addAll(items);

        updateListBySalt();
    }

    /**
     * Rebuilds only when the salt differs element by element from the stored one; the new list is
     * kept by reference.
     */
    public void setCurrentQuestionSalt(List<Integer> salt) {
        if (isQuestionSaltChanged(_currentQuestionSalt, salt)) {
            _currentQuestionSalt = salt;
            updateListBySalt();
        }
    }

    /**
     * Example: with 5 saved entries and salt [3, 0, 7], the shown list becomes [saved 3, saved 0].
     * Index 7 is dropped because it is not below the size. A repeated index shows the same entry
     * twice.
     */
    private void updateListBySalt() {
        if (_currentQuestionSalt == null || _currentQuestionSalt.isEmpty()) {
            _items.clear();
            _items.addAll(_savedItems);
        } else {
            List<IModelPhrasebookEntry> selectedItems = new ArrayList<>();
            for (Integer i : _currentQuestionSalt) {
                if (i < _savedItems.size()) {
                    selectedItems.add(_savedItems.get(i));
                }
            }
            _items.clear();
            _items.addAll(selectedItems);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return _items.size();
    }

    @Override
    public IModelPhrasebookEntry getItem(int position) {
        // Out-of-range positions give null here. getView and getItemViewType index _items directly
        // instead.
        if (position >= 0 && _items.size() > position) {
            return _items.get(position);
        }
        return null;
    }

    /**
     * Forwards to every cached controller, including one stored under several positions more than
     * once.
     */
    public void onHide() {
        for (Map.Entry<Integer, ControllerInternalCategoryItemBase> uIController : _controllers.entrySet()) {
            uIController.getValue().onHide();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * With no recycled view, a controller for the entry's type builds the view. A recycled view
     * must carry its controller as its tag, and since view types follow entry types, it belongs to
     * the same type.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ControllerInternalCategoryItemBase uIController;
        IModelPhrasebookEntry entryInfo = _items.get(position);
        if (view == null) {
            switch (entryInfo.getType()) {
                case CATEGORY:
                    // Category rows forward phrase clicks and progress requests to the adapter
                    // listener and rebind the whole list when a vocab is selected.
                    uIController = new ControllerCategoryListItem(_context, _viewHud, new ControllerCategoryListItem.IControllerInternalCategoryItemListener() {
                        @Override
                        public void onPhraseClicked(IModelPhrase phrase) {
                            if (_listener != null) {
                                _listener.onPhraseClicked(phrase);
                            }
                        }

                        @Override
                        public void categoryExpanded(boolean expanded, final int currentPosition) {
                            // After an expand, the category row is selected 80 ms later so it
                            // scrolls to the top of the list.
                            if (expanded) {
                                _parentListView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        _parentListView.setSelection(currentPosition);
                                    }
                                }, 80);
                            }
                        }

                        @Override
                        public void showProgressMain(boolean visible) {
                            if (_listener != null) {
                                _listener.showProgressMain(visible);
                            }
                        }

                        @Override
                        public void vocabSelected() {
                            notifyDataSetChanged();
                        }
                    });
                    break;
                case PHRASE:
                    uIController = new ControllerPhraseListItem(_context, _viewHud, new ControllerPhraseListItem.IControllerInternalCategoryPhraseItemListener() {
                        @Override
                        public void onPhraseClicked(IModelPhrase phrase) {
                            if (_listener != null) {
                                _listener.onPhraseClicked(phrase);
                            }
                        }

                        @Override
                        public void showProgressMain(boolean visible) {
                            if (_listener != null) {
                                _listener.showProgressMain(visible);
                            }
                        }

                        @Override
                        public void vocabSelected() {
                            notifyDataSetChanged();
                        }
                    });
                    break;
                case SYSTEM:
                    uIController = new ControllerInternalCategorySystemItem(_context, _viewHud);
                    break;
                default:
                    uIController = null;
            }
            view = uIController.getView();
        } else {
            uIController = (ControllerInternalCategoryItemBase) view.getTag();
        }

        // Expands a category in row 0 on its first bind after setItems. The flag is cleared only
        // here, so if row 0 is not a category, a later salt change that puts one first will expand
        // it then.
        if (position == 0 && _isFirstLoad && entryInfo.getType() == EPhrasebookEntry.CATEGORY) {
            _isFirstLoad = false;
            ModelPhrasebookCategory category = (ModelPhrasebookCategory)entryInfo;
            category.expand(true);
        }

        // The controller is recorded under this position; an older position it served may still
        // map to it.
        _controllers.put(position, uIController);

        // State goes to the controller on every bind, so setState changes reach rows through
        // notifyDataSetChanged.
        uIController.setState(_isDisableActions, _phraseStyle);
        if (entryInfo.getType() == EPhrasebookEntry.CATEGORY) {
            uIController.setData(entryInfo, position);
        } else {
            // Non-category rows get _phrasePadding, plus a last argument that is _phrasePadding
            // for row 0 and 0 for every other row.
            uIController.setData(entryInfo, position,_phrasePadding, position==0? _phrasePadding: 0);
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        // BaseAdapter requires view types from 0 to getViewTypeCount() - 1, so each entry type's
        // Value must lie in that range.
        return _items.get(position).getType().Value;
    }

    @Override
    public int getViewTypeCount() {
        return EPhrasebookEntry.values().length;
    }

    public interface IAdapterPhrasesListener {
        void showProgressMain(boolean visible);

        void onPhraseClicked(IModelPhrase phrase);
    }

    /**
     * Asks cached controllers in HashMap order, which is unspecified, and stops at the first that
     * handles the back press.
     */
    public boolean onClickBack() {
        boolean handled = false;
        for (ControllerInternalCategoryItemBase controllerInternalCategoryItemBase : _controllers.values()) {
            handled = controllerInternalCategoryItemBase.onClickBack();
            if (handled) {
                break;
            }
        }
        return handled;
    }

    /**
     * True only for an expanded category; an out-of-range index gives false because getItem
     * returns null.
     */
    private boolean isShowPlaceHolder(int index) {
        boolean b = false;
        IModelPhrasebookEntry i = getItem(index);
        if (i != null) {
            b = (i.getType() == EPhrasebookEntry.CATEGORY) && ((ModelPhrasebookCategory) i).isExpanded();
        }
        return b;
    }

    /**
     * One header controller is created on first use and reused for every category it shows.
     */
    private AdapterPhrasesGame.PlaceHolderViewController getPlaceHolderViewController() {
        if (_placeHolderViewController == null) {
            _placeHolderViewController = new PlaceHolderViewController(_context);
        }

        return _placeHolderViewController;
    }

    /**
     * With a category, expands it, refreshes and selects the category row 150 ms later, logging
     * any exception from that call. Without one, selects childPosition directly.
     */
    private void setSelection(ModelPhrasebookCategory modelPhrasebookCategory, final int parentPosition, final int childPosition) {
        if (modelPhrasebookCategory != null) {
            modelPhrasebookCategory.expand(true);
            notifyDataSetChanged();
            _parentListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Select parent group item
                        _parentListView.setSelection(parentPosition);
                    } catch (Exception ex) {
                        LogWriter.e(ex);
                    }
                }
            }, 150);
        } else {
            _parentListView.setSelection(childPosition);
        }
    }


    /**
     * Builds the sticky header view once, caches its text, image and height, and collapses the
     * pinned category when clicked.
     */
    private class PlaceHolderViewController implements View.OnClickListener {
        private View _view;
        private Context _context;
        private TextView _txt;
        private ImageView _img;
        private int _height;

        private PlaceHolderViewController(Context context) {
            _context = context;
        }

        public View getView() {
            if (_view == null) {
                // Inflated without a parent; the scroll listener adds it to the placeholder with
                // its own layout params.
                _view = LayoutInflater.from(_context).inflate(R.layout.layout_categoryheader, null);
                loadControls();
                initControls();
            }
            return _view;
        }

        /**
         * With no view, returns the cached height. If the cache is 0, it stores and returns the
         * view's current height. Otherwise it returns the current height, or the cached one when
         * the view reports 0, for example before layout.
         */
        public int getHeight() {
            return _view != null ?
                    (_height == 0? _height = _view.getHeight(): _view.getHeight() == 0? _height: _view.getHeight())
                    : _height;
        }

        private void loadControls() {
            _txt = _view.findViewById(R.id.txtName);
            _img = _view.findViewById(R.id.imgCategory);
            // Measuring with unspecified specs gives a height before the view has been laid out.
            _view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            _height =_view.getMeasuredHeight();
        }

        private void initControls() {
            ImageView imgArrow = _view.findViewById(R.id.imgExpandCollapse);
            UILHelper.displayImage(imgArrow, R.drawable.ic_free_chat_arrow_up);
        }

        void allowClick(boolean allow){
            if(_view != null) {
                // A null listener detaches the click handler; the scroll listener does this when
                // the header is fully faded.
                _view.setOnClickListener(allow ? this : null);
            }
        }

        public void setData(CharSequence txtName) {
            try {
                // The reference check and then equals avoid setText when the text is unchanged.
                if(_txt != null && txtName != null && _txt.getText() != txtName) {
                    if (!_txt.getText().equals(txtName)) {
                        _txt.setText(txtName);
                    }
                }
                if (_img != null) {
                    // The category image is hidden in the header every time data is set.
                    _img.setVisibility(View.GONE);
                }

            } catch (Exception ex) {
                // If anything above throws, the text is still set and the exception is logged.
                _txt.setText(txtName);
                LogWriter.e(ex);
            }
        }

        @Override
        public void onClick(View v) {
            // Acts only when a controller is cached at the pinned index. The placeholder is reset
            // to full width and wrap-content height, scrolled to the origin and hidden before the
            // category controller collapses.
            if(_controllers.containsKey(_currentPlaceHolderViewIndex)) {
                if(_placeHodler != null) {
                    _placeHodler.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    _placeHodler.requestLayout();
                    _placeHodler.scrollTo(0,0);
                    _placeHodler.setVisibility(View.GONE);
                }
                ((ControllerCategoryListItem)_controllers.get(_currentPlaceHolderViewIndex)).setExpand(false, true);
                _currentPlaceHolderViewIndex = -1;
            }
        }
    }

    private class ScrollListener implements AbsListView.OnScrollListener {

        /**
         * Starts false so the onScroll calls that come before any scroll-state change do nothing;
         * it is never reset.
         */
        private boolean didScroll = false;


        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            didScroll = true;
        }

        @Override
        public void onScroll(AbsListView view, final int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (!didScroll) {
                return;
            }

            if (isShowPlaceHolder(firstVisibleItem)) {
                AdapterPhrasesGame.PlaceHolderViewController placeHolderViewController = getPlaceHolderViewController();
                // The header is rebound only when it was never added or the top category changed,
                // so steady scrolling within one category skips this.
                if (_placeHodler.getChildCount() == 0 || _currentPlaceHolderViewIndex != firstVisibleItem) {
                    // check view and header at once time
                    if (_placeHodler.getChildCount() == 0) {
                        // Added once at index 0 with a fixed height from a dimension resource.
                        _placeHodler.addView(placeHolderViewController.getView(), 0,
                                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                        (int) _context.getResources().getDimension(R.dimen.chat_phrasebook_category_height)));
                    }
                    ModelPhrasebookCategory categoryItem = (ModelPhrasebookCategory) getItem(firstVisibleItem);
                    CharSequence textName = categoryItem.getText();
                    if (AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode()) {
                        // In developer mode the sub-item count is appended, for example "Food
                        // [12]" for a category with 12 sub-items.
                        textName = String.format(Locale.ENGLISH, "%s [%d]", textName, categoryItem.getSubItems().size());
                    }
                    placeHolderViewController.setData(textName);
                    _currentPlaceHolderViewIndex = firstVisibleItem;
                    // A newly pinned category starts fully opaque and clickable.
                    _placeHodler.setAlpha(1);
                    placeHolderViewController.allowClick(true);
                }
                if (_placeHodler.getVisibility() != View.VISIBLE) {
                    _placeHodler.setVisibility(View.VISIBLE);
                }

                placeHolderViewController.allowClick(true);

                if(_controllers.containsKey(_currentPlaceHolderViewIndex)) {
                    ControllerInternalCategoryItemBase base = _controllers.get(_currentPlaceHolderViewIndex);
                    if (base != null) {
                        // bottom is the pinned row's bottom minus the header height. Example with
                        // header height 100: a row bottom of 150 gives 50 and alpha 0.5; a row
                        // bottom of 80 gives -20, which is clamped to 0 for alpha 0 and no clicks.
                        int bottom = Math.abs(base.getView().getBottom()) - _placeHodler.getHeight() ;
                        if(_placeHodler.getHeight() > bottom) {
                            if (bottom < 0) {
                                bottom = 0;
                            }
                            if (bottom > 0) {
                                _placeHodler.setAlpha((float) (bottom) / (float) _placeHodler.getHeight());
                            } else if (bottom == 0) {
                                placeHolderViewController.allowClick(false);
                                _placeHodler.setAlpha(0);
                            } else {
                                _placeHodler.setAlpha(1);
                            }
                        }else if(_placeHodler.getHeight() < bottom){
                            if(placeHolderViewController.getHeight() > bottom){
                                _placeHodler.setAlpha((float) (bottom) / (float) _placeHodler.getHeight());
                            }else if(_placeHodler.getAlpha() != 1f){
                                _placeHodler.setAlpha(1);
                            }
                        }


                    }
                }

            } else {
                // The header is hidden when the top row is not an expanded category, but only if
                // it was ever added.
                if (_placeHodler.getChildCount() != 0) {
                    _placeHodler.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Searches the shown list; a null phrase is ignored.
     */
    public void selectByPhrase(IModelPhrase phrase) {
        if (phrase != null) {
            selectByPhrase(-1, _items, phrase);
        }
    }

    /**
     * Scans top-level entries in order, and the first match wins. A phrase equal to the target is
     * selected at its row. A category whose sub-items contain the target is expanded and its row
     * selected.
     */
    private boolean selectByPhrase(int categoryIndex, List<IModelPhrasebookEntry> list, IModelPhrase phrase) {
        for (int i = 0; i < list.size(); i++) {
            IModelPhrasebookEntry entry = list.get(i);
            if (entry.getType() == EPhrasebookEntry.PHRASE) {
                if (((IModelPhrase) entry).equals(phrase)) {
                    setSelection(null, categoryIndex, i);
                    return true;
                }
            } else if (entry.getType() == EPhrasebookEntry.CATEGORY) {
                ModelPhrasebookCategory category = (ModelPhrasebookCategory) entry;
                int subIndex = category.getSubItems().indexOf(phrase);
                if (subIndex >= 0) {
                    setSelection(category, i, subIndex);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Changed when exactly one side is null, the sizes differ, or any position holds a different
     * element.
     */
    private boolean isQuestionSaltChanged(List<Integer> currentSalt, List<Integer> newSalt) {
        boolean isNullsEquals = (currentSalt == null) == (newSalt == null);
        if (!isNullsEquals) {
            return true;
        }

        if (currentSalt != null) {
            if (currentSalt.size() == newSalt.size()) {
                for (int i = 0; i < currentSalt.size(); i++) {
                    if (currentSalt.get(i) != newSalt.get(i)) {
                        return true;
                    }
                }
            } else {
                return true;
            }
        }
        return false;
    }
}
