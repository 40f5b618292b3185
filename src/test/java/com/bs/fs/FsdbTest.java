/*
 * Checks Fsdb on a Robolectric application: opening and upgrading, creating tables by listed name
 * or by statement, renaming and dropping, writing rows by Id, and the ordering and filtering each
 * table's reads apply. Rows are built with row and compared through ids, so list assertions check
 * order as well as content.
 */
package com.bs.fs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

@RunWith(RobolectricTestRunner.class)
public class FsdbTest {

    /**
     * JUnit makes a new instance for each test and Robolectric gives each test a fresh
     * application, so every test starts from a database with no tables of its own.
     */
    private final Fsdb fsdb = new Fsdb(RuntimeEnvironment.getApplication());

    /**
     * Takes alternating column names and values, so row("Id", "1", "Name", "n") gives Id=1 and
     * Name=n; an odd count throws at pairs[i + 1].
     */
    private static ContentValues row(String... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put(pairs[i], pairs[i + 1]);
        }
        return values;
    }

    /**
     * Keeps the order getRecords returned, which the order checks below rely on.
     */
    private static List<String> ids(List<Tobject> rows) {
        List<String> ids = new ArrayList<>();
        for (Tobject row : rows) {
            ids.add(row.getId());
        }
        return ids;
    }

    @Test
    public void opensEmptyUpgradesAndReopensAfterClose() {
        // android_metadata is left out because Android's SQLiteDatabase adds that table itself.
        Cursor c = fsdb.getReadableDatabase().rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name != 'android_metadata'", null);
        assertEquals(0, c.getCount());
        c.close();

        fsdb.createTable("Service_Order", "CREATE TABLE Service_Order (Id TEXT)");
        fsdb.createTable("Account");
        // Upgrading from 1 to 2 is expected to drop Service_Order while leaving Account in place.
        fsdb.onUpgrade(fsdb.getWritableDatabase(), 1, 2);
        assertFalse(fsdb.isTableExists("Service_Order"));
        assertTrue(fsdb.isTableExists("Account"));

        // After closeDB, insertRecord must reopen the database by itself, else the write and count
        // below fail.
        fsdb.closeDB();
        fsdb.insertRecord("Account", "1", row("Id", "1"));
        assertEquals(1, fsdb.getCount("Account"));
    }

    @Test
    public void isTableExistsOnlyAfterCreation() {
        assertFalse(fsdb.isTableExists("Notification"));
        fsdb.createTable("Notification");
        assertTrue(fsdb.isTableExists("Notification"));
    }

    @Test
    public void createTableByListedNameWithItsTempMirror() {
        for (String table : new String[]{"Contact", "Sub_Results__c"}) {
            fsdb.createTable(table);
            fsdb.createTable(table + "_temp");
            fsdb.insertRecord(table, "c1", row("Id", "c1", "Android_Id__c", "a1"));
            // Copying with SELECT * works only if the _temp table has as many columns as its
            // source, so this checks the mirror's shape.
            fsdb.getWritableDatabase().execSQL("INSERT INTO " + table + "_temp SELECT * FROM " + table);
            assertEquals("a1", fsdb.getRecords(table + "_temp").get(0).getValue().get("Android_Id__c"));
        }

        // A name outside Fsdb's list, given without a statement, is expected to throw.
        assertThrows(RuntimeException.class, () -> fsdb.createTable("Unlisted"));
    }

    @Test
    public void createTableByStatementAndRename() {
        fsdb.createTable("Old", "CREATE TABLE Old (Id TEXT, Name TEXT)");
        fsdb.insertRecord("Old", "1", row("Id", "1", "Name", "n"));
        fsdb.renameTable("Old", "New", "ALTER TABLE Old RENAME TO New");
        assertFalse(fsdb.isTableExists("Old"));
        assertEquals("n", fsdb.getRecords("New").get(0).getValue().get("Name"));
    }

    @Test
    public void dropTableRemovesItAndFailsOnMissingTable() {
        fsdb.createTable("Sign");
        fsdb.dropTable("Sign");
        assertFalse(fsdb.isTableExists("Sign"));
        // Dropping a table that is already gone is expected to raise SQLException rather than pass
        // silently.
        assertThrows(SQLException.class, () -> fsdb.dropTable("Sign"));
    }

    @Test
    public void insertRecordInsertsNewIdAndUpdatesKnownIdInPlace() {
        fsdb.createTable("Account");
        fsdb.insertRecord("Account", "1", row("Id", "1", "Name", "Acme", "Phone", "555"));
        fsdb.insertRecord("Account", "2", row("Id", "2", "Name", "Brill"));
        // CloseGuard reports are counted before and after, so only a cursor leaked by the known-Id
        // write fails the check.
        int open = ShadowCloseGuard.getErrors().size();
        fsdb.insertRecord("Account", "1", row("Name", "Acme Ltd"));
        assertEquals("cursor left open", open, ShadowCloseGuard.getErrors().size());

        List<Tobject> rows = fsdb.getRecords("Account");
        assertEquals(List.of("1", "2"), ids(rows));
        assertEquals("Acme Ltd", rows.get(0).getValue().get("Name"));
        // Phone survives because a known Id updates just the columns given instead of replacing
        // the row.
        assertEquals("555", rows.get(0).getValue().get("Phone"));
    }

    @Test
    public void updateAndDeleteReturnRowsTouched() {
        fsdb.createTable("Account");
        fsdb.insertRecord("Account", "1", row("Id", "1", "upd", "1"));
        fsdb.insertRecord("Account", "2", row("Id", "2", "upd", "1"));
        fsdb.insertRecord("Account", "3", row("Id", "3", "upd", "0"));

        assertEquals(1, fsdb.updateRecord("Account", "3", row("Name", "x")));
        // An unknown Id touches no rows and, unlike insertRecord, adds none, as the count of 3
        // shows.
        assertEquals(0, fsdb.updateRecord("Account", "9", row("Name", "x")));
        assertEquals(3, fsdb.getCount("Account"));
        assertEquals(1, fsdb.deleteRecord("3", "Account"));
        assertEquals(0, fsdb.deleteRecord("9", "Account"));
        // With only rows 1 and 2 left, both marked upd 1, the old delete is expected to remove
        // both.
        assertEquals(2, fsdb.deleteRecord_old("1", "Account"));
        assertEquals(0, fsdb.getCount("Account"));
    }

    @Test
    public void deleteRecordsEmptiesButKeepsTable() {
        fsdb.createTable("Account");
        fsdb.insertRecord("Account", "1", row("Id", "1"));
        fsdb.deleteRecords("Account");
        assertEquals(0, fsdb.getCount("Account"));
        assertTrue(fsdb.isTableExists("Account"));
    }

    @Test
    public void getRecordsAppliesPerTableRules() {
        fsdb.createTable("Notification");
        for (String id : new String[]{"9", "10", "2"}) {
            fsdb.insertRecord("Notification", id, row("Id", id, "Message", "m" + id));
        }
        List<Tobject> notes = fsdb.getRecords("Notification");
        // Ids come back as numbers from high to low: text order would give 9, 2, 10.
        assertEquals(List.of("10", "9", "2"), ids(notes));
        assertEquals("m10", notes.get(0).getValue().get("Message"));
        assertEquals("10", notes.get(0).getValue().get("Id"));
        // getRecords_wo is expected to return rows in insertion order.
        assertEquals(List.of("9", "10", "2"), ids(fsdb.getRecords_wo("Notification")));

        fsdb.createTable("Order_Product__c", "CREATE TABLE Order_Product__c (Id TEXT, upd TEXT)");
        fsdb.insertRecord("Order_Product__c", "a", row("Id", "a", "upd", "1"));
        fsdb.insertRecord("Order_Product__c", "b", row("Id", "b", "upd", "3"));
        // Only rows with upd 1 are expected, so b, with upd 3, is left out.
        assertEquals(List.of("a"), ids(fsdb.getRecords("Order_Product__c")));
    }

    @Test
    public void getRecordsForReportsOrdersSubResultsByCreatedDateEdit() {
        fsdb.createTable("Sub_Results__c",
                "CREATE TABLE Sub_Results__c (Id TEXT, Name TEXT, CreatedDateEdit__c TEXT)");
        fsdb.insertRecord("Sub_Results__c", "a", row("Id", "a", "Name", "A", "CreatedDateEdit__c", "2026-02"));
        fsdb.insertRecord("Sub_Results__c", "b", row("Id", "b", "Name", "B", "CreatedDateEdit__c", "2026-01"));
        // b's CreatedDateEdit__c sorts before a's, so both reads put b first, against insertion
        // order.
        assertEquals(List.of("b", "a"), ids(fsdb.getRecordsForReports("Sub_Results__c")));
        assertEquals(List.of("b", "a"), ids(fsdb.getRecords("Sub_Results__c")));
    }

    @Test
    public void getRecordsMytrackSortsByNumericDistance() {
        fsdb.createTable("FConnect__Service_Order__c");
        fsdb.insertRecord("FConnect__Service_Order__c", "far", row("Id", "far", "map_distance", "10"));
        fsdb.insertRecord("FConnect__Service_Order__c", "near", row("Id", "near", "map_distance", "2.5"));
        List<Tobject> rows = fsdb.getRecords_mytrack("FConnect__Service_Order__c");
        // map_distance is compared as a number, since as text "10" would come before "2.5"; the
        // stored value stays the text "2.5".
        assertEquals(List.of("near", "far"), ids(rows));
        assertEquals("2.5", rows.get(0).getValue().get("map_distance"));
    }

    @Test
    public void getCountCountsRows() {
        fsdb.createTable("Sync_information");
        // An empty table counts 0 rather than failing.
        assertEquals(0, fsdb.getCount("Sync_information"));
        fsdb.insertRecord("Sync_information", "1", row("Id", "1"));
        fsdb.insertRecord("Sync_information", "2", row("Id", "2"));
        assertEquals(2, fsdb.getCount("Sync_information"));
    }
}
