/*
 * Cancels a diplomatic relation between the acting player and the player at index recipient in the
 * state's entity list. Both players first get one shared notice. Then the actor's current stance
 * toward the target decides the rest. For alliance, peace or vassal stances, the actor's morale
 * drops unless management is switched off, and both sides drop to cease fire for a fixed number of
 * turns. Any other stance changes nothing beyond the notice.
 */
package app.game;

public class CancelRelationEvent extends EntityAction {

	/**
	 * Index into state.getEntityList(), not a player id; it stays 0 if setRecipient is never
	 * called.
	 */
	private int recipient;
	
	public void setRecipient(int recipient) {
		this.recipient = recipient;
	}
	
	@Override
	public int getAmount() {
		return 25;
	}
	
	@Override
	public void doApply(GameState2 state) {
		Player player = getEntity(state);
		Player target = (Player) state.getEntityList().get(recipient);
		
		// add notice to the notice log
		Message message = new Message();
		message.setOwner(target);
		message.setAlly(player);
		message.setText(Messages.getText("text.CancelDiplomaticRelation[i18n]: The diplomatic relation has been cancelled."));
		message.setLevel(state.getTurn() - 1);
		// One Message object is added to both players' notice lists, so the two entries are the
		// same instance.
		message.getAlly().getNoticeList().add(message);
		message.getOwner().getNoticeList().add(message);
		
		DiplomaticStance relation = player.getDiplomacy().getRelation(target);
		if (relation == DiplomaticStance.ALLIANCE) {
			if (!state.getSetup().isNoManagement()) {
				player.setMorale(player.getMorale() - 8);
			}
			// allies go back to cease fire
			player.getDiplomacy().setRelation(target, DiplomaticStance.CEASE_FIRE);
			player.getDiplomacy().setDuration(target, 4);
			target.getDiplomacy().setRelation(player, DiplomaticStance.CEASE_FIRE);
			target.getDiplomacy().setDuration(player, 4);
		} else if (relation == DiplomaticStance.AT_PEACE) {
			if (!state.getSetup().isNoManagement()) {
				player.setMorale(player.getMorale() - 2);
			}
			// peace goes back to cease fire
			player.getDiplomacy().setRelation(target, DiplomaticStance.CEASE_FIRE);
			player.getDiplomacy().setDuration(target, 2);
			target.getDiplomacy().setRelation(player, DiplomaticStance.CEASE_FIRE);
			target.getDiplomacy().setDuration(player, 2);
		} else if (relation == DiplomaticStance.VASSAL_MASTER || (relation == DiplomaticStance.VASSAL_SLAVE)) {
			if (!state.getSetup().isNoManagement()) {
				// The morale penalty is 3 when the target appears among the actor's VASSAL_MASTER
				// relations and 12 otherwise. Both sides then hold cease fire for 3 turns.
				if (player.getDiplomacy().getRelationsByType(DiplomaticStance.VASSAL_MASTER).contains(target)) {
					player.setMorale(player.getMorale() - 3);
				} else {
					player.setMorale(player.getMorale() - 12);
				}

			}			
			// vassal relation goes back to cease fire
			player.getDiplomacy().setRelation(target, DiplomaticStance.CEASE_FIRE);
			player.getDiplomacy().setDuration(target, 3);
			target.getDiplomacy().setRelation(player, DiplomaticStance.CEASE_FIRE);
			target.getDiplomacy().setDuration(player, 3);
		}
		
	}
	
}
