/*
 * Animates two rings that grow outward from the view's centre and restart in a loop. onSizeChanged
 * rebuilds the Halo list for the new size and requests a frame. Each onDraw has every Halo advance
 * and restyle itself through updateRing, draws it twice (a soft gradient band and a thin solid
 * line), restarts rings that near the edge, then posts the next frame. Drawing therefore continues
 * for as long as the view keeps being drawn.
 */
package com.daltador.alive.ui.view.live.anim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.daltador.alive.help_classes.My;

import java.util.ArrayList;

public class GradientRingView extends View {


  private float mWidth;
  private float mHeight;
  private ArrayList<Halo> halos = new ArrayList<>();

  public static class Halo {
    private Paint ringPaint;
    private Paint solidRingPaint;
    static int[] haloColors = new int[]{0, 0xFFFEF36A, 0};

    float centerX, centerY;

    float strokeWidth = 15;
    float strokeLineWidth = 10;
    float radius;
    private float radiusStep = 1;
    private float currentRadiusAlpha;

    private float mWidth, mHeight;

    /**
     * Centres the ring in a view of the given size and starts it at the given radius. ringPaint
     * later receives a radial gradient shader, while solidRingPaint stays a single-colour thin
     * stroke.
     */
    public Halo(float width, float height, float radius) {
      centerX = width / 2;
      centerY = height / 2;
      this.radius = radius;
      this.currentRadiusAlpha = 1;
      this.strokeWidth = My.Device.dp2px(5);
      this.strokeLineWidth = My.Device.dp2px(1);
      ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      ringPaint.setStyle(Paint.Style.STROKE);
      ringPaint.setStrokeWidth(strokeWidth);

      solidRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      solidRingPaint.setStyle(Paint.Style.STROKE);
      solidRingPaint.setColor(0xFFFEF36A);
      solidRingPaint.setStrokeWidth(strokeLineWidth);
    }

    /**
     * Grows the radius by one pixel, then rebuilds the gradient so its middle colour sits exactly
     * on the radius and its transparent ends sit half a stroke inside and outside it. For example,
     * radius 100 and strokeWidth 10 give rr 105 and stops 0.905, 0.952 and 1. Alpha falls as the
     * outer edge nears centerX: with centerX 200 it is 1 - 105/200 = 0.475, which gives 114 for
     * the band and 121 for the line.
     */
    private void updateRing() {
      radius = radius + radiusStep;
      float rr = radius + strokeWidth / 2;
      Shader shader = new RadialGradient(centerX, centerY, rr, haloColors,
          new float[]{Math.max(0, (radius - strokeWidth / 2) / rr), Math.min(1, (radius) / rr), Math.min(1, (radius + strokeWidth / 2) / rr)},
          Shader.TileMode.CLAMP);
      ringPaint.setShader(shader);

      currentRadiusAlpha = 1 - (radius + strokeWidth / 2) / centerX;

      System.out.println("currentRadiusAlpha = " + currentRadiusAlpha + " centerX = " + centerX + " radius = " + radius + " strokeWidth = " + strokeWidth);

      ringPaint.setAlpha((int) (currentRadiusAlpha * 240));

      solidRingPaint.setAlpha((int) (currentRadiusAlpha * 255));
    }
  }


  public GradientRingView(Context context) {
    super(context);
    init();
  }

  public GradientRingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public GradientRingView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    mWidth = w;
    mHeight = h;

    halos.clear();
    // Starting radii are a quarter and a seventh of the width, for example 100 and about 57 for a
    // 400 px wide view.
    halos.add(new Halo(mWidth, mHeight, mWidth / 4));
    halos.add(new Halo(mWidth, mHeight, mWidth / 7));

    postInvalidateOnAnimation();
  }

  private void init() {

  }

  public void startAnim() {
    postInvalidateOnAnimation();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Halos exist only after onSizeChanged, so nothing is drawn until the view has a size.
    if(mWidth <= 0 || mHeight <= 0){
      return;
    }
    Log.d("GradientRingView", "onDraw mWidth = " + mWidth + " mHeight = " + mHeight);

    for (Halo i : halos) {
      i.updateRing();
      canvas.drawCircle(i.centerX, i.centerY, i.radius, i.ringPaint);
      canvas.drawCircle(i.centerX, i.centerY, i.radius, i.solidRingPaint);
      Log.d("GradientRingView", "canvas.drawCircle halo.radius = " + i.radius);

      // A ring restarts once it passes half the width minus the stroke, for example beyond 190 for
      // width 400 and stroke 10. Both halos restart at a quarter width, whatever radius they
      // started from.
      if(i.radius >  mWidth / 2-i.strokeWidth ){
        i.radius = mWidth / 4;
        i.currentRadiusAlpha = 1;
      }
    }

    postInvalidateOnAnimation();
  }

}
