package migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 数据库升级 (AppRoomDatabase version 2 -> 3)
 */
public class DatabaseMigrations {
    // The version 2 schema is not in the source, so no statement is known for this step; the v3
    // tables are those created in AppRoomDatabase_Impl.
    public static final Migration MIGRATION = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
        }
    };
}
