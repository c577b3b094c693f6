/*
 * Carries out the two config DAO calls on Room's coroutine executors. insertRemoteConfig writes
 * the whole config as one row inside a transaction, turning each nested object into JSON text
 * through Converters. getRemoteConfig reads the first row back and turns each JSON column into its
 * object again, or returns null when the table is empty. Column names and bind order in the insert
 * must match the columns the query reads and the table that RemoteConfigDatabase_Impl creates.
 */
package com.cysanix.football.burnley.config.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of RemoteConfigDao, written in the form Room generates: the nested config
 * objects go through Converters as JSON text columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RemoteConfigDao_Impl implements RemoteConfigDao {
  private final RoomDatabase __db;

  // Reused for every insert; it holds the SQL from createQuery and the bind step below.
  private final EntityInsertionAdapter<DbRemoteConfig> __insertionAdapterOfDbRemoteConfig;

  public RemoteConfigDao_Impl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfDbRemoteConfig = new EntityInsertionAdapter<DbRemoteConfig>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row with the same id primary key is deleted and the new one written,
        // so the table keeps one row per id.
        return "INSERT OR REPLACE INTO `DbRemoteConfig` (`id`,`minVersionCode`,`teams`,`bridgeEvents`,`links`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DbRemoteConfig entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, Converters.configUpdaterInfoToJson(entity.getMinVersionCode()));
        statement.bindString(3, Converters.configTeamsToJson(entity.getTeams()));
        statement.bindString(4, Converters.configBridgeEventsToJson(entity.getBridgeEvents()));
        statement.bindString(5, Converters.configLinksToJson(entity.getLinks()));
      }
    };
  }

  @Override
  public Object insertRemoteConfig(final DbRemoteConfig config,
      final Continuation<? super Unit> arg1) {
    // The second argument asks Room to run the block on its transaction executor. The explicit
    // begin, setTransactionSuccessful and end below commit the insert, and an exception before
    // setTransactionSuccessful rolls it back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbRemoteConfig.insert(config);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object getRemoteConfig(final Continuation<? super DbRemoteConfig> arg0) {
    final String _sql = "SELECT * FROM DbRemoteConfig LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DbRemoteConfig>() {
      @Override
      @Nullable
      public DbRemoteConfig call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a different column order still reads correctly; a
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMinVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "minVersionCode");
          final int _cursorIndexOfTeams = CursorUtil.getColumnIndexOrThrow(_cursor, "teams");
          final int _cursorIndexOfBridgeEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "bridgeEvents");
          final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
          // With LIMIT 1 there is at most one row, and an empty table yields null.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          // A JSON column that reads back as null means a broken row: Room's generated code throws
          // in the same place.
          final DbRemoteConfigUpdaterInfo _tmpMinVersionCode = Converters.jsonToConfigUpdaterInfo(_cursor.getString(_cursorIndexOfMinVersionCode));
          final List<DbRemoteConfigTeam> _tmpTeams = Converters.jsonToConfigTeams(_cursor.getString(_cursorIndexOfTeams));
          final DbRemoteConfigBridgeEvents _tmpBridgeEvents = Converters.jsonToConfigBridgeEventsInfo(_cursor.getString(_cursorIndexOfBridgeEvents));
          final DbRemoteConfigLinks _tmpLinks = Converters.jsonToConfigLinks(_cursor.getString(_cursorIndexOfLinks));
          if (_tmpMinVersionCode == null || _tmpTeams == null || _tmpBridgeEvents == null || _tmpLinks == null) {
            throw new IllegalStateException("Expected NON-NULL config columns, but a converter returned NULL.");
          }
          // The arguments follow DbRemoteConfig's constructor order: id, minVersionCode, teams,
          // bridgeEvents, links.
          return new DbRemoteConfig(_cursor.getInt(_cursorIndexOfId), _tmpMinVersionCode, _tmpTeams, _tmpBridgeEvents, _tmpLinks);
        } finally {
          // Runs on every exit, including the empty and failing cases: it closes the cursor and
          // returns the acquired query to Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  // Empty because Converters is reached through static calls, so no converter instance has to be
  // handed to the database builder.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
