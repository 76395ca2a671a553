/*
 * Keeps the values given at construction, and createGame builds a new GameSession from the clock
 * and realm with a zero long value.
 */
package app.game;

/**
* A factory for a game session.
*/
public class GameFactory {
	
	private Tagged session;
	private ModelProvider realm;
   private Clock2 settings;
	
	public GameFactory(Tagged session, ModelProvider realm, Clock2 settings) {
      this.session = session;
		this.realm = realm;
      this.settings = settings;
	}

   public GameSession createGame() {
      return new GameSession(settings, realm, 0L);
   }
	
}
