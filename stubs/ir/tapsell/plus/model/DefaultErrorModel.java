// Stand-in for the TapsellPlus SDK's error reply model (ir.tapsell.plus.model.DefaultErrorModel).
package ir.tapsell.plus.model;

public class DefaultErrorModel {
    public String name;

    public String getName() {
        return name;
    }
}
