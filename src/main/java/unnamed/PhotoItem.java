/*
 * Parses the date text once, in the constructor, using the device's default time zone. Afterwards
 * timestamp stays public and writable.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 一张照片：路径、EXIF 拍摄时间（毫秒，解析不了为 0）和文件大小
 */
public class PhotoItem {
    public long timestamp;
    private final String path;
    private final long size;

    public PhotoItem(String path, String exifDate, long size, String sizeText) {
        this.path = path;
        this.size = size;
        // Locale.US keeps the parsing of digits independent of the device language.
        SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
        // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over, so the timestamp becomes 0.
        format.setLenient(false);
        try {
            timestamp = format.parse(exifDate).getTime();
        } catch (ParseException e) {
            timestamp = 0;
        }
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
