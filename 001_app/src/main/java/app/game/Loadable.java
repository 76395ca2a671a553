package app.game;

import java.io.IOException;

/** Loads the server's version summary. */
public interface Loadable {

	Version load() throws IOException;
}
