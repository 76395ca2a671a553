/*
 * Builds a two-tab form for a new tournament. The Tourney tab stacks labeled sections for name,
 * description, website, start date and time, icon, banner, options, advancing players, a map
 * section and a submit button. The Help tab shows NewGamePanel's help text. The input widgets are
 * kept in package-visible fields so that the click listeners and CreateTourneyAction, each handed
 * this panel, can reach them; IconFileLoader, for example, sets a picture into the iconField of
 * its owner's target. The constructor adds the back button first and then creates and lays out
 * every widget.
 */
package app.game;

import com.fentador.desktop.TowerMenuPanel;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * A panel to create a tournament.
 */
public class CreateTournamentPanel extends TowerMenuPanel {

	/**
	 * Package-visible so that listeners in this package that receive the panel can read the
	 * entered values.
	 */
	JTextField nameField;
	JTextArea descriptionArea;

	JTextField websiteField;
	
	/**
	 * Start date parts: the day, month and year lists begin with a text placeholder at index 0,
	 * while the hour and minute lists have none.
	 */
	JComboBox startDayDropdown;
	JComboBox startMonthDropdown;
	JComboBox startYearDropdown;
	JComboBox startHourDropdown;
	JComboBox startMinuteDropdown;
	
	JCheckBox freeCheckBox;
	JComboBox advancingDropdown;
	
	PicturePanel iconField;
	
	PicturePanel imageField;
	
	public CreateTournamentPanel(final PanelController controller) {
		super(controller, Messages.get("label.CreateATournament[i18n]: Create a Tournament"));
		
		this.createBackButton();

		final JPanel panel = this.getContentPanel();			
		// A 0px frame around one growing cell makes the tab pane fill the content panel.
		panel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, fill:1px:grow, 0px"));
		
		final JTabbedPane tabs = new JTabbedPane();
		tabs.setOpaque(false);
		panel.add(tabs, CC.xy(2, 2));

		JPanel sub;

		// tourney
		sub = new JPanel();
		sub.setOpaque(false);		
		// Ten preferred-height rows at even indices 2 to 20, split by 2px gaps, hold the sections
		// added below at CC.xy(2, 2) through CC.xy(2, 20).
		sub.setLayout(new FormLayout("3px, fill:1px:grow, 3px",
				"3px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, 3px"));
		tabs.addTab(Messages.get("label.Tourney[i18n]: Tourney"), new TabContent(sub));
		{
			JPanel subSub;
			
			// name
			subSub = new JPanel();
			subSub.setOpaque(false);
			// Column 2 is a 20px indent. The label spans columns 2 to 4, and the field spans
			// columns 4 to 6, which are the two growing columns and their 10px gap, leaving a 20px
			// right margin.
			subSub.setLayout(new FormLayout("0px, 20px, 0px, fill:1px:grow, 10px, fill:1px:grow, 20px", "0px, pref, 0px, pref, 0px"));
			sub.add(subSub, CC.xy(2, 2));
			
			JLabel label = new JLabel(Messages.get("label.TournamentName[i18n]: Tournament Name"));
			label.setFont(label.getFont().deriveFont(Font.BOLD));
			subSub.add(label, CC.xyw(2, 2, 3));
			
			nameField = new JTextField();
			subSub.add(nameField, CC.xyw(4, 4, 3));
			
			// description
			subSub = new JPanel();
			subSub.setOpaque(false);
			// Row 4 is fixed at 70px, so the wrapping text area scrolls vertically once the
			// description outgrows it.
			subSub.setLayout(new FormLayout("0px, 20px, 0px, fill:1px:grow, 20px", "0px, pref, 0px, fill:70px, 0px"));
			sub.add(subSub, CC.xy(2, 4));

			label = new JLabel(Messages.get("label.TournamentDescription[i18n]: Tournament Description"));
			label.setFont(label.getFont().deriveFont(Font.BOLD));
			subSub.add(label, CC.xyw(2, 2, 3));

			descriptionArea = new JTextArea();
			descriptionArea.setFont(new Font("SansSerif", Font.PLAIN, 11));
			descriptionArea.setWrapStyleWord(true);
			descriptionArea.setLineWrap(true);
	    JScrollPane scrollPane = new JScrollPane(descriptionArea);
	    // Wrapping by word keeps lines within the width, so the horizontal bar is turned off.
	    scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			subSub.add(scrollPane, CC.xy(4, 4));
									
			// website
			subSub = new JPanel();
			subSub.setOpaque(false);
			subSub.setLayout(new FormLayout("0px, 20px, 0px, fill:1px:grow, 10px, fill:1px:grow, 20px", "0px, pref, 0px, pref, 0px"));
			sub.add(subSub, CC.xy(2, 6));

			label = new JLabel(Messages.get("label.TournamentWebsite[i18n]: Tournament Website"));
			label.setFont(label.getFont().deriveFont(Font.BOLD));
			subSub.add(label, CC.xyw(2, 2, 3));

			websiteField = new JTextField();
			subSub.add(websiteField, CC.xyw(4, 4, 3));
						
			// start date
			subSub = new JPanel();
			subSub.setOpaque(false);
			subSub.setLayout(new FormLayout("0px, 20px, 0px, fill:1px:grow, 10px, fill:1px:grow, 0px", "0px, pref, 0px, pref, 0px"));
			sub.add(subSub, CC.xy(2, 8));

			label = new JLabel(Messages.get("label.StartDate[i18n]: Start Date"));
			label.setFont(label.getFont().deriveFont(Font.BOLD));
			subSub.add(label, CC.xyw(2, 2, 3));
			
			JPanel wrap = new JPanel();
			wrap.setOpaque(false);
			wrap.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
			subSub.add(wrap, CC.xyw(4, 4, 3));
			
			startDayDropdown = new JComboBox();
			startDayDropdown.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 4));
			startDayDropdown.addItem(Messages.get("label.Day[i18n]: Day"));
			// After the placeholder, day d sits at index d, from 1 to 31.
			for (int i = 0; i < 31; i++) {
				startDayDropdown.addItem(i+1);
			}
			wrap.add(startDayDropdown);

