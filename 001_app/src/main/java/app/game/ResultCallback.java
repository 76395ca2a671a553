/*
 * Callback given an encoder and a parameter; it may throw IOException.
 */
package app.game;

import java.io.IOException;

public interface ResultCallback
{
    void onResult(DataWriter encoder, Object param) throws IOException;
}
