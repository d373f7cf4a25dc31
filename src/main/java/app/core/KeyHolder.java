package app.core;

/**
 * The key that Pair2Factory pairs with a Boolean flag; no file reads anything of it.
 */
public interface KeyHolder {
}
