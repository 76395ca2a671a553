package app.game;

import java.io.IOException;

/**
 * Fetches items through the loader for the current model.
 */
public class ResourceFetcher {

	private Loader loader;
	private ModelProvider session;

	public ResourceFetcher(Loader loader, ModelProvider session) {
		this.loader = loader;
		this.session = session;
	}

	
	/**
	 * The model is read from the session on every call, so the current model is always used.
	 */
	public DataList fetch(Player2 player, long from, long to) throws IOException {
		return loader.load(session.getModel(), player, from, to);
	}

	
}
