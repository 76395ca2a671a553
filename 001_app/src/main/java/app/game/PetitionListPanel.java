/*
 * Panel that shows a petition list header above a vertically scrolling list area, with a busy
 * spinner overlapping the list in the same cell. The constructor hides the list, shows the spinner
 * and starts a ClanMembersLoader, passing this panel. handle forwards each MailMessage it receives
 * to every ResultListener3 added through addListener, in order of registration.
 */
package app.game;

import com.fentador.desktop.view.look.SpinnerIndicator;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

@SuppressWarnings("all")
public class PetitionListPanel extends JPanel implements ResultHandler {

	static Logger log = Logger.getLogger("com.fentador.desktop");

	private List listeners = new ArrayList();  // of type ResultListener3

	Clan clan;  // to display the petition list for

	JPanel listPanel;
	JPanel busyPanel;
	
	public PetitionListPanel(Clan clan) {
		this.clan = clan;
		
		super.setOpaque(false);
		// Row 2 holds the header at its preferred height; row 4 grows to fill the rest with the
		// list.
		super.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, pref, 0px, fill:1px:grow, 0px"));

		final Color color = new Color(0xE0E0E0);
		
		{ // header
			JPanel p = new JPanel();
			p.setOpaque(false);
			// The growing middle column pushes anything in column 4 to the right edge; only column
			// 2 holds a component here.
			p.setLayout(new FormLayout("0px, pref, fill:1px:grow, pref, 0px", "0px, pref, 0px"));
			super.add(p, CC.xy(2, 2));

			// label
			JLabel label = new JLabel(Messages.get("label.PetitionList[i18n]: Petition List"));
			label.setForeground(color);
			p.add(label, CC.xy(2, 2));
		}

		{
			listPanel = new JPanel();
			listPanel.setOpaque(false);

			// scroller
			JScrollPane scroller = new JScrollPane(listPanel);
			scroller.setOpaque(false);
			scroller.setBackground(new Color(0x10FFFFFF, true));
			// No horizontal bar, so list content wider than the panel is cut off rather than
			// scrolled.
			scroller.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			super.add(scroller, CC.xy(2, 4));

			busyPanel = new SpinnerIndicator();
	        busyPanel.setBorder(new RoundedBorder(new Color(0xB0FFFFFF, true), 3, false));
			busyPanel.setBackground(new Color(0x20000000, true));
			// Same cell as the scroller, so the spinner covers the list area while it is visible.
			super.add(busyPanel, CC.xy(2, 4));
		}
		
		// Called last, so listPanel and busyPanel already exist when their visibility is set.
		this.loadPetitions();
	}

	public void handle(MailMessage message) {
		// forward result to registered listeners
		for (int i=0; i < listeners.size(); i++) {
			ResultListener3 listener = (ResultListener3)listeners.get(i);
			listener.onResult(message);
		}
	}

	private void loadPetitions() {
		listPanel.setVisible(false);
		busyPanel.setVisible(true);

		// fire off a request for the petition list
		new ClanMembersLoader(this).start();
	}

	/**
	 * Listeners cannot be removed, and duplicates each receive every message.
	 */
	public void addListener(ResultListener3 listener) {
		listeners.add(listener);
	}

	
}
