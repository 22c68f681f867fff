package frame.jump;

/**
 * route table
 *
 * add id, name, route for activities in an implementation of this class if you want to link to it
 *
 */
public abstract class RouteTable {

    /**
     * Must be filled before any lookup; every method here walks it without a null check.
     */
    public static Route routes[];

    /**
     * reload data in routes
     */
    public abstract void reload();

    /**
     * get activity class name according to id
     * @param id route id
     * @return class name, or the first route's class name if none matches
     */
    public static String getClassNameById(int id) {
        for (Route route : routes) {
            if (id == route.id) {
                return route.className;
            }
        }

        // Unknown ids fall back to the first route, so the table must not be empty.
        return routes[0].className;
    }

    /**
     * get id according to activity class name
     * @param name class name
     * @return id, or -1
     */
    public static int getIdByClassName(String name) {
        for (Route route : routes) {
            // Compared against the class name, not the route name; a null name throws.
            if (name.equals(route.className)) {
                return route.id;
            }
        }

        return -1;
    }

    /**
     * get id according to activity name
     * @param name route name
     * @return id, or -1
     */
    public static int getIdByName(String name) {
        for (Route route : routes) {
            if (name.equals(route.name)) {
                return route.id;
            }
        }

        return -1;
    }

    /**
     * get status of an activity
     * @param id route id
     * @return status, or 200 if none matches
     */
    public static int getStatusById(int id) {
        // 200 is returned for any id that has no route.
        int status = 200;
        for (Route route : routes) {
            if (id == route.id) {
                return route.status;
            }
        }

        return status;
    }
}
