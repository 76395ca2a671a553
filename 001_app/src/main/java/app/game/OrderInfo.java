package app.game;

/**
 * Holder for a player's order data. Only report has a setter, named setOrder, and ready is a
 * Boolean that can be null as well as true or false.
 */
public class OrderInfo {

	private Player2 player;
	private Boolean ready;
	private BitFlags source;
	private BitFlags target;
	private SortOrder report;
	

	public Player2 getPlayer() {
		return player;
	}
	
	public Boolean getReady() {
		return ready;
	}
	
	public BitFlags getSource() {
		return source;
	}
	
	public BitFlags getTarget() {
		return target;
	}
	
	public SortOrder getReport() {
		return report;
	}
	
	public void setOrder(SortOrder report) {
		this.report = report;
	}

}
