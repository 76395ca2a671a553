/*
 * Requests a province trade, where recipient, source and target are indexes into the state's
 * entity and province lists. createResult builds a MessageCommand with the same indexes and
 * applies it to the state. doApply builds a TradeAction between the two provinces and a message
 * whose text is the trade title, stamped with the current turn. Each request costs 30, against 1
 * for moving an army.
 */
package app.game;

public class TradeRequestAction extends EntityAction2 {
	
	/* -- members -- */
	
	private int recipient;
	private int source;
	private int target;
	
	/* -- methods -- */

	public int getRecipient() {
		return recipient;
	}
	
	public int getSource() {
		return source;
	}

	public int getTarget() {
		return target;
	}

	public Nation findSource(GameState2 state) {
		return (Nation)state.getProvinceList().get(source);
	}

	public Nation findTarget(GameState2 state) {
		return (Nation)state.getProvinceList().get(target);
	}
	
	@Override
	protected CommandList createResult(GameState2 state) {
		CommandList result = new CommandList();
		MessageCommand packet = new MessageCommand();
		packet.setEntity(entity);
		packet.setRecipient(recipient);
		packet.setSource(source);
		packet.setTarget(target);
		result.add(packet);
		packet.apply(state);
		return result;
	}

	@Override
	public int cost() {
		return 30;
	}

	@Override
	protected void doApply(GameState2 state) {
		Player sender = entityOf(state);
		Player recipient = (Player)state.getEntityList().get(this.recipient);
		
		// trade pending...
		TradeAction trade = new TradeAction();
		trade.setRecipient(recipient);
		trade.setSender(sender);
		// The turn at the moment of the request is recorded on the trade and, through setLevel, on
		// the message.
		trade.setTurn(state.getTurn());
		trade.setSource(findSource(state));
		trade.setTarget(findTarget(state));
		
		// send it...
		Message message = new Message();
		message.setOwner(recipient);
		message.setAlly(sender);
		message.setText(Messages.translate(trade.getTitle()));
		message.setLevel(state.getTurn());
		
		// add to the sender's notices
		message.getAlly().getNoticeList().add(message);
	}

	/**
	 * When the setup has trading switched off, every request is rejected, whatever the ownership.
	 */
	@Override
	protected boolean checkApply(GameState2 state) {
		// source must be owned by the acting entity and the setup must not be locked
		return findSource(state).getOwner() == entityOf(state) && !state.getSetup().isNoTrading();
	}
	
	@Override
	public boolean conflictsWith(GameState2 state, EntityAction2 action) {
		// Returns false for any other action, so trade requests are never merged with or blocked
		// by other actions.
		return false;
	}

}
