/*
 * Full-screen gallery that pages through the images and videos passed in its arguments.
 * onCreateView reads the item list and starting URL, finds the views, then wires the pager, so the
 * list is filled before the adapter receives it; the adapter holds the same list object. Child
 * pages drive this fragment through IFragmentImageHolderCallback to lock paging, show a progress
 * bar and show or hide the navigation panel. The close button asks the parent, through
 * IFragmentGalleryImageCallback, to close the gallery.
 */
package com.daltador.alive.ui.fragments.previewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.ui.custom.viewpager.ForegroundToBackgroundTransformer;
import com.daltador.alive.ui.fragments.HPFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentGalleryImage extends HPFragment implements FragmentMediaHolder.IFragmentImageHolderCallback, View.OnClickListener {
    private ProgressBar _progress;
    private ViewPagerGallery _viewPager;
    /**
     * Original URL of the page to open on, matched against the items to pick the starting
     * position.
     */
    private String _currentItem;
    private List<GalleryImageItem> _images = new ArrayList<>();
    private View _btnClose;
    private TextView _title;
    private View _navigationView;

    /**
     * Only page selection is used, to keep the "n/total" header in step with the pager.
     */
    private ViewPager.OnPageChangeListener _pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            setTitle(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_gallery, container, false);
        loadArgs();
        loadControls(view);
        initControls();
        return view;
    }

    /**
     * "Data" is a list of bundles, one per item. "Uri" names the item to start on and falls back
     * to the first item's original URL when absent.
     */
    @SuppressWarnings("unchecked")
    private void loadArgs() {
        Bundle args = getArguments();
        if (args != null) {
            _currentItem = args.getString("Uri");
            ArrayList<Bundle> args_images = args.getParcelableArrayList("Data");
            if (args_images != null) {
                // The list is refilled in place because this same list object is handed to the
                // adapter.
                _images.clear();
                for (int i = 0; i < args_images.size(); i++) {
                    Bundle model = args_images.get(i);
                    _images.add(new GalleryImageItem(model));
                }
                if (_currentItem == null && _images.size() > 0) {
                    //set first as default
                    _currentItem = _images.get(0).getOriginalUrl();
                }
            }
        }
    }

    private void initControls() {
        // Keeps two pages on each side of the current one alive.
        _viewPager.setOffscreenPageLimit(2);
        _viewPager.addOnPageChangeListener(_pageListener);
        _viewPager.setAdapter(new AdapterImageGallery(getChildFragmentManager(), _images));
        // The position is searched twice, once for the pager and once for the header. Each search
        // compares the items' original URLs with the start URL.
        _viewPager.setCurrentItem(findCurrentPosition());
        _viewPager.setPageTransformer(false, new ForegroundToBackgroundTransformer());
        _btnClose.setOnClickListener(this);
        setTitle(findCurrentPosition());
    }

    private void loadControls(View view) {
        _viewPager = view.findViewById(R.id.view_pager);
        _btnClose = view.findViewById(R.id.btnClose);
        _progress = view.findViewById(R.id.progress);
        _title = view.findViewById(R.id.txtHeader);
        _navigationView = view.findViewById(R.id.pnlNavigation);
    }

    /**
     * Called by a child page to lock or unlock swiping.
     */
    @Override
    public void setPaging(boolean enable) {
        _viewPager.setPagingEnabled(enable);
    }

    @Override
    public void setProgress(boolean value) {
        if (_progress != null) {
            _progress.setVisibility(value ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public IFragmentGalleryImageCallback getParentCallback() {
        return (IFragmentGalleryImageCallback) super.getParentCallback();
    }

    @Override
    public void onClick(View v) {
        IFragmentGalleryImageCallback parent = getParentCallback();
        // With no parent callback, the close tap does nothing.
        if (parent == null) return;
        if (v.getId() == R.id.btnClose) {
            parent.onCloseFragment();
        }
    }

    /**
     * Shows a one-based counter: position 2 in a pager of 5 pages shows "3/5". A negative position
     * or a missing adapter leaves the header unchanged.
     */
    public void setTitle(int position) {
        if (_title != null && position >= 0) {
            PagerAdapter adapter = _viewPager.getAdapter();
            if (adapter == null) return;
            String text = String.valueOf(position + 1) + "/" + adapter.getCount();
            _title.setText(text);
        }
    }

    private int findCurrentPosition() {
        return Functions.position(_images, item -> StringHelper.equals(item.getOriginalUrl(), _currentItem));
    }

    @Override
    public void setControllerVisibility(int visibility) {
        _navigationView.setVisibility(visibility);
    }

    /**
     * Switches VISIBLE to INVISIBLE and anything else to VISIBLE, so a GONE panel becomes VISIBLE.
     * INVISIBLE keeps the panel's space in the layout.
     */
    @Override
    public void toggleControllerVisibility() {
        int currentVisibility = _navigationView.getVisibility();
        int newVisibility = currentVisibility == View.VISIBLE ? View.INVISIBLE : View.VISIBLE;
        _navigationView.setVisibility(newVisibility);
    }

    public interface IFragmentGalleryImageCallback {
        void onCloseFragment();
    }


}
