/*
 * Stores a player's yes or no answer to a diplomatic inquiry as indexes into the state's entity
 * list and the player's notice list. resolveInquiry turns those indexes back into the inquiry for
 * a given GameState2. checkApply asks the inquiry whether it can apply only when the answer is
 * yes. Applying the command sends a reply Message to the inquiry's sender and, on yes, applies the
 * inquiry itself. createResult wraps the same three values in a ChoiceAction.
 */
package app.game;

public class InquiryCommand extends EntityAction2 {

    private int inquiry;
    private boolean confirm;

    public static InquiryCommand create(GameState2 state, Player player, int sequence, DiplomaticMessage inquiry, boolean confirm) {

        InquiryCommand response = new InquiryCommand();
        response.entity = state.getEntityList().indexOf(player);
        response.sequence = sequence;
        // The index is taken when the command is created, so the notice list must keep that order
        // until resolveInquiry reads this index back.
        response.inquiry = player.getNoticeList().indexOf(inquiry);
        response.confirm = confirm;

        return response;

    }

    public int getInquiry() {
        return this.inquiry;
    }

    public boolean isConfirm() {
        return this.confirm;
    }

    public DiplomaticMessage resolveInquiry(GameState2 state) {

        // Find the relevant diplomatic inquiry.
        Player empire = this.entityOf(state);
        DiplomaticMessage inquiry = (DiplomaticMessage) empire.getNoticeList().get(this.inquiry);

        return inquiry;

    }

    @Override
    protected CommandList createResult(GameState2 state) {

        CommandList list = new CommandList();

        // The ChoiceAction carries the same entity index, inquiry index and confirm flag as this
        // command.
        ChoiceAction action = new ChoiceAction();
        action.setEntity(entity);
        action.setInquiry(inquiry);
        action.setConfirm(confirm);
        list.add(action);
        // Applied to the state at once, like the results of the other orders.
        action.apply(state);

        return list;

    }

    @Override
    public int cost() {
        // Answering an inquiry costs nothing.
        return 0;
    }


    @Override
    protected void doApply(GameState2 state) {

        // Get the relevant diplomatic inquiry.
        DiplomaticMessage inquiry = this.resolveInquiry(state);

        // Create a reply notification.
        Message reply = new Message();
        // The reply goes back the other way: its ally is the inquiry's recipient, its owner is the
        // sender, and it is added to the sender's notice list.
        reply.setAlly(inquiry.getRecipient());
        reply.setOwner(inquiry.getSender());
        // getMessage(confirm) picks the reply text to match the answer.
        reply.setText(inquiry.getMessage(this.confirm));
        // The reply is stamped with the current turn as its level.
        reply.setLevel(state.getTurn());
        reply.getOwner().getNoticeList().add(reply);

        // Confirmed so let's apply the settlements.
        if (this.confirm) {
            inquiry.apply(state);
        }

    }

    @Override
    protected boolean checkApply(GameState2 state) {

        // Get the relevant diplomatic inquiry.
        DiplomaticMessage inquiry = this.resolveInquiry(state);

        // Confirm?
        if (this.confirm) {
            // A refusal can always be applied; only a confirmation depends on the inquiry's own
            // check.
            return inquiry.canApply(state);
        }
        return true;

    }

    @Override
    public boolean conflictsWith(GameState2 state, EntityAction2 action) {
        // Never conflicts.
        return false;
    }

}
