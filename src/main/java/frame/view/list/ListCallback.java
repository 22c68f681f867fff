package frame.view.list;

/**
 * The list's scroll handler ({@link ListEventHandler}) under the name its screens use.
 */
public class ListCallback extends ListEventHandler {
}
