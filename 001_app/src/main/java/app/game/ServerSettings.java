package app.game;

/**
 * The client's details sent at login and registration, held as strings: client info, OS info,
 * client version and status.
 */
public class ServerSettings {

	/* -- members -- */
	
	private String clientInfo;
	private String osInfo;	
	private String version;
	private String status;

	/* -- methods -- */

	public String getClientInfo() {
		return clientInfo;
	}

	public void setClientInfo(String clientInfo) {
		this.clientInfo = clientInfo;
	}

	public String getOsInfo() {
		return osInfo;
	}

	public void setOsInfo(String osInfo) {
		this.osInfo = osInfo;
	}
	
	public String getVersion() {
		return version;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
	public void setVersion(String version) {
		this.version = version;
	}

}
