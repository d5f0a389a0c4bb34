/*
 * Draws a radial burst of small white glowing dots that race out from the centre, ease to a steady
 * crawl and fade as they leave a central band. onSizeChanged creates the particles from the view
 * size, and start() re-randomizes them and starts a frame loop. Each onDraw steps every particle
 * once with Particle.update and paints it. The loop ends on the first particle that leaves the
 * view, and stop() ends it by hand. Particles read their owning view's size fields for start
 * points and bounds.
 */
package com.daltador.alive.ui.view.live.anim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.daltador.alive.help_classes.My;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BoomAnimView extends View {
    public static final String TAG = "BoomAnimView";
    private static final int PARTICLE_COUNT = 60; //粒子总数
    /**
     * Inner edge of the central band as a fraction of the half size; update fades particles three
     * times faster outside the band from 0.4 to 1.6 of the half width or height.
     */
    private static final float ALPH_RANGE = 0.4f; //粒子透明度
    private static final int DEFAULT_SPEED  = 1; //像素/frame
    /**
     * Extra initial speed along each particle's direction; it is multiplied by SPEED_INTERP_RADIO
     * once per frame, so the burst starts fast and settles to DEFAULT_SPEED.
     */
    private static final int SPEED_INTERP = 10;
    private static final double SPEED_INTERP_RADIO = 0.85; //插值
    private List<Particle> particles;
    /**
     * Set by start(); cleared by stop() or by onDraw as soon as any particle's update reports it
     * out of bounds.
     */
    boolean playPass;
    /**
     * Size fields belong to each instance, and Particle reads them through its owning view for
     * bounds and start points.
     */
    private float mWidth;
    private float mHalfWidth;
    private  float mHeight;
    private float mHalfHeight;
    private Paint paint;
    public BoomAnimView(Context context) {
        this(context, null);
    }

    public BoomAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoomAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void   init(Context context){
        particles =new ArrayList<>();
        paint = new Paint();
        paint.setAntiAlias(true);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHalfWidth = (float) (w*0.5);
        mHeight = h;
        mHalfHeight = (float) (h*0.5);
        // Each size change appends another 60 particles built from the new size; the list is empty
        // until the first layout.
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
            for (Particle particle : particles) {
                particle.reset();
            }
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!playPass) return;
        for (Particle particle : particles) {
            // The loop breaks on the first particle that reports out of bounds, which ends the
            // whole animation. Particles after it are not drawn on that frame, and the next onDraw
            // returns at once.
            playPass = particle.update();
            if (!playPass) {
                //超出屏幕
                break;
            }else {
                // The gradient radius matches the circle radius, so each dot fades from alph × 255
                // at the centre to transparent at its rim.
                RadialGradient radialGradient = new RadialGradient(particle.x, particle.y, particle.size,
                        Color.argb((int) (particle.alph * 255), 255, 255, 255),
                        0,
                        Shader.TileMode.CLAMP);
                paint.setShader(radialGradient);
                canvas.drawCircle(particle.x, particle.y, particle.size, paint);
            }
        }
        postInvalidateOnAnimation();
    }

    public void  start() {
        // playPass is held false while every particle gets a new direction, size, alpha and start
        // point, and is only then turned back on.
        playPass =false;
        resetParticles();
        playPass =true;
        postInvalidateOnAnimation();
    }
    public void  stop() {
        // No further frames are requested; the next onDraw returns without drawing.
        playPass =false;
    }
    public  static class Particle{
        private final static Random random = new Random();
        private static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        float x,y,size,vx,vy,halfSize;
        private BoomAnimView owner;
        private float speedInterp, alph , speed, angle, speedInterpX, speedInterpY;
        //插值半径
        private double speedInterpRadio;

        //更新这一颗粒子的信息
        public boolean update() {
            final float mHalfWidth = owner.mHalfWidth, mHalfHeight = owner.mHalfHeight;
            //超出框
            if (Math.abs(x + size - mHalfWidth) > mHalfWidth) return false;
            if (Math.abs(y + size - mHalfHeight) > mHalfHeight) return false;
            if (speedInterpRadio  >  0 ) {
                // The burst factor decays 15% per frame before it is used. For example, the first
                // step moves 1 + 10 × 0.85 = 9.5 px along the direction, the second 1 + 7.225 =
                // 8.225 px, and later steps approach 1 px.
                speedInterpRadio = speedInterpRadio * SPEED_INTERP_RADIO;
                // For values under 1, as here, formatNumber returns the value unchanged.
                speedInterpRadio = formatNumber(speedInterpRadio);

            }
            final float speedRd = 1F; //强度
            x = x + (float) ((vx + speedInterpX * speedInterpRadio) * speedRd);
            y = y + (float) ((vy + speedInterpY * speedInterpRadio) * speedRd);
            // Example: width 1000 gives half 500, so the band runs from x 200 to 800. Inside it
            // alpha drops 0.02 per frame, and outside it drops 0.06, so a start alpha of 0.9 lasts
            // 45 frames in the band and 15 frames outside.
            if (x < mHalfWidth * ALPH_RANGE || x > mHalfWidth * 0.6F + mHalfWidth
                    || y < mHalfHeight * ALPH_RANGE || y > mHalfHeight * 0.6F +mHalfHeight) {
                alph = alph - 0.06F;
            } else {
                alph = alph - 0.02F;
            }
            // Clamped so Color.argb in onDraw never gets a negative alpha.
            if (alph < 0) {
                alph = 0;
            }
            return true;
        }
        /**
         * Keeps the fraction and divides the integer part by 10 until it is below 10000. For
         * example, 123456.5 becomes 12345.5. Values under 10000, including negatives, come back as
         * given.
         */
        public static double formatNumber(double num) {
            int integerPart = (int) num;
            double integerValue = (double) integerPart;
            double fraction = num - integerValue;
            while (integerPart >= 10*1000){  //不能超过五位数
                integerPart = integerPart /10 ;
            }
            return integerPart + fraction;
        }

        //重置时长，大小，速度和角度.
        public Particle reset() {
            final float mWidth = owner.mWidth, mHeight = owner.mHeight;
            //给定角度
            angle = random.nextFloat() * 2 * 3.14f;
            speed = DEFAULT_SPEED  ;  //粒子速度
            vx = (float) (speed*Math.cos(angle));
            vy = (float) (speed*Math.sin(angle));


            //插值计算
            speedInterpX = (float) (SPEED_INTERP * Math.cos(angle));
            speedInterpY = (float) (SPEED_INTERP * Math.sin(angle));
            float  touchMoveLength =20;  //起点偏移倍数

            // Since speed is 1, the start point lies up to 20 px out from the centre along the
            // particle's direction.
            x = mWidth/2+random.nextFloat()* (vx * touchMoveLength);
            y = mHeight/2+random.nextFloat()* (vy * touchMoveLength);
            //大小
            size = My.Device.dpToPx(1)+ random.nextFloat()* My.Device.dpToPx(6); //覆盖范围的半径1 - 7 dp
            halfSize = size/2;

            // Restarts the burst factor so the next run again begins at full extra speed.
            speedInterpRadio = 1;
            //透明度
            alph = 0.7F + random.nextFloat() * 0.3F;
            return this;
        }
    }
}
