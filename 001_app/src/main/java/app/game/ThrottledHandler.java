package app.game;

import java.io.IOException;

/**
 * Wraps another TransferService and calls limiter.acquire() before each send, command and poll is
 * passed on, so every request waits on the limiter first. The one-argument constructor uses a
 * RandomDelay as the limiter.
 */
public class ThrottledHandler implements TransferService {

    /**
     * One limiter paces all three kinds of request made through this wrapper.
     */
    private Lock limiter;
    private TransferService delegate;

    public ThrottledHandler(TransferService handler) {
        this(handler, new RandomDelay());
    }

    public ThrottledHandler(TransferService handler, Lock limiter) {
        this.delegate=handler;
        this.limiter=limiter;
    }
    
    /**
     * If acquire throws, the delegate is never called for this message.
     */
    @Override
    public void sendMessage(Connection connection, NamedItem channel, ChatMessage message) throws ServerException, IOException {
        // delay...
        limiter.acquire();

        // now process
        delegate.sendMessage(connection, channel, message);
    }
    
    @Override
    public StringHolder sendCommand(Connection connection, NamedItem channel, ChatMessage message) throws ServerException, IOException {
        // delay...
        limiter.acquire();
        
        // now process
        return delegate.sendCommand(connection, channel, message);
    }

    @Override
    public Handle poll(Connection connection, NamedItem channel, Player2 account, long offset) throws ServerException, IOException {
        // delay...
        limiter.acquire();

        // now process
        return delegate.poll(connection, channel, account, offset);
    }

}
