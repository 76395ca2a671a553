package app.game;

import com.sun.media.sound.AiffFileReader;
import com.sun.media.sound.AuFileReader;
import com.sun.media.sound.WaveFileReader;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.Sequencer;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;

/**
 * Simple music player for MIDI and sampled audio files.
 * MP3 files are converted to signed PCM before playback.
 */
public final class MusicPlayer implements Runnable {

	// log
	private static Logger log = Logger.getLogger("com.elvovex.lib");
	
	// the thread running this player
	private volatile Thread thread;
	
	// the file to play (*.mid, *.wav, *.aif, *.mp3, *.au)
	private String fileName;
	
	// buffers for the music file
	private byte[] buffer = new byte[4096];
	
	// pause indicator
	private volatile boolean paused = false;
	// failure indicator
	private boolean failed = false;

	// private constructor
	private MusicPlayer(String fileName) {
		this.fileName = fileName;
	}
	
	public static MusicPlayer create(String fileName) {
		return new MusicPlayer(fileName);
	}
	
	public static void play(String fileName) {
		create(fileName).start();
	}
	
	/**
	 * A thread is created only when none is running. Calling start on a paused player just resumes
	 * it.
	 */
	public synchronized void start() {
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
		paused = false;
	}
	
	public synchronized void pause() {
		paused = true;
	}
	
	/**
	 * The playback loop sees the cleared field and exits: for MIDI within about 50 ms, for sampled
	 * audio after the current buffer write.
	 */
	public synchronized void stop() {
		thread = null;
	}
	
	public boolean isPlaying() {
		return (thread != null);
	}
	
	public boolean isPaused() {
		return paused;
	}
	 
	@Override
	public void run() {
		// Names ending in ".mid" or "midi" go to the MIDI sequencer. Everything else is treated as
		// sampled audio.
		if (fileName.endsWith(".mid") || fileName.endsWith("midi")) {
			this.runMidi();
		} else {
			this.runNormal();
		}
	}
	
	private void runMidi() {
		try {
			// Get an input stream and MIDI sequence for our MIDI file
			InputStream in = ResourceLocator.openStream(fileName);
			Sequence sequence;
			try {
				sequence = javax.sound.midi.MidiSystem.getSequence(in);
			} finally {
				in.close();
			}
			in = null;
			
			// Create a sequencer to play back the sequence
			Sequencer sequencer = javax.sound.midi.MidiSystem.getSequencer();
			sequencer.open();
			try {
			sequencer.setSequence(sequence);

			// Start playing the sequence
			sequencer.start();
			
			// Wait until playback of the sequence completes
			boolean isPaused = false;
			Thread currentThread = Thread.currentThread();
			// The loop also continues while paused, when the sequencer is stopped. Otherwise a
			// pause would end playback.
			while (thread == currentThread && (isPaused || sequencer.isRunning())) {
		        if (!this.paused) {
		        	if (isPaused) {
		        		sequencer.start();
		        		isPaused = false;
		        	}
		        } else {
		        	if (!isPaused) {
		        		sequencer.stop();
		        		isPaused = true;
		        	}
		        }
		        
		        // hibernate
		        try {
		        	// Pause, resume and stop take effect within about 50 ms.
		        	Thread.sleep(50);
		        } catch (InterruptedException e) {
		        	// not doing anything
					log.log(Level.WARNING, "Sleep error.", e);
		        }
			}
		
			} finally {
				// Close the sequencer.
				sequencer.stop();
				sequencer.close();
			}
			sequencer = null;
			sequence = null;
		} catch (Exception e) {
	        // remember errors
			failed = true;
			
			// not doing anything
			log.log(Level.WARNING, "Music (MIDI) error.", e);
	    } 

		// player is stopped
		synchronized (this) {
			if (thread == Thread.currentThread()) {
				paused = false;
				// This runs after both success and failure, so isPlaying turns false and start() can
				// launch a new thread.
				thread = null;
			}
		}
	}
	
	private void runNormal() {
		InputStream in = null;
		AudioInputStream stream = null;
		SourceDataLine line = null;
		try {
	        // get the stream
			in = ResourceLocator.openStream(fileName);
			// read stream
			AudioInputStream baseStream;
			// WAV, AIFF and AU use their specific readers. Any other extension goes through
			// AudioSystem.
			if (fileName.endsWith(".wav")) {
				baseStream = new WaveFileReader().getAudioInputStream(in);
			} else if (fileName.endsWith(".aif") || fileName.endsWith(".aiff")) {
				baseStream = new AiffFileReader().getAudioInputStream(in);
			} else if (fileName.endsWith(".au")) {
				baseStream = new AuFileReader().getAudioInputStream(in);
			} else {
				baseStream = AudioSystem.getAudioInputStream(in);
			}
			// free memory
			in = null;
			
			// decoding? 
			stream = baseStream;
			AudioFormat baseFormat = baseStream.getFormat();
		    // MP3 data is decoded to 16-bit signed little-endian PCM. For example, stereo at 44100
		    // Hz gives 2 * 2 = 4 bytes per frame and 44100 frames per second.
		    if (fileName.endsWith(".mp3") && (baseFormat.getEncoding() != AudioFormat.Encoding.PCM_SIGNED)) { // MPEG?
	        	AudioFormat format = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, baseFormat.getSampleRate(), 16, baseFormat.getChannels(), baseFormat.getChannels() * 2, baseFormat.getSampleRate(), false);
	        	stream = AudioSystem.getAudioInputStream(format, baseStream);
	        	baseFormat = format;
		    }
		    // free memory
		    baseStream = null;

		    // gets line record
		    DataLine.Info info = new DataLine.Info(SourceDataLine.class, baseFormat);
		    line = (SourceDataLine) javax.sound.sampled.AudioSystem.getLine(info);
	        line.open(baseFormat);
	        line.start();
	        // free memory
	        info = null;

	        // play the music
	        int nBytesRead = 0;
			Thread currentThread = Thread.currentThread();
	        // Audio is copied in chunks of up to 4096 bytes. A read of -1 marks the end of the
	        // stream.
	        while (thread == currentThread && nBytesRead != -1) {
		        // While paused, nothing is read and the line stays open, so resuming continues
		        // from the same position.
		        if (!this.paused) {
		        	nBytesRead = stream.read(buffer, 0, buffer.length);
		        	if (nBytesRead != -1) line.write(buffer, 0, nBytesRead); 
		        } else {
		        	// sleep a brief time
		        	try {
		        	Thread.sleep(20);
		        	} catch (InterruptedException e) {
		        		// not doing anything
						log.log(Level.WARNING, "Sleep error.", e);
		        	}
		        }
	        }
	        
	        // finish music
	        line.drain();
	        line.close();
	        line = null;
	        stream.close();
	        stream = null;
	        baseFormat = null;

	    } catch (Exception e) {
	        // remember errors
			failed = true;
			
			// not doing anything
			log.log(Level.WARNING, "Music error.", e);
			if (line != null) line.close();
			try {
				if (stream != null) stream.close(); else if (in != null) in.close();
			} catch (Exception closeError) {
				// not doing anything
			}
	    }
		
		// player is stopped
		synchronized (this) {
			if (thread == Thread.currentThread()) {
				paused = false;
				thread = null;
			}
		}
	}
}
