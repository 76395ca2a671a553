/*
 * Abstract base for a distribution channel that carries a URL, an account id and token pair, and
 * an optional expiry profile. The create factory picks a concrete subclass by exact,
 * case-sensitive name and sets its URL. An unknown name yields null, and no URL is set.
 */
package app.game;

public abstract class DistributionChannel {
    protected DistributionChannel() {}

    public static DistributionChannel create(String name, String url) {
        DistributionChannel result = null;
        // Calling equals on name means a null name throws a NullPointerException before any
        // subclass is chosen.
        if (name.equals("Default")) {
            result = new DateTimeValue();
        } else if (name.equals("Custom")) {
            result = new PlayerProfile2();
        } else if (name.equals("License")) {
            result = new RsaLicenseDecoder();
        } else if (name.equals("AppUp")) {
            result = new HardwareId();
        } else if (name.equals("ValveSteam")) {
            result = new NullLicenseDecoder();
        } else if (name.equals("GamersGate")) {
            result = new EmptyRecord();
        } else if (name.equals("Desura")) {
            result = new EmptyEntry();
        }

        if (result != null) {
            result.setUrl(url);
        }

        return result;
    }

    public abstract String getUrl();

    public abstract void setUrl(String url);

    /**
     * Returns true if there is no profile date or the profile date accepts the current time.
     */
    public final boolean isValid() {
        // With no profile the channel counts as valid. Otherwise it is valid only while the
        // profile lies after a Clock created at this moment.
        if (getProfile() == null) {
            return true;
        } else {
            Clock now = new Clock();
            return getProfile().isAfter(now);
        }
    }

    /**
     * Returns the profile or null if there is no.
     */
    public abstract Clock getProfile();
    
    private String accountId;

    public String getAccountId() {
        return this.accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
    
    private String accountToken;
    
    public String getAccountToken() {
        return this.accountToken;
    }
    
    public void setAccountToken(String accountToken) {
        this.accountToken = accountToken;
    }

    /** The store's name and purchase URL (GRANTOR-STORE-NAME/-URL) and the expiry date (the profile). */
    public String getName() { return accountId; }
    /**
     * These are aliases: the name is the stored account id and the purchase URL is the account
     * token, so setting either field changes both views.
     */
    public String getPurchaseUrl() { return accountToken; }
    public Clock getExpiryDate() { return getProfile(); }
}
