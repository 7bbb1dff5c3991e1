/*
 * Enumerates playback commands plus repeat and shuffle modes and NONE.
 */
package app.playback.action;

public enum PlaybackAction {
    PLAY, PAUSE, NEXT, PREV, REPEAT_ON, REPEAT_ONE, REPEAT_OFF, SHUFFLE, SEEKTO, NONE
}
