/*
 * Room database declaration whose only member hands out the font DAO.
 */
package com.telvofen.pictext.common.data.source.db;

import android.arch.persistence.room.RoomDatabase;

import unnamed.FontDao;

/**
 * Represent app database
 */
public abstract class PicTextDb extends RoomDatabase {
    public abstract FontDao getFontDao();
}
