/*
 * Drives Fsdb once from start to finish under Robolectric: it makes the Account table, loads two
 * records from a server-shaped query result, inserts a third by Id, sets one column on an existing
 * row, and prints each row and the table's count before closing.
 */
package com.bs.fs;

import android.content.ContentValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's part: run with mvn -q test -Dtest=FsdbExample */
@RunWith(RobolectricTestRunner.class)
public class FsdbExample {

    @Test
    public void run() {
        Fsdb fsdb = new Fsdb(RuntimeEnvironment.getApplication());
        fsdb.createTable("Account");
        fsdb.jsonSql("{\"totalSize\": 2, \"done\": true, \"records\": ["
                + "{\"attributes\": {\"type\": \"Account\"}, \"Id\": \"001A\", \"Name\": \"Acme\", \"Phone\": null},"
                + "{\"attributes\": {\"type\": \"Account\"}, \"Id\": \"001B\", \"Name\": \"Brill\", \"NumberOfEmployees\": 12}]}");

        ContentValues third = new ContentValues();
        third.put("Id", "001C");
        third.put("Name", "Corda");
        // The Id is passed both as the match key and inside the values, so the stored row also
        // holds it as a column.
        fsdb.insertRecord("Account", "001C", third);

        ContentValues phone = new ContentValues();
        phone.put("Phone", "555-0100");
        fsdb.updateRecord("Account", "001A", phone);

        for (Tobject row : fsdb.getRecords("Account")) {
            System.out.println(row.getId() + " " + row.getValue());
        }
        System.out.println("count " + fsdb.getCount("Account"));
        fsdb.closeDB();
    }
}
