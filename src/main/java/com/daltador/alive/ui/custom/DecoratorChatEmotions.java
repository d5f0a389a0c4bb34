/*
 * Maps a chat emotion type from 1 to 5 to a drawable resource and shows it in an ImageView through
 * UILHelper. Any other value falls back to the no-smiley image. The chat emotion menu uses the
 * shared INSTANCE to draw its items.
 */
package com.daltador.alive.ui.custom;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.UILHelper;

import java.util.HashMap;
import java.util.Map;

public class DecoratorChatEmotions
{
	public static final DecoratorChatEmotions INSTANCE = new DecoratorChatEmotions();

	private Map<Integer, BitmapDrawable> _images = new HashMap<>();

	public DecoratorChatEmotions()
	{
	}

	public void bindImageByTabType(ImageView imageView, int tabType)
	{
		UILHelper.displayImage(imageView, getImage(tabType));
	}

	private int getImage(int tabType)
	{
		switch(tabType)
		{
			case 1:
				return R.drawable.ic_chat_smiley_hold_grin;

			case 2:
				return R.drawable.ic_chat_smiley_thumbs_up;

			case 3:
				return R.drawable.ic_chat_smiley_2_thumbs_up;

			case 4:
				return R.drawable.ic_smiley_smile;

			case 5:
				return R.drawable.ic_chat_smiley_puzzled;

		}
		// Reached for any type other than 1 to 5.
		return R.drawable.ic_chat_smiley_none;
	}
}
