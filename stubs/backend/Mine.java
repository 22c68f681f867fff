package backend;

/**
 * Part of the backend stand-in: the mine tab: profile, artist applications, my notices, invites, company page (J23-J27).
 */
public class Mine {

    private final Backend backend;

    Mine(Backend backend) {
        this.backend = backend;
    }
}
