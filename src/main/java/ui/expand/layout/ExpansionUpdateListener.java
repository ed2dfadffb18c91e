/*
 * Drives an ExpandableLayout from a ValueAnimator: on every frame the animator's current value is
 * passed to setExpansion, so the animator's range becomes the expansion range.
 */
package ui.expand.layout;

import android.animation.ValueAnimator;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ExpansionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ExpandableLayout layout;

    public ExpansionUpdateListener(ExpandableLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float; an animator producing any other type throws
        // ClassCastException.
        this.layout.setExpansion(((Float) animation.getAnimatedValue()).floatValue());
    }
}
