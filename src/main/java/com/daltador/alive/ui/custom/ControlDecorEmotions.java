/*
 * Builds a horizontal row of emotion images, one for each value yielded by iterating EmotionType,
 * and reports taps to a single listener. Each image carries its emotion value as its view tag, and
 * the click handler reads that tag back and passes it to emotionSelected.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.chat.servers.chat.EmotionType;

public class ControlDecorEmotions extends LinearLayout {
    //region Constructors
    public ControlDecorEmotions(Context context)
    {
        super(context);

        init();
    }
    //endregion

    //region Private Fields
    private IControlDecorEmotionsListener _listener;
    //endregion

    //region Private Methods

    private void init()
    {
        setBackgroundColor(ContextHelper.getColor(android.R.color.transparent));
        setOrientation(HORIZONTAL);

        EmotionType emotionType = new EmotionType();

        // The int cast truncates the dimensions to whole pixels; each image is a width-by-width
        // square with an indent gap on its right.
        int width = (int) ContextHelper.getApplicationContext().getResources().getDimension(R.dimen.w3);
        int indent = (int) ContextHelper.getApplicationContext().getResources().getDimension(R.dimen.indent_2);

        // One params object is reused for every child, so all images share the same size and
        // margins.
        LayoutParams params = new LayoutParams(width, width);
        params.setMargins(0,0,indent,0);

        for (Integer emotion : emotionType)
        {
            ImageView  image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The click handler reads this tag back, so it must stay the Integer emotion value.
            image.setTag(emotion);

            DecoratorChatEmotions.INSTANCE.bindImageByTabType(image, emotion);

            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps before setListener is called, or after it is set to null, are ignored.
                    if (_listener != null) {
                        _listener.emotionSelected((Integer) v.getTag());
                    }
                }
            });

            addView(image, params);
        }
    }
    //endregion

    //region Public Methods
    public void setListener(IControlDecorEmotionsListener listener) {
        // A new listener takes effect for all images at once, since each handler reads this field
        // at click time.
        _listener = listener;
    }
    //endregion

    public interface IControlDecorEmotionsListener {
        void emotionSelected(int emotionIndex);
    }
}
