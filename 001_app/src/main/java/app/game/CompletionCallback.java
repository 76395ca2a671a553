package app.game;

class CompletionCallback implements DoneListener {

    final EntryRecord owner;
    final EntryTask task;

    CompletionCallback(EntryTask task, EntryRecord owner) {
        this.task = task;
        this.owner = owner;
    }

    /**
     * Removes the entry record from the task owner once the task finishes.
     */
    public void onDone() {
        EntryManager.removeEntry(task.owner, owner);
    }
}
