/*
 * When applied, this entity action builds a trade offer from the acting player to a recipient
 * player, plus a companion message, both stamped with the previous turn. Source and target index
 * the state's province list, and recipient indexes the entity list. All three must point at valid
 * positions of the right type before doApply runs.
 */
package app.game;

public class MessageCommand extends EntityAction {
	private int recipient;
	private int source;
	private int target;

	public void setRecipient(int recipient) {
		this.recipient = recipient;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public void setTarget(int target) {
		this.target = target;
	}
	
	public Nation getSourceProvince(GameState2 s) {
		return (Nation)s.getProvinceList().get(source);
	}
	
	public Nation getTargetProvince(GameState2 s) {
		return (Nation)s.getProvinceList().get(target);
	}

	@Override
	public int getAmount() {
		return 30;
	}
	
	/**
	 * Apply action.
	 */
	@Override
	public void doApply(GameState2 s) {
		// first, create trade offer
		Player g1 = getEntity(s);
		Player g2 = (Player) s.getEntityList().get(recipient);
		TradeAction m = new TradeAction();
		// set values
		m.setOwner(g2);
		m.setAlly(g1);
		// The stored turn is one less than the state's turn; applied at turn 5, the offer records
		// turn 4.
		m.setTurn(s.getTurn()-1);
		m.setSource(getSourceProvince(s));
		m.setTarget(getTargetProvince(s));
		// add to notice list
		m.getOwner().getNoticeList().add(m);
		
		// next, add message
		Message s1 = new Message();
		// set values
		s1.setOwner(g2);
		// The offer is added to the recipient's notice list, while this message is added to the
		// acting player's list.
		s1.setAlly(g1);
		s1.setText(Messages.translate(m.getTitle()));
		s1.setLevel(s.getTurn()-1);
		// add to notice list
		s1.getAlly().getNoticeList().add(s1);
	}
}
