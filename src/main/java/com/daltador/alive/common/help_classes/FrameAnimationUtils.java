/*
 * Plays frame-by-frame animations on an ImageView by scheduling each next frame on a Handler. One
 * path decodes image files named in AnimFrame entries. Each frame's time is the delay before that
 * frame appears. The other path shows drawable resource IDs at a fixed interval and can repeat.
 * Both recurse through postDelayed, so calls, and the callbacks, run on the handler's thread.
 * There is no way to cancel a running animation other than through the handler itself.
 */
package com.daltador.alive.common.help_classes;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.util.List;

public class FrameAnimationUtils {

	//	region Public classes

	public static class AnimConfig {

		private String type;

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}
	}

	public static class AnimFrameConfig extends AnimConfig {

		public static class AnimFrame {

			private String frame;
			private int time;

			public String getFrame() {
				return frame;
			}

			public void setFrame(String frame) {
				this.frame = frame;
			}

			public int getTime() {
				return time;
			}

			public void setTime(int time) {
				this.time = time;
			}
		}

		private AnimFrame[] frames;

		public AnimFrame[] getFrames() {
			return frames;
		}

		public void setFrames(AnimFrame[] frames) {
			this.frames = frames;
		}
	}

	/**
	 * Called when a frame animation starts; usable wherever a start Runnable is taken.
	 */
	public interface AnimStartCallback extends Runnable {
		void animStart();

		@Override
		default void run() {
			animStart();
		}
	}

	/**
	 * Called when a frame animation has shown its last frame; usable wherever a finish Runnable is
	 * taken.
	 */
	public interface AnimEndCallback extends Runnable {
		void animEnd();

		@Override
		default void run() {
			animEnd();
		}
	}

	//endregion

	public static void animFromFrame(FrameAnimationUtils.AnimFrameConfig.AnimFrame[] frames,
									 String framesFolder, final ImageView imageView, Handler handle, Runnable onStart,
									 Runnable onFinish) {
		// An empty or null frame list does nothing, and neither callback runs.
		if (frames == null || frames.length <= 0)
			return;

		if (onStart != null) {
			onStart.run();
		}

		// The first frame is decoded into a mutable bitmap and set as inBitmap. Later decodes with
		// these options then reuse that bitmap's memory, so every frame must fit in it.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inMutable = true;
		options.inSampleSize = 1;
		options.inBitmap = BitmapFactory.decodeFile(framesFolder + frames[0].getFrame(), options);
		animManually(options, frames, framesFolder, imageView, onFinish, handle, 0);
	}

	public static void animManually(BitmapFactory.Options options, FrameAnimationUtils.AnimFrameConfig.AnimFrame[] frames,
									 String framesFolder, final ImageView imageView, Runnable onFinish, Handler handle, int idx) {
		imageView.setImageBitmap(BitmapFactory.decodeFile(framesFolder
				+ frames[idx].getFrame(), options));
		// For times [0, 100, 50], frame 0 shows at once, frame 1 after 100 ms, and frame 2 50 ms
		// later. onFinish then runs immediately after the last frame.
		if (idx < frames.length - 1) {
			handle.postDelayed(() -> animManually(options, frames, framesFolder, imageView, onFinish, handle, idx + 1),
					frames[idx + 1].getTime());
		} else if (onFinish != null) {
			onFinish.run();
		}
	}

	public static void animFromFrameRepeat(List<Integer> frames, final ImageView imageView, int time,
										   Handler handler, Runnable onStart, Runnable onFinish,
										   int repeatCount) {

		if (frames == null || frames.size() <= 0)
			return;

		// A repeat count of zero or less skips the animation entirely and only runs onFinish.
		if (repeatCount > 0) {
			if (onStart != null) {
				onStart.run();
			}
			animManually(frames, imageView, time, onFinish, handler, 0, repeatCount);
		} else {
			if (onFinish != null) {
				onFinish.run();
			}
		}
	}

	public static void animManually(List<Integer> frames, final ImageView imageView, int time,
									 Runnable onFinish, Handler handler, int idx, int repeatCount) {
		imageView.setImageDrawable(ContextHelper.getDrawable(frames.get(idx)));
		if (idx < frames.size() - 1) {
			handler.postDelayed(
					() -> animManually(frames, imageView, time, onFinish, handler, idx + 1, repeatCount), time);
		} else if (repeatCount > 1) {
			handler.postDelayed(
					() -> animFromFrameRepeat(frames, imageView, time, handler, null, onFinish, repeatCount - 1), time);
		} else {
			// On the final pass, the count drops to zero. animFromFrameRepeat then runs onFinish
			// right after the last frame is shown, without waiting another interval.
			animFromFrameRepeat(frames, imageView, time, handler, null, onFinish, repeatCount - 1);
		}
	}
}
