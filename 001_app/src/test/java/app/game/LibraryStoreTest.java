package app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

public class LibraryStoreTest {

  @Test
  public void flagsAndSongsAreSeparateAndListedSorted() {
    ByteStore store = new ByteStore();
    store.putBytes("b", new byte[] {1});
    store.putBytes("a", new byte[] {2});
    store.putData("song", new byte[] {3});
    assertEquals(Arrays.asList("a", "b"), store.listKeys());
    assertEquals(Arrays.asList("song"), store.listDataKeys());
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
    assertEquals(0, edited.listKeys().size());
  }
}
