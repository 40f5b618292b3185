/*
 * Wraps the SQLite file fs.db in a helper that makes tables on demand rather than in onCreate,
 * then reads and writes rows by table name. createTable builds a table from a fixed schema chosen
 * by its exact name, or runs caller-supplied SQL, and jsonSql hands a JSON string to JSQLite to
 * persist. insertRecord adds a row or, when the Id is already present, updates it. The read
 * methods turn each row into a Tobject holding its Id and a map of every column name to its string
 * value, with some tables given a fixed filter or order. Table names are concatenated into SQL,
 * never bound, and every built-in column is TEXT, so numeric ordering needs a CAST in the query.
 */
package com.bs.fs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Each method asks the helper for the database again; SQLiteOpenHelper keeps one open connection
 * and returns it, so these calls share a handle until closeDB closes it.
 */
public class Fsdb extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "fs.db";

    /**
     * A null cursor factory means SQLite's default cursors are used; the file is opened or created
     * on the first getReadableDatabase or getWritableDatabase call, not here.
     */
    public Fsdb(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * A JSONException is printed and false returned, so the caller can tell that the JSON was not
     * persisted. Records written before the one that failed stay.
     */
    public boolean jsonSql(String json) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // The JSON text and the open database go to JSQLite, whose persist call does the
            // writing; only JSONException is caught, so any other exception from it reaches the
            // caller.
            JSQLite jsql = new JSQLite(json, db);
            jsql.persist();
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Left empty, so a newly created fs.db has no tables; each one is made on demand through
     * createTable.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    public boolean isTableExists(String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        // DISTINCT is needed because sqlite_master also lists a table's indexes and triggers under
        // the same tbl_name, which would otherwise give several rows for one table.
        String query =
                "select DISTINCT tbl_name from sqlite_master where tbl_name = ?";
        // The name is bound as a parameter and compared exactly, case included, so "contact" does
        // not find a table created as "Contact". String.valueOf turns a null name into the text
        // "null".
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(tableName)});
        // Any row at all means the name is present; the cursor is closed on both paths before
        // returning.
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

    /**
     * sql is the complete statement, and tableName serves only the log line. sql must create a
     * table named tableName, or the count below queries a table that does not exist.
     */
    public void createTable(String tableName, String sql) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(sql);
        // getCount reads tableName, so this log only works when sql really created that name; a
        // new table logs 0.
        System.out.println(tableName + " Table created " + getCount(tableName));

    }

    /**
     * Only sql does the work. The two names appear only in the log line.
     */
    public void renameTable(String tempTableName, String tableName, String sql) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(sql);
        System.out.println(" Table " + tempTableName + " renamed to " + tableName);

    }

    /**
     * tableName must exactly match one of the names below, since each check uses case-sensitive
     * equals. The last matching branch sets the statement. Each "_temp" table mirrors its base table's
     * columns, so rows can be copied between the two.
     */
    public void createTable(String tableName) {
        // Stays null unless one of the names below matches.
        String createTableSql = null;
        // All columns are declared TEXT, so dates and numbers stored in them compare and sort as
        // strings unless a query casts them.
        if (tableName.equals("FConnect__Service_Order__c")) {
            createTableSql = "CREATE TABLE "
                    + tableName
                    + " (Id TEXT, Name TEXT,"
                    + "latitude__c TEXT,longitude__c TEXT, FConnect__Account_Name__c TEXT, FConnect__Contact_Name__c TEXT, " +
                    "FConnect__Bill_To_Address__c TEXT, FConnect__Contact_Phone__c TEXT, FConnect__Account__c TEXT, FConnect__Installed_Product__c TEXT," +
                    " FConnect__Status__c TEXT, FConnect__Priority__c TEXT," +
                    "map_distance TEXT, FConnect__Contact__c TEXT, FConnect__Technician_used__c TEXT, Android_Id__c TEXT, upd TEXT, signiture TEXT, Picture__c TEXT"
                    + ")";
        }
        if (tableName.equals("FConnect__Activitie__c")) {
            createTableSql = "CREATE TABLE " + tableName +
                    " (Id TEXT, Name TEXT, Activity_Name__c TEXT, FConnect__Activity__c TEXT, FConnect__Priority__c TEXT," +
                    " FConnect__Billable__c  TEXT, FConnect__Planned_End_Date_Time__c TEXT," +
                    " FConnect__Planned_Start_DateTime__c TEXT, FConnect__Service_Order__c TEXT," +
                    " Service_Order__c TEXT, Android_Id__c TEXT, upd TEXT)";
        }
        if (tableName.equals("FConnect__Activitie__c_temp")) {
            createTableSql = "CREATE TABLE " + tableName +
                    " (Id TEXT, Name TEXT, Activity_Name__c TEXT, FConnect__Activity__c TEXT, FConnect__Priority__c TEXT," +
                    " FConnect__Billable__c  TEXT, FConnect__Planned_End_Date_Time__c TEXT," +
                    " FConnect__Planned_Start_DateTime__c TEXT, FConnect__Service_Order__c TEXT, " +
                    "Service_Order__c TEXT, Android_Id__c TEXT, upd TEXT)";
        }
        if (tableName.equals("FConnect__Time__c")) {
            createTableSql = "CREATE TABLE " + tableName +
                    " (Id TEXT, Name TEXT, Activity_Name__c TEXT, FConnect__Activity__c TEXT, FConnect__Type__c TEXT," +
                    " FConnect__Start_Date_Time__c TEXT, FConnect__End_Date_Time__c TEXT, FConnect__Comments__c TEXT, " +
                    "Android_Id__c TEXT,  FConnect__Duration_MM__c TEXT, FConnect__Technician__c TEXT, FConnect__Service_Order__c TEXT, upd TEXT)";
        }
        if (tableName.equals("FConnect__Time__c_temp")) {
            createTableSql = "CREATE TABLE " + tableName +
                    " (Id TEXT, Name TEXT, Activity_Name__c TEXT, FConnect__Activity__c TEXT, FConnect__Type__c TEXT, " +
                    " FConnect__Start_Date_Time__c TEXT, FConnect__End_Date_Time__c TEXT, FConnect__Comments__c TEXT, " +
                    "Android_Id__c TEXT,  FConnect__Duration_MM__c TEXT, FConnect__Technician__c TEXT, FConnect__Service_Order__c TEXT, upd TEXT)";
        }

        if (tableName.equals("Sub_Results__c")) {
            createTableSql = "CREATE TABLE " + tableName +
                    " (Id TEXT, Name TEXT, Action_Taken__c TEXT, CreatedDate__c TEXT, Details__c TEXT, Duration__c TEXT, " +
                    " Order_Activity__c TEXT, Root_Cause__c TEXT, Sub_Systems__c TEXT, Symp__c TEXT, System__c TEXT, Product__c TEXT, Work_Order__c TEXT, upd TEXT, Android_Id__c TEXT)";
        }

        if (tableName.equals("Sub_Results__c_temp")) {
            createTableSql = "CREATE TABLE " + tableName +
                    " (Id TEXT, Name TEXT, Action_Taken__c TEXT, CreatedDate__c TEXT, Details__c TEXT, Duration__c TEXT, " +
                    " Order_Activity__c TEXT, Root_Cause__c TEXT, Sub_Systems__c TEXT, Symp__c TEXT, System__c TEXT, Product__c TEXT, Work_Order__c TEXT, upd TEXT, Android_Id__c TEXT)";
        }

        if (tableName.equals("FConnect__Required_Material__c")) {
            createTableSql = "CREATE TABLE " + tableName +
                    " (Id TEXT, Name TEXT, Item_Name__c TEXT, FConnect__Item_ID_Lookup__c TEXT, FConnect__Quantity_Neeed__c TEXT, " +
                    "FConnect__Service_Order__c TEXT, Android_Id__c TEXT, Quantity_Used__c TEXT, Utilize_Status__c TEXT, upd TEXT)";
        }
        if (tableName.equals("FConnect__Required_Material__c_temp")) {
            createTableSql = "CREATE TABLE " + tableName +
                    " (Id TEXT, Name TEXT, Item_Name__c TEXT, FConnect__Item_ID_Lookup__c TEXT, FConnect__Quantity_Neeed__c TEXT, " +
                    "FConnect__Service_Order__c TEXT, Android_Id__c TEXT, Quantity_Used__c TEXT, Utilize_Status__c TEXT, upd TEXT)";
        }
        if (tableName.equals("Account")) {
            createTableSql = "CREATE TABLE " + tableName + " (Id TEXT, Name TEXT, AccountNumber TEXT, "
                    + "Type TEXT, Industry TEXT, AnnualRevenue TEXT,  Phone TEXT, Fax TEXT, Website TEXT, " +
                    "BillingCity TEXT, BillingCountry TEXT, BillingLatitude TEXT, BillingLongitude TEXT, BillingPostalCode TEXT, " +
                    "BillingState TEXT, BillingStreet TEXT, NumberOfEmployees " +
                    "TEXT, Android_Id__c TEXT, ShippingCity TEXT, ShippingCountry TEXT, ShippingPostalCode TEXT, ShippingState TEXT, ShippingStreet TEXT, upd TEXT"
                    + ")";
        }
        if (tableName.equals("Contact")) {
            createTableSql = "CREATE TABLE " + tableName + " (Id TEXT, AccountId TEXT, "
                    + "Name TEXT, FirstName TEXT, LastName TEXT, Department TEXT, Email TEXT, Fax TEXT, "
                    + "MailingCity TEXT, MailingCountry TEXT, MailingLatitude TEXT, MailingLongitude TEXT, MailingPostalCode TEXT," +
                    " MailingState TEXT, " +
                    "MailingStreet TEXT, Phone TEXT, Title TEXT" +
                    ", Android_Id__c TEXT, upd TEXT"
                    + ")";
        }
        if (tableName.equals("Contact_temp")) {
            createTableSql = "CREATE TABLE " + tableName + " (Id TEXT, AccountId TEXT, "
                    + "Name TEXT, FirstName TEXT, LastName TEXT, Department TEXT, Email TEXT, Fax TEXT, " +
                    "MailingCity TEXT, MailingCountry TEXT, MailingLatitude TEXT, MailingLongitude TEXT, MailingPostalCode TEXT," +
                    " MailingState TEXT, " +
                    "MailingStreet TEXT, Phone TEXT, Title TEXT" +
                    ", Android_Id__c TEXT, upd TEXT"
                    + ")";
        }
        if (tableName.equals("FConnect__Activitys__c")) {
            createTableSql = "CREATE TABLE " + tableName + " (Id TEXT, Name TEXT" + ")";
        }
        if (tableName.equals("FConnect__Item__c")) {
            createTableSql = "CREATE TABLE " + tableName + " (Id TEXT, Name TEXT" + ")";
        }
        if (tableName.equals("Technician")) {
            createTableSql = "CREATE TABLE " + tableName + " (Id TEXT, User__c TEXT, " +
                    "FConnect__Site__c TEXT, Name TEXT, latitude_tech TEXT, longitude_tech TEXT " +
                    ", upd TEXT" + ")";
        }
        // Attachment has a Description column; Attachment_View below repeats the other columns
        // without it.
        if (tableName.equals("Attachment")) {
            createTableSql = "CREATE TABLE " + tableName + " (Id TEXT, Name TEXT, urid TEXT, signiture TEXT," +
                    " ParentId TEXT, Body TEXT, Service_Order_Name TEXT, Content TEXT, upd TEXT, Description TEXT" + ")";
        }
        if (tableName.equals("Attachment_View")) {
            createTableSql = "CREATE TABLE " + tableName + " (Id TEXT, Name TEXT, urid TEXT, signiture TEXT," +
                    " ParentId TEXT, Body TEXT, Service_Order_Name TEXT, Content TEXT, upd TEXT" + ")";
        }
        if (tableName.equals("Sign")) {
            createTableSql = "CREATE TABLE " + tableName + " (Id TEXT, Name TEXT, urid TEXT, signiture TEXT," +
                    " Daily_Report_Date__c TEXT, Document_ID__c TEXT, Attach_Service_History__c TEXT, Content TEXT, Description TEXT, upd TEXT" + ")";
        }
        // Download has no upd column, and neither do Notification, FConnect__Activitys__c or
        // FConnect__Item__c, so deleteRecord_old, which filters on upd, fails on these tables.
        if (tableName.equals("Download")) {
            createTableSql = "CREATE TABLE " + tableName + " (Id TEXT, Download TEXT, Last_Sync_Time TEXT," +
                    " Last_Sync_Date TEXT, tech_Name TEXT, techId TEXT, first TEXT, st TEXT, " +
                    " hide_gps_dialog TEXT, priceBookId TEXT, notified TEXT, versionName TEXT, sync TEXT, fetch_products TEXT, home TEXT" + ")";
        }
        if (tableName.equals("Notification")) {
            createTableSql = "CREATE TABLE " + tableName + " (Id TEXT, Message TEXT, " +
                    "Received_Time TEXT" + ")";
        }
        // This table keeps Id_site and Name_site beside its own Id and Name, so rows from the read
        // methods carry both pairs.
        if (tableName.equals("FConnect__Inventory__r")) {
            createTableSql = "CREATE TABLE " + tableName + " (Id_site TEXT, Name_site TEXT," +
                    "Id TEXT, Name TEXT , Available_Quantity__c TEXT," +
                    "Inventory_Description__c TEXT, upd TEXT" + ")";
        }
        if (tableName.equals("FConnect__Stock_Transfer__c")) {
            createTableSql = "CREATE TABLE " + tableName + " (Id TEXT, Name TEXT ," +
                    " FConnect__Source_Location__c TEXT,FConnect__Destination_Location__c TEXT," +
                    "FConnect__Additional_Information__c TEXT, upd TEXT" + ")";
        }
        if (tableName.equals("Fconnect__Stock_Transfer_Lines__c")) {
            createTableSql = "CREATE TABLE " + tableName + " (Id TEXT, Name TEXT ," +
                    " FConnect__At_The_Moment__c TEXT,FConnect__Source_Location__c TEXT," +
                    "FConnect__Stock_Transfer__c TEXT," +
                    "FConnect__Item__c TEXT,Item_Detail__c TEXT,FConnect__Inventory_No__c TEXT," +
                    "FConnect__Serial_ID__c TEXT,FConnect__Lot_ID__c TEXT," +
                    "FConnect__Qty_Transferred__c TEXT,FConnect__Additional_Information__c TEXT, " +
                    " upd TEXT" + ")";
        }
        if (tableName.equals("FConnect__Site__c")) {
            createTableSql = "CREATE TABLE " + tableName + " (Id TEXT, Name TEXT, FConnect__Latitude__c TEXT," +
                    " FConnect__Longitude__c TEXT, distance TEXT, upd TEXT" + ")";
        }
        if (tableName.equals("FConnect__Inventory__c")) {
            createTableSql = "CREATE TABLE " + tableName + " (Id TEXT, Name TEXT, Available_Quantity__c TEXT," +
                    " FConnect__Item__c TEXT, FConnect__Site__c TEXT, upd TEXT" + ")";
        }
        if (tableName.equals("Inventory_Detail__c")) {
            createTableSql = "CREATE TABLE " + tableName + " (Id TEXT, Name TEXT, Serial_ID__c TEXT," +
                    " Lot_ID__c TEXT, Quantity__c TEXT, Inventory__c TEXT,upd TEXT" + ")";
        }
        if (tableName.equals("Sync_information")) {
            createTableSql = "CREATE TABLE " + tableName + " (Id TEXT , SyncTime Text, upd  TEXT" + ")";
        }
        if (tableName.equals("FConnect__Solution__c")) {
            createTableSql = "CREATE TABLE " + tableName + " (Id TEXT , Name Text, FConnect__Details__c Text," +
                    " FConnect__Keywords__c Text, FConnect__Symptoms_Description__c Text, FConnect__Solution_State__c " +
                    "Text, FConnect__Description__c TEXT, upd TEXT" + ")";
        }
        if (tableName.equals("Product2")) {
            createTableSql = "CREATE TABLE " + tableName + " (Id TEXT , Product2Id Text, ProductCode Text," +
                    " Pricebook2Id Text, Material_Part_Number__c Text, Product_Name__c Text, UnitPrice TEXT, upd  TEXT" + ")";
        }
        SQLiteDatabase db = this.getWritableDatabase();

        // A plain CREATE TABLE without IF NOT EXISTS: SQLite rejects it with an SQLException when
        // the table already exists, so isTableExists should be checked first.
        db.execSQL(createTableSql);

        System.out.println(tableName + " Table created " + getCount(tableName));
    }

    public void dropTable(String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        // No IF EXISTS here either, so dropping a table that is absent throws; the whole table
        // goes, unlike deleteRecords.
        db.execSQL("DROP TABLE " + tableName);
        System.out.println(tableName + " Table Dropped ");
    }

    // Inserts the row, or updates the existing row with the same Id
    public void insertRecord(String tableName, String Id, ContentValues values) {
        SQLiteDatabase db = this.getWritableDatabase();
        // 0 means no row with this Id has been seen yet, 1 that at least one has.
        int sameIdFound = 0;
        // Every row of the table is read and Id compared in Java rather than with a WHERE clause,
        // so each call scans the whole table. The table must have an Id column.
        String selectQuery = "SELECT * FROM " + tableName;
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {

                // Id must not be null, since equals is called on it; rows whose Id column is NULL
                // never match.
                if (Id.equals(c.getString(c.getColumnIndex("Id")))) {
                    sameIdFound = 1;
                }

            } while (c.moveToNext());
        }
        c.close();

        // With no match the values go in as a new row, so values should itself hold Id, or the row
        // is stored without one and never matches later. With a match, every row carrying that Id
        // is updated. Example: "a1" absent gives an insert; calling again with "a1" updates that
        // row.
        if (sameIdFound == 0) {
            db.insert(tableName, null, values);
        } else {
            db.update(tableName, values, "Id = ?", new String[]{Id});
        }
        // The two temp tables get an extra log line before the common one.
        if (tableName.equals("FConnect__Activitie__c_temp")) {
            System.out.println(tableName + " Record Synced ");
        }
        if (tableName.equals("FConnect__Required_Material__c_temp")) {
            System.out.println(tableName + " Record Synced ");
        }
        System.out.println(tableName + " Record inserted ");
    }

    public int updateRecord(String tableName, String id, ContentValues values) {
        System.out.println(" Record Update " + tableName);
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns how many rows had that Id and were changed; 0 means none matched, and unlike
        // insertRecord nothing is inserted.
        return db.update(tableName, values, "Id = ?",
                new String[]{id});
    }

    public int deleteRecord(String id, String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The arguments come id first, then table, the reverse of updateRecord; returns the number
        // of rows deleted.
        return db.delete(tableName, " Id = ?",
                new String[]{id});
    }

    public int deleteRecord_old(String upd, String tableName) {

        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row whose upd text equals the argument, for example all rows whose upd is
        // "3"; a table without an upd column makes the statement fail.
        return db.delete(tableName, " upd = ?",
                new String[]{upd});
    }

    /**
     * Builds its query like getRecords; the one difference is that Sub_Results__c is ordered by
     * CreatedDateEdit__c ascending here instead of by Name descending.
     */
    public List<Tobject> getRecordsForReports(String tableName) {
        List<Tobject> tobject = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + tableName;
        if (tableName.equals("Notification")) {
            // The CAST makes the order numeric: Ids "9", "10" and "2" come out as 10, 9, 2, where
            // text order would give 9, 2, 10.
            selectQuery = "SELECT * FROM " + tableName + " ORDER BY CAST(Id AS INTEGER) DESC";
        } else if (tableName.equals("Escalations__c")) {
            selectQuery = "SELECT * FROM " + tableName + " ORDER BY Name DESC";
        } else if (tableName.equals("Sub_Results__c")) {
            selectQuery = "SELECT * FROM " + tableName + " ORDER BY CreatedDateEdit__c ASC";
        } else if (tableName.equals("Orders__c")) {
            selectQuery = "SELECT * FROM " + tableName + " ORDER BY OrderNumber DESC";
        } else if (tableName.equals("Order_Product__c")) {
            // A row whose upd is NULL is left out too, because NULL != '3' is not true in SQL;
            // only rows with a non-null upd other than '3' are returned.
            selectQuery = "SELECT * FROM " + tableName + " WHERE upd != '3'";
        } else if (tableName.equals("Order_Product__c_temp")) {
            selectQuery = "SELECT * FROM " + tableName + " WHERE upd != '3'";
        }

        else if (tableName.equals("FConnect__Time__c")) {
            // Both columns compare as text; Created_on only decides between rows with equal start
            // times.
            selectQuery = "SELECT * FROM " + tableName + " ORDER BY FConnect__Start_Date_Time__c DESC, Created_on DESC";
        } else if (tableName.equals("FConnect__Service_Order__c")) {
            // Rows whose CaseStatus__c is one of the three listed values are left out, and so are
            // rows where it is NULL, by the same NULL rule as the upd filter. SQLite column names
            // ignore case, so casestatus__c is the same column.
            selectQuery = "SELECT * FROM " + tableName + " FConnect__Service_Order__c  where  (CaseStatus__c!='99 - Closed' AND casestatus__c!='08 - Pending Field Service Assignment' AND CaseStatus__c!='Closed – Pending Manager Approval')  ORDER BY FConnect__Estimated_Start_date__c ASC ";
        } else {
            // Any other table is read whole, in no guaranteed order.
            selectQuery = "SELECT * FROM " + tableName;
        }
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        try {
            if (c.moveToFirst()) {
                do {

                    Tobject td = new Tobject();
                    // The Id is kept on the Tobject itself as well as in the map built below.
                    td.setId(c.getString(c.getColumnIndex("Id")));
                    String[] names = c.getColumnNames();
                    HashMap<String, Object> values = new HashMap<>();
                    for (int i = 0; i < names.length; i++) {
                        // Each column is read as a string, so numbers and text alike come back as
                        // String and SQL NULL as null; keys are the column names as the cursor
                        // reports them.
                        values.put(names[i], c.getString(c.getColumnIndex(names[i])));
                    }
                    td.setValue(values);
                    tobject.add(td);

                } while (c.moveToNext());
            }
        } finally {
            // finally closes the cursor even when reading a row throws.
            c.close();
        }
        return tobject;
    }

    /**
     * Picks a query by exact table name, then maps each row into a Tobject with its Id and a
     * column-to-string map, in the order the query returns.
     */
    public List<Tobject> getRecords(String tableName) {
        List<Tobject> tobject = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + tableName;
        if (tableName.equals("Notification")) {
            selectQuery = "SELECT * FROM " + tableName + " ORDER BY CAST(Id AS INTEGER) DESC";
        } else if (tableName.equals("Escalations__c")) {
            selectQuery = "SELECT * FROM " + tableName + " ORDER BY Name DESC";
        } else if (tableName.equals("Sub_Results__c")) {
            // Here Sub_Results__c is ordered by Name descending, unlike getRecordsForReports.
            selectQuery = "SELECT * FROM " + tableName + " ORDER BY Name DESC";
        } else if (tableName.equals("Orders__c")) {
            selectQuery = "SELECT * FROM " + tableName + " ORDER BY OrderNumber DESC";
        } else if (tableName.equals("Order_Product__c")) {
            selectQuery = "SELECT * FROM " + tableName + " WHERE upd != '3'";
        } else if (tableName.equals("Order_Product__c_temp")) {
            selectQuery = "SELECT * FROM " + tableName + " WHERE upd != '3'";
        } else if (tableName.equals("FConnect__Time__c")) {
            selectQuery = "SELECT * FROM " + tableName + " ORDER BY FConnect__Start_Date_Time__c DESC, Created_on DESC";
        } else if (tableName.equals("FConnect__Service_Order__c")) {
            selectQuery = "SELECT * FROM " + tableName + " FConnect__Service_Order__c  where  (CaseStatus__c!='99 - Closed' AND casestatus__c!='08 - Pending Field Service Assignment' AND CaseStatus__c!='Closed – Pending Manager Approval')  ORDER BY FConnect__Estimated_Start_date__c ASC ";
        } else {
            selectQuery = "SELECT * FROM " + tableName;
        }
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        try {
            if (c.moveToFirst()) {
                do {

                    Tobject td = new Tobject();
                    td.setId(c.getString(c.getColumnIndex("Id")));
                    String[] names = c.getColumnNames();
                    HashMap<String, Object> values = new HashMap<>();
                    for (int i = 0; i < names.length; i++) {
                        values.put(names[i], c.getString(c.getColumnIndex(names[i])));
                    }
                    td.setValue(values);
                    tobject.add(td);

                } while (c.moveToNext());
            }
        } finally {
            c.close();
        }
        return tobject;
    }

    /**
     * Reads the whole table with no filter or order for any name, using the same row mapping as
     * getRecords.
     */
    public List<Tobject> getRecords_wo(String tableName) {
        List<Tobject> tobject = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + tableName;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        try {
            if (c.moveToFirst()) {
                do {

                    Tobject td = new Tobject();
                    td.setId(c.getString(c.getColumnIndex("Id")));
                    String[] names = c.getColumnNames();
                    HashMap<String, Object> values = new HashMap<>();
                    for (int i = 0; i < names.length; i++) {
                        values.put(names[i], c.getString(c.getColumnIndex(names[i])));
                    }
                    td.setValue(values);
                    tobject.add(td);

                } while (c.moveToNext());
            }
        } finally {
            c.close();
        }
        return tobject;
    }

    public List<Tobject> getRecords_mytrack(String tableName) {
        List<Tobject> tobject = new ArrayList<>();
        // map_distance is TEXT, so the CAST is what puts "2.5" before "10"; as text "10" would
        // sort first. Text that is not a number casts to 0 and NULLs sort first, so both land at
        // the start.
        String selectQuery = "SELECT * FROM " + tableName + "  ORDER BY  cast(map_distance as REAL)   ASC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {

                Tobject td = new Tobject();
                td.setId(c.getString(c.getColumnIndex("Id")));
                String[] names = c.getColumnNames();
                HashMap<String, Object> values = new HashMap<>();
                for (int i = 0; i < names.length; i++) {
                    values.put(names[i], c.getString(c.getColumnIndex(names[i])));
                }
                td.setValue(values);
                tobject.add(td);

            } while (c.moveToNext());
        }
        c.close();
        return tobject;
    }

    public int getCount(String tableName) {
        // Counts by fetching every row and asking the cursor for its size rather than using
        // COUNT(*); an empty table gives 0.
        String countQuery = "SELECT  * FROM " + tableName;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public void deleteRecords(String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes all rows but keeps the table and its columns, so it can be
        // refilled without calling createTable.
        db.delete(tableName, null, null);
        System.out.println(tableName + " Records Deleted ");

    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + "Service_Order");

        // onCreate is empty, so after an upgrade only a table named Service_Order is gone and
        // tables made through createTable remain; with DATABASE_VERSION at 1, this runs only after
        // that constant is raised.
        onCreate(db);
    }

    public void closeDB() {
        // getReadableDatabase opens the database if it is closed, so the close always acts on the
        // helper's shared handle; any later method call here reopens it through the helper.
        SQLiteDatabase db = this.getReadableDatabase();
        if (db != null && db.isOpen()) {
            db.close();
        }
    }

}
