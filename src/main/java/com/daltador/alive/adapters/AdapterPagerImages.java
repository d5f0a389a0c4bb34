/*
 * Pages remote images with the same looping scheme as the get-started pager, using 100,000 copies
 * per image and a public middle position to start from. Looping applies only with more than one
 * image: a single image gives one page that cannot be swiped, and an empty list gives no pages.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.daltador.alive.controllers.ControllerRemoteImage;
import com.daltador.alive.models.IModelImage;

import java.util.List;

public class AdapterPagerImages extends PagerAdapter {

    private final Context _context;
    private final List<IModelImage> _models;

    private final int ITEMS_COUNT;
    public final int ITEMS_MIDDLE;
    private final int ONE_SIDE_VIEWS = 100 * 1000;

    public AdapterPagerImages(Context context, List<IModelImage> models) {
        _context = context;
        _models = models;

        // With 4 images there are 400,000 positions and the middle is 200,000, which is 0 mod 4,
        // the first image.
        if (models.size() > 1) {
            ITEMS_COUNT = models.size() * ONE_SIDE_VIEWS;
            ITEMS_MIDDLE = ITEMS_COUNT / 2;
        } else if (models.size() == 1) {
            // A single image gets no looping, so swiping cannot reveal copies of it.
            ITEMS_COUNT = 1;
            ITEMS_MIDDLE = 0;
        } else {
            ITEMS_COUNT = 0;
            ITEMS_MIDDLE = 0;
        }
    }

    public IModelImage getItem(int position) {
        return _models.get(position);
    }

    public int getCount() {
        return ITEMS_COUNT;
    }

    public int getRealItemsCount() {
        return _models.size();
    }

    public int calculateRealPosition(int position) {
        // Any position mod 1 is 0, so the single-image case always shows index 0.
        return position % _models.size();
    }

    public Object instantiateItem(ViewGroup container, int position) {
        position = calculateRealPosition(position);

        ControllerRemoteImage controllerRemoteImage = new ControllerRemoteImage(_context, _models.get(position));
        controllerRemoteImage.getView().setTag(position);
        container.addView(controllerRemoteImage.getView());
        return controllerRemoteImage.getView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
