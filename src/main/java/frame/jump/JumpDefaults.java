package frame.jump;

/**
 * defaults of jump
 *
 */
public class JumpDefaults {
    /**
     * Not final, so a change here affects every JumpRefer created after it.
     */
    public static String DEFAULT_ACTION = "Launch";
}
