package app.game;

class PlayNotifyTask implements Runnable {

	final BitFlags update;
	final Screen screen;
	
	PlayNotifyTask(Screen screen, BitFlags update) {
		this.screen = screen;	
		this.update = update;
	}	
	
	public void run() {					
		// update
	    boolean wasEnabledBefore = screen.playButton.isVisible() && screen.playButton.isEnabled();  // make sure we were not enabled before
		Screen.updateGame(screen, screen.game, update);

	    // make audio play enabled button?
		boolean wasEnabledAfter = screen.playButton.isVisible() && screen.playButton.isEnabled();	    
		if (!wasEnabledBefore && wasEnabledAfter && AudioSettings.isPlayAudio()) {
	    	MusicPlayer.play("jar:conf/sound/audio_time_notify.mp3");
	    }
	}
}
