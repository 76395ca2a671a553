package app.game;

class ToggleListener2 implements BooleanCallback2 {
    final RequireLoginAction owner;

    ToggleListener2(RequireLoginAction task) {
        owner = task;
    }

    /**
     * Acts only when flipped to the back side: stops the intro music first, then runs the pending action.
     */
    public void onResult(boolean showingBack) {
        if (showingBack) {
            owner.parent.stopIntroMusic();
            owner.action.openAccount();
        }
    }
}
