package cs.android.imr.persistence;

import I0.s_2;
import I0.u_2;

import M0.g_2;
import M0.h_2;

import K0.f_2;

import androidx.room.InvalidationTracker;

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

/**
 * Chat database of users, conversations, participants, messages, per-recipient delivery status and
 * message files, with foreign keys enforced on every open.
 */
public final class ChatDatabase_Impl extends ChatDatabase {
    private volatile ChatStore conversationDaoInstance;
    private volatile UserDao userDaoInstance;

    @Override // I0.s_2
    protected h_2 h(I0.h_2 config) {
        u_2 delegate = new u_2(config, new u_2.b_2(1) {
            @Override // I0.u_2.b_2
            public void a(g_2 db) {
                db.s("CREATE TABLE IF NOT EXISTS `user` (`userId` TEXT NOT NULL, `name` TEXT NOT NULL, `avatarId` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                db.s("CREATE TABLE IF NOT EXISTS `conversation` (`conversationId` TEXT NOT NULL, `isDirect` INTEGER NOT NULL, PRIMARY KEY(`conversationId`))");
                // Participant rows go away with their conversation, but the user reference is NO
                // ACTION: with enforcement on, deleting a user still listed as a participant is
                // rejected.
                db.s("CREATE TABLE IF NOT EXISTS `conversation_participant` (`conversationId` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`conversationId`, `userId`), FOREIGN KEY(`userId`) REFERENCES `user`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`conversationId`) REFERENCES `conversation`(`conversationId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Deleting a conversation removes its messages, which in turn remove their
                // delivery statuses and files. Once a user can be deleted, their authored messages
                // and the statuses addressed to them go too.
                db.s("CREATE TABLE IF NOT EXISTS `message` (`messageId` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `authorId` TEXT NOT NULL, `text` TEXT NOT NULL, `date` INTEGER NOT NULL, `unread` INTEGER NOT NULL, PRIMARY KEY(`messageId`), FOREIGN KEY(`conversationId`) REFERENCES `conversation`(`conversationId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`authorId`) REFERENCES `user`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.s("CREATE TABLE IF NOT EXISTS `message_delivery_status` (`messageId` TEXT NOT NULL, `destinationUserId` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`messageId`, `destinationUserId`), FOREIGN KEY(`messageId`) REFERENCES `message`(`messageId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`destinationUserId`) REFERENCES `user`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // fileId is both the primary key and a reference to message.messageId, so a file
                // row shares its id with exactly one message, each message has at most one file,
                // and the file is deleted with it.
                db.s("CREATE TABLE IF NOT EXISTS `message_file` (`fileId` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `size` INTEGER NOT NULL, `hash` TEXT NOT NULL, `filePath` TEXT NOT NULL, `previewFilePath` TEXT NOT NULL, PRIMARY KEY(`fileId`), FOREIGN KEY(`fileId`) REFERENCES `message`(`messageId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity hash must stay identical to the first hash string passed to u_2
                // below.
                db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9d82c26bbe81d2e80060aa901784953f')");
            }

            @Override // I0.u_2.b_2
            public void b(g_2 db) {
                // Tables are dropped in creation order, then registered callbacks run; a null
                // callback list is skipped.
                db.s("DROP TABLE IF EXISTS `user`");
                db.s("DROP TABLE IF EXISTS `conversation`");
                db.s("DROP TABLE IF EXISTS `conversation_participant`");
                db.s("DROP TABLE IF EXISTS `message`");
                db.s("DROP TABLE IF EXISTS `message_delivery_status`");
                db.s("DROP TABLE IF EXISTS `message_file`");
                List list = ChatDatabase_Impl.this.h;
                if (list != null) {
                    for (s_2.b_2 callback : (List<s_2.b_2>) list) {
                        callback.b(db);
                    }
                }
            }

            @Override // I0.u_2.b_2
            public void c(g_2 db) {
                List list = ChatDatabase_Impl.this.h;
                if (list != null) {
                    for (s_2.b_2 callback : (List<s_2.b_2>) list) {
                        callback.a(db);
                    }
                }
            }

            @Override // I0.u_2.b_2
            public void d(g_2 db) {
                ChatDatabase_Impl.this.a = db;
                db.s("PRAGMA foreign_keys = ON");
                ChatDatabase_Impl.this.w(db);
                List list = ChatDatabase_Impl.this.h;
                if (list != null) {
                    for (s_2.b_2 callback : (List<s_2.b_2>) list) {
                        callback.c(db);
                    }
                }
            }

            @Override // I0.u_2.b_2
            public void e(g_2 db) {
            }

            @Override // I0.u_2.b_2
            public void f(g_2 db) {
                K0.b_2.a(db);
            }

            @Override // I0.u_2.b_2
            public u_2.c_2 g(g_2 db) {
                HashMap map = new HashMap(3);
                map.put("userId", new f_2.a_2("userId", "TEXT", true, 1, null, 1));
                map.put("name", new f_2.a_2("name", "TEXT", true, 0, null, 1));
                map.put("avatarId", new f_2.a_2("avatarId", "INTEGER", true, 0, null, 1));
                HashSet set = new HashSet(0);
                HashSet set1 = new HashSet(0);
                f_2 infoUser = new f_2("user", map, set, set1);
                f_2 existingUser = f_2.a(db, "user");
                if (!infoUser.equals(existingUser)) {
                    return new u_2.c_2(false, "user(cs.android.imr.persistence.model.User).\n Expected:\n" + infoUser + "\n Found:\n" + existingUser);
                }
                HashMap map1 = new HashMap(2);
                map1.put("conversationId", new f_2.a_2("conversationId", "TEXT", true, 1, null, 1));
                map1.put("isDirect", new f_2.a_2("isDirect", "INTEGER", true, 0, null, 1));
                HashSet set2 = new HashSet(0);
                HashSet set3 = new HashSet(0);
                f_2 infoConversation = new f_2("conversation", map1, set2, set3);
                f_2 existingConversation = f_2.a(db, "conversation");
                if (!infoConversation.equals(existingConversation)) {
                    return new u_2.c_2(false, "conversation(cs.android.imr.persistence.model.Conversation).\n Expected:\n" + infoConversation + "\n Found:\n" + existingConversation);
                }
                HashMap map2 = new HashMap(2);
                map2.put("conversationId", new f_2.a_2("conversationId", "TEXT", true, 1, null, 1));
                // conversationId gets 1 and userId 2, mirroring PRIMARY KEY(`conversationId`,
                // `userId`); columns outside the key, such as status or name, carry 0.
                map2.put("userId", new f_2.a_2("userId", "TEXT", true, 2, null, 1));
                HashSet set4 = new HashSet(2);
                // In each foreign key entry the second argument is the ON DELETE action and the
                // third the ON UPDATE action, matching the CREATE statement: user is NO ACTION on
                // both, conversation cascades on delete.
                set4.add(new f_2.c_2("user", "NO ACTION", "NO ACTION", Arrays.asList("userId"), Arrays.asList("userId")));
                set4.add(new f_2.c_2("conversation", "CASCADE", "NO ACTION", Arrays.asList("conversationId"), Arrays.asList("conversationId")));
                HashSet set5 = new HashSet(0);
                f_2 infoParticipant = new f_2("conversation_participant", map2, set4, set5);
                f_2 existingParticipant = f_2.a(db, "conversation_participant");
                if (!infoParticipant.equals(existingParticipant)) {
                    return new u_2.c_2(false, "conversation_participant(cs.android.imr.persistence.model.ConversationParticipant).\n Expected:\n" + infoParticipant + "\n Found:\n" + existingParticipant);
                }
                HashMap map3 = new HashMap(6);
                map3.put("messageId", new f_2.a_2("messageId", "TEXT", true, 1, null, 1));
                map3.put("conversationId", new f_2.a_2("conversationId", "TEXT", true, 0, null, 1));
                map3.put("authorId", new f_2.a_2("authorId", "TEXT", true, 0, null, 1));
                map3.put("text", new f_2.a_2("text", "TEXT", true, 0, null, 1));
                map3.put("date", new f_2.a_2("date", "INTEGER", true, 0, null, 1));
                map3.put("unread", new f_2.a_2("unread", "INTEGER", true, 0, null, 1));
                HashSet set6 = new HashSet(2);
                f_2.c_2 conversationKey = new f_2.c_2("conversation", "CASCADE", "NO ACTION", Arrays.asList("conversationId"), Arrays.asList("conversationId"));
                set6.add(conversationKey);
                // The local column authorId differs from the referenced user.userId, so the first
                // list names local columns and the second the referenced ones.
                set6.add(new f_2.c_2("user", "CASCADE", "NO ACTION", Arrays.asList("authorId"), Arrays.asList("userId")));
                HashSet set7 = new HashSet(0);
                f_2 infoMessage = new f_2("message", map3, set6, set7);
                f_2 existingMessage = f_2.a(db, "message");
                if (!infoMessage.equals(existingMessage)) {
                    return new u_2.c_2(false, "message(cs.android.imr.persistence.model.Message).\n Expected:\n" + infoMessage + "\n Found:\n" + existingMessage);
                }
                HashMap map4 = new HashMap(3);
                map4.put("messageId", new f_2.a_2("messageId", "TEXT", true, 1, null, 1));
                map4.put("destinationUserId", new f_2.a_2("destinationUserId", "TEXT", true, 2, null, 1));
                map4.put("status", new f_2.a_2("status", "INTEGER", true, 0, null, 1));
                HashSet set8 = new HashSet(2);
                set8.add(new f_2.c_2("message", "CASCADE", "NO ACTION", Arrays.asList("messageId"), Arrays.asList("messageId")));
                set8.add(new f_2.c_2("user", "CASCADE", "NO ACTION", Arrays.asList("destinationUserId"), Arrays.asList("userId")));
                HashSet set9 = new HashSet(0);
                f_2 infoDeliveryStatus = new f_2("message_delivery_status", map4, set8, set9);
                f_2 existingDeliveryStatus = f_2.a(db, "message_delivery_status");
                if (!infoDeliveryStatus.equals(existingDeliveryStatus)) {
                    return new u_2.c_2(false, "message_delivery_status(cs.android.imr.persistence.model.MessageDeliveryStatus).\n Expected:\n" + infoDeliveryStatus + "\n Found:\n" + existingDeliveryStatus);
                }
                HashMap map5 = new HashMap(7);
                map5.put("fileId", new f_2.a_2("fileId", "TEXT", true, 1, null, 1));
                map5.put("name", new f_2.a_2("name", "TEXT", true, 0, null, 1));
                map5.put("type", new f_2.a_2("type", "TEXT", true, 0, null, 1));
                map5.put("size", new f_2.a_2("size", "INTEGER", true, 0, null, 1));
                map5.put("hash", new f_2.a_2("hash", "TEXT", true, 0, null, 1));
                map5.put("filePath", new f_2.a_2("filePath", "TEXT", true, 0, null, 1));
                map5.put("previewFilePath", new f_2.a_2("previewFilePath", "TEXT", true, 0, null, 1));
                HashSet set10 = new HashSet(1);
                set10.add(new f_2.c_2("message", "CASCADE", "NO ACTION", Arrays.asList("fileId"), Arrays.asList("messageId")));
                HashSet set11 = new HashSet(0);
                f_2 infoMessageFile = new f_2("message_file", map5, set10, set11);
                f_2 existingMessageFile = f_2.a(db, "message_file");
                if (!infoMessageFile.equals(existingMessageFile)) {
                    return new u_2.c_2(false, "message_file(cs.android.imr.persistence.model.MessageFile).\n Expected:\n" + infoMessageFile + "\n Found:\n" + existingMessageFile);
                }
                return new u_2.c_2(true, null);
            }
        }, "9d82c26bbe81d2e80060aa901784953f", "4ee52d0f172d61eb39e22f2caa9799bd");
        h_2.b_2 openHelperConfig = h_2.b_2.a(config.a).d(config.b).c(delegate).b();
        return config.c.a(openHelperConfig);
    }

    @Override // I0.s_2
    public List j(Map map) {
        return new ArrayList();
    }

    @Override // I0.s_2
    public Set p() {
        return new HashSet();
    }

    @Override // I0.s_2
    protected Map q() {
        HashMap _typesMap = new HashMap<>();
        _typesMap.put(UserDao.class, UserDaoImpl.emptyList());
        _typesMap.put(ChatStore.class, ChatDaoImpl.emptyList());
        return _typesMap;
    }

    @Override // cs.android.imr.persistence.ChatDatabase
    public ChatStore getChatDao() {
        ChatStore result;
        if (this.conversationDaoInstance != null) {
            return this.conversationDaoInstance;
        }
        // Both DAO getters lock the same database object; the volatile fields let the first check
        // skip the lock once an instance exists, so callers share one instance per database.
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

    @Override // I0.s_2
    protected InvalidationTracker g() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Lists all six tables created in a; a table left out here is not covered by change
        // observation.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user", "conversation", "conversation_participant", "message", "message_delivery_status", "message_file");
    }
}
