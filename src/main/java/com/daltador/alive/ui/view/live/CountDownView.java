/*
 * Shows an image inside a FrameLayout with a progress ring drawn around it, filled clockwise from
 * the top. startProgress runs an RxJava interval that ticks every 100 ms on the main thread and
 * passes the tick count to setProgress, which stores it and redraws. onDraw sweeps mProgress over
 * MAX_PROGRESS of a full circle. The observer gets startObserver when a run begins and endObserver
 * when the count reaches MAX_PROGRESS, after which the subscription is disposed. setImage loads
 * the picture with Glide and shows a placeholder while loading and on error.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.My;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CountDownView extends FrameLayout {

    private static final int DEFAULT_BORDER_WIDTH = 2;
    private static final int DEFAULT_BORDER_COLOR = Color.argb(76, 0, 0, 0);
    private RectF mRectF;
    private Paint mPaint;
    /**
     * This is static, so setMaxProgress changes the limit for every CountDownView at once. With
     * the default of 100 and 100 ms ticks, a run lasts 10 seconds.
     */
    public static int MAX_PROGRESS = 100;

    private long mProgress = 0;
    private int mCircleLineStrokeWidth = DEFAULT_BORDER_WIDTH;
    private int mCircleLineStrokeColor = Color.argb(255, 251, 144, 88);

    private ImageView mIvImage;
    private Disposable mDisposable;
    private ICountDownObserver mObserver;


    public CountDownView(Context context) {
        // This constructor delegates to the three-argument constructor so its inflate, paint and
        // rect setup runs.
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation and paint setup run before the attributes are read; the attribute values then
        // overwrite the field defaults.
        initView();
        initEvent();
        init();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownView, 0, 0);

        //倒计时外圈边框宽度
        mCircleLineStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.CountDownView_cdvBorderWidth, DEFAULT_BORDER_WIDTH);
        // The attribute value is passed through My.Device.dpToPx before it is used as the stroke
        // width.
        mCircleLineStrokeWidth = (int) My.Device.dpToPx(mCircleLineStrokeWidth);

        //倒计时外圈边框颜色
        mCircleLineStrokeColor = typedArray.getColor(R.styleable.CountDownView_cdvBorderColor, DEFAULT_BORDER_COLOR);
        typedArray.recycle();
    }

    public void init() {
        // FrameLayout is a ViewGroup, and a ViewGroup skips onDraw by default; without this the
        // ring would never be drawn.
        this.setWillNotDraw(false);
        mRectF = new RectF();
        mPaint = new Paint();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_count_down, this, true);
        mIvImage = findViewById(R.id.ivImage);
    }

    public void setMaxProgress(int maxProgress) {
        MAX_PROGRESS = maxProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = this.getWidth();
        int h = this.getHeight();
        // The ring is drawn in the top-left square of side min(w, h), so in a non-square view it
        // sits against the left or top edge.
        if (w != h) {
            w = Math.min(w, h);
            h = w;
        }
        mPaint.setAntiAlias(true);
        mPaint.setColor(mCircleLineStrokeColor);
        canvas.drawColor(Color.TRANSPARENT);
        mPaint.setStrokeWidth(mCircleLineStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        // Insets the oval by half the stroke width so that the stroke, which is centered on the
        // oval, stays inside the square: a 4 px stroke on a 100 px view gives an oval from 2 to
        // 98.
        mRectF.left = mCircleLineStrokeWidth / 2.0f;
        mRectF.top = mCircleLineStrokeWidth / 2.0f;
        mRectF.right = w - mCircleLineStrokeWidth / 2.0f;
        mRectF.bottom = h - mCircleLineStrokeWidth / 2.0f;
        // mProgress is not clamped, and a sweep of 360 degrees or more draws the complete circle.
        canvas.drawArc(mRectF, -90, ((float) mProgress / MAX_PROGRESS) * 360f, false, mPaint);
    }

    public void setProgress(long progress) {
        LogUtils.d("progress", String.valueOf(progress));
        mProgress = progress;
        invalidate();
    }

    public void startProgress() {
        // A call while a run is active is ignored; each new run starts the interval again at tick
        // 0.
        if (mDisposable == null) {
            if (mObserver != null) {
                mObserver.startObserver();
            }
            mDisposable = Flowable.interval(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // With the default limit, tick 100 is the last one: it draws the full
                        // ring, notifies the observer and disposes the stream.
                        if (aLong >= MAX_PROGRESS) {
                            setProgress(MAX_PROGRESS);
                            if (mObserver != null) {
                                mObserver.endObserver();
                            }
                            onRelease();
                        } else {
                            setProgress(aLong);
                        }
                    }, LogWriter::e);
        }
    }

    public void onRelease() {
        // Also ends a run early without calling endObserver, and does nothing when no run is
        // active.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    public void setProgressColor(int progressColor) {
        // Takes effect on the next redraw, because this method does not invalidate.
        mCircleLineStrokeColor = progressColor;
    }

    public void setProgressNotInUiThread(int progress) {
        mProgress = progress;
        // postInvalidate lets this method be called from a background thread, unlike setProgress,
        // which uses invalidate.
        postInvalidate();
    }

    public long getProgress() {
        return mProgress;
    }

    /**
     * Both overloads use the same drawable as placeholder and error image, so a failed load looks
     * the same as one still loading.
     */
    public void setImage(String url) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                .asBitmap()
                .load(url)
                .placeholder(R.drawable.ic_live_placeholder))
                .error(R.drawable.ic_live_placeholder))
                .into(new BitmapImageViewTarget(mIvImage));
    }

    public void setImage(int img) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                .asBitmap()
                .load(img)
                .placeholder(R.drawable.ic_live_placeholder))
                .error(R.drawable.ic_live_placeholder))
                .into(new BitmapImageViewTarget(mIvImage));
    }

    public void setImageLayoutParams(LayoutParams params) {
        mIvImage.setLayoutParams(params);
    }

    public void setObserver(ICountDownObserver observer) {
        mObserver = observer;
    }


    public interface ICountDownObserver {
        void startObserver();

        void endObserver();
    }

    public void initEvent() {

    }
}
