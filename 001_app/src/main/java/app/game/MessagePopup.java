package app.game;

import com.elvovex.lib.base.gui.swing.image.ImageConverter;
import com.elvovex.lib.base.gui.swing.image.NinePatchImage;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.logging.Logger;

import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * A component that automatically displays a message over a container and ensures it disapears
 * again. Of course only if it's not over-written by another message first.
 */
public class MessagePopup extends OverlayPanel2 {
  
  /**
   * Shared with other classes through the "com.elvovex.lib" logger name.
   */
  static Logger logger = Logger.getLogger("com.elvovex.lib");
  
  /**
   * The popup shown most recently. Only showAt writes it, under the class lock, so there is at
   * most one current popup.
   */
  static MessagePopup current = null;
  
  /**
   * Shows a message popup on the given container with the default duration at the default
   * position.
   */
  public static void show(final Component c, final String text) {
    // Every call without an explicit duration uses 2500.
    showDuration(c, text, 2500L);
  }

  /**
   * Shows a message popup on the given container with the given duration at the default
   * position.
   */
  public static void showDuration(final Component c, final String text, final long duration) {
    // Centered horizontally with no offset, 75 pixels below the top of the root pane.
    showAt(c, text, duration, "C:0:T:75");
  }

  /**
   * Shows a message popup on the given container.
   * The position is "<h>:<x>:<v>:<y>" whereas: <h> = "L" for left, "C" for center and "R" for right,
   * <v> = "T" for top, "C" for center and "B" for bottom, <x> and <y> are pixel offsets relative
   * to the <h> and <v> positions. For example, "L:50:T:10" will position the popup horizontally 
   * 50 pixels from the left and vertically 10 pixels from the top.
   */
  public synchronized static void showAt(final Component c, final String text, final long duration, final String position) {
    // remove current
    MessagePopup current = MessagePopup.current;
    // Only the previous popup is hidden here. Its reset thread is not stopped and still runs with
    // its own popup.
    if (current != null) {
      current.setVisible(false);
    }
    
    // make visible
    MessagePopup popup = new MessagePopup(c, text, position);
    popup.setVisible(true);
    // Set after the new popup is visible, so the next call hides this one.
    MessagePopup.current = popup;
    
    // schedule
    Thread thread = new Thread(new DelayedReset(duration, popup));
    // Each call starts a new low priority thread that holds its own popup. The thread never clears
    // the current field.
    thread.setPriority(Thread.MIN_PRIORITY);
    thread.start();
  }
  
  
  // private implementation
  
  private String position;

  /**
   * Private, so popups are only made through showAt, which tracks the current one.
   */
  private MessagePopup(final Component c, final String text, final String position) {
    // create panel
    super(c);
    
    // store position
    this.position = position;
    
    setOpaque(false);
    setLayout(new BorderLayout());
    
    // 7 pixels of padding above and below the text, 12 pixels left and right.
    setBorder(new EmptyBorder(7, 12, 7, 12));

    // text
    SimpleHtmlPane label = new SimpleHtmlPane();
    label.setOpaque(false);
    // The text is put into the markup as is, so any HTML tags in it take effect.
    label.appendHtml("<font face=\"SansSerif\" size=\"12\" color=\"#f7f7f7\"><b>" + text + "</b></font>");
    add(label, BorderLayout.CENTER);
    
    // get preferred size
    setSize(getPreferredSize());
  }
  
  @Override
  protected void layoutContent() {
    final JRootPane container = SwingUtilities.getRootPane(this);
    // Before the popup has a root pane, the location stays as it is.
    if (container != null) {
      int w = container.getWidth();
      int h = container.getHeight();
      int ww = this.getWidth();
      int wh = this.getHeight();

      // setup window location
      int x = 0;
      int y = 0;
      
      // Needs exactly four ':' parts. Fewer parts throw ArrayIndexOutOfBoundsException, and a
      // non-numeric offset throws NumberFormatException. An unknown letter leaves the base at 0.
      String[] p = position.split(":");
      
      // base position
      if (p[0].equals("L")) {
        // left
        x = 0;
      } else if (p[0].equals("C")) {
        // center
        x = (w - ww) / 2;
      } else if (p[0].equals("R")) {
        // right
        x = w - ww;
      }
      
      // adjust
      x += Integer.parseInt(p[1]);
      
      // check x bounds
      if (x < 0) {
        // Clamped into 0 .. w - ww. For example, "R:40:..." with w = 800 and ww = 200 gives 640,
        // which is pulled back to 600.
        x = 0;
      } else if (x >= w - ww) {
        x = w - ww;
      }
      
      // base position     
      if (p[2].equals("T")) {
        // top
        y = 0;
      } else if (p[2].equals("C")) {
        // center
        y = (h - wh) / 2;
      } else if (p[2].equals("B")) {
        // bottom
        y = h - wh;
      }
      
      // adjust
      y += Integer.parseInt(p[3]);
      
      // check y bounds
      if (y < 0) {
        // Same clamp vertically. For "C:0:T:75" with h = 600 and wh = 40, y stays 75.
        y = 0;
      } else if (y >= h - wh) {
        y = h - wh;
      }
      
      // update location
      this.setLocation(x, y);
    }
  }
  
