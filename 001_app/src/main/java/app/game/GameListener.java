package app.game;

public interface GameListener extends ClientListener {
}
