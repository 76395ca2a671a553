/*
 * Answers a diplomatic inquiry. The inquiry is looked up by index in the entity's notice list, a
 * reply message goes to both sender and recipient, and the inquiry's own action runs only when
 * confirmed.
 */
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
	 * inquiry is an index into that list, and the entry there must be a DiplomaticMessage or the
	 * cast fails.
	 */
	public DiplomaticMessage getOption(GameState2 turn) {
		// get inquiry from entity
		return (DiplomaticMessage)getEntity(turn).getNoticeList().get(inquiry);
	}
	
	@Override
	public int getAmount() {
		return 0;
	}
	
	@Override
	public void doApply(GameState2 turn) {
		// get notice
		DiplomaticMessage action = getOption(turn);

		// create message
		Message notice = new Message();
		notice.setAlly(action.getRecipient());
		notice.setOwner(action.getSender());
		notice.setText(action.getMessage(confirm));
		// Stamped with the previous round number.
		notice.setLevel(turn.getRound() - 1);

		// add message to list of message
		notice.getOwner().getNoticeList().add(notice);
		notice.getAlly().getNoticeList().add(notice);

		// apply action
		if (confirm) {
			// choice action
			action.apply(turn);
		}
	}

}
