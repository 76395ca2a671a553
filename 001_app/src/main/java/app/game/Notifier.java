package app.game;

/**
 * Receiver of text that can be replaced, appended to or cleared.
 */
public interface Notifier {

  void setText(String pop);

  void clear();

  void append(String pop);

}
