/*
 * Builds an ArcMenu of moment emotion buttons, one for each value that EmotionTypeMoments
 * iterates, with each image drawn from the dark-background set of DecoratorMomentEmotions. getView
 * inflates the menu only once and passes its show-state changes to the listener. A click reports
 * the item's tagged value through emotionSelected. Unlike the chat menu it sets no hint image, and
 * setDirection and show need getView to have run first.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.ui.arc_menu.ArcMenu;
import com.daltador.moment.models.EmotionTypeMoments;

public class ControllerMomentDecorEmotions
{
	private Context _context;
	private ArcMenu _menu;
	private IControlDecorEmotionsListener _listener;

	public interface IControlDecorEmotionsListener
	{
		void emotionSelected(int emotion);
		void showStateChanged(boolean isShow);
	}

	public void setListener(IControlDecorEmotionsListener listener)
	{
		_listener = listener;
	}

public ControllerMomentDecorEmotions(Context context)
{
	_context = context;
}

	public View getView()
	{
		if(_menu == null)
		{
			_menu = (ArcMenu)LayoutInflater.from(_context).inflate(R.layout.layout_arcfeedback, null);

			_menu.setListener(new ArcMenu.IArcMenuListener()
			{
				@Override
				public void onShowStateChanged(boolean isShow)
				{
					if(_listener != null)
					{
						_listener.showStateChanged(isShow);
					}
				}
			});

			init(_menu);
		}

		return _menu;
	}

	private void init(ArcMenu menu)
	{
		menu.setHintDrawable(null);
		menu.setHintBackDrawable(0);

		for(Integer tabType : new EmotionTypeMoments())
		{
			ImageView iv = new ImageView(_context);
			DecoratorMomentEmotions.INSTANCE.bindImageDarkBackByType(iv, tabType);
			// The tag carries the emotion value that the click handler reads back.
			iv.setTag(tabType);

			menu.addItem(iv, new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if(_listener != null)
					{
						_listener.emotionSelected((Integer)v.getTag());
					}
				}
			});
		}
	}

	public void setDirection(ArcMenu.EDirection value)
	{
		_menu.setDirection(value);

		// BOTTOM and the left-side directions pass true to inverseViews; TOP and the right-side
		// directions pass false.
		switch(value)
		{
			case BOTTOM:
			case LEFT:
			case BOTTOM_LEFT:
			case TOP_LEFT:
				_menu.inverseViews(true);
				break;

			case TOP:
			case BOTTOM_RIGHT:
			case RIGHT:
			case TOP_RIGHT:
				_menu.inverseViews(false);
				break;
		}
	}

	public void show(boolean value, boolean animate)
	{
		_menu.show(value, animate);
	}
}
