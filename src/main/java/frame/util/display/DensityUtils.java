/*
 * Offers DensityUtil's dp conversions under this class name, adding nothing.
 */
package frame.util.display;

public class DensityUtils extends DensityUtil {
}
