/*
 * Wraps a growable list of purchase items stored under the key "items".
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemList {
    @FieldAlias("items")
    public List<PurchaseInfo> items = new ArrayList();

    public void addItem(PurchaseInfo item) {
        this.items.add(item);
    }
}
