/*
 * Builds a popup context menu anchored to a view, listing items with optional icon and text and
 * reporting selection and closing through IContextMenuListener. Callers chain addMenuItem, then
 * call show with an anchor and offsets, which inflates the chosen menu layout once and passes it
 * to Dialogs.showAnchoredDialog. After layout, every row is widened to the widest row. Item clicks
 * report the event and then close, and close and the dismiss listener share _dialog so only the
 * first of them calls onPopupMenuClosed.
 */
package com.daltador.alive.common.ui.popup_menu;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.common.R;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;

import java.util.ArrayList;
import java.util.List;

public class ContextMenuPopup implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Set while an anchored dialog is open; show does nothing until it is cleared.
     */
    private DialogContainer _dialog;

    private List<ContextMenuItem> _contextMenuItems;

    /**
     * Inflated once; later items or layout changes do not affect an existing view.
     */
    private View _view;
    //Controls
    private LinearLayout _pnlMenu;
    //Layouts
    private int _menuLayout = R.layout.layout_context_menu;
    private int _itemLayout = R.layout.layout_context_menu_item;

    //Listener
    private IContextMenuListener _listener;

    public ContextMenuPopup(IContextMenuListener listener) {
        _listener = listener;

        _contextMenuItems = new ArrayList<>();
    }

    /**
     * Only effective before the first show, since the view is cached afterwards.
     */
    public ContextMenuPopup setMenuLayout(int layout) {
        _menuLayout = layout;
        return this;
    }

    public ContextMenuPopup setItemLayout(int layout) {
        _itemLayout = layout;
        return this;
    }

    /**
     * Returns this for chaining; a null img hides the icon.
     */
    public ContextMenuPopup addMenuItem(int event, Integer img, String text) {
        _contextMenuItems.add(new ContextMenuItem(event, img, text));
        return this;
    }


    public void close() {
        if (_dialog != null) {
            DialogContainer dialog = _dialog;
            // Cleared first so the dismiss listener returns early and only the finally block
            // notifies.
            _dialog = null;
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (_listener != null) _listener.onPopupMenuClosed();
            }
        }
    }

    /**
     * The anchor and offsets are passed through unchanged to the dialog helper.
     */
    public void show(Activity activity, View anchor, int childOffsetX, int childOffsetY) throws Exception {
        if (_dialog == null) {
            final DialogContainer shown = Dialogs.showAnchoredDialog(activity, anchor, createView(activity), childOffsetX, childOffsetY);
            _dialog = shown;
            _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Skips a stale dismissal of a dialog already released by close or replaced by
                    // a later show.
                    if (_dialog != shown) return;
                    _dialog = null;
                    if (_listener != null) _listener.onPopupMenuClosed();
                }
            });
        }
    }

    private View createView(Context context) {
        if (_view == null) {
            _view = LayoutInflater.from(context).inflate(_menuLayout, null);
            loadControls(context);
            initControls(context);
        }
        return _view;
    }

    private void loadControls(Context context) {
        _pnlMenu = (LinearLayout) _view.findViewById(R.id.pnlMenu);
    }

    private void initControls(Context context) {
        _pnlMenu.removeAllViews();
        for (ContextMenuItem item : _contextMenuItems) {
            // Rows wrap their content here, so their widths differ until onGlobalLayout equalises
            // them.
            _pnlMenu.addView(createMenuItemView(context, item), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        _pnlMenu.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Waits for a pass where the panel has width; e.g. rows of 90, 140 and 110 px all become
        // 140, then the listener unregisters so the resizing happens once.
        if (_pnlMenu.getWidth() > 0) {
            int maxWidth = 0;
            for (int i = 0; i < _pnlMenu.getChildCount(); i++) {
                maxWidth = Math.max(_pnlMenu.getChildAt(i).getWidth(), maxWidth);
            }
            for (int i = 0; i < _pnlMenu.getChildCount(); i++) {
                _pnlMenu.getChildAt(i).getLayoutParams().width = maxWidth;
            }
            _pnlMenu.requestLayout();
            _pnlMenu.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    private View createMenuItemView(Context context, ContextMenuItem item) {
        // The tag links the row back to its item for onClick.
        View view = LayoutInflater.from(context).inflate(_itemLayout, null);
        view.setOnClickListener(this);
        view.setTag(item);

        if (item.getImg() == null) view.findViewById(R.id.img).setVisibility(View.GONE);
        else ((ImageView) view.findViewById(R.id.img)).setImageResource(item.getImg());

        if (TextUtils.isEmpty(item.getText())) view.findViewById(R.id.txt).setVisibility(View.GONE);
        else ((TextView) view.findViewById(R.id.txt)).setText(item.getText());

        return view;
    }

    /**
     * Linear search returning the first item with this event, or null if none matches.
     */
    public ContextMenuItem getMenuItemByEventId(int event) {
        for (ContextMenuItem item : _contextMenuItems) {
            if (item.getEvent() == event) return item;
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Selection is reported before closing, so the listener sees onContextMenuItemSelected
        // then onPopupMenuClosed.
        if (_listener != null) _listener.onContextMenuItemSelected(((ContextMenuItem) v.getTag()).getEvent());
        close();
    }

    public boolean isEmpty() {
        return _contextMenuItems.isEmpty();
    }

    public interface IContextMenuListener {
        void onContextMenuItemSelected(int event);

        void onPopupMenuClosed();
    }

    /**
     * Immutable entry; _img holds a drawable resource id or null for no icon.
     */
    public static class ContextMenuItem {
        public final int _event;
        public final String _text;
        public final Integer _img;

        public ContextMenuItem(int event, Integer img, String text) {
            this._event = event;
            this._text = text;
            this._img = img;
        }

        public String getText() {
            return _text;
        }

        public Integer getImg() {
            return _img;
        }

        public int getEvent() {
            return _event;
        }
    }
}
