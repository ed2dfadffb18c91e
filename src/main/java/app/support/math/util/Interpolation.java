/*
 * lerp scales (end − start) by fraction and adds base: lerp(10, 2, 0.5, 2) = 6.
 */
package app.support.math.util;

public final class Interpolation {
    public static float lerp(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
