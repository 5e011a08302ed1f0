package ago.beans;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JLabel;

class ColorPreviewPanel extends ATPanel{

// CLASS FIELDS ========================================================================================================

	JLabel topLabel = new JLabel("", JLabel.CENTER);
	JLabel middleLabel = new JLabel("", JLabel.CENTER);
	JLabel bottomLabel = new JLabel("", JLabel.CENTER);

// CLASS INITIALIZATION ================================================================================================

	/** Sets up the PreviewPanel. */
	ColorPreviewPanel() {
		setLayout(new GridLayout(3, 1));

		// Add the components
		add(topLabel);
		add(middleLabel);
		add(bottomLabel);
	}

// COLOR PREVIEW PANEL METHODS =========================================================================================

	/** Shows the color as background, as text on white and as plain text, each labelled with its hex code. */
	public void setColor(Color color) {
		topLabel.setForeground(Color.black);
		topLabel.setBackground(color);

		middleLabel.setBackground(Color.white);
		middleLabel.setForeground(color);

		bottomLabel.setForeground(color);

		// Alpha is dropped, and toHexString drops leading zeros, e.g. pure blue shows "ff" and
		// black shows "0".
		int rgb = color.getRGB() & 0xFFFFFF;
		String hex = Integer.toHexString(rgb);

		topLabel.setText(hex);
		middleLabel.setText(hex);
		bottomLabel.setText(hex);
		// Labels are transparent by default, so only opaque ones show their background;
		// bottomLabel shows the panel behind it.
		middleLabel.setOpaque(true);
		topLabel.setOpaque(true);
	}
}
