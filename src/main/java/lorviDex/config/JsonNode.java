package lorviDex.config;

/**
 * A node of the settings tree: a ConfigMap or a DataList.
 */
public interface JsonNode {
}
