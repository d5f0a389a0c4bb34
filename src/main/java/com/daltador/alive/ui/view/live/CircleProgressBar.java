/*
 * Draws a bitmap clipped by a wedge that sweeps clockwise from twelve o'clock as a timer advances.
 * startProgress runs an RxJava interval that ticks every 20 ms on the main thread and feeds the
 * tick count to setProgress, which clamps it and redraws. onDraw turns progress over maxProgress
 * into the wedge angle. The observer gets startObserver when a run begins and endObserver when the
 * tick count reaches maxProgress, after which the subscription is disposed.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.LogWriter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CircleProgressBar extends View {

    private Bitmap ringBitmap;
    private Paint paint;
    private int progress = 0;
    /**
     * Replaced in the constructor by the MaxSecond attribute, which also defaults to 10.
     */
    private int maxSecond = 10;
    private int maxProgress = 500;
    private Disposable mDisposable;
    private ICountDownObserver mObserver;

    private int mCircleImg = 0;

    //0-收缩，1-扩大
    private int showType = 0;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, 0, 0);
        mCircleImg = typedArray.getResourceId(R.styleable.CircleProgressBar_circleImg, 0);
        maxSecond = typedArray.getInteger(R.styleable.CircleProgressBar_MaxSecond, 10);
        showType = typedArray.getInteger(R.styleable.CircleProgressBar_ShowType, 0);
        typedArray.recycle();
        init();
    }


    private void init() {
        if (mCircleImg != 0) {
            ringBitmap = BitmapFactory.decodeResource(getResources(), mCircleImg);
        } else {
            ringBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_circle_white);
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        // Ticks of 20 ms give 50 ticks per second, so the default of 10 seconds becomes 500
        // progress steps.
        maxProgress = maxSecond * 50;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int centerX = width / 2;
        int centerY = height / 2;
        int radius = Math.min(width, height) / 2;

        // For example, progress 125 of 500 gives 90 degrees, a quarter wedge starting at the top.
        float angle = (float) progress / maxProgress * 360;
        Path path = new Path();
        path.moveTo(centerX, centerY);
        RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        path.arcTo(oval, -90, angle);
        path.close();
        canvas.save();
        // Type 0 cuts the wedge out, so the image shrinks as the wedge grows; any other value
        // draws only the wedge, so the image is revealed as it grows.
        if (showType == 0) {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
        } else {
            canvas.clipPath(path);
        }

        Matrix matrix = new Matrix();
        // Scales by the smaller ratio and centers the result, so the whole bitmap fits inside the
        // view with its aspect ratio kept.
        float scale = Math.min((float) width / ringBitmap.getWidth(), (float) height / ringBitmap.getHeight());
        matrix.postScale(scale, scale);
        matrix.postTranslate((width - ringBitmap.getWidth() * scale) / 2, (height - ringBitmap.getHeight() * scale) / 2);

        canvas.drawBitmap(ringBitmap, matrix, paint);
        canvas.restore();
    }


    public void setProgress(int progress) {
        // Negative values become 0 and values above maxProgress are capped, so the angle stays
        // between 0 and 360 degrees.
        if (progress < 0) {
            this.progress = 0;
        } else {
            this.progress = Math.min(progress, maxProgress);
        }
        invalidate();
    }

    public void setMaxSecond(int second) {
        this.maxSecond = second;
        // Neither clamps the current progress nor redraws; call it before startProgress so the
        // final tick matches the new limit.
        this.maxProgress = second * 50;
    }

    public void startProgress() {
        // A call while a run is active is ignored; each new run starts the interval again at tick
        // 0.
        if (mDisposable == null) {
            if (mObserver != null) {
                mObserver.startObserver();
            }
            mDisposable = Flowable.interval(20, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // The tick equal to maxProgress is the last one: it draws the full wedge,
                        // notifies the observer and disposes the stream.
                        if (aLong >= maxProgress) {
                            setProgress(maxProgress);
                            if (mObserver != null) {
                                mObserver.endObserver();
                            }
                            onRelease();
                        } else {
                            Integer result = Math.toIntExact(aLong);
                            setProgress(result);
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

    public void setObserver(ICountDownObserver observer) {
        mObserver = observer;
    }

    public interface ICountDownObserver {
        void startObserver();

        void endObserver();
    }
}
