/*
 * Holds a game session marker and a model provider; it exposes neither.
 */
package app.game;

public class ServiceContext {

	private GameMarker session;
	private ModelProvider connection;

	public ServiceContext(GameMarker s, ModelProvider c) {
		this.session = s;
		this.connection = c;
	}

}
