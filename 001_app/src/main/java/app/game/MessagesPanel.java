/*
 * Holds the player's messaging tabs: inbox, sent, contacts and a static discussion page. A busy
 * spinner, an error label and the content panel share one grid cell, and visibility decides which
 * one shows. The constructor ends with showLoading, which shows only the spinner and starts an
 * AccountDataLoader on this panel. The panel registers itself as listener on both message
 * managers. onUpdate puts a new proposal at the top of the sent list and, when the current user is
 * the recipient, at the top of the inbox too. Friend and block events are forwarded to the
 * contacts panel.
 */
package app.game;

import com.fentador.desktop.view.look.SpinnerIndicator;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

public class MessagesPanel extends JPanel implements GameEventListener {
  static Logger LOG = Logger.getLogger("com.fentador.desktop");
  /**
   * The one-argument Color constructor ignores the top byte, so this light grey is fully opaque.
   */
  private static final Color BACKGROUND = new Color(0xfff0f0f0);

    private Color coloring;

    SpinnerIndicator busyPanel;
    JLabel errorLabel;
    JPanel contentPanel;

    private JTabbedPane tabbedPane;
    MessageManagerPanel inboxManagerPanel;
    MessageManagerPanel sentManagerPanel;
    FriendsPanel bondManagerPanel;

    public MessagesPanel() {
        setOpaque(false);
        // Gives one fixed 750 by 460 pixel cell with zero-width margins. Every top-level child is
        // placed in that cell.
        setLayout(new FormLayout(
                "0px, fill:750px, 0px",          // columns
                "0px, fill:460px, 0px"));  // rows

        // --- busy panel ---
        busyPanel = new SpinnerIndicator();
        busyPanel.setBackground(null);
        // The spinner, error label and content panel all use cell (2,2) and overlap. Only the one
        // set visible is seen.
        add(busyPanel, CC.xy(2, 2));

        // --- error label ---
        errorLabel = new JLabel();
        errorLabel.setHorizontalAlignment(SwingConstants.CENTER);
        errorLabel.setVerticalAlignment(SwingConstants.CENTER);
        add(errorLabel, CC.xy(2, 2));

        // --- content panel ---
        contentPanel = new JPanel();
        contentPanel.setOpaque(false);
        // Insets the tabs by 4 pixels on each side inside the shared cell.
        contentPanel.setLayout(new FormLayout(
                "4px, fill:1px:grow, 4px",          // columns
                "4px, fill:1px:grow, 4px")); // rows
        add(contentPanel, CC.xy(2, 2));
        tabbedPane = new JTabbedPane();
        tabbedPane.setOpaque(false);
        contentPanel.add(tabbedPane, CC.xy(2, 2));

        // --- inbox ---
        // get inbox message manager panel
        inboxManagerPanel = new MessageManagerPanel(true);
        // This panel is the listener for both message managers, so their events arrive through
        // this class's GameEventListener methods.
        inboxManagerPanel.addListener(this);
        tabbedPane.addTab(Messages.get("label.Inbox[i18n]: Inbox"), inboxManagerPanel);

        // --- sent ---
        // get sent message manager panel
        sentManagerPanel = new MessageManagerPanel(false);
        sentManagerPanel.addListener(this);
        tabbedPane.addTab(Messages.get("label.Sent[i18n]: Sent"), sentManagerPanel);

      // --- contacts ---
      bondManagerPanel = new FriendsPanel();
      // Unlike the message tabs, the contacts tab reports to a BondActions wrapper, not to this
      // panel directly.
      bondManagerPanel.addListener(new BondActions(this));
      tabbedPane.addTab(Messages.get("label.Contacts[i18n]: Contacts"), bondManagerPanel);

      // --- discussion links ---
      Color color = new Color(0x30FFFFFF, true);
      // The ColoredPanel gets this panel and a white with alpha 0x30, about 19 percent opacity.
      // Its own background is set to opaque dark grey just below.
      JPanel panel = new ColoredPanel(this, color);
      panel.setOpaque(true);
      panel.setBackground(new Color(0xFF404040));
      panel.setLayout(new FormLayout(
          "5px, fill:1px:grow, 5px",          // columns
          "5px, fill:1px:grow, 5px")); // rows

      // create the text area
      SimpleHtmlPane text = new SimpleHtmlPane();
      text.setLinkColor(new Color(0xFF00AEEF));
      // The closing parenthesis of Messages.get comes after the last link line. The whole
      // concatenated text, links included, is therefore the lookup argument. Only the font wrapper
      // is added outside it.
      text.appendHtml("<font face=\"SansSerif\" size=\"12\" color=\"#e0e0e0\">" + Messages.get("text.DiscussInfo[i18n]: <font size=\"18\"><b>Discussions</b></font><br><br>Are you interested to connect with other players of the game? Do you want to discuss future developments of the game? Do you have questions and need answers? Then, please visit the official game forums for <b>Age of Conquest</b>:<br>" +
          "&nbsp;&nbsp;\u2022 <a href=\"http://www.multiplayerhub.com/board/viewforum.php?f=47\">General Discussions</a><br>" +
          "&nbsp;&nbsp;\u2022 <a href=\"http://www.multiplayerhub.com/board/viewforum.php?f=22\">Modding &amp; Workshop</a><br>" +
          "&nbsp;&nbsp;\u2022 <a href=\"http://www.multiplayerhub.com/board/viewforum.php?f=7\">Technical Support</a><br>" +
          "&nbsp;&nbsp;\u2022 <a href=\"http://www.multiplayerhub.com/board/viewforum.php?f=4\">Feature Requests</a><br><br>" +
          "Please also consider visiting the other sections of the <b>MultiplayerHub</b>:<br>" +
          "&nbsp;&nbsp;\u2022 <a href=\"http://www.multiplayerhub.com/review/\">MultiplayerHub Reviews</a><br>" +
          "&nbsp;&nbsp;\u2022 <a href=\"http://www.multiplayerhub.com/board/\">MultiplayerHub Forums</a><br>")
          + "</font>");
      text.setOpaque(false);
      text.setEditable(false);
      JScrollPane scroll = new JScrollPane(text);
      scroll.setBackground(new Color(0x10FFFFFF, true));
      scroll.setBorder(new RoundedBorder(new Color(0x10FFFFFF, true), 5, true));
      panel.add(scroll, CC.xy(2, 2));

      tabbedPane.addTab(Messages.get("label.Discuss[i18n]: Discuss"), panel);

      // set coloring...
      setColoring(BACKGROUND);

      // show loading...
      showLoading();
  }

