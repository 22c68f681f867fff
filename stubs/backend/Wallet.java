package backend;

/**
 * Part of the backend stand-in: wallet and pay, tasks and points, activities, friends, love (J28-J32).
 */
public class Wallet {

    private final Backend backend;

    Wallet(Backend backend) {
        this.backend = backend;
    }
}
