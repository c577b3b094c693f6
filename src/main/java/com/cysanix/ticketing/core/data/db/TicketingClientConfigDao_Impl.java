/*
 * Stores and observes the ticketing client config row through Room. The constructor builds one
 * insert adapter and one delete statement from the given RoomDatabase, and both write calls reuse
 * them. insertClientConfig and clear are suspend functions that run through
 * CoroutinesRoom.execute, each inside a transaction. getClientConfig returns a Flow that runs its
 * query again after every change to ticketing_remote_config. Booleans are stored as the integers 0
 * and 1, and the transfer code length is stored as a nullable integer.
 */
package com.cysanix.ticketing.core.data.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysanix.ticketing.core.data.db.models.DbTicketingClientConfig;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room's implementation of TicketingClientConfigDao, written in the form Room generates: the one
 * config row lives in ticketing_remote_config under dbId 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketingClientConfigDao_Impl implements TicketingClientConfigDao {
  private final RoomDatabase __db;

  // Compiled once and reused for every insert; its bind step must fill the placeholders in the
  // same column order that its query lists.
  private final EntityInsertionAdapter<DbTicketingClientConfig> __insertionAdapterOfDbTicketingClientConfig;

  // Shared compiled DELETE. Each use must acquire it and then release it so that later calls can
  // reuse the same statement.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public TicketingClientConfigDao_Impl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfDbTicketingClientConfig = new EntityInsertionAdapter<DbTicketingClientConfig>(db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DbTicketingClientConfig entity) {
        // Indices 1 to 7 follow the column list in createQuery. Each boolean is written as 1 or 0,
        // so nfcPassEnabled = true binds 1.
        statement.bindLong(1, entity.getDbId());
        final int _tmp = entity.getNfcPassEnabled() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = entity.getTicketTransferEnabled() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        final int _tmp_2 = entity.getTicketWaiverRequired() ? 1 : 0;
        statement.bindLong(4, _tmp_2);
        // The Integer is checked before binding because unboxing a null would throw. A null
        // becomes SQL NULL, which the column allows.
        if (entity.getTicketTransferCodeLength() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getTicketTransferCodeLength());
        }
        final int _tmp_3 = entity.getAccountLinkingEnabled() ? 1 : 0;
        statement.bindLong(6, _tmp_3);
        final int _tmp_4 = entity.getAccountUnlinkingEnabled() ? 1 : 0;
        statement.bindLong(7, _tmp_4);
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a second insert with the same dbId overwrites the stored row instead of
        // failing on the primary key.
        return "INSERT OR REPLACE INTO `ticketing_remote_config` (`dbId`,`nfcPassEnabled`,`ticketTransferEnabled`,`ticketWaiverRequired`,`ticketTransferCodeLength`,`accountLinkingEnabled`,`accountUnlinkingEnabled`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ticketing_remote_config";
        return _query;
      }
    };
  }

  @Override
  public Object insertClientConfig(final DbTicketingClientConfig remoteConfig,
      final Continuation<? super Unit> arg1) {
    // The true flag runs the callable as a transaction. If insert throws, endTransaction runs
    // without setTransactionSuccessful, so the write rolls back and the exception reaches the
    // caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbTicketingClientConfig.insert(remoteConfig);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object clear(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it returns to the pool even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public Flow<DbTicketingClientConfig> getClientConfig() {
    final String _sql = "SELECT * FROM ticketing_remote_config";
    // One query object is acquired per Flow and reused on every re-query. It is released only in
    // the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is observed for ticketing_remote_config only, so writes to the other tables don't
    // make this Flow emit again.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ticketing_remote_config"}, new Callable<DbTicketingClientConfig>() {
      @Override
      @Nullable
      public DbTicketingClientConfig call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails at once if SELECT * lacks a column, rather than reading
          // the wrong index.
          final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
          final int _cursorIndexOfNfcPassEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcPassEnabled");
          final int _cursorIndexOfTicketTransferEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketTransferEnabled");
          final int _cursorIndexOfTicketWaiverRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketWaiverRequired");
          final int _cursorIndexOfTicketTransferCodeLength = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketTransferCodeLength");
          final int _cursorIndexOfAccountLinkingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "accountLinkingEnabled");
          final int _cursorIndexOfAccountUnlinkingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUnlinkingEnabled");
          final DbTicketingClientConfig _result;
          // The row order is not fixed, so only the first row is read. An empty table makes
          // moveToFirst return false and the Flow emit null.
          if(_cursor.moveToFirst()) {
            final int _tmpDbId;
            _tmpDbId = _cursor.getInt(_cursorIndexOfDbId);
            final boolean _tmpNfcPassEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNfcPassEnabled);
            // Any value other than zero reads as true, so a stored 2 becomes true and only 0
            // becomes false.
            _tmpNfcPassEnabled = _tmp != 0;
            final boolean _tmpTicketTransferEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTicketTransferEnabled);
            _tmpTicketTransferEnabled = _tmp_1 != 0;
            final boolean _tmpTicketWaiverRequired;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTicketWaiverRequired);
            _tmpTicketWaiverRequired = _tmp_2 != 0;
            final Integer _tmpTicketTransferCodeLength;
            // NULL is checked first because getInt would turn it into 0, which would lose the
            // difference between no length and length zero.
            if (_cursor.isNull(_cursorIndexOfTicketTransferCodeLength)) {
              _tmpTicketTransferCodeLength = null;
            } else {
              _tmpTicketTransferCodeLength = _cursor.getInt(_cursorIndexOfTicketTransferCodeLength);
            }
            final boolean _tmpAccountLinkingEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAccountLinkingEnabled);
            _tmpAccountLinkingEnabled = _tmp_3 != 0;
            final boolean _tmpAccountUnlinkingEnabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfAccountUnlinkingEnabled);
            _tmpAccountUnlinkingEnabled = _tmp_4 != 0;
            _result = new DbTicketingClientConfig(_tmpDbId,_tmpNfcPassEnabled,_tmpTicketTransferEnabled,_tmpTicketWaiverRequired,_tmpTicketTransferCodeLength,_tmpAccountLinkingEnabled,_tmpAccountUnlinkingEnabled);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // TicketingDatabase_Impl puts this list into its converter map. It is empty because every column
  // maps to an int, boolean or Integer.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
