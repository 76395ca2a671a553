/*
 * A Version subclass that adds no fields or behaviour of its own.
 */
package app.game;

class EmptyVersion extends Version {
};
