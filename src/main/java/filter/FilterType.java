package filter;

/**
 * The file operation waiting for a paste in the File Manager panel.
 */
public enum FilterType {
    NONE, COPY, MOVE
}
