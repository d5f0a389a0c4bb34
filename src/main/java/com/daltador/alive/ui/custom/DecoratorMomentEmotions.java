/*
 * Maps a moment emotion type to one of three drawable sets (normal, white and dark-background) and
 * shows it in an ImageView through UILHelper. Each lookup is a switch over types 1 to 5. Other
 * values get a gray fallback, which is the same image for the normal and white sets and a
 * different image for the dark set. The class holds no state, so the single INSTANCE can serve
 * every caller.
 */
package com.daltador.alive.ui.custom;

import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.UILHelper;

public class DecoratorMomentEmotions
{
	public static final DecoratorMomentEmotions INSTANCE = new DecoratorMomentEmotions();

	public DecoratorMomentEmotions()
	{
	}

	public void bindImageDarkBackByType(ImageView imageView, int tabType)
	{
		UILHelper.displayImage(imageView, getImageDarkBack(tabType));
	}

	public void bindImageWhiteBackByType(ImageView imageView, int tabType)
	{
		UILHelper.displayImage(imageView, getImageWhite(tabType));
	}

	public void bindImageByType(ImageView imageView, int tabType)
	{
		UILHelper.displayImage(imageView, getImage(tabType));
	}

	private int getImage(int tabType)
	{
		switch(tabType)
		{
			case 1:
				return R.drawable.ic_like_nor;

			case 2:
				return R.drawable.ic_thumbup_nor;

			case 3:
				return R.drawable.ic_tears_of_joy_nor;

			case 4:
				return R.drawable.ic_surprised_nor;

			case 5:
				return R.drawable.ic_sympathy_nor;
		}

		return R.drawable.ic_click_gray;
	}
private int getImageWhite(int tabType)
	{
		switch(tabType)
		{
			case 1:
				return R.drawable.ic_like_white;

			case 2:
				return R.drawable.ic_thumbup_white;

			case 3:
				return R.drawable.ic_tears_of_joy_white;

			case 4:
				return R.drawable.ic_surprised_white;

			case 5:
				return R.drawable.ic_sympathy_white;
		}

		return R.drawable.ic_click_gray;
	}
	/**
	 * This set feeds the moment arc menu through bindImageDarkBackByType.
	 */
	private int getImageDarkBack(int tabType)
	{
		switch(tabType)
		{
			case 1:
				return R.drawable.ic_like2;

			case 2:
				return R.drawable.ic_thumbup;

			case 3:
				return R.drawable.ic_tears_of_joy;

			case 4:
				return R.drawable.ic_surprised;

			case 5:
				return R.drawable.ic_sympathy;
		}

		// The fallback differs from the one the other two lookups return.
		return R.drawable.ic_lik_gray;
	}
}
