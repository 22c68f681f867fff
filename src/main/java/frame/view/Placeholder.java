package frame.view;

/**
 * 占位符对象.
 */
public class Placeholder {

}
