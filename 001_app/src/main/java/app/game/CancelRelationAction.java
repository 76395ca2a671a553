/*
 * Ends a player's alliance, peace or vassal relation with another player. Both sides drop to
 * CEASE_FIRE for a duration that depends on the old relation, and the recipient gets a notice. The
 * acting player loses morale unless the setup has no management. Players are stored as positions
 * in the state's entity list, so create and doApply must see the same list order. checkApply
 * accepts only the three relations that doApply handles.
 */
package app.game;

public class CancelRelationAction extends EntityAction2 {
	/**
	 * Position of the other player in the entity list, turned back into a Player by doApply and
	 * checkApply.
	 */
	private int recipient;
	
	public static CancelRelationAction create(final GameState2 state, final Player entity,
            final int id, final Player recipient) {
		final CancelRelationAction result = new CancelRelationAction();
		// Stores list positions rather than Player references, so the action can be resolved
		// against whichever state it is applied to.
		result.entity = state.getEntityList().indexOf(entity);
		result.sequence = id;
		result.recipient = state.getEntityList().indexOf(recipient);
		return result;
	}
	
	@Override
	protected CommandList createResult(final GameState2 state) {
		final CommandList result = new CommandList();

		final CancelRelationEvent cancel = new CancelRelationEvent();
		cancel.setEntity(entity);
		cancel.setRecipient(recipient);
		result.add(cancel);
        // The event is applied after it is added to the list.
        cancel.apply(state);

		return result;
	}

	public int getRecipient() {
		return this.recipient;
	}

	@Override
	public int cost() {
		return 25;
	}

	@Override
	public boolean conflictsWith(final GameState2 state, final EntityAction2 notify) {
		return false;
	}

	@Override
	protected void doApply(final GameState2 state) {
		// inform, change diplomacy and update morale
		final Player thisPlayer = this.entityOf(state);
		final Player recipient = (Player)state.getEntityList().get(this.recipient);

		// The notice is owned by the recipient, names the acting player as ally, is stamped with
		// the current turn and is added to the recipient's notice list.
		final Message message = new Message();
        message.setOwner(recipient);
        message.setAlly(thisPlayer);

		message.setText(Messages.get("text.CancelDiplomaticRelation[i18n]: The diplomatic relation has been cancelled."));
		message.setLevel(state.getTurn());
		message.getOwner().getNoticeList().add(message);

		// Example: an alliance with morale 50 becomes a cease-fire lasting 3 on both sides, and
		// morale drops to 42. Peace costs 2 and lasts 1. A vassal tie costs 3 on the master side
		// or 12 otherwise, and lasts 2. Any other relation changes nothing.
		final DiplomaticStance oldRelation = thisPlayer.getDiplomacy().getRelation(recipient);
		if (oldRelation == DiplomaticStance.ALLIANCE) {
			// morale if not game setup
			if (!state.getSetup().isNoManagement()) {
				thisPlayer.setMorale(thisPlayer.getMorale() - 8);
			}

			// both: set cease-fire
			thisPlayer.getDiplomacy().setRelation(recipient, DiplomaticStance.CEASE_FIRE);
			thisPlayer.getDiplomacy().setDuration(recipient, 3);
			recipient.getDiplomacy().setRelation(thisPlayer, DiplomaticStance.CEASE_FIRE);
			recipient.getDiplomacy().setDuration(thisPlayer, 3);
		} 
		else if (oldRelation == DiplomaticStance.AT_PEACE) {
			// morale if not game setup
			if (!state.getSetup().isNoManagement()) {
				thisPlayer.setMorale(thisPlayer.getMorale() - 2);
			}

			// both: set cease-fire
			thisPlayer.getDiplomacy().setRelation(recipient, DiplomaticStance.CEASE_FIRE);
			thisPlayer.getDiplomacy().setDuration(recipient, 1);
			recipient.getDiplomacy().setRelation(thisPlayer, DiplomaticStance.CEASE_FIRE);
			recipient.getDiplomacy().setDuration(thisPlayer, 1);
		} 
		else if (oldRelation == DiplomaticStance.VASSAL_MASTER || oldRelation == DiplomaticStance.VASSAL_SLAVE) {
			// morale if not game setup
			if (!state.getSetup().isNoManagement()) {
				// Read before the relation is overwritten below, because it checks the
				// VASSAL_MASTER entries that the next lines replace with CEASE_FIRE.
				final boolean isMaster = thisPlayer.getDiplomacy().getRelationsByType(
						DiplomaticStance.VASSAL_MASTER).contains(recipient);
				if (isMaster) {
					thisPlayer.setMorale(thisPlayer.getMorale() - 3);
				} else {
					thisPlayer.setMorale(thisPlayer.getMorale() - 12);
				}
			}

			// both: set cease-fire
			thisPlayer.getDiplomacy().setRelation(recipient, DiplomaticStance.CEASE_FIRE);
			thisPlayer.getDiplomacy().setDuration(recipient, 2);
			recipient.getDiplomacy().setRelation(thisPlayer, DiplomaticStance.CEASE_FIRE);
			recipient.getDiplomacy().setDuration(thisPlayer, 2);
		}
	}

	@Override
	protected boolean checkApply(final GameState2 state) {
		final Player thisPlayer = this.entityOf(state);
		final Player recipient = (Player)state.getEntityList().get(this.recipient);
		final DiplomaticStance oldRelation = thisPlayer.getDiplomacy().getRelation(recipient);

		if (oldRelation == DiplomaticStance.ALLIANCE) {
			return true;
		} else if (oldRelation == DiplomaticStance.AT_PEACE) {
			return true;
		} else if (oldRelation == DiplomaticStance.VASSAL_MASTER
				|| oldRelation == DiplomaticStance.VASSAL_SLAVE) {
			return true;
		} else {
			return false;
		}
	}
}
