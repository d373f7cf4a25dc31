package app.core;

/**
 * The optional loader of a PrintDataRequest, compared with equals; nothing reads anything of it.
 */
public interface DataLoader {
}
