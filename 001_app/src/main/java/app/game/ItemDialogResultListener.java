package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class ItemDialogResultListener implements DialogResultListener {
	final int previousIndex;
	final ScenarioData model;
	final int slot;
	final ProvinceEditDialog2 form;
	final MapEditListener owner;

	ItemDialogResultListener(MapEditListener owner, int previousIndex, ScenarioData model, int slot, ProvinceEditDialog2 form) {
		this.owner = owner;
		this.previousIndex = previousIndex;
		this.model = model;
		this.slot = slot;
		this.form = form;
	}

	@Override
	public void onResult(Choice result) {
		// Any choice other than OK leaves the model untouched.
		if (result == Choice.OK) {
			// remove previous player owner
			if (previousIndex >= 0 && ((Integer) model.getEntityRulerPositions().get(previousIndex)).intValue() == slot) {
				// only cleared if the previous owner's position still points to this province
				model.getEntityRulerPositions().set(previousIndex, -1);
			}

			// set new owner
			int newOwner = form.getEntityIndex();
			// All province lists are indexed by slot and must have an entry for it.
			model.getProvinceOwners().set(slot, newOwner);

			// set towers, fortified and town
			model.getProvinceTowers().set(slot, form.isTower());
			model.getProvinceFortifieds().set(slot, form.isFortified());
			model.getProvinceTowns().set(slot, form.isTown());

			// set military, population, economy
			model.getProvinceMilitaries().set(slot, form.getMilitary());
			model.getProvincePopulations().set(slot, form.getPopulation());
			model.getProvinceEconomies().set(slot, form.getEconomy());

			// check player ownership
			if (newOwner >= 0 && form.isRuler()) {
				// assign this province as position for this player
				model.getEntityRulerPositions().set(newOwner, slot);
			}

			// repaint map
			owner.controller.mapPanel.repaint();
		}

	}

}
