package app.game;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Tutorial sequence.
 */
public class Sequence2 {

    /** The observers. */
    private List observers = new ArrayList();
    
    /** The sequence index. */
    private int index = 0;
    
    /** The sequence. */
    private TutorialScript sequence;

    /**
     * Create sequence with no content.
     */
    public Sequence2() {
        this(null);
    }

    /**
     * Create sequence with content.
     */
    public Sequence2(TutorialScript sequence) {
        setSequence(sequence);
    }
    
    /**
     * Advance to next item in the sequence if the current item has no key.
     */
    public void advance() {
        TutorialStep step = current();
        if (step != null) {
            // A step with a key blocks plain advance; only advancePast with that same key moves
            // past it.
            if (step.getKey() == null) {
                index++;
                notifyObservers();
            }
        }
    }
    
    /**
     * Advance to next item in the sequence if the current item has the given key.
     */
    public void advancePast(String key) {
        TutorialStep step = current();
        if (step != null) {
            // key must not be null while a step is current, or this throws NullPointerException.
            if (key.equals(step.getKey())) {
                index++;
                notifyObservers();
            }
        }
    }
    
    /**
     * Accesses the current item in the sequence.
     */
    public TutorialStep current() {
        // Returns null with no sequence or once index reaches the end; advancing stops there, so
        // index never passes the size.
        if (sequence != null && index < sequence.size()) {
            return (TutorialStep) sequence.get(index);
        }
        return null;
    }

    /**
     * Set a new sequence.
     */
    public void setSequence(TutorialScript sequence) {
        this.sequence = sequence;
        // Replacing the sequence restarts at step 0 and notifies observers, also for null.
        index = 0;
        notifyObservers();
    }

    /**
     * Add an observer.
     */
    public void addObserver(Task task) {
        this.observers.add(task);
    }
    
    /**
     * Notify all listeners.
     */
    private void notifyObservers() {
        // Observers run in the order added; adding one during invoke would throw
        // ConcurrentModificationException.
        for (Iterator iter = observers.iterator(); iter.hasNext();) {
            Task listener = (Task) iter.next();
            listener.invoke();
        }
    }
    
}
