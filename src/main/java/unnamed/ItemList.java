package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Serialized list of items under the "items" key; starts empty, never null.
 */
public class ItemList {
    @JsonField("items")
    public List<ListItem> items = new ArrayList();

    public void addItem(ListItem item) {
        this.items.add(item);
    }
}
