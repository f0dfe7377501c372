package utils;

import java.util.Date;

/**
 * Whole minutes elapsed from a moment until now; negative for a moment still ahead.
 */
public class MinuteCalculator {

    public long minutesSince(Date date) {
        return (System.currentTimeMillis() - date.getTime()) / 60000L;
    }
}
