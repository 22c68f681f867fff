package frame.view.recycler;

/**
 * The list's scroll handler ({@link frame.view.list.ListEventHandler}) under the name its screens
 * use.
 */
public class ListEventHandler extends frame.view.list.ListEventHandler {
}
