package app.game;

/**
 * Channel whose licence is checked by a hardware licence service (see LicenseCheckTask). The URL
 * holds the five parts of the application id, separated by commas. Expired until a check succeeds.
 */
public class HardwareId extends AbstractBase {

	private String url;
	private boolean expired = true;

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public void setUrl(String url) {
		this.url = url;
	}

	public void setExpired(boolean expired) {
		this.expired = expired;
	}

	@Override
	public Clock getProfile() {
		return expired ? Clock.INVALID : null;
	}

	private long getPart(int index) {
		return Long.decode(url.split(",")[index].trim());
	}

	public long getPart1() {
		return getPart(0);
	}

	public long getPart2() {
		return getPart(1);
	}

	public long getPart3() {
		return getPart(2);
	}

	public long getPart4() {
		return getPart(3);
	}

	public long getPart5() {
		return getPart(4);
	}
}
