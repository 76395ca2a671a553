/*
 * Holds a selected EntryRecord and an EventList that starts empty. Setters replace either one.
 */
package app.game;

public class SelectionState {
  private EntryRecord selected;
  private EventList events = new EventList();
  public void setSelected(final EntryRecord selectedCity) {
    selected = selectedCity;
  }
  public void setEvents(final EventList eventList) {
    this.events = eventList;
  }
}
