// Stand-in for AndroidX sqlite's SupportSQLiteProgram (not on the class path), under the name the tree uses.
package app.core.dispatch;

public interface CancelFolderClickListener {
}
