/*
 * Turns raw device angles from OrientationEventListener into one of four orientations, and logs a
 * Flurry "Action Orientation" event each time the orientation changes while an activity is in
 * front. onOrientationChanged maps the angle through the private getOrientation and compares the
 * result with the last recorded orientation. On a change it reports From, To and the activity's
 * simple class name. The first change seen is only recorded, not logged, so the starting
 * orientation is never counted as a user action.
 */
package com.daltador.alive.help_classes;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

import com.daltador.alive.services.FlurryService;

import java.util.HashMap;
import java.util.Map;

public class FlurryOrientationHelper extends OrientationEventListener
{
    /**
     * Stays -1 until a callback gets past the activity check; while it is -1, a detected change is
     * recorded without being logged.
     */
    private int _lastCheckedOrientation = -1;
    /**
     * Last orientation accepted as current; NONE until the first usable angle arrives, and
     * returned by the public getOrientation().
     */
    private EOrientation _lastLoggedOrientation = EOrientation.NONE;

    public FlurryOrientationHelper(Context context)
    {
        super(context);
    }

    public FlurryOrientationHelper(Context context, int rate)
    {
        super(context, rate);
    }

    public EOrientation getOrientation()
    {
        return _lastLoggedOrientation;
    }

    @Override
    public void onOrientationChanged(int angle) {
        // Negative values mean the listener could not determine an angle, so they neither change
        // nor record anything.
        if (angle < 0) return;

        EOrientation to = getOrientation(angle, _lastLoggedOrientation);
        if (to != _lastLoggedOrientation && to != EOrientation.NONE) {
            Activity activity = ContextHelper.getApplication().getCurrentActivity();
            if (activity != null) {
                // Trace: starting from NONE, angle 90 gives LANDSCAPE_LEFT while this is still -1,
                // so nothing is logged; a later 200 gives PORTRAIT_UPSIDE and logs From "Landscape
                // Left" To "Portrait Upside".
                if (_lastCheckedOrientation != -1) {
                    Map<String, String> map = new HashMap<>();
                    map.put("From", getOrientationString(_lastLoggedOrientation));
                    map.put("To", getOrientationString(to));
                    map.put("Source", activity.getClass().getSimpleName());
                    FlurryService.logEvent("Action Orientation", map);
                }
            } else {
                // With no current activity the callback exits before either field changes, so the
                // same change is tried again on the next angle.
                return;
            }

            _lastLoggedOrientation = to;
        }

        _lastCheckedOrientation = angle;
    }

    /**
     * Labels used in the logged map; NONE or any other value gives an empty string.
     */
    public static String getOrientationString(EOrientation orientation)
    {
        switch (orientation) {
            case PORTRAIT: return "Portrait";
            case PORTRAIT_UPSIDE: return "Portrait Upside";
            case LANDSCAPE_LEFT: return "Landscape Left";
            case LANDSCAPE_RIGHT: return "Landscape Right";
            default: return "";
        }
    }

    /**
     * Tests the current orientation's range first, then the others. Every int angle falls in
     * exactly one of the four ranges below, so the order does not change which orientation is
     * returned.
     */
    private EOrientation getOrientation(int angle, EOrientation currentOrientation)
    {
        switch (currentOrientation) {
            case LANDSCAPE_LEFT:
                if (isLandscapeLeft(angle))
                    return EOrientation.LANDSCAPE_LEFT;
                if (isPortrait(angle))
                    return EOrientation.PORTRAIT;
                if (isPortraitUpside(angle))
                    return EOrientation.PORTRAIT_UPSIDE;
                if (isLandscapeRight(angle))
                    return EOrientation.LANDSCAPE_RIGHT;
                return EOrientation.NONE;
            case PORTRAIT_UPSIDE:
                if (isPortraitUpside(angle))
                    return EOrientation.PORTRAIT_UPSIDE;
                if (isPortrait(angle))
                    return EOrientation.PORTRAIT;
                if (isLandscapeLeft(angle))
                    return EOrientation.LANDSCAPE_LEFT;
                if (isLandscapeRight(angle))
                    return EOrientation.LANDSCAPE_RIGHT;
                return EOrientation.NONE;
            case LANDSCAPE_RIGHT:
                if (isLandscapeRight(angle))
                    return EOrientation.LANDSCAPE_RIGHT;
                if (isPortrait(angle))
                    return EOrientation.PORTRAIT;
                if (isPortraitUpside(angle))
                    return EOrientation.PORTRAIT_UPSIDE;
                if (isLandscapeLeft(angle))
                    return EOrientation.LANDSCAPE_LEFT;
                return EOrientation.NONE;
            default:
                if (isPortrait(angle))
                    return EOrientation.PORTRAIT;
                if (isPortraitUpside(angle))
                    return EOrientation.PORTRAIT_UPSIDE;
                if (isLandscapeLeft(angle))
                    return EOrientation.LANDSCAPE_LEFT;
                if (isLandscapeRight(angle))
                    return EOrientation.LANDSCAPE_RIGHT;
                return EOrientation.NONE;
        }
    }

    private boolean isLandscapeLeft(int angle)
    {
        // 46 to 135 degrees; 45 belongs to portrait and 135 to this range.
        return angle > 45 && angle <= 135;
    }

    private boolean isLandscapeRight(int angle)
    {
        return angle > 225 && angle <= 315;
    }

    private boolean isPortrait(int angle)
    {
        // Portrait wraps around zero: 316 to 359 and 0 to 45, so both 350 and 10 count as
        // portrait.
        return angle > 315 || angle <= 45;
    }

    private boolean isPortraitUpside(int angle)
    {
        return angle > 135 && angle <= 225;
    }

    /**
     * Four device orientations, plus NONE for the state before any angle has been recorded.
     */
    public enum EOrientation
    {
        NONE,
        PORTRAIT,
        PORTRAIT_UPSIDE,
        LANDSCAPE_LEFT,
        LANDSCAPE_RIGHT
    }
}
