/*
 * Action listener that, on any action, calls onResult(null) on each entry of the owning
 * PetitionPanel2's listener list in order, casting each entry to EventListener.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ListenerNotifier implements ActionListener
{
	final PetitionPanel2 owner;

	ListenerNotifier(PetitionPanel2 arg0)
	{
		owner = arg0;
	}

	public void actionPerformed(ActionEvent e)
	{
		for(int c = 0; c < owner.listeners.size(); c++)
		{
			((EventListener)owner.listeners.get(c)).onResult(null);
		}
	}
}
