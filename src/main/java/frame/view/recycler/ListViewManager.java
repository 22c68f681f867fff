package frame.view.recycler;

/**
 * The list manager of {@link frame.view.list.ListViewManager} under this package's name.
 */
public class ListViewManager extends frame.view.list.ListViewManager {
}
