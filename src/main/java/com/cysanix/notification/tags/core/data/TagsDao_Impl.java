/*
 * Keeps the device's tags as rows of the tags table, keyed by tag name, and serves them as a Flow
 * that reads the table again after each write. Each write method runs its SQL inside a transaction
 * on Room's coroutine executor. deleteAllAndInsertTags instead hands the TagsDao interface's
 * default body to withTransaction, so all of its calls commit together. TagsMediator reads through
 * getTags and replaces its stored copy through deleteAllAndInsertTags.
 */
package com.cysanix.notification.tags.core.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysanix.notification.tags.core.data.models.EntityTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room's implementation of TagsDao, written in the form Room generates: every write runs in a
 * transaction, so the getTags Flow emits once it commits.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TagsDao_Impl implements TagsDao {
  private final RoomDatabase __db;

  // Writes one row per EntityTag. Because tag is the table's primary key, inserting a name that is
  // already present replaces that row: inserting ("a","true") and then ("a","false") leaves one
  // row holding "false".
  private final EntityInsertionAdapter<EntityTag> __insertionAdapterOfEntityTag;

  // Reused for every clear of the table: acquired at the start of a call and handed back through
  // release at the end.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTags;

  public TagsDao_Impl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfEntityTag = new EntityInsertionAdapter<EntityTag>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `tags` (`tag`,`value`,`expiresAt`) VALUES (?,?,?)";
      }

      // Binds by 1-based position in the column order of the query above. tag is always bound as
      // text; a null value or expiresAt is stored as SQL NULL.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EntityTag entity) {
        statement.bindString(1, entity.getTag());
        if (entity.getValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getValue());
        }
        if (entity.getExpiresAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getExpiresAt());
        }
      }
    };
    this.__preparedStmtOfDeleteAllTags = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM tags";
      }
    };
  }

  // The whole list goes into one transaction, so if any row fails, none are written and observers
  // see either all of them or none.
  @Override
  public Object insertTags(final List<EntityTag> tags, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEntityTag.insert(tags);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // The body is the TagsDao interface's default implementation. Running it inside withTransaction
  // makes every DAO call it makes commit as one unit, so the Flow does not emit a state partway
  // through.
  @Override
  public Object deleteAllAndInsertTags(final List<EntityTag> tags,
      final Continuation<? super Unit> arg1) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return TagsDao.DefaultImpls.deleteAllAndInsertTags(TagsDao_Impl.this, tags, __cont);
    }, arg1);
  }

  @Override
  public Object deleteAllTags(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement goes back to the pool whether the delete commits or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTags.acquire();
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
          __preparedStmtOfDeleteAllTags.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public Object deleteTags(final String[] name, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One placeholder per name, each bound as a parameter.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The SQL is rebuilt on each call because the number of placeholders follows the array
        // length. For ["a","b"] the text is DELETE FROM tags WHERE tag in (?,?), with "a" bound at
        // index 1 and "b" at index 2.
        _stringBuilder.append("DELETE FROM tags WHERE tag in (");
        StringUtil.appendPlaceholders(_stringBuilder, name.length);
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : name) {
          // A null name is bound as NULL, and tag IN (NULL) matches no row, so that entry deletes
          // nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Flow<List<EntityTag>> getTags() {
    final String _sql = "SELECT * FROM tags ORDER BY tag ASC";
    // Bound once here and released only in finalize below, because the Flow runs this same query
    // again after every change to the tags table.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read runs outside a transaction; "tags" is the table whose writes trigger
    // the query again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tags"}, new Callable<List<EntityTag>>() {
      @Override
      @NonNull
      public List<EntityTag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final List<EntityTag> _result = new ArrayList<EntityTag>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpTag = _cursor.getString(_cursorIndexOfTag);
            // A NULL value or expiresAt is read back as null. TagsMediator then turns a null or
            // non-boolean value into a Tag with a null value.
            final String _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue);
            final String _tmpExpiresAt = _cursor.isNull(_cursorIndexOfExpiresAt) ? null : _cursor.getString(_cursorIndexOfExpiresAt);
            _result.add(new EntityTag(_tmpTag, _tmpValue, _tmpExpiresAt));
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

  // TagsDao needs no type converters; TagsDatabase_Impl puts this empty list in its converter map.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
