package unnamed;

/** A position type's plan. */
public class PositionStrategy {
    public static class PositionPlan {
        /** plan type, put on loaders */
        public final int type;
        /** plan index, put on selectors, nodes and statistics */
        public final int index;

        public PositionPlan(int type, int index) {
            this.type = type;
            this.index = index;
        }
    }
}
