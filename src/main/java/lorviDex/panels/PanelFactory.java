/*
 * Creates a ProgressLabel for a given root, and KeyFilterFactory implements it.
 */
package lorviDex.panels;

import lorviDex.ui.GameRoot;

public interface PanelFactory {
    ProgressLabel create(GameRoot owner);
}
