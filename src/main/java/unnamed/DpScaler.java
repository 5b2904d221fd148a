/*
 * Uses the system's density, not a context's: 12 dp at density 2.0 gives 24 px.
 */
package unnamed;

import android.content.res.Resources;

public class DpScaler {

    /**
     * The value in dp as px for the screen's density, rounded.
     */
    public static int scale(int value) {
        return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
    }
}
