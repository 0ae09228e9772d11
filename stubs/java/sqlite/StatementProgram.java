// Stand-in for AndroidX sqlite's FrameworkSQLiteProgram (not on the class path): the framework program it binds to.
package sqlite;

import android.database.sqlite.SQLiteProgram;

import app.core.dispatch.CancelFolderClickListener;

public class StatementProgram implements CancelFolderClickListener {
    public final SQLiteProgram program;

    public StatementProgram(SQLiteProgram program) {
        this.program = program;
    }
}
