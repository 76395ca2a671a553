package app.game;

class PlayNotifyTask implements Runnable {

	final BitFlags update;
	final TitledFrame screen;
	
	PlayNotifyTask(TitledFrame screen, BitFlags update) {
		this.screen = screen;	
		this.update = update;
	}	
	
	public void run() {					
		// update
	    boolean wasEnabledBefore = screen.playButton.isVisible() && screen.playButton.isEnabled();  // make sure we were not enabled before
		screen.updateStatus(screen.game, update);

	    // make audio play enabled button?
		boolean wasEnabledAfter = screen.playButton.isVisible() && screen.playButton.isEnabled();	    
		if (!wasEnabledBefore && wasEnabledAfter && Settings.isPlayAudio()) {
	    	MusicPlayer.play("jar:conf/sound/audio_time_notify.mp3");
	    }
	}
}
