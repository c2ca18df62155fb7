/*
 * Room database implementation for the chat store: users, conversations, their participants,
 * messages, per-recipient delivery status and message files, linked by foreign keys.
 * createOpenHelper supplies a RoomOpenHelper delegate that creates, drops, validates and opens
 * this schema, and it turns foreign-key enforcement on at every open so the CASCADE rules take
 * effect. Two DAOs are built lazily and reused, clearAllTables wipes every table in one
 * transaction with deferred key checks, and the invalidation tracker watches all six tables.
 */
package cs.android.imr.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.chat.db.ChatDaoImpl;
import app.chat.db.ChatStore;
import app.chat.db.UserDao;
import app.chat.db.UserDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChatDatabase_Impl extends ChatDatabase {
    /**
     * Each DAO field is filled once, under the database lock, by its getter; volatile lets the
     * unlocked first read see a fully built object.
     */
    private volatile ChatStore conversationDaoInstance;
    private volatile UserDao userDaoInstance;

    @Override // RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper delegate = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override // RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // Parents are created before children: user and conversation first, then the join
                // and message tables, then the tables keyed to message.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`userId` TEXT NOT NULL, `name` TEXT NOT NULL, `avatarId` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`conversationId` TEXT NOT NULL, `isDirect` INTEGER NOT NULL, PRIMARY KEY(`conversationId`))");
                // A participant row is removed when its conversation is deleted, but its user
                // reference is NO ACTION, so with foreign keys on, deleting a user who still has
                // participant rows fails at that statement.
                db.execSQL("CREATE TABLE IF NOT EXISTS `conversation_participant` (`conversationId` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`conversationId`, `userId`), FOREIGN KEY(`userId`) REFERENCES `user`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`conversationId`) REFERENCES `conversation`(`conversationId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Deleting a conversation or an author user removes their messages. Example:
                // deleting conversation c1 removes its participant rows and messages, and each
                // removed message takes its delivery status and file rows with it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`messageId` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `authorId` TEXT NOT NULL, `text` TEXT NOT NULL, `date` INTEGER NOT NULL, `unread` INTEGER NOT NULL, PRIMARY KEY(`messageId`), FOREIGN KEY(`conversationId`) REFERENCES `conversation`(`conversationId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`authorId`) REFERENCES `user`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Delivery status is keyed by message and recipient together, so each message
                // holds at most one status per destination user, and the row cascades from both
                // parents.
                db.execSQL("CREATE TABLE IF NOT EXISTS `message_delivery_status` (`messageId` TEXT NOT NULL, `destinationUserId` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`messageId`, `destinationUserId`), FOREIGN KEY(`messageId`) REFERENCES `message`(`messageId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`destinationUserId`) REFERENCES `user`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // fileId is both the primary key and a reference to message.messageId, so a file
                // row shares its message's id, each message has at most one file, and the file
                // goes when the message goes.
                db.execSQL("CREATE TABLE IF NOT EXISTS `message_file` (`fileId` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `size` INTEGER NOT NULL, `hash` TEXT NOT NULL, `filePath` TEXT NOT NULL, `previewFilePath` TEXT NOT NULL, PRIMARY KEY(`fileId`), FOREIGN KEY(`fileId`) REFERENCES `message`(`messageId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity hash must stay identical to the first hash string passed to RoomOpenHelper
                // below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9d82c26bbe81d2e80060aa901784953f')");
            }

            @Override // RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // All six tables are dropped before callbacks hear of the destructive migration,
                // so those callbacks observe the emptied schema.
                db.execSQL("DROP TABLE IF EXISTS `user`");
                db.execSQL("DROP TABLE IF EXISTS `conversation`");
                db.execSQL("DROP TABLE IF EXISTS `conversation_participant`");
                db.execSQL("DROP TABLE IF EXISTS `message`");
                db.execSQL("DROP TABLE IF EXISTS `message_delivery_status`");
                db.execSQL("DROP TABLE IF EXISTS `message_file`");
                List list = ChatDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                // Forwards creation to registered callbacks; a null list is skipped.
                List list = ChatDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the opened database first so the tracker set up next and every callback
                // can reach it through this instance.
                ChatDatabase_Impl.this.mDatabase = db;
                // SQLite leaves foreign-key enforcement off on each new connection, so it is
                // switched on here before the tracker and callbacks use the database; without it
                // the CASCADE and NO ACTION rules above are not enforced.
                db.execSQL("PRAGMA foreign_keys = ON");
                ChatDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = ChatDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override // RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Runs once migrations finish and removes any Room FTS sync triggers; none of the
                // six tables is an FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Checks the six tables in creation order against TableInfo.read from the live
                // database and returns failure at the first mismatch, so an error in user hides
                // any later one.
                HashMap map = new HashMap(3);
                // Column arguments: name, SQL type, not-null, primary-key position (0 for non-key
                // columns), default value, createdFrom.
                map.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                map.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                map.put("avatarId", new TableInfo.Column("avatarId", "INTEGER", true, 0, null, 1));
                HashSet set = new HashSet(0);
                HashSet set1 = new HashSet(0);
                TableInfo infoUser = new TableInfo("user", map, set, set1);
                TableInfo existingUser = TableInfo.read(db, "user");
                if (!infoUser.equals(existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "user(cs.android.imr.persistence.model.User).\n Expected:\n" + infoUser + "\n Found:\n" + existingUser);
                }
                HashMap map1 = new HashMap(2);
                map1.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 1, null, 1));
                map1.put("isDirect", new TableInfo.Column("isDirect", "INTEGER", true, 0, null, 1));
                HashSet set2 = new HashSet(0);
                HashSet set3 = new HashSet(0);
                TableInfo infoConversation = new TableInfo("conversation", map1, set2, set3);
                TableInfo existingConversation = TableInfo.read(db, "conversation");
                if (!infoConversation.equals(existingConversation)) {
                    return new RoomOpenHelper.ValidationResult(false, "conversation(cs.android.imr.persistence.model.Conversation).\n Expected:\n" + infoConversation + "\n Found:\n" + existingConversation);
                }
                HashMap map2 = new HashMap(2);
                map2.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 1, null, 1));
                // Position 2 makes userId the second column of the composite key (conversationId,
                // userId), matching the PRIMARY KEY order in createAllTables.
                map2.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, 1));
                HashSet set4 = new HashSet(2);
                // ForeignKey arguments: referenced table, ON DELETE action, ON UPDATE action,
                // local columns, referenced columns; both keys must match what SQLite reports,
                // actions included.
                set4.add(new TableInfo.ForeignKey("user", "NO ACTION", "NO ACTION", Arrays.asList("userId"), Arrays.asList("userId")));
                set4.add(new TableInfo.ForeignKey("conversation", "CASCADE", "NO ACTION", Arrays.asList("conversationId"), Arrays.asList("conversationId")));
                HashSet set5 = new HashSet(0);
                TableInfo infoParticipant = new TableInfo("conversation_participant", map2, set4, set5);
                TableInfo existingParticipant = TableInfo.read(db, "conversation_participant");
                if (!infoParticipant.equals(existingParticipant)) {
                    return new RoomOpenHelper.ValidationResult(false, "conversation_participant(cs.android.imr.persistence.model.ConversationParticipant).\n Expected:\n" + infoParticipant + "\n Found:\n" + existingParticipant);
                }
                HashMap map3 = new HashMap(6);
                map3.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, 1));
                map3.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 0, null, 1));
                map3.put("authorId", new TableInfo.Column("authorId", "TEXT", true, 0, null, 1));
                map3.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                map3.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                map3.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, 1));
                HashSet set6 = new HashSet(2);
                TableInfo.ForeignKey conversationKey = new TableInfo.ForeignKey("conversation", "CASCADE", "NO ACTION", Arrays.asList("conversationId"), Arrays.asList("conversationId"));
                set6.add(conversationKey);
                // The author key maps local authorId to user.userId, so the local and referenced
                // column lists differ in name but pair by position.
                set6.add(new TableInfo.ForeignKey("user", "CASCADE", "NO ACTION", Arrays.asList("authorId"), Arrays.asList("userId")));
                HashSet set7 = new HashSet(0);
                TableInfo infoMessage = new TableInfo("message", map3, set6, set7);
                TableInfo existingMessage = TableInfo.read(db, "message");
                if (!infoMessage.equals(existingMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "message(cs.android.imr.persistence.model.Message).\n Expected:\n" + infoMessage + "\n Found:\n" + existingMessage);
                }
                HashMap map4 = new HashMap(3);
                map4.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, 1));
                map4.put("destinationUserId", new TableInfo.Column("destinationUserId", "TEXT", true, 2, null, 1));
                map4.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                HashSet set8 = new HashSet(2);
                set8.add(new TableInfo.ForeignKey("message", "CASCADE", "NO ACTION", Arrays.asList("messageId"), Arrays.asList("messageId")));
                set8.add(new TableInfo.ForeignKey("user", "CASCADE", "NO ACTION", Arrays.asList("destinationUserId"), Arrays.asList("userId")));
                HashSet set9 = new HashSet(0);
                TableInfo infoDeliveryStatus = new TableInfo("message_delivery_status", map4, set8, set9);
                TableInfo existingDeliveryStatus = TableInfo.read(db, "message_delivery_status");
                if (!infoDeliveryStatus.equals(existingDeliveryStatus)) {
                    return new RoomOpenHelper.ValidationResult(false, "message_delivery_status(cs.android.imr.persistence.model.MessageDeliveryStatus).\n Expected:\n" + infoDeliveryStatus + "\n Found:\n" + existingDeliveryStatus);
                }
                HashMap map5 = new HashMap(7);
                map5.put("fileId", new TableInfo.Column("fileId", "TEXT", true, 1, null, 1));
                map5.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                map5.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                map5.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                map5.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, null, 1));
                map5.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
                map5.put("previewFilePath", new TableInfo.Column("previewFilePath", "TEXT", true, 0, null, 1));
                HashSet set10 = new HashSet(1);
                // Example: expecting fileId to reference messageId with CASCADE means a
                // message_file table created without ON DELETE CASCADE fails validation here.
                set10.add(new TableInfo.ForeignKey("message", "CASCADE", "NO ACTION", Arrays.asList("fileId"), Arrays.asList("messageId")));
                HashSet set11 = new HashSet(0);
                TableInfo infoMessageFile = new TableInfo("message_file", map5, set10, set11);
                TableInfo existingMessageFile = TableInfo.read(db, "message_file");
                if (!infoMessageFile.equals(existingMessageFile)) {
                    return new RoomOpenHelper.ValidationResult(false, "message_file(cs.android.imr.persistence.model.MessageFile).\n Expected:\n" + infoMessageFile + "\n Found:\n" + existingMessageFile);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "9d82c26bbe81d2e80060aa901784953f", "4ee52d0f172d61eb39e22f2caa9799bd");
        // The helper is built from the caller's context and database name with the delegate as its
        // callback, and the configured factory creates it.
        SupportSQLiteOpenHelper.Configuration openHelperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(delegate).build();
        return config.sqliteOpenHelperFactory.create(openHelperConfig);
    }

    @Override // RoomDatabase
    public List getAutoMigrations(Map map) {
        // No auto-migrations or migration specs are declared; each call returns a new empty
        // collection.
        return new ArrayList();
    }

    @Override // RoomDatabase
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // RoomDatabase
    protected Map getRequiredTypeConverters() {
        // Keyed by DAO interface; each value is the converter list its implementation reports as
        // required.
        HashMap _typesMap = new HashMap<>();
        _typesMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
        _typesMap.put(ChatStore.class, ChatDaoImpl.getRequiredConverters());
        return _typesMap;
    }

    @Override // cs.android.imr.persistence.ChatDatabase
    public ChatStore getChatDao() {
        ChatStore result;
        // Double-checked creation locked on the database: the unlocked read serves an existing
        // DAO, and the check inside the lock stops two racing threads from each creating one.
        if (this.conversationDaoInstance != null) {
            return this.conversationDaoInstance;
        }
        synchronized (this) {
            if (this.conversationDaoInstance == null) {
                this.conversationDaoInstance = new ChatDaoImpl(this);
            }
            result = this.conversationDaoInstance;
        }
        return result;
    }

    @Override // cs.android.imr.persistence.ChatDatabase
    public UserDao getMessageDao() {
        UserDao result;
        // The same pattern builds the UserDao returned by getMessageDao on the same lock, so a
        // thread creating one DAO briefly blocks creation of the other.
        if (this.userDaoInstance != null) {
            return this.userDaoInstance;
        }
        synchronized (this) {
            if (this.userDaoInstance == null) {
                this.userDaoInstance = new UserDaoImpl(this);
            }
            result = this.userDaoInstance;
        }
        return result;
    }

    @Override // RoomDatabase
    public void clearAllTables() {
        // Rejects a call from the main thread before the writable database is opened.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deferring key checks to commit lets user be emptied first: without it, deleting
            // users while participant rows still reference them would fail under NO ACTION, even
            // though those rows are deleted two statements later.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // Cascading deletes remove child rows early, so later DELETE statements may find those
            // tables already empty; if any statement throws, setTransactionSuccessful is skipped
            // and endTransaction rolls all of them back.
            _db.execSQL("DELETE FROM `user`");
            _db.execSQL("DELETE FROM `conversation`");
            _db.execSQL("DELETE FROM `conversation_participant`");
            _db.execSQL("DELETE FROM `message`");
            _db.execSQL("DELETE FROM `message_delivery_status`");
            _db.execSQL("DELETE FROM `message_file`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction, a full WAL checkpoint runs and its cursor is closed; VACUUM
            // follows only when no outer transaction is open, because SQLite will not vacuum
            // inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Lists all six tables created in createAllTables; a table left out here is not covered by change
        // observation.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user", "conversation", "conversation_participant", "message", "message_delivery_status", "message_file");
    }
}
