package app.source;

/**
 * Lets callers get a DataSource without knowing the holder's type.
 */
public interface DataSourceHolder {
    DataSource getSource();
}
