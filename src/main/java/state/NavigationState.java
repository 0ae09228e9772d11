package state;

/**
 * A mutable pair; the File Manager panel keeps its pending operation (a FilterType) in filterType
 * and the items it applies to in selectedItems.
 */
public class NavigationState<A, B> {
    public A filterType;
    public B selectedItems;

    public NavigationState(A filterType, B selectedItems) {
        this.filterType = filterType;
        this.selectedItems = selectedItems;
    }
}
