package frame.view.list;

/**
 * The grid spacing ({@link ListDivider}) under the name its screen uses.
 */
public class ListDecoration extends ListDivider {
}
