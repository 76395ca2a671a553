package app.game;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The MessageClient processes requests sent towards a MessageService.
 * It assists in properly setting the MessageService.
 */
public class MessageClient {

	private TransferService store;
	private ModelProvider connection;
	/**
	 * Last message number seen, keyed by channel name; read and written only inside the
	 * synchronized poll.
	 */
	private Map sequences = new HashMap();

	public MessageClient(TransferService service, ModelProvider c) {
		this.store = service;
		this.connection = c;
	}

	/**
	 * Returns null while no model is set; the send and fetch methods below dereference the model
	 * without this check.
	 */
	public Player2 getUser() {
		return (connection.getModel() != null ? connection.getModel().getUser() : null);
	}

	public void sendMessage(NamedItem room, String message) throws ServerException, IOException {
		store.sendMessage(connection.getModel(), room, new ChatMessage(connection.getModel().getUser(), message));
	}

	public StringHolder sendCommand(NamedItem channel, String message) throws ServerException, IOException {
		StringHolder msg = store.sendCommand(connection.getModel(), channel, new ChatMessage(connection.getModel().getUser(), message));
		return msg;
	}

	/**
	 * Process a poll request
	 * @param channel the channel to poll
	 * @return a new Handle.
	 * @throws ServerException
	 * @throws IOException
	 */
	public synchronized Handle poll(NamedItem channel) throws ServerException, IOException {
		// get sequence number and call poll service...
		Long sequenceNumber = (Long)sequences.get(channel.getName());
		// First poll of a channel starts at number 0.
		if (sequenceNumber == null) {
			sequenceNumber = new Long(0);  // first time...
			sequences.put(channel.getName(), sequenceNumber);
		}
		// Channels with equal names share one counter. The returned number is stored for the next
		// poll; if the store's poll throws, the stored number stays as it was.
		Handle messageSet = store.poll(connection.getModel(), channel, connection.getModel().getUser(), sequenceNumber.longValue());
		// set sequence number...
		sequences.put(channel.getName(), new Long(messageSet.getMessageNumber()));

		return messageSet;
	}

	public NamedItem createChannel(String name) {
		NamedItem id = new NamedItem(name);
		return id;
	}
}
