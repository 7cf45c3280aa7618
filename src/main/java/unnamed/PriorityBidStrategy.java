package unnamed;

/** Node of a classic priority waterfall, in bid mode. */
public class PriorityBidStrategy extends AdChainNode {
    public PriorityBidStrategy(AdSelectionBuilder builder) {
        super(builder);
    }
}
