/*
 * Tests ByteStore and BaseDialog placement. ByteStore keeps byte entries and data entries in
 * separate maps, lists keys sorted, and lets a clone be edited independently. A shown BaseDialog
 * puts its covering panel in the modal layer at the layered pane's size, centers itself on it, and
 * removes it again on hide.
 */
package app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fentador.desktop.view.look.BaseDialog;

import java.util.Arrays;

import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;

import org.junit.Test;

public class ChoiceDialogsTest {

  @Test
  public void flagsAndSongsAreSeparateAndListedSorted() {
    ByteStore store = new ByteStore();
    store.putBytes("b", new byte[] {1});
    store.putBytes("a", new byte[] {2});
    store.putData("song", new byte[] {3});
    // Keys were inserted as b, then a, and come back sorted. The song appears only in the data key
    // list.
    assertEquals(Arrays.asList("a", "b"), store.listKeys());
    assertEquals(Arrays.asList("song"), store.listDataKeys());
    // A byte key cannot be read through the data getter.
    assertNull(store.getData("a"));
  }

  @Test
  public void editsOfTheDialogsCloneLeaveTheMapsLibraryAlone() {
    ByteStore library = new ByteStore();
    library.putBytes("flag", new byte[] {7});
    ByteStore edited = library.clone();
    edited.removeBytes("flag");
    edited.putData("song", new byte[] {9});
    assertArrayEquals(new byte[] {7}, library.getBytes("flag"));
    assertEquals(0, library.listDataKeys().size());
    // Removing from the clone and adding to it leaves the original's entries unchanged, and the
    // clone keeps none of the removed key.
    assertEquals(0, edited.listKeys().size());
  }

  @Test
  public void modalDialogSitsCenteredOnABlockerThatCoversTheWindowUntilHidden() {
    JRootPane root = new JRootPane();
    JLayeredPane pane = root.getLayeredPane();
    // The pane is sized by hand, since this root pane is never placed in a shown window.
    pane.setSize(400, 300);
    JPanel owner = new JPanel();
    root.getContentPane().add(owner);
    // An anonymous subclass is needed because BaseDialog is abstract.
    BaseDialog dialog = new BaseDialog(owner, true) {};
    dialog.setSize(100, 50);
    dialog.setVisible(true);
    JPanel blocker = (JPanel) dialog.getParent();
    assertSame(pane, blocker.getParent());
    assertEquals(JLayeredPane.MODAL_LAYER.intValue(), pane.getLayer(blocker));
    assertEquals(400, blocker.getWidth());
    // Centering gives (400 - 100) / 2 = 150 and (300 - 50) / 2 = 125.
    assertEquals(150, dialog.getX());
    assertEquals(125, dialog.getY());
    assertTrue(blocker.getMouseListeners().length > 0);
    // Only a modal dialog adds the mouse listener that takes clicks away from what lies behind it.
    assertEquals(0, new BaseDialog(owner, false) {}.getParent().getMouseListeners().length);
    dialog.setVisible(false);
    assertNull(blocker.getParent());
    assertEquals(0, pane.getComponentCountInLayer(JLayeredPane.MODAL_LAYER.intValue()));
  }
}
