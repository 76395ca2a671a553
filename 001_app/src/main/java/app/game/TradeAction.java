/*
 * A trade proposal that swaps the owners of two provinces, sent as a diplomatic message from
 * sender to recipient.
 */
package app.game;

public class TradeAction extends DiplomaticMessage {
	
	/* -- members -- */
	
	private Nation source;
	private Nation target;

	/* -- methods -- */
	
	public Nation getSource() {
		return source;
	}

	public void setSource(Nation source) {
		this.source = source;
	}

	public Nation getTarget() {
		return target;
	}

	public void setTarget(Nation target) {
		this.target = target;
	}

	@Override
	public void apply(GameState2 state) {
		// Swaps the two owners: a source owned by A and a target owned by B end up owned by B and
		// A.
		Player old1 = source.getOwner();
		Player old2 = target.getOwner();
		source.setOwner(old2);
		target.setOwner(old1);
	}
	
	@Override
	public boolean canApply(GameState2 state) {
		// Valid only while the sender still owns the source and the recipient still owns the
		// target, so the trade can no longer apply once either province changes hands.
		return source.getOwner() == sender && target.getOwner() == recipient;		
	}

	@Override
	public String getTitle() {
		return Messages.translate("text.TradeRequested[i18n]: Trade requested") + ": " + source.getName() + " <-> " + target.getName();
	}
	
	@Override
	public String getMessage(boolean accept) {
		return (accept? Messages.translate("text.TradeAccepted[i18n]: Trade Accepted") : Messages.translate("text.TradeRejected[i18n]: Trade Rejected")) + ": " + source.getName() + " <-> " + target.getName();
	}
	
}
