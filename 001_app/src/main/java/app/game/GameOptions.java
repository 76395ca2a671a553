package app.game;

/**
 * Plain holder of client game options; every field keeps its Java default until set.
 */
public class GameOptions {

  /**
   * Turn time stored as a long, in whatever unit the callers use.
   */
  private long turnTime;  
  private boolean music;
  private boolean fullscreen;
  private boolean animations;
  private int speed;
  private boolean autoEnd;
  
  /**
   * Null until setRules() is called.
   */
  private BitFlags rules;
  
  
  public GameOptions() {
  }

  public long getTurnTime() {
    return turnTime;
  }

  public void setTurnTime(long turnTime) {
    this.turnTime = turnTime;
  }

  public boolean isMusic() {
    return music;
  }

  public void setMusic(boolean music) {
    this.music = music;
  }

  public boolean isFullscreen() {
    return fullscreen;
  }

  public void setFullscreen(boolean fullscreen) {
    this.fullscreen = fullscreen;
  }

  public boolean isAnimations() {
    return animations;
  }

  public void setAnimations(boolean animations) {
    this.animations = animations;
  }

  public int getSpeed() {
    return speed;
  }

  public void setSpeed(int speed) {
    this.speed = speed;
  }

  public boolean isAutoEnd() {
    return autoEnd;
  }

  public void setAutoEnd(boolean autoEnd) {
    this.autoEnd = autoEnd;
  }

  public BitFlags getRules() {
    return rules;
  }

  public void setRules(BitFlags rules) {
    this.rules = rules;
  }

  /** Meta (admin) account: the animations flag of the summary. */
  public boolean isMeta() { return animations; }

  /** Root account: the fullscreen flag of the summary. */
  public boolean isRoot() { return fullscreen; }
}
