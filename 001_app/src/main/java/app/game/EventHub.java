package app.game;

public interface EventHub extends ResultCallback, ActionCodec, StateCodec {

}
