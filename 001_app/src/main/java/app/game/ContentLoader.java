/*
 * Supplies a GameConnection through load. acquire, obtain and open are default methods that only
 * delegate to load, so an implementer needs to provide load alone.
 */
package app.game;

import java.io.IOException;

/**
 * Loader that reads content.
 * 
 */
public interface ContentLoader {

	public GameConnection load() throws IOException;

	default GameConnection acquire() throws IOException { return load(); }

	default GameConnection obtain() throws IOException { return load(); }

	default GameConnection open() throws IOException { return load(); }
	
	
}
