package lorviDex.nodes;

/**
 * Makes the accessibility node provider for a request.
 */
interface Factory {
    Object create(Request request);
}
