package app.model;

/**
 * Immutable pair of playback position and duration that the progress LiveData carries.
 */
public final  class ProgressInfo {

   public final long position;
   public final long duration;

   public ProgressInfo(long position, long duration) {
      this.position = position;
      this.duration = duration;
   }
}
