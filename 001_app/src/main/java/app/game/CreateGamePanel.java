/*
 * Builds the "Create a Game" menu screen, a tabbed pane that fills the content panel. The Game tab
 * stacks three blocks: a game name field, a NewGamePanel, and a setup row with the Create Game
 * button and an Invite Friends checkbox. The button's UpgradeCheckListener receives this panel,
 * the NewGamePanel, the controller and the checkbox. The Help tab shows NewGamePanel's static help
 * text in a read-only HTML pane.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import com.fentador.desktop.TowerMenuPanel;

public class CreateGamePanel extends TowerMenuPanel 
{
	/**
	 * Created in the constructor. It has no access modifier, so any class in app.game can read it.
	 */
	JTextField nameField; // display name
	
	public CreateGamePanel(ControllerScreen controller) 
	{
		super(controller, Messages.get("label.CreateAGame[i18n]: Create a Game"));
		
		this.createBackButton();
		
		// set up the layout:
		{
			// A single growing cell at (2,2) with zero-width gaps around it, so the tabbed pane
			// takes all of the content panel.
			FormLayout layout = new FormLayout(
				"0px, fill:1px:grow, 0px",
				"0px, fill:1px:grow, 0px");
			this.getContentPanel().setLayout(layout);
		}
		
		// add the tab pane to panel
		JTabbedPane tabbedPane = new JTabbedPane();
		tabbedPane.setOpaque(false);
		this.getContentPanel().add(tabbedPane, CC.xy(2, 2));
		
		{
			JPanel gametab = new JPanel();
			gametab.setOpaque(false);
			
			// Rows 2, 4 and 6 hold the name block, the NewGamePanel and the setup block, with 2px
			// between rows and 3px at the edges.
			FormLayout layout = new FormLayout(
				"3px, fill:1px:grow, 3px",
				"3px, pref, 2px, pref, 2px, pref, 3px");
			gametab.setLayout(layout);
			tabbedPane.addTab(Messages.get("label.Game[i18n]: Game"), new TabContent(gametab));
			{
				JPanel gamename = new JPanel();
				gamename.setOpaque(false);
				gametab.add(gamename, CC.xy(2, 2));
				
				// The label spans columns 2 to 4 and the field spans 4 to 6, so the field starts
				// 20px to the right of the label and covers both growing columns.
				layout = new FormLayout(
					"0px, 20px, 0px, fill:1px:grow, 10px, fill:1px:grow, 20px",
					"0px, pref, 0px, pref, 0px");
				gamename.setLayout(layout);
				{
					JLabel label = new JLabel(Messages.get("label.GameName[i18n]: Game Name"));
					label.setFont(label.getFont().deriveFont(Font.BOLD));
					gamename.add(label, CC.xyw(2, 2, 3));
				}
				{
					nameField = new JTextField();
					gamename.add(nameField, CC.xyw(4, 4, 3));				
				}
			}			
			NewGamePanel newgame = new NewGamePanel(controller.getController());
			gametab.add(newgame, CC.xy(2, 4));
			{
				JPanel setup = new JPanel();
				setup.setOpaque(false);
				gametab.add(setup, CC.xy(2, 6));
				
				// Same grid as the name block but with no right margin. The button row sits in
				// column 4 and the checkbox in column 6, so each takes half the width.
				layout = new FormLayout(
					"0px, 20px, 0px, fill:1px:grow, 10px, fill:1px:grow, 0px",
					"0px, pref, 0px, pref, 0px");
				setup.setLayout(layout);
				{
					JLabel label = new JLabel(Messages.get("label.SetupGame[i18n]: Setup Game"));
					label.setFont(label.getFont().deriveFont(Font.BOLD));
					setup.add(label, CC.xyw(2, 2, 3));
				}
				{
					JPanel panel = new JPanel();
					panel.setOpaque(false);
					panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
					setup.add(panel, CC.xy(4, 4));
					JButton savebutton = new JButton(Messages.get("action.CreateGame[i18n]: Create Game"));
					panel.add(savebutton);
					// invite friends:
					{
						final JCheckBox invite = new JCheckBox(Messages.get("label.InviteFriends[i18n]: Invite Friends"));
						setup.add(invite, CC.xy(6, 4));
						
						// The checkbox itself is handed over, not its current state, so whatever
						// is ticked at click time is what the listener sees.
						savebutton.addActionListener(new UpgradeCheckListener(this, newgame, controller, invite));
					}
				}				
			}					
		}
		{
			JPanel helptab = new JPanel();
			helptab.setOpaque(false);
			
			FormLayout layout = new FormLayout(
				"3px, fill:1px:grow, 3px",
				"3px, pref, 3px");
			helptab.setLayout(layout);
			
			tabbedPane.addTab(Messages.get("label.Help[i18n]: Help"), new TabContent(helptab));
			{

				// simple html panel:
				SimpleHtmlPane htmlPanel = new SimpleHtmlPane();
				htmlPanel.setOpaque(false);
				htmlPanel.setEditable(false);
				// The help text is wrapped in a font tag so the whole pane uses one face, size and
				// grey colour.
				String text = "<font size=\"12\" face=\"SansSerif\" color=\"#303030\">" +
					NewGamePanel.getHelpText() + "</font>";
				htmlPanel.appendHtml(text);
				helptab.add(htmlPanel, CC.xy(2, 2));
			}	
		}
	}
}
