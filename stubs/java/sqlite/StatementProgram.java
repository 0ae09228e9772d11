// Stand-in for AndroidX sqlite's FrameworkSQLiteProgram (package-private in sqlite-framework, its framework program
// private): the framework program it binds to.
package sqlite;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

public abstract class StatementProgram implements SupportSQLiteProgram {
    public final SQLiteProgram program;

    public StatementProgram(SQLiteProgram program) {
        this.program = program;
    }
}
