/*
 * Passes each Proposal it is given straight to the owning MessagesPanel's onUpdate.
 */
package app.game;

class BondActions implements ResultHandler5 {
   final MessagesPanel owner;

   BondActions(MessagesPanel panel) {
      owner = panel;
   }

   public void handle(Proposal proposal) {
      owner.onUpdate(proposal);
   }
}
