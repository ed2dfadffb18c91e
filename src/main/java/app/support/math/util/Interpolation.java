package app.support.math.util;

public final class Interpolation {
    public static float lerp(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
