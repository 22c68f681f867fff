package backend;

/**
 * Part of the backend stand-in: notice messages, dynamic messages, new fans and arrival confirmation (J21-J22).
 */
public class Messages {

    private final Backend backend;

    Messages(Backend backend) {
        this.backend = backend;
    }
}
