/*
 * Serialises a list of orders: the version int 1, the count, then for each order a type byte
 * chosen by its class, that class's own fields, and finally the entity and sequence ints that
 * every order carries. The first matching instanceof branch decides the byte, so a listed class
 * that extends another listed class must be tested before it.
 */
package app.game;

import java.io.IOException;

/**
 * Writes the orders of a turn: version 1, the count, then per order its type byte (the type byte of
 * the event it results in, see EventReader), its values, its entity and its sequence.
 */
public final class ActionListWriter {

	private ActionListWriter() {
	}

	/**
	 * Every element must be an EntityAction2 or the cast throws. An unlisted subtype throws
	 * IOException after the earlier orders are already written, so the stream holds only part of
	 * the list.
	 */
	public static void writeActions(DataWriter out, ItemList actions) throws IOException {
		out.writeInt(1);
		out.writeInt(actions.size());
		for (int i = 0; i < actions.size(); i++) {
			EntityAction2 action = (EntityAction2) actions.get(i);
			// Example: a tax policy order is written as byte 0, then tax rate, economy spending
			// and military spending, then entity and sequence.
			if (action instanceof TaxPolicyAction) {
				TaxPolicyAction a = (TaxPolicyAction) action;
				out.writeByte((byte) 0);
				out.writeInt(a.getTaxRate());
				out.writeInt(a.getSpendingEconomy());
				out.writeInt(a.getSpendingMilitary());
			} else if (action instanceof TransferFactory) {
				TransferFactory a = (TransferFactory) action;
				out.writeByte((byte) 1);
				out.writeInt(a.getSource());
				out.writeInt(a.getTarget());
				out.writeBoolean(a.isRuler());
				out.writeInt(a.getMilitary());
			} else if (action instanceof BuildingCommand) {
				BuildingCommand a = (BuildingCommand) action;
				out.writeByte((byte) 2);
				out.writeInt(a.getProvince());
				// Enum values travel as ordinal(), so reordering the BuildingKind constants
				// changes what a reader decodes for the same int.
				out.writeInt(a.getBuilding().ordinal());
			} else if (action instanceof ConstructBuildingAction) {
				ConstructBuildingAction a = (ConstructBuildingAction) action;
				out.writeByte((byte) 3);
				out.writeInt(a.getProvince());
				out.writeInt(a.getBuilding().ordinal());
			} else if (action instanceof RecruitFactory) {
				RecruitFactory a = (RecruitFactory) action;
				out.writeByte((byte) 4);
				out.writeInt(a.getProvince());
				out.writeInt(a.getMilitary());
			} else if (action instanceof MoveArmyAction) {
				MoveArmyAction a = (MoveArmyAction) action;
				out.writeByte((byte) 5);
				out.writeInt(a.getProvince());
				out.writeInt(a.getMilitary());
			} else if (action instanceof DiplomacyAction) {
				DiplomacyAction a = (DiplomacyAction) action;
				out.writeByte((byte) 6);
				out.writeInt(a.getRecipient());
				// The request enum is also sent by ordinal, so its constant order is part of the
				// format.
				out.writeInt(a.getRequest().ordinal());
			} else if (action instanceof CancelRelationAction) {
				out.writeByte((byte) 7);
				out.writeInt(((CancelRelationAction) action).getRecipient());
			} else if (action instanceof TradeRequestAction) {
				TradeRequestAction a = (TradeRequestAction) action;
				out.writeByte((byte) 8);
				out.writeInt(a.getSource());
				out.writeInt(a.getTarget());
				out.writeInt(a.getRecipient());
			} else if (action instanceof InquiryCommand) {
				InquiryCommand a = (InquiryCommand) action;
				out.writeByte((byte) 9);
				out.writeInt(a.getInquiry());
				out.writeBoolean(a.isConfirm());
			} else if (action instanceof NameFactory) {
				NameFactory a = (NameFactory) action;
				out.writeByte((byte) 10);
				out.writeInt(a.getRecipientIndex());
				// This is the only order that carries a string; the recipient is given as an
				// index, not as the recipient id used by the other orders.
				out.writeString(a.getText());
			} else if (action instanceof GoldFactory) {
				GoldFactory a = (GoldFactory) action;
				out.writeByte((byte) 11);
				out.writeInt(a.getRecipient());
				// Money amounts are written as longs, here and for attack orders, while all other
				// values are ints.
				out.writeLong(a.getMoney());
			} else if (action instanceof EspionageAction) {
				EspionageAction a = (EspionageAction) action;
				out.writeByte((byte) 12);
				out.writeInt(a.getObjective());
				out.writeInt(a.getEspionage().ordinal());
			} else if (action instanceof SabotageAction) {
				SabotageAction a = (SabotageAction) action;
				out.writeByte((byte) 13);
				out.writeInt(a.getObjective());
				out.writeInt(a.getSabotage().ordinal());
			} else if (action instanceof AttackOrder) {
				AttackOrder a = (AttackOrder) action;
				out.writeByte((byte) 14);
				out.writeInt(a.getProvince());
				out.writeLong(a.getMoney());
			} else if (action instanceof ProvinceAction) {
				out.writeByte((byte) 15);
				out.writeInt(((ProvinceAction) action).getProvinceIndex());
			} else {
				throw new IOException("Action not implemented: " + action);
			}
			// These two ints follow the type-specific fields of every order, after whichever
			// branch ran.
			out.writeInt(action.entity);
			out.writeInt(action.sequence);
		}
	}
}