  @Override
  public void paintComponent(Graphics g) {
    // super is not called, so the nine-patch is the only background. It is stretched over the full
    // bounds, padding included.
    background.drawPatch((Graphics2D) g, new Rectangle(0, 0, getWidth(), getHeight()));
  }

  
  /**
   * Image bytes for the popup background, read once when the class loads.
   */
  private static final byte[] backgroundData = new byte[] {
    31,-117,8,0,0,0,0,0,0,0,-19,87,-49,-117,82,81,20,-66,62,95,
    -103,98,4,78,-114,-77,40,5,-125,24,48,92,8,-126,81,-45,-76,-56,69,
    -117,-100,101,-117,-111,-63,64,25,-112,38,-94,-95,102,118,109,2,-77,-115,
    -60,-120,33,-42,38,-46,-15,71,41,40,90,104,102,-22,-112,-122,-32,31,
    18,-12,55,-40,57,116,30,-55,-19,61,127,-11,-88,69,115,-31,-125,-71,
    111,-18,-9,125,103,-18,-113,115,-50,-68,-3,-50,78,-20,-119,-52,-54,-84,
    15,31,48,97,-13,-26,-83,122,-32,-30,-93,111,-27,-76,-64,-40,-2,125,
    -58,-76,79,-40,104,52,-102,21,35,-58,-40,36,-52,-93,117,-116,127,0,
    110,104,0,112,17,-104,8,-48,1,78,1,-12,0,-125,2,-12,-76,70,
    71,28,-127,52,126,27,10,-66,-72,86,-117,58,78,-89,-13,118,-77,-39,
    -116,116,-69,-35,76,-65,-33,63,-20,-11,122,-45,-16,-84,-43,106,109,
    -107,74,-91,-77,102,-77,-39,72,49,104,121,127,25,95,13,-59,122,33,
    -103,76,-66,-2,10,99,56,28,46,-126,67,-120,-43,29,10,-123,-106,
    104,47,-60,113,111,25,95,-116,-19,-116,-41,-21,125,55,24,12,-112,
    -33,-53,100,50,29,-97,-49,-41,118,56,28,-77,0,-41,34,7,-71,21,
    -16,-66,100,-79,88,-106,-55,91,-85,-32,-85,-95,125,-39,-84,86,-85,
    -56,-5,-110,74,-91,62,27,12,-122,22,124,-101,7,-56,65,46,106,-20,
    71,-93,-47,85,-8,-74,68,-38,26,25,95,-68,7,-89,1,-49,-31,-116,
    -112,-125,-79,-49,-21,41,1,-71,-88,-111,-122,-79,6,115,27,-64,72,119,
    -115,-9,21,41,-82,55,-19,118,27,57,109,-105,-53,-75,-88,47,114,81,
    -93,86,44,22,55,96,-18,32,109,-111,124,-57,-13,-37,73,-8,113,5,
    -112,-95,-65,87,13,-33,122,62,-97,-33,-126,-71,-101,-76,-47,-125,-49,-85,
    -72,-1,-25,0,89,120,59,106,-7,54,-64,119,27,-26,87,72,91,39,
    -29,-117,-17,-2,60,32,-41,104,52,-44,-14,-3,-104,-53,-27,-62,48,
    -65,70,-38,122,5,95,-85,-54,-66,-51,108,54,123,23,-26,-21,-92,125,
    -20,-5,127,-8,-114,-25,-115,-65,-27,-53,-25,43,-23,29,-91,42,-107,
    -118,90,121,-78,-102,72,36,-8,119,-60,-5,74,121,99,55,22,-117,-87,
    85,23,-46,-63,96,-112,-49,27,-68,-81,-108,39,47,-101,76,-90,58,-27,
    -54,63,-87,-125,71,-75,90,-19,-87,78,-89,-29,-13,-92,82,93,-64,28,
    30,-16,120,60,-17,-53,-27,-14,-94,117,-65,3,-25,-6,-54,110,-73,
    -17,-127,-106,92,93,-112,-85,-125,54,0,-42,-82,59,-94,40,-66,12,-121,
    -61,31,-30,-15,120,-89,80,40,116,33,-41,30,65,-34,-101,-124,79, 112,70,21,-65,-33,-1,66,16,-124,-57,24,63,105, -39,72,91,-82,14, 74,117,31,-29,-62,90, 125,-125, 120,24,115,4, 16, 3,28,0,-30, 10,56,-96,53,17, -30,4,72, 99,90,-35, -57, 79, -40,-117,96,79,-78,76,-21,-41,104,-97,-16,-116,-16,126,-32,-101,-40,1, -36,-29,-80,67,-65, -37,-90,-75,27,-60,93,37,-83,73,125, 14,99,-65,-6,58,3,-59,104,-93,-77,-63,123,113,-107,-3,124,-121,-41,21,-80,78,107,-36,-60,-79,-111, -58,44,125,-99,-28,-83,-91,125,49,18,23,-17,34,-66,3,43,-23,-55,-63,74,107,86,-120,51,79, 31, 59,62,-8,-66,125,52,5,114,-1, 11,40,-11,-19,63,0,70,71,-15,-96,49, 14,0,0
  };
  
  /**
   * One image shared by all popups.
   */
  private static final NinePatchImage background = new NinePatchImage(ImageConverter.fromBytes(backgroundData));
  
}
