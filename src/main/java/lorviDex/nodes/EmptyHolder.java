/*
 * Package-private final class that declares no fields, constructors or methods.
 */
package lorviDex.nodes;

final class EmptyHolder {
}
