/*
 * Builds a transparent panel with a fixed size of 320 by 220. It holds a heading, a dropdown of
 * member actions, and Execute and Cancel buttons. Execute goes to an ActionRunner built with this
 * panel and the given Slot. Cancel goes to a BroadcastActionListener built with this panel. Both
 * can reach the package-visible actionDropdown and listeners through that panel. setColoring tints
 * only the heading label.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MemberActionPanel extends JPanel {

	/**
	 * Holds the Handler2 objects in the order addMemberListener adds them. As a plain ArrayList,
	 * it keeps duplicates.
	 */
	List listeners;

	/**
	 * Opaque near-white used for the heading until setColoring is called with another color.
	 */
	private static final Color defaultColor = new Color(0xFFF0F0F0);
	private Color coloring;

	private JLabel actionLabel;
	JComboBox actionDropdown;

	public MemberActionPanel(Slot member) {
		listeners = new ArrayList();

		setOpaque(false);
		// The zero-size outer column and row around one fill cell pin the content to exactly 320
		// by 220 pixels.
		setLayout(new FormLayout("0px, fill:320px, 0px", "0px, fill:220px, 0px"));

		JPanel actionPanel = new JPanel();
		actionPanel.setOpaque(false);
		// Rows give the heading, the dropdown, a growing gap and then the button bar, so the
		// buttons sit at the bottom.
		actionPanel.setLayout(new FormLayout("4px, fill:1px:grow, 4px", "4px, pref, 2px, pref, fill:1px:grow, pref, 4px"));
		add(actionPanel, CC.xy(2, 2));

		actionLabel = new JLabel(Messages.get("label.MemberAction[i18n]: Member Action"));
		actionLabel.setFont(actionLabel.getFont().deriveFont(Font.BOLD));
		actionPanel.add(actionLabel, CC.xy(2, 2));

		actionDropdown = new JComboBox();
		// Items are added in this order, so their indices run from owner at 0 to removal at 4.
		// Reordering the items changes which index means which action.
		actionDropdown.addItem(Messages.get("label.MakeOwner[i18n]: Make Owner"));
		actionDropdown.addItem(Messages.get("label.MakeAdmin[i18n]: Make Admin"));
		actionDropdown.addItem(Messages.get("label.MakeHonorMember[i18n]: Make Honor Member"));
		actionDropdown.addItem(Messages.get("label.MakeStandardMember[i18n]: Make Standard Member"));
		actionDropdown.addItem(Messages.get("label.RemoveMember[i18n]: Remove Member"));
		actionPanel.add(actionDropdown, CC.xy(2, 4));

		{
			JPanel buttonPanel = new JPanel();
			buttonPanel.setOpaque(false);
			buttonPanel.setLayout(new FormLayout("0px, 110px, 2px, 110px, 0px", "0px, 27px, 0px"));
			actionPanel.add(buttonPanel, CC.xy(2, 6));

			StyledButton executeButton = new StyledButton(Messages.get("action.Execute[i18n]: Execute"));
			executeButton.addActionListener(new ActionRunner(this, member));
			buttonPanel.add(executeButton, CC.xy(2, 2));

			StyledButton cancelButton = new StyledButton(Messages.get("action.Cancel[i18n]: Cancel"));
			cancelButton.addActionListener(new BroadcastActionListener(this));
			buttonPanel.add(cancelButton, CC.xy(4, 2));
		}

		// Called last because setColoring uses actionLabel, which must already exist.
		setColoring(defaultColor);
	}

	public void setColoring(Color coloring) {
		this.coloring = coloring;

		actionLabel.setForeground(coloring);
	}

	public void addMemberListener(Handler2 listener) {
		listeners.add(listener);
	}

}
