/*
 * Adds nothing to GameState; menu actions hold their state as this type.
 */
package com.fentador.desktop;

public abstract class BaseState extends GameState
{
}
