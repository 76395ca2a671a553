package com.fentador.desktop.view.look;

import app.game.SoundClip;

/**
 * Button click sound effect.
 */
public final class ButtonClickSound {

    /**
     * Loaded once when the class initialises and shared by every call to play.
     */
    private static SoundClip clickSound = SoundClip.load("jar:conf/sound/audio_button_click.mp3");
    
    private ButtonClickSound() {
        // do nothing
    }
    
    /**
     * Plays the shared click clip.
     */
    public static void play() {
        // play the sound clip
        clickSound.play();
    }
}
