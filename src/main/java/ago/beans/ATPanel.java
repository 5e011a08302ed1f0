package ago.beans;

import java.awt.Color;

import javax.swing.JPanel;

/** A panel that shows a color; a ColorPanel sets it at every change of its color.
  * @see ColorPanel#setContainPreview(ATPanel) */
public abstract class ATPanel extends JPanel {

	/** Shows the given color. */
	public abstract void setColor(Color color);
}
