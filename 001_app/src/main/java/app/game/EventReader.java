/*
 * Decodes a versioned, optional list of game events from a DataReader into a CommandList. The
 * stream opens with a version int, of which only 1 is accepted, then a presence boolean; false
 * yields null rather than an empty list. Each event is a type byte, then that type's fields in a
 * fixed order, then a trailing entity int for types that extend EntityAction. Enum fields pass
 * through readIndex, so a corrupt ordinal becomes an IOException instead of an array error.
 */
package app.game;

import java.io.IOException;

public final class EventReader {

	private EventReader() {
	}
	
	/**
	 * Accepts the int only as an index into an array of the given length; with length 4, values 0
	 * to 3 pass, while -1 or 4 throw IOException.
	 */
	private static int readIndex(DataReader in, int length) throws IOException {
		int index = in.readInt();
		if (index < 0 || index >= length) {
			throw new IOException("Illegal index encountered: " + index);
		}
		return index;
	}
	
	public static CommandList readEvents(DataReader in) throws IOException {
		// data version
		int version = in.readInt();
		if (version == 1) {
  		// any events?
  		if (in.readBoolean()) {
  			// create and populate the list
  			CommandList result = new CommandList(); 
  			// A zero or negative count skips the loop and returns an empty, non-null list.
  			int size = in.readInt();
  			for (int i = 0; i < size; i++) {
  				// event type
  				byte type = in.readByte();
  				Effect event = null;
  				// The order of fields in each case is the wire format and must match the writer
  				// exactly; type 14 reads a province int and a money long, and since
  				// MoneyShareEvent extends EntityAction, its entity int follows after the switch.
  				switch (type) {
  				case 0: 
  					TaxSettingsPanel shift = new TaxSettingsPanel();
  					shift.setTaxRate(in.readInt());
  					shift.setSpendingEconomy(in.readInt());
  					shift.setSpendingMilitary(in.readInt());
  					event = shift;
  					break;
  				case 1: 
  					CombatAction combat = new CombatAction();
  					combat.setSource(in.readInt());
  					combat.setTarget(in.readInt());
  					combat.setRuler(in.readBoolean());
  					combat.setMilitary(in.readInt());
  					event = combat;
  					break;
  				case 2: 
  					BuildAction build = new BuildAction();
  					build.setProvince(in.readInt());
  					// The building is read as an ordinal of BuildingKind.values(), so reordering
  					// that enum changes what stored data means.
  					build.setBuilding(BuildingKind.values()[readIndex(in, BuildingKind.values().length)]);
  					event = build;
  					break;
  				case 3: 
  					BuildingDisableAction wreck = new BuildingDisableAction();
  					wreck.setProvince(in.readInt());
  					wreck.setBuilding(BuildingKind.values()[readIndex(in, BuildingKind.values().length)]);
  					event = wreck;
  					break;
  				case 4: 
  					ReinforceAction reinforce = new ReinforceAction();
  					reinforce.setProvince(in.readInt());
  					reinforce.setMilitary(in.readInt());
  					event = reinforce;
  					break;
  				case 5: 
  					MilitaryTransferAction army = new MilitaryTransferAction();
  					army.setProvince(in.readInt());
  					army.setMilitary(in.readInt());
  					event = army;
  					break;
  				case 6: 
  					ActionCostEvent request = new ActionCostEvent();
  					request.setRecipient(in.readInt()); 
  					request.setRequest(RequestType.values()[readIndex(in, RequestType.values().length)]);
  					event = request;
  					break;
  				case 7: 
  					CancelRelationEvent crelation = new CancelRelationEvent();
  					crelation.setRecipient(in.readInt());
  					event = crelation;
  					break;
  				case 8: 
  					MessageCommand trade = new MessageCommand();
  					trade.setSource(in.readInt());
  					trade.setTarget(in.readInt());
  					trade.setRecipient(in.readInt());
  					event = trade;
  					break;
  				case 9: 
  					ChoiceAction choice = new ChoiceAction();
  					choice.setInquiry(in.readInt());
  					choice.setConfirm(in.readBoolean());
  					event = choice;
  					break;
  				case 10: 
  					SendMessageAction pact = new SendMessageAction();
  					pact.setRecipientIndex(in.readInt());
  					pact.setMessageText(in.readString());
  					event = pact;
  					break;
  				case 11: 
  					MonetarySupportAction msaction = new MonetarySupportAction();
  					msaction.setRecipient(in.readInt());
  					msaction.setMoney(in.readLong());
  					event = msaction;
  					break;
  				case 12: 
  					Effect2 espionage = new Effect2();
  					espionage.setObjective(in.readInt());
  					espionage.setEspionage(EspionageType.values()[readIndex(in, EspionageType.values().length)]);
  					event = espionage;
  					break;
  				case 13: 
  					SabotageAction2 sabotage = new SabotageAction2();
  					sabotage.setObjective(in.readInt());
  					sabotage.setSabotage(SabotageType.values()[readIndex(in, SabotageType.values().length)]);
  					event = sabotage;
  					break;
  				case 14: 
  					MoneyShareEvent msevent = new MoneyShareEvent();
  					msevent.setProvince(in.readInt());
  					msevent.setMoney(in.readLong());
  					event = msevent;
  					break;
  				case 15: 
  					PurchaseProvinceAction incitement = new PurchaseProvinceAction();
  					incitement.setProvince(in.readInt());
  					event = incitement;
  					break;
  				// Types 32 and 33 carry no fields of their own; at most the entity int follows.
  				case 32: 
  					event = new TurnUpdater();
  					break;
  				case 33: 
  					event = new UpkeepCalculator();
  					break;
  				case 34: 
  					MergeArmyAction merge = new MergeArmyAction();
  					merge.setEntity(in.readInt());
  					merge.setActor(in.readInt());
  					merge.setReAssigned(in.readInt());
  					event = merge;
  					break;
  				case 64: 
  					TextEntry text = new TextEntry();
  					text.setText(in.readString());
  					event = text;
  					break;
  				case 65: 
  					SiegeCommand sieCmd = new SiegeCommand();
  					// The wire carries a double, which is narrowed to float here.
  					sieCmd.setEffect((float) in.readDouble());
  					event = sieCmd;
  					break;
  				case 66: 
  					BattleCommand battleCmd = new BattleCommand();
  					battleCmd.setAdjustment(in.readLong());
  					event = battleCmd;
  					break;
  				// Unknown type bytes, such as 16 to 31 or 35 to 63, abort the whole read, because
  				// the size of their fields cannot be known.
  				default: 
  					throw new IOException("Event not implemented: " + type);
  				}
  				
  				// is this an entity action?
  				if (event instanceof EntityAction) {
  					((EntityAction) event).setEntity(in.readInt());
  				}
  				
  				// add to result
  				result.add(event);
  			}
  			
  			// return result
  			return result;
  		}
  		else {
  			// no events
  			return null;
  		}
		}
		else {  // future version?
			// Any version other than 1 is rejected before anything else is read.
			throw new IOException("Illegal version encountered.");
		}
	}

}
