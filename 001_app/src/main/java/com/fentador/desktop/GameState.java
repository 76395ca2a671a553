package com.fentador.desktop;

/**
 * The base class of all game states. Each state reports to the
 * <code>ScreenManager</code> it is attached to.
 */
public abstract class GameState
{
  /**
   * Must be set before any delegating method runs, or they throw a NullPointerException.
   */
  private ScreenManager controller;


  void setController( ScreenManager controller )
  {
    this.controller = controller;
  }


  public abstract void onOpen();


  public abstract void onClose();


  public abstract void onCancel();


  /**
   * Delegates to the associated <code>ScreenManager</code>.
   */
  public void minimize()
  {
    this.controller.notifyMinimize();
  }


  /**
   * Delegates to the associated <code>ScreenManager</code>.
   */
  public void exit()
  {
    this.controller.notifyExit();
  }


  protected void changeScreen( GameState screen )
  {
    this.controller.changeScreen( screen );
  }


  /**
   * Delegates to the associated <code>ScreenManager</code>.
   */
  public void show()
  {
    this.controller.notifyScreenShown();
  }
}
