/*
 * Stores membership cards in the membership table and reads them back as Flows that run again
 * whenever the table changes. Each DbMembership maps onto 18 columns. Strings and nullable numbers
 * map directly, the season-ticket flag becomes 0 or 1, the barcode type becomes its constant name,
 * and both dates pass through the converter's text form. The insertion adapter binds in the exact
 * column order of its INSERT, while both readers look columns up by name. Adding a field therefore
 * needs matching changes in bind, createQuery and both cursor loops. Each write runs in its own
 * transaction, and updateAllMemberships wraps the interface's default body so its steps commit
 * together.
 */
package com.cysanix.ticketing.core.data.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysanix.ticketing.core.data.db.models.DbMembership;
import com.cysanix.ticketing.core.domain.models.BarcodeType;
import com.cysanix.utils.room.LocalDateTimeRoomConverter;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room's implementation of MembershipDao, written in the form Room generates: one row per
 * membership id in the membership table, dates stored through LocalDateTimeRoomConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MembershipDao_Impl implements MembershipDao {
  // Every method uses it to run SQL, and its invalidation tracker is what wakes the two Flows.
  private final RoomDatabase __db;

  // Binds a DbMembership to the 18-parameter INSERT below; the single insert and the list insert
  // share this one adapter.
  private final EntityInsertionAdapter<DbMembership> __insertionAdapterOfDbMembership;

  // Reused statements for the two fixed DELETEs, each acquired for one call and handed back
  // through release afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMembership;

  // Creates the insert adapter and both delete statements once per DAO, all bound to the same
  // database.
  public MembershipDao_Impl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfDbMembership = new EntityInsertionAdapter<DbMembership>(db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DbMembership entity) {
        // Positions 1 to 18 follow the column list in createQuery exactly. Moving a column in one
        // place but not the other stores values in the wrong columns.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getYear() == null) {
          statement.bindNull(3);
        } else {
          // year is a nullable Integer widened to a long, and loyaltyPoints is a nullable Double.
          // For example, 12.5 is stored as REAL 12.5 and read back with getDouble.
          statement.bindLong(3, entity.getYear());
        }
        if (entity.getLoyaltyPoints() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getLoyaltyPoints());
        }
        if (entity.getMemberId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMemberId());
        }
        if (entity.getCardNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCardNumber());
        }
        // SQLite has no boolean column type, so true is stored as 1 and false as 0; the readers
        // turn any non-zero value back into true.
        final int _tmp = entity.getSeasonTicket() ? 1 : 0;
        statement.bindLong(7, _tmp);
        if (entity.getBarcode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBarcode());
        }
        if (entity.getSeatNumber() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSeatNumber());
        }
        if (entity.getSeatRow() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSeatRow());
        }
        if (entity.getAreaName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAreaName());
        }
        if (entity.getEntranceGate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getEntranceGate());
        }
        if (entity.getBlock() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getBlock());
        }
        // barcodeType is always bound as text, never as NULL. __BarcodeType_enumToString gives
        // "QR" or "CODE_128" and throws for any other constant, which rolls back the insert's
        // transaction.
        statement.bindString(14, __BarcodeType_enumToString(entity.getBarcodeType()));
        // The converter's result decides what is stored: a null string is bound as NULL, which the
        // readers below reject for this field.
        final String _tmp_1 = LocalDateTimeRoomConverter.dateToString(entity.getStartDateTime());
        if (_tmp_1 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_1);
        }
        // The end date is bound the same way at position 16, under the same rule when it is read
        // back.
        final String _tmp_2 = LocalDateTimeRoomConverter.dateToString(entity.getEndDateTime());
        if (_tmp_2 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_2);
        }
        // Positions 17 and 18 hold the source-system fields, stored as NULL when absent.
        if (entity.getSourceSystemId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getSourceSystemId());
        }
        if (entity.getSourceSystemCustomerId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSourceSystemCustomerId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a row that clashes with an existing unique key replace that row instead
        // of aborting, so re-inserting a membership with the same key overwrites it.
        return "INSERT OR REPLACE INTO `membership` (`id`,`name`,`year`,`loyaltyPoints`,`memberId`,`cardNumber`,`seasonTicket`,`barcode`,`seatNumber`,`seatRow`,`areaName`,`entranceGate`,`block`,`barcodeType`,`startDateTime`,`endDateTime`,`sourceSystemId`,`sourceSystemCustomerId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM membership";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMembership = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM membership WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts one row in its own transaction; if binding throws, nothing is written.
  @Override
  public Object insertMembership(final DbMembership ticket, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbMembership.insert(ticket);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // The whole list shares one transaction: either every row is written, or, if any bind throws,
  // none are, and observers see a single change.
  @Override
  public Object insertMemberships(final List<DbMembership> tickets,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbMembership.insert(tickets);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // The body is the interface's default updateAllMemberships. withTransaction makes every DAO call
  // it makes commit as one unit, so the Flows never emit a half-updated table.
  @Override
  public Object updateAllMemberships(final List<DbMembership> memberships,
      final Continuation<? super Unit> arg1) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return MembershipDao.DefaultImpls.updateAllMemberships(MembershipDao_Impl.this, memberships, __cont);
    }, arg1);
  }

  // Clears every membership with one statement in one transaction. Both Flows then run again: the
  // list Flow emits an empty list and getMembership emits null.
  @Override
  public Object deleteAll(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, arg0);
  }

  // Removes the row whose id equals membershipId. An id that matches nothing is not an error; the
  // call simply changes nothing.
  @Override
  public Object deleteMembership(final String membershipId,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMembership.acquire();
        int _argIndex = 1;
        // A null id is bound as NULL, and id = NULL is never true in SQL, so such a call deletes
        // nothing.
        if (membershipId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, membershipId);
        }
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
          __preparedStmtOfDeleteMembership.release(_stmt);
        }
      }
    }, arg1);
  }

  @Override
  public Flow<List<DbMembership>> getAllMembershipsFlow() {
    // There is no ORDER BY, so the list comes back in whatever order SQLite returns and callers
    // should not rely on it.
    final String _sql = "SELECT * FROM membership";
    // Bound once and released in finalize below, because the Flow runs the same query again after
    // every write to the membership table.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false keeps each read outside a transaction; the table list makes any insert or delete on
    // membership run the query again.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"membership"}, new Callable<List<DbMembership>>() {
      @Override
      @NonNull
      public List<DbMembership> call() throws Exception {
        // Columns are looked up by name, so their order in the table does not matter here, but a
        // missing column throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfLoyaltyPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyPoints");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
          final int _cursorIndexOfSeasonTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonTicket");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfSeatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seatNumber");
          final int _cursorIndexOfSeatRow = CursorUtil.getColumnIndexOrThrow(_cursor, "seatRow");
          final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "areaName");
          final int _cursorIndexOfEntranceGate = CursorUtil.getColumnIndexOrThrow(_cursor, "entranceGate");
          final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
          final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeType");
          final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTime");
          final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTime");
          final int _cursorIndexOfSourceSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSystemId");
          final int _cursorIndexOfSourceSystemCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSystemCustomerId");
          // The list is sized from the row count so it does not need to grow while it fills.
          final List<DbMembership> _result = new ArrayList<DbMembership>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbMembership _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // getInt and getDouble return primitives, which cannot be null. The isNull check is
            // what keeps a missing year or loyalty value as null instead of 0.
            final Integer _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            }
            final Double _tmpLoyaltyPoints;
            if (_cursor.isNull(_cursorIndexOfLoyaltyPoints)) {
              _tmpLoyaltyPoints = null;
            } else {
              _tmpLoyaltyPoints = _cursor.getDouble(_cursorIndexOfLoyaltyPoints);
            }
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            final String _tmpCardNumber;
            if (_cursor.isNull(_cursorIndexOfCardNumber)) {
              _tmpCardNumber = null;
            } else {
              _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
            }
            final boolean _tmpSeasonTicket;
            final int _tmp;
            // Read without an isNull check: any non-zero number means true, so 1 gives true and 0
            // gives false.
            _tmp = _cursor.getInt(_cursorIndexOfSeasonTicket);
            _tmpSeasonTicket = _tmp != 0;
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            final String _tmpSeatNumber;
            if (_cursor.isNull(_cursorIndexOfSeatNumber)) {
              _tmpSeatNumber = null;
            } else {
              _tmpSeatNumber = _cursor.getString(_cursorIndexOfSeatNumber);
            }
            final String _tmpSeatRow;
            if (_cursor.isNull(_cursorIndexOfSeatRow)) {
              _tmpSeatRow = null;
            } else {
              _tmpSeatRow = _cursor.getString(_cursorIndexOfSeatRow);
            }
            final String _tmpAreaName;
            if (_cursor.isNull(_cursorIndexOfAreaName)) {
              _tmpAreaName = null;
            } else {
              _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
            }
            final String _tmpEntranceGate;
            if (_cursor.isNull(_cursorIndexOfEntranceGate)) {
              _tmpEntranceGate = null;
            } else {
              _tmpEntranceGate = _cursor.getString(_cursorIndexOfEntranceGate);
            }
            final String _tmpBlock;
            if (_cursor.isNull(_cursorIndexOfBlock)) {
              _tmpBlock = null;
            } else {
              _tmpBlock = _cursor.getString(_cursorIndexOfBlock);
            }
            final BarcodeType _tmpBarcodeType;
            final String _tmp_1;
            // Read without an isNull check and passed straight to __BarcodeType_stringToEnum, so
            // only the texts "QR" and "CODE_128" produce a value; any other text throws.
            _tmp_1 = _cursor.getString(_cursorIndexOfBarcodeType);
            _tmpBarcodeType = __BarcodeType_stringToEnum(_tmp_1);
            final LocalDateTime _tmpStartDateTime;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStartDateTime);
            }
            // Both dates are required. A NULL column, or text the converter turns into null, makes
            // the whole read throw IllegalStateException instead of emitting the list.
            final LocalDateTime _tmp_3 = LocalDateTimeRoomConverter.stringToDate(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
            } else {
              _tmpStartDateTime = _tmp_3;
            }
            // The end date follows the same rule as the start date: it is required once read.
            final LocalDateTime _tmpEndDateTime;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfEndDateTime);
            }
            final LocalDateTime _tmp_5 = LocalDateTimeRoomConverter.stringToDate(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
            } else {
              _tmpEndDateTime = _tmp_5;
            }
            final String _tmpSourceSystemId;
            if (_cursor.isNull(_cursorIndexOfSourceSystemId)) {
              _tmpSourceSystemId = null;
            } else {
              _tmpSourceSystemId = _cursor.getString(_cursorIndexOfSourceSystemId);
            }
            final String _tmpSourceSystemCustomerId;
            if (_cursor.isNull(_cursorIndexOfSourceSystemCustomerId)) {
              _tmpSourceSystemCustomerId = null;
            } else {
              _tmpSourceSystemCustomerId = _cursor.getString(_cursorIndexOfSourceSystemCustomerId);
            }
            // The 18 locals are passed in the order of DbMembership's constructor parameters.
            _item = new DbMembership(_tmpId,_tmpName,_tmpYear,_tmpLoyaltyPoints,_tmpMemberId,_tmpCardNumber,_tmpSeasonTicket,_tmpBarcode,_tmpSeatNumber,_tmpSeatRow,_tmpAreaName,_tmpEntranceGate,_tmpBlock,_tmpBarcodeType,_tmpStartDateTime,_tmpEndDateTime,_tmpSourceSystemId,_tmpSourceSystemCustomerId);
            _result.add(_item);
          }
          // The list is empty when the table has no rows.
          return _result;
        } finally {
          // The cursor is closed even if a conversion throws partway through the loop.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the Flow's callable is collected, not after each run.
        _statement.release();
      }
    });
  }

  // The id is bound once, when the Flow is built, so this Flow always follows that one membership;
  // following another id needs a new call.
  @Override
  public Flow<DbMembership> getMembership(final String membershipId) {
    // The query runs again on any write to the membership table, including writes to other ids.
    final String _sql = "SELECT * FROM membership WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (membershipId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, membershipId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"membership"}, new Callable<DbMembership>() {
      @Override
      @Nullable
      public DbMembership call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfLoyaltyPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyPoints");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
          final int _cursorIndexOfSeasonTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonTicket");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfSeatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seatNumber");
          final int _cursorIndexOfSeatRow = CursorUtil.getColumnIndexOrThrow(_cursor, "seatRow");
          final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "areaName");
          final int _cursorIndexOfEntranceGate = CursorUtil.getColumnIndexOrThrow(_cursor, "entranceGate");
          final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
          final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeType");
          final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTime");
          final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTime");
          final int _cursorIndexOfSourceSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSystemId");
          final int _cursorIndexOfSourceSystemCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSystemCustomerId");
          final DbMembership _result;
          // Only the first row is read. When the id matches nothing, the Flow emits null, as the
          // @Nullable return type allows.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // Same nullable handling as in the list read: year and loyalty points stay null when
            // their column is NULL.
            final Integer _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            }
            final Double _tmpLoyaltyPoints;
            if (_cursor.isNull(_cursorIndexOfLoyaltyPoints)) {
              _tmpLoyaltyPoints = null;
            } else {
              _tmpLoyaltyPoints = _cursor.getDouble(_cursorIndexOfLoyaltyPoints);
            }
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            final String _tmpCardNumber;
            if (_cursor.isNull(_cursorIndexOfCardNumber)) {
              _tmpCardNumber = null;
            } else {
              _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
            }
            final boolean _tmpSeasonTicket;
            final int _tmp;
            // Read the same way as in getAllMembershipsFlow: any non-zero value means a season
            // ticket.
            _tmp = _cursor.getInt(_cursorIndexOfSeasonTicket);
            _tmpSeasonTicket = _tmp != 0;
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            final String _tmpSeatNumber;
            if (_cursor.isNull(_cursorIndexOfSeatNumber)) {
              _tmpSeatNumber = null;
            } else {
              _tmpSeatNumber = _cursor.getString(_cursorIndexOfSeatNumber);
            }
            final String _tmpSeatRow;
            if (_cursor.isNull(_cursorIndexOfSeatRow)) {
              _tmpSeatRow = null;
            } else {
              _tmpSeatRow = _cursor.getString(_cursorIndexOfSeatRow);
            }
            final String _tmpAreaName;
            if (_cursor.isNull(_cursorIndexOfAreaName)) {
              _tmpAreaName = null;
            } else {
              _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
            }
            final String _tmpEntranceGate;
            if (_cursor.isNull(_cursorIndexOfEntranceGate)) {
              _tmpEntranceGate = null;
            } else {
              _tmpEntranceGate = _cursor.getString(_cursorIndexOfEntranceGate);
            }
            final String _tmpBlock;
            if (_cursor.isNull(_cursorIndexOfBlock)) {
              _tmpBlock = null;
            } else {
              _tmpBlock = _cursor.getString(_cursorIndexOfBlock);
            }
            final BarcodeType _tmpBarcodeType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfBarcodeType);
            _tmpBarcodeType = __BarcodeType_stringToEnum(_tmp_1);
            final LocalDateTime _tmpStartDateTime;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStartDateTime);
            }
            // As in the list read, a null start or end date throws rather than emitting a partial
            // membership.
            final LocalDateTime _tmp_3 = LocalDateTimeRoomConverter.stringToDate(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
            } else {
              _tmpStartDateTime = _tmp_3;
            }
            final LocalDateTime _tmpEndDateTime;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfEndDateTime);
            }
            final LocalDateTime _tmp_5 = LocalDateTimeRoomConverter.stringToDate(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
            } else {
              _tmpEndDateTime = _tmp_5;
            }
            final String _tmpSourceSystemId;
            if (_cursor.isNull(_cursorIndexOfSourceSystemId)) {
              _tmpSourceSystemId = null;
            } else {
              _tmpSourceSystemId = _cursor.getString(_cursorIndexOfSourceSystemId);
            }
            final String _tmpSourceSystemCustomerId;
            if (_cursor.isNull(_cursorIndexOfSourceSystemCustomerId)) {
              _tmpSourceSystemCustomerId = null;
            } else {
              _tmpSourceSystemCustomerId = _cursor.getString(_cursorIndexOfSourceSystemCustomerId);
            }
            _result = new DbMembership(_tmpId,_tmpName,_tmpYear,_tmpLoyaltyPoints,_tmpMemberId,_tmpCardNumber,_tmpSeasonTicket,_tmpBarcode,_tmpSeatNumber,_tmpSeatRow,_tmpAreaName,_tmpEntranceGate,_tmpBlock,_tmpBarcodeType,_tmpStartDateTime,_tmpEndDateTime,_tmpSourceSystemId,_tmpSourceSystemCustomerId);
          } else {
            _result = null;
          }
          // null here means no matching row, not a failed read; failures throw instead.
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

  // No converter instances are needed, because the date conversion above is called through static
  // methods.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each BarcodeType to its constant name. A new constant added to BarcodeType needs a case
  // here, or writing a membership that uses it throws.
  private String __BarcodeType_enumToString(@NonNull final BarcodeType _value) {
    switch (_value) {
      case QR: return "QR";
      case CODE_128: return "CODE_128";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // The inverse of the method above, matched case-sensitively: "qr" or any unknown text throws
  // IllegalArgumentException, and a null from the column makes the string switch throw
  // NullPointerException.
  private BarcodeType __BarcodeType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "QR": return BarcodeType.QR;
      case "CODE_128": return BarcodeType.CODE_128;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
