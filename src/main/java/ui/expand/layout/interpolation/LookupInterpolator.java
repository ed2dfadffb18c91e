/*
 * An abstract Interpolator driven by a table of samples spaced evenly over 0..1. Inputs at or
 * beyond either end are clamped to exactly 0 or 1, and other inputs are blended between the two
 * neighbouring samples.
 */
package ui.expand.layout.interpolation;

import android.view.animation.Interpolator;

import app.support.math.util.Interpolation;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        // The table needs at least two values. With 5 values the step is 0.25.
        this.step = 1.0f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float x) {
        if (x >= 1.0f) {
            return 1.0f;
        }
        if (x <= 0.0f) {
            return 0.0f;
        }
        // With 5 values, x = 0.6 gives index 2 and fraction (0.6 - 0.5) / 0.25 = 0.4. The min
        // keeps index + 1 inside the table.
        int index =Math.min((int) ((this.values.length - 1.0f) * x), this.values.length - 2);
        // Blend linearly between the two table entries around x
        return Interpolation.lerp(this.values[index + 1], this.values[index], (x - (index * this.step)) / this.step, this.values[index]);
    }
}
