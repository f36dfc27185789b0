package app.config;

/**
 * The 1-fold market's settings the server sends with its page (command 12119): the rule text,
 * the banner image and the notice shown before buying.
 */
public class FleaConfig {

    public static String ruleText;
    public static String iconUrl;
    public static String buyNotice;
}
