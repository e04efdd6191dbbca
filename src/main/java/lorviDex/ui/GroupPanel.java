/*
 * A Container subclass that adds nothing beyond the owner constructor.
 */
package lorviDex.ui;

public class GroupPanel extends Container {

    public GroupPanel(GameRoot owner) {
        super(owner);
    }
}
