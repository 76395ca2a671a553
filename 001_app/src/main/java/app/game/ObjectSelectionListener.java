/*
 * Passes each accepted proposal to the onUpdate method of the view model's parent.
 */
package app.game;

class ObjectSelectionListener implements Callback {
	
	final CaretakerSelectionListener viewModel;
	
	ObjectSelectionListener(CaretakerSelectionListener viewModel) { super();
		this.viewModel = viewModel;
	}

	public void accept(Proposal value) {
		viewModel.parent.onUpdate(value);
	}

}
