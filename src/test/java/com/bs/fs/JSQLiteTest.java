/*
 * Feeds Fsdb.jsonSql server-shaped query results and reads the rows back, checking updates by Id,
 * values kept as text, nested objects left out, missing tables and columns made, and bad input
 * writing nothing.
 */
package com.bs.fs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JSQLiteTest {

    private final Fsdb fsdb = new Fsdb(RuntimeEnvironment.getApplication());

    /**
     * The value is spliced in as raw JSON, so strings need their own quotes while numbers, true
     * and null go bare.
     */
    private static String account(String id, String field, String value) {
        return "{\"attributes\": {\"type\": \"Account\", \"url\": \"/x/Account/" + id + "\"}, \"Id\": \""
                + id + "\", \"" + field + "\": " + value + "}";
    }

    private static String result(String... records) {
        return "{\"totalSize\": " + records.length + ", \"done\": true, \"records\": ["
                + String.join(",", records) + "]}";
    }

    @Test
    public void recordsInsertThenUpdateById() {
        fsdb.createTable("Account");
        fsdb.jsonSql(result(account("001A", "Name", "\"Acme\""), account("001B", "NumberOfEmployees", "12")));
        // Loading 001B again is expected to update its row, leaving two rows, with 15 read back as
        // the text "15".
        fsdb.jsonSql(result(account("001B", "NumberOfEmployees", "15")));

        List<Tobject> rows = fsdb.getRecords("Account");
        assertEquals(2, rows.size());
        assertEquals("Acme", rows.get(0).getValue().get("Name"));
        assertEquals("15", rows.get(1).getValue().get("NumberOfEmployees"));
        assertFalse(rows.get(0).getValue().containsKey("attributes"));
    }

    @Test
    public void missingTableAndColumnAreMade() {
        // The replace swaps both type and url, so the record goes to Case__c, which does not yet
        // exist.
        fsdb.jsonSql(result(account("001A", "Name", "null").replace("Account", "Case__c")));
        fsdb.jsonSql(result(account("001B", "Flag__c", "true").replace("Account", "Case__c")));
        List<Tobject> cases = fsdb.getRecords_wo("Case__c");
        assertEquals(2, cases.size());
        Map<String, Object> first = cases.get(0).getValue();
        assertNull(first.get("Name"));
        // Flag__c came only with the second record, so the first row holds null in the column
        // added for it.
        assertNull(first.get("Flag__c"));
        assertEquals("true", cases.get(1).getValue().get("Flag__c"));

        fsdb.createTable("FConnect__Service_Order__c");
        String order = "{\"attributes\": {\"type\": \"FConnect__Service_Order__c\"}, \"Id\": \"a1\", "
                + "\"CaseStatus__c\": \"01 - Open\", \"FConnect__Estimated_Start_date__c\": \"2026-12-01\", "
                + "\"FConnect__Account__r\": {\"Name\": \"Acme\"}}";
        fsdb.jsonSql(result(order));
        assertEquals("a1", fsdb.getRecords("FConnect__Service_Order__c").get(0).getId());
    }

    @Test
    public void badJsonChangesNothing() {
        fsdb.createTable("Account");
        // Neither input can be written: the first is not JSON and the second has no attributes;
        // jsonSql is expected to return without throwing.
        fsdb.jsonSql("not json");
        fsdb.jsonSql("{\"records\": [{\"Id\": \"1\"}]}");
        assertEquals(0, fsdb.getCount("Account"));
    }
}
