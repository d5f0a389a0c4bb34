/*
 * Feeds a ViewPager with a looping run of get-started pages: the count is the model count times
 * 100,000, and each virtual position maps back to a model by modulo. ITEMS_MIDDLE is public so a
 * caller can start in the middle and scroll either way for a long time. Each page is a new
 * ControllerGetStarted view tagged with its real index.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.daltador.alive.controllers.ControllerGetStarted;
import com.daltador.alive.models.ModelGetStarted;

import java.util.List;

public class AdapterPagerGetStarted extends PagerAdapter {

    private final Context _context;
    private final List<ModelGetStarted> _modelsGetStarted;

    private final int ITEMS_COUNT;
    public final int ITEMS_MIDDLE;
    private final int ONE_SIDE_VIEWS = 100 * 1000;

    public AdapterPagerGetStarted(Context context, List<ModelGetStarted> modelsGetStarted) {
        _context = context;
        _modelsGetStarted = modelsGetStarted;

        // With 3 models there are 300,000 positions and the middle is 150,000, which is 0 mod 3,
        // the first model. An empty list gives a count of 0.
        ITEMS_COUNT = modelsGetStarted.size() * ONE_SIDE_VIEWS;
        ITEMS_MIDDLE = ITEMS_COUNT / 2;
    }

    /**
     * Takes a real index, not a pager position; convert with calculateRealPosition first.
     */
    public ModelGetStarted getItem(int position) {
        return _modelsGetStarted.get(position);
    }

    public int getCount() {
        return ITEMS_COUNT;
    }

    public int getRealItemsCount() {
        return _modelsGetStarted.size();
    }

    public int calculateRealPosition(int position) {
        // Position 7 with 3 models maps to index 1. With an empty list the int modulo throws
        // ArithmeticException, but getCount is then 0.
        return position % _modelsGetStarted.size();
    }

    public Object instantiateItem(ViewGroup container, int position) {
        position = calculateRealPosition(position);

        ControllerGetStarted controllerGetStarted = new ControllerGetStarted(_context, _modelsGetStarted.get(position));
        controllerGetStarted.getView().setTag(position);
        container.addView(controllerGetStarted.getView());
        return controllerGetStarted.getView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
