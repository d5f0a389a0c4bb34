/*
 * Wraps a ConvenientBanner carousel: it inflates a caller-supplied layout, finds the banner in it,
 * and feeds it pages from a list this helper owns. The IBindUI callbacks provide the layouts and
 * page holders. A Config built through Config.builder() and DefaultBuilder fixes looping,
 * indicators, first page and auto-turning. bindData and setCurrentItem post their work to the
 * banner's queue, so they run on the UI thread in call order, and click positions are mapped back
 * to items through the same list.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.daltador.alive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图帮助类（没有占位图显示）
 */
public class BannerHelper<T> {

    /**
     * Default auto-turn period in milliseconds, used when auto-turning is on and no positive time
     * was set.
     */
    private static final long TURNING_TIME = 5000L;

    /**
     * Supplies the outer layout, which must contain a view with id convenientBanner, the per-page
     * layout, and a Holder for each inflated page view.
     */
    public interface IBindUI {
        int getBannerLayoutId();

        int getItemLayoutId();

        Holder createHolder(View itemView);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T data, int pos);
    }

    private final ConvenientBanner<T> _banner;
    private final View _container;
    /**
     * Backing list handed to setPages; bindData changes it in place and then notifies the banner.
     */
    private final List<T> _list;

    private final Config _config;

    public BannerHelper(Config config, IBindUI bindUI) {
        // Inflated without a parent. config.context() must be non-null, and DefaultBuilder leaves
        // it null unless context() was called.
        _container = LayoutInflater.from(config.context()).inflate(bindUI.getBannerLayoutId(), null);
        _banner = _container.findViewById(R.id.convenientBanner);
        _config = config;
        _list = new ArrayList<>();
        _banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return bindUI.createHolder(itemView);
            }

            @Override
            public int getLayoutId() {
                return bindUI.getItemLayoutId();
            }
        }, _list).setCanLoop(config.canLoop()).setPointViewVisible(config.pointViewVisible());
        // Indicator images, alignment and first page are passed on only when set (non-null, or
        // above 0); otherwise the banner's own setting is left untouched.
        if (config.pageIndicator() != null) {
            _banner.setPageIndicator(config.pageIndicator());
        }
        if (config.firstPos() > 0) {
            _banner.setFirstItemPos(config.firstPos());
        }
        if (config.pageIndicatorAlign() != null) {
            _banner.setPageIndicatorAlign(config.pageIndicatorAlign());
        }
    }

    public View getView() {
        return _container;
    }

    /**
     * TYPE_NONE and TYPE_REFRESH replace the contents; any other type appends. Auto-turning starts
     * only when the incoming list has more than one item, so appending one page to three does not
     * start it from this call. The posted runnable reads list later, so the caller should leave it
     * unchanged until then.
     */
    public void bindData(List<T> list, LoadType type) {
        _banner.post(() -> {
            if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH) {
                _list.clear();
                _list.addAll(list);
            } else {
                _list.addAll(list);
            }
            _banner.notifyDataSetChanged();
            if (_config.autoTurning()) {
                if (list.size() > 1) {
                    _banner.startTurning(_config.turingTime());
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        _banner.setOnItemClickListener(position -> {
            // position indexes _list directly; with a null listener, clicks do nothing.
            if (listener != null) listener.onItemClick(_list.get(position), position);
        });
    }

    public void release() {
        // Stops auto-turning only; the list and listeners stay as they are.
        if (_banner.isTurning()) _banner.stopTurning();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        _banner.setOnPageChangeListener(listener);
    }

    public void setCurrentItem(int item) {
        // Posted like bindData, so a call made right after bindData runs once the new pages are in
        // the list.
        _banner.post(() -> _banner.setCurrentItem(item, false));
    }

    /**
     * Read-only settings used by the constructor and bindData; instances come from
     * Builder.builder().
     */
    public static abstract class Config {
        public static Builder builder() {
            return new BannerHelper.DefaultBuilder();
        }

        public abstract boolean canLoop();

        public abstract ConvenientBanner.PageIndicatorAlign pageIndicatorAlign();

        public abstract Context context();

        public abstract int[] pageIndicator();

        public abstract boolean pointViewVisible();

        public abstract boolean autoTurning();

        public abstract long turingTime();

        public abstract int firstPos();

        /**
         * Fluent builder whose builder() method produces the finished Config.
         */
        public static abstract class Builder {

            public abstract Builder canLoop(boolean loop);

            public abstract Builder context(Context context);

            public abstract Builder pageIndicatorAlign(ConvenientBanner.PageIndicatorAlign align);

            public abstract Builder pageIndicator(int[] pageIndicatorResId);

            public abstract Builder pointViewVisible(boolean visible);

            public abstract Builder autoTurning(boolean turning);

            public abstract Builder firstPos(int first);

            public abstract Builder turingTime(long ms);

            public abstract Config builder();

        }
    }


    /**
     * Fields that are never set keep Java defaults: false flags, firstPos 0, null context, align
     * and indicator, and turingTime 0, which DefaultConfig then normalizes.
     */
    static final class DefaultBuilder extends Config.Builder {
        private Context                            context;
        private boolean                            loop;
        private ConvenientBanner.PageIndicatorAlign align;
        private int[]                              indicator;
        private boolean                            pointViewVisible;
        private boolean                            autoTurning;
        private long                               turingTime;
        private int                                firstPos;


        @Override
        public Config.Builder canLoop(boolean loop) {
            this.loop = loop;
            return this;
        }

        @Override
        public Config.Builder context(Context ctx) {
            this.context = ctx;
            return this;
        }

        @Override
        public Config.Builder pageIndicatorAlign(ConvenientBanner.PageIndicatorAlign align) {
            this.align = align;
            return this;

        }

        @Override
        public Config.Builder pageIndicator(int[] pageIndicatorResId) {
            this.indicator = pageIndicatorResId;
            return this;
        }

        @Override
        public Config.Builder pointViewVisible(boolean visible) {
            this.pointViewVisible = visible;
            return this;
        }

        @Override
        public Config.Builder autoTurning(boolean turning) {
            this.autoTurning = turning;
            return this;
        }

        @Override
        public Config.Builder firstPos(int first) {
            this.firstPos = first;
            return this;
        }

        @Override
        public Config.Builder turingTime(long ms) {
            this.turingTime = ms;
            return this;
        }

        @Override
        public Config builder() {
            return new BannerHelper.DefaultConfig(context, loop, align, indicator, pointViewVisible, autoTurning, turingTime, firstPos);
        }
    }

    static class DefaultConfig extends Config {

        private Context                            context;
        private boolean                            loop;
        private ConvenientBanner.PageIndicatorAlign align;
        private int[]                              indicator;
        private boolean                            pointViewVisible;
        private boolean                            autoTurning;
        private long                               turingTime;
        private int                                firstPos;

        /**
         * Normalizes the turning period. With auto-turning on, 0 or a negative value becomes
         * TURNING_TIME (5000 ms) and a positive value such as 3000 is kept. With it off, the
         * period is stored as -1 whatever was passed.
         */
        private DefaultConfig(Context context, boolean loop, ConvenientBanner.PageIndicatorAlign align, int[] indicator, boolean pointViewVisible, boolean autoTurning, long turingTime, int firstPos) {
            this.context = context;
            this.loop = loop;
            this.align = align;
            this.indicator = indicator;
            this.pointViewVisible = pointViewVisible;
            this.autoTurning = autoTurning;
            if (autoTurning) {
                if (turingTime <= 0) {
                    turingTime = TURNING_TIME;
                }
            } else {
                turingTime = -1;
            }
            this.turingTime = turingTime;
            this.firstPos = firstPos;
        }

        @Override
        public boolean canLoop() {
            return loop;
        }

        @Override
        public ConvenientBanner.PageIndicatorAlign pageIndicatorAlign() {
            return align;
        }

        @Override
        public Context context() {
            return context;
        }

        @Override
        public int[] pageIndicator() {
            return indicator;
        }

        @Override
        public boolean pointViewVisible() {
            return pointViewVisible;
        }

        @Override
        public boolean autoTurning() {
            return autoTurning;
        }

        @Override
        public long turingTime() {
            return turingTime;
        }

        @Override
        public int firstPos() {
            return firstPos;
        }
    }
}
