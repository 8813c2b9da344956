/*
 * Interface for objects that supply a media3 DataSource on request.
 */
package app.source;

import androidx.media3.datasource.DataSource;

public interface DataSourceHolder {
    DataSource getSource();
}
