package app.game;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;

/**
 * Chat view that starts a receive task about every 1.2 seconds while the panel is displayable.
 */
public class ChatPanel extends JPanel implements Runnable  {

  static Logger log = Logger.getLogger("com.elvovex.lib");

  /** The pending items. */
  transient List pending;

  MessageClient manager;
  
  /** The chat channel to show. */
  NamedItem channel;

  // AWT COMPONENTS BEGIN
    
  /** The area to display the information */
  OutputArea outputArea;

  /** The input field */
  private TextInput inputField;
  
  /** The button to send the chat */
  private SendButton inputButton;
  
  // AWT

  /** The thread for the refresh of items. */
  private volatile Thread thread;


  public ChatPanel(MessageClient manager, NamedItem channel) {
  	// set manager
  	this.manager = manager;
  	
  	// set channel
  	this.channel = channel;
  	
  	// Pending items are appended by addItem with no synchronization and are never read in this
  	// class.
  	pending = new ArrayList();
    
    // create the chat area header labels
    setOpaque(false);
    setLayout(new BorderLayout(0, 2));

    outputArea = new OutputArea();
    add(outputArea, BorderLayout.CENTER);

    // chat input box
    JPanel inputBox = new JPanel();
    inputBox.setOpaque(false);
    inputBox.setLayout(new BorderLayout(2, 0));
    add(inputBox, BorderLayout.SOUTH);

    inputField = new TextInput();

    inputField.addKeyListener(new EnterKeyListener(this));

    inputBox.add(inputField, BorderLayout.CENTER);

    // send button
    inputButton = new SendButton();
    inputButton.addActionListener(new SendInputListener(this));
    inputBox.add(inputButton, BorderLayout.EAST);
  }
  
  /** Returns the channel for this panel. */
  public NamedItem getChannel() {
  	return channel;
  }
  
  /**
   * Each addNotify starts a new polling thread. The thread field alone identifies the current
   * poller.
   */
  public void addNotify() {
    // let the parent to it's job
    super.addNotify();
    
    // start refresh thread...
    thread = new Thread(this);
    thread.setPriority(Thread.MIN_PRIORITY);
    thread.start();
  }
  
  public void removeNotify() {
    // set thread reference to null so that the thread dies
    thread = null;
    
    // let the parent do it's job
    super.removeNotify();
  }

  final void sendInput() {
    // grab the input
    String input = inputField.getText();

    // reset input text field
    inputField.setText("");

    // start the thread that does the work here
    ChatSendTask task = new ChatSendTask(this, input);
    // Sending runs on its own task thread, so the network work stays off the event thread.
    task.start();
  }

  public void run() {
    // grab current thread
    Thread loop = Thread.currentThread();
    
    // loop if thread is set
    while (thread == loop) {
      // fetch new data if the manager has a channel
      if (manager.getUser() != null) {
        // start the thread that retrieves the work here
        ChatReceiveTask task = new ChatReceiveTask(this);
        // A new receive task is started on every tick, even if the previous one has not finished.
        task.start();
      }

      try {
        Thread.sleep(1200);
      } catch (InterruptedException e) {
        // An interrupt is only logged; the loop continues while the thread field still matches.
        log.log(Level.WARNING, "Chat Error: " + (e != null ? e.getMessage() : "null"));
      }
    }
  }

  /** Add item to pending */
  public void addItem(IntListener line) {
    pending.add(line);
  }

  /** Adds a listener for clicked links in the output area */
  public void addLinkListener(StringListener listener) {
    outputArea.addLinkListener(listener);
  }
}
