package auth;

import java.util.Objects;

/**
 * A signed-in user; two accounts are the same user when their ids match.
 */
public class Account {

    public final String id;

    public Account(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Account && Objects.equals(id, ((Account) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