  /**
   * Set the color to paint with.
   */
  public void setColoring(Color coloring) {
    // Only the inbox and sent panels take the new colour as foreground. The contacts and
    // discussion tabs are untouched.
    this.coloring = coloring;

    inboxManagerPanel.setForeground(coloring);
    sentManagerPanel.setForeground(coloring);
  }

  /**
   * Each list is copied, the proposal is inserted at index 0 and the copy is set back. The
   * selection is read before and restored after, so it survives the swap. For example, sent [a, b]
   * with b selected becomes [update, a, b], and b is still selected.
   */
  public void onUpdate(Proposal update) {
    // --- sent ---
    Proposal selectedSent = sentManagerPanel.getSelected();
    // prepare list with new message added
    UniqueCollectionList sent = new UniqueCollectionList(sentManagerPanel.getItems());
    sent.add(0, update);
    // update with message added...
    sentManagerPanel.setItems(sent);
    sentManagerPanel.setSelected(selectedSent);

    // --- inbox ---
    ServerSession control = App.getGame().getUserControl();
    Player2 recipient = update.getRecipient();
    // A message the user sends to themselves therefore appears in both the sent tab and the inbox
    // tab.
    if (control.getUserId().equals(recipient)) {
      Proposal selectedInbox = inboxManagerPanel.getSelected();
      // prepare list with new message added
      UniqueCollectionList inbox = new UniqueCollectionList(inboxManagerPanel.getItems());
      inbox.add(0, update);
      // update with message added...
      inboxManagerPanel.setItems(inbox);
      inboxManagerPanel.setSelected(selectedInbox);
    }
  }

  @Override
  public void onFriendAdded(Player2 id) {
    // The five contact events below are passed unchanged to the contacts panel.
    bondManagerPanel.onFriendAdded(id);
  }

  @Override
  public void onFriendRemoved(Player2 id) {
    bondManagerPanel.onFriendRemoved(id);
  }

  @Override
  public void onBlocked(Player2 id) {
    bondManagerPanel.onBlocked(id);
  }

  @Override
  public void onUnblocked(Player2 id) {
    bondManagerPanel.onUnblocked(id);
  }

  @Override
  public void onAssign(Player2 id, GameOptions asset) {
    bondManagerPanel.onAssign(id, asset);
  }

  /**
   * Shows the "loading" busy panel.
   */
  private void showLoading() {
    // Hides the content and error first, then shows the spinner. The loader starts last, and
    // because this runs at the end of the constructor, every field is already set when the loader
    // gets this panel.
    contentPanel.setVisible(false);
    errorLabel.setVisible(false);
    busyPanel.setVisible(true);
    // start loading bonds and proposals
    new AccountDataLoader(this).start();
  }
}
