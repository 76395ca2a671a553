/*
 * Mouse motion listener that sets the rollover flag on its ImageSliderUI and repaints the slider.
 */
package com.fentador.desktop.view.look;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JSlider;

class SliderMouseMotionListener extends MouseMotionAdapter {

    final JSlider slider;
    final ImageSliderUI owner;
    
    SliderMouseMotionListener(ImageSliderUI owner, JSlider slider) {
        this.owner = owner;
        this.slider = slider;
    }
    
    @Override
    public void mouseMoved(MouseEvent e) {
        // SliderMouseStateListener clears this flag again when the mouse leaves the slider.
        owner.rollover = true;
        this.slider.repaint();
    }
}
