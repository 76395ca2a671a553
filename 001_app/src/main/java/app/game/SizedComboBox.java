/*
 * Combo box whose preferred width is fixed at 180 pixels while its preferred height comes from the
 * normal computation.
 */
package app.game;

import java.awt.Dimension;

import javax.swing.JComboBox;

class SizedComboBox extends JComboBox
{

    final AvatarEditor grid;

    SizedComboBox(AvatarEditor avatargrid, Object aobj[])
    {
        super(aobj);
        grid = avatargrid;
    }

    @Override
    public Dimension getPreferredSize()
    {
        return new Dimension(180, super.getPreferredSize().height);
    }
}
