package app.game;

import java.io.IOException;

/**
 * Thin wrapper that supplies the current model and user to every store call.
 */
public class MailService {

    //
    // Private members
    //

    private RecordStore store;
    private ModelProvider connection;

    //
    // Constructor
    //

    public MailService(RecordStore store, ModelProvider connection) {
	this.store = store;
	this.connection = connection;
    }

    /**
     * Returns null when no model is loaded; the other methods do not check and throw
     * NullPointerException instead.
     */
    public Player2 getCurrentUser() {
	return connection.getModel()!=null? connection.getModel().getUser(): null;
    }

    //
    // Public methods
    //

    public Proposal createMessage(Player2 recipient, String subject, String message) throws GameException, IOException {
        // create message locally (not yet saved in game)
        Proposal d = new Proposal();
        d.setSender(connection.getModel().getUser());
        d.setRecipient(recipient);
        // The timestamp is taken when the message is built, before the store saves it.
        d.setDateTime(new Clock());
        d.setSubject(subject);
        d.setText(message);
        d.setRead(false);

        // create message in game
        store.createMessage(connection.getModel(), d);

        // return message
        return d;
    }

    /**
     * All copies share one Clock so every recipient's message carries the same time, and they are
     * stored in a single call.
     */
    public UniqueCollectionList createMessages(AccountKey recipients, String subject, String message) throws GameException, IOException {
        // list of messages sent
        UniqueCollectionList messages = new UniqueCollectionList();

        // create message locally (not yet saved in game)
        Clock now = new Clock();

        for (int i=0; i<recipients.size(); i++) {
            Proposal d = new Proposal();
            d.setSender(connection.getModel().getUser());
            // Every entry of recipients is cast to Player2, so any other element type fails with
            // ClassCastException.
            d.setRecipient((Player2)recipients.get(i));
            d.setDateTime(now);
            d.setSubject(subject);
            d.setText(message);
            d.setRead(false);
            messages.add(d);
        }

        // create message in game
        store.createMessages(connection.getModel(), messages);

        // return messages sent
        return messages;
    }
    public void saveMessage(Proposal message) throws GameException, IOException {
        // save message
        store.saveMessage(connection.getModel(), message);
    }

    /**
     * Delete is done for the current user, who may be either sender or recipient.
     */
    public void deleteMessage(Proposal message) throws GameException, IOException {
        // delete message
        store.deleteMessage(connection.getModel(), connection.getModel().getUser(), message);
    }

    public long countMessages() throws GameException, IOException {
        // count messages
        return store.countMessages(connection.getModel(), connection.getModel().getUser());
    }

    /**
     * offset and limit page through the received messages; sent ones are loaded separately.
     */
    public UniqueCollectionList loadMessages(long offset, long limit) throws GameException, IOException {
        // load received messages
        return store.loadMessages(connection.getModel(), connection.getModel().getUser(), offset, limit);
    }

    public UniqueCollectionList loadSentMessages(long offset, long limit) throws GameException, IOException {
        // load sent messages
        return store.loadSentMessages(connection.getModel(), connection.getModel().getUser(), offset, limit);
    }
}
