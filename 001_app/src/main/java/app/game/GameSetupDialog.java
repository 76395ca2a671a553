/*
 * Builds the clan editing screen: a loading spinner, an error label and a tab pane with a clan
 * form and a help tab, all stacked in one layout cell. Only the spinner starts visible, since the
 * error label and tabs are hidden. Form fields get change listeners, and the save button gets a
 * SaveGameListener that holds every editable field. A ClanLoadWorker, started last, receives the
 * spinner, error label and tabs and the same fields.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.FlowLayout;
import java.awt.Font;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import com.fentador.desktop.TowerMenuPanel;
import com.fentador.desktop.view.look.SpinnerIndicator;

public class GameSetupDialog extends TowerMenuPanel {

  /**
   * Named "com.fentador.desktop", so it is the same logger as any other class that asks for that
   * name.
   */
  static Logger logger = Logger.getLogger("com.fentador.desktop");

  public GameSetupDialog(final CreditsScreen room) {
    super(room, Messages.get("label.EditClan[i18n]: Edit Clan"));
    
    // create back button
    this.createBackButton();
    
    JPanel panel = this.getContentPanel();
    // Three columns and three rows with zero-pixel edges; cell (2,2) grows to fill the panel and
    // holds the spinner, error label and tabs on top of each other.
    panel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, fill:1px:grow, 0px"));
    
    // loading
    SpinnerIndicator indicator = new SpinnerIndicator();
    // A null background makes the spinner take its parent's background colour.
    indicator.setBackground(null);
    panel.add(indicator, CC.xy(2, 2));
    
    // error message
    final JLabel errorMessage = new JLabel(Messages.get("error.NoData[i18n]: No Data"));
    errorMessage.setVerticalAlignment(SwingConstants.TOP);
    panel.add(errorMessage, CC.xy(2, 2));
    // Hidden at first, as are the tabs below, so only the spinner shows while the form is empty.
    errorMessage.setVisible(false);
    
    JTabbedPane tabs = new JTabbedPane();
    tabs.setOpaque(false);
    panel.add(tabs, CC.xy(2, 2));
    
    tabs.setVisible(false);
    
    //
    // clan
    //
    
    JPanel clanPanel = new JPanel();
    clanPanel.setOpaque(false);
    // Rows 2 and 4 hold the description and the form, with an 8-pixel gap between them.
    clanPanel.setLayout(new FormLayout("5px, fill:1px:grow, 5px", "5px, pref, 8px, pref, 5px"));
    JScrollPane clanPane = new JScrollPane(clanPanel);
    clanPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    tabs.addTab(Messages.get("label.Clan[i18n]: Clan"), new TabContent(clanPanel));
    
    SimpleHtmlPane description = new SimpleHtmlPane();
    description.setOpaque(false);
    description.appendHtml("<font face=\"SanSerif\" size=\"12\">" + Messages.get("text.ClanUpdateInformation[i18n]: Please use the form below to update your clan information.") + "</font>");
    clanPanel.add(description, CC.xy(2, 2));
    
    JPanel formPanel = new JPanel();
    formPanel.setOpaque(false);
    // Labels go in column 2, a fixed 180-pixel field column is column 4, and column 6 grows;
    // xyw(4, row, 3) spans columns 4 to 6. Even rows 2 to 16 hold the entries in order, with
    // 2-pixel gaps and 10-pixel gaps after the clan name row and before the save row.
    formPanel.setLayout(new FormLayout("0px, pref, 5px, 180px, 2px, fill:1px:grow, 0px", "0px, pref, 10px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, 10px, pref, 0px"));
    clanPanel.add(formPanel, CC.xy(2, 4));
    
    // One listener instance is shared by the statement, location, website and contact documents,
    // so an edit in any of them reaches the same object.
    final SaveEnablingListener controller = new SaveEnablingListener(this);
    
    // clan name
    JLabel clanNameLabel1 = new JLabel(Messages.get("label.ClanName[i18n]: Clan Name"));
    clanNameLabel1.setFont(clanNameLabel1.getFont().deriveFont(Font.BOLD));
    formPanel.add(clanNameLabel1, CC.xy(2, 2));
    
    JLabel clanNameLabel2 = new JLabel();
    // Left empty here; the clan name is a label, not an editable field, and this label is handed
    // to the loader.
    formPanel.add(clanNameLabel2, CC.xy(4, 2));
    
    // clan logo
    JLabel clanLogoLabel = new JLabel(Messages.get("label.ClanLogo[i18n]: Clan Logo"));
    clanLogoLabel.setFont(clanLogoLabel.getFont().deriveFont(Font.BOLD));
    formPanel.add(clanLogoLabel, CC.xy(2, 4));
    
    JPanel logoPanel = new JPanel();
    logoPanel.setOpaque(false);
    logoPanel.setLayout(new FormLayout("0px, fill:22px, 2px, pref, 0px", "0px, fill:22px, 0px"));
    formPanel.add(logoPanel, CC.xyw(4, 4, 3));
    
    final PicturePanel logoPicture = new PicturePanel();
    logoPicture.addMouseListener(new LogoMouseListener(this, logoPicture));
    logoPanel.add(logoPicture, CC.xy(2, 2));

    logoPanel.add(new JLabel(Messages.get("text.ClickToSelect[i18n]: Click to select image.")), CC.xy(4, 2));
    
    // statement
    JLabel statementLabel = new JLabel(Messages.get("label.Statement[i18n]: Statement"));
    statementLabel.setFont(statementLabel.getFont().deriveFont(Font.BOLD));
    formPanel.add(statementLabel, CC.xy(2, 6));
    
    final JTextField statementField = new JTextField();
    formPanel.add(statementField, CC.xyw(4, 6, 3));
    statementField.getDocument().addDocumentListener(controller);
    
    // inception
    JLabel inceptionLabel = new JLabel(Messages.get("label.Inception[i18n]: Inception"));
    inceptionLabel.setFont(inceptionLabel.getFont().deriveFont(Font.BOLD));
    formPanel.add(inceptionLabel, CC.xy(2, 8));
    
    JPanel inceptionPanel = new JPanel();
    inceptionPanel.setOpaque(false);
    inceptionPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
    formPanel.add(inceptionPanel, CC.xyw(4, 8, 3));
    
    final JComboBox inceptionDay = new JComboBox();
    inceptionDay.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 4));
    inceptionDay.addItem(Messages.get("label.Day[i18n]: Day"));
    // Index 0 is the placeholder text, so the selected index equals the day number, e.g. index 5
    // holds 5. The month list below follows the same pattern with 1 to 12.
    for (int i = 0; i < 31; i++) inceptionDay.addItem(i + 1);
    // The day box uses SaveEnableListener2, while the month and year boxes use SaveButtonListener;
    // each combo box gets its own instance bound to this dialog.
    inceptionDay.addItemListener(new SaveEnableListener2(this));
    inceptionPanel.add(inceptionDay);
    
    final JComboBox inceptionMonth = new JComboBox();
    inceptionMonth.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 4));
    inceptionMonth.addItem(Messages.get("label.Month[i18n]: Month"));
    for (int i = 0; i < 12; i++) inceptionMonth.addItem(i + 1);
    inceptionMonth.addItemListener(new SaveButtonListener(this));
    inceptionPanel.add(inceptionMonth);
    
    final JComboBox inceptionYear = new JComboBox();
    inceptionYear.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 4));
    inceptionYear.addItem(Messages.get("label.Year[i18n]: Year"));
    int currentYear = new Clock().getYear();
    // Years count down from the current year for 3000 steps, skipping the value 0 if the range
    // reaches it; with current year Y the items after the placeholder are Y, Y-1, Y-2 and so on.
    for (int i = 0; i < 3000; i++) if (currentYear - i != 0) inceptionYear.addItem(currentYear - i);
    inceptionYear.addItemListener(new SaveButtonListener(this));
    inceptionPanel.add(inceptionYear);
    
    // location
    JLabel locationLabel = new JLabel(Messages.get("label.Location[i18n]: Location"));
    locationLabel.setFont(locationLabel.getFont().deriveFont(Font.BOLD));
    formPanel.add(locationLabel, CC.xy(2, 10));
    
    final JTextField locationField = new JTextField();
    // Unlike the statement field, location, website and contact sit only in the 180-pixel column 4
    // rather than spanning to column 6.
    formPanel.add(locationField, CC.xy(4, 10));
    locationField.getDocument().addDocumentListener(controller);
    
    // website
    JLabel websiteLabel = new JLabel(Messages.get("label.Website[i18n]: Website"));
    websiteLabel.setFont(websiteLabel.getFont().deriveFont(Font.BOLD));
    formPanel.add(websiteLabel, CC.xy(2, 12));
    
    final JTextField websiteField = new JTextField();
    formPanel.add(websiteField, CC.xy(4, 12));
    websiteField.getDocument().addDocumentListener(controller);
    
    // contact
    JLabel contactLabel = new JLabel(Messages.get("label.Contact[i18n]: Contact"));
    contactLabel.setFont(contactLabel.getFont().deriveFont(Font.BOLD));
    formPanel.add(contactLabel, CC.xy(2, 14));
    
    final JTextField contactField = new JTextField();
    formPanel.add(contactField, CC.xy(4, 14));
    contactField.getDocument().addDocumentListener(controller);
    
    // save button
    JPanel buttonPanel = new JPanel();
    buttonPanel.setOpaque(false);
    buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 0));
    // Spans columns 2 to 6, so the right-aligned flow puts the save button at the form's right
    // edge.
    formPanel.add(buttonPanel, CC.xyw(2, 16, 5));
    
    saveButton = new JButton(Messages.get("action.Save[i18n]: Save"));
    // The save listener gets the same component instances that the loader receives below,
    // including the logo picture.
    saveButton.addActionListener(new SaveGameListener(this, logoPicture, statementField, inceptionDay, inceptionMonth, inceptionYear, locationField, websiteField, contactField));
    buttonPanel.add(saveButton);
    
    //
    // help
    //
    
    JPanel helpPanel = new JPanel();
    helpPanel.setOpaque(false);
    helpPanel.setLayout(new FormLayout("3px, fill:1px:grow, 3px", "3px, pref, 3px"));
    tabs.addTab(Messages.get("label.Help[i18n]: Help"), new TabContent(helpPanel));
    
    SimpleHtmlPane helpText = new SimpleHtmlPane();
    helpText.setOpaque(false);
    helpText.setEditable(false);
    // Same help text that getHelpText returns.
    helpText.appendHtml("<font size=\"12\" face=\"SansSerif\" color=\"#303030\">" + GameSetupDialog.getHelpText() + "</font>");
    helpPanel.add(helpText, CC.xy(2, 2));
    
    //
    // data
    //
    
    // load the clan-data 
    new ClanLoadWorker(this, indicator, errorMessage, tabs, 
        clanNameLabel2, logoPicture, statementField, 
        inceptionDay, inceptionMonth, inceptionYear, locationField, websiteField, contactField).start();
  }
  
  /**
   * Appends the Messages.get result for the update-help key to ClanCreatePanel's help text; the
   * HTML sections are part of the key string itself.
   */
  public static String getHelpText() {
    return ClanCreatePanel.getHelpText() +
        // custom info
        Messages.get("text.ClanUpdateHelp[i18n]: " +
    		    "<br><b>" + "Inception" + "</b>" +
    		    "<br>This is the date when your clan has been created. " + 
             "This could be now, a date in the past or a date in the future if you are a time traveller." +
    		    "<br><br><b>" + "Location" + "</b>" +
    		    "<br>Where is your clan located? If it's a general internet-based clan, that's fine too." +
                "<br><br><b>" + "Website" + "</b>" +
                "<br>Please list your web site. This can be a link to a discussion forum if you prefer." +
                "<br><br><b>" + "Contact" + "</b>" +
                "<br>Please tell us how the representative of this clan shall be contacted." +
                "<br>") +
        "";
  }
  
  // private implementation
  
  JButton saveButton;
  
}
