package frame.view.recycler;

/**
 * The empty-list text ({@link frame.view.list.ListEmptyView}) under the name its screen uses.
 */
public class EmptyView extends frame.view.list.ListEmptyView {
}
