/*
 * Abstract ChannelBase that is also a ChannelProvider; subclasses supply getChannel.
 */
package app.core;

public abstract class AbstractChannelHolder extends ChannelBase implements ChannelProvider {

  public abstract ChannelImpl getChannel();
}
