package app.cache.user;

/**
 * The name the session presenter uses for LoginStatus.
 */
public class LoginState extends LoginStatus {
}
