/*
 * Plays a one-shot burst of 40 twinkling four-pointed sparkles, each with a soft glow.
 * onSizeChanged creates the sparkles and marks them ready. start re-randomises them and enables
 * drawing. Each onDraw moves every live sparkle right, spins it, grows then shrinks it, and fades
 * it in and out; sparkles that leave the sides or shrink to nothing are dropped. It draws the rest
 * and requests another frame while any remain. When none remain, playState becomes 3 and drawing
 * stops until start is called again.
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
import android.util.Log;
import android.view.View;

import com.daltador.alive.help_classes.My;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PoorGiftBgAnimType1View extends View{

  private Paint starPaint,paint;
  private float mWidth;
  private float mHeight;
  public Random random = new Random();
  private final List<FlashStar> flashStars  = new ArrayList<>();
  private boolean startPass;
  /**
   * 0 means not yet sized, 1 ready or just restarted, 2 playing, and 3 finished. onDraw draws only
   * in states 1 and 2.
   */
  private int playState;

  public PoorGiftBgAnimType1View(Context context) {
    this(context, null);
  }

  public PoorGiftBgAnimType1View(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PoorGiftBgAnimType1View(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    starPaint = new Paint();
    starPaint.setColor(0xFFFFFFFF);
    starPaint.setStyle(Paint.Style.FILL);
    starPaint.setAntiAlias(true);
    paint = new Paint();
    paint.setAntiAlias(true);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    mWidth = w;
    mHeight = h;
    Log.d("drawStar","mWidth:"+mWidth + " mHeight:" + mHeight);
    // 初始化或重置
    if (w != oldw || h != oldh) {
      preloadFlashStars();
    }
  }

  private void preloadFlashStars() {
    flashStars.clear();
    for (int i = 0; i < 40; i++) { // 40 个星光
      flashStars.add(createFlashStars());
    }
    playState = 1;
  }

  public void start(){
    // Before the first size change, playState is 0, so the call does nothing. Afterwards, it also
    // replays a finished run, because every sparkle gets new random values and the state returns
    // to 1.
    if (playState >= 1) {
      resetAllFlashStars();
      playState = 1;
      startPass = true;
      invalidate();
    }
  }

  private FlashStar createFlashStars() {
    FlashStar starPoint = new FlashStar();

    resetFlashStar(starPoint);
    return starPoint;
  }

  private void resetFlashStar(FlashStar starPoint) {
    // The base size is a third of the height, capped by My.Device.dpToPx(30). The smallest sparkle
    // is a tenth of it.
    float starBaseSize = Math.min(mHeight / 3, My.Device.dpToPx(30));
    float mminSize = starBaseSize * 0.1f;

    // Centres fall in the left half of the view, inset by half the base size. For a view of 400 by
    // 90 with base 30, x ranges over 15 to 185, y over 15 to 75, and size over 3 to 30. The angle
    // step of 1 to 6 times 0.01745 is in radians, matching the 2π wrap. Sparkles move 6 to 9 px
    // per frame.
    starPoint.reset(starBaseSize/2 + (random.nextFloat()*(mWidth /2 - starBaseSize))  ,
        starBaseSize/2 + (random.nextFloat()* (mHeight - starBaseSize)),
        mminSize + (random.nextFloat()* (starBaseSize * 0.9f)),
        (1f + random.nextFloat()*5) * 0.01745f,
        0.08f ,
        6f + random.nextFloat()* 3,
        0.02f + random.nextFloat()* 0.08f,
        0.2f + random.nextFloat()* 0.8f
        );
  }

  private void resetAllFlashStars() {
    if(flashStars == null){
      return;
    }
    for (FlashStar i: flashStars){
      resetFlashStar(i);
    }
  }

  /**
   * 更新星光
   */
  private void updateFlashStars(float deltaTime) {
    for (FlashStar flake : flashStars) {
      if(flake.isDropped()){
        continue;
      }
      // The star's own speed fields are passed in. The update flips the zoom and alpha fields in
      // place, so the next frame automatically runs in the reverse direction.
      flake.updateFlashStarPoint(flake.moveSpeed , flake.degreesSpeed, flake.zoomSpeedRatio,flake.alphSpeed);


      // Zoom starts at 0.08 and grows by 0.08 per frame to 1, then shrinks back to 0. That gives a
      // sparkle about 25 frames of life unless it leaves the view sideways first.
      if (flake.centerPointX > mWidth + flake. size * 2 //右边掉出屏幕
          || flake.centerPointX <  -flake.size * 2//左边掉出
          || flake.zoom <= 0//缩放
      ) {
        flake.drop();
      }
    }
  }

  /**
   * 绘制星光
   */
  private boolean drawFlashStars(Canvas canvas) {
    int drawnCount = 0;
    for (FlashStar flake : flashStars) {
      if(flake.isDropped()){
        continue;
      }
      drawStar(canvas,flake);
      drawnCount++;
    }
    return drawnCount != 0;
  }

  private boolean isPlayStateDrawnPass(){
    return playState==1 || playState==2;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Nothing is drawn until start has been called after sizing, or once the burst has finished.
    if(!startPass || !isPlayStateDrawnPass() || mWidth == 0 || mHeight == 0){
      return;
    }

    updateFlashStars(0);
    if (drawFlashStars(canvas)) {
      // State 2 keeps frames coming. When nothing is drawn, the state becomes 3, and the absence
      // of invalidate ends the animation.
      playState = 2;
      invalidate();
    } else {
      playState = 3;
    }

  }

  int[] colors = new int[3];
  float[] stops = new float[]{0f, 0.5f, 1f};

  /**
   * 绘制随机的动画星光
   */
  private void drawStar(Canvas canvas,FlashStar flashStar) {
    starPaint.setAlpha((int) (flashStar.alph * 255));
    canvas.drawPath(flashStar.starPath, starPaint);

    //计算光晕的半径
    colors[0] = Color.argb((int) (flashStar.alph * 170), 255, 255, 255);
    colors[1] = Color.argb((int) (flashStar.alph * 70), 255, 255, 255);
    float maxGlimRadio = flashStar.size / 4 * flashStar.zoom;
    // Dead stars are dropped before drawing, so zoom and therefore this radius stay above zero,
    // which RadialGradient requires.
    RadialGradient shader = new RadialGradient(flashStar.centerPointX, flashStar.centerPointY, maxGlimRadio, 0xFFFFFFFF, 0, Shader.TileMode.CLAMP);
    paint.setShader(shader);
    canvas.drawCircle(flashStar.centerPointX, flashStar.centerPointY, maxGlimRadio, paint);
  }

  private static class FlashStar {

    float size, moveSpeed , degreesSpeed, zoomSpeedRatio,alphSpeed;

    private float halfSize;

    float maxAlph,zoomDirection= 1;


    float centerPointX;
    float centerPointY;
    float topPointX;
    float topPointY;
    float leftpointX;
    float leftPointY;
    float bottonPointX;
    float bottonPointY;
    float rightPointX;
    float rightPointY;
    float degrees;
    float zoom;
    float alph;
    private Path starPath;

    float maxRange;
    float maxFrame;
    private boolean dropped;


    private final float PI2 = 3.1415927f * 2;





    public void reset(float centerPointX, float centerPointY, float size, float degreesSpeed, float zoomSpeedRatio, float moveSpeed, float alphSpeed, float maxAlph) {
      dropped = false;
      if(starPath == null){
        starPath = new Path();
      }
      this.size = size;
      this.moveSpeed = moveSpeed;
      this.degreesSpeed = degreesSpeed;
      this.zoomSpeedRatio = zoomSpeedRatio;
      this.alphSpeed = alphSpeed;
      this.maxAlph = maxAlph;

      degrees = 0;
      zoom = 0;
      alph = 0;

      halfSize = size / 2;
      maxRange = My.Device.dpToPx(40);
      maxFrame = 60 * 2;


      this.centerPointX = centerPointX;
      this.centerPointY = centerPointY;

      zoomDirection = 1;
      // Builds the path at the spawn point without moving, so the star is ready to draw. It also
      // advances angle, zoom and alpha by one step.
      updateFlashStarPoint(0,degreesSpeed ,  zoomSpeedRatio, alphSpeed);
    }

    public void updateFlashStarPoint(float moveSpeed , float degreesSpeed, float zoomSpeedRatioOffset, float alphaSpeed ) {
      //移动
      centerPointX += moveSpeed;
      topPointX = centerPointX;
      topPointY = centerPointY - halfSize;
      leftpointX = centerPointX - halfSize;
      leftPointY = centerPointY;
      bottonPointX = centerPointX;
      bottonPointY = centerPointY + halfSize;
      rightPointX = centerPointX + halfSize;
      rightPointY = centerPointY;

      //旋转
      degrees += degreesSpeed;
      if (degrees > PI2) {
        degrees = degrees - PI2;
      }

      //缩放
      zoom += zoomSpeedRatioOffset;
      // This assigns the field, not the parameter, so the bounce takes effect from the next frame
      // on.
      if (zoom > 1f) {
        zoom = 1f;
        zoomSpeedRatio = Math.abs(zoomSpeedRatio) * -1;
      } else if (zoom < 0f) {
        zoom = 0;
        zoomSpeedRatio = Math.abs(zoomSpeedRatio);
      }

      //透明度
      alph += alphaSpeed;
      // Alpha rises to maxAlph, then the field turns negative and the star fades. Alpha clamps at
      // 0 and does not rise again.
      if(alph > maxAlph){
        alph = maxAlph;
        alphSpeed = Math.abs(alphSpeed) * -1;
      }else if(alph < 0){
        alph = 0;
      }

      // Each tip is rotated about the centre and scaled by zoom. For example, the top tip 10 px
      // above the centre, at angle π/2 and zoom 0.5, ends up 5 px to the right of the centre.
      float topXv = rotateX(topPointX, topPointY, centerPointX, centerPointY, degrees, zoom);
      float topYv = rotateY(topPointX, topPointY, centerPointX, centerPointY, degrees, zoom);
      float leftXv = rotateX(leftpointX, leftPointY, centerPointX, centerPointY, degrees, zoom);
      float leftYv = rotateY(leftpointX, leftPointY, centerPointX, centerPointY, degrees, zoom);

      float bottonXv = rotateX(bottonPointX, bottonPointY, centerPointX, centerPointY, degrees, zoom);
      float bottonYv = rotateY(bottonPointX, bottonPointY, centerPointX, centerPointY, degrees, zoom);

      float rightXv = rotateX(rightPointX, rightPointY, centerPointX, centerPointY, degrees, zoom);
      float rightYv = rotateY(rightPointX, rightPointY, centerPointX, centerPointY, degrees, zoom);

      starPath.reset();
      starPath.moveTo(topXv, topYv);
      // Every side curves toward the centre as its control point, which pinches the outline into a
      // four-pointed sparkle.
      starPath.quadTo(centerPointX,
          centerPointY, leftXv, leftYv);
      starPath.quadTo(centerPointX,
          centerPointY, bottonXv, bottonYv);
      starPath.quadTo(centerPointX,
          centerPointY, rightXv, rightYv);
      starPath.quadTo(centerPointX,
          centerPointY, topXv, topYv);
      starPath.close();
    }

    private float rotateX(float x, float y, float centerX, float centerY, double angle, float ratio) {
      return (float) ((x - centerX) * ratio * Math.cos(angle) - (y - centerY) * ratio * Math.sin(angle) + centerX);
    }

    private float rotateY(float x, float y, float centerX, float centerY, double angle, float ratio) {
      return (float) ((x - centerX) * ratio * Math.sin(angle) + (y - centerY) * ratio * Math.cos(angle) + centerY);
    }

    public void drop() {
      dropped = true;
    }

    public boolean isDropped() {
      return dropped;
    }
  }

}
