/*
 * Loads an audio resource into a Java Sound Clip and replays it on demand. load picks a reader
 * from the URL's extension, falling back to AudioSystem, converts mp3 data that is not signed PCM
 * to 16-bit signed PCM, and opens a Clip; any failure is logged and yields a silent instance whose
 * clip is null. play restarts the clip from its first frame.
 */
package app.game;

import com.sun.media.sound.AiffFileReader;
import com.sun.media.sound.AuFileReader;
import com.sun.media.sound.WaveFileReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

public final class SoundClip {

	private static Logger logger = Logger.getLogger("com.elvovex.lib");
	
	private Clip clip;
	private boolean looping = false;
	
	private SoundClip(Clip clip) {
		this.clip = clip;
	}
	
	public static SoundClip load(String url) {
		InputStream audioStream = null;
		try {
			// open stream
	        audioStream = ResourceLocator.openStream(url);

	        // convert to audio data
	        AudioInputStream sound = null;
	        if (url.endsWith(".wav")) {
	        	sound = new WaveFileReader().getAudioInputStream(audioStream);
	        } else if (url.endsWith(".aif") || url.endsWith(".aiff")) {
	        	sound = new AiffFileReader().getAudioInputStream(audioStream);
	        } else if (url.endsWith(".au")) {
	        	sound = new AuFileReader().getAudioInputStream(audioStream);
	        } else {
	        	// fall back to the audio system
	        	sound = AudioSystem.getAudioInputStream(audioStream);
	        }
	        
			// enforce PCM (16bit)
			AudioFormat format = sound.getFormat();
			// For example, stereo 44100 Hz mp3 data becomes 16-bit little-endian signed PCM with a
			// 4-byte frame (2 channels × 2 bytes) at 44100 frames per second.
			if (url.endsWith(".mp3") && format.getEncoding() != AudioFormat.Encoding.PCM_SIGNED) {
				// convert down to PCM_SIGNED (16bit)
				AudioFormat targetFormat = new AudioFormat(
						AudioFormat.Encoding.PCM_SIGNED, 
						format.getSampleRate(),         
						16,                             
						format.getChannels(),           
						format.getChannels() * 2,       
						format.getSampleRate(),         
						false);                         
				
				// convert
				sound = AudioSystem.getAudioInputStream(targetFormat, sound);
				format = targetFormat;
			}
			
			// actually read the stream
	        Clip clip = AudioSystem.getClip();
	        // Clip.open reads the audio data into memory, which is why the input stream can be
	        // closed in the finally block once this returns.
	        clip.open(sound);
	        
	        return new SoundClip(clip);			
		} catch (Exception e) {
			// log instead of crash
			logger.log(Level.WARNING, "Audio error.", e);
			
			// return muted
			return new SoundClip(null);
		} finally {
			// Runs on both success and failure; a close error is only logged at FINE because it
			// cannot change the returned instance.
			if (audioStream != null) {
				try {
					audioStream.close();
				} catch (IOException e) {
					logger.log(Level.FINE, "Audio stream close error.", e);
				}
			}
		}
	}
	
	/**
	 * Synchronized so overlapping calls do not interleave stop, rewind and start on the same clip;
	 * a null clip makes this a no-op.
	 */
	public synchronized void play() {
		// play the sound clip or nothing
		if (clip != null) {
			// play async
			if (looping) {
				clip.loop(Clip.LOOP_CONTINUOUSLY);
			} else {
				// Stopping and rewinding first makes a sound that is still playing restart from
				// frame 0 instead of continuing where it was.
				clip.stop();
				clip.setFramePosition(0);
				clip.start();
			}
		}
	}
}
