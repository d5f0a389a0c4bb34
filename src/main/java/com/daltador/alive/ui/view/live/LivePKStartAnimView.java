/*
 * Shows the animated intro for a two-person PK battle: two panels slide in from opposite screen
 * edges, pause, then slide back out, while an SVGA effect is fetched and played over them. The
 * constructor inflates the layout and builds both AnimatorSets once. Each `start` call then shows
 * the view, loads the SVGA only when its frame is hidden, fills in names and avatars, and runs
 * both sets. `reset` ends the sets, stops the SVGA and hides everything, so later calls to `start`
 * can replay from a clean state.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.help_classes.My;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

public class LivePKStartAnimView extends FrameLayout {
  private TextView mTvCustomerNickname;
  private TextView mTvMainNickname;
  private ImageView mIvMainAvatar;
  private ImageView mIvCustomerAvatar;
  private View mViewMain;
  private SVGAImageView mSvgaFrame;
  private View mViewCustomer;
  /**
   * Slides the main panel in and out; its listener keeps the panel visible only while the set
   * runs.
   */
  private AnimatorSet mMainAnim;
  /**
   * Slides the customer panel in and out from the other edge; its listener also controls that
   * panel's visibility.
   */
  private AnimatorSet mCustomerAnim;

  public LivePKStartAnimView(Context context) {
    this(context, null);
  }

  public LivePKStartAnimView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LivePKStartAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  private void initViews() {
    LayoutInflater.from(getContext()).inflate(R.layout.layout_pk_start_anim, this);
    mTvCustomerNickname = findViewById(R.id.tvCustomerNickname);
    mTvMainNickname = findViewById(R.id.tvMainNickname);
    mIvMainAvatar = findViewById(R.id.ivMainAvatar);
    mIvCustomerAvatar = findViewById(R.id.ivCustomerAvatar);
    mViewMain = findViewById(R.id.viewMain);
    mSvgaFrame = findViewById(R.id.svgaFrame);
    mViewCustomer = findViewById(R.id.viewCustomer);

    // In left-to-right layouts this goes from -218dp to 0, and right-to-left layouts flip the
    // sign. The panel therefore enters from the start edge and ends at its laid-out position.
    ObjectAnimator animUp = ObjectAnimator.ofFloat(mViewMain,
        "translationX",
        My.Device.isRtl()? My.Device.dpToPx(218) :-My.Device.dpToPx(218), 0);
    animUp.setDuration(1200);
    animUp.setInterpolator(new DecelerateInterpolator());

    // Plays in reverse after a 600 ms hold, so the set lasts 1200 + 600 + 1200 = 3000 ms in total.
    ObjectAnimator animUp2 = ObjectAnimator.ofFloat(mViewMain,
        "translationX",
        0, My.Device.isRtl()? My.Device.dpToPx(218):-My.Device.dpToPx(218));
    animUp2.setDuration(1200);
    animUp2.setStartDelay(600);
    animUp2.setInterpolator(new AccelerateDecelerateInterpolator());

    mMainAnim = new AnimatorSet();
    mMainAnim.playSequentially(animUp, animUp2);

    mMainAnim.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {
        mViewMain.setVisibility(VISIBLE);
      }

      // Hiding on end keeps the off-screen panel from lingering. `reset` relies on this when it
      // calls `end()` on a running set.
      @Override public void onAnimationEnd(Animator animation) {
        mViewMain.setVisibility(GONE);
      }

      @Override public void onAnimationCancel(Animator animation) {
      }

      @Override public void onAnimationRepeat(Animator animation) {
      }
    });

    // The customer panel's offsets are measured from the full display width, so it starts just
    // past the far edge.
    int screenWidth = My.Device.getDisplayWidthPx();

    // In left-to-right layouts this moves from screenWidth to screenWidth minus 226dp. For
    // example, with a width of 1080 px and a density of 3, the panel moves from 1080 to 402.
    // Right-to-left layouts negate both values so the panel enters from the left.
    ObjectAnimator animUp3 = ObjectAnimator.ofFloat(mViewCustomer,
        "translationX",
        My.Device.isRtl()? -screenWidth :screenWidth,
        My.Device.isRtl()? -screenWidth+My.Device.dpToPx(226) :screenWidth-My.Device.dpToPx(226));
    animUp3.setDuration(1200);
    animUp3.setInterpolator(new DecelerateInterpolator());

    // Mirrors animUp3 and uses the same 600 ms hold, so both panels leave at the same moment.
    ObjectAnimator animUp4 = ObjectAnimator.ofFloat(mViewCustomer,
        "translationX",
        My.Device.isRtl()? -screenWidth+My.Device.dpToPx(226) :screenWidth-My.Device.dpToPx(226),
        My.Device.isRtl()? -screenWidth :screenWidth);
    animUp4.setDuration(1200);
    animUp4.setStartDelay(600);
    animUp4.setInterpolator(new AccelerateDecelerateInterpolator());

    mCustomerAnim = new AnimatorSet();
    mCustomerAnim.playSequentially(animUp3, animUp4);

    mCustomerAnim.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {
        mViewCustomer.setVisibility(VISIBLE);
      }

      @Override public void onAnimationEnd(Animator animation) {
        mViewCustomer.setVisibility(GONE);
      }

      @Override public void onAnimationCancel(Animator animation) {
      }

      @Override public void onAnimationRepeat(Animator animation) {
      }
    });
  }

  /**
   * Ending the sets, rather than cancelling them, fires onAnimationEnd, which hides both panels.
   * The frame is set to GONE so the next `start` parses and plays the SVGA again.
   */
  public void reset() {
    if(mCustomerAnim!=null){
      mCustomerAnim.end();
    }
    if(mMainAnim!=null){
      mMainAnim.end();
    }
    mSvgaFrame.stopAnimation();
    mSvgaFrame.setVisibility(GONE);
    setVisibility(GONE);
  }

  /**
   * The caller must pass non-null from and to users, because both are read without checks. The
   * view whose uid equals `myUid` is placed on the main side.
   */
  public void start(int myUid, LiveMikeInfo liveMikeInfo) {
    setVisibility(VISIBLE);
    // The frame is only GONE before the first play or after it finishes, fails or is reset. This
    // check therefore skips a new parse while an earlier effect is still showing.
    if (mSvgaFrame.getVisibility() == GONE) {
      mSvgaFrame.setVisibility(VISIBLE);
      try {
        SVGAParser parser = new SVGAParser(getContext());
        URL url = new URL("http://assets.example/pkbattle.svga");
        // Parsing completes asynchronously. The drawable is attached and started in the callback,
        // while the name and avatar setup below runs at once.
        parser.parse(url, new SVGAParser.ParseCompletion() {
          @Override public void onComplete(SVGAVideoEntity svgaVideoEntity) {
            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
            mSvgaFrame.setImageDrawable(drawable);
            mSvgaFrame.startAnimation();
          }

          @Override public void onError() {
            mSvgaFrame.setVisibility(GONE);
          }
        });
        // The callback is set before playback starts, so the frame hides itself when the single
        // play finishes.
        mSvgaFrame.setCallback(new SVGACallback() {
          @Override public void onPause() {

          }

          @Override public void onFinished() {
            mSvgaFrame.setVisibility(GONE);
          }

          @Override public void onRepeat() {

          }

          @Override public void onStep(int i, double v) {

          }
        });
      } catch (Exception e) {
        mSvgaFrame.setVisibility(GONE);
      }
    }
    // If the viewer is the sender, the sender is shown on the main side. Any other viewer,
    // including one who is neither user, sees the receiver on the main side.
    if (myUid == liveMikeInfo.getFrom_user().getUid()) {
      mTvMainNickname.setText(liveMikeInfo.getFrom_user().getNickname());
      mTvCustomerNickname.setText(liveMikeInfo.getTo_user().getNickname());
      Glide.with(getContext()).load(liveMikeInfo.getFrom_user().getAvatar()).circleCrop().into(mIvMainAvatar);
      Glide.with(getContext()).load(liveMikeInfo.getTo_user().getAvatar()).circleCrop().into(mIvCustomerAvatar);
    } else {
      mTvMainNickname.setText(liveMikeInfo.getTo_user().getNickname());
      mTvCustomerNickname.setText(liveMikeInfo.getFrom_user().getNickname());
      Glide.with(getContext()).load(liveMikeInfo.getTo_user().getAvatar()).circleCrop().into(mIvMainAvatar);
      Glide.with(getContext()).load(liveMikeInfo.getFrom_user().getAvatar()).circleCrop().into(mIvCustomerAvatar);
    }
    // Both sets start together, so the two panels arrive and leave at the same time.
    mCustomerAnim.start();
    mMainAnim.start();
  }

  /**
   * This overload is for a multi-PK record and works like the `LiveMikeInfo` version. It does
   * nothing unless the user list holds exactly two entries.
   */
  public void start(int myUid, MultiPkInfo liveMikeInfo) {
    if(liveMikeInfo == null || liveMikeInfo.getUser_list()==null|| liveMikeInfo.getUser_list().size()!=2){
      return;
    }
    setVisibility(VISIBLE);
    if (mSvgaFrame.getVisibility() == GONE) {
      mSvgaFrame.setVisibility(VISIBLE);
      try {
        SVGAParser parser = new SVGAParser(getContext());
        URL url = new URL("http://assets.example/pkbattle.svga");
        parser.parse(url, new SVGAParser.ParseCompletion() {
          @Override public void onComplete(SVGAVideoEntity svgaVideoEntity) {
            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
            mSvgaFrame.setImageDrawable(drawable);
            mSvgaFrame.startAnimation();
          }

          @Override public void onError() {
            mSvgaFrame.setVisibility(GONE);
          }
        });
        mSvgaFrame.setCallback(new SVGACallback() {
          @Override public void onPause() {

          }

          @Override public void onFinished() {
            mSvgaFrame.setVisibility(GONE);
          }

          @Override public void onRepeat() {

          }

          @Override public void onStep(int i, double v) {

          }
        });
      } catch (Exception e) {
        mSvgaFrame.setVisibility(GONE);
      }
    }
    // Entry 0 takes the sender's role from the other overload. It goes on the main side only when
    // it matches `myUid`, and otherwise entry 1 goes there.
    if (myUid == liveMikeInfo.getUser_list().get(0).getUid()) {
      mTvMainNickname.setText(liveMikeInfo.getUser_list().get(0).getNickname());
      mTvCustomerNickname.setText(liveMikeInfo.getUser_list().get(1).getNickname());
      Glide.with(getContext()).load(liveMikeInfo.getUser_list().get(0).getAvatar()).circleCrop().into(mIvMainAvatar);
      Glide.with(getContext()).load(liveMikeInfo.getUser_list().get(1).getAvatar()).circleCrop().into(mIvCustomerAvatar);
    } else {
      mTvMainNickname.setText(liveMikeInfo.getUser_list().get(1).getNickname());
      mTvCustomerNickname.setText(liveMikeInfo.getUser_list().get(0).getNickname());
      Glide.with(getContext()).load(liveMikeInfo.getUser_list().get(1).getAvatar()).circleCrop().into(mIvMainAvatar);
      Glide.with(getContext()).load(liveMikeInfo.getUser_list().get(0).getAvatar()).circleCrop().into(mIvCustomerAvatar);
    }
    mCustomerAnim.start();
    mMainAnim.start();
  }
}
