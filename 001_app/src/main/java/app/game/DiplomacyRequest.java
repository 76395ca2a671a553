/*
 * Carries one RequestType from sender to recipient and, when applied, rewrites the diplomatic
 * stance in both directions. Every branch sets the relation and its duration on both players'
 * diplomacy. Alliance and peace use duration 0. Vassalization first puts each player that the
 * recipient lists under VASSAL_MASTER into a 3-turn cease fire with the recipient and sends that
 * player a notice. It then makes the sender VASSAL_SLAVE and the recipient VASSAL_MASTER. Every
 * other type becomes a cease fire whose length depends on the type. The title and result texts are
 * built from the request's localised text.
 */
package app.game;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DiplomacyRequest extends DiplomaticMessage
{
	/**
	 * A static logger shared by all instances. Only the unmatched-request branch writes to it.
	 */
	private static Logger LOG = Logger.getLogger("com.fentador.core");

	/**
	 * Chooses the branch in apply and supplies the text for getTitle and getMessage.
	 */
	private RequestType request;
	
	public RequestType getRequest() {
		return request;
	}
	
	public void setRequest(RequestType request) {
		this.request = request;
	}
	
	@Override
	public void apply(GameState2 state) {
		if (request == RequestType.ALLIANCE) {
			// allow alliance to be formed:
			sender.getDiplomacy().setRelation(recipient, DiplomaticStance.ALLIANCE);
			sender.getDiplomacy().setDuration(recipient, 0);
			
			recipient.getDiplomacy().setRelation(sender, DiplomaticStance.ALLIANCE);
			recipient.getDiplomacy().setDuration(sender, 0);
		}
		else if (request == RequestType.PEACE) {
			// allow normal peace to be formed:
			sender.getDiplomacy().setRelation(recipient, DiplomaticStance.AT_PEACE);
			sender.getDiplomacy().setDuration(recipient, 0);
			
			recipient.getDiplomacy().setRelation(sender, DiplomaticStance.AT_PEACE);
			recipient.getDiplomacy().setDuration(sender, 0);
		}
		else if (request == RequestType.VASSALIZATION) {
			// special notices to vassals:
			SlotList vassals = recipient.getDiplomacy().getRelationsByType(DiplomaticStance.VASSAL_MASTER);
			// Loops over the players in the recipient's VASSAL_MASTER list, before the sender's
			// own vassal relation is set below.
			for (int i=0; i<vassals.size(); i++) {
				Player vassal = (Player)vassals.get(i);
				
				// allow peace with his vassals:
				vassal.getDiplomacy().setRelation(recipient, DiplomaticStance.CEASE_FIRE);
				vassal.getDiplomacy().setDuration(recipient, 3);
				
				recipient.getDiplomacy().setRelation(vassal, DiplomaticStance.CEASE_FIRE);
				recipient.getDiplomacy().setDuration(vassal, 3);
				
				// add message to each vassal:
				Message message = new Message();
				message.setOwner(vassal);
				message.setAlly(recipient);
				message.setText(Messages.get("text.NotYourVassalAnymore[i18n]: I have change allegiance. I am not your vassal anymore."));
				// The notice is stamped with the previous turn number, e.g. turn 12 gives level
				// 11.
				message.setLevel(state.getTurn() - 1);
				
				// update all references
				message.getAlly().getNoticeList().addSorted(message);
				message.getOwner().getNoticeList().addItem(message);
			}
			
			// establish vassalization!
			sender.getDiplomacy().setRelation(recipient, DiplomaticStance.VASSAL_SLAVE);
			sender.getDiplomacy().setDuration(recipient, 0);
			
			recipient.getDiplomacy().setRelation(sender, DiplomaticStance.VASSAL_MASTER);
			recipient.getDiplomacy().setDuration(sender, 0);
		}
		else {
			// allow ceasefire for N turn!
			
			int turns = 1;
			if (request == RequestType.CEASE_FIRE_2) {
				turns = 3; // 2 turns
			}
			else if (request == RequestType.CEASE_FIRE_3) {
				turns = 4; // 3 turns
			}
			else if (request == RequestType.CEASE_FIRE_4) {
				turns = 5; // 4 turns
			}
			else if (request == RequestType.CEASE_FIRE_5) {
				turns = 6; // 5 turns
			}
			else if (request == RequestType.CEASE_FIRE_6) {
				turns = 7; // 6 turns
			}
			else if (request == RequestType.CEASE_FIRE_7) {
				turns = 8; // 7 turns
			}
			else if (request == RequestType.CEASE_FIRE_8) {
				turns = 9; // 8 turns
			}
			else if (request == RequestType.CEASE_FIRE_10) {
				turns = 11; // 10 turns
			}
			else if (request == RequestType.CEASE_FIRE_12) {
				turns = 13; // 12 turns
			}
			else if (request == RequestType.CEASE_FIRE_15) {
				turns = 16; // 15 turns
			}
			else if (request == RequestType.CEASE_FIRE_20) {
				turns = 21; // 20 turns
			}
			else if (request == RequestType.CEASE_FIRE_25) {
				turns = 26; // 25 turns
			}
			else {
				LOG.log(Level.SEVERE, "Request not implemented: " + request);
			}

			sender.getDiplomacy().setRelation(recipient, DiplomaticStance.CEASE_FIRE);
			sender.getDiplomacy().setDuration(recipient, turns);
			
			recipient.getDiplomacy().setRelation(sender, DiplomaticStance.CEASE_FIRE);
			recipient.getDiplomacy().setDuration(sender, turns);
		}
	}
	
	@Override
	public boolean canApply(GameState2 state) {
		// No precondition is checked, so any request may be applied in any state.
		return true;
	}
	
	@Override
	public String getTitle() {
		// Joins the localised word "Request" with the request's own text, e.g. "Request: "
		// followed by that text.
		return Messages.get("label.Request[i18n]: Request") + ": " + 
			Messages.get(request.getText());
	}
	
	@Override
	public String getMessage(boolean accepted) {
		return (accepted ? 
			Messages.get("text.RequestAccepted[i18n]: Request Accepted"): 
			Messages.get("text.RequestDeclined[i18n]: Request Declined")) + ": " +
			Messages.get(request.getText());
	}
}
