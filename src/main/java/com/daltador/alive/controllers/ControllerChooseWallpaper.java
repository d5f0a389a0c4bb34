/*
 * Manages a two-tab wallpaper picker: two text buttons switch between a system list and a custom
 * list, and item taps are reported to the listener with the tapped row position. SelectedTabWorker
 * keeps which tab is selected and sets each button's background, while showTab swaps which list is
 * visible. getView inflates once, registers both buttons with the worker, selects SYSTEM and then
 * installs the click handlers. The adapters can only be set after getView, since the list fields
 * are filled during inflation.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.HashMap;
import java.util.Map;

public class ControllerChooseWallpaper {

    /**
     * Positions are adapter positions within the custom or the system list, so the receiver
     * indexes into whichever adapter it gave that list.
     */
    public interface IControllerChooseWallpaperListener {
        void onSelectedCustom(int position);

        void onSelectedSystem(int position);
    }

    private Context _context;
    private View _view;

    private TextView _btnSystem;
    private TextView _btnCustom;

    private ListView _lvWallpapersSystem;
    private ListView _lvWallpapersCustom;

    private SelectedTabWorker _selectedTabWorker;

    private IControllerChooseWallpaperListener _listener;

    private enum EChooseWallpaperTab {
        CUSTOM, SYSTEM
    }

    public ControllerChooseWallpaper(Context context) {
        super();
        _context = context;
        _selectedTabWorker = new SelectedTabWorker();
    }

    public void setListener(IControllerChooseWallpaperListener listener) {
        _listener = listener;
    }

    public View getView() {
        if (_view == null) {
            _view = LayoutInflater.from(_context).inflate(R.layout.layout_chosewallpaper, null);
            loadControls();
            initControls();
        }
        return _view;
    }

    private void loadControls() {
        _btnCustom = (TextView) _view.findViewById(R.id.btnCustom);
        _btnSystem = (TextView) _view.findViewById(R.id.btnSystem);

        _lvWallpapersCustom = (ListView) _view.findViewById(R.id.lvWallpapersCustom);
        _lvWallpapersSystem = (ListView) _view.findViewById(R.id.lvWallpapersSystem);

        // Registration must come before setSelection, because setSelection looks the button up in
        // the worker's map. Only the button styling is set here; which list shows at start comes
        // from the layout, as showTab is not called.
        _selectedTabWorker.addViewTab(EChooseWallpaperTab.SYSTEM, _btnSystem);
        _selectedTabWorker.addViewTab(EChooseWallpaperTab.CUSTOM, _btnCustom);

        _selectedTabWorker.setSelection(EChooseWallpaperTab.SYSTEM);
    }

    private void initControls() {
        // Tap positions are passed through unchanged, and with no listener the tap is ignored.
        _lvWallpapersCustom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (_listener != null) {
                    _listener.onSelectedCustom(position);
                }
            }
        });

        _lvWallpapersSystem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (_listener != null) {
                    _listener.onSelectedSystem(position);
                }
            }
        });

        // These run after loadControls, so they replace the click listeners that addViewTab set,
        // since a view keeps one click listener. A tap on the tab that is already selected does
        // nothing; otherwise both the styling and the visible list change.
        _btnSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_selectedTabWorker.getSelectedTab() != EChooseWallpaperTab.SYSTEM) {
                    _selectedTabWorker.setSelection(EChooseWallpaperTab.SYSTEM);
                    showTab(EChooseWallpaperTab.SYSTEM);
                }
            }
        });

        _btnCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_selectedTabWorker.getSelectedTab() != EChooseWallpaperTab.CUSTOM) {
                    _selectedTabWorker.setSelection(EChooseWallpaperTab.CUSTOM);
                    showTab(EChooseWallpaperTab.CUSTOM);
                }
            }
        });
    }

    public void setAdapterSystemWallpapers(BaseAdapter adapterSystemWallpapers) {
        _lvWallpapersSystem.setAdapter(adapterSystemWallpapers);
    }

    public void setAdapterCustomWallpapers(BaseAdapter adapterCustomWallpapers) {
        _lvWallpapersCustom.setAdapter(adapterCustomWallpapers);
    }

    /**
     * Keeps the selected tab and the button for each tab, keyed by the enum. It starts at SYSTEM,
     * matching the selection made in loadControls.
     */
    public class SelectedTabWorker {

        private EChooseWallpaperTab _selectedTab = EChooseWallpaperTab.SYSTEM;
        private Map<EChooseWallpaperTab, TextView> _viewsCache = new HashMap<EChooseWallpaperTab, TextView>();

        public void setSelected(TextView textView, EChooseWallpaperTab option, boolean isSelected) {

            // CUSTOM gets the right-hand button drawables and SYSTEM the left-hand ones, each in a
            // selected or a normal form. The text color is the same gray in both states.
            int backgroundResId = 0;
            int color = ContextHelper.getColor(R.color.lrp_gray2);

            switch (option) {
                case CUSTOM:
                    backgroundResId = isSelected ? R.drawable.btn_gray_right_selected : R.drawable.btn_gray_right_normal;
                    break;
                case SYSTEM:
                    backgroundResId = isSelected ? R.drawable.btn_gray_left_selected : R.drawable.btn_gray_left_normal;
                    break;
            }

            textView.setBackgroundResource(backgroundResId);
            textView.setTextColor(color);
        }

        public EChooseWallpaperTab getSelectedTab() {
            return _selectedTab;
        }

        /**
         * The tag stores the tab so that unSelectAll and the click handler can recover it from the
         * view alone. Adding the same tab twice replaces the stored button.
         */
        public void addViewTab(EChooseWallpaperTab tab, TextView view) {
            view.setTag(tab);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelection((EChooseWallpaperTab) v.getTag());
                }
            });
            _viewsCache.put(tab, view);
        }

        /**
         * Every registered button is cleared first and then the chosen one is marked, so exactly
         * one looks selected. The option must have been added through addViewTab, or the map
         * lookup yields null.
         */
        public void setSelection(EChooseWallpaperTab option) {
            unSelectAll();
            setSelected(_viewsCache.get(option), option, true);
            _selectedTab = option;
        }

        public void unSelectAll() {
            for (TextView txtView : _viewsCache.values()) {
                setSelected(txtView, (EChooseWallpaperTab) txtView.getTag(), false);
            }
        }
    }

    /**
     * INVISIBLE, not GONE, is used, so the hidden list keeps its layout space.
     */
    public void showTab(EChooseWallpaperTab tab) {
        if (tab == EChooseWallpaperTab.CUSTOM) {
            _lvWallpapersCustom.setVisibility(View.VISIBLE);
            _lvWallpapersSystem.setVisibility(View.INVISIBLE);
        } else if (tab == EChooseWallpaperTab.SYSTEM) {
            _lvWallpapersSystem.setVisibility(View.VISIBLE);
            _lvWallpapersCustom.setVisibility(View.INVISIBLE);
        }
    }
}
