package com.daltador.alive.adapters.decorators;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a section header (for example the first letter of a list sorted by name) above every
 * item the callback marks as a section start. With sticky headers the header of the section at
 * the top stays pinned while its items scroll under it. sectionHeight is in dp.
 */
public class RecyclerSectionItemDecoration extends RecyclerView.ItemDecoration {

    public interface SectionCallback {
        boolean isSection(int position);

        CharSequence getSectionHeader(int position);
    }

    private final int _headerOffsetDp;
    private final boolean _sticky;
    private final SectionCallback _callback;
    private final Paint _backgroundPaint = new Paint();
    private final Paint _textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecyclerSectionItemDecoration(int sectionHeight, boolean sticky, @NonNull SectionCallback callback) {
        _headerOffsetDp = sectionHeight;
        _sticky = sticky;
        _callback = callback;
        _backgroundPaint.setColor(Color.parseColor("#F2F2F2"));
        _textPaint.setColor(Color.DKGRAY);
    }

    private int headerHeight(View view) {
        return (int) (_headerOffsetDp * view.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (_callback.isSection(parent.getChildAdapterPosition(view)))
            outRect.top = headerHeight(view);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getChildCount() == 0)
            return;
        int height = headerHeight(parent);
        _textPaint.setTextSize(height * 0.5f);
        float padding = 16 * parent.getResources().getDisplayMetrics().density;
        CharSequence previousHeader = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION)
                continue;
            CharSequence title = _callback.getSectionHeader(position);
            boolean section = _callback.isSection(position);
            // The first visible child carries its section's header when sticky, even mid-section.
            if (title == null || !(section || (_sticky && i == 0)))
                continue;
            if (previousHeader != null && previousHeader.equals(title) && !section)
                continue;
            previousHeader = title;
            float top = _sticky ? Math.max(0, child.getTop() - height) : child.getTop() - height;
            c.drawRect(parent.getLeft(), top, parent.getRight(), top + height, _backgroundPaint);
            c.drawText(title.toString(), padding, top + height * 0.7f, _textPaint);
        }
    }
}
