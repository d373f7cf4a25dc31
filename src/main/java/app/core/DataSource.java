/*
 * Joins the media DataReader contract and CommandSink into one interface type.
 */
package app.core;

import androidx.media3.common.DataReader;
public interface DataSource extends DataReader, CommandSink {
}
