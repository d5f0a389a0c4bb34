package com.daltador.alive.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 高级左滑删除功能 + RecyclerView.attachedRecyclerView + 程序化关闭动画
 */
public class SwipeRevealCallback extends ItemTouchHelper.SimpleCallback {

    private static final String TAG = "SwipeReveal"; // Log tag

    public interface OnDeleteClickListener{public void onDeleteClicked(int adapterPos);}
    private final OnDeleteClickListener deleteClickListener;
    private final String buttonText; // Text for the delete button
    private final float buttonWidthPx; // Standard button width in pixels.

    private final Paint backgroundPaint = new Paint(); // Paint for the button background
    private final Paint textPaint = new Paint(); // Paint for the button text

    private final Map<RecyclerView.ViewHolder, Float> itemTargetOffsets = new HashMap<>(); // Stores the target X translation offset for each ViewHolder.
    private RecyclerView.ViewHolder currentlySwipedViewHolder = null; // Tracks the currently swiped item

    private boolean isAttemptingSwipeToClose = false; // Flags and variables for the user-initiated swipe-to-close gesture.
    private float initialXOffsetForCloseGesture = 0f; // The itemTargetOffset when the close-by-swipe gesture began.
    private RectF deleteButtonRect = new RectF(); // The RectF defining the bounds of the delete button. Updated in drawButtons.

    // attachedRecyclerView: The RecyclerView to which this callback is attached.
    private RecyclerView attachedRecyclerView;

    // setAttachedRecyclerView: Public method to set the attached RecyclerView.
    public void setAttachedRecyclerView(RecyclerView recyclerView) {
        this.attachedRecyclerView = recyclerView;
    }

    // Constructor: Initializes the callback, listener, button text, paint properties, and button width. Sets the movement directions for SimpleCallback.
    public SwipeRevealCallback(Context context, OnDeleteClickListener listener, String buttonText) {
        // No drag directions are set, and only left swipes are allowed initially. getMovementFlags
        // overrides this for each item.
        super(0, ItemTouchHelper.LEFT); // Configure for left swipes only

        // Assign listener and button text.
        this.deleteClickListener = listener;
        this.buttonText = buttonText;

        // Calculate standard button width in pixels.
        float standardButtonWidthDp = 102f;
        // The button is 102dp wide, converted to pixels for this display. Every open offset, clamp
        // and threshold scales from it.
        this.buttonWidthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, standardButtonWidthDp, context.getResources().getDisplayMetrics());

