package app.game;

public class ChoiceAction extends EntityAction {
	private int inquiry;
	private boolean confirm;

	public void setInquiry(int par) {
		this.inquiry = par;
	}
	
	public void setConfirm(boolean par) {
		this.confirm = par;
	}
	
	/**
	 * inquiry is an index into the entity's message list for this turn.
	 */
	public DiplomaticMessage getOption(GameState2 turn) {
		// get inquiry from entity
		return (DiplomaticMessage)getEntity(turn).getMessages().get(inquiry);
	}
	
	@Override
	public int getAmount() {
		return 0;
	}
	
	/**
	 * Always sends a reply to the original sender; the proposed action runs only when confirm is
	 * true.
	 */
	@Override
	public void doApply(GameState2 turn) {
		// get notice
		DiplomaticMessage action = getOption(turn);

		// create message
		Notice notice = new Notice();
		notice.setSender(action.getReceiver());
		notice.setReceiver(action.getSender());
		notice.setContent(action.getResponse(confirm));
		// The notice is dated one round before the current round.
		notice.setRound(turn.getRound() - 1);

		// add message to list of message
		notice.getReceiver().getMessages().addReceived(notice);
		notice.getSender().getMessages().addSent(notice);

		// apply action
		if (confirm) {
			// choice action
			action.apply(turn);
		}
	}

}
