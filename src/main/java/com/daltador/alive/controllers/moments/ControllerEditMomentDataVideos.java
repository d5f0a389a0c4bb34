/*
 * Shows a list of moment video entries as square tiles packed into rows and lets the user remove,
 * reorder and preview them. setModel wraps each entry in a ModelMomentDataVideo and hands them to
 * the adapter, whose change notification runs updateListValues. That method picks a tile size from
 * the current width, builds one tile per item and lets fillListValues pack them into horizontal
 * rows. A long click starts a drag that swaps the tile for a placeholder and moves it on each
 * location event; when the drag ends, the new order is written back to both the adapter and the
 * entry list. Removing a tile deletes it from both lists at the same position.
 */
package com.daltador.alive.controllers.moments;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Vibrator;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.controllers.ControllerContainerClose;
import com.daltador.alive.controllers.IControllerView;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.AdapterOrdering;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.models.IMessagePreview;
import com.daltador.alive.models.moment.ModelMomentDataVideo;
import com.daltador.alive.ui.activities.ActivityImagePreviewer;
import com.daltador.moment.jemodels.JEMomentPostDataVideo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ControllerEditMomentDataVideos implements IControllerView<List<JEMomentPostDataVideo>> {
    private final Context _context;
    private LinearLayout _rootView;
    private AdapterEditMomentsVideos _adapter;
    private final IHPAccountEnvironment _environment;
    private List<JEMomentPostDataVideo> _model;
    /**
     * Gap in pixels between tiles, used both when choosing the tile size and when packing rows, so
     * the two always agree.
     */
    private final int _betweenItemSize = ContextHelper.getResources().getDimensionPixelSize(R.dimen.indent_5);
    private final int _minItemSize = ContextHelper.getResources().getDimensionPixelSize(R.dimen.min_size_moment_edit_image);
    private final int _maxItemSize = ContextHelper.getResources().getDimensionPixelSize(R.dimen.max_size_moment_edit_image);
    /**
     * Tile edge length chosen by the last rebuild; fillListValues packs with it.
     */
    private int _lastItemSize;
    /**
     * Width used for the last rebuild; the global layout listener compares the live width to it,
     * and 0 forces the next non-zero layout to rebuild.
     */
    private int _lastWidth;
    private boolean _isDragDropAllowed;
    private ControllerEditMomentDataVideos.DragDropExecutor _dragDropExecutor;

    public ControllerEditMomentDataVideos(Context context, IHPAccountEnvironment hpAccountEnvironment) {
        _context = context;
        _environment = hpAccountEnvironment;
        _rootView = new LinearLayout(context);
        _rootView.setTag(this);
        _rootView.setOrientation(LinearLayout.VERTICAL);
        _rootView.setDividerDrawable(ContextHelper.getDrawable(com.daltador.alive.common.R.drawable.divider_5dp));
        // 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so the divider only separates rows.
        _rootView.setShowDividers(2);
        _isDragDropAllowed = true;
        _dragDropExecutor = new ControllerEditMomentDataVideos.DragDropExecutor(_rootView);
        // Must run last, because the observer it registers calls updateListValues, which reads
        // _dragDropExecutor and _rootView.
        initControls();
    }

    public View getView() {
        return this._rootView;
    }

    /**
     * The caller's list is kept as is, not copied, so later removals and reorders change that same
     * list in place.
     */
    public void setModel(List<JEMomentPostDataVideo> model) {
        this._model = model;
        List<ModelMomentDataVideo> videoModels = new ArrayList(model.size());
        Iterator iterator = model.iterator();

        while(iterator.hasNext()) {
            JEMomentPostDataVideo postVideo = (JEMomentPostDataVideo)iterator.next();
            videoModels.add(new ModelMomentDataVideo(_environment, postVideo));
        }
        // Resetting the width makes the layout listener rebuild once the view is laid out, even at
        // its previous width, if this call happens while the width is still 0.
        _lastWidth = 0;
        this._adapter.setItems(videoModels);
    }

    public List<JEMomentPostDataVideo> getModel() {
        return this._model;
    }

    private void initControls() {
        this._adapter = new ControllerEditMomentDataVideos.AdapterEditMomentsVideos();
        // Any change in the adapter's items rebuilds every tile.
        this._adapter.registerDataSetObserver(new DataSetObserver() {
            public void onChanged() {
                super.onChanged();
                ControllerEditMomentDataVideos.this.updateListValues();
            }
        });
        // Global layout fires often; tiles are rebuilt only when the width really changed, such as
        // on first layout or rotation.
        this._rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                if (ControllerEditMomentDataVideos.this._lastWidth != ControllerEditMomentDataVideos.this._rootView.getWidth()) {
                    ControllerEditMomentDataVideos.this.updateListValues();
                }
            }
        });
    }

    private void updateListValues() {
        // During a drag the rows hold the placeholder in place of the dragged tile, so rebuilding
        // from the adapter would undo it; the rebuild waits for the drag to end.
        if (!this._dragDropExecutor._isDragging) {
            // Width 0 means the view is not laid out yet; the layout listener calls this again
            // once it has a width.
            if (this._rootView.getWidth() != 0) {
                if (this._isDragDropAllowed) {
                    this._rootView.setOnDragListener(this._dragDropExecutor);
                }
                this._lastWidth = this._rootView.getWidth();
                this._lastItemSize = this.calculateItemSize(this._lastWidth, this._betweenItemSize);
                List<View> views = new ArrayList(this._adapter.getCount());

                for(int i = 0; i < this._adapter.getCount(); ++i) {
                    views.add(this._adapter.getView(i, this._lastItemSize, null, null));
                }
                this.fillListValues(views);
            }
        }
    }

    /**
     * Tries 10 columns down to 1 and takes the first tile size inside the min/max range. For
     * example, with width 1000, gap 10, min 100 and max 200: 10 columns give (1000-90)/10 = 91,
     * which is too small, and 9 give (1000-80)/9 = 102, which is returned. If no count fits, the
     * min size is used.
     */
    private int calculateItemSize(int width, int betweenSize) {
        int optimalSize = this._minItemSize;

        for(int i = 10; i >= 1; --i) {
            int returnWith = (width - betweenSize * (i - 1)) / i;
            if (returnWith >= this._minItemSize && returnWith <= this._maxItemSize) {
                optimalSize = returnWith;
                break;
            }
        }

        return optimalSize;
    }

    private void fillListValues(List<View> views) {
        this.fillListValues(this._lastItemSize, this._betweenItemSize, views);
    }

    /**
     * Greedy row packing: tiles are placed left to right, and a new row starts when the space left
     * is smaller than one tile. With width 1000, tile 102 and gap 10, each tile takes 112, so
     * after 8 tiles 104 is left, the ninth still fits, and the tenth starts row two, which matches
     * the 9 columns from calculateItemSize.
     */
    private void fillListValues(int expectedItemSize, int itemBetwenSize, List<View> views) {
        this._rootView.removeAllViews();
        List<List<View>> rows = new ArrayList();
        int emptyWidthSpace = this._rootView.getWidth();
        List<View> row = null;

        int i;
        for(i = 0; i < views.size(); ++i) {
            View view = views.get(i);
            // The gap cancels out, so the test is just space left < tile size; the last tile in a
            // row needs no gap after it.
            if (emptyWidthSpace - expectedItemSize - itemBetwenSize + itemBetwenSize < 0) {
                emptyWidthSpace = this._rootView.getWidth();
                if (row != null && row.size() > 0) {
                    rows.add(row);
                    row = null;
                }
            }

            if (row == null) {
                row = new ArrayList();
            }

            emptyWidthSpace -= expectedItemSize + itemBetwenSize;
            row.add(view);
        }

        if (row != null && row.size() > 0) {
            rows.add(row);
        }

        for(i = 0; i < rows.size(); ++i) {
            List<View> rowViews = (List)rows.get(i);
            LinearLayout _mainContent = new LinearLayout(ContextHelper.getApplicationContext());
            _mainContent.setOrientation(LinearLayout.HORIZONTAL);
            _mainContent.setDividerDrawable(ContextHelper.getDrawable(com.daltador.alive.common.R.drawable.divider_5dp));
            _mainContent.setShowDividers(2);
            Iterator rowIterator = rowViews.iterator();

            while(rowIterator.hasNext()) {
                View view = (View)rowIterator.next();
                // During a drag the same views are packed again while still sitting in old rows,
                // and a View may have only one parent.
                ViewParent oldParent = view.getParent();
                if (oldParent != null) {
                    ((ViewGroup)oldParent).removeView(view);
                }

                _mainContent.addView(view, expectedItemSize, expectedItemSize);
                Object tag = view.getTag();
                // Only real tiles carry a ControllerContainerClose tag; the placeholder's tag is
                // the dragged view, so it gets no click or long-click handler.
                if (tag instanceof ControllerContainerClose) {
                    final ControllerContainerClose controller = (ControllerContainerClose)tag;
                    if (!this._dragDropExecutor._isDragging && this._isDragDropAllowed) {
                        controller.setOnLongClickListener(this._dragDropExecutor);
                    }

                    controller.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Opens the preview at the video shown by this tile.
                            ModelMomentDataVideo _model = ((ControllerMomentDataVideoGrid)controller.getInternalController()).getModel();
                            ControllerEditMomentDataVideos.this.previewVideo(_model);
                        }
                    });
                }
            }

            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height for each row.
            android.widget.LinearLayout.LayoutParams layoutParamsAll = new android.widget.LinearLayout.LayoutParams(-1, -2);
            this._rootView.addView(_mainContent, layoutParamsAll);
        }

    }

    /**
     * Passes a copy of the current items with the tapped one selected; if there is no current
     * activity, nothing happens.
     */
    private void previewVideo(IMessagePreview model) {
        Activity act = ContextHelper.getApplication().getCurrentActivity();
        if (act != null) {
            ActivityImagePreviewer.startPreview(act, new ArrayList(this._adapter._items), model);
        }
    }

    /**
     * Runs one drag gesture. The long click starts it and puts a placeholder where the tile was,
     * location events move the placeholder, and the end event puts the tile back in the
     * placeholder's slot and reports the order.
     */
    private class DragDropExecutor implements View.OnLongClickListener, View.OnDragListener {
        private final View _placeHolder;
        /**
         * Read by the outer class to skip rebuilds and long-click wiring while a drag is in
         * progress.
         */
        private boolean _isDragging;
        /**
         * Set once any location event moved the placeholder; only then is the new order saved on
         * drag end.
         */
        private boolean _isOrderChanged;
        private final LinearLayout _rootView;

        private DragDropExecutor(LinearLayout rootView) {
            this._rootView = rootView;
            this._placeHolder = new View(ContextHelper.getApplicationContext());
            this._placeHolder.setAlpha(0.5F);
        }

        public boolean onDrag(View v, DragEvent event) {
            // Action codes follow DragEvent: 2 is ACTION_DRAG_LOCATION and 4 is ACTION_DRAG_ENDED.
            // Started, drop and entered only keep the drag going.
            switch(event.getAction()) {
                case 1:
                case 3:
                case 5:
                default:
                    break;
                // Builds a new flat order of every tile across all rows with the placeholder taken
                // out of its old slot and put where the pointer is. Only the row under the pointer
                // can place it. oldIndex is its old flat position and newIndex its new one.
                case 2:
                    List<View> newViews = new ArrayList();
                    int oldIndex = -1;
                    int newIndex = -1;
                    int viewIndex = 0;
                    boolean isPlaceHolderAdded = false;

                    for(int i = 0; i < this._rootView.getChildCount(); ++i) {
                        ViewGroup viewGroup = (ViewGroup)this._rootView.getChildAt(i);
                        // Row bounds and event coordinates are both relative to the root view,
                        // because the drag listener sits on the root.
                        if ((new Rect(viewGroup.getLeft(), viewGroup.getTop(), viewGroup.getRight(), viewGroup.getBottom())).contains((int)event.getX(), (int)event.getY())) {
                            for(int j = 0; j < viewGroup.getChildCount(); ++j) {
                                View _child = viewGroup.getChildAt(j);
                                boolean isPlaceHolder = _child.equals(this._placeHolder);
                                if (isPlaceHolder) {
                                    oldIndex = viewIndex;
                                }

                                int result;
                                // result -1 puts the placeholder before this child and 1 after it.
                                // Inside a tile, the nearer edge decides, and past the right edge
                                // of the row's last tile means after.
                                if (_child.getLeft() < event.getX() && event.getX() < (float)_child.getRight()) {
                                    if (isPlaceHolder) {
                                        // The pointer is over the placeholder itself, so the order
                                        // stays as it is.
                                        return true;
                                    }

                                    float leftDiff = event.getX() - (float)_child.getLeft();
                                    if ((float)_child.getRight() - event.getX() < leftDiff) {
                                        result = 1;
                                    } else {
                                        result = -1;
                                    }
                                } else if (_child.getLeft() < event.getX()) {
                                    if (_child.getRight() > event.getX() || j + 1 < viewGroup.getChildCount()) {
                                        result = 0;
                                    } else {
                                        result = 1;
                                    }
                                } else {
                                    result = -1;
                                }

                                // The placeholder is inserted at most once, at the first child
                                // that asks for it.
                                if (result < 0 && !isPlaceHolderAdded) {
                                    newIndex = newViews.size();
                                    newViews.add(this._placeHolder);
                                    isPlaceHolderAdded = true;
                                }

                                if (!isPlaceHolder) {
                                    newViews.add(_child);
                                }

                                if (result > 0 && !isPlaceHolderAdded) {
                                    newIndex = newViews.size();
                                    newViews.add(this._placeHolder);
                                    isPlaceHolderAdded = true;
                                }

                                ++viewIndex;
                            }
                        } else {
                            for(int j = 0; j < viewGroup.getChildCount(); ++j) {
                                View _child = viewGroup.getChildAt(j);
                                if (!_child.equals(this._placeHolder)) {
                                    newViews.add(_child);
                                } else {
                                    oldIndex = viewIndex;
                                }

                                ++viewIndex;
                            }
                        }
                    }

                    // No rebuild when the placeholder lands back in its old position. For example,
                    // with the placeholder at 3, pointing at the left half of the next tile gives
                    // newIndex 3 too, since the old slot is skipped.
                    if (isPlaceHolderAdded && oldIndex != newIndex) {
                        this._isOrderChanged = true;
                        ControllerEditMomentDataVideos.this.fillListValues(newViews);
                    }
                    break;
                // Drag ended, whether or not it was dropped in the view: the dragged tile goes
                // back into the placeholder's slot and the visible order is collected row by row.
                case 4:
                    this.placeHolderToView();
                    List<View> orderedViews = new ArrayList();

                    for(int i = 0; i < this._rootView.getChildCount(); ++i) {
                        ViewGroup viewGroup = (ViewGroup)this._rootView.getChildAt(i);

                        for(int j = 0; j < viewGroup.getChildCount(); ++j) {
                            View _child = viewGroup.getChildAt(j);
                            orderedViews.add(_child);
                        }
                    }

                    // Cleared before onOrderChanged, because that leads to updateListValues, which
                    // does nothing while a drag is marked as running.
                    this._isDragging = false;
                    if (this._isOrderChanged) {
                        this._isOrderChanged = false;
                        ControllerEditMomentDataVideos.this._adapter.onOrderChanged(orderedViews);
                    }
            }

            return true;
        }

        /**
         * Dragging needs at least two tiles. The placeholder shows a half-transparent snapshot of
         * the tile. The drag is started with the tile as local state, using startDragAndDrop on
         * API 24 and later and startDrag before that, and only then is the tile swapped out.
         */
        public boolean onLongClick(View v) {
            if (ControllerEditMomentDataVideos.this._adapter.getCount() <= 1) {
                return false;
            } else {
                this._placeHolder.setBackground(new BitmapDrawable(ContextHelper.getResources(), AnimationHelper.getBitmapFromView(v)));
                this._isOrderChanged = false;
                this._isDragging = true;
                this.vibrate();
                ClipData dragData = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                if (Build.VERSION.SDK_INT >= 24) {
                    v.startDragAndDrop(dragData, shadowBuilder, v, 0);
                } else {
                    v.startDrag(dragData, shadowBuilder, v, 0);
                }

                this.viewToPlaceHolder(v);
                return true;
            }
        }

        /**
         * Puts the dragged tile, kept in the placeholder's tag, back at the placeholder's index
         * with the placeholder's size. Clearing the tag makes a second call return false without
         * changing anything.
         */
        private boolean placeHolderToView() {
            View innerView = (View)this._placeHolder.getTag();
            if (innerView != null) {
                ViewGroup parentView = (ViewGroup)this._placeHolder.getParent();

                for(int i = 0; i < parentView.getChildCount(); ++i) {
                    View child = parentView.getChildAt(i);
                    if (child.equals(this._placeHolder)) {
                        parentView.removeViewAt(i);
                        parentView.addView(innerView, i, new android.widget.LinearLayout.LayoutParams(this._placeHolder.getWidth(), this._placeHolder.getHeight()));
                        this._placeHolder.setTag(null);
                        return true;
                    }
                }
            }

            return false;
        }

        /**
         * Replaces the tile with the placeholder at the same index and size, and keeps the tile in
         * the placeholder's tag for placeHolderToView.
         */
        private boolean viewToPlaceHolder(View innerView) {
            ViewGroup parentView = (ViewGroup)innerView.getParent();

            for(int i = 0; i < parentView.getChildCount(); ++i) {
                View child = parentView.getChildAt(i);
                if (child.equals(innerView)) {
                    parentView.removeViewAt(i);
                    parentView.addView(this._placeHolder, i, new android.widget.LinearLayout.LayoutParams(innerView.getWidth(), innerView.getHeight()));
                    this._placeHolder.setTag(innerView);
                    return true;
                }
            }

            return false;
        }

        /**
         * Vibrates for 100 ms as feedback that the drag started; any failure is only logged, so
         * the drag still goes ahead.
         */
        private void vibrate() {
            try {
                Vibrator v = (Vibrator)ContextHelper.getApplicationContext().getSystemService("vibrator");
                v.vibrate(100L);
            } catch (Exception e) {
                LogWriter.e(e);
            }

        }
    }

    /**
     * Holds the wrapped models, in the same order as the outer entry list, and builds a fresh tile
     * for each position.
     */
    private class AdapterEditMomentsVideos extends AdapterOrdering {
        private List<ModelMomentDataVideo> _items = new ArrayList();
        /**
         * Removes the same index from the entry list and from the model list so the two stay
         * parallel, then rebuilds, which gives the remaining tiles new positions.
         */
        private ControllerContainerClose.IListener _removeListener = new ControllerContainerClose.IListener() {
            public void onClose(ControllerContainerClose sender) {
                ControllerEditMomentDataVideos.this._model.remove(sender.getPosition());
                AdapterEditMomentsVideos.this._items.remove(sender.getPosition());
                AdapterEditMomentsVideos.this.notifyDataSetChanged();
            }
        };

        public void setItems(List<ModelMomentDataVideo> items) {
            // Copied so that later removals do not change the list that was passed in.
            this._items = new ArrayList(items);
            this.notifyDataSetChanged();
        }

        public int getCount() {
            return this._items.size();
        }

        public ModelMomentDataVideo getItem(int position) {
            return this._items.get(position);
        }

        public long getItemId(int position) {
            return (long)position;
        }

        /**
         * Falls back to the minimum tile size when no size is given.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            return this.getView(position, ControllerEditMomentDataVideos.this._minItemSize, convertView, parent);
        }

        /**
         * Always builds a new tile and does not reuse convertView. The position is stored so the
         * close action knows which index to remove.
         */
        public View getView(int position, int itemSize, View convertView, ViewGroup parent) {
            ModelMomentDataVideo item = this.getItem(position);
            ControllerMomentDataVideoGrid gridController = new ControllerMomentDataVideoGrid(ControllerEditMomentDataVideos.this._rootView);
            gridController.setContainerSize(itemSize, itemSize);
            ControllerContainerClose controller = new ControllerContainerClose(ControllerEditMomentDataVideos.this._context);
            controller.setListener(this._removeListener);
            controller.setInternalController(gridController);
            controller.setModel(item);
            controller.setPosition(position);
            return controller.getView();
        }

        /**
         * Each view's tag is its tile controller, whose model gives the video entry. The entry
         * list is refilled in place in the new order, and setItems then rebuilds the tiles.
         */
        @Override
        public void onOrderChanged(List<View> views) {
            List<ModelMomentDataVideo> models = new ArrayList(views.size());
            List<JEMomentPostDataVideo> entries = new ArrayList(views.size());
            Iterator viewIterator = views.iterator();

            while(viewIterator.hasNext()) {
                View _view = (View)viewIterator.next();
                IControllerView controller = (IControllerView)_view.getTag();
                ModelMomentDataVideo model = (ModelMomentDataVideo)controller.getModel();
                models.add(model);
                entries.add(model.getEntry());
            }

            ControllerEditMomentDataVideos.this._model.clear();
            ControllerEditMomentDataVideos.this._model.addAll(entries);
            this.setItems(models);
        }
    }
}