        backgroundPaint.setColor(Color.RED); // Default to red
        backgroundPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);

        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, context.getResources().getDisplayMetrics())); // Small text
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
    }

    // Convenience Constructor: Calls the main constructor with a default button text.
    public SwipeRevealCallback(Context context, OnDeleteClickListener listener) {
        this(context, listener, "Delete");
    }


    // Called by ItemTouchHelper to determine allowed movement flags for a ViewHolder.
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        float currentX = getItemTargetOffset(viewHolder);
        int allowedSwipeDirection;

        // If the item is fully open (main content hidden), only allow swiping to close (RIGHT).
        if (isFullyOpen(currentX)) {
            allowedSwipeDirection = ItemTouchHelper.RIGHT;
        } else {
            // Otherwise (item is closed or partially open), allow swiping to open (LEFT).
            allowedSwipeDirection = ItemTouchHelper.LEFT;
            // If this is the tracked swiped item and it is partially open, only allow swiping it closed (RIGHT).
            if (currentlySwipedViewHolder == viewHolder && Math.abs(currentX) > 0.1f) {
                allowedSwipeDirection = ItemTouchHelper.RIGHT;
            }
        }
        return makeMovementFlags(0, allowedSwipeDirection);
    }

    // Called when the ItemTouchHelper's active state changes (e.g., touch down, drag, release).
    // This is used to manage multiple open items and determine swipe-to-close intent.
    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE){ // User started dragging a viewHolder

            if (viewHolder == null) { // No specific item was engaged in the swipe state.
                if (currentlySwipedViewHolder != null) { // Close any item that might have been open before.
                     programmaticallyCloseItem(currentlySwipedViewHolder, true);
                }
                // Reset close gesture flags as no specific item was engaged.
                isAttemptingSwipeToClose = false;
                initialXOffsetForCloseGesture = 0f;
                return;
            }

            // If a different item was already open, close it when a new touch interaction starts.
            if (currentlySwipedViewHolder != null && currentlySwipedViewHolder != viewHolder) {
                programmaticallyCloseItem(currentlySwipedViewHolder, true);
            }

            float currentOffsetOfThisItem = getItemTargetOffset(viewHolder);
            // If the touched item is already fully open OR has a significant partial offset,
            // enable the "swipe to close" gesture detection.
            if (isFullyOpen(currentOffsetOfThisItem) || Math.abs(currentOffsetOfThisItem) > buttonWidthPx * 0.1f) {
                isAttemptingSwipeToClose = true;
                initialXOffsetForCloseGesture = currentOffsetOfThisItem; // Store the starting offset for the close gesture.
            } else {
                isAttemptingSwipeToClose = false; // Item is mostly closed, treat as opening gesture.
                initialXOffsetForCloseGesture = 0f;
            }
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE){ // User finished interacting with an item (lifted finger).
            if (viewHolder != null) { // viewHolder.itemView is the view that was interacted with
                float finalOffset = getItemTargetOffset(viewHolder); // Get the final stored offset
                if (isFullyOpen(finalOffset)) { // The interacted item is now fully open. Update currentlySwipedViewHolder to this item.
                    if (currentlySwipedViewHolder != null && currentlySwipedViewHolder != viewHolder) {
                         // Only one row stays open. Opening another closes the previous row at
                         // once, without animation.
                         programmaticallyCloseItem(currentlySwipedViewHolder, false);
                    }
                    currentlySwipedViewHolder = viewHolder;
                } else if (isFullyClosed(finalOffset)) { // The interacted item is now closed.
                    if (currentlySwipedViewHolder == viewHolder) {
                        currentlySwipedViewHolder = null; // It was the open one, now it's closed.
                    }
                    // If another item was open, and `viewHolder` (which is now closed)
                    // was *not* that item, we do nothing here. The other item remains open.
                } else { // Item is partially open and interaction ended.
                    // Partial offsets are never kept when a touch ends. Every released row is
                    // either fully open or fully closed.
                    programmaticallyCloseItem(viewHolder, true); // Snap to closed.
                    if (currentlySwipedViewHolder == viewHolder) {
                        currentlySwipedViewHolder = null; // It was open, now it's closed.
                    }
                }
            }
            else { // No specific item is released, but an item may still be open.
                if (currentlySwipedViewHolder != null) {
                    float offsetOfFormerlyActive = getItemTargetOffset(currentlySwipedViewHolder);
                    // If it was partially open and interaction ended without closing it, snap it.
                    if(!isFullyOpen(offsetOfFormerlyActive) && !isFullyClosed(offsetOfFormerlyActive)){
                        programmaticallyCloseItem(currentlySwipedViewHolder, true);
                    } else if (isFullyClosed(offsetOfFormerlyActive)) { // It was fully closed
                        currentlySwipedViewHolder = null; // It's definitely not in question anymore.
                    }
                }
            }
            // Reset close gesture state as actionState is IDLE. The interaction is complete.
            isAttemptingSwipeToClose = false;
            initialXOffsetForCloseGesture = 0f;
        }
    }

    // Called by ItemTouchHelper to custom draw the child view (item content and buttons).
    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dxFromGesture, float dy, int actionState, boolean isCurrentlyActive) {

        View itemView = viewHolder.itemView;

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (!isCurrentlyActive) { // User released finger. Item is animating to its snap point.

                float currentOffsetForItem = getItemTargetOffset(viewHolder);
                // This compares against half the button width, not the item width. With a 300px
                // button the threshold is 150px.
                float swipeThresholdPx = buttonWidthPx * 0.5f; // 50% of the button width

                float newTargetOffset;

                if (isAttemptingSwipeToClose) {

                    // Offsets are negative when open, so a rightward close drag makes the
                    // difference positive. Example: a 300px button starting at -300 and released
                    // at -120 gives 180 > 150, which snaps closed.
                    if (currentOffsetForItem - initialXOffsetForCloseGesture > swipeThresholdPx) {
                        newTargetOffset = 0f; // Threshold crossed, snap closed.
                    } else { // Threshold not crossed, snap back to the initial open state of this close gesture.
                        // Both bounds are -0.1f, so no value can satisfy this test and the else
                        // branch always runs.
                        if (initialXOffsetForCloseGesture > -0.1f && initialXOffsetForCloseGesture < -0.1f) {
                             newTargetOffset = -buttonWidthPx;
                        } else {
                             newTargetOffset = initialXOffsetForCloseGesture;
                        }
                    }
                } else {
                    // Snap to open if released past 50% of buttonWidthPx, else snap to closed.
                    if (Math.abs(currentOffsetForItem) > swipeThresholdPx) {
                        newTargetOffset = -buttonWidthPx;
                    } else {
                        newTargetOffset = 0f;
                    }
                }

                setItemTargetOffset(viewHolder, newTargetOffset); // Store the determined final target offset.

                // The parent is passed the chosen snap offset instead of the gesture's dx, so the
                // item animates to the fixed open or closed position.
                super.onChildDraw(c, recyclerView, viewHolder, newTargetOffset, dy, actionState, isCurrentlyActive); // Let super draw the item at this target offset.
                // This reads the view's live translation, so the button shrinks or grows in step
                // with the settle animation.
                drawButtons(c, itemView, itemView.getTranslationX()); // Current itemView.getTranslationX() is the animating offset
            } else { // User is actively dragging - Standard behavior: limit the drag.
                // A close gesture adds the drag delta to the stored open offset, so a fully open
                // item does not jump back to 0 when the drag starts.
                float rawDx = isAttemptingSwipeToClose ? initialXOffsetForCloseGesture + dxFromGesture : dxFromGesture;
                // Clamps to [-buttonWidthPx, 0]. The item can never move right of its rest
                // position or reveal more than one button width.
                float limitedDx = Math.max(-buttonWidthPx, Math.min(rawDx, 0f)); // limit to [-buttonWidthPx, 0]

                setItemTargetOffset(viewHolder, limitedDx); // Store temporary offset
                super.onChildDraw(c, recyclerView, viewHolder, limitedDx, dy, actionState, isCurrentlyActive);
                drawButtons(c, itemView, limitedDx);
            }

        } else { // Not ACTION_STATE_SWIPE (e.g., ACTION_STATE_DRAG).
            // For other states like ACTION_STATE_DRAG (reordering), just call super.
            super.onChildDraw(c, recyclerView, viewHolder, dxFromGesture, dy, actionState, isCurrentlyActive);
        }
    }

    // Helper method to draw the delete button.
    private void drawButtons(Canvas canvas, View itemView, float currentTranslationX) {
        // Button appears from the right edge of the itemView.
        float effectiveTranslationX = -currentTranslationX; // Make it positive for drawing length


        // Below 1px revealed, nothing is drawn, so a closed row shows no sliver of red.
        if (effectiveTranslationX < 1f) return; // Don't draw if item is essentially closed (less than 1px revealed)

        // Button width to draw should not exceed buttonWidthPx
        float buttonVisibleWidth = Math.min(effectiveTranslationX, buttonWidthPx);

        // Define the rectangle for the delete button. It starts at the right edge of the item and extends left by buttonVisibleWidth.
        deleteButtonRect.set(
                itemView.getRight() - buttonVisibleWidth,
                itemView.getTop(),
                itemView.getRight(),
                itemView.getBottom()
        );

        canvas.drawRect(deleteButtonRect, backgroundPaint);

        // Draw text if there's enough space
        if (buttonVisibleWidth > textPaint.getTextSize()) { // Simple check
            float textX = itemView.getRight() - (buttonVisibleWidth / 2f);
            // This centres the text vertically. ascent is negative, so subtracting half of
            // (descent + ascent) moves the baseline down to the middle.
            float textY = itemView.getTop() + (itemView.getHeight() / 2f) - ((textPaint.descent() + textPaint.ascent()) / 2f);
            canvas.drawText(buttonText, textX, textY, textPaint);
        }
    }


    // Called by ItemTouchHelper when a ViewHolder is cleared (released or recycled).
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        float currentOffsetInViewHolder = getItemTargetOffset(viewHolder);

        // Act if the ViewHolder was closed, or fully open.
        if (isFullyClosed(currentOffsetInViewHolder)) {
            // If it was visually offset, reset its translation to hide the button area.
            if (Math.abs(viewHolder.itemView.getTranslationX()) > 0.1f) {
                viewHolder.itemView.setTranslationX(0f);
            }
            if (currentlySwipedViewHolder == viewHolder) {
                currentlySwipedViewHolder = null;
            }
        } else if (isFullyOpen(currentOffsetInViewHolder)) {
            currentlySwipedViewHolder = viewHolder; // Track the row that settled open.
            // Compares with a 1px tolerance so the translation is rewritten only when it has
            // drifted from -buttonWidthPx.
            if (Math.abs(viewHolder.itemView.getTranslationX() - (-buttonWidthPx)) > 1f) { // Use a small tolerance
                viewHolder.itemView.setTranslationX(-buttonWidthPx); // Ensure itemView.translationX matches the target
            }
        }
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returns false because reordering by drag is not supported.
        return false;
    }

    /**
     * Swipes never complete a dismissal. The drag is clamped to the button width, and the row
     * stays in place.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // In a full swipe-to-delete, this method would be called. Not applicable here.
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return Float.MAX_VALUE; // The touch helper never completes a swipe by distance.
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return Float.MAX_VALUE; // The touch helper never completes a swipe by fling.
    }

    // Helper to store item's target offset.
    private void setItemTargetOffset(RecyclerView.ViewHolder viewHolder, float offset) {
        // Determine the actual offset to store. If the offset is very close to zero, store it as zero to represent the "closed" state.
        float offsetToStore = Math.abs(offset) < 0.1f ? 0f : offset;
        itemTargetOffsets.put(viewHolder, offsetToStore);
    }

    /**
     * A null holder or one never swiped reads as 0, which means closed.
     */
    public float getItemTargetOffset(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder == null) return 0f;
        Float offset = itemTargetOffsets.get(viewHolder);
        return offset != null ? offset : 0f; // Default to 0 if no offset is stored.
    }

    // Helper to check if the item is fully open.
    public boolean isFullyOpen(float offset) {
        // The item counts as open when it is within 1px of -buttonWidthPx.
        return Math.abs(offset - (-buttonWidthPx)) < 1f; // Tolerance of 1px
    }

    // Helper to check if the item is fully closed.
    public boolean isFullyClosed(float offset) {
        return Math.abs(offset) < 1f; // Tolerance of 1px
    }

    public RecyclerView.ViewHolder getCurrentlySwipedViewHolder() { return currentlySwipedViewHolder; }

    // Method to programmatically close an item
    public void programmaticallyCloseItem(final RecyclerView.ViewHolder vh, boolean animate) {
        if (vh == null) return;

        // Check if closing is necessary.
        float currentVisualOffset = vh.itemView.getTranslationX();
        float currentTargetOffset = getItemTargetOffset(vh);
        // This only short-circuits when both the stored target and the actual translation are at
        // zero. Otherwise the view is moved even if the map already says closed.
        if (isFullyClosed(currentTargetOffset) && Math.abs(currentVisualOffset) < 0.1f) {
            // Item is already effectively closed. Just ensure state consistency.
            if (currentlySwipedViewHolder == vh) {currentlySwipedViewHolder = null;}
            setItemTargetOffset(vh, 0f);
            return;
        }

        if (animate) { // Animation
            vh.itemView.animate() // ViewPropertyAnimator for smooth translation.
                    .translationX(0f)     // Target X translation for fully closed.
                    .setDuration(200)     // Animation duration in ms.
                    .withEndAction(() -> {// After animation completes.
                        // The stored state is cleared only after the animation ends. Until then,
                        // getItemTargetOffset still reports the old offset.
                        setItemTargetOffset(vh, 0f); // Update the stored state to closed.
                        if (currentlySwipedViewHolder == vh) { // If this was the open one.
                            currentlySwipedViewHolder = null; // It's now closed.
                        }
                    })
                    .start();
        } else { // Snap
            vh.itemView.setTranslationX(0f); // Directly set translation.
            setItemTargetOffset(vh, 0f);    // Update the stored state.
             if (currentlySwipedViewHolder == vh) {
                currentlySwipedViewHolder = null;
            }
        }
    }

    // Convenience method to close the currently swiped item.
    public void closeCurrentlySwipedItem(boolean animate) {
        if (currentlySwipedViewHolder != null) {
            programmaticallyCloseItem(currentlySwipedViewHolder, animate);
        }
    }

    // Handles a touch on an item; reports a delete click when the open item's button is hit.
    public boolean handleItemTouch(RecyclerView.ViewHolder clickedViewHolder, MotionEvent event) {
        // Only ACTION_UP is handled. A true return means the touch was consumed as a delete click.
        if (event.getAction() != MotionEvent.ACTION_UP) return false; // Only act on touch up

        // Check if the click is on the delete button of the CURRENTLY SWIPED item
        if (clickedViewHolder == currentlySwipedViewHolder && isFullyOpen(getItemTargetOffset(clickedViewHolder))) {
            View itemView = clickedViewHolder.itemView;
            RectF currentButtonRect = new RectF(
                    itemView.getRight() - buttonWidthPx, // Button's conceptual width
                    itemView.getTop(),
                    itemView.getRight(),
                    itemView.getBottom()
            );
            // The hit test uses this row's current button bounds.

            if (currentButtonRect.contains(event.getX(), event.getY())) {
                if (deleteClickListener != null) {
                    // Log for debugging
                    Log.i(TAG, "SUCCESS: Delete button clicked for position: " + clickedViewHolder.getAdapterPosition() + " Event:(" + event.getX() + "," + event.getY() + ") ButtonRect:" + deleteButtonRect);
                    int adapterPos = clickedViewHolder.getAdapterPosition();
                    // The listener is skipped for a holder no longer bound to a position, but the
                    // row is still closed and the touch is consumed.
                    if (adapterPos != RecyclerView.NO_POSITION) {
                        deleteClickListener.onDeleteClicked(adapterPos);
                    }
                    programmaticallyCloseItem(clickedViewHolder, true); // Animate close
                    return true;
                }
            } else {
                Log.d(TAG, "INFO: Click on open item VH " + clickedViewHolder.getAdapterPosition() +
                        " but NOT on delete button. Event:(" + event.getX() + "," + event.getY() +
                        ") ButtonRect:" + deleteButtonRect);
            }
        }
        return false;
    }

}
