/*
 * Declares no members beyond those inherited from Storable.
 */
package app.game;

public interface RelationsSource extends Storable {

}
