/*
 * Stores ticket wallet rows in the SQLite table ticket_wallet_ticket_table through Room, and reads
 * them back. A ticket object goes into insert, where the insertion adapter binds its 39 fields to
 * placeholders in a fixed order. getTickets rebuilds objects from the columns by name, and
 * deleteAll empties the whole table. One type converter instance is shared by both directions: it
 * turns the metadata object into a text column on write and back into an object on read, so the
 * two conversions must match. Each write runs inside its own transaction, and each method calls
 * Room's transaction-state assertion before touching the database.
 */
package com.cysanix.ticketing.data.model;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation with no mutable state beyond its prepared statements. It can be built
 * once per database and reused for every call.
 */
public final class TicketWalletSingleTicketDao_Impl implements TicketWalletSingleTicketDao {
  /**
   * Used by bind to turn a ticket's metadata object into the string for column 31, and by
   * getTickets to turn that string back into an object.
   */
  private final TicketWalletEventDataTypeConverter __ticketWalletEventDataTypeConverter = new TicketWalletEventDataTypeConverter();

  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement, which is prepared once and reused. Its bind method
   * copies one entity's fields into the statement's placeholders each time insert runs.
   */
  private final EntityInsertionAdapter<TicketWalletSingleTicketData> __insertionAdapterOfTicketWalletSingleTicketData;

