package com.daltador.alive.common.help_classes.animation.curl;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * One page of a CurlView: a picture and a colour for each side. The colour is laid over the
 * picture, so a translucent colour tints it. Sides are bit flags: SIDE_FRONT, SIDE_BACK or both.
 */
public class CurlPage
{
	public static final int SIDE_FRONT = 1;
	public static final int SIDE_BACK = 2;
	public static final int SIDE_BOTH = SIDE_FRONT | SIDE_BACK;

	private Bitmap _textureFront;
	private Bitmap _textureBack;
	private int _colorFront = Color.TRANSPARENT;
	private int _colorBack = Color.TRANSPARENT;

	public void setTexture(Bitmap texture, int side)
	{
		if ((side & SIDE_FRONT) != 0)
			_textureFront = texture;
		if ((side & SIDE_BACK) != 0)
			_textureBack = texture;
	}

	public void setColor(int color, int side)
	{
		if ((side & SIDE_FRONT) != 0)
			_colorFront = color;
		if ((side & SIDE_BACK) != 0)
			_colorBack = color;
	}

	Bitmap getTexture(boolean front)
	{
		return front ? _textureFront : _textureBack;
	}

	int getColor(boolean front)
	{
		return front ? _colorFront : _colorBack;
	}

	void reset()
	{
		_textureFront = null;
		_textureBack = null;
		_colorFront = Color.TRANSPARENT;
		_colorBack = Color.TRANSPARENT;
	}
}
