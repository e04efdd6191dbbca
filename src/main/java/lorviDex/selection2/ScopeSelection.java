/*
 * Holds an ok flag and a ScopeList, both fixed at construction.
 */
package lorviDex.selection2;

public final class ScopeSelection {

    public final boolean ok;
    public final ScopeList scopes;

    public ScopeSelection(boolean ok, ScopeList scopes) {
        this.ok = ok;
        this.scopes = scopes;
    }


}
