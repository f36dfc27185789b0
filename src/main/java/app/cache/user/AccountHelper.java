package app.cache.user;

/**
 * Another name some screens use for the session; the same session as UserManager.
 */
public class AccountHelper extends UserManager {
}
