/*
 * Lists two audio engine options, MEDIA_PLAYER and LOW_LATENCY.
 */
package unnamed;

public enum AudioEngineType {
   MEDIA_PLAYER,
   LOW_LATENCY;
}
