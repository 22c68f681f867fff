package backend;

/**
 * Part of the backend stand-in: the older host screens: album, services, follows and fans, orders (J33-J36).
 */
public class Hosts {

    private final Backend backend;

    Hosts(Backend backend) {
        this.backend = backend;
    }
}
