/*
 * Mouse listener that keeps the rollover and pressed flags on its ImageSliderUI up to date and
 * repaints the slider after each change. It works with SliderMouseMotionListener, which sets
 * rollover.
 */
package com.fentador.desktop.view.look;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JSlider;

class SliderMouseStateListener extends MouseAdapter {

    final JSlider slider;
    final ImageSliderUI owner;
    
    SliderMouseStateListener(ImageSliderUI owner, JSlider slider) {
        this.owner = owner;
        this.slider = slider;
    }
    
    @Override
    public void mouseExited(MouseEvent e) {
        // Leaving the slider clears rollover only. A press still in progress keeps pressed until
        // the release arrives.
        owner.rollover = false;
        this.slider.repaint();
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // Pressed is true from press to release, so the slider can be drawn in its pressed state
        // for the whole drag.
        owner.pressed = true;
        this.slider.repaint();
    }
    
    @Override 
    public void mouseReleased(MouseEvent e) {
        owner.pressed = false;
        this.slider.repaint();
    }
}
