package app.game;

class EntitySelectionHandler implements ListenerRegistry {
    final Controller owner;
    final RealmPanel5 view;

    EntitySelectionHandler(RealmPanel5 panel, Controller controller) {
        super();
        view = panel;
        owner = controller;
    }

    public void onSelected(Entry source) {
        // The work for the source is deferred until ensureMapDownloaded has the map. onDeselected
        // needs no matching cleanup.
        Dispatcher.ensureMapDownloaded(ValueCodec.getMapId(source), view, new DeferredAction2(this, source));
    }

    public void onDeselected(Entry source) {
        // nothing to do
    }
}
