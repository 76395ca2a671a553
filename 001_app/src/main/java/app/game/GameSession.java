package app.game;

import java.io.IOException;

public class GameSession {

	private Clock2 server;
	private ModelProvider context;
	private long gameId;
	
	/**
	 * Every server call from this session passes this one gameId and the current model.
	 */
	public GameSession(Clock2 server, ModelProvider context, long gameId) {
		this.server = server;
		this.context = context;
		this.gameId = gameId;
	}
	
	public Player2 getPlayer() {
		return context.getModel().getAccount();
	}

	/**
	 * The text is sent as a status owned by the current player; the sent status is
	 * returned.
	 */
	public Status sendMessage(String text) throws ResourceException, IOException {
		Status status = new Status();
		status.setOwner(getPlayer());
		status.setCreated(new Clock());
		status.setText(text);
		
		server.applyChange(context.getModel(), gameId, status);
		
		return status;
	}
	
	public CardList fetchRange(long fromRow, long count) throws IOException {
		return server.fetchRange(context.getModel(), gameId, fromRow, count);
	}
	
	/**
	 * Returns the server's count of this game's items newer than since.
	 */
	public long countItems(Clock since) throws IOException {
		return server.countItems(context.getModel(), gameId, since);
	}
	
}
