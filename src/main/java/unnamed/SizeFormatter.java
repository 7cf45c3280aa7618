package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Formats byte counts as text in the largest unit that keeps the number at least 1. */
public class SizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static String formatSize(long bytes) {
        return formatSizeWithScale(bytes, 2);
    }

    /** @param scale digits after the point (bytes have none) */
    public static String formatSizeWithScale(long bytes, int scale) {
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return BigDecimal.valueOf(value).setScale(unit == 0 ? 0 : scale, RoundingMode.HALF_UP).toPlainString() + UNITS[unit];
    }
}
