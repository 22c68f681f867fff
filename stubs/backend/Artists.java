package backend;

/**
 * Part of the backend stand-in: artists, search, services, host pages and bookings (J14-J16).
 */
public class Artists {

    private final Backend backend;

    Artists(Backend backend) {
        this.backend = backend;
    }
}
