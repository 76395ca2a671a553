/*
 * Swing panel with a header label above a scrolling member list; a spinner panel shares the list's
 * layout cell for use while members load. Construction, refresh() and each onResult call all go
 * through loadMembers, which starts a new WallListLoader task each time. onResult also passes the
 * received slot on to the registered listeners.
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
import javax.swing.ScrollPaneConstants;

public class ClanMemberPanel extends JPanel implements Refreshable, ResultListener5 {
	static Logger logger = Logger.getLogger("com.fentador.desktop");
	/**
	 * Entries are cast to SlotListener in onResult, so any other object placed here would fail
	 * there with a ClassCastException.
	 */
	private List listeners = new ArrayList();

	Clan clan;
	JPanel listPanel;
	JPanel busyPanel;

	public ClanMemberPanel(Clan clan) {
		super();
		this.clan = clan;
		setOpaque(false);
		setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, pref, 0px, fill:1px:grow, 0px"));

		Color color = new Color(0xFFE0E0E0);

		JPanel pagePanel = new JPanel();
		pagePanel.setOpaque(false);
		pagePanel.setLayout(new FormLayout("0px, pref, fill:1px:grow, pref, 0px", "0px, pref, 0px"));
		add(pagePanel, CC.xy(2, 2));

		JLabel headerLabel = new JLabel(Messages.get("label.MemberList[i18n]: Member List"));
		headerLabel.setForeground(color);
		pagePanel.add(headerLabel, CC.xy(2, 2));

		/*
		 * Create panel for content of scroll pane, overlaid by a busy panel
		 * while loading.
		 */
		listPanel = new JPanel();
		listPanel.setOpaque(false);
		
		JScrollPane scrollPane = new JScrollPane(listPanel);
		scrollPane.setOpaque(false);
		scrollPane.setBackground(new Color(0x10FFFFFF, true));
    scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		add(scrollPane, CC.xy(2, 4));
		
		busyPanel = new SpinnerIndicator();
		busyPanel.setBorder(new RoundedBorder(new Color(0xB0FFFFFF, true), 3, false));
		busyPanel.setBackground(new Color(0x20000000, true));
		// Added to the same form cell as the scroll pane, so both cover one area; loadMembers
		// switches the list content off and this panel on.
		add(busyPanel, CC.xy(2, 4));
		
		loadMembers();
	}

	public void onResult(Slot bg) {
		loadMembers();
		
		// Members start reloading before listeners are told, and listeners are notified in the
		// order they appear in the list.
		for(int i=0; i<listeners.size(); i++) {
			SlotListener listener = (SlotListener) listeners.get(i);
			listener.slotChanged(bg);
		}
	}

	public void refresh() {
		loadMembers();
	}

	private void loadMembers() {
		// Switches to the busy view before the task starts, so the old list content is not shown
		// while loading runs.
		listPanel.setVisible(false);
		busyPanel.setVisible(true);
		
		WallListLoader task = new WallListLoader(this);
		task.start();
	}
}