  /**
   * Reusable DELETE statement. deleteAll borrows it with acquire and must hand it back with
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the two statement holders around the given database; no SQL runs here.
   */
  public TicketWalletSingleTicketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketWalletSingleTicketData = new EntityInsertionAdapter<TicketWalletSingleTicketData>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder index used in bind: id is 1, eventName is 2,
        // and so on up to isSeasonTicket at 39. Adding or moving a column means updating this
        // list, the placeholder count and every bind index together. Under OR REPLACE, a row that
        // breaks a primary key or unique constraint is deleted and replaced by the new one rather
        // than causing an error.
        return "INSERT OR REPLACE INTO `ticket_wallet_ticket_table` (`id`,`eventName`,`entered`,`updated`,`sourceSystemId`,`sourceSystem`,`ownerId`,`currentOwnerId`,`attended`,`cancelled`,`deleted`,`cancellationDate`,`eventStart`,`eventEnd`,`seatNumber`,`seatRow`,`blockReference`,`areaName`,`priceBand`,`priceClass`,`price`,`seatReference`,`transactionDate`,`sourceSystemCustomerId`,`sourceSystemEventId`,`sourceSystemVenueId`,`sourceSystemVenueName`,`barcode`,`linearBarcodeType`,`matrixBarcodeType`,`metadata`,`status`,`transferable`,`pendingTransfers`,`barcodeVisibilityWindow`,`entranceGate`,`year`,`memberId`,`isSeasonTicket`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          TicketWalletSingleTicketData entity) {
        // Each nullable String is checked first, and a null field is written as SQL NULL with
        // bindNull instead of being passed to bindString.
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getEventName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getEventName());
        }
        if (entity.getEntered() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getEntered());
        }
        if (entity.getUpdated() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getUpdated());
        }
        if (entity.getSourceSystemId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getSourceSystemId());
        }
        if (entity.getSourceSystem() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getSourceSystem());
        }
        // ownerId and currentOwnerId come from primitive getters and are bound as integers without
        // a null check.
        stmt.bindLong(7, entity.getOwnerId());
        stmt.bindLong(8, entity.getCurrentOwnerId());
        // A nullable Boolean is stored as INTEGER in three states: true becomes 1, false becomes
        // 0, and null becomes NULL. This lets getTickets tell "unknown" apart from false. The same
        // pattern repeats for cancelled, deleted, transferable and pendingTransfers.
        final Integer _tmp;
        if (entity.getAttended() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getAttended() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getCancelled() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getCancelled() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getDeleted() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getDeleted() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        if (entity.getCancellationDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getCancellationDate());
        }
        if (entity.getEventStart() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getEventStart());
        }
        if (entity.getEventEnd() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getEventEnd());
        }
        if (entity.getSeatNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getSeatNumber());
        }
        if (entity.getSeatRow() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getSeatRow());
        }
        if (entity.getBlockReference() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getBlockReference());
        }
        if (entity.getAreaName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getAreaName());
        }
        if (entity.getPriceBand() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.getPriceBand());
        }
        if (entity.getPriceClass() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, entity.getPriceClass());
        }
        // price is a primitive double bound as a REAL value, so it is never NULL in a row written
        // here.
        stmt.bindDouble(21, entity.getPrice());
        if (entity.getSeatReference() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.getSeatReference());
        }
        if (entity.getTransactionDate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.getTransactionDate());
        }
        if (entity.getSourceSystemCustomerId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getSourceSystemCustomerId());
        }
        if (entity.getSourceSystemEventId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.getSourceSystemEventId());
        }
        if (entity.getSourceSystemVenueId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, entity.getSourceSystemVenueId());
        }
        if (entity.getSourceSystemVenueName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, entity.getSourceSystemVenueName());
        }
        if (entity.getBarcode() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, entity.getBarcode());
        }
        if (entity.getLinearBarcodeType() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, entity.getLinearBarcodeType());
        }
        if (entity.getMatrixBarcodeType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, entity.getMatrixBarcodeType());
        }
        // The converter decides the stored text for metadata. If it returns null, the column gets
        // NULL, and on read toMetadata receives that null.
        final String _tmp_3 = __ticketWalletEventDataTypeConverter.fromMetadata(entity.getMetadata());
        if (_tmp_3 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_3);
        }
        if (entity.getStatus() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, entity.getStatus());
        }
        final Integer _tmp_4;
        if (entity.getTransferable() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getTransferable() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.getPendingTransfers() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.getPendingTransfers() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp_5);
        }
        // barcodeVisibilityWindow is a primitive int and always gets a value, with no NULL case.
        stmt.bindLong(35, entity.getBarcodeVisibilityWindow());
        if (entity.getEntranceGate() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, entity.getEntranceGate());
        }
        // year is a nullable Integer. It is widened to long for bindLong only when present,
        // otherwise it is bound as NULL.
        if (entity.getYear() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, entity.getYear());
        }
        if (entity.getMemberId() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, entity.getMemberId());
        }
        // isSeasonTicket is a primitive boolean, so column 39 always holds 1 or 0 and never NULL.
        final int _tmp_6 = entity.isSeasonTicket() ? 1 : 0;
        stmt.bindLong(39, _tmp_6);
      }
    };
    // The DELETE has no WHERE clause, so executing it removes every row in the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from ticket_wallet_ticket_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(TicketWalletSingleTicketData ticketData) {
    // Room check that fails fast if blocking database access is attempted in a disallowed
    // transaction state, before any work starts.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert all-or-nothing. setTransactionSuccessful is reached only if
    // the adapter's insert returns normally, so endTransaction in finally commits on success and
    // rolls back if binding or execution throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketWalletSingleTicketData.insert(ticketData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends. It is therefore returned for reuse whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows that executeUpdateDelete returns is ignored. An empty table
      // simply deletes zero rows and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<TicketWalletSingleTicketData> getTickets() {
    // eventStart is bound and read as text, so DESC orders by string comparison rather than by
    // time. For example, "9" sorts ahead of "10" because '9' is greater than '1'. SQLite treats
    // NULL as smaller than any value, so tickets with no eventStart come last.
    final String _sql = "SELECT * FROM ticket_wallet_ticket_table ORDER BY eventStart DESC";
    // The query has no placeholders, so zero arguments are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reads are not wrapped in a transaction here. The returned cursor must be closed, which the
    // finally block below does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a name is missing, so a schema that does not match this code fails before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final int _cursorIndexOfEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "entered");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfSourceSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSystemId");
      final int _cursorIndexOfSourceSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSystem");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfCurrentOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentOwnerId");
      final int _cursorIndexOfAttended = CursorUtil.getColumnIndexOrThrow(_cursor, "attended");
      final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfCancellationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationDate");
      final int _cursorIndexOfEventStart = CursorUtil.getColumnIndexOrThrow(_cursor, "eventStart");
      final int _cursorIndexOfEventEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "eventEnd");
      final int _cursorIndexOfSeatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seatNumber");
      final int _cursorIndexOfSeatRow = CursorUtil.getColumnIndexOrThrow(_cursor, "seatRow");
      final int _cursorIndexOfBlockReference = CursorUtil.getColumnIndexOrThrow(_cursor, "blockReference");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "areaName");
      final int _cursorIndexOfPriceBand = CursorUtil.getColumnIndexOrThrow(_cursor, "priceBand");
      final int _cursorIndexOfPriceClass = CursorUtil.getColumnIndexOrThrow(_cursor, "priceClass");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfSeatReference = CursorUtil.getColumnIndexOrThrow(_cursor, "seatReference");
      final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDate");
      final int _cursorIndexOfSourceSystemCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSystemCustomerId");
      final int _cursorIndexOfSourceSystemEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSystemEventId");
      final int _cursorIndexOfSourceSystemVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSystemVenueId");
      final int _cursorIndexOfSourceSystemVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSystemVenueName");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfLinearBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "linearBarcodeType");
      final int _cursorIndexOfMatrixBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "matrixBarcodeType");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTransferable = CursorUtil.getColumnIndexOrThrow(_cursor, "transferable");
      final int _cursorIndexOfPendingTransfers = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingTransfers");
      final int _cursorIndexOfBarcodeVisibilityWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeVisibilityWindow");
      final int _cursorIndexOfEntranceGate = CursorUtil.getColumnIndexOrThrow(_cursor, "entranceGate");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfIsSeasonTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeasonTicket");
      // The list is sized from the row count up front. An empty table yields an empty list rather
      // than null.
      final List<TicketWalletSingleTicketData> _result = new ArrayList<TicketWalletSingleTicketData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TicketWalletSingleTicketData _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpEventName;
        _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        final String _tmpEntered;
        _tmpEntered = _cursor.getString(_cursorIndexOfEntered);
        final String _tmpUpdated;
        _tmpUpdated = _cursor.getString(_cursorIndexOfUpdated);
        final String _tmpSourceSystemId;
        _tmpSourceSystemId = _cursor.getString(_cursorIndexOfSourceSystemId);
        final String _tmpSourceSystem;
        _tmpSourceSystem = _cursor.getString(_cursorIndexOfSourceSystem);
        final int _tmpOwnerId;
        // The primitive int columns are read with getInt and no isNull check, so a NULL stored
        // there cannot be told apart from a number.
        _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        final int _tmpCurrentOwnerId;
        _tmpCurrentOwnerId = _cursor.getInt(_cursorIndexOfCurrentOwnerId);
        final Boolean _tmpAttended;
        final Integer _tmp;
        // The isNull check comes before getInt so that NULL becomes null rather than false. Any
        // nonzero value becomes true: a stored 1 or 5 gives true, and 0 gives false.
        if (_cursor.isNull(_cursorIndexOfAttended)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAttended);
        }
        _tmpAttended = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpCancelled;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCancelled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCancelled);
        }
        _tmpCancelled = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpDeleted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _tmpDeleted = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpCancellationDate;
        _tmpCancellationDate = _cursor.getString(_cursorIndexOfCancellationDate);
        final String _tmpEventStart;
        _tmpEventStart = _cursor.getString(_cursorIndexOfEventStart);
        final String _tmpEventEnd;
        _tmpEventEnd = _cursor.getString(_cursorIndexOfEventEnd);
        final String _tmpSeatNumber;
        _tmpSeatNumber = _cursor.getString(_cursorIndexOfSeatNumber);
        final String _tmpSeatRow;
        _tmpSeatRow = _cursor.getString(_cursorIndexOfSeatRow);
        final String _tmpBlockReference;
        _tmpBlockReference = _cursor.getString(_cursorIndexOfBlockReference);
        final String _tmpAreaName;
        _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
        final String _tmpPriceBand;
        _tmpPriceBand = _cursor.getString(_cursorIndexOfPriceBand);
        final String _tmpPriceClass;
        _tmpPriceClass = _cursor.getString(_cursorIndexOfPriceClass);
        final double _tmpPrice;
        // price is read into a primitive double with no NULL check, matching the bind side, which
        // always writes a number.
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpSeatReference;
        _tmpSeatReference = _cursor.getString(_cursorIndexOfSeatReference);
        final String _tmpTransactionDate;
        _tmpTransactionDate = _cursor.getString(_cursorIndexOfTransactionDate);
        final String _tmpSourceSystemCustomerId;
        _tmpSourceSystemCustomerId = _cursor.getString(_cursorIndexOfSourceSystemCustomerId);
        final String _tmpSourceSystemEventId;
        _tmpSourceSystemEventId = _cursor.getString(_cursorIndexOfSourceSystemEventId);
        final String _tmpSourceSystemVenueId;
        _tmpSourceSystemVenueId = _cursor.getString(_cursorIndexOfSourceSystemVenueId);
        final String _tmpSourceSystemVenueName;
        _tmpSourceSystemVenueName = _cursor.getString(_cursorIndexOfSourceSystemVenueName);
        final String _tmpBarcode;
        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        final String _tmpLinearBarcodeType;
        _tmpLinearBarcodeType = _cursor.getString(_cursorIndexOfLinearBarcodeType);
        final String _tmpMatrixBarcodeType;
        _tmpMatrixBarcodeType = _cursor.getString(_cursorIndexOfMatrixBarcodeType);
        final TicketWalletEventMetaData _tmpMetadata;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfMetadata);
        // The stored string, which may be null, is passed straight to the same converter that
        // produced it in bind.
        _tmpMetadata = __ticketWalletEventDataTypeConverter.toMetadata(_tmp_3);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final Boolean _tmpTransferable;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfTransferable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfTransferable);
        }
        _tmpTransferable = _tmp_4 == null ? null : _tmp_4 != 0;
        final Boolean _tmpPendingTransfers;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPendingTransfers)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPendingTransfers);
        }
        _tmpPendingTransfers = _tmp_5 == null ? null : _tmp_5 != 0;
        final int _tmpBarcodeVisibilityWindow;
        _tmpBarcodeVisibilityWindow = _cursor.getInt(_cursorIndexOfBarcodeVisibilityWindow);
        final String _tmpEntranceGate;
        _tmpEntranceGate = _cursor.getString(_cursorIndexOfEntranceGate);
        final Integer _tmpYear;
        // year is restored as null when the column is NULL, mirroring the bindNull case in bind.
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final String _tmpMemberId;
        _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        final boolean _tmpIsSeasonTicket;
        final int _tmp_6;
        // isSeasonTicket has no NULL check; any nonzero stored value becomes true and 0 becomes
        // false.
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSeasonTicket);
        _tmpIsSeasonTicket = _tmp_6 != 0;
        // Arguments follow the same order as the column list. Many neighbouring arguments are
        // Strings, so swapping two of them would still compile but would put values in the wrong
        // fields.
        _item = new TicketWalletSingleTicketData(_tmpId,_tmpEventName,_tmpEntered,_tmpUpdated,_tmpSourceSystemId,_tmpSourceSystem,_tmpOwnerId,_tmpCurrentOwnerId,_tmpAttended,_tmpCancelled,_tmpDeleted,_tmpCancellationDate,_tmpEventStart,_tmpEventEnd,_tmpSeatNumber,_tmpSeatRow,_tmpBlockReference,_tmpAreaName,_tmpPriceBand,_tmpPriceClass,_tmpPrice,_tmpSeatReference,_tmpTransactionDate,_tmpSourceSystemCustomerId,_tmpSourceSystemEventId,_tmpSourceSystemVenueId,_tmpSourceSystemVenueName,_tmpBarcode,_tmpLinearBarcodeType,_tmpMatrixBarcodeType,_tmpMetadata,_tmpStatus,_tmpTransferable,_tmpPendingTransfers,_tmpBarcodeVisibilityWindow,_tmpEntranceGate,_tmpYear,_tmpMemberId,_tmpIsSeasonTicket);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released in finally, so both are freed even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
