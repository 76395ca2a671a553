/*
 * Record subtype that adds a message number and a message list to the inherited active-user count.
 * All values are set and read through plain accessors with no checks.
 */
package app.game;

public class Handle extends Record {
  private long messageNumber;
  private ObjectArrayList messages;
  public long getMessageNumber() {
    return messageNumber;
  }
  public void setMessageNumber(final long messageNumber) {
    this.messageNumber = messageNumber;
  }
  public ObjectArrayList getMessages() {
    return messages;
  }
  public void setMessages(final ObjectArrayList messages) {
    this.messages = messages;
  }
}
