/*
 * Builds a SupportSQLiteOpenHelper from a configuration passed in by the caller.
 */
package app.factory;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface ResolverFactory {
    SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration adRequestParams);
}
