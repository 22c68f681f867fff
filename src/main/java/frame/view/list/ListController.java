package frame.view.list;

/**
 * The list manager under the name the {@link ListConfig} screens use.
 */
public class ListController extends ListViewManager {
}
