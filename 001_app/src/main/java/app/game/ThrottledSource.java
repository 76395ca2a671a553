/*
 * A Fetcher wrapper that calls the limiter's acquire before each fetchRange and fetchCount, then
 * delegates the call unchanged. The one-argument constructor uses a RandomDelay as the limiter.
 */
package app.game;

import java.io.IOException;

public class ThrottledSource
implements Fetcher {
    private Lock limiter;
    private Fetcher delegate;

    public ThrottledSource(Fetcher source) {
        this(source, new RandomDelay());
    }

    public ThrottledSource(Fetcher source, Lock limiter) {
        this.delegate = source;
        this.limiter = limiter;
    }

    @Override
    public Bytes fetchRange(Connection context, long lower, long upper) throws IOException {
        // acquire runs before the delegate call, so every request passes through the limiter
        // first.
        this.limiter.acquire();
        return this.delegate.fetchRange(context, lower, upper);
    }

    @Override
    public long fetchCount(Connection context) throws IOException {
        this.limiter.acquire();
        return this.delegate.fetchCount(context);
    }
}
