/*
 * Reads and writes two SQLite tables in im_invite.db. The first holds one row per friend
 * invitation, with an autoincrement id, the sender name and a status ordinal. The second holds the
 * unread count in a single row. All instances share one static open helper, which the first
 * constructor creates from the application context under a class lock. Status is stored as an enum
 * ordinal, so the order of InviteMesageStatus must stay fixed.
 */
package com.library.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.library.im.domain.InviteMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Friend invitations and the count of unread ones, kept in SQLite.
 */
public class InviteMessgeDao {

    private static final String TABLE_NAME = "new_friends_msgs";
    private static final String UNREAD_TABLE_NAME = "unread_msg_count";
    private static DbOpenHelper helper;

    public InviteMessgeDao(Context context) {
        synchronized (InviteMessgeDao.class) {
            if (helper == null) {
                helper = new DbOpenHelper(context.getApplicationContext());
            }
        }
    }

    /**
     * Newest first.
     */
    public List<InviteMessage> getMessagesList() {
        List<InviteMessage> messages = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id, username, status from " + TABLE_NAME + " order by id desc", null);
        while (cursor.moveToNext()) {
            messages.add(new InviteMessage(cursor.getInt(0), cursor.getString(1),
                    InviteMessage.InviteMesageStatus.values()[cursor.getInt(2)]));
        }
        cursor.close();
        return messages;
    }

    /**
     * Keeps a friend request that arrived from the user, not yet answered.
     */
    public void saveMessage(String from) {
        ContentValues values = new ContentValues();
        values.put("username", from);
        values.put("status", InviteMessage.InviteMesageStatus.BEINVITEED.ordinal());
        // The id column is autoincrement, so later invitations get larger ids, and getMessagesList
        // lists them first.
        helper.getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    public void updateMessage(int msgId, ContentValues values) {
        helper.getWritableDatabase().update(TABLE_NAME, values, "id = ?", new String[]{String.valueOf(msgId)});
    }

    /**
     * Deletes every invitation from this sender.
     */
    public void deleteMessage(String from) {
        // The match is by username, so every stored invitation from that sender is removed,
        // whatever its status.
        helper.getWritableDatabase().delete(TABLE_NAME, "username = ?", new String[]{from});
    }

    public int getUnreadMessagesCount() {
        Cursor cursor = helper.getReadableDatabase().rawQuery("select count from " + UNREAD_TABLE_NAME, null);
        // Before the first save the table is empty, and the count reads as 0.
        int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return count;
    }

    public void saveUnreadMessageCount(int count) {
        ContentValues values = new ContentValues();
        values.put("count", count);
        SQLiteDatabase db = helper.getWritableDatabase();
        // update with no where clause touches every row. A result of 0 means the table is empty,
        // so the first save inserts and later saves overwrite, keeping a single row.
        if (db.update(UNREAD_TABLE_NAME, values, null, null) == 0) {
            db.insert(UNREAD_TABLE_NAME, null, values);
        }
    }

    private static class DbOpenHelper extends SQLiteOpenHelper {

        DbOpenHelper(Context context) {
            // Version 1 with an empty onUpgrade, so raising the version leaves existing tables
            // unchanged.
            super(context, "im_invite.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table " + TABLE_NAME + " (id integer primary key autoincrement, username text, status integer)");
            db.execSQL("create table " + UNREAD_TABLE_NAME + " (count integer)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
