package unnamed;

/**
 * Has no members, so an instance carries no data.
 */
public class User {
}
