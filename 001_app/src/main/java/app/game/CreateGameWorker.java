/*
 * Reads the tourney-creation form held by the action's owner, builds a start time, and creates a
 * new game state from the parent view. It inserts a record into the table of the selected realm
 * and returns that record, looked up by name. onFinished takes that return value: it either
 * selects the new entry or shows the exception's message, passed through Messages.translate, in an
 * error dialog over the form.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.Component;

class CreateGameWorker
extends com.fentador.desktop.view.look.AsyncDialogHost {
    final CreateTourneyAction action;

    CreateGameWorker(CreateTourneyAction createGameAction, Component parent) {
        super(parent);
        this.action = createGameAction;
    }

    /**
     * Returns the found record on success or the caught exception on failure; onFinished tells them
     * apart by type.
     */
    @Override
    public Object compute() {
        try {
            String name = this.action.owner.nameField.getText();
            String description = this.action.owner.descriptionArea.getText();
            String website = this.action.owner.websiteField.getText();
            Picture logo = this.action.owner.iconField.getPicture();
            Picture image = this.action.owner.imageField.getPicture();
            // Folds the free checkbox and the Integer chosen in the advancing dropdown into one
            // string through ValueCodec.
            String algo = ValueCodec.encodeState(this.action.owner.freeCheckBox.isSelected(), (Integer)this.action.owner.advancingDropdown.getSelectedItem());
            int startDay = this.action.owner.startDayDropdown.getSelectedIndex();
            int startMonth = this.action.owner.startMonthDropdown.getSelectedIndex();
            int startYear = this.action.owner.startYearDropdown.getSelectedIndex();
            // Index 0 in each date dropdown means nothing is chosen. The message is a translation
            // key that onFinished passes through Messages.
            if (startDay == 0 || startMonth == 0 || startYear == 0) {
                throw new IllegalArgumentException("error.NoStartDateSelected[i18n]: No start date selected.");
            }
            // Hour and minute are parsed from each item's trimmed text. A non-numeric item throws
            // NumberFormatException, which the catch below returns as the result.
            int startHour = Integer.parseInt(this.action.owner.startHourDropdown.getSelectedItem().toString().trim());
            int startMinute = Integer.parseInt(this.action.owner.startMinuteDropdown.getSelectedItem().toString().trim());
            // Year, month and day come from the selected Integer items, not from the indices
            // checked above; the indices only serve to detect that nothing was chosen.
            Clock startTime = Clock.create((Integer)this.action.owner.startYearDropdown.getSelectedItem(), (Integer)this.action.owner.startMonthDropdown.getSelectedItem(), (Integer)this.action.owner.startDayDropdown.getSelectedItem(), startHour, startMinute, 0, 0);
            // The parent view's password is passed to insertRecord as the contest argument.
            String contest = this.action.parentView.getPassword();
            GameState2 state = this.action.parentView.createGame();
            Universe game = App.getGame();
            TableAccessor table = (TableAccessor) game.getRealm(this.action.selection.getRealmInfo().getId());
            table.insertRecord(name, contest, table.getKey(), state, logo, image, description, website, algo, startTime);
            // The lookup goes by name alone, so the record returned is whichever one findRecord
            // matches to that name.
            return table.findRecord(name);
        }
        catch (Exception e) {
            // Every exception, including bad casts and parse failures, becomes the return value
            // instead of propagating.
            return e;
        }
    }

    @Override
    public void onFinished(Object result) {
        if (result instanceof Entry) {
            Entry id = (Entry)result;
            this.action.selection.select(id);
        } else {
            Exception e = (Exception)result;
            ErrorDialog.showError(this.action.owner, Messages.translate(e.getMessage()));
        }
    }
}
