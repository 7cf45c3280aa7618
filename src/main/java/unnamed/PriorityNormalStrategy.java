package unnamed;

/** Node of a classic priority waterfall, in normal mode. */
public class PriorityNormalStrategy extends AdChainNode {
    public PriorityNormalStrategy(AdSelectionBuilder builder) {
        super(builder);
    }
}
