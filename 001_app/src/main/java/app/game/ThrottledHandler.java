package app.game;

import java.io.IOException;

/**
 * Runs limiter.acquire() before every call it passes on to the wrapped service. Each call is
 * delayed or blocked by the limiter before the delegate sees it.
 */
public class ThrottledHandler implements TransferService {

    private Lock limiter;
    private TransferService delegate;

    /**
     * Uses a RandomDelay as the limiter when none is supplied.
     */
    public ThrottledHandler(TransferService handler) {
        this(handler, new RandomDelay());
    }

    public ThrottledHandler(TransferService handler, Lock limiter) {
        this.delegate=handler;
        this.limiter=limiter;
    }
    
    @Override
    public void process(Connection connection, NamedItem account, ChatMessage transfer) throws ServerException, IOException {
        // delay...
        limiter.acquire();

        // now process
        delegate.process(connection, account, transfer);
    }
    
    @Override
    public StringHolder build(Connection connection, NamedItem account, ChatMessage update) throws ServerException, IOException {
        // delay...
        limiter.acquire();
        
        // now process
        return delegate.build(connection, account, update);
    }

    @Override
    public Handle open(Connection connection, NamedItem account, Player2 session, long size) throws ServerException, IOException {
        // delay...
        limiter.acquire();

        // now process
        return delegate.open(connection, account, session, size);
    }

}
