package unnamed;

/** A formatted size: the number text and its unit. */
public class SizeInfo {
    public final String size;
    public final String unit;

    public SizeInfo(String size, String unit) {
        this.size = size;
        this.unit = unit;
    }
}
