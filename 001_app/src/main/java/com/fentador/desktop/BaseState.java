package com.fentador.desktop;

/**
 * Abstract base for states used by the tower menu.
 */
public abstract class BaseState extends GameState
{
  // The states call the screen change under these names; each one changes to the given state.
  protected void changeState( GameState s ) { changeScreen( s ); }
  protected void show( GameState s ) { changeScreen( s ); }
  protected void showScreen( GameState s ) { changeScreen( s ); }
  protected void switchTo( GameState s ) { changeScreen( s ); }
  protected void setNextState( GameState s ) { changeScreen( s ); }
  protected void setController( GameState s ) { changeScreen( s ); }
  protected void setState( GameState s ) { changeScreen( s ); }
  protected void setScreen( GameState s ) { changeScreen( s ); }
}
