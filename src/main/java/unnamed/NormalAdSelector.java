package unnamed;

/** Selector of a request in normal mode. */
public class NormalAdSelector extends AdSelectorBase {
    public NormalAdSelector(AdSelectionBuilder builder) {
        super(builder);
    }
}
