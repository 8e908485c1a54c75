/*
 * Holds a zone's fixed waterfall model and a round state that starts as UNKNOWN.
 */
package unnamed;

import ir.tapsell.plus.model.RequestStateEnum;
import ir.tapsell.plus.model.WaterfallModel;

/**
 * One zone's waterfall and the state of its current round.
 */
public class WaterfallRequest {
    public final WaterfallModel waterfallModel;
    public RequestStateEnum state = RequestStateEnum.UNKNOWN;

    public WaterfallRequest(WaterfallModel waterfallModel) {
        this.waterfallModel = waterfallModel;
    }

    public WaterfallModel getWaterfallModel() {
        return waterfallModel;
    }

    public RequestStateEnum getState() {
        return state;
    }

    /**
     * No transition is checked; any value, null included, replaces the current state.
     */
    public void setState(RequestStateEnum state) {
        this.state = state;
    }
}
