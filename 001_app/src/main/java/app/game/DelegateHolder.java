/*
 * Marker implementation that only keeps the ContentLoader given to its constructor.
 */
package app.game;

public class DelegateHolder implements GameMarker {

    private ContentLoader delegate;

    public DelegateHolder(ContentLoader handler) {
        delegate = handler;
    }

}
