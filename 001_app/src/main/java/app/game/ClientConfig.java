package app.game;

import java.net.InetAddress;

public final class ClientConfig {

	/**
	 * Shared static state; it starts as "unknown" until setStatus is called.
	 */
	private static String status;
	private static String osInfo;
	private static String clientInfo;

	static {
		String hostName = null;
		try {
			// Falls back to the loopback address when the local host cannot be resolved.
			hostName = InetAddress.getLocalHost().getHostAddress();
		} catch (Exception e) {
			hostName = "127.0.0.1";
		}
		status = "unknown";
		osInfo = System.getProperty("os.name") + " " + System.getProperty("os.version");
		// Format is "address|username".
		clientInfo = hostName + "|" + System.getProperty("user.name");
	}

	private ClientConfig() {
	}

	/**
	 * Returns the status.
	 */
	public static String getStatus() {
		return status;
	}

	/**
	 * Sets the status.
	 */
	public static void setStatus(String status) {
		ClientConfig.status = status;
	}

	/**
	 * Returns the info about operating system used.
	 */
	public static String getOsInfo() {
		return osInfo;
	}

	/**
	 * Returns the local host address and the user name.
	 */
	public static String getClientInfo() {
		return clientInfo;
	}
}
