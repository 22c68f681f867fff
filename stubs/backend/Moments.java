package backend;

/**
 * Part of the backend stand-in: moments (dynamics), likes and comments (J17-J20).
 */
public class Moments {

    private final Backend backend;

    Moments(Backend backend) {
        this.backend = backend;
    }
}
