package app.game;

/** One login of an account: when, and the client's uid, address, host and client name. */
public class LoginRecord {

	private long id;
	private Player2 account;
	private Clock time;
	private String uid;
	private String address;
	private String host;
	private String client;

	public void setId(long id) {
		this.id = id;
	}

	public void setAccount(Player2 account) {
		this.account = account;
	}

	public Clock getTime() {
		return time;
	}

	public void setTime(Clock time) {
		this.time = time;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setClient(String client) {
		this.client = client;
	}
}
