package app.model;

/**
 * The sub-account introduction the SDK config can carry (SdkManager's game config). Nothing in
 * the program reads its content yet.
 */
public class AltIntro {
}
