/*
 * Draws a horizontal two-coloured bar whose split point slides toward a target ratio given by
 * setProgress, one sixtieth of the distance per frame. When needTriangle is on, the left part ends
 * in a point that fits into a notch in the right part, a mask gradient is laid over that point,
 * and five small white dots drift leftward from the split using the elapsed wall-clock time.
 * onSizeChanged sets the clamping bounds and seeds the dots. onDraw steps the ratio, clamps it,
 * draws both shapes and the dots, then calls invalidate so frames keep coming. setNeedTriangle
 * also changes the view's layout height.
 */
package com.daltador.alive.ui.view.live.anim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.help_classes.My;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PkValueView extends View {

  private Paint mPaint;
  private Paint mSnowFlakePaint;
  private float mHeight;

  private float mWidth;
  private Path mLeftPath;
  private Path mRightPath;
  private int[] leftColors = new int[]{0xFFA40F9B ,0xFFFE3E7A};
  private int[] rightColors = new int[]{0xFF56A9FE ,0xFF4157FE};
  private int[] maskColors = new int[]{0x00FFFFFF,0x33FFFFFF,0xFFFFFFFF};
  private final Random random = new Random();
  private final List<Snowflake> snowflakes = new ArrayList<>();
  private long lastFrameTime ;
  private float progress ;
  private float progressStep;
  private float currentProgress;
  private float mMinPointX;
  private float mMaxPointX;
  private boolean needTriangle;


  public PkValueView(Context context) {
    this(context, null);
  }

  public PkValueView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PkValueView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    progress = 0.5F;
    currentProgress = progress;
    mPaint = new Paint();
    mPaint.setAntiAlias(true);
    mSnowFlakePaint = new Paint();
    mSnowFlakePaint.setAntiAlias(true);
    mSnowFlakePaint.setColor(Color.WHITE);
    mLeftPath = new Path();
    mRightPath = new Path();
    lastFrameTime = System.currentTimeMillis();
  }

  /**
   * Splits the remaining distance into 60 equal steps. For example, going from 0.5 to 0.8 moves
   * the bar by 0.005 per frame. Setting the current value again gives a step of zero, which onDraw
   * treats as arrived.
   */
  public void setProgress(float progress) {
    this.progress = progress;
    progressStep = (progress - currentProgress) / 60;
  }

  /**
   * 创建雪花
   */
  private Snowflake createSnowflake() {
    float radius = random.nextFloat() * 2 + 1; // 雪花大小 1-3
    float speed = random.nextFloat() * 2 + 1; // 移动速度 1-3
    // Dots created here start at half the width plus half the height, with radius 1 to 3. After
    // their first reset, resetSnowflake places them at the divider with radius 2 to 6.
    float x = mWidth / 2 + mHeight / 2; // 分割线 X 位置
    float y = random.nextFloat() * mHeight; // 垂直方向随机位置
    return new Snowflake(x, y, radius, speed);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    mWidth = w;
    mHeight = h;
    // The divider is kept one height away from each end. For w 300 and h 20, it stays between 20
    // and 280.
    mMinPointX = h;
    mMaxPointX = w - h;
    // 初始化或重置雪花
    if (w != oldw || h != oldh) {
      snowflakes.clear();
      for (int i = 0; i < 5; i++) { // 初始化 5 个雪花
        snowflakes.add(createSnowflake());
      }
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (mWidth <= 0 || mHeight <= 0) {
      return;
    }
    //计算当前的值
    if (progressStep == 0 || Math.abs(progress - currentProgress) < Math.abs(progressStep)) {
      currentProgress = progress;
    } else {
      currentProgress = currentProgress + progressStep;
    }
    float dividerX = currentProgress * mWidth; // 动态分割线 X 位置
    // Clamping applies only when the view is wider than it is tall. Otherwise mMaxPointX is not
    // positive and the divider follows the raw ratio.
    if (mMinPointX > 0 && mMaxPointX > 0) {
      if (dividerX < mMinPointX) {
        dividerX = mMinPointX;
      } else if (dividerX > mMaxPointX) {
        dividerX = mMaxPointX;
      }
    }

    drawLeftShape(canvas, dividerX, mHeight); // 绘制左侧图形
    drawRightShape(canvas, dividerX, mHeight); // 绘制右侧图形
    // 计算帧间隔时间（秒）
    long currentTime = System.currentTimeMillis();
    // lastFrameTime is updated on every drawn frame, even while the dots are hidden, so switching
    // needTriangle on does not produce one huge jump.
    float deltaTime = (currentTime - lastFrameTime) / 1000f;
    lastFrameTime = currentTime;
    if (needTriangle) {
      updateSnowflakes(dividerX, deltaTime); // 更新雪花位置
      drawSnowflakes(canvas); // 绘制雪花
    }

    // 触发下一帧
    invalidate();
  }

  /**
   * draw
   */
  private void drawLeftShape(Canvas canvas, float dividerX, float height) {
    mLeftPath.reset();
    if (needTriangle) {
      // Pulls the rectangle back by half the height so that the triangle's tip lands on the
      // divider. For divider 150 and height 20, the rectangle ends at 140 and the tip is at (150,
      // 10).
      dividerX -= height / 2;
    }
    // 左侧矩形
    mLeftPath.addRect(0, 0, dividerX, height, Path.Direction.CW);
    if (needTriangle) {
      // 右侧三角形
      mLeftPath.moveTo(dividerX, 0);
      mLeftPath.lineTo(dividerX + height / 2, height / 2);
      mLeftPath.lineTo(dividerX, height);
      mLeftPath.close();
    }
    //draw left gradient
    Shader backgroundShader = new LinearGradient(0, 0, dividerX, 0, leftColors, null, Shader.TileMode.CLAMP);
    mPaint.setShader(backgroundShader);
    canvas.drawPath(mLeftPath, mPaint);

    if (needTriangle) {
      //draw triangle mask
      Path trianglePath = new Path();
      // The mask covers a quarter height behind the triangle's base, plus the triangle itself. Its
      // gradient runs diagonally from that back edge to the tip, so its alpha rises toward the
      // point.
      float left = dividerX - height / 4;
      float right = dividerX + height / 2;
      trianglePath.moveTo(left, 0);
      trianglePath.lineTo(dividerX, 0);
      trianglePath.lineTo(dividerX + height / 2, height / 2);
      trianglePath.lineTo(dividerX, height);
      trianglePath.lineTo(left, height);
      trianglePath.close();
      LinearGradient triangleMaskShader = new LinearGradient(left, 0, right, height / 2, maskColors, null, Shader.TileMode.CLAMP);
      mPaint.setShader(triangleMaskShader);
      canvas.drawPath(trianglePath, mPaint);
    }
  }

  private void drawRightShape(Canvas canvas, float dividerX, float height) {
    mRightPath.reset();
    if (needTriangle) {
      dividerX -= height / 2;
    }
    // The notch uses the same shifted edge and tip as the left triangle, so the two shapes meet
    // with no gap or overlap.
    if (needTriangle) {
      // 右侧区域，左边缘带三角形缺口
      mRightPath.moveTo(dividerX, 0);
      mRightPath.lineTo(mWidth, 0);
      mRightPath.lineTo(mWidth, height);
      mRightPath.lineTo(dividerX, height);
      mRightPath.lineTo(dividerX + height / 2, height / 2);
      mRightPath.close();
    } else {
      mRightPath.addRect(dividerX, 0, mWidth, height, Path.Direction.CW);
    }
    //draw rightGradient
    Shader backgroundShader = new LinearGradient(dividerX, 0, mWidth, 0, rightColors, null, Shader.TileMode.CLAMP);
    mPaint.setShader(backgroundShader);
    canvas.drawPath(mRightPath, mPaint);
  }

  /**
   * 更新雪花
   */
  private void updateSnowflakes(float dividerX, float deltaTime) {
    float left = mHeight / 2;
    for (Snowflake flake : snowflakes) {
      // 使用 deltaTime 控制移动幅度
      flake.x -= flake.speed * deltaTime * 50; // 调整 50 以控制整体移动速度 // 向左移动

      // A dot is recycled once it is fully off the left edge, or more than 1.25 heights left of
      // the divider. For height 40 and divider 200, that is any x below 150.
      if (flake.x < -flake.size * 2 || flake.x < dividerX - left * 2.5) {                // 如果雪花消失，重新设置位置 , 添加额外限制
        resetSnowflake(dividerX, flake);
      }
    }
  }

  private void resetSnowflake(float dividerX, Snowflake flake) {
    // With the triangle on, dots respawn at the back of the triangle rather than at its tip.
    flake.x = needTriangle?dividerX - mHeight / 2: dividerX;
    flake.y = random.nextFloat() * mHeight;
    flake.size = random.nextFloat() * 4 + 2;
    flake.speed = random.nextFloat() * 2 + 1;
  }

  /**
   * 绘制雪花
   */
  private void drawSnowflakes(Canvas canvas) {
    for (Snowflake flake : snowflakes) {
      canvas.drawCircle(flake.x, flake.y, flake.size, mSnowFlakePaint);
    }
  }

  /**
   * 雪花类
   */
  private static class Snowflake {

    float x, y, size, speed;

    Snowflake(float x, float y, float size, float speed) {
      this.x = x;
      this.y = y;
      this.size = size;
      this.speed = speed;
    }
  }

  public boolean isNeedTriangle() {
    return needTriangle;
  }

  public void setNeedTriangle(boolean needTriangle) {
    if(this.needTriangle != needTriangle){
      // This expects the view to already have layout params, because it writes their height
      // directly. It changes them only when the flag actually flips.
      ViewGroup.LayoutParams params = getLayoutParams();
      if(needTriangle){
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
      }else{
        params.height = (int) My.Device.dpToPx(12);
      }
      setLayoutParams(params);
    }
    this.needTriangle = needTriangle;
  }
}
