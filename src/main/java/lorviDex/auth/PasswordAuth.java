/*
 * Acts as a search filter that checks a password against stored hashes, using the admin hash when
 * the scope list covers all scopes and the guest hash otherwise. matches must run before
 * matchesText or getCategory so that isAdmin reflects the current scope list. A successful verify
 * keeps the plain value, which getDescription then returns.
 */
package lorviDex.auth;

import lorviDex.hashing.PasswordHash;
import lorviDex.selection2.ScopeList;
import lorviDex.search.SearchFilter;

public final class PasswordAuth extends SearchFilter {
    public String adminHash;
    public String userHash;
    public String guestHash;

    private String password;

    @Override
    public final int getPriority() {
        return 15;
    }

    private boolean isAdmin = false;

    @Override
    public final boolean matches(ScopeList scopeList) {
        // Records the role first, then tests the empty string; if the chosen role's hash is null,
        // matchesText returns true and matches returns false.
        isAdmin = scopeList.isAllScopes();
        return !matchesText("");
    }

    @Override
    public final boolean matchesText(String value) {
        boolean verified;
        if (isAdmin) {
            // A null hash means no password is set for that role, so any value passes without
            // calling verify.
            if (adminHash == null) {
                return true;
            }
            verified = PasswordHash.verify(value, adminHash);
        } else {
            if (guestHash == null) {
                return true;
            }
            verified = PasswordHash.verify(value, guestHash);
        }
        if (verified) {
            // Stored only on success, so a failed attempt leaves the last accepted value in place.
            password = value;
        }
        return verified;
    }

    @Override
    public final boolean matchesRange(String s, int[] range) {
        return true;
    }

    @Override
    public final String getDescription() {
        return password;
    }

    @Override
    public final String getCategory() {
        if (isAdmin) {
            return "Admin password";
        }
        return "Qu-You password";
    }

    @Override
    public final String getTitle() {
        return "";
    }
}
