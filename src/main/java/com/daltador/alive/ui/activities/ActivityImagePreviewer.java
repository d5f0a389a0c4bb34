/*
 * Shows message pictures and videos in a swipeable pager with a "current / total" header. Callers
 * pass the list and the start item through static fields, which startPreview or startWithOptions
 * set before starting the activity. On resume those fields are copied into the adapter and the
 * pager jumps to the stored index. The private adapter builds one preview controller per page,
 * choosing picture or video from the model's preview type. It keeps soft references to the
 * controllers, keyed by position.
 */
package com.daltador.alive.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.ui.controls.ControlViewZoomedPager;
import com.daltador.alive.controllers.previewer.ControllerPreview;
import com.daltador.alive.controllers.previewer.ControllerPreviewPicture;
import com.daltador.alive.controllers.previewer.ControllerPreviewVideo;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.models.IMessagePreview;
import com.daltador.alive.servers.starters.ChatStarter;
import com.daltador.alive.servers.starters.ServerStarter;
import com.daltador.alive.servers.starters.ServerStarterContainer;
import com.daltador.alive.servers.starters.SessionStarter;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 大图预览
 */
@Deprecated
public class ActivityImagePreviewer extends ActivityAppCompatBase implements View.OnClickListener {

    private TextView _txtHeader;
    private View _btnClose;

    private ViewPager _pager;
    private AdapterPager _adapterPager;

    /**
     * Static handoff from the start methods; it outlives any single activity instance and is read
     * again on every resume.
     */
    private static List<IMessagePreview> _images;
    private static int _current;

    @SuppressLint("DefaultLocale")
    private void updateTextHeader(int position) {
        // Position is zero-based, so position 0 of 5 pages reads "1 / 5".
        _txtHeader.setText(String.format(Locale.US, "%d / %d", position + 1, _adapterPager.getCount()));
    }

    private final ViewPager.OnPageChangeListener _pagerChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            updateTextHeader(position);
            _adapterPager.onPageChanged();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagepreviewer);
        loadControls();
        initControls();
    }

    private void loadControls() {
        _txtHeader = (TextView) findViewById(R.id.txtHeader);
        _btnClose = findViewById(R.id.btnClose);
        _pager = (ViewPager) findViewById(R.id.pager);
    }

    private void initControls() {
        _btnClose.setOnClickListener(this);
        _pager.addOnPageChangeListener(_pagerChangeListener);
        _adapterPager = new AdapterPager(_pager.getContext());
        _pager.setAdapter(_adapterPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the shared list on each resume; a null list leaves the adapter's current items
        // in place.
        _adapterPager.setItems(_images);
        PagerAdapter adapter = _pager.getAdapter();
        // Only jumps when there is at least one page.
        if (adapter != null && adapter.getCount() > 0) {
            _pager.setCurrentItem(_current);
        }
        updateTextHeader(_current);
    }

    @Override
    protected void onPause() {
        super.onPause();
        _adapterPager.onPause();
    }

    public static boolean startPreview(Activity activity, List<IMessagePreview> previews, IMessagePreview selected) {
        return startPreview(activity, previews, selected, false);
    }

    public static boolean startPreview(Activity activity, List<IMessagePreview> previews, IMessagePreview selected, boolean hideReveal) {
        // Returns false without starting anything when there is no activity or nothing to show.
        if ((activity == null) || (previews == null) || (previews.size() <= 0)) {
            return false;
        }
        _images = previews;
        // Matches by reference, not equals; if selected is not in the list, _current keeps the
        // value left by an earlier launch.
        for (int i = 0; i < _images.size(); i++) {
            if (_images.get(i) == selected) {
                _current = i;
                break;
            }
        }
        activity.startActivity(new Intent(activity, ActivityImagePreviewer.class));
        activity.overridePendingTransition(-1, -1);
        return true;
    }

    @SuppressLint("NewApi")
    public static void startWithOptions(final Activity context, View sharedView, IMessagePreview picture) {
        ActivityOptionsCompat options;
        Intent intent = new Intent(context, ActivityImagePreviewer.class);
        // A single-item list, so the header reads "1 / 1".
        _images = Functions.toArrayList(picture);
        _current = 0;
        // Shared-element transition keyed by the name "image"; the target view must carry the same
        // transition name for the animation to connect.
        options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, sharedView, "image");
        Bundle b = options.toBundle();
        context.startActivity(intent, b);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnClose) {
            finish();
        }
    }

    @Override
    protected ServerStarter createStarter() {
        return new ServerStarterContainer(HPAccountManager.getEnvironment(),
                new SessionStarter(HPAccountManager.getEnvironment()),
                new ChatStarter(HPAccountManager.getEnvironment()));
    }

    private void notifyUnselected(SoftReference<ControllerPreview> data) {
        // The soft reference may already have been cleared by the garbage collector, in which case
        // nothing is notified.
        if (data != null) {
            ControllerPreview controller = data.get();
            if (controller != null) {
                controller.unselected();
            }
        }
    }

    private class AdapterPager extends ControlViewZoomedPager.PagerZoomedAdapter {

        private final Context _context;
        private final List<IMessagePreview> _models;
        /**
         * Controllers keyed by page position and held softly, so memory pressure can drop them;
         * creating a page again for the same position replaces its entry.
         */
        private SparseArray<SoftReference<ControllerPreview>> _controllers = new SparseArray<>();

        private AdapterPager(Context context, List<IMessagePreview> models) {
            _context = context;
            _models = models;
        }

        private AdapterPager(Context context) {
            this(context, new ArrayList<IMessagePreview>());
        }

        public List<IMessagePreview> getModels() {
            return _models;
        }

        /**
         * Copies into the adapter's own list, so later changes to the caller's list are not seen
         * until the next setItems call.
         */
        public void setItems(List<IMessagePreview> models) {
            if (models == null) {
                return;
            }
            _models.clear();
            _models.addAll(models);
            notifyDataSetChanged();
        }

        public IMessagePreview getItem(int pos) {
            // Out-of-range positions give null instead of throwing.
            return _models.size() > pos ? _models.get(pos) : null;
        }

        @Override
        public int getCount() {
            return _models.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            IMessagePreview model = getItem(position);
            ControllerPreview controller = createController(model);
            container.addView(controller.getView());
            controller.setModel(model);
            _controllers.append(position, new SoftReference<>(controller));
            return prepareView(controller.getView(), position);
        }

        // preview type 0 is a picture, 1 is a video
        @SuppressLint("WrongConstant")
        private ControllerPreview createController(IMessagePreview previewModel) {
            if (previewModel.getPreviewType() == IMessagePreview.TYPE_PICTURE) {
                return new ControllerPreviewPicture(_context);
            } else if (previewModel.getPreviewType() == IMessagePreview.TYPE_VIDEO) {
                return new ControllerPreviewVideo(_context);
            }
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager destroy and rebuild every page on
            // notifyDataSetChanged, so new items always get new controllers.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are matched by identity, so instantiateItem must return the same view object
            // the pager compares here.
            return view == o;
        }

        void onPageChanged() {

        }

        public void onPause() {

        }
    }

}
