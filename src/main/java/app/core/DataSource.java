package app.core;

/**
 * Combines reading and command sending in one type and adds no members.
 */
public interface DataSource extends DataReader, CommandSink {
}
