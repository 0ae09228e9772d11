package app.exception;

/**
 * A file operation of the File Manager panel that failed with an I/O error.
 */
public class FileOperationException extends Exception {
    public FileOperationException(String message, Throwable cause) {
        super(message, cause);
    }
}
