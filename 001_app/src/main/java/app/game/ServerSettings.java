package app.game;

/**
 * Connection settings held as strings, including the port.
 */
public class ServerSettings {

	/* -- members -- */
	
	private String host;
	private String port;	
	private String user;
	private String password;

	/* -- methods -- */

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}
	
	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	
	/** The client version travels in the user slot. */
	public void setVersion(String version) {
		this.user = version;
	}

}
