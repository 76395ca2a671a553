/*
 * The private constructor lets one SessionMap pass itself and its session, game, cache and
 * repository views to GameHost.
 */
package app.game;

public class SessionHost extends GameHost {

    public SessionHost(Object bindKey, ValueStore front) {
        this(new SessionMap(bindKey, front));
    }

    private SessionHost(SessionMap wrapperMap) {
        super(wrapperMap, wrapperMap.getSession(), wrapperMap.getGame(), wrapperMap.getCacheView(), wrapperMap.getRepositoryView());
    }

}
