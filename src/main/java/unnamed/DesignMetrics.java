/*
 * A plain holder of design width and height; ScreenAdapter divides by them, so neither may be
 * zero.
 */
package unnamed;

/**
 * The screen size that a layout was designed for, in px.
 */
public class DesignMetrics {
    public int width;
    public int height;

    public static DesignMetrics create(int width, int height) {
        DesignMetrics metrics = new DesignMetrics();
        metrics.width = width;
        metrics.height = height;
        return metrics;
    }
}
