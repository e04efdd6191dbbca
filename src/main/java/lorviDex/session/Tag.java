package lorviDex.session;

/**
 * No retention is declared, so this is not visible through reflection at run time.
 */
public @interface Tag {
}
