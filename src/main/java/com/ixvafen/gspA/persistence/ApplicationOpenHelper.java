/*
 * Creates and upgrades the SQLite database through ORMLite. onCreate makes one table for each of
 * the three PersistenceManager record classes, and onUpgrade drops those tables and then calls
 * onCreate. A failure in either method is logged and then rethrown as an IllegalStateException.
 */
package com.ixvafen.gspA.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ixvafen.gspA.debug.log.DpsLog;
import com.ixvafen.gspA.debug.log.DpsLogCategory;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The application's SQLite database, through ORMLite. OpenHelperManager creates it with the
 * (Context) constructor.
 */
public class ApplicationOpenHelper extends OrmLiteSqliteOpenHelper
{
    private static final String DATABASE_NAME = "gspA.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on an existing database, which drops
     * every table listed below.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * A record class added to PersistenceManager must be listed here, or its table is never
     * created or dropped.
     */
    private static final Class<?>[] TABLES = {
            PersistenceManager.FolioRecord.class,
            PersistenceManager.ArticleRecord.class,
            PersistenceManager.PartRecord.class };

    public ApplicationOpenHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource)
    {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTable(connectionSource, table);
            }
        } catch (SQLException e) {
            DpsLog.e(DpsLogCategory.DATABASE, e);
            throw new IllegalStateException("Cannot create the database tables", e);
        }
    }

    /**
     * Version 1 is the only schema so far: a database of another version is dropped and created
     * anew, and its saved folios are lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion)
    {
        try {
            for (Class<?> table : TABLES) {
                // The true argument ignores errors for a table that does not exist, so a partly
                // created database can still be dropped.
                TableUtils.dropTable(connectionSource, table, true);
            }
        } catch (SQLException e) {
            DpsLog.e(DpsLogCategory.DATABASE, e);
            throw new IllegalStateException("Cannot drop the database tables", e);
        }
        onCreate(database, connectionSource);
    }
}
