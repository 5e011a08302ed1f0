package ago.beans;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.event.ChangeListener;

/** Panel painted with its gradient, or with an image in its place, stretched over it.
  * After enableInteraction a mouse press or drag marks a position on it. */
public class AgoPanel extends JPanel implements Gradientable {

	private Gradient gradient;
	/** the gradient image turned to run bottom to top, for a vertical panel */
	private Image rotatedImage;
	/** an image drawn in place of the gradient */
	private Image image;
	private boolean horizontal = true;
	/** image and position use a centred square of the panel */
	private boolean square;
	private boolean interactive;
	/** the marked position, as fractions 0..1 of the image area */
	private float posX, posY;
	private ChangeBroadcaster changeSupport = new ChangeBroadcaster(this);

	public AgoPanel() {
		setGradient(new Gradient());
	}

	public Gradient getGradient() { return gradient; }

	/** Also shows the current image of a gradient that was changed in place. */
	public void setGradient(Gradient gradient) {
		this.gradient = gradient;
		rotatedImage = Gradient.rot90(gradient.getImage());
		repaint();
	}

	/** The gradient runs left to right, or bottom to top when false. */
	public void setHorizontal(boolean horizontal) {
		this.horizontal = horizontal;
		repaint();
	}

	public Image getImage() { return image; }

	public void setImage(Image image) {
		this.image = image;
		repaint();
	}

	public boolean isSquare() { return square; }

	public void setSquare(boolean square) {
		this.square = square;
		repaint();
	}

	public float getPosX() { return posX; }

	public void setPosX(float posX) {
		this.posX = posX;
		repaint();
	}

	public float getPosY() { return posY; }

	public void setPosY(float posY) {
		this.posY = posY;
		repaint();
	}

	public void addChangeListener(ChangeListener l) { changeSupport.addChangeListener(l); }

	/** From now on a mouse press or drag, while enabled, moves the marker to the point and calls
	  * the change listeners. */
	public void enableInteraction() {
		interactive = true;
		MouseAdapter pointer = new MouseAdapter() {
			public void mousePressed(MouseEvent e) { pointAt(e); }
			public void mouseDragged(MouseEvent e) { pointAt(e); }
		};
		addMouseListener(pointer);
		addMouseMotionListener(pointer);
	}

	private void pointAt(MouseEvent e) {
		if (!isEnabled()) return;
		Rectangle r = imageArea();
		posX = Math.min(1, Math.max(0, (e.getX() - r.x) / (float) r.width));
		posY = Math.min(1, Math.max(0, (e.getY() - r.y) / (float) r.height));
		repaint();
		changeSupport.callChangeListeners();
	}

	/** The whole panel, or its centred square of side min(width, height). */
	private Rectangle imageArea() {
		if (!square) return new Rectangle(0, 0, getWidth(), getHeight());
		int side = Math.min(getWidth(), getHeight());
		return new Rectangle((getWidth() - side) / 2, (getHeight() - side) / 2, side, side);
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Image img = image != null ? image : horizontal ? gradient.getImage() : rotatedImage;
		Rectangle r = imageArea();
		g.drawImage(img, r.x, r.y, r.width, r.height, this);
		if (interactive) {
			int x = r.x + (int) (posX * r.width), y = r.y + (int) (posY * r.height);
			g.setColor(Color.black);
			g.drawOval(x - 4, y - 4, 8, 8);
			g.setColor(Color.white);
			g.drawOval(x - 3, y - 3, 6, 6);
		}
	}
}