			startMonthDropdown = new JComboBox();
			startMonthDropdown.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 4));
			startMonthDropdown.addItem(Messages.get("label.Month[i18n]: Month"));
			// Month m likewise sits at index m, from 1 to 12.
			for (int i = 0; i < 12; i++) {
				startMonthDropdown.addItem(i+1);
			}
			wrap.add(startMonthDropdown);
			
			startYearDropdown = new JComboBox();
			startYearDropdown.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 4));			
			startYearDropdown.addItem(Messages.get("label.Year[i18n]: Year"));
			Clock calendar = new Clock();
			final int year = calendar.getYear();
			// Two hundred years starting at the Clock's year follow the placeholder, so index i
			// holds year + i - 1: index 1 is that year and index 200 is 199 years later.
			for (int i = 0; i < 200; i++) {
				startYearDropdown.addItem(year + i);
			}
			wrap.add(startYearDropdown);

			wrap.add(new JLabel("      " + Messages.get("label.Time[i18n]: Time") + ": "));

			startHourDropdown = new JComboBox();
			startHourDropdown.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 4));
			for (int i = 0; i < 24; i++) {
				// Hours are zero-padded to two digits and followed by four spaces, so 7 becomes
				// "07    "; with no placeholder, index h is hour h.
				startHourDropdown.addItem((i < 10 ? "0" : "") + i + "    ");
			}
			wrap.add(startHourDropdown);
			// Index 18 preselects the entry "18    ". The minute list keeps its first entry, 00,
			// selected.
			startHourDropdown.setSelectedIndex(18);
			
			wrap.add(new JLabel(":"));

			startMinuteDropdown = new JComboBox();
			startMinuteDropdown.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 4));
			for (int i = 0; i < 60; i++) {
				startMinuteDropdown.addItem((i < 10 ? "0" : "") + i + "    ");
			}
			wrap.add(startMinuteDropdown);
						
			// icon
			subSub = new JPanel();
			subSub.setOpaque(false);
			subSub.setLayout(new FormLayout("0px, 20px, 0px, fill:1px:grow, 10px, fill:1px:grow, 20px", "0px, pref, 0px, pref, 0px"));
			sub.add(subSub, CC.xy(2, 10));			

			label = new JLabel(Messages.get("label.TournamentIcon[i18n]: Tournament Icon"));
			label.setFont(label.getFont().deriveFont(Font.BOLD));
			subSub.add(label, CC.xyw(2, 2, 3));
			
			wrap = new JPanel();
			wrap.setOpaque(false);
			// A 22px square cell shows the picture beside hint text asking for a 64x64 image,
			// which is the only size IconFileLoader accepts.
			wrap.setLayout(new FormLayout("0px, fill:22px, 2px, pref, 0px", "0px, fill:22px, 0px"));
			subSub.add(wrap, CC.xyw(4, 4, 3));

			iconField = new PicturePanel();
			iconField.addMouseListener(new IconClickListener(this));
			wrap.add(iconField, CC.xy(2, 2));
			wrap.add(new JLabel(Messages.get("text.ClickToSelectWithSizeXY[i18n]: Click to select image with resolution {0}x{1} pixels.", Integer.valueOf(64), Integer.valueOf(64))), CC.xy(4, 2));
									
			// banner
			subSub = new JPanel();
			subSub.setOpaque(false);
			subSub.setLayout(new FormLayout("0px, 20px, 0px, fill:1px:grow, 10px, fill:1px:grow, 20px", "0px, pref, 0px, pref, 0px"));
			sub.add(subSub, CC.xy(2, 12));			

			label = new JLabel(Messages.get("label.TournamentBanner[i18n]: Tournament Banner"));
			label.setFont(label.getFont().deriveFont(Font.BOLD));
			subSub.add(label, CC.xyw(2, 2, 3));
			
			wrap = new JPanel();
			wrap.setOpaque(false);
			// The banner cell is 44px by 22px, beside a hint asking for a 240x90 image.
			wrap.setLayout(new FormLayout("0px, fill:44px, 2px, pref, 0px", "0px, fill:22px, 0px"));
			subSub.add(wrap, CC.xyw(4, 4, 3));

			imageField = new PicturePanel();
			imageField.addMouseListener(new LoadBannerListener(this));
			wrap.add(imageField, CC.xy(2, 2));
			wrap.add(new JLabel(Messages.get("text.ClickToSelectWithSizeXY[i18n]: Click to select image with resolution {0}x{1} pixels.", Integer.valueOf(240), Integer.valueOf(90))), CC.xy(4, 2));
						
			// options
			subSub = new JPanel();
			subSub.setOpaque(false);
			subSub.setLayout(new FormLayout("0px, 20px, 0px, fill:1px:grow, 10px, fill:1px:grow, 0px", "0px, pref, 0px, pref, 0px, pref, 0px, pref, 0px, pref, 0px, pref, 0px"));
			sub.add(subSub, CC.xy(2, 14));			

			label = new JLabel(Messages.get("label.TournamentOptions[i18n]: Tournament Options"));
			label.setFont(subSub.getFont().deriveFont(Font.BOLD));
			subSub.add(label, CC.xyw(2, 2, 5));
			
			freeCheckBox = new JCheckBox(Messages.get("label.FreeTournament[i18n]: Free Tournament"));
			subSub.add(freeCheckBox, CC.xy(4, 4));

			// advancing
			subSub = new JPanel();
			subSub.setOpaque(false);
			subSub.setLayout(new FormLayout("0px, 20px, 0px, fill:1px:grow, 10px, fill:1px:grow, 0px", "0px, pref, 0px, pref, 0px"));
			sub.add(subSub, CC.xy(2, 16));			

			label = new JLabel(Messages.get("label.AdvancingPlayers[i18n]: Advancing Players") + " (or: Team Size)");
			label.setFont(label.getFont().deriveFont(Font.BOLD));
			subSub.add(label, CC.xyw(2, 2, 3));
			
			advancingDropdown = new JComboBox();
			// Items are Integer values 1 to 32; setSelectedItem(4) boxes 4 to an equal Integer and
			// so selects index 3.
			for (int i = 1; i <= 32; i++) {
				advancingDropdown.addItem(i);
			}
			subSub.add(advancingDropdown, CC.xy(4, 4));
			advancingDropdown.setSelectedItem(4);
			
			// map				
			final NewGamePanel mapSection = new NewGamePanel(controller.getModel());			
			// The map section is built from the controller's model and is also handed to
			// CreateTourneyAction below.
			sub.add(mapSection, CC.xy(2, 18));
			
			// submit
			subSub = new JPanel();
			subSub.setOpaque(false);
			subSub.setLayout(new FormLayout("0px, 20px, 0px, fill:1px:grow, 10px, fill:1px:grow, 0px", "0px, pref, 0px, pref, 0px"));
			sub.add(subSub, CC.xy(2, 20));			

			label = new JLabel(Messages.get("label.SetupTourney[i18n]: Setup Tourney"));
			label.setFont(label.getFont().deriveFont(Font.BOLD));
			subSub.add(label, CC.xyw(2, 2, 3));

			wrap = new JPanel();
			wrap.setOpaque(false);
			wrap.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
			subSub.add(wrap, CC.xy(4, 4));

			JButton action = new JButton(Messages.get("action.CreateTourney[i18n]: Create Tourney"));
			wrap.add(action);
			// The action gets this panel, the map section and the controller, which ties the form
			// fields and the chosen map to the submit.
			action.addActionListener(new CreateTourneyAction(this, mapSection, controller));																			
		}

		// show help
		sub = new JPanel();
		sub.setOpaque(false);
		sub.setLayout(new FormLayout("3px, fill:1px:grow, 3px", "3px, pref, 3px"));
		tabs.addTab(Messages.get("label.Help[i18n]: Help"), new TabContent(sub));
		{
			final SimpleHtmlPane aboutPanel = new SimpleHtmlPane();
			aboutPanel.setOpaque(false);
			aboutPanel.setEditable(false);
			// The font tag wraps the shared help text from NewGamePanel so that its face, size and
			// color apply throughout.
			aboutPanel.appendHtml(
					"<font size=\"12\" face=\"SansSerif\" color=\"#303030\">" + 
					NewGamePanel.getHelpText()
					+ "</font>");
			sub.add(aboutPanel, CC.xy(2, 2));
		}				
	}
		
}
