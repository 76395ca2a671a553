/*
 * Wraps another rating control so that every rating, ratings or standing call first calls acquire
 * on a guard lock and then passes straight to the delegate. The guard defaults to a new
 * RandomDelay.
 */
package app.game;

import java.io.IOException;

import com.elvovex.lib.data.score.control.RatingControl;

/**
 * RatingControl that holds back on the incoming requests. 
 */
public class GatedController implements RatingControl {
    
    private Lock guard;
    private RatingControl delegate;
    
    public GatedController(RatingControl delegate) {
        this(delegate, new RandomDelay());
    }
    
    public GatedController(RatingControl delegate, Lock guard) {
        this.delegate = delegate;
        this.guard = guard;
    }

    public Score getRating(Connection con, Player2 key) throws IOException {
        // acquire runs before the delegate call, so whatever the guard blocks or delays, it does
        // so ahead of each request.
        guard.acquire();
        return delegate.getRating(con, key);
    }

    public Scores getRatings(Connection con, AccountKey keys) throws IOException {
        guard.acquire();
        return delegate.getRatings(con, keys);
    }

    public Result getStanding(Connection con, Player2 key) throws IOException {
        guard.acquire();
        return delegate.getStanding(con, key);
    }

}
