/*
 * Mutable bag of parameters: callers set the public fields, directly or through setters, and
 * selectors and chain nodes read them when built. No field is checked, and none is defaulted
 * beyond Java's zero, false and null.
 */
package unnamed;

import android.content.Context;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.core.XYAdHandler;

/** What a selector or chain node is built from. */
public class AdSelectionBuilder {
    public XYAdHandler handler;
    public int priority;
    public String handlerKey;
    public String sourceTag;
    public AdStrategyConfig strategyConfig;
    public Context context;
    public AdCallback callback;
    public String stgId;
    public int positionType;
    public String positionKey;
    /**
     * autoStrategyType and autoStrategy are independent fields; setting one does not change the
     * other.
     */
    public int autoStrategyType;
    /**
     * One object can be handed to several builders, and a change made through any of them is seen
     * by the rest.
     */
    public SelectionTimer selectionTimer;
    public boolean autoStrategy;
    public String autoStrategyId;
    public boolean bidStrategy;

    public void setHandler(XYAdHandler handler) { this.handler = handler; }
    public void setPriority(int priority) { this.priority = priority; }
    public void setHandlerKey(String handlerKey) { this.handlerKey = handlerKey; }
    public void setSourceTag(String sourceTag) { this.sourceTag = sourceTag; }
    public void setStrategyConfig(AdStrategyConfig strategyConfig) { this.strategyConfig = strategyConfig; }
    public void setContext(Context context) { this.context = context; }
    public void setCallback(AdCallback callback) { this.callback = callback; }
    public void setStgId(String stgId) { this.stgId = stgId; }
    public void setPositionType(int positionType) { this.positionType = positionType; }
    public void setPositionKey(String positionKey) { this.positionKey = positionKey; }
    public void setAutoStrategyType(int autoStrategyType) { this.autoStrategyType = autoStrategyType; }

    /**
     * The position id is the positionKey field; there is no separate id.
     */
    public String getPositionId() { return positionKey; }

    /** The request and its start time, shared by every builder of one selection. */
    public static class SelectionTimer {
        public XYAdRequest adRequest;
        /**
         * Holds whatever time the caller passes; no clock is read here.
         */
        public long requestTime;

        public void setRequestTime(long requestTime) { this.requestTime = requestTime; }
    }
}
