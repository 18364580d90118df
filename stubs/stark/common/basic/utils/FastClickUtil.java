// Stand-in for the outside utility library: tells a second click within a short interval.
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {

    private static final long INTERVAL_MS = 500;
    private static long sLastClickTime = -INTERVAL_MS;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        long elapsed = now - sLastClickTime;
        sLastClickTime = now;
        return elapsed > 0 && elapsed < INTERVAL_MS;
    }
}
