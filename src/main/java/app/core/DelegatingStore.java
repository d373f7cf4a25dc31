/*
 * Adapts a Store to the Callback2 interface. Each of the four overrides returns the delegate's
 * answer unchanged, so results, exceptions and null handling are the Store's own.
 */
package app.core;

import java.util.Map;

/**
 * Forwards every call to {@code delegate}; {@code mapper} is only kept.
 */
public final class DelegatingStore implements Callback2 {

  public final Store delegate;
  public final Mapper mapper;

  public DelegatingStore(Store delegate, Mapper mapper) {
    this.delegate = delegate;
    this.mapper = mapper;
  }

  @Override
  public boolean contains(Object key) {
    return delegate.contains(key);
  }

  @Override
  public Map asMap() {
    return delegate.asMap();
  }

  @Override
  public Object lookup(String key) {
    return delegate.lookup(key);
  }

  @Override
  public Resolved resolve(String key, ValueProvider provider) {
    // The provider is passed through as given.
    return delegate.resolve(key, provider);
  }
}
