package ago.beans;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.JComponent;

/** Progress bar whose filled part is painted with a gradient running across the bar. */
public class AgoProgress extends JComponent implements Gradientable {

	private Gradient gradient;
	/** the gradient image turned to run bottom to top, across a horizontal bar */
	private Image rotatedImage;
	private boolean horizontal = true;
	/** percent done, 0..100 */
	private int value;
	/** draw the value as "NN%" */
	private boolean showString = true;

	public AgoProgress() {
		setGradient(new Gradient());
	}

	public Gradient getGradient() { return gradient; }

	/** Also shows the current image of a gradient that was changed in place. */
	public void setGradient(Gradient gradient) {
		this.gradient = gradient;
		rotatedImage = Gradient.rot90(gradient.getImage());
		repaint();
	}

	/** The bar fills left to right, or bottom to top when false. */
	public void setHorizontal(boolean horizontal) {
		this.horizontal = horizontal;
		repaint();
	}

	/** Sets the percentage done. */
	public void setValue(int value) {
		this.value = value;
		repaint();
	}

	public void setShowString(boolean showString) {
		this.showString = showString;
		repaint();
	}

	protected void paintComponent(Graphics g) {
		Insets in = getInsets();
		int x = in.left, y = in.top;
		int w = getWidth() - in.left - in.right, h = getHeight() - in.top - in.bottom;
		if (isOpaque()) {
			g.setColor(getBackground());
			g.fillRect(x, y, w, h);
		}
		if (horizontal) g.drawImage(rotatedImage, x, y, w * value / 100, h, this);
		else g.drawImage(gradient.getImage(), x, y + h - h * value / 100, w, h * value / 100, this);
		if (showString) {
			String s = value + "%";
			g.setFont(getFont());
			g.setColor(getForeground());
			FontMetrics fm = g.getFontMetrics();
			g.drawString(s, x + (w - fm.stringWidth(s)) / 2, y + (h + fm.getAscent() - fm.getDescent()) / 2);
		}
	}
}
