package app.core;

/**
 * The key that Pair2Factory pairs with a Boolean flag; nothing reads anything of it.
 */
public interface KeyHolder {
}
