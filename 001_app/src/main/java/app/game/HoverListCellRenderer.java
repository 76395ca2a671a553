/*
 * A list cell renderer that lightens the row under the mouse and gives every cell a
 * half-transparent background, a fixed padding and the list's font and colours.
 */
package app.game;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;

public class HoverListCellRenderer extends DefaultListCellRenderer {

	final HoverList hoverList;
	
	public HoverListCellRenderer(HoverList hoverList0) {
		super();
		hoverList = hoverList0;
	}
	
	/**
	 * Separate hook around the default renderer, so a subclass can supply a different component
	 * while keeping the colouring below.
	 */
	public Component createRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
	    return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
	}
	
	public Component getListCellRendererComponent(JList list, Object value,
	    int index, boolean isSelected, boolean cellHasFocus) {
        Component component = createRendererComponent(list,value,index,isSelected,cellHasFocus);
        
        Color color = null;
        if (isSelected) {
            color = list.getSelectionBackground();
        } else {
            color = list.getBackground();
        }
		// The hovered row gets each RGB channel scaled by 15/14 and capped at 255. For example 200
		// becomes 214 and 240 becomes 257, which is capped to 255. A fully transparent alpha is
		// raised to 0x20.
		if (index == hoverList.mouseOver) {
			int r = color.getRed() * 15 / 14; 
			if (r > 0xff) r = 0xff;
			int g = color.getGreen() * 15 / 14; 
			if (g > 0xff) g = 0xff;
			int b = color.getBlue() * 15 / 14; 
			if (b > 0xff) b = 0xff;
			int a = color.getAlpha();
			if (a == 0) a = 0x20;
			color = new Color(r, g, b, a);
		}
		// The final alpha is always 128, whichever branch ran; only the RGB values from above
		// carry over.
		color = new Color(color.getRed(), color.getGreen(), color.getBlue(), 128);
            
	    component.setBackground(color);
	    // Child components get the same background, so a composite renderer shows one uniform
	    // colour.
	    if (component instanceof Container) {
	        Component[] children = ((Container)component).getComponents();
	        for (int i = 0; children != null && i < children.length; i++) {
	    	    children[i].setBackground(color);
	    	}
	    }
	    if (isSelected) {
	        component.setForeground(list.getSelectionForeground());
	    } else {
	        component.setForeground(list.getForeground());
	    }
	    component.setFont(list.getFont());
	    component.setEnabled(list.isEnabled());
	    // Made opaque so that the background colour set above is actually painted.
	    if (component instanceof JComponent) {
	        ((JComponent)component).setOpaque(true);
	    }
	
	    if (component instanceof JComponent) {
	        ((JComponent)component).setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
	    }
	    
	    return component;
	}
}
