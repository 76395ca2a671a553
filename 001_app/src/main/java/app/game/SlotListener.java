package app.game;

/** Told when a clan member slot changed. */
public interface SlotListener {
	void slotChanged(Slot slot);
}
