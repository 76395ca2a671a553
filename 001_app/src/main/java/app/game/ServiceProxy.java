/*
 * Service implementation that holds a ContentLoader and declares no operations of its own.
 */
package app.game;

public class ServiceProxy implements Service {

	private ContentLoader loader;

	public ServiceProxy(ContentLoader connector) {
		this.loader = connector;
	}
}
