package app.game;

class GameEventListener2
implements ListenerRegistry {
    final RealmPanel realmPanel;
    final GameScreen screen;

    GameEventListener2(RealmPanel realmPanel, GameScreen gameScreen) {
        this.realmPanel = realmPanel;
        this.screen = gameScreen;
    }

    /**
     * Passes a deferred action to Dispatcher along with the id taken from the target. onDeselected
     * does nothing.
     */
    @Override
    public void onSelected(Entry target) {
        long id = ValueCodec.getMapId(target);
        Callback2 deferredTask = new DeferredAction(this, target);
        Dispatcher.ensureMapDownloaded(id, this.realmPanel, deferredTask);
    }

    @Override
    public void onDeselected(Entry target) {
    }
}
