/*
 * Draws a one-shot sparkle burst in which each particle is a soft white radial glow with a
 * four-pointed star on top. The particles are flung outward from near the centre, slow down, then
 * shrink away. onSizeChanged builds the particles from the view size, and start() re-randomizes
 * them and begins a frame loop. Each onDraw passes the milliseconds since the first frame to
 * Particle.update and then paints the result. Particles reach back to their view for its size and
 * share one static Random, which init must set before any reset runs.
 */
package com.daltador.alive.ui.view.live.anim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.daltador.alive.help_classes.My;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BoomAnimType2View extends View {
    public static final String TAG = "BoomAnimView";
    /**
     * Particles added per createParticles call; onDraw's outScreen countdown also starts from this
     * value.
     */
    private static final int PARTICLE_COUNT = 25; //粒子总数
    /**
     * Upper bound of a particle's life: reset picks totalTime between 35% and 100% of this, that
     * is 420 to just under 1200 ms.
     */
    static private final Long DuaringTime = 1200L;  //持续的时间 1.2s
    /**
     * Minimum speed; reset adds up to 5 more, giving 3 to under 8 px per frame before the easing
     * in update slows it.
     */
    private static final float MAX_SPEED = 3; //粒子速度
    private List<Particle> particles;
    /**
     * Size fields belong to each instance, and Particle reads them through its owning view for
     * start points.
     */
    private float mWidth;
    private float mHeight;
    private Paint paint;
    private Paint starPaint;
    private long startTime;
    /**
     * Set by start() and cleared by onDraw once the burst is over; while false, onDraw draws
     * nothing and stops asking for frames.
     */
    boolean playPass;
    public BoomAnimType2View(Context context) {
        this(context, null);
    }

    public BoomAnimType2View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoomAnimType2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void   init(Context context){
        particles =new ArrayList<>();
        paint = new Paint();
        paint.setAntiAlias(true);
        starPaint = new Paint();
        starPaint.setStyle(Paint.Style.FILL);
        starPaint.setAntiAlias(true);
        // Every constructed view replaces this static Random, which the particles of all views
        // draw from; Particle.reset needs it set before its first call.
        Particle.random = new Random();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // Each size change appends another PARTICLE_COUNT particles built from the new width and
        // height; a list only exists after the first layout.
        createParticles();
    }

    /**
     * 添加粒子
     *
     */
    private void createParticles() {
        for (int i = 0;i < PARTICLE_COUNT; i++) {
            Particle particle = new Particle();
            particle.owner = this;
            particles.add(particle.reset());
        }
    }

    /**
     * 重置粒子
     */
    private void resetParticles(){
        if (particles!=null){
            for (com.daltador.alive.ui.view.live.anim.BoomAnimType2View.Particle particle : particles) {
                particle.reset();
            }
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!playPass) return;
        // A zero startTime marks the first frame after start(), so the clock runs from the first
        // drawn frame rather than from the start() call.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
        int outScreen = PARTICLE_COUNT;
        for (Particle star : particles) {
            // The outScreen count below is what decides when the whole burst stops.
            if (!star.update(System.currentTimeMillis() - startTime)) {
                outScreen--;
            }
            // The gradient is centred on the particle with radius halfSize and fades from white at
            // totalAlph to fully transparent. The circle drawn with it uses currentLightRadius,
            // which never exceeds halfSize, so only the inner part of the fade shows as the glow
            // shrinks.
            RadialGradient radialGradient = new RadialGradient(star.x, star.y, star.halfSize,
                    Color.argb(star.totalAlph, 255, 255, 255),
                                    0,
                                    Shader.TileMode.CLAMP);
            paint.setShader(radialGradient);
            canvas.drawCircle(star.x, star.y, star.currentLightRadius, paint);
            starPaint.setColor(Color.argb(star.totalAlph, 255, 255, 255));
            canvas.drawPath(star.starPath, starPaint);
        }
        // outScreen starts at PARTICLE_COUNT and drops once per particle whose time is up; only
        // when it hits exactly zero does the loop end.
        if (outScreen == 0) {
            //所有粒子超出屏幕
            playPass = false;
        }
        // Requests the next frame even on the frame that clears playPass; that next onDraw then
        // returns at the playPass check.
        postInvalidateOnAnimation();
    }

    public void start() {
        playPass =true;
        resetParticles();
        // Clearing startTime makes the next onDraw restamp it, so every particle's update time
        // restarts from zero.
        startTime = 0;
        postInvalidateOnAnimation();
    }
    public  static class Particle{
        private static Random random;
        /**
         * Position and velocity in pixels; x and y advance in place on every update call, so
         * movement per frame is a step, not a function of elapsed time.
         */
        float x,y,size,vx,vy,halfSize,speed,currentLightRadius;
        private float currentRadius;
        private final float outP = 0.65f; //膨胀时长
        private final float lightRadiusP = 0.2f; //缩圆时长
        /**
         * Alpha 0–255 shared by the glow centre and the star fill.
         */
        int totalAlph;
        private long totalTime,totalShowTime,totalOutTime;
        public Path starPath;
        private BoomAnimType2View owner;

        //更新这一颗粒子的信息
        public boolean update(long time) {
            // An expired particle returns before touching any field, so onDraw keeps painting it
            // at its last position and size until the whole burst ends.
            if (time >= totalTime) {
                //时长超出跳出
                return false;
            }
            // 计算位移
           float  move = 1- time *1.f /totalTime ;
           x =x + (0.1f*vx+0.9f*vx*move);
           y =y + (0.1f*vy+0.9f*vy*move);
            // 计算半径
            float scale = 1;
            // During the show phase scale stays 1; after it, scale falls linearly to 0. Example:
            // totalTime 810 gives show 526 and out 284, so at time 668 scale is (284 − 142) / 284
            // = 0.5.
            if (time > totalShowTime){
                scale = (totalOutTime - (time - totalShowTime)) * 1.f / totalOutTime;
            }
            currentRadius = halfSize * scale;
            // In the first 10% of the life the glow shrinks from the full currentRadius down to
            // half of it. After that it is currentRadius/2 times scale again, so in the out phase
            // it shrinks with the square of scale.
            if (time >totalTime*0.1f){
                currentLightRadius=currentRadius/2;
                currentLightRadius=currentLightRadius *scale;
            }else {
                currentLightRadius = currentRadius / 2 + currentRadius / 2 * ((totalTime * 0.1f - time) / (totalTime * 0.1f))*scale;//缩小
            }
            float top= y-currentRadius;
            float  left =x-currentRadius;
            float  botttom =y+currentRadius;
            float  right = x+currentRadius;
            // The path is rebuilt every frame: four quadratic curves, each with its control point
            // at the centre, link the top, left, bottom and right tips, which bend the sides
            // inward into a four-pointed star of radius currentRadius.
            starPath.reset();
            starPath.moveTo(x,top);  //上
            starPath.quadTo(x,y,left,y);  //左
            starPath.quadTo(x,y,x,botttom);  //下
            starPath.quadTo(x,y,right,y);  //右
            starPath.quadTo(x,y,x,top);  //上
            starPath.close();
            return true;
        }
        //重置时长，大小，速度和角度.
        public Particle reset() {
            // Reads the owner's size, so reset only gives useful start points after onSizeChanged
            // has run.
            final float mWidth = owner.mWidth, mHeight = owner.mHeight;
            if (starPath==null){
                starPath =new Path();
            }
            // 计算时长
            totalTime= (long) (DuaringTime- DuaringTime *outP+DuaringTime *outP*random.nextFloat());

            totalShowTime = (long) (totalTime * outP);
            totalOutTime = totalTime - totalShowTime;

            //计算速度,旋转角度
            speed=MAX_SPEED+random.nextFloat()*5;  //粒子速度
            float rotate = random.nextFloat() * 2 * 3.14f;
            vx = (float) ((speed)*Math.cos(rotate));
            // Vertical speed is scaled by 0.7, so the burst spreads into a flattened ellipse
            // rather than a circle.
            vy = (float) ((speed)*0.7f*Math.sin(rotate));
            //起点偏移，最多 5 倍速度
            x = mWidth/2+random.nextFloat()*(vx*5);
            y = mHeight/2+random.nextFloat()*(vy*5);

            //计算大小
            size = My.Device.dpToPx(10)+ random.nextFloat()* My.Device.dpToPx(15); //覆盖范围的大小10 - 25 dp
            halfSize =size/2;
            currentRadius = halfSize;
            // Alpha between 55 and 254, so no particle starts fully invisible.
            totalAlph = (int) (random.nextFloat()*200 + 55);
            return this;
        }
    }
}
