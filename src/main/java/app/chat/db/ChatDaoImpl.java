/*
 * Stores and reads chat data (conversations, messages, file metadata, participants and
 * per-recipient delivery status) in a Room database. The constructor builds insert, delete and
 * update adapters and shared SQL statements once; the write methods reuse them, while the read
 * methods build pooled queries, walk the cursor and turn each row into a model object. UUIDs are
 * stored as strings and dates as nullable numeric timestamps, and every bind and read goes through
 * the two converter fields. The blocking writes shown open a transaction, mark it successful and
 * end it in a finally, so an exception rolls the write back. The users of a conversation are
 * loaded by a separate keyed query and attached to the conversation row afterwards.
 */
package app.chat.db;

import app.data.model.Conversation;
import app.data.model.ConversationParticipant;
import app.data.model.ConversationWithParticipants;
import app.data.model.Message;
import app.data.model.MessageDeliveryStatus;
import app.data.model.MessageDetail;
import app.data.model.MessageFile;
import app.data.model.User;
import converter.DateConverter;
import app.data.converter.UuidConverter;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Every shared statement taken with acquire is handed back with release in a finally block, and
 * the live query keeps its bound statement until its callable is finalized.
 */
public final class ChatDaoImpl implements ChatStore {
   /**
    * The database every adapter, statement, query and transaction in this class runs against; the
    * constructor stores it before any adapter is built on it.
    */
   private final RoomDatabase database;


   /**
    * Turns UUIDs into the strings stored in the id columns and back again; when toUuid yields null
    * on a read, the read throws IllegalStateException.
    */
   private final UuidConverter uuidConverter = new UuidConverter();


   /**
    * Turns a Date into a nullable Long timestamp for binding and back again on reads; a null Long
    * binds SQL NULL on write, while a null Date on read makes the read throw.
    */
   private final DateConverter dateConverter = new DateConverter();


   /**
    * Upserts a conversation row; INSERT OR REPLACE drops a row that clashes on a unique key and
    * writes the new values, so inserting the same conversation twice does not fail.
    */
   private final EntityInsertionAdapter<Conversation> conversationInsertAdapter;


   /**
    * Upserts a full message row with all six columns; insertMessage uses it to return the row id.
    */
   private final EntityInsertionAdapter<Message> messageInsertAdapter;


   /**
    * Upserts a file's metadata; the file id is the value the attachment queries join against a
    * message id.
    */
   private final EntityInsertionAdapter<MessageFile> messageFileInsertAdapter;


   /**
    * Upserts the link between one conversation and one user; loadParticipants later reads these
    * links to build participant lists.
    */
   private final EntityInsertionAdapter<ConversationParticipant> participantInsertAdapter;


   /**
    * Upserts the status of one message for one destination user; the attachment queries take the
    * minimum of these values per message.
    */
   private final EntityInsertionAdapter<MessageDeliveryStatus> deliveryStatusInsertAdapter;


   /**
    * Deletes a conversation row matched only on its id; every other field of the passed object is
    * ignored.
    */
   private final EntityDeletionOrUpdateAdapter<Conversation> conversationDeleteAdapter;


   /**
    * Deletes a message row matched only on its id.
    */
   private final EntityDeletionOrUpdateAdapter<Message> messageDeleteAdapter;


   /**
    * Deletes one participant link matched on both the conversation id and the user id.
    */
   private final EntityDeletionOrUpdateAdapter<ConversationParticipant> participantDeleteAdapter;


   /**
    * Rewrites every column of an existing message found by its id; a message whose id is not in
    * the table changes nothing.
    */
   private final EntityDeletionOrUpdateAdapter<Message> messageUpdateAdapter;


   /**
    * Sets a file's path and resets its preview path in the same statement, matched on the file id.
    */
   private final SharedSQLiteStatement updateFilePathStatement;


   /**
    * Sets the status of the single delivery row of one message for one destination user.
    */
   private final SharedSQLiteStatement updateDeliveryStatusForUserStatement;


   /**
    * Sets the same status on every delivery row of a message, whatever the destination user.
    */
   private final SharedSQLiteStatement updateDeliveryStatusStatement;


   /**
    * Deletes every participant link of one conversation, bound by conversation id.
    */
   private final SharedSQLiteStatement deleteParticipantsStatement;


   /**
    * Removes every row of the conversation table; it takes no arguments.
    */
   private final SharedSQLiteStatement deleteConversationsStatement;


   /**
    * Deletes messages whose date is at or before a cutoff given as an amount and a unit relative
    * to the current time.
    */
   private final SharedSQLiteStatement deleteOldMessagesStatement;


   /**
    * Deletes all user rows except those whose name is exactly 'Me'.
    */
   private final SharedSQLiteStatement deleteUsersStatement;


