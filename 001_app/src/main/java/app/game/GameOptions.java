package app.game;

/**
 * An account's security summary (id, enabled, root, meta, flags, banned, permission bits); every
 * field keeps its Java default until set.
 */
public class GameOptions {

  /**
   * Id of the account this summary describes.
   */
  private long accountId;  
  private boolean enabled;
  private boolean root;
  private boolean meta;
  private int flags;
  private boolean banned;
  
  /**
   * Null until setRules() is called.
   */
  private BitFlags rules;
  
  
  public GameOptions() {
  }

  public long getAccountId() {
    return accountId;
  }

  public void setAccountId(long accountId) {
    this.accountId = accountId;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isRoot() {
    return root;
  }

  public void setRoot(boolean root) {
    this.root = root;
  }

  public boolean isMeta() {
    return meta;
  }

  public void setMeta(boolean meta) {
    this.meta = meta;
  }

  public int getFlags() {
    return flags;
  }

  public void setFlags(int flags) {
    this.flags = flags;
  }

  public boolean isBanned() {
    return banned;
  }

  public void setBanned(boolean banned) {
    this.banned = banned;
  }

  public BitFlags getRules() {
    return rules;
  }

  public void setRules(BitFlags rules) {
    this.rules = rules;
  }
}
