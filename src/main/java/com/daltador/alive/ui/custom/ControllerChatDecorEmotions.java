/*
 * Builds and drives an ArcMenu of chat emotion buttons. getView inflates the menu only once,
 * passes its show-state changes on to the listener, and adds one ImageView for each value that
 * EmotionType iterates. Each image is drawn by DecoratorChatEmotions and tagged with its value, so
 * a click can report that value through emotionSelected. setDirection and show call the menu
 * directly, so getView must run before either of them.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.ui.arc_menu.ArcMenu;
import com.daltador.chat.servers.chat.EmotionType;

public class ControllerChatDecorEmotions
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


	public ControllerChatDecorEmotions(Context context)
	{
		_context = context;
	}

	public View getView()
	{
		if(_menu == null)
		{
			// Inflated with no parent; the caller attaches the returned view.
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
		menu.setHintDrawable(UILHelper.loadImage(R.drawable.ic_chat_smiley_none_white));
		menu.setHintBackDrawable(R.drawable.ic_chat_feedback_btn);

		for(Integer tabType : new EmotionType())
		{
			ImageView iv = new ImageView(_context);
			DecoratorChatEmotions.INSTANCE.bindImageByTabType(iv, tabType);
			// The tag holds the emotion value that the click handler reads back.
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

		// BOTTOM and the three left-side directions call inverseViews(true); TOP and the three
		// right-side directions call inverseViews(false).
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
