/*
 * Builds a bottom-sheet menu from a list of items and reports item selection and closing through
 * IMenuListener. Callers add items and an optional header, then call show, which inflates the view
 * once, fills the panel and hands it to Dialogs.showBottomSheetDialog. Clicking an item reports
 * its event number and then closes the menu. Both close and the dialog's dismiss listener clear
 * _dialog, and whichever runs first delivers onMenuClosed, so the listener hears one close per
 * shown dialog.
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
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetMenuDialog implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Non-null only while a shown dialog is open; show is a no-op while it is set.
     */
    private DialogContainer _dialog;
    private List<MenuItem> _contextMenuItems;
    /**
     * Inflated on the first show and reused afterwards, so headers and items set after that are
     * not rendered.
     */
    private View _view;
    //Controls
    private LinearLayout _pnlMenu;
    private TextView _txtHeader;
    //Layouts
    private int _menuLayout = R.layout.layout_bottom_sheet_pop_menu;
    private int _itemLayout = R.layout.layout_bottom_sheet_menu_item;
    //Listener
    private IMenuListener _listener;
    // Data
    private String _header;

    public BottomSheetMenuDialog(IMenuListener listener) {
        _listener = listener;
        _contextMenuItems = new ArrayList<>();
    }

    public void setHeader(String header) {
        this._header = header;
    }

    public BottomSheetMenuDialog setMenuLayout(int layout) {
        _menuLayout = layout;
        return this;
    }

    public BottomSheetMenuDialog setItemLayout(int layout) {
        _itemLayout = layout;
        return this;
    }

    /**
     * A null img hides the icon; no duplicate check is made on events.
     */
    public void addMenuItem(int event, Integer img, String text) {
        _contextMenuItems.add(new MenuItem(event, img, text));
    }


    public void close() {
        if (_dialog != null) {
            DialogContainer dialog = _dialog;
            // Cleared before dismissing so the dismiss listener sees a different dialog and
            // returns, leaving onMenuClosed to the finally block alone.
            _dialog = null;
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                DataCollectHelper.getInstance().logCatchError(e);
            } finally {
                // Runs even if dismiss throws, so the listener is always told the menu closed.
                if (_listener != null) _listener.onMenuClosed();
            }
        }
    }

    public void show(Activity activity) throws Exception {
        if (_dialog == null) {
            // createView may return the cached view from an earlier show.
            final DialogContainer shown = Dialogs.showBottomSheetDialog(activity, createView(activity));
            _dialog = shown;
            _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Ignores dismissal of a dialog that close already released or that a later
                    // show replaced.
                    if (_dialog != shown) return;
                    _dialog = null;
                    if (_listener != null) _listener.onMenuClosed();
                }
            });
            _dialog.show();
        }
    }

    private View createView(Context context) {
        if (_view == null) {
            _view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_sheet_pop_menu, null);
            loadControls(context);
            initControls(context);
        }
        return _view;
    }

    private void loadControls(Context context) {
        _pnlMenu = (LinearLayout) _view.findViewById(R.id.pnlMenu);
        _txtHeader = (TextView) _view.findViewById(R.id.txtHeader);
    }

    private void initControls(Context context) {
        // Each item row gets this fixed height and the full panel width.
        int _menuItemHeight = ContextHelper.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_menu_item_height);

        // The header row is hidden when the header is null or empty.
        if (TextUtils.isEmpty(_header)) {
            _txtHeader.setText("");
            _txtHeader.setVisibility(View.GONE);
        }
        else {
            _txtHeader.setText(_header);
            _txtHeader.setVisibility(View.VISIBLE);
        }

        // Clears any views from the layout file before adding one row per item in insertion order.
        _pnlMenu.removeAllViews();
        for (MenuItem item : _contextMenuItems) {
            _pnlMenu.addView(createMenuItemView(context, item), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, _menuItemHeight));
        }
        // Width equalising happens after layout, when child widths are known.
        _pnlMenu.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Layout passes before the panel has width are ignored and keep the listener registered.
        // Example: rows measured 120, 180 and 150 px all become 180, then the listener removes
        // itself so this runs once.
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

    private View createMenuItemView(Context context, MenuItem item) {
        // Each row carries its MenuItem as tag so onClick can read the event back.
        View view = LayoutInflater.from(context).inflate(_itemLayout, null);
        view.setOnClickListener(this);
        view.setTag(item);

        // A null image hides the icon; an empty text hides the label.
        if (item.getImg() == null) view.findViewById(R.id.img).setVisibility(View.GONE);
        else ((ImageView) view.findViewById(R.id.img)).setImageResource(item.getImg());

        if (TextUtils.isEmpty(item.getText())) view.findViewById(R.id.txt).setVisibility(View.GONE);
        else ((TextView) view.findViewById(R.id.txt)).setText(item.getText());

        return view;
    }

    @Override
    public void onClick(View v) {
        // The selection is reported before close, so onMenuItemSelected precedes onMenuClosed.
        if (_listener != null) _listener.onMenuItemSelected(((MenuItem) v.getTag()).getEvent());
        close();
    }

    public boolean isEmpty() {
        return _contextMenuItems.isEmpty();
    }

    /**
     * Callbacks for the chosen event number and for the menu closing.
     */
    public interface IMenuListener {
        void onMenuItemSelected(int event);

        void onMenuClosed();
    }

    /**
     * Immutable menu entry; _img is a drawable resource id or null.
     */
    public static class MenuItem {
        public final int _event;
        public final String _text;
        public final Integer _img;

        public MenuItem(int event, Integer img, String text) {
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
