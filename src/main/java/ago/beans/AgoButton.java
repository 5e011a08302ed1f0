package ago.beans;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.Timer;

/** JButton whose text color runs through its gradient while it is shown. */
public class AgoButton extends JButton implements Gradientable, ActionListener {

	private Gradient gradient = new Gradient();
	/** sets the next color of the gradient every gradient.getDelay() ms */
	private Timer timer = new Timer(gradient.getDelay(), this);

	public AgoButton(String text) {
		super(text);
	}

	public Gradient getGradient() { return gradient; }

	/** Takes the gradient and its delay at once. */
	public void setGradient(Gradient gradient) {
		this.gradient = gradient;
		timer.setDelay(gradient.getDelay());
	}

	public void addNotify() {
		super.addNotify();
		timer.start();
	}

	public void removeNotify() {
		timer.stop();
		super.removeNotify();
	}

	public void actionPerformed(ActionEvent e) {
		setForeground(gradient.nextColor());
	}
}
