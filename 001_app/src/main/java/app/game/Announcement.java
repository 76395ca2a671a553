/*
 * A turn trigger whose outcome is one TextEntry holding its text, applied to the given state at
 * once and returned in a CommandList.
 */
package app.game;

public class Announcement extends TurnTrigger {
  
  private String text;

  @Override
  protected CommandList createOutcome(GameState2 state) {
    CommandList outcomes = new CommandList();
    
    TextEntry entry = new TextEntry();
    entry.setText(text);
    outcomes.add(entry);

    entry.apply(state);

    return outcomes;
  }
  
  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  @Override
  public String getName() {
    return "label.Announcement[i18n]: Announcement";
  }

  @Override
  public String getDescription() {
    String s = getText();
    int t = 25;
    // Keeps at most 25 characters; getText must not be null here.
    return s.substring(0, s.length() > t ? t: s.length());
  }

}
