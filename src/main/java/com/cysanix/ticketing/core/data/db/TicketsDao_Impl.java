/*
 * Keeps ticket records in the SQLite table `tickets` through Room and maps each row to a DbTicket
 * and back. Writes bind all 25 fields of a DbTicket to positional parameters of one INSERT OR
 * REPLACE or DELETE statement. Each write runs inside a database transaction on Room's executor
 * while the calling coroutine waits. Reads return Flows that re-run their query whenever Room
 * reports a change to `tickets`, so observers see new lists after every insert or delete made
 * through this database. The metadata, start time and two enum columns are stored as text and
 * converted in both directions, so the write path and the read path must stay in step.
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

import com.cysanix.ticketing.core.data.db.models.DbTicket;
import com.cysanix.ticketing.core.domain.models.BarcodeType;
import com.cysanix.ticketing.core.domain.models.TicketTransferState;
import com.cysanix.utils.room.LocalDateTimeRoomConverter;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.serialization.json.JsonObject;

/**
 * Implements TicketsDao on the RoomDatabase given to the constructor. The three statement holders
 * are built once in the constructor and reused by every call, so each method works against the
 * same database instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketsDao_Impl implements TicketsDao {
  // The database every statement, transaction and Flow in this class runs against; the constructor
  // sets it and it never changes.
  private final RoomDatabase __db;

  // Binds a DbTicket to the 25 placeholders of the insert statement; insertTicket and
  // insertTickets both write through it.
  private final EntityInsertionAdapter<DbTicket> __insertionAdapterOfDbTicket;

  // A reusable statement for deleting one ticket by id. Only one caller at a time can hold the
  // compiled statement, which is why deleteTicket pairs acquire with release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTicket;

  // A reusable statement that empties the whole table; deleteAll acquires and releases it the same
  // way.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The adapter and both shared statements capture the same db, so the SQL is compiled against
  // that database when first used.
  public TicketsDao_Impl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfDbTicket = new EntityInsertionAdapter<DbTicket>(db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DbTicket entity) {
        // Placeholder 1 is the `id` column. A null id is stored as SQL NULL instead of failing
        // here.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStatus());
        }
        // Metadata goes through TicketingRoomConverter before binding, and a null result becomes
        // SQL NULL. The read methods reverse it with stringToJson, so both ends must agree on the
        // text format.
        final String _tmp = TicketingRoomConverter.INSTANCE.jsonToString(entity.getMetadata());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // The start time is stored as the text that LocalDateTimeRoomConverter produces. It is
        // read back with stringToDate, so changing one side without the other breaks the round
        // trip.
        final String _tmp_1 = LocalDateTimeRoomConverter.dateToString(entity.getStartDateTime());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (entity.getEventName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEventName());
        }
        if (entity.getVenueName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getVenueName());
        }
        // Price is a nullable Double. It is bound as a REAL, or as NULL when missing, and read
        // back with getDouble.
        if (entity.getPrice() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getPrice());
        }
        if (entity.getPriceClass() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPriceClass());
        }
        if (entity.getPriceBand() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPriceBand());
        }
        if (entity.getEntranceGate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getEntranceGate());
        }
        if (entity.getSeatNumber() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSeatNumber());
        }
        if (entity.getSeatRow() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSeatRow());
        }
        if (entity.getBlock() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getBlock());
        }
        if (entity.getAreaName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAreaName());
        }
        if (entity.getSourceSystem() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getSourceSystem());
        }
        if (entity.getSourceSystemId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSourceSystemId());
        }
        if (entity.getSourceSystemEventId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getSourceSystemEventId());
        }
        // SQLite has no boolean type, so the flag is stored as an integer: true binds 1 and false
        // binds 0. The read side treats any nonzero value as true.
        final int _tmp_2 = entity.getSeasonTicket() ? 1 : 0;
        statement.bindLong(18, _tmp_2);
        final int _tmp_3 = entity.getTransferable() ? 1 : 0;
        statement.bindLong(19, _tmp_3);
        // Transfer state is never bound as NULL: the enum's name is always written, for example
        // TRANSFER_PENDING as "TRANSFER_PENDING". An enum constant missing from the helper's
        // switch throws IllegalArgumentException before anything is written.
        statement.bindString(20, __TicketTransferState_enumToString(entity.getTransferState()));
        if (entity.getTransferredTicketOwnerName() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getTransferredTicketOwnerName());
        }
        if (entity.getBarcode() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getBarcode());
        }
        // Barcode type follows the same rule as transfer state: always a name string, never NULL.
        statement.bindString(23, __BarcodeType_enumToString(entity.getBarcodeType()));
        // The visibility window is a primitive int, so it is bound directly with no null branch.
        // For example, a value of 48 is stored as the integer 48.
        statement.bindLong(24, entity.getBarcodeVisibilityWindowHours());
        // Year is a nullable Integer. NULL is kept distinct from 0 so that a missing year reads
        // back as null.
        if (entity.getYear() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getYear());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // The column list sets the meaning of each placeholder index used in bind, from 1 for `id`
        // to 25 for `year`. Adding, removing or reordering a column means renumbering every bind
        // call to match. With OR REPLACE, a row that breaks a uniqueness constraint is replaced
        // instead of making the insert fail.
        return "INSERT OR REPLACE INTO `tickets` (`id`,`status`,`metadata`,`startDateTime`,`eventName`,`venueName`,`price`,`priceClass`,`priceBand`,`entranceGate`,`seatNumber`,`seatRow`,`block`,`areaName`,`sourceSystem`,`sourceSystemId`,`sourceSystemEventId`,`seasonTicket`,`transferable`,`transferState`,`transferredTicketOwnerName`,`barcode`,`barcodeType`,`barcodeVisibilityWindowHours`,`year`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteTicket = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id comes in as a bound parameter, never through string concatenation.
        final String _query = "DELETE FROM tickets WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row in `tickets` is removed.
        final String _query = "DELETE from tickets";
        return _query;
      }
    };
  }

  // Runs the insert on Room's transaction executor while the caller's coroutine suspends through
  // the Continuation. It returns once the write has committed or thrown.
  @Override
  public Object insertTicket(final DbTicket ticket, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // An explicit transaction makes the insert atomic. setTransactionSuccessful must come
        // before endTransaction, or the work is rolled back.
        __db.beginTransaction();
        try {
          // If a converter or enum helper throws while binding, setTransactionSuccessful is
          // skipped and the finally block's endTransaction rolls back.
          __insertionAdapterOfDbTicket.insert(ticket);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Inserts the whole list inside one transaction, so either every ticket is stored or, if any
  // bind fails, none are. An empty list commits a transaction with no changes.
  @Override
  public Object insertTickets(final List<DbTicket> tickets, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter runs the same compiled statement once per element, in list order. Because
          // of OR REPLACE, a later element that clashes with an earlier one wins.
          __insertionAdapterOfDbTicket.insert(tickets);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Runs the interface's default updateAllTickets body inside withTransaction. Every DAO call that
  // body makes then commits or rolls back as one unit, and Flow observers are notified after the
  // commit.
  @Override
  public Object updateAllTickets(final List<DbTicket> tickets,
      final Continuation<? super Unit> arg1) {
    // The lambda receives the transaction's own continuation, and the default body gets this
    // instance as its DAO. Its nested calls therefore reuse this object and run inside the same
    // transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return TicketsDao.DefaultImpls.updateAllTickets(TicketsDao_Impl.this, tickets, __cont);
    }, arg1);
  }

  @Override
  public Object deleteTicket(final String ticketId, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquiring the shared statement gives exclusive use of the compiled DELETE until release.
        // Its parameter is bound before the transaction opens.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTicket.acquire();
        int _argIndex = 1;
        // A null id binds SQL NULL. Because `id=NULL` is never true in SQL, that call deletes
        // nothing and still completes normally.
        if (ticketId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, ticketId);
        }
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded, so deleting an id that does not exist is not an
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release sits in the outer finally so the statement is returned even if the transaction
          // throws. Otherwise the next delete would have to compile a new statement.
          __preparedStmtOfDeleteTicket.release(_stmt);
        }
      }
    }, arg1);
  }

  // Same acquire, transaction and release order as deleteTicket, with nothing to bind. Observers
  // of every read Flow get one invalidation after the table empties.
  @Override
  public Object deleteAll(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the try so that release is never called on a statement that was not
        // obtained.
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

  // Returns a cold Flow of every ticket. Room runs the Callable when the Flow is collected and
  // again each time the `tickets` table is invalidated, emitting a fresh list every time.
  @Override
  public Flow<List<DbTicket>> getAllTicketsFlow() {
    final String _sql = "SELECT * FROM tickets";
    // The query has zero parameters. The same RoomSQLiteQuery object is reused for every re-run of
    // this Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing false means the read runs outside a transaction. The table name array is what links
    // this Flow to invalidations of `tickets`.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tickets"}, new Callable<List<DbTicket>>() {
      @Override
      @NonNull
      public List<DbTicket> call() throws Exception {
        // Opens the cursor on each emission. The two nulls mean no cancellation signal is used and
        // the query is not wrapped in a transaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query instead of per row. A column
          // missing from the result makes getColumnIndexOrThrow throw before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTime");
          final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
          final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venueName");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPriceClass = CursorUtil.getColumnIndexOrThrow(_cursor, "priceClass");
          final int _cursorIndexOfPriceBand = CursorUtil.getColumnIndexOrThrow(_cursor, "priceBand");
          final int _cursorIndexOfEntranceGate = CursorUtil.getColumnIndexOrThrow(_cursor, "entranceGate");
          final int _cursorIndexOfSeatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seatNumber");
          final int _cursorIndexOfSeatRow = CursorUtil.getColumnIndexOrThrow(_cursor, "seatRow");
          final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
          final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "areaName");
          final int _cursorIndexOfSourceSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSystem");
          final int _cursorIndexOfSourceSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSystemId");
          final int _cursorIndexOfSourceSystemEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSystemEventId");
          final int _cursorIndexOfSeasonTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonTicket");
          final int _cursorIndexOfTransferable = CursorUtil.getColumnIndexOrThrow(_cursor, "transferable");
          final int _cursorIndexOfTransferState = CursorUtil.getColumnIndexOrThrow(_cursor, "transferState");
          final int _cursorIndexOfTransferredTicketOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "transferredTicketOwnerName");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeType");
          final int _cursorIndexOfBarcodeVisibilityWindowHours = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeVisibilityWindowHours");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          // The list is sized to the cursor's row count. An empty table gives an empty list, not
          // null.
          final List<DbTicket> _result = new ArrayList<DbTicket>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbTicket _item;
            final String _tmpId;
            // For nullable text columns, the isNull check keeps SQL NULL as Java null instead of
            // relying on what getString returns for a null cell.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final JsonObject _tmpMetadata;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMetadata);
            }
            // The metadata text, or null, goes through the converter that mirrors jsonToString on
            // the write side. The resulting JsonObject is whatever that converter returns for the
            // input.
            _tmpMetadata = TicketingRoomConverter.INSTANCE.stringToJson(_tmp);
            final LocalDateTime _tmpStartDateTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStartDateTime);
            }
            _tmpStartDateTime = LocalDateTimeRoomConverter.stringToDate(_tmp_1);
            final String _tmpEventName;
            if (_cursor.isNull(_cursorIndexOfEventName)) {
              _tmpEventName = null;
            } else {
              _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
            }
            final String _tmpVenueName;
            if (_cursor.isNull(_cursorIndexOfVenueName)) {
              _tmpVenueName = null;
            } else {
              _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
            }
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              // Boxing into Double keeps a missing price as null instead of 0.0.
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            final String _tmpPriceClass;
            if (_cursor.isNull(_cursorIndexOfPriceClass)) {
              _tmpPriceClass = null;
            } else {
              _tmpPriceClass = _cursor.getString(_cursorIndexOfPriceClass);
            }
            final String _tmpPriceBand;
            if (_cursor.isNull(_cursorIndexOfPriceBand)) {
              _tmpPriceBand = null;
            } else {
              _tmpPriceBand = _cursor.getString(_cursorIndexOfPriceBand);
            }
            final String _tmpEntranceGate;
            if (_cursor.isNull(_cursorIndexOfEntranceGate)) {
              _tmpEntranceGate = null;
            } else {
              _tmpEntranceGate = _cursor.getString(_cursorIndexOfEntranceGate);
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
            final String _tmpBlock;
            if (_cursor.isNull(_cursorIndexOfBlock)) {
              _tmpBlock = null;
            } else {
              _tmpBlock = _cursor.getString(_cursorIndexOfBlock);
            }
            final String _tmpAreaName;
            if (_cursor.isNull(_cursorIndexOfAreaName)) {
              _tmpAreaName = null;
            } else {
              _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
            }
            final String _tmpSourceSystem;
            if (_cursor.isNull(_cursorIndexOfSourceSystem)) {
              _tmpSourceSystem = null;
            } else {
              _tmpSourceSystem = _cursor.getString(_cursorIndexOfSourceSystem);
            }
            final String _tmpSourceSystemId;
            if (_cursor.isNull(_cursorIndexOfSourceSystemId)) {
              _tmpSourceSystemId = null;
            } else {
              _tmpSourceSystemId = _cursor.getString(_cursorIndexOfSourceSystemId);
            }
            final String _tmpSourceSystemEventId;
            if (_cursor.isNull(_cursorIndexOfSourceSystemEventId)) {
              _tmpSourceSystemEventId = null;
            } else {
              _tmpSourceSystemEventId = _cursor.getString(_cursorIndexOfSourceSystemEventId);
            }
            final boolean _tmpSeasonTicket;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSeasonTicket);
            // Any nonzero stored value means true. For example, a stored 1 gives true and a stored
            // 0 gives false.
            _tmpSeasonTicket = _tmp_2 != 0;
            final boolean _tmpTransferable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTransferable);
            _tmpTransferable = _tmp_3 != 0;
            final TicketTransferState _tmpTransferState;
            final String _tmp_4;
            // Transfer state is read with no NULL check because inserts always write a name. A
            // string outside the five known names makes the helper throw IllegalArgumentException,
            // which fails this emission.
            _tmp_4 = _cursor.getString(_cursorIndexOfTransferState);
            _tmpTransferState = __TicketTransferState_stringToEnum(_tmp_4);
            final String _tmpTransferredTicketOwnerName;
            if (_cursor.isNull(_cursorIndexOfTransferredTicketOwnerName)) {
              _tmpTransferredTicketOwnerName = null;
            } else {
              _tmpTransferredTicketOwnerName = _cursor.getString(_cursorIndexOfTransferredTicketOwnerName);
            }
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            final BarcodeType _tmpBarcodeType;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfBarcodeType);
            _tmpBarcodeType = __BarcodeType_stringToEnum(_tmp_5);
            final int _tmpBarcodeVisibilityWindowHours;
            // Read as a primitive int with no NULL check, matching the write side, which always
            // binds a value.
            _tmpBarcodeVisibilityWindowHours = _cursor.getInt(_cursorIndexOfBarcodeVisibilityWindowHours);
            final Integer _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              // A present year is boxed to Integer, and a NULL cell stays null.
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            }
            // Arguments are positional and must follow the DbTicket constructor's parameter order.
            // Swapping two String fields would compile but store values in the wrong properties.
            _item = new DbTicket(_tmpId,_tmpStatus,_tmpMetadata,_tmpStartDateTime,_tmpEventName,_tmpVenueName,_tmpPrice,_tmpPriceClass,_tmpPriceBand,_tmpEntranceGate,_tmpSeatNumber,_tmpSeatRow,_tmpBlock,_tmpAreaName,_tmpSourceSystem,_tmpSourceSystemId,_tmpSourceSystemEventId,_tmpSeasonTicket,_tmpTransferable,_tmpTransferState,_tmpTransferredTicketOwnerName,_tmpBarcode,_tmpBarcodeType,_tmpBarcodeVisibilityWindowHours,_tmpYear);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a converter or enum helper throws
          // partway through the rows.
          _cursor.close();
        }
      }

      // The bound query is kept for the Flow's whole life, because each invalidation re-runs it.
      // It goes back to Room's pool only when this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Both arguments are bound once here, before the Flow exists. Every later emission re-runs the
  // query with those same values, and changing the filter means calling this method again.
  @Override
  public Flow<List<DbTicket>> getTicketsBySourceSystemEventId(final String sourceSystem,
      final String sourceSystemEventId) {
    final String _sql = "SELECT * FROM tickets WHERE sourceSystem=? AND sourceSystemEventId=?";
    // The 2 is the number of placeholders. It sizes the statement's argument slots, which are then
    // filled at indexes 1 and 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null sourceSystem binds SQL NULL. Since `sourceSystem=NULL` is never true, such a Flow
    // only ever emits empty lists.
    if (sourceSystem == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceSystem);
    }
    // Index 2 matches the second `?`, the sourceSystemEventId condition.
    _argIndex = 2;
    if (sourceSystemEventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceSystemEventId);
    }
    // Re-runs on any change to `tickets`, not only changes to rows matching the filter. An
    // unrelated insert still makes it emit a freshly read list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tickets"}, new Callable<List<DbTicket>>() {
      @Override
      @NonNull
      public List<DbTicket> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // As in getAllTicketsFlow, SELECT * means column positions come from names, not from a
          // fixed order, so the lookups survive any reordering of table columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTime");
          final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
          final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venueName");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPriceClass = CursorUtil.getColumnIndexOrThrow(_cursor, "priceClass");
          final int _cursorIndexOfPriceBand = CursorUtil.getColumnIndexOrThrow(_cursor, "priceBand");
          final int _cursorIndexOfEntranceGate = CursorUtil.getColumnIndexOrThrow(_cursor, "entranceGate");
          final int _cursorIndexOfSeatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seatNumber");
          final int _cursorIndexOfSeatRow = CursorUtil.getColumnIndexOrThrow(_cursor, "seatRow");
          final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
          final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "areaName");
          final int _cursorIndexOfSourceSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSystem");
          final int _cursorIndexOfSourceSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSystemId");
          final int _cursorIndexOfSourceSystemEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSystemEventId");
          final int _cursorIndexOfSeasonTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonTicket");
          final int _cursorIndexOfTransferable = CursorUtil.getColumnIndexOrThrow(_cursor, "transferable");
          final int _cursorIndexOfTransferState = CursorUtil.getColumnIndexOrThrow(_cursor, "transferState");
          final int _cursorIndexOfTransferredTicketOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "transferredTicketOwnerName");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeType");
          final int _cursorIndexOfBarcodeVisibilityWindowHours = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeVisibilityWindowHours");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          // A filter that matches nothing gives an empty list on every emission.
          final List<DbTicket> _result = new ArrayList<DbTicket>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbTicket _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final JsonObject _tmpMetadata;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMetadata);
            }
            // Metadata is converted per row here as well, so a text value the converter cannot
            // handle fails the whole list, not just one ticket.
            _tmpMetadata = TicketingRoomConverter.INSTANCE.stringToJson(_tmp);
            final LocalDateTime _tmpStartDateTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStartDateTime);
            }
            _tmpStartDateTime = LocalDateTimeRoomConverter.stringToDate(_tmp_1);
            final String _tmpEventName;
            if (_cursor.isNull(_cursorIndexOfEventName)) {
              _tmpEventName = null;
            } else {
              _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
            }
            final String _tmpVenueName;
            if (_cursor.isNull(_cursorIndexOfVenueName)) {
              _tmpVenueName = null;
            } else {
              _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
            }
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            final String _tmpPriceClass;
            if (_cursor.isNull(_cursorIndexOfPriceClass)) {
              _tmpPriceClass = null;
            } else {
              _tmpPriceClass = _cursor.getString(_cursorIndexOfPriceClass);
            }
            final String _tmpPriceBand;
            if (_cursor.isNull(_cursorIndexOfPriceBand)) {
              _tmpPriceBand = null;
            } else {
              _tmpPriceBand = _cursor.getString(_cursorIndexOfPriceBand);
            }
            final String _tmpEntranceGate;
            if (_cursor.isNull(_cursorIndexOfEntranceGate)) {
              _tmpEntranceGate = null;
            } else {
              _tmpEntranceGate = _cursor.getString(_cursorIndexOfEntranceGate);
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
            final String _tmpBlock;
            if (_cursor.isNull(_cursorIndexOfBlock)) {
              _tmpBlock = null;
            } else {
              _tmpBlock = _cursor.getString(_cursorIndexOfBlock);
            }
            final String _tmpAreaName;
            if (_cursor.isNull(_cursorIndexOfAreaName)) {
              _tmpAreaName = null;
            } else {
              _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
            }
            final String _tmpSourceSystem;
            if (_cursor.isNull(_cursorIndexOfSourceSystem)) {
              _tmpSourceSystem = null;
            } else {
              _tmpSourceSystem = _cursor.getString(_cursorIndexOfSourceSystem);
            }
            final String _tmpSourceSystemId;
            if (_cursor.isNull(_cursorIndexOfSourceSystemId)) {
              _tmpSourceSystemId = null;
            } else {
              _tmpSourceSystemId = _cursor.getString(_cursorIndexOfSourceSystemId);
            }
            final String _tmpSourceSystemEventId;
            if (_cursor.isNull(_cursorIndexOfSourceSystemEventId)) {
              _tmpSourceSystemEventId = null;
            } else {
              _tmpSourceSystemEventId = _cursor.getString(_cursorIndexOfSourceSystemEventId);
            }
            final boolean _tmpSeasonTicket;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSeasonTicket);
            _tmpSeasonTicket = _tmp_2 != 0;
            final boolean _tmpTransferable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTransferable);
            _tmpTransferable = _tmp_3 != 0;
            final TicketTransferState _tmpTransferState;
            final String _tmp_4;
            // The same strict name matching applies: a lowercase or misspelled name stored in this
            // column throws and ends the emission.
            _tmp_4 = _cursor.getString(_cursorIndexOfTransferState);
            _tmpTransferState = __TicketTransferState_stringToEnum(_tmp_4);
            final String _tmpTransferredTicketOwnerName;
            if (_cursor.isNull(_cursorIndexOfTransferredTicketOwnerName)) {
              _tmpTransferredTicketOwnerName = null;
            } else {
              _tmpTransferredTicketOwnerName = _cursor.getString(_cursorIndexOfTransferredTicketOwnerName);
            }
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            final BarcodeType _tmpBarcodeType;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfBarcodeType);
            _tmpBarcodeType = __BarcodeType_stringToEnum(_tmp_5);
            final int _tmpBarcodeVisibilityWindowHours;
            _tmpBarcodeVisibilityWindowHours = _cursor.getInt(_cursorIndexOfBarcodeVisibilityWindowHours);
            final Integer _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            }
            // Row order follows SQLite's default scan order, because the query has no ORDER BY.
            _item = new DbTicket(_tmpId,_tmpStatus,_tmpMetadata,_tmpStartDateTime,_tmpEventName,_tmpVenueName,_tmpPrice,_tmpPriceClass,_tmpPriceBand,_tmpEntranceGate,_tmpSeatNumber,_tmpSeatRow,_tmpBlock,_tmpAreaName,_tmpSourceSystem,_tmpSourceSystemId,_tmpSourceSystemEventId,_tmpSeasonTicket,_tmpTransferable,_tmpTransferState,_tmpTransferredTicketOwnerName,_tmpBarcode,_tmpBarcodeType,_tmpBarcodeVisibilityWindowHours,_tmpYear);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor's window even if building a DbTicket throws.
          _cursor.close();
        }
      }

      // The filter arguments stay bound in this statement until finalization returns it to the
      // pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the ticket with the given id, or null when no row matches. It emits again on every
  // change to `tickets`, so a later delete of that id turns into a null emission.
  @Override
  public Flow<DbTicket> getTicket(final String ticketId) {
    final String _sql = "SELECT * FROM tickets WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, which matches no row, so the Flow emits null.
    if (ticketId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ticketId);
    }
    // The Callable is marked Nullable because an empty result is reported as a null value, not as
    // an exception.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tickets"}, new Callable<DbTicket>() {
      @Override
      @Nullable
      public DbTicket call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTime");
          final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
          final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venueName");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPriceClass = CursorUtil.getColumnIndexOrThrow(_cursor, "priceClass");
          final int _cursorIndexOfPriceBand = CursorUtil.getColumnIndexOrThrow(_cursor, "priceBand");
          final int _cursorIndexOfEntranceGate = CursorUtil.getColumnIndexOrThrow(_cursor, "entranceGate");
          final int _cursorIndexOfSeatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seatNumber");
          final int _cursorIndexOfSeatRow = CursorUtil.getColumnIndexOrThrow(_cursor, "seatRow");
          final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
          final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "areaName");
          final int _cursorIndexOfSourceSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSystem");
          final int _cursorIndexOfSourceSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSystemId");
          final int _cursorIndexOfSourceSystemEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSystemEventId");
          final int _cursorIndexOfSeasonTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonTicket");
          final int _cursorIndexOfTransferable = CursorUtil.getColumnIndexOrThrow(_cursor, "transferable");
          final int _cursorIndexOfTransferState = CursorUtil.getColumnIndexOrThrow(_cursor, "transferState");
          final int _cursorIndexOfTransferredTicketOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "transferredTicketOwnerName");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeType");
          final int _cursorIndexOfBarcodeVisibilityWindowHours = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeVisibilityWindowHours");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final DbTicket _result;
          // Only the first row is read. If several rows matched the id, the rest would be ignored
          // and which one comes first is not defined by the query.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final JsonObject _tmpMetadata;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMetadata);
            }
            _tmpMetadata = TicketingRoomConverter.INSTANCE.stringToJson(_tmp);
            final LocalDateTime _tmpStartDateTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStartDateTime);
            }
            _tmpStartDateTime = LocalDateTimeRoomConverter.stringToDate(_tmp_1);
            final String _tmpEventName;
            if (_cursor.isNull(_cursorIndexOfEventName)) {
              _tmpEventName = null;
            } else {
              _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
            }
            final String _tmpVenueName;
            if (_cursor.isNull(_cursorIndexOfVenueName)) {
              _tmpVenueName = null;
            } else {
              _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
            }
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            final String _tmpPriceClass;
            if (_cursor.isNull(_cursorIndexOfPriceClass)) {
              _tmpPriceClass = null;
            } else {
              _tmpPriceClass = _cursor.getString(_cursorIndexOfPriceClass);
            }
            final String _tmpPriceBand;
            if (_cursor.isNull(_cursorIndexOfPriceBand)) {
              _tmpPriceBand = null;
            } else {
              _tmpPriceBand = _cursor.getString(_cursorIndexOfPriceBand);
            }
            final String _tmpEntranceGate;
            if (_cursor.isNull(_cursorIndexOfEntranceGate)) {
              _tmpEntranceGate = null;
            } else {
              _tmpEntranceGate = _cursor.getString(_cursorIndexOfEntranceGate);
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
            final String _tmpBlock;
            if (_cursor.isNull(_cursorIndexOfBlock)) {
              _tmpBlock = null;
            } else {
              _tmpBlock = _cursor.getString(_cursorIndexOfBlock);
            }
            final String _tmpAreaName;
            if (_cursor.isNull(_cursorIndexOfAreaName)) {
              _tmpAreaName = null;
            } else {
              _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
            }
            final String _tmpSourceSystem;
            if (_cursor.isNull(_cursorIndexOfSourceSystem)) {
              _tmpSourceSystem = null;
            } else {
              _tmpSourceSystem = _cursor.getString(_cursorIndexOfSourceSystem);
            }
            final String _tmpSourceSystemId;
            if (_cursor.isNull(_cursorIndexOfSourceSystemId)) {
              _tmpSourceSystemId = null;
            } else {
              _tmpSourceSystemId = _cursor.getString(_cursorIndexOfSourceSystemId);
            }
            final String _tmpSourceSystemEventId;
            if (_cursor.isNull(_cursorIndexOfSourceSystemEventId)) {
              _tmpSourceSystemEventId = null;
            } else {
              _tmpSourceSystemEventId = _cursor.getString(_cursorIndexOfSourceSystemEventId);
            }
            // Boolean columns decode the same way as in the list queries: nonzero is true.
            final boolean _tmpSeasonTicket;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSeasonTicket);
            _tmpSeasonTicket = _tmp_2 != 0;
            final boolean _tmpTransferable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTransferable);
            _tmpTransferable = _tmp_3 != 0;
            final TicketTransferState _tmpTransferState;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfTransferState);
            // An unknown name here throws too, so getTicket fails instead of emitting a ticket
            // with a guessed state.
            _tmpTransferState = __TicketTransferState_stringToEnum(_tmp_4);
            final String _tmpTransferredTicketOwnerName;
            if (_cursor.isNull(_cursorIndexOfTransferredTicketOwnerName)) {
              _tmpTransferredTicketOwnerName = null;
            } else {
              _tmpTransferredTicketOwnerName = _cursor.getString(_cursorIndexOfTransferredTicketOwnerName);
            }
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            final BarcodeType _tmpBarcodeType;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfBarcodeType);
            _tmpBarcodeType = __BarcodeType_stringToEnum(_tmp_5);
            final int _tmpBarcodeVisibilityWindowHours;
            _tmpBarcodeVisibilityWindowHours = _cursor.getInt(_cursorIndexOfBarcodeVisibilityWindowHours);
            final Integer _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            }
            // Built from the same positional arguments as the list queries, so a DbTicket read by
            // id matches one read from getAllTicketsFlow.
            _result = new DbTicket(_tmpId,_tmpStatus,_tmpMetadata,_tmpStartDateTime,_tmpEventName,_tmpVenueName,_tmpPrice,_tmpPriceClass,_tmpPriceBand,_tmpEntranceGate,_tmpSeatNumber,_tmpSeatRow,_tmpBlock,_tmpAreaName,_tmpSourceSystem,_tmpSourceSystemId,_tmpSourceSystemEventId,_tmpSeasonTicket,_tmpTransferable,_tmpTransferState,_tmpTransferredTicketOwnerName,_tmpBarcode,_tmpBarcodeType,_tmpBarcodeVisibilityWindowHours,_tmpYear);
          } else {
            // No matching row gives null rather than a thrown exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only at finalization, since this single-parameter query is re-run for as long
        // as the Flow is in use.
        _statement.release();
      }
    });
  }

  // Returns an empty list, so the database is not asked to supply any converter instances for this
  // DAO. The converters used above are reached directly through a static method and an INSTANCE
  // field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  // Maps each of the five transfer states to the string equal to its constant name. These are the
  // exact strings the read side accepts, so renaming a constant changes what is stored.
  private String __TicketTransferState_enumToString(@NonNull final TicketTransferState _value) {
    switch (_value) {
      case NON_TRANSFERABLE: return "NON_TRANSFERABLE";
      case NOT_TRANSFERRED: return "NOT_TRANSFERRED";
      case TRANSFER_PENDING: return "TRANSFER_PENDING";
      case TRANSFERRED: return "TRANSFERRED";
      case EXPIRED: return "EXPIRED";
      // Reached only by a constant added to the enum but not to this switch. The insert then fails
      // before binding the remaining columns.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Writes QR as "QR" and CODE_128 as "CODE_128", the two names the read side recognises.
  private String __BarcodeType_enumToString(@NonNull final BarcodeType _value) {
    switch (_value) {
      case QR: return "QR";
      case CODE_128: return "CODE_128";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Matching is exact and case-sensitive: "TRANSFERRED" gives TRANSFERRED, but "transferred"
  // throws IllegalArgumentException. The parameter is NonNull, and a Java switch on a null String
  // throws NullPointerException.
  private TicketTransferState __TicketTransferState_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NON_TRANSFERABLE": return TicketTransferState.NON_TRANSFERABLE;
      case "NOT_TRANSFERRED": return TicketTransferState.NOT_TRANSFERRED;
      case "TRANSFER_PENDING": return TicketTransferState.TRANSFER_PENDING;
      case "TRANSFERRED": return TicketTransferState.TRANSFERRED;
      case "EXPIRED": return TicketTransferState.EXPIRED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Accepts only "QR" and "CODE_128". Any other stored text, for example a type name written by
  // another writer, makes the read throw.
  private BarcodeType __BarcodeType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "QR": return BarcodeType.QR;
      case "CODE_128": return BarcodeType.CODE_128;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
