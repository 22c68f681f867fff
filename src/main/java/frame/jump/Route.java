package frame.jump;

/**
 * One entry of RouteTable: a jump id, a name, the activity class it opens and a status.
 */
public class Route {
    /**
     * The jump id callers pass to JumpManager; className names the activity it opens.
     */
    public int id;
    public String name;
    public String className;
    public int status;

    public Route(int id, String name, String className, int status) {
        this.id = id;
        this.name = name;
        this.className = className;
        this.status = status;
    }
}
