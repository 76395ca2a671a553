/*
 * Holds the server loader, game model provider, config and clock, and builds session objects from
 * them. createSession and createTurnState make a new object on each call, so getWall returns a
 * fresh GameSession every time. getServerVersion asks the loader on each call and passes on its
 * IOException.
 */
package app.game;

import java.io.IOException;

public class GameContext
{
    private Loadable server;
    private ModelProvider game;
    private String name;
    private Config config;
    private Clock2 clock;

    public GameContext(Loadable server, ModelProvider game, String name, Config config, Clock2 clock)
    {
        this.server = server;
        this.game = game;
        this.name = name;
        this.config = config;
        this.clock = clock;
    }

    public ServiceGateway createSession()
    {
        return new ServiceGateway(config, game);
    }

    public GameSession createTurnState()
    {
        return new GameSession(clock, game, 0L);
    }

    /** The public wall (the meta wall service). */
    public GameSession getWall() { return createTurnState(); }

    public Version getServerVersion() throws IOException
    {
        return server.load();
    }
}
