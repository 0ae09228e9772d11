package state;

/**
 * A mutable pair; the File Manager panel keeps its pending operation (a FilterType) in first and
 * the items it applies to in second.
 */
public class NavigationState<A, B> {
    public A first;
    public B second;

    public NavigationState(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
