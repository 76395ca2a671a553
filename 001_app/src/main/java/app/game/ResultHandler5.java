package app.game;

/**
 * Callback that receives a single Proposal through handle.
 */
public interface ResultHandler5 {

    void handle(Proposal proposal);

}
