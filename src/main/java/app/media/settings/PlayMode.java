package app.media.settings;

/**
 * Which songs the list shows: all of them or only the liked ones.
 */
public enum PlayMode {
    ALL, LIKE
}
