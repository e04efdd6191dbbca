package lorviDex.nodes;

/**
 * What a provider is made for; it carries no data of its own.
 */
final class Request {
}
