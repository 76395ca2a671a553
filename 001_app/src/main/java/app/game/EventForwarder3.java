/*
 * Passes a non-null slot to every ResultListener5 in the owning dialog's listener list, in list
 * order; a null slot is dropped.
 */
package app.game;

class EventForwarder3 implements Handler2 {
	final MemberDialogAction source;

	EventForwarder3(MemberDialogAction source) {
		this.source = source;
	}

	@Override
	public void handle(Slot id) {
		if (id != null) {
			for (int i = 0; i < source.owner.listeners.size(); i++) {
				ResultListener5 listener = (ResultListener5) source.owner.listeners.get(i);
				listener.onResult(id);
			}
		}
	}
}
