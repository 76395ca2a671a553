package app.game;

/**
 * Decoder which will decode nothing and just returns null.
 */
public class NullLicenseDecoder extends AbstractBase {

	@Override
	public String getUrl() {
		// No URL to give, and setUrl ignores input.
		return null;
	}

	@Override
	public void setUrl(String url) {
		// no need to do anything!
	}

	@Override
	public Clock getProfile() {
		// Always INVALID, so any license checked through this decoder fails.
		return Clock.INVALID;
	}

}
