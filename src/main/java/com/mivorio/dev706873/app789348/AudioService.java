/*
 * Names the audio player's actions; Paused is the only one defined.
 */
package com.mivorio.dev706873.app789348;

public final class AudioService {
    public enum AudioAction {
        Paused
    }
}
