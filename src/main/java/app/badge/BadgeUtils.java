package app.badge;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.badge.BadgeDrawable;

/**
 * Static helpers that size a BadgeDrawable badge from its anchor and attach it to, or detach it from,
 * a parent view.
 */
public abstract class BadgeUtils {

    public static final boolean DEBUG = false;

    /**
     * Attach a badge to a given anchor and updates its bounds and position.
     * If there is a {@link BadgeDrawable#getCustomBadgeParent()} set,
     * set the badge as the foreground of that view. Otherwise, the
     * badge will be added to the overlay of the anchor.
     */
    public static void attachBadge(final BadgeDrawable badge, final View anchor, final FrameLayout customBadgeParent) {
        // Bounds and position are updated before the badge is attached to either parent.
        updateBounds(badge, anchor, customBadgeParent);

        if (badge.getCustomBadgeParent() != null) {
            badge.getCustomBadgeParent().setForeground(badge);
        } else {
            if (DEBUG) {
                throw new IllegalArgumentException("Trying to reference null customBadgeParent");
            } else {
                anchor.getOverlay().add(badge);
            }
        }
    }

    /**
     * Detach a badge from a given anchor.
     * If there is a {@link BadgeDrawable#getCustomBadgeParent()} set,
     * set the foreground of that view to null. Otherwise the badge
     * will be removed from the overlay of the anchor.
     */
    @SuppressWarnings("ConstantConditions")
    public static void detachBadge(final BadgeDrawable badge, final View anchor) {
        // A null badge makes detaching a no-op.
        if (badge == null) {
            return;
        }

        if (DEBUG || badge.getCustomBadgeParent() != null) {
            badge.getCustomBadgeParent().setForeground(null);
        } else {
            anchor.getOverlay().remove(badge);
        }
    }

    /**
     * Recomputes the bounds from the anchor's current drawing rect on every call, then lets the
     * badge reposition itself against the anchor and customBadgeParent.
     */
    public static void updateBounds(final BadgeDrawable badge, final View anchor, final FrameLayout customBadgeParent) {
        final Rect drawingRect = new Rect();

        anchor.getDrawingRect(drawingRect);

        // The badge covers the anchor's drawing rect
        badge.setBounds(drawingRect);

        badge.updateBadgeCoordinates(anchor, customBadgeParent);
    }

    /**
     * Sets out to a box 2*halfSize wide and 2*halfSize2 tall around the center, with each edge
     * cast to int, which truncates toward zero. Example: center (10, 20) with halves 4.5 and 3
     * gives (5, 17, 14, 23).
     */
    public static void setRectAroundCenter(final Rect out, final float centerX, final float centerY, final float halfSize, final float halfSize2) {
        out.set((int) (centerX - halfSize), (int) (centerY - halfSize2), (int) (centerX + halfSize), (int) (centerY + halfSize2));
    }
}
