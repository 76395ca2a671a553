/*
 * View type that adds nothing to BaseView and inherits all its behaviour.
 */
package app.game;

public class EmptyView extends BaseView {
}
