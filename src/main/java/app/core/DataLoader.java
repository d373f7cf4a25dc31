package app.core;

/**
 * The optional loader of a PrintDataRequest, compared with equals; no file reads anything of it.
 */
public interface DataLoader {
}
