package app.game;

/**
 * Result of a GoldFactory order: moves the money from the entity to the recipient (an index into
 * the entity list), who is told of it by a notice.
 */
public class MonetarySupportAction extends EntityAction {

	private int recipient;
	private long money;

	public void setRecipient(int recipient) {
		this.recipient = recipient;
	}

	public void setMoney(long money) {
		this.money = money;
	}

	@Override
	protected int getAmount() {
		return 20;
	}

	@Override
	protected void doApply(GameState2 state) {
		Player sender = getEntity(state);
		Player receiver = (Player) state.getEntityList().get(recipient);
		sender.setMoney(sender.getMoney() - money);
		receiver.setMoney(receiver.getMoney() + money);
		Message notice = new Message();
		notice.setOwner(receiver);
		notice.setAlly(sender);
		notice.setText(Messages.translate("text.MonetarySupportReceived[i18n]: Monetary support received") + ": " + money);
		notice.setLevel(state.getTurn() - 1);
		receiver.getNoticeList().add(notice);
	}
}
