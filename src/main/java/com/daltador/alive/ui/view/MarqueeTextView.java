/*
 * Draws one line of text centered vertically, either centered horizontally or scrolling left
 * without end. onDraw drives the scrolling itself: each frame moves the text by the elapsed
 * wall-clock time times pixelsPerSecond, draws two copies 100 px apart, then calls invalidate to
 * request the next frame. Stopping only clears isPlaying, so the next draw shows the text
 * centered. A listener hears when scrolling starts and when each loop completes. Changing the text
 * or its size re-measures it and resets the scroll.
 */
package com.daltador.alive.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MarqueeTextView extends View {
    
    private Paint paint;
    private String text = "";
    private float textSize = 40f;
    private int textColor = Color.BLACK;
    /**
     * X of the first copy; starts at 0 and goes negative as the text moves left.
     */
    private float scrollPosition = 0;
    private float scrollSpeed = 2f; // 每帧滚动的像素数
    private long frameDelay = 16; // 每帧的延迟时间（毫秒），约60fps
    private boolean isPlaying = false;
    /**
     * Lets resumeMarquee restart only after scrolling has been started.
     */
    private boolean hasStarted = false;
    private int scrollCount = 0;
    private boolean alwaysScroll = true; // 是否总是滚动，即使文本长度小于视图宽度
    /**
     * 0 means there is no previous frame, so the next frame draws without moving.
     */
    private long lastFrameTime = 0; // 上一帧的时间戳
    private float pixelsPerSecond = 30f; // 每秒滚动的像素数
    
    // Marquee事件回调接口
    public interface OnMarqueeListener {
        void onMarqueeStart();
        void onMarqueeFinished();  // 每次滚动完成一轮
        void onMarqueeCompleted(int loopCount);  // loopCount: 已完成的循环次数
    }
    
    public MarqueeTextView(Context context) {
        super(context);
        init();
    }
    
    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        calculateSpeed();
    }
    
    public void setText(String newText) {
        text = newText;
        calculateTextWidth();
        resetScroll();
        invalidate();
    }
    
    public void setTextSize(float size) {
        textSize = size;
        paint.setTextSize(textSize);
        calculateTextWidth();
        resetScroll();
        invalidate();
    }
    
    public void setTextColor(int color) {
        textColor = color;
        paint.setColor(textColor);
        invalidate();
    }
    
    public void setSpeed(float speed) {
        // speed参数表示每秒滚动的像素数
        pixelsPerSecond = speed;
        calculateSpeed(); // 重新计算每帧的滚动速度
    }
    
    public void setSpeedPerPixel(float speed) {
        scrollSpeed = speed;
    }
    
    /**
     * 设置帧率（FPS）
     * @param fps 目标帧率，例如30或60
     */
    public void setFrameRate(int fps) {
        if (fps > 0) {
            // Integer division: 60 fps gives 16 ms and 30 gives 33 ms; scrollSpeed is not
            // recomputed here.
            frameDelay = 1000 / fps; // 转换为毫秒
        }
    }
    
    /**
     * 获取速度（每秒滚动的像素数）
     */
    public float getSpeed() {
        return pixelsPerSecond;
    }
    
    /**
     * 获取帧率
     */
    public int getFrameRate() {
        // Reads back from the rounded delay, so setting 60 returns 62.
        return (int) (1000 / frameDelay);
    }
    
    public void setAlwaysScroll(boolean always) {
        this.alwaysScroll = always;
    }
    
    private OnMarqueeListener listener;
    
    public void setOnMarqueeListener(OnMarqueeListener listener) {
        this.listener = listener;
    }
    
    private float textWidth = 0;
    
    private void calculateTextWidth() {
        // Must run after the paint's size changes, which is why setTextSize updates the paint
        // first.
        textWidth = paint.measureText(text);
    }
    
    /**
     * 根据速度（每秒像素数）计算每帧的滚动距离
     */
    private void calculateSpeed() {
        // 根据帧率计算每帧的滚动距离
        // 每帧应该滚动的像素数 = (每秒像素数 * 帧延迟(毫秒)) / 1000
        scrollSpeed = (pixelsPerSecond * frameDelay) / 1000f;
    }
    
    private void resetScroll() {
        scrollPosition = 0;
        scrollCount = 0;
        // Keeps hasStarted equal to the current play state, so after a text change resume works
        // only if scrolling was already playing.
        hasStarted = isPlaying;
        lastFrameTime = 0;
    }
    
    /**
     * 开始滚动
     */
    public void startMarquee() {
        // Ignored while already playing or when there is no text; scrollPosition is not reset, so
        // a restart continues from where scrolling stopped.
        if (!isPlaying && text != null && !text.isEmpty()) {
            isPlaying = true;
            hasStarted = true;
            scrollCount = 0;
            lastFrameTime = System.currentTimeMillis();
            
            // 回调通知Marquee开始
            if (listener != null) {
                listener.onMarqueeStart();
            }
            
            invalidate();
        }
    }
    
    /**
     * 停止滚动
     */
    public void stopMarquee() {
        // Same as pauseMarquee: position and hasStarted are kept, so resumeMarquee continues from
        // the same place.
        isPlaying = false;
    }
    
    /**
     * 暂停滚动
     */
    public void pauseMarquee() {
        isPlaying = false;
    }
    
    /**
     * 继续滚动
     */
    public void resumeMarquee() {
        if (hasStarted && !isPlaying) {
            isPlaying = true;
            // Without this reset, the paused time would count as elapsed time and the text would
            // jump on the first frame.
            lastFrameTime = System.currentTimeMillis(); // 重置帧时间
            invalidate();
        }
    }
    
    /**
     * 判断是否正在播放
     */
    public boolean isPlaying() {
        return isPlaying;
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
    }
    
    private int viewWidth = 0;
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // viewWidth is 0 until the first size callback, so nothing is drawn before that.
        if (text == null || text.isEmpty() || viewWidth == 0) {
            return;
        }
        
        // 计算垂直居中位置
        float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        
        // 根据设置和文本长度决定是否滚动
        if (!alwaysScroll && !(textWidth > viewWidth) || !isPlaying) {
            // 不需要滚动，居中显示文本
            float x = (viewWidth - textWidth) / 2f;
            canvas.drawText(text, x, y, paint);
        } else {
            // 需要滚动，使用实时以速度（像素/秒）为单位计算当前移动距离
            long currentTime = System.currentTimeMillis();
            
            // 计算距离上一帧的时间
            if (lastFrameTime > 0) {
                long deltaTime = currentTime - lastFrameTime;
                // 根据每秒像素速度和时间间隔计算移动距离
                float frameScroll = (pixelsPerSecond * deltaTime) / 1000f;
                scrollPosition -= frameScroll;
            }
            lastFrameTime = currentTime;
            
            // 绘制文本
            canvas.drawText(text, scrollPosition, y, paint);
            
            // 绘制重复的文本确保无缝滚动
            canvas.drawText(text, scrollPosition + textWidth + 100, y, paint);
            
            // 检查是否完成一轮滚动
            if (Math.abs(scrollPosition) >= textWidth + 100) {
                scrollCount++;
                
                // 回调通知每次循环完成
                if (listener != null) {
                    listener.onMarqueeFinished();
                    listener.onMarqueeCompleted(scrollCount);
                }
                
                scrollPosition = scrollPosition + textWidth + 100;
            }
            
            // 继续动画
            invalidate();
        }
    }
}
