package app.game;

/**
 * Adds nothing to BaseView. In this package the name hides java.awt.GridLayout unless that class
 * is imported by name.
 */
public class GridLayout extends BaseView
{
}
