package app.game;

import java.io.IOException;

public final class EventReader {

	private EventReader() {
	}
	
	private static int readIndex(DataReader in, int length) throws IOException {
		int index = in.readInt();
		if (index < 0 || index >= length) {
			throw new IOException("Illegal index encountered: " + index);
		}
		return index;
	}
	
	public static PacketList readEvents(DataReader in) throws IOException {
		// data version
		int version = in.readInt();
		if (version == 1) {
  		// any events?
  		if (in.readBoolean()) {
  			// create and populate the list
  			PacketList result = new PacketList(); 
  			int size = in.readInt();
  			for (int i = 0; i < size; i++) {
  				// event type
  				byte type = in.readByte();
  				Effect event = null;
  				switch (type) {
  				case 0: 
  					ShiftMoneyAction shift = new ShiftMoneyAction();
  					shift.setSource(in.readInt());
  					shift.setTarget(in.readInt());
  					shift.setMoney(in.readInt());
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
  					build.setBuilding(BuildingKind.values()[readIndex(in, BuildingKind.values().length)]);
  					event = build;
  					break;
  				case 3: 
  					WreckAction wreck = new WreckAction();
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
  					ArmyPacket army = new ArmyPacket();
  					army.setSource(in.readInt());
  					army.setTarget(in.readInt());
  					event = army;
  					break;
  				case 6: 
  					RequestAction request = new RequestAction();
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
  					TradePacket trade = new TradePacket();
  					trade.setSource(in.readInt());
  					trade.setTarget(in.readInt());
  					trade.setAmount(in.readInt());
  					event = trade;
  					break;
  				case 9: 
  					ChoiceAction choice = new ChoiceAction();
  					choice.setInquiry(in.readInt());
  					choice.setConfirm(in.readBoolean());
  					event = choice;
  					break;
  				case 10: 
  					PactAction pact = new PactAction();
  					pact.setRecipient(in.readInt());
  					pact.setText(in.readString());
  					event = pact;
  					break;
  				case 11: 
  					MonetarySupportAction msaction = new MonetarySupportAction();
  					msaction.setRecipient(in.readInt());
  					msaction.setMoney(in.readLong());
  					event = msaction;
  					break;
  				case 12: 
  					EspionageAction espionage = new EspionageAction();
  					espionage.setTarget(in.readInt());
  					espionage.setType(EspionageType.values()[readIndex(in, EspionageType.values().length)]);
  					event = espionage;
  					break;
  				case 13: 
  					SabotageAction sabotage = new SabotageAction();
  					sabotage.setTarget(in.readInt());
  					sabotage.setType(SabotageType.values()[readIndex(in, SabotageType.values().length)]);
  					event = sabotage;
  					break;
  				case 14: 
  					MoneyShareEvent msevent = new MoneyShareEvent();
  					msevent.setProvince(in.readInt());
  					msevent.setMoney(in.readLong());
  					event = msevent;
  					break;
  				case 15: 
  					IncitementAction incitement = new IncitementAction();
  					incitement.setProvince(in.readInt());
  					event = incitement;
  					break;
  				case 32: 
  					event = new NewTurnEvent();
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
  					sieCmd.setValue(in.readDouble());
  					event = sieCmd;
  					break;
  				case 66: 
  					BattleCommand battleCmd = new BattleCommand();
  					battleCmd.setValue(in.readLong());
  					event = battleCmd;
  					break;
  				default: 
  					throw new IOException("Event not implemented: " + type);
  				}
  				
  				// is this an entity action?
  				if (event instanceof EntityAction) {
  					((EntityAction) event).setEntityId(in.readInt());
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
			throw new IOException("Illegal version encountered.");
		}
	}

}