   /**
    * The anonymous subclasses below only give SQL text and the order of bound values; Room's base
    * classes create the compiled statement when it is first needed and reuse it on later calls.
    */
   public ChatDaoImpl(RoomDatabase __db) {
      super();
      this.database = __db;
      this.conversationInsertAdapter = new EntityInsertionAdapter<Conversation>(__db) {


         @Override
         protected String createQuery() {
            // The two placeholders are filled by bindValues in column order: the id string, then
            // isDirect.
            return "INSERT OR REPLACE INTO `conversation` (`conversationId`,`isDirect`) VALUES (?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, Conversation conversation) {
            // Binding is kept in one helper, so the column order lives in a single place for this
            // adapter.
            bindValues(statement, conversation);
         }

         protected void bindValues(SupportSQLiteStatement statement, Conversation conversation) {
            // Index 1 is the conversation id in the converter's string form.
            statement.bindString(1, ChatDaoImpl.this.uuidConverter.fromUuid(conversation.getConversationId()));
            // SQLite has no boolean type, so isDirect is written as 1 for true and 0 for false,
            // and the read side treats any nonzero value as true.
            statement.bindLong(2, (long)(conversation.isDirect()? 1: 0));
         }
      };
      this.messageInsertAdapter = new EntityInsertionAdapter<Message>(__db) {


         @Override
         protected String createQuery() {
            // The six placeholders must keep the same order as bind indexes 1 to 6 below; changing
            // the column list means changing both.
            return "INSERT OR REPLACE INTO `message` (`messageId`,`conversationId`,`authorId`,`text`,`date`,`unread`) VALUES (?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, Message message) {
            bindValues(statement, message);
         }

         protected void bindValues(SupportSQLiteStatement statement, Message message) {
            // Indexes 1 to 3 hold the message, conversation and author ids, each in the
            // converter's string form.
            statement.bindString(1, ChatDaoImpl.this.uuidConverter.fromUuid(message.getMessageId()));
            statement.bindString(2, ChatDaoImpl.this.uuidConverter.fromUuid(message.getConversationId()));
            statement.bindString(3, ChatDaoImpl.this.uuidConverter.fromUuid(message.getAuthorId()));
            // The text goes in unchanged; the two last-message queries later compare it against
            // marker strings.
            statement.bindString(4, message.getText());
            // The date goes through the converter first; when that yields null the column is bound
            // to SQL NULL, otherwise to the long value.
            Long timestamp = ChatDaoImpl.this.dateConverter.toTimestamp(message.getDate());
            if (timestamp == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, timestamp.longValue());
            }

            // unread is stored as 1 or 0, which lets the SUM(unread) queries count unread messages
            // directly.
            statement.bindLong(6, (long)(message.isUnread()? 1: 0));
         }
      };
      this.messageFileInsertAdapter = new EntityInsertionAdapter<MessageFile>(__db) {


         @Override
         protected String createQuery() {
            // Seven placeholders, filled in column order from fileId to previewFilePath.
            return "INSERT OR REPLACE INTO `message_file` (`fileId`,`name`,`type`,`size`,`hash`,`filePath`,`previewFilePath`) VALUES (?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, MessageFile messageFile) {
            bindValues(statement, messageFile);
         }

         protected void bindValues(SupportSQLiteStatement statement, MessageFile messageFile) {
            // The file id goes in the same string form as message ids, which is what lets the
            // attachment queries match a file to the message with the same id.
            statement.bindString(1, ChatDaoImpl.this.uuidConverter.fromUuid(messageFile.getFileId()));
            statement.bindString(2, messageFile.getName());
            statement.bindString(3, messageFile.getType());
            // The size is bound as a 64-bit integer and read back with getLong.
            statement.bindLong(4, messageFile.getSize());
            statement.bindString(5, messageFile.getHash());
            statement.bindString(6, messageFile.getFilePath());
            statement.bindString(7, messageFile.getPreviewFilePath());
         }
      };
      // Participant links carry only the two ids.
      this.participantInsertAdapter = new EntityInsertionAdapter<ConversationParticipant>(__db) {


         @Override
         protected String createQuery() {
            // Both columns are ids; loadParticipants joins userId to the user table and filters on
            // conversationId.
            return "INSERT OR REPLACE INTO `conversation_participant` (`conversationId`,`userId`) VALUES (?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, ConversationParticipant participant) {
            bindValues(statement, participant);
         }

         protected void bindValues(SupportSQLiteStatement statement, ConversationParticipant participant) {
            // Index 1 is the conversation and index 2 the user, matching the column list.
            statement.bindString(1, ChatDaoImpl.this.uuidConverter.fromUuid(participant.getConversationId()));
            statement.bindString(2, ChatDaoImpl.this.uuidConverter.fromUuid(participant.getUserId()));
         }
      };
      this.deliveryStatusInsertAdapter = new EntityInsertionAdapter<MessageDeliveryStatus>(__db) {


         @Override
         protected String createQuery() {
            // The status column is an integer set on insert and later changed by the two update
            // statements.
            return "INSERT OR REPLACE INTO `message_delivery_status` (`messageId`,`destinationUserId`,`status`) VALUES (?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, MessageDeliveryStatus deliveryStatus) {
            bindValues(statement, deliveryStatus);
         }

         protected void bindValues(SupportSQLiteStatement statement, MessageDeliveryStatus deliveryStatus) {
            statement.bindString(1, ChatDaoImpl.this.uuidConverter.fromUuid(deliveryStatus.getMessageId()));
            statement.bindString(2, ChatDaoImpl.this.uuidConverter.fromUuid(deliveryStatus.getDestinationUserId()));
            // The status is bound as a long; the read side reads it back with getInt.
            statement.bindLong(3, deliveryStatus.getStatus());
         }
      };
      this.conversationDeleteAdapter = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {


         @Override
         protected String createQuery() {
            // Only the primary id is bound; the rest of the entity plays no part.
            return "DELETE FROM `conversation` WHERE `conversationId` = ?";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, Conversation conversation) {
            bindValues(statement, conversation);
         }

         protected void bindValues(SupportSQLiteStatement statement, Conversation conversation) {
            // The conversation id string is the only bound value.
            statement.bindString(1, ChatDaoImpl.this.uuidConverter.fromUuid(conversation.getConversationId()));
         }
      };
      this.messageDeleteAdapter = new EntityDeletionOrUpdateAdapter<Message>(__db) {


         @Override
         protected String createQuery() {
            // Matched on the message id alone.
            return "DELETE FROM `message` WHERE `messageId` = ?";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, Message message) {
            bindValues(statement, message);
         }

         protected void bindValues(SupportSQLiteStatement statement, Message message) {
            // Only the message id is bound.
            statement.bindString(1, ChatDaoImpl.this.uuidConverter.fromUuid(message.getMessageId()));
         }
      };
      this.participantDeleteAdapter = new EntityDeletionOrUpdateAdapter<ConversationParticipant>(__db) {


         @Override
         protected String createQuery() {
            // Both ids are needed because one user can be linked to many conversations and one
            // conversation to many users.
            return "DELETE FROM `conversation_participant` WHERE `conversationId` = ? AND `userId` = ?";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, ConversationParticipant participant) {
            bindValues(statement, participant);
         }

         protected void bindValues(SupportSQLiteStatement statement, ConversationParticipant participant) {
            // Conversation id first, user id second, as in the WHERE clause.
            statement.bindString(1, ChatDaoImpl.this.uuidConverter.fromUuid(participant.getConversationId()));
            statement.bindString(2, ChatDaoImpl.this.uuidConverter.fromUuid(participant.getUserId()));
         }
      };
      this.messageUpdateAdapter = new EntityDeletionOrUpdateAdapter<Message>(__db) {


         @Override
         protected String createQuery() {
            // The id is set and matched with the same value, so the key of the row never changes;
            // OR ABORT makes a constraint failure undo this one statement.
            return "UPDATE OR ABORT `message` SET `messageId` = ?,`conversationId` = ?,`authorId` = ?,`text` = ?,`date` = ?,`unread` = ? WHERE `messageId` = ?";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, Message message) {
            bindValues(statement, message);
         }

         protected void bindValues(SupportSQLiteStatement statement, Message message) {
            // Indexes 1 to 6 mirror the insert adapter's binding, including the NULL date case and
            // the 1 or 0 unread flag.
            statement.bindString(1, ChatDaoImpl.this.uuidConverter.fromUuid(message.getMessageId()));
            statement.bindString(2, ChatDaoImpl.this.uuidConverter.fromUuid(message.getConversationId()));
            statement.bindString(3, ChatDaoImpl.this.uuidConverter.fromUuid(message.getAuthorId()));
            statement.bindString(4, message.getText());
            Long timestamp = ChatDaoImpl.this.dateConverter.toTimestamp(message.getDate());
            if (timestamp == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, timestamp.longValue());
            }

            statement.bindLong(6, (long)(message.isUnread()? 1: 0));
            // Index 7 fills the WHERE clause; it is the same id as index 1, which is what keeps
            // the row's key unchanged.
            statement.bindString(7, ChatDaoImpl.this.uuidConverter.fromUuid(message.getMessageId()));
         }
      };
      this.updateFilePathStatement = new SharedSQLiteStatement(__db) {


         @Override
         public String createQuery() {
            // Placeholder 1 is the new path and placeholder 2 the file id; each call sets the
            // preview path to an empty string, whatever it held before.
            return "UPDATE message_file SET filePath =?, previewFilePath = '' WHERE fileId =?";
         }
      };
      this.updateDeliveryStatusForUserStatement = new SharedSQLiteStatement(__db) {


         @Override
         public String createQuery() {
            // Bind order is status, message id, destination user id.
            return "UPDATE message_delivery_status SET status = ? WHERE messageId = ? AND destinationUserId = ?";
         }
      };
      this.updateDeliveryStatusStatement = new SharedSQLiteStatement(__db) {


         @Override
         public String createQuery() {
            // There is no destination filter, so every recipient row of the message gets the new
            // status; a message with no delivery rows is left unchanged.
            return "UPDATE message_delivery_status SET status = ? WHERE messageId = ?";
         }
      };
      this.deleteParticipantsStatement = new SharedSQLiteStatement(__db) {


         @Override
         public String createQuery() {
            // One placeholder, the conversation id.
            return "DELETE FROM conversation_participant WHERE conversationId = ?";
         }
      };
      this.deleteConversationsStatement = new SharedSQLiteStatement(__db) {


         @Override
         public String createQuery() {
            // No WHERE clause: every conversation row is removed.
            return "DELETE FROM conversation";
         }
      };
      this.deleteOldMessagesStatement = new SharedSQLiteStatement(__db) {


         @Override
         public String createQuery() {
            // The two placeholders form a datetime modifier: amount 7 with unit "days" reads "-7
            // days", so the cutoff is now minus seven days in Unix seconds, then times 1000, which
            // matches stored dates only when they are in milliseconds.
            return "DELETE FROM message WHERE date <= (strftime('%s',datetime('now' ,'-'||?||' '||?||'')) * 1000)";
         }
      };
      this.deleteUsersStatement = new SharedSQLiteStatement(__db) {


         @Override
         public String createQuery() {
            // The comparison is exact and case-sensitive under SQLite's default collation, so a
            // user named 'me' would be deleted.
            return "DELETE FROM user WHERE name != 'Me'";
         }
      };
   }


   /**
    * Fills each list in _map, keyed by conversation id string, with the users linked to that
    * conversation; the caller creates every key with an empty list beforehand and reads the lists
    * afterwards, since nothing is returned.
    */
   private final void loadParticipants(final ArrayMap<String, ArrayList<User>> _map) {
      final Set<String> _mapKeyset = _map.keySet();
      // With no keys there is nothing to fetch, and an IN list with no placeholders would be
      // invalid SQL.
      if(_mapKeyset.isEmpty()) {
         return;
      }

      // Too many keys for one query: fetch the relation in chunks.
      if(_map.size() > 999) {
         // Room's helper splits the map into batches of at most 999 keys, calls this method for
         // each batch and copies the filled lists back, so each recursive call takes the short
         // path below.
         RelationUtil.recursiveFetchArrayMap(_map, true, new Function1<ArrayMap<String, ArrayList<User>>, Unit>() {


            @Override
            public Unit invoke(ArrayMap<String, ArrayList<User>> _tmpMap) {
               ChatDaoImpl.this.loadParticipants(_tmpMap);
               return Unit.INSTANCE;
            }
         });
         return;
      }

      StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // The select order fixes the positions read later: 0 is userId, 1 name, 2 avatarId and 3 the
      // junction's conversationId.
      _stringBuilder.append("SELECT `user`.`userId` AS `userId`,`user`.`name` AS `name`,`user`.`avatarId` AS `avatarId`,_junction.`conversationId` FROM `conversation_participant` AS _junction INNER JOIN `user` ON (_junction.`userId` = `user`.`userId`)");
      _stringBuilder.append(" WHERE _junction.`conversationId` IN (");
      int _argCount = _mapKeyset.size();
      // Adds one placeholder per key; three keys give "?,?,?".
      StringUtil.appendPlaceholders(_stringBuilder, _argCount);
      _stringBuilder.append(")");
      String _sql = _stringBuilder.toString();
      // The query object comes from Room's pool and is sized for exactly one bound value per key.
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      Iterator<String> keyIterator = _mapKeyset.iterator();

      while(keyIterator.hasNext()) {
         String item = keyIterator.next();
         // Keys are bound in iteration order starting at index 1; the order does not matter to IN,
         // only that every key fills one slot.
         _stmt.bindString(_argIndex, item);
         ++_argIndex;
      }

      // The query runs without a cancellation signal and without copying the cursor.
      final Cursor _cursor = DBUtil.query(this.database, _stmt, false, (CancellationSignal)null);

      try {
         while(_cursor.moveToNext()) {
            // Column 3 routes each row to its conversation's list in the map.
            final String _tmpKey2 = _cursor.getString(3);
            final ArrayList<User> _tmpRelation2 = _map.get(_tmpKey2);
            // Only rows whose conversation id is a key in the map are used; others are skipped.
            if(_tmpRelation2 != null) {
               // A user id that converts to null is treated as bad data and stops the whole load.
               UUID userId = this.uuidConverter.toUuid(_cursor.getString(0));
               if(userId == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
               }

               String name = _cursor.getString(1);
               int avatarId = _cursor.getInt(2);
               // Users are appended in cursor order; the query has no ORDER BY, so callers should
               // not rely on the order of participants.
               _tmpRelation2.add(new User(userId, name, avatarId));
            }

         }
      } finally {
         // The cursor is closed even when a row throws during conversion.
         _cursor.close();
      }

   }


   /**
    * Returns an empty list, so no converter classes are declared as required for this store.
    */
   public static List getRequiredConverters() {
      return Collections.emptyList();
   }


   @Override
   public void deleteAllMessages() {
      // The whole of the interface's default deleteAllMessages body runs inside one transaction
      // opened here.
      this.database.beginTransaction();

      try {
         // If the default body throws, setTransactionSuccessful is skipped and endTransaction
         // rolls back everything it changed.
         ChatStore.DefaultImpls.deleteAllMessages(this);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }


   @Override
   public Object executeQuery(final int amount, final String unit, Continuation continuation) {
      // Suspends through Room's coroutine support with inTransaction set, and returns either Unit
      // or the coroutine suspension marker, as a Kotlin suspend function does.
      return CoroutinesRoom.execute(this.database, true, (Callable)(new Callable() {


         @Override
         public final Unit call() {
            // The shared statement is acquired inside the callable, so each run binds its own
            // values before executing.
            SupportSQLiteStatement _stmt = ChatDaoImpl.this.deleteOldMessagesStatement.acquire();
            // amount fills the number part of the datetime modifier and unit the word after it, as
            // in the "-7 days" example on the statement.
            _stmt.bindLong(1, (long)amount);
            _stmt.bindString(2, unit);

            Unit _result;
            try {
               ChatDaoImpl.this.database.beginTransaction();

               try {
                  // The number of deleted rows is dropped; the result is Unit whether or not any
                  // message matched.
                  _stmt.executeUpdateDelete();
                  ChatDaoImpl.this.database.setTransactionSuccessful();
                  _result = Unit.INSTANCE;
               } finally {
                  ChatDaoImpl.this.database.endTransaction();
               }
            } finally {
               // The statement goes back to its holder only after the transaction has ended,
               // whether the delete succeeded or threw.
               ChatDaoImpl.this.deleteOldMessagesStatement.release(_stmt);
            }
            return _result;
         }
      }), continuation);
   }


   @Override
   public ChatStore.LastChannelConversationMessage getLastChannelMessage(UUID channelId) {
      // Messages of the given channel are joined to user, so a message whose author has no user
      // row is left out; the file type and delivery status come from LEFT JOINs and may be NULL,
      // and messages whose text equals either marker string are excluded.
      String _sql = "SELECT `messageDate`, `messageText`, `unread`, `authorId`, `fileType`, `deliveryStatus` FROM (SELECT * FROM (SELECT c.conversationId, m.date as messageDate, m.text as messageText, m.unread as unread, m.authorId as authorId, mf.type as fileType, mds.status as deliveryStatus FROM conversation c JOIN message m ON m.conversationId = ? JOIN user u ON m.authorId = u.userId LEFT JOIN message_file mf ON mf.fileId = m.messageId LEFT JOIN message_delivery_status mds ON mds.messageId = m.messageId WHERE messageText != \"%%JOINED%%\" AND messageText != \"%%LEFT%%\" ORDER BY m.date DESC) AS q GROUP BY q.conversationId)";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      // Placeholder 1 is the channel id; it is the only bound value.
      byte _argIndex = 1;
      final String _tmp = this.uuidConverter.fromUuid(channelId);
      _statement.bindString(_argIndex, _tmp);
      // Room's check refuses this blocking read when called inside a coroutine transaction.
      this.database.assertNotSuspendingTransaction();
      ChatStore.LastChannelConversationMessage _result = null;
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, (CancellationSignal)null);

      try {
         // Only the first result row is read; an empty result leaves the return value null.
         if(_cursor.moveToFirst()) {
            // The date column is read as a nullable Long so that a NULL reaches the converter as
            // null instead of 0.
            Long _tmpTimestamp = _cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0));
            Date _tmpMessageDate = this.dateConverter.fromTimestamp(_tmpTimestamp);
            // A null date here is treated as corrupt data, because the result type needs a date.
            if(_tmpMessageDate == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }

            String _tmpMessageText = _cursor.getString(1);
            // unread is passed on as the stored 0 or 1 integer, not as a boolean.
            int _tmpUnread = _cursor.getInt(2);
            String _tmpAuthorIdString = _cursor.getString(3);
            UUID _tmpAuthorId = this.uuidConverter.toUuid(_tmpAuthorIdString);
            if(_tmpAuthorId == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
            }

            // fileType and deliveryStatus stay null when the LEFT JOINs found no matching row.
            String _tmpFileType = _cursor.isNull(4) ? null : _cursor.getString(4);
            Integer _tmpDeliveryStatus = _cursor.isNull(5) ? null : Integer.valueOf(_cursor.getInt(5));
            _result = new ChatStore.LastChannelConversationMessage(_tmpMessageDate, _tmpMessageText, _tmpUnread, _tmpAuthorId, _tmpFileType, _tmpDeliveryStatus);
         }
      } finally {
         _cursor.close();
         // The query object goes back to Room's pool after the cursor is closed.
         _statement.release();
      }

      return _result;
   }


   @Override
   public long insertMessage(Message message) {
      // The transaction wraps a single insert so that a failure leaves no partial state.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      long _result;
      try {
         // insertAndReturnId returns the SQLite row id of the row written by INSERT OR REPLACE.
         _result = this.messageInsertAdapter.insertAndReturnId(message);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return _result;
   }


   @Override
   public void insertAttachment(Conversation conversation) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.conversationDeleteAdapter.handle(conversation);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }


   @Override
   public List getAttachments(UUID channelId) {
      // Each message of the channel comes with its file, matched where the file id equals the
      // message id, and minStatus, the smallest status among its delivery rows, oldest first.
      // Statuses 2 and 1 give minStatus 1; no delivery rows give NULL.
      String _sql = "SELECT *, (SELECT MIN(mds.status) FROM message_delivery_status mds WHERE m.messageId = mds.messageId) as minStatus FROM message m LEFT JOIN message_file mf ON mf.fileId == m.messageId WHERE m.conversationId = ? ORDER BY m.date ASC";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      byte _argIndex = 1;
      String _tmp = this.uuidConverter.fromUuid(channelId);
      _statement.bindString(_argIndex, _tmp);
      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.database, _statement, false, (CancellationSignal)null);

      List _result;
      try {
         // Column positions are looked up once by name, before the loop; getColumnIndexOrThrow
         // fails at once if a named column is missing from SELECT *.
         int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
         int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
         int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
         int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
         int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
         int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
         int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
         int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
         int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
         int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
         int _cursorIndexOfPreviewFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "previewFilePath");
         int _cursorIndexOfMinStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "minStatus");
         // The list is sized from the row count, so it is not grown inside the loop.
         _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            Message _tmpMessage;
            // The message part is set to null only when all six message columns are NULL; any
            // non-null column means a full message is built, and its ids and date must then
            // convert.
            if(_cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfConversationId) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfText)
                  && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfUnread)) {
               _tmpMessage = null;
            } else {
               String _tmpMessageIdString = _cursor.getString(_cursorIndexOfMessageId);
               UUID _tmpMessageId = this.uuidConverter.toUuid(_tmpMessageIdString);
               if(_tmpMessageId == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
               }

               String _tmpConversationIdString = _cursor.getString(_cursorIndexOfConversationId);
               UUID _tmpConversationId = this.uuidConverter.toUuid(_tmpConversationIdString);
               if(_tmpConversationId == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
               }

               String _tmpAuthorIdString = _cursor.getString(_cursorIndexOfAuthorId);
               UUID _tmpAuthorId = this.uuidConverter.toUuid(_tmpAuthorIdString);
               if(_tmpAuthorId == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
               }

               String _tmpText = _cursor.getString(_cursorIndexOfText);
               // A NULL date is kept as null before conversion and then rejected, since a message
               // needs a date.
               Long _tmpTimestamp = _cursor.isNull(_cursorIndexOfDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDate));
               Date _tmpDate = this.dateConverter.fromTimestamp(_tmpTimestamp);
               if(_tmpDate == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
               }

               // Any nonzero stored value means unread.
               boolean _tmpUnread = _cursor.getInt(_cursorIndexOfUnread) != 0;
               _tmpMessage = new Message(_tmpMessageId, _tmpConversationId, _tmpAuthorId, _tmpText, _tmpDate, _tmpUnread);
            }

            MessageFile _tmpFile;
            // When the LEFT JOIN finds no file, all seven file columns are NULL and the detail
            // carries a null file.
            if(_cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSize)
                  && _cursor.isNull(_cursorIndexOfHash) && _cursor.isNull(_cursorIndexOfFilePath) && _cursor.isNull(_cursorIndexOfPreviewFilePath)) {
               _tmpFile = null;
            } else {
               // A file row that exists must have an id that converts, or the whole read throws.
               String _tmpFileIdString = _cursor.getString(_cursorIndexOfFileId);
               UUID _tmpFileId = this.uuidConverter.toUuid(_tmpFileIdString);
               if(_tmpFileId == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
               }

               String _tmpName = _cursor.getString(_cursorIndexOfName);
               String _tmpType = _cursor.getString(_cursorIndexOfType);
               long _tmpSize = _cursor.getLong(_cursorIndexOfSize);
               String _tmpHash = _cursor.getString(_cursorIndexOfHash);
               String _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
               String _tmpPreviewFilePath = _cursor.getString(_cursorIndexOfPreviewFilePath);
               _tmpFile = new MessageFile(_tmpFileId, _tmpName, _tmpType, _tmpSize, _tmpHash, _tmpFilePath, _tmpPreviewFilePath);
            }

            // Each row becomes one MessageDetail filled through its setters: status, then message,
            // then file.
            MessageDetail _item = new MessageDetail();
            Integer _tmpMinStatus;
            // minStatus stays null when the message has no delivery rows, since MIN over no rows
            // is NULL.
            if(_cursor.isNull(_cursorIndexOfMinStatus)) {
               _tmpMinStatus = null;
            } else {
               _tmpMinStatus = Integer.valueOf(_cursor.getInt(_cursorIndexOfMinStatus));
            }

            _item.setMinStatus(_tmpMinStatus);
            _item.setMessage(_tmpMessage);
            _item.setFile(_tmpFile);
            _result.add(_item);
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      // The list holds one detail per message row of the channel, empty when the channel has no
      // messages.
      return _result;
   }


   @Override
   public void beginTransaction() {
      // Only the conversation table is affected: every row is deleted in a transaction that is
      // opened and closed here, so no transaction is left open for the caller.
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.deleteConversationsStatement.acquire();

      try {
         this.database.beginTransaction();

         try {
            // The count of deleted rows is not returned.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
      } finally {
         // The shared statement is released after the transaction ends, even if the delete threw.
         this.deleteConversationsStatement.release(_stmt);
      }

   }


   @Override
   public Conversation getConversation(UUID conversationId) {
      // Conversation ids are matched exactly; no row means a null result.
      String _sql = "SELECT * FROM conversation WHERE conversationId = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      byte _argIndex = 1;
      final String _tmp = this.uuidConverter.fromUuid(conversationId);
      _statement.bindString(_argIndex, _tmp);
      this.database.assertNotSuspendingTransaction();
      Conversation _result = null;
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, (CancellationSignal)null);

      try {
         int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
         int _cursorIndexOfIsDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirect");
         // Only the first row is read, which is the only row when conversationId is unique.
         if(_cursor.moveToFirst()) {
            String _tmpConversationIdString = _cursor.getString(_cursorIndexOfConversationId);
            UUID _tmpConversationId = this.uuidConverter.toUuid(_tmpConversationIdString);
            if(_tmpConversationId == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
            }

            // isDirect is true for any nonzero stored value, matching the 1 or 0 the insert
            // adapter writes.
            boolean _tmpIsDirect = _cursor.getInt(_cursorIndexOfIsDirect) != 0;
            _result = new Conversation(_tmpConversationId, _tmpIsDirect);
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }


   @Override
   public LiveData getConversationLive(UUID channelId) {
      // Same query as getAttachments: messages of the channel with their file and smallest
      // delivery status, oldest first.
      String _sql = "SELECT *, (SELECT MIN(mds.status) FROM message_delivery_status mds WHERE m.messageId = mds.messageId) as minStatus FROM message m LEFT JOIN message_file mf ON mf.fileId == m.messageId WHERE m.conversationId = ? ORDER BY m.date ASC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      byte _argIndex = 1;
      final String _tmp = this.uuidConverter.fromUuid(channelId);
      _statement.bindString(_argIndex, _tmp);
      // Room reruns the callable whenever any of the three listed tables changes, and the false
      // flag runs it outside a transaction; the statement stays bound to channelId for the whole
      // life of the LiveData.
      return this.database.getInvalidationTracker().createLiveData(new String[]{"message_delivery_status", "message", "message_file"}, false, new Callable() {


         @Override
         public final List call() {
            // Each run opens and closes its own cursor but keeps the bound statement, so the next
            // invalidation can run the same query again.
            Cursor _cursor = DBUtil.query(ChatDaoImpl.this.database, _statement, false, (CancellationSignal)null);

            List _result;
            try {
               int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
               int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
               int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
               int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
               int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
               int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
               int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
               int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
               int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
               int _cursorIndexOfPreviewFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "previewFilePath");
               int _cursorIndexOfMinStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "minStatus");
               _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  Message _tmpMessage;
                  // Same rule as in getAttachments: a null message only when all six message
                  // columns are NULL.
                  if(_cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfConversationId) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfText)
                        && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfUnread)) {
                     _tmpMessage = null;
                  } else {
                     String _tmpMessageIdString = _cursor.getString(_cursorIndexOfMessageId);
                     UUID _tmpMessageId = ChatDaoImpl.this.uuidConverter.toUuid(_tmpMessageIdString);
                     if(_tmpMessageId == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                     }

                     String _tmpConversationIdString = _cursor.getString(_cursorIndexOfConversationId);
                     UUID _tmpConversationId = ChatDaoImpl.this.uuidConverter.toUuid(_tmpConversationIdString);
                     if(_tmpConversationId == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                     }

                     String _tmpAuthorIdString = _cursor.getString(_cursorIndexOfAuthorId);
                     UUID _tmpAuthorId = ChatDaoImpl.this.uuidConverter.toUuid(_tmpAuthorIdString);
                     if(_tmpAuthorId == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                     }

                     String _tmpText = _cursor.getString(_cursorIndexOfText);
                     Long _tmpTimestamp = _cursor.isNull(_cursorIndexOfDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDate));
                     Date _tmpDate = ChatDaoImpl.this.dateConverter.fromTimestamp(_tmpTimestamp);
                     if(_tmpDate == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                     }

                     boolean _tmpUnread = _cursor.getInt(_cursorIndexOfUnread) != 0;
                     _tmpMessage = new Message(_tmpMessageId, _tmpConversationId, _tmpAuthorId, _tmpText, _tmpDate, _tmpUnread);
                  }

                  MessageFile _tmpFile;
                  // No file row from the LEFT JOIN gives all-null file columns and a null file.
                  if(_cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSize)
                        && _cursor.isNull(_cursorIndexOfHash) && _cursor.isNull(_cursorIndexOfFilePath) && _cursor.isNull(_cursorIndexOfPreviewFilePath)) {
                     _tmpFile = null;
                  } else {
                     String _tmpFileIdString = _cursor.getString(_cursorIndexOfFileId);
                     UUID _tmpFileId = ChatDaoImpl.this.uuidConverter.toUuid(_tmpFileIdString);
                     if(_tmpFileId == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                     }

                     String _tmpName = _cursor.getString(_cursorIndexOfName);
                     String _tmpType = _cursor.getString(_cursorIndexOfType);
                     long _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                     String _tmpHash = _cursor.getString(_cursorIndexOfHash);
                     String _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                     String _tmpPreviewFilePath = _cursor.getString(_cursorIndexOfPreviewFilePath);
                     _tmpFile = new MessageFile(_tmpFileId, _tmpName, _tmpType, _tmpSize, _tmpHash, _tmpFilePath, _tmpPreviewFilePath);
                  }

                  MessageDetail _item = new MessageDetail();
                  Integer _tmpMinStatus;
                  // minStatus is null when the message has no delivery rows.
                  if(_cursor.isNull(_cursorIndexOfMinStatus)) {
                     _tmpMinStatus = null;
                  } else {
                     _tmpMinStatus = Integer.valueOf(_cursor.getInt(_cursorIndexOfMinStatus));
                  }

                  _item.setMinStatus(_tmpMinStatus);
                  _item.setMessage(_tmpMessage);
                  _item.setFile(_tmpFile);
                  _result.add(_item);
               }
            } finally {
               _cursor.close();
            }

            // Each emitted list holds one detail per message row, empty when the channel has none.
            return _result;
         }

         // The query is released only once the LiveData no longer holds this callable.
         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }


   @Override
   public int getUnreadCount(UUID channelId) {
      // SUM over no matching rows yields NULL, which Android's getInt reads as 0; unread flags 1,
      // 0 and 1 give 2.
      String _sql = "SELECT SUM(unread) FROM message WHERE conversationId = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      byte _argIndex = 1;
      final String _tmp = this.uuidConverter.fromUuid(channelId);
      _statement.bindString(_argIndex, _tmp);
      this.database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, (CancellationSignal)null);

      try {
         int _result;
         // An aggregate query always returns one row, so the else branch only guards an empty
         // cursor.
         if(_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
         } else {
            _result = 0;
         }

         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

   }


   @Override
   public void updateUnreadCount(UUID messageId, int status) {
      // Writes the given status to every delivery row of the message, through the statement
      // without a destination filter; the unread column of message is not touched.
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.updateDeliveryStatusStatement.acquire();
      byte _argIndex = 1;
      // Status is bound first and the message id second, matching the statement's placeholder
      // order.
      _stmt.bindLong(_argIndex, (long)status);
      _argIndex = 2;
      String _tmp = this.uuidConverter.fromUuid(messageId);
      _stmt.bindString(_argIndex, _tmp);

      try {
         this.database.beginTransaction();

         try {
            // The number of updated rows is discarded.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
      } finally {
         // The shared statement is released whether or not the update succeeded.
         this.updateDeliveryStatusStatement.release(_stmt);
      }

   }


   @Override
   public ConversationWithParticipants getConversationWithParticipants(UUID conversationId) {
      // Reads one conversation and then its participants; the transaction opened below makes both
      // reads see the same database state.
      String _sql = "SELECT * FROM conversation WHERE conversationId = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      byte _argIndex = 1;
      final String _tmp = this.uuidConverter.fromUuid(conversationId);
      _statement.bindString(_argIndex, _tmp);
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      ConversationWithParticipants _result;
      try {
         _result = null;
         // The true flag allows Room to copy the cursor's rows, since a second query runs while
         // this cursor is still open.
         final Cursor _cursor = DBUtil.query(this.database, _statement, true, (CancellationSignal)null);

         try {
            int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            int _cursorIndexOfIsDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirect");
            final ArrayMap<String, ArrayList<User>> _collectionParticipants = new ArrayMap<>();
            // First pass: one empty list per distinct conversation id, so loadParticipants knows
            // which keys to fetch.
            while(_cursor.moveToNext()) {
               String _tmpKey = _cursor.getString(_cursorIndexOfConversationId);
               if(!_collectionParticipants.containsKey(_tmpKey)) {
                  _collectionParticipants.put(_tmpKey, new ArrayList<User>());
               }
            }

            // Moves back before the first row so the second pass below starts from the beginning.
            _cursor.moveToPosition(-1);
            // Fills the lists in place; after this call every key maps to its users, or to an
            // empty list when the conversation has none.
            loadParticipants(_collectionParticipants);
            // Only the first row becomes the result; no matching conversation leaves it null.
            if(_cursor.moveToFirst()) {
               String _tmpConversationIdString = _cursor.getString(_cursorIndexOfConversationId);
               UUID _tmpConversationId = this.uuidConverter.toUuid(_tmpConversationIdString);
               if(_tmpConversationId == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
               }

               boolean _tmpIsDirect = _cursor.getInt(_cursorIndexOfIsDirect) != 0;
               Conversation _tmpConversation = new Conversation(_tmpConversationId, _tmpIsDirect);
               // The map is keyed by the raw column string, the same value used when the keys were
               // created, so the lookup finds the filled list.
               ArrayList<User> _tmpParticipants = _collectionParticipants.get(_cursor.getString(_cursorIndexOfConversationId));
               _result = new ConversationWithParticipants(_tmpConversation, _tmpParticipants);
            }

            // Marked successful only after every read has finished; a throw above skips this line
            // and the transaction ends without committing.
            this.database.setTransactionSuccessful();
         } finally {
            _cursor.close();
            _statement.release();
         }
      } finally {
         this.database.endTransaction();
      }

      return _result;
   }


   @Override
   public void updateMessages(List messages) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // Every message in the list is updated inside this one transaction; a message whose id is
         // not in the table changes nothing, and a failure rolls back the whole batch.
         this.messageUpdateAdapter.handleMultiple(messages);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }


   @Override
   public void insertParticipants(ConversationParticipant... participants) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // All participants in the varargs are written in one transaction, so either every link is
         // stored or none is.
         this.participantInsertAdapter.insert(participants);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }


   @Override
   public void insertConversation(Conversation conversation) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // INSERT OR REPLACE means an existing conversation with the same key is overwritten, not
         // rejected.
         this.conversationInsertAdapter.insert(conversation);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }


   @Override
   public void deleteMessage(Message message) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // Only the message row is deleted here; this method issues no statement against files or
         // delivery statuses.
         this.messageDeleteAdapter.handle(message);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }


   @Override
   public long insertMessageFile(MessageFile messageFile) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      long _result;
      try {
         // Returns the row id of the written file row; a row clashing on a unique key is replaced
         // first.
         _result = this.messageFileInsertAdapter.insertAndReturnId(messageFile);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return _result;
   }


   @Override
   public int getTotalUnreadCount() {
      // No placeholders, so the pooled query is acquired with zero arguments; an empty table gives
      // NULL, which getInt reads as 0.
      String _sql = "SELECT SUM(unread) FROM message";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, (CancellationSignal)null);

      try {
         int _result;
         if(_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
         } else {
            _result = 0;
         }

         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

   }


   @Override
   public List getDirectConversations() {
      // Lists direct conversations with message date, text, unread flag, author, file type and
      // delivery status, ordered newest first before GROUP BY folds them to one row per
      // conversation; messages whose author has no user row are left out, and file and status may
      // be NULL.
      String _sql = "SELECT * FROM (SELECT c.conversationId, m.date as messageDate, m.text as messageText, m.unread as unread, m.authorId as authorId, mf.type as fileType, mds.status as deliveryStatus FROM conversation c JOIN message m ON m.conversationId = c.conversationId JOIN user u ON m.authorId = u.userId LEFT JOIN message_file mf ON mf.fileId = m.messageId LEFT JOIN message_delivery_status mds ON mds.messageId = m.messageId WHERE c.isDirect = 1 ORDER BY m.date DESC) AS q GROUP BY q.conversationId";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, (CancellationSignal)null);

      List _result;
      try {
         int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
         int _cursorIndexOfMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDate");
         int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
         int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
         int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
         int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
         int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryStatus");
         // The list is sized to the number of grouped rows, one per direct conversation that has
         // at least one message.
         _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpConversationIdString = _cursor.getString(_cursorIndexOfConversationId);
            UUID _tmpConversationId = this.uuidConverter.toUuid(_tmpConversationIdString);
            if(_tmpConversationId == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
            }

            // The message date must convert; a NULL here throws instead of producing a row.
            Long _tmpTimestamp = _cursor.isNull(_cursorIndexOfMessageDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfMessageDate));
            Date _tmpMessageDate = this.dateConverter.fromTimestamp(_tmpTimestamp);
            if(_tmpMessageDate == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }

            String _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
            // unread is the stored 0 or 1 of the row's message, not a count for the conversation.
            int _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
            String _tmpAuthorIdString = _cursor.getString(_cursorIndexOfAuthorId);
            UUID _tmpAuthorId = this.uuidConverter.toUuid(_tmpAuthorIdString);
            if(_tmpAuthorId == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
            }

            // Both fields are null when the LEFT JOINs found no file or delivery row.
            String _tmpFileType = _cursor.isNull(_cursorIndexOfFileType) ? null : _cursor.getString(_cursorIndexOfFileType);
            Integer _tmpDeliveryStatus = _cursor.isNull(_cursorIndexOfDeliveryStatus) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfDeliveryStatus));
            _result.add(new ChatStore.LastDirectConversationMessage(_tmpConversationId, _tmpMessageDate, _tmpMessageText, _tmpUnread, _tmpAuthorId, _tmpFileType, _tmpDeliveryStatus));
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }


   @Override
   public void deleteOtherUsers() {
      // Removes every user row except those named exactly 'Me', in its own transaction.
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.deleteUsersStatement.acquire();

      try {
         this.database.beginTransaction();

         try {
            // The count of deleted rows is not returned.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
      } finally {
         this.deleteUsersStatement.release(_stmt);
      }

   }


   @Override
   public MessageFile getMessageFile(UUID fileId) {
      // Matches the file by its id string; no row gives null.
      String _sql = "SELECT * FROM message_file WHERE fileId = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      byte _argIndex = 1;
      final String _tmp = this.uuidConverter.fromUuid(fileId);
      _statement.bindString(_argIndex, _tmp);
      this.database.assertNotSuspendingTransaction();
      MessageFile _result = null;
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, (CancellationSignal)null);

      try {
         int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
         int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
         int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
         int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
         int _cursorIndexOfPreviewFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "previewFilePath");
         // Only the first row is read; absent files return null rather than throwing.
         if(_cursor.moveToFirst()) {
            String _tmpFileIdString = _cursor.getString(_cursorIndexOfFileId);
            UUID _tmpFileId = this.uuidConverter.toUuid(_tmpFileIdString);
            if(_tmpFileId == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
            }

            String _tmpName = _cursor.getString(_cursorIndexOfName);
            String _tmpType = _cursor.getString(_cursorIndexOfType);
            // Size is read back as a long, matching how it was bound.
            long _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            String _tmpHash = _cursor.getString(_cursorIndexOfHash);
            String _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            String _tmpPreviewFilePath = _cursor.getString(_cursorIndexOfPreviewFilePath);
            _result = new MessageFile(_tmpFileId, _tmpName, _tmpType, _tmpSize, _tmpHash, _tmpFilePath, _tmpPreviewFilePath);
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }


   @Override
   public Message getMessage(UUID messageId) {
      // Looks up one message by id; no row gives null.
      String _sql = "SELECT * FROM message WHERE messageId = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      byte _argIndex = 1;
      final String _tmp = this.uuidConverter.fromUuid(messageId);
      _statement.bindString(_argIndex, _tmp);
      this.database.assertNotSuspendingTransaction();
      Message _result = null;
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, (CancellationSignal)null);

      try {
         int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
         int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
         int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
         int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
         int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
         int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
         if(_cursor.moveToFirst()) {
            // The shared row reader throws if any id or the date fails to convert.
            _result = readMessageRow(_cursor, _cursorIndexOfMessageId, _cursorIndexOfConversationId, _cursorIndexOfAuthorId, _cursorIndexOfText, _cursorIndexOfDate, _cursorIndexOfUnread);
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }


   @Override
   public Message findMessage(UUID messageId) {
      // Matches the message id exactly like getMessage; the ORDER BY only affects which row comes
      // first if several share the id.
      String _sql = "SELECT * FROM message m WHERE m.messageId = ? ORDER BY m.date DESC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      byte _argIndex = 1;
      final String _tmp = this.uuidConverter.fromUuid(messageId);
      _statement.bindString(_argIndex, _tmp);
      this.database.assertNotSuspendingTransaction();
      Message _result = null;
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, (CancellationSignal)null);

      try {
         int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
         int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
         int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
         int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
         int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
         int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
         if(_cursor.moveToFirst()) {
            // Same conversion and null rules as getMessage.
            _result = readMessageRow(_cursor, _cursorIndexOfMessageId, _cursorIndexOfConversationId, _cursorIndexOfAuthorId, _cursorIndexOfText, _cursorIndexOfDate, _cursorIndexOfUnread);
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }


   @Override
   public void updateFilePath(UUID fileId, String filePath) {
      // Binds path first and file id second, then runs the update in its own transaction; the
      // preview path is reset as part of the same statement.
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.updateFilePathStatement.acquire();
      _stmt.bindString(1, filePath);
      _stmt.bindString(2, this.uuidConverter.fromUuid(fileId));

      try {
         this.database.beginTransaction();

         try {
            // Matching no file id is not an error; zero rows are updated and nothing is reported.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
      } finally {
         this.updateFilePathStatement.release(_stmt);
      }

   }


   @Override
   public void updateMessage(Message message) {
      // Updates one message by id in its own transaction; an unknown id changes nothing.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.messageUpdateAdapter.handle(message);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }


   @Override
   public long insertDeliveryStatus(MessageDeliveryStatus deliveryStatus) {
      // Writes one delivery status in its own transaction and returns the row id of the written
      // row.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      long _result;
      try {
         _result = this.deliveryStatusInsertAdapter.insertAndReturnId(deliveryStatus);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return _result;
   }


   @Override
   public List getMessages(UUID channelId) {
      // Messages of one channel, newest first; an unknown channel gives an empty list.
      String _sql = "SELECT * FROM message m WHERE m.conversationId = ? ORDER BY m.date DESC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      byte _argIndex = 1;
      final String _tmp = this.uuidConverter.fromUuid(channelId);
      _statement.bindString(_argIndex, _tmp);
      this.database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, (CancellationSignal)null);

      List _result;
      try {
         int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
         int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
         int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
         int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
         int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
         int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
         // Sized to the row count; each row goes through the shared reader.
         _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            _result.add(readMessageRow(_cursor, _cursorIndexOfMessageId, _cursorIndexOfConversationId, _cursorIndexOfAuthorId, _cursorIndexOfText, _cursorIndexOfDate, _cursorIndexOfUnread));
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }


   @Override
   public void updateDeliveryStatus(UUID messageId, UUID destinationUserId, int status) {
      // Sets the status only for the one recipient given, unlike updateUnreadCount, which changes
      // every recipient's row.
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.updateDeliveryStatusForUserStatement.acquire();
      // Bind order is status, message id, destination user id, as in the statement's SQL.
      _stmt.bindLong(1, (long)status);
      _stmt.bindString(2, this.uuidConverter.fromUuid(messageId));
      _stmt.bindString(3, this.uuidConverter.fromUuid(destinationUserId));

      try {
         this.database.beginTransaction();

         try {
            // A missing delivery row is not created; the update simply affects zero rows.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
      } finally {
         // The shared statement is released after the transaction ends, whatever the outcome.
         this.updateDeliveryStatusForUserStatement.release(_stmt);
      }

   }


   // Reads one row of the message table at the cursor's current position.
   private Message readMessageRow(Cursor _cursor, int _cursorIndexOfMessageId, int _cursorIndexOfConversationId, int _cursorIndexOfAuthorId, int _cursorIndexOfText, int _cursorIndexOfDate, int _cursorIndexOfUnread) {
      // The caller supplies the column positions, so any query whose result includes the six
      // message columns can reuse this reader.
      String _tmpMessageIdString = _cursor.getString(_cursorIndexOfMessageId);
      UUID _tmpMessageId = this.uuidConverter.toUuid(_tmpMessageIdString);
      if(_tmpMessageId == null) {
         throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
      }

      String _tmpConversationIdString = _cursor.getString(_cursorIndexOfConversationId);
      UUID _tmpConversationId = this.uuidConverter.toUuid(_tmpConversationIdString);
      if(_tmpConversationId == null) {
         throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
      }

      String _tmpAuthorIdString = _cursor.getString(_cursorIndexOfAuthorId);
      UUID _tmpAuthorId = this.uuidConverter.toUuid(_tmpAuthorIdString);
      if(_tmpAuthorId == null) {
         throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
      }

      String _tmpText = _cursor.getString(_cursorIndexOfText);
      Long _tmpTimestamp = _cursor.isNull(_cursorIndexOfDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDate));
      // The timestamp is passed to the converter as null when the column is NULL, and a null Date
      // is then rejected.
      Date _tmpDate = this.dateConverter.fromTimestamp(_tmpTimestamp);
      if(_tmpDate == null) {
         throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
      }

      // Any nonzero stored value means unread, matching the 1 or 0 written by the insert and
      // update adapters.
      boolean _tmpUnread = _cursor.getInt(_cursorIndexOfUnread) != 0;
      return new Message(_tmpMessageId, _tmpConversationId, _tmpAuthorId, _tmpText, _tmpDate, _tmpUnread);
   }


}
