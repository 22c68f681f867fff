package frame.view.recycler;

/**
 * The list manager under the name the {@link ListConfig} screens use.
 */
public class ListController extends ListViewManager {
}
