// Stand-in for the Tapsell Plus SDK's zone request states (ir.tapsell.plus.model.RequestStateEnum).
package ir.tapsell.plus.model;

public enum RequestStateEnum {
    UNKNOWN, SEND_REQUEST, IN_REQUEST, IS_READY, DELIVERED, FINISHED
}
