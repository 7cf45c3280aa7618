package unnamed;

import java.util.Observable;

/** Tells a chain node's observers (its selector) the chain's outcome. */
public class StrategyObservable extends Observable {
    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
