package com.telvofen.pictext.common.data.source.db;

import unnamed.BaseDatabase;
import unnamed.FontDao;

/**
 * Represent app database
 */
public abstract class PicTextDb extends BaseDatabase {
    /**
     * The fonts table DAO; the implementation builds one shared instance lazily.
     */
    public abstract FontDao getFontDao();
}
