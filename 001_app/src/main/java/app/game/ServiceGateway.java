/*
 * Gateway that forwards publishing and fetching to a Config session, always passing the account
 * provider's current model.
 */
package app.game;

import java.io.IOException;

public class ServiceGateway {

    private Config session;
    private ModelProvider account;

    public ServiceGateway(Config session, ModelProvider account) {
        this.session = session;
        this.account = account;
    }

    public Player2 getAuthor() {
        // The model is read twice; a null model gives a null author.
        return account.getModel() != null ? account.getModel().getItem() : null;
    }

    public void publish(NewsItem book) throws GameException4, IOException {
        session.apply(account.getModel(), book);
    }

    public TypedList fetch(NameKey code, long topId, long bottomId) throws IOException {
        return session.fetch(account.getModel(), code, topId, bottomId);
    }

    public NameKey getChannel(String text) {
        // Only wraps the text; the session is not used.
        return new NameKey(text);
    }
}
