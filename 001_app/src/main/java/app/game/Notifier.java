package app.game;

/**
 * Text sink whose defaults map showStatus to setText, showError to append and complete to clear.
 */
public interface Notifier {

  void setText(String pop);

  void clear();

  void append(String pop);

  default void showStatus(String key) { setText(key); }

  default void showError(String key) { append(key); }

  default void complete() { clear(); }

}
