package app.game;

/** Holds the exchange service together with the session it acts for. */
public class ExchangeControl {

	private Service service;
	private ModelProvider session;

	public ExchangeControl(Service service, ModelProvider session) {
		this.service = service;
		this.session = session;
	}
}
