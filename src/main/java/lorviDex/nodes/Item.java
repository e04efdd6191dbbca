package lorviDex.nodes;

/**
 * One searchable entry; text searches return its value.
 */
final class Item {
    Object value;
}
