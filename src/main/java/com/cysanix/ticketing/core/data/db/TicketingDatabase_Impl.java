/*
 * Builds the Room database for the ticketing data layer. createOpenHelper wraps a delegate in
 * RoomOpenHelper; the delegate creates, drops and validates the tickets, membership and
 * ticketing_remote_config tables. That callback is then handed to the SQLite open helper factory
 * from the configuration. The invalidation tracker watches the same three tables, which lets DAO
 * Flows such as getClientConfig emit again after writes. Each DAO getter creates its
 * implementation lazily, once per database, and passes it this database, so every DAO shares one
 * connection pool and one tracker.
 */
package com.cysanix.ticketing.core.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of TicketingDatabase, written in the form Room generates: it creates the
 * tickets, membership and client config tables (version 4) and checks that an opened file holds
 * the same schema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketingDatabase_Impl extends TicketingDatabase {
  // These fields are volatile so that the double-checked getters below can read them without a
  // lock and still see a fully built DAO.
  private volatile TicketsDao _ticketsDao;

  private volatile MembershipDao _membershipDao;

  private volatile TicketingClientConfigDao _ticketingClientConfigDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The number 4 is the schema version. RoomOpenHelper compares it with the version stored in
    // the file to decide whether to create the tables, run a migration or just open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column list here must match onValidateSchema exactly, or the next open fails
        // validation. Boolean fields are declared INTEGER NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tickets` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `metadata` TEXT, `startDateTime` TEXT, `eventName` TEXT, `venueName` TEXT, `price` REAL, `priceClass` TEXT, `priceBand` TEXT, `entranceGate` TEXT, `seatNumber` TEXT, `seatRow` TEXT, `block` TEXT, `areaName` TEXT, `sourceSystem` TEXT NOT NULL, `sourceSystemId` TEXT NOT NULL, `sourceSystemEventId` TEXT, `seasonTicket` INTEGER NOT NULL, `transferable` INTEGER NOT NULL, `transferState` TEXT NOT NULL, `transferredTicketOwnerName` TEXT, `barcode` TEXT, `barcodeType` TEXT NOT NULL, `barcodeVisibilityWindowHours` INTEGER NOT NULL, `year` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `membership` (`id` TEXT NOT NULL, `name` TEXT, `year` INTEGER, `loyaltyPoints` REAL, `memberId` TEXT, `cardNumber` TEXT, `seasonTicket` INTEGER NOT NULL, `barcode` TEXT, `seatNumber` TEXT, `seatRow` TEXT, `areaName` TEXT, `entranceGate` TEXT, `block` TEXT, `barcodeType` TEXT NOT NULL, `startDateTime` TEXT NOT NULL, `endDateTime` TEXT NOT NULL, `sourceSystemId` TEXT NOT NULL, `sourceSystemCustomerId` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ticketing_remote_config` (`dbId` INTEGER NOT NULL, `nfcPassEnabled` INTEGER NOT NULL, `ticketTransferEnabled` INTEGER NOT NULL, `ticketWaiverRequired` INTEGER NOT NULL, `ticketTransferCodeLength` INTEGER, `accountLinkingEnabled` INTEGER NOT NULL, `accountUnlinkingEnabled` INTEGER NOT NULL, PRIMARY KEY(`dbId`))");
        // room_master_table keeps the schema identity hash in row 42. On later opens
        // RoomOpenHelper compares the stored value with the identity hash passed in below and
        // fails when they differ, so both must change together with any schema change.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4b7c1d0a9f26358b1c7e0d4a3f95b62')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // This runs on destructive migration. room_master_table is not dropped here;
        // createAllTables later replaces its row.
        db.execSQL("DROP TABLE IF EXISTS `tickets`");
        db.execSQL("DROP TABLE IF EXISTS `membership`");
        db.execSQL("DROP TABLE IF EXISTS `ticketing_remote_config`");
        // mCallbacks is null when no callbacks were registered. It is copied to a local before the
        // null check and the loop.
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is assigned before the invalidation tracker is set up on this connection.
        // Registered callbacks run last, so they see a database whose change tracking already
        // works.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Room calls this before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The expected schema is built column by column. The Column arguments are name, type,
        // whether it is NOT NULL, its position in the primary key (0 means not part of it), and
        // its default value. For example, id is TEXT, NOT NULL and the first key column. The
        // capacity 25 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsTickets = new HashMap<String, TableInfo.Column>(25);
        _columnsTickets.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("startDateTime", new TableInfo.Column("startDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("eventName", new TableInfo.Column("eventName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("venueName", new TableInfo.Column("venueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("priceClass", new TableInfo.Column("priceClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("priceBand", new TableInfo.Column("priceBand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("entranceGate", new TableInfo.Column("entranceGate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("seatNumber", new TableInfo.Column("seatNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("seatRow", new TableInfo.Column("seatRow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("block", new TableInfo.Column("block", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("areaName", new TableInfo.Column("areaName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("sourceSystem", new TableInfo.Column("sourceSystem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("sourceSystemId", new TableInfo.Column("sourceSystemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("sourceSystemEventId", new TableInfo.Column("sourceSystemEventId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("seasonTicket", new TableInfo.Column("seasonTicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("transferable", new TableInfo.Column("transferable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("transferState", new TableInfo.Column("transferState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("transferredTicketOwnerName", new TableInfo.Column("transferredTicketOwnerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("barcodeType", new TableInfo.Column("barcodeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("barcodeVisibilityWindowHours", new TableInfo.Column("barcodeVisibilityWindowHours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTickets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTickets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTickets = new TableInfo("tickets", _columnsTickets, _foreignKeysTickets, _indicesTickets);
        // TableInfo.read gets the table's actual columns, foreign keys and indices from the open
        // file. The equals check then compares those with the expected set.
        final TableInfo _existingTickets = TableInfo.read(db, "tickets");
        // A mismatch returns a failed result whose message shows the expected and found layouts,
        // and RoomOpenHelper then refuses to open. For example, a migration that leaves out the
        // year column stops the app here instead of failing later in a query.
        if (!_infoTickets.equals(_existingTickets)) {
          return new RoomOpenHelper.ValidationResult(false, "tickets(com.cysanix.ticketing.core.data.db.models.DbTicket).\n"
                  + " Expected:\n" + _infoTickets + "\n"
                  + " Found:\n" + _existingTickets);
        }
        // The membership table has 18 columns; the tables are checked in turn, so a mismatch in
        // tickets is reported before membership is read.
        final HashMap<String, TableInfo.Column> _columnsMembership = new HashMap<String, TableInfo.Column>(18);
        _columnsMembership.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembership.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembership.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembership.put("loyaltyPoints", new TableInfo.Column("loyaltyPoints", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembership.put("memberId", new TableInfo.Column("memberId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembership.put("cardNumber", new TableInfo.Column("cardNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembership.put("seasonTicket", new TableInfo.Column("seasonTicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembership.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembership.put("seatNumber", new TableInfo.Column("seatNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembership.put("seatRow", new TableInfo.Column("seatRow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembership.put("areaName", new TableInfo.Column("areaName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembership.put("entranceGate", new TableInfo.Column("entranceGate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembership.put("block", new TableInfo.Column("block", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembership.put("barcodeType", new TableInfo.Column("barcodeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembership.put("startDateTime", new TableInfo.Column("startDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembership.put("endDateTime", new TableInfo.Column("endDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembership.put("sourceSystemId", new TableInfo.Column("sourceSystemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembership.put("sourceSystemCustomerId", new TableInfo.Column("sourceSystemCustomerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMembership = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMembership = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMembership = new TableInfo("membership", _columnsMembership, _foreignKeysMembership, _indicesMembership);
        final TableInfo _existingMembership = TableInfo.read(db, "membership");
        if (!_infoMembership.equals(_existingMembership)) {
          return new RoomOpenHelper.ValidationResult(false, "membership(com.cysanix.ticketing.core.data.db.models.DbMembership).\n"
                  + " Expected:\n" + _infoMembership + "\n"
                  + " Found:\n" + _existingMembership);
        }
        // ticketTransferCodeLength is the only nullable column in this table. This matches the
        // NULL handling in TicketingClientConfigDao_Impl.
        final HashMap<String, TableInfo.Column> _columnsTicketingRemoteConfig = new HashMap<String, TableInfo.Column>(7);
        _columnsTicketingRemoteConfig.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketingRemoteConfig.put("nfcPassEnabled", new TableInfo.Column("nfcPassEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketingRemoteConfig.put("ticketTransferEnabled", new TableInfo.Column("ticketTransferEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketingRemoteConfig.put("ticketWaiverRequired", new TableInfo.Column("ticketWaiverRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketingRemoteConfig.put("ticketTransferCodeLength", new TableInfo.Column("ticketTransferCodeLength", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketingRemoteConfig.put("accountLinkingEnabled", new TableInfo.Column("accountLinkingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketingRemoteConfig.put("accountUnlinkingEnabled", new TableInfo.Column("accountUnlinkingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketingRemoteConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTicketingRemoteConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTicketingRemoteConfig = new TableInfo("ticketing_remote_config", _columnsTicketingRemoteConfig, _foreignKeysTicketingRemoteConfig, _indicesTicketingRemoteConfig);
        final TableInfo _existingTicketingRemoteConfig = TableInfo.read(db, "ticketing_remote_config");
        if (!_infoTicketingRemoteConfig.equals(_existingTicketingRemoteConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "ticketing_remote_config(com.cysanix.ticketing.core.data.db.models.DbTicketingClientConfig).\n"
                  + " Expected:\n" + _infoTicketingRemoteConfig + "\n"
                  + " Found:\n" + _existingTicketingRemoteConfig);
        }
        // This point is reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e4b7c1d0a9f26358b1c7e0d4a3f95b62", "71c3a9e5d2b8f4061e7a3c5b9d0f2e84");
    // The helper is built here but not opened. The file is opened, and the callback above runs, on
    // the first request for a readable or writable database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views. The names that
    // follow are the only tables whose changes notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tickets","membership","ticketing_remote_config");
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread, unless the configuration allows main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the superclass so that Room's own bookkeeping, including
      // invalidation tracking, sees these deletes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tickets`");
      _db.execSQL("DELETE FROM `membership`");
      _db.execSQL("DELETE FROM `ticketing_remote_config`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so if any DELETE throws, all three are rolled back.
      super.endTransaction();
      // A FULL checkpoint writes the write-ahead log back into the main file before VACUUM
      // compacts it. The cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM can't run inside a transaction. It is skipped when an outer transaction begun by
      // the caller is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks this map of DAO classes to the converter classes each one needs. The config
    // DAO's entry is an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TicketsDao.class, TicketsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MembershipDao.class, MembershipDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketingClientConfigDao.class, TicketingClientConfigDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Both auto-migration methods return empty collections, so all version changes depend on
    // whatever migrations are supplied in the database configuration.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // The first read skips the lock once the DAO exists. The second check inside synchronized stops
  // two racing threads from each building a TicketsDao_Impl.
  @Override
  public TicketsDao ticketsDao() {
    if (_ticketsDao != null) {
      return _ticketsDao;
    } else {
      synchronized(this) {
        if(_ticketsDao == null) {
          _ticketsDao = new TicketsDao_Impl(this);
        }
        return _ticketsDao;
      }
    }
  }

  // This uses the same double-checked pattern, locking on this database.
  @Override
  public MembershipDao membershipDao() {
    if (_membershipDao != null) {
      return _membershipDao;
    } else {
      synchronized(this) {
        if(_membershipDao == null) {
          _membershipDao = new MembershipDao_Impl(this);
        }
        return _membershipDao;
      }
    }
  }

  // This uses the same double-checked pattern. The config DAO it returns is shared by every caller
  // of this database.
  @Override
  public TicketingClientConfigDao clientConfigDao() {
    if (_ticketingClientConfigDao != null) {
      return _ticketingClientConfigDao;
    } else {
      synchronized(this) {
        if(_ticketingClientConfigDao == null) {
          _ticketingClientConfigDao = new TicketingClientConfigDao_Impl(this);
        }
        return _ticketingClientConfigDao;
      }
    }
  }
}
