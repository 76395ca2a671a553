/*
 * Builds the screen for founding a clan inside a tower menu panel with a back button. A tabbed
 * pane holds a form tab and a help tab. The form takes a name field, a logo picture chosen by
 * clicking it, and a statement field. The Create button passes these three components and the menu
 * screen to ClanCreateAction. The help tab shows the HTML text from the static getHelpText.
 */
package app.game;

import com.fentador.desktop.TowerMenuPanel;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * The panel for creating a new clan.
 */
public class ClanCreatePanel extends TowerMenuPanel
{
    /**
     * The panel for creating a new clan.
     */
    public ClanCreatePanel(MenuScreen2 menuScreen)
    {
        // init the menu panel:
        super(menuScreen, Messages.get("label.CreateANewClan[i18n]: Create a New Clan"));
        
        // add back button:
        createBackButton();
        
        // get the content panel:
        JPanel contentPanel = getContentPanel();
        
        // setup the content layout:
        contentPanel.setLayout(new FormLayout(
          "0px, fill:1px:grow, 0px",
          "0px, fill:1px:grow, 0px"));
        
        // add tabs:
        JTabbedPane tabsPanel = new JTabbedPane();
        tabsPanel.setOpaque(false);
        // Cell (2,2) is the growing middle cell between zero-width margins, so the tabs fill the
        // content panel.
        contentPanel.add(tabsPanel, CC.xy(2, 2));
        
        // this one shows the input fields:
        JPanel formPanel = new JPanel();
        formPanel.setOpaque(false);
        // Two pref rows with an 8px gap: the info text goes in row 2 and the input grid in row 4.
        formPanel.setLayout(new FormLayout(
          "5px, fill:1px:grow, 5px",
          "5px, pref, 8px, pref, 5px"));
        JScrollPane formPane = new JScrollPane(formPanel);
        formPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        tabsPanel.addTab(Messages.get("label.Clan[i18n]: Clan"), new TabContent(formPanel));
        
        // add form panel components:
        SimpleHtmlPane infoPanel = new SimpleHtmlPane();
        infoPanel.setOpaque(false);
        // The message is wrapped in a font tag and carries its own bold markup, so the pane
        // renders it as HTML.
        String info = "<font face=\"SanSerif\" size=\"12\">" + Messages.get("text.ClanCreationInformation[i18n]: Fill out the information below to start a new clan. Please note that the <b>clan name cannot be changed</b>. Choose wisely!") + "</font>";
        infoPanel.appendHtml(info);
        formPanel.add(infoPanel, CC.xy(2, 2));
        
        JPanel innerPanel = new JPanel();
        innerPanel.setOpaque(false);
        // Column 2 holds the labels, column 4 is a fixed 180px input column, and column 6 grows.
        // The last row holds the button bar.
        innerPanel.setLayout(new FormLayout(
          "0px, pref, 5px, 180px, 2px, fill:1px:grow, 0px",
          "0px, pref, 2px, pref, 2px, pref, 10px, pref, 0px"));
        formPanel.add(innerPanel, CC.xy(2, 4));
        
        JLabel nameLabel = new JLabel(Messages.get("label.ClanName[i18n]: Clan Name"));
        nameLabel.setFont(nameLabel.getFont().deriveFont(Font.BOLD));
        innerPanel.add(nameLabel, CC.xy(2, 2));
        JTextField nameField = new JTextField();
        // The name field uses only the 180px column, while the logo row and the statement field
        // span columns 4 to 6.
        innerPanel.add(nameField, CC.xy(4, 2));
        
        JLabel logoLabel = new JLabel(Messages.get("label.ClanLogo[i18n]: Clan Logo"));
        logoLabel.setFont(logoLabel.getFont().deriveFont(Font.BOLD));
        logoLabel.setVerticalAlignment(SwingConstants.TOP);
        innerPanel.add(logoLabel, CC.xy(2, 4));
        
        JPanel logoPanel = new JPanel();
        logoPanel.setOpaque(false);
        // The picture sits in a fixed 22 by 22 pixel cell, with the hint label to its right.
        logoPanel.setLayout(new FormLayout("0px, fill:22px, 2px, pref, 0px", "0px, fill:22px, 0px"));
        innerPanel.add(logoPanel, CC.xyw(4, 4, 3));
        PicturePanel picturePanel = new PicturePanel();
        // The listener gets this panel and the picture panel, and picturePanel is also handed to
        // ClanCreateAction below, so both work on the same component.
        picturePanel.addMouseListener(new LogoLoadListener(this, picturePanel));
        logoPanel.add(picturePanel, CC.xy(2, 2));
        JLabel picturePanelLabel = new JLabel(Messages.get("text.ClickToSelect[i18n]: Click to select image."));
        logoPanel.add(picturePanelLabel, CC.xy(4, 2));
        
        JLabel statementLabel = new JLabel(Messages.get("label.Statement[i18n]: Statement"));
        statementLabel.setFont(statementLabel.getFont().deriveFont(Font.BOLD));
        innerPanel.add(statementLabel, CC.xy(2, 6));
        JTextField statementField = new JTextField();
        innerPanel.add(statementField, CC.xyw(4, 6, 3));
        
        JPanel buttonPanel = new JPanel();
        buttonPanel.setOpaque(false);
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 0));
        // Spanning columns 2 to 6 lets the right-aligned flow layout push the button to the far
        // right of the form.
        innerPanel.add(buttonPanel, CC.xyw(2, 8, 5));
        JButton createButton = new JButton(Messages.get("action.Create[i18n]: Create"));
        // The action gets the live fields rather than their current text, so it works with
        // whatever they hold when the button is clicked.
        createButton.addActionListener(new ClanCreateAction(this, nameField, picturePanel, statementField, menuScreen));
        buttonPanel.add(createButton);
        
        // this one shows the help:
        JPanel helpPanel = new JPanel();
        helpPanel.setOpaque(false);
        helpPanel.setLayout(new FormLayout(
          "3px, fill:1px:grow, 3px",
          "3px, pref, 3px"));
        tabsPanel.addTab(Messages.get("label.Help[i18n]: Help"), new TabContent(helpPanel));
        
        // add help text:
        SimpleHtmlPane helpPane = new SimpleHtmlPane();
        helpPane.setOpaque(false);
        // Set read-only so the help text cannot be edited; the info pane above gets no such call.
        helpPane.setEditable(false);
        helpPane.appendHtml("<font size=\"12\" face=\"SansSerif\" color=\"#303030\">" + getHelpText() + "</font>");
        helpPanel.add(helpPane, CC.xy(2, 2));
    }
    
    
    public static String getHelpText()
    {
        // The whole concatenation, HTML headings included, is one argument, so it is passed to
        // Messages.get as a single string.
        return 
          Messages.get("text.ClanCreateHelp[i18n]: Please note, inappropriate clan names, logos, descriptions and the like will get your clan and yoru account banned. Refrain from using racist, sexist and vulgar terms and imagery. Thank you."
        + "<br><br>"
        + "<b>Clan Name</b><br>"
        + "The name of your clan. Cannot be changed once the clan is created!"
        + "<br><br>"
        + "<b>Clan Logo</b><br>"
        + "A picture in the format 64x64 pixels representing your clan. The picture can be transparent. Supported formats include PNG, GIF or JPG."
        + "<br><br>"
        + "<b>Statement</b><br>"
        + "Make this a one sentence description of your clan. For example: \"Our clan is all about Unicorns and Rainbows.\"."
        + "<br>");
    }
}
