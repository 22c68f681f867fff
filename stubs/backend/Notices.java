package backend;

/**
 * Part of the backend stand-in: notices: home page data, the notice library and lists, notice detail, sign-ups and publishing (J8-J13).
 */
public class Notices {

    private final Backend backend;

    Notices(Backend backend) {
        this.backend = backend;
    }
}
