/*
 * Swing panel that shows a tournament list, with a busy spinner in the same cell. While the panel
 * is attached, a thread started in addNotify asks a TournamentLoader to reload the list every 45
 * seconds and queues a RefreshTask2 on the Swing event thread about every 0.9 s. removeNotify
 * clears the thread field, which ends the loop. Tournament events are forwarded to the registered
 * ListenerRegistry objects as onSelected or onDeselected.
 */
package app.game;

import com.fentador.desktop.view.look.SpinnerIndicator;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * General tournament list panel.
 */
public class TournamentListPanel extends JPanel implements TargetEventListener, Runnable {

  /* Logger */
  static Logger logger = Logger.getLogger("com.fentador.desktop");
  
  /**
   * Raw list cast to ListenerRegistry on each dispatch; addListener does not check for duplicates,
   * so a listener added twice is called twice.
   */
  private List listeners = new ArrayList();
  
  /* Support */
  Event realm;
  TournamentDisplay display;
  boolean admin;
  
  /* Content */
  JPanel listPanel;

  JPanel busyPanel;

  /**
   * Volatile so the worker loop sees the null written by removeNotify; a thread keeps looping only
   * while this field still points to it.
   */
  private volatile Thread thread;
  
  /**
   * Constructs a tournament list panel.
   * @param realm - the realm for the tournament list.
   * @param display - the display mode.
   * @param admin - whether administrator mode
   */
  public TournamentListPanel(Event realm, TournamentDisplay display, boolean admin) {
    this.realm = realm;
    this.display = display;
    this.admin = admin;
    
    setOpaque(false);
    
    // Middle column grows; row 2 holds the title bar and row 4 the filled list area, with a 5px
    // gap on top and a 2px gap between them.
    setLayout(new FormLayout(
        "0px, fill:1px:grow, 0px",
        "5px, pref, 2px, fill:1px:grow, 0px"));
    
    // panel
    JPanel panel = new JPanel();
    panel.setOpaque(false);
    panel.setLayout(new FormLayout(
        "0px, pref, fill:1px:grow, pref, 0px",
        "0px, pref, 0px"));
    add(panel, CC.xy(2, 2));
    
    // title label
    if (!admin) {
      // In admin mode there is no title; otherwise the JOINABLE display gets the joinable title
      // and every other display gets the general one.
      String text = display != TournamentDisplay.JOINABLE ?
          Messages.get("label.TournamentList[i18n]: Tournament List") : Messages.get("label.JoinableTournaments[i18n]: Joinable Tournaments");
      JLabel label = new JLabel(text);
      label.setFont(label.getFont().deriveFont(14f));
      panel.add(label, CC.xy(2, 2));
    }

    // list panel
    listPanel = new JPanel();
    listPanel.setOpaque(false);
    JScrollPane scrollPane = new JScrollPane(listPanel);
    scrollPane.setOpaque(false);
    // The true flag makes the top byte of the int an alpha value, so the background is
    // translucent.
    scrollPane.setBackground(new Color(0x60ffffff, true));
    scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    add(scrollPane, CC.xy(2, 4));
    // The panel starts with the list hidden and the busy panel shown, and both occupy cell (2, 4).
    listPanel.setVisible(false);

    // busy panel
    busyPanel = new SpinnerIndicator();
    busyPanel.setBorder(new RoundedBorder(new Color(0xb0ffffff, true), 3, false));
    busyPanel.setBackground(new Color(0x40000000, true));
    add(busyPanel, CC.xy(2, 4));
    busyPanel.setVisible(true);
  }
  
  /**
   * Any event other than SELECT is sent out as onDeselected.
   */
  public void onEvent(Entry tournament, TournamentEvent type) {
    // Only SELECT gives onSelected; every other event type, null included, gives onDeselected.
    if (type == TournamentEvent.SELECT) {
      // notify listeners select event
      for (int i = 0; i < listeners.size(); i++) {
        ((ListenerRegistry) listeners.get(i)).onSelected(tournament);
      }
    } else {
      // notify listeners unselect
      for (int i = 0; i < listeners.size(); i++) {
        ((ListenerRegistry) listeners.get(i)).onDeselected(tournament);
      }
    }
  }
  
  @Override
  public void addNotify() {
    super.addNotify();
    
    // start refresh thread
    thread = new Thread(this);
    thread.start();
  }
  
  @Override
  public void removeNotify() {
    // stop timer thread
    thread = null;
    super.removeNotify();
  }

  public void run() {
    // loop
    RefreshTask2 rt2 = new RefreshTask2(this);
    // Because last starts at 0, the first pass always reloads.
    long last = 0;
    Thread thread = Thread.currentThread();
    while (this.thread == thread) {
      // load list after time elapsed
      if (last < System.currentTimeMillis() - 45000) { 
        reload();
        last = System.currentTimeMillis();
      }
      
      // refresh list
      SwingUtilities.invokeLater(rt2);
      
      // sleep
      try {
        Thread.sleep(900);
      } catch (InterruptedException e) {
        // An interrupt is only logged and the loop continues; only the thread field ends it.
        logger.log(Level.WARNING, "Sleep error.", e);
      }
    }
  }
  
  private void reload() {
    // Each reload creates a new TournamentLoader for this panel and starts it, rather than loading
    // in the loop itself.
    new TournamentLoader(this).start();
  }

  public void addListener(ListenerRegistry listener) {
    listeners.add(listener);
  }
}
