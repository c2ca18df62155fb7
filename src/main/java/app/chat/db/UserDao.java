/*
 * Contract for reading a user's name or record by UUID, and for batch writes.
 */
package app.chat.db;

import app.data.model.User;

import java.util.UUID;

public interface UserDao {

    String getName(UUID userId);

    User getUser(UUID userId);

    void updateUsers(User... users);

    void insertUsers(User... users);
}
