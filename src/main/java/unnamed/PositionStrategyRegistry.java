package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The plan of each position type, numbered in the order the types are first asked for. */
public class PositionStrategyRegistry {
    private static final PositionStrategyRegistry INSTANCE = new PositionStrategyRegistry();
    private final Map<Integer, PositionStrategy.PositionPlan> plans = new HashMap<>();

    public static PositionStrategyRegistry getInstance() { return INSTANCE; }

    public synchronized PositionStrategy.PositionPlan getPlan(int positionType) {
        PositionStrategy.PositionPlan plan = plans.get(positionType);
        if (plan == null) {
            plan = new PositionStrategy.PositionPlan(positionType, plans.size());
            plans.put(positionType, plan);
        }
        return plan;
    }
}
