package app.core.dispatch;

/**
 * Supplies query text and binds its arguments onto a compiled statement.
 */
public interface BindableQuery {
    String getValue();

    void bindArguments(CancelFolderClickListener statement);
}
