/*
 * Callback that receives one EntryRecord to handle.
 */
package app.game;

public interface SelectionHandler3 {
  void handle(EntryRecord cmd);
}
