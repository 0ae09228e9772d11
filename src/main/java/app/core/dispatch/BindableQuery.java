/*
 * Pairs SQL query text with a way to bind that query's arguments onto a statement program.
 */
package app.core.dispatch;

import androidx.sqlite.db.SupportSQLiteProgram;

public interface BindableQuery {
    String getValue();

    void bindArguments(SupportSQLiteProgram statement);
}
