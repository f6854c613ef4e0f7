/*
 * Answers content-resolver calls for the test's media authority from one in-memory SQLite table
 * named audio, and ignores the URI for every operation. Its columns are the ones the ringtone code
 * writes and the tests read back: the path, title, MIME type and artist, and the ringtone,
 * notification, alarm and music flags.
 */
package midara.talesofprophets.part5.adapters;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/** The device's media store for the track-menu tests: audio rows in an in-memory table. */
public class MediaStoreProvider extends ContentProvider {
    SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // create(null) gives a database that lives only in memory, so each test starts with no
        // rows.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, mime_type TEXT, artist TEXT,"
                + " is_ringtone INTEGER, is_notification INTEGER, is_alarm INTEGER, is_music INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return db.query("audio", projection, selection, args, null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The new row id is appended to the request URI; for the first insert into the empty table
        // the id is 1.
        return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("audio", selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("audio", values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return "audio/mp3";
    }
}
