package app.game;

/** Sends a notice mail to an account at the address of its contact info. */
public interface Messenger {

	void send(Player2 to, ServerInfo contact, String subject, String message);
}
