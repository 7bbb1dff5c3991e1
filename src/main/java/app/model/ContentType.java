package app.model;

/**
 * The two content kinds an AppTales item can carry.
 */
public enum ContentType {
    TALES,SONGS
}
