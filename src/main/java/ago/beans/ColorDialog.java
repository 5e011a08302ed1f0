package ago.beans;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Dialog to choose a color using a color panel with OK and Cancel buttons.
 * By default it uses a CombiPanel with preview as contents.
 *
 * @see ago.beans.ColorPanel
 */

class ColorDialog extends JDialog implements ActionListener{

// CLASS FIELDS ========================================================================================================

	/** True if the dialog was closed with the OK button, false otherwise. */
	boolean     confirmed;

	private ColorPanel colorPanel;

// CLASS INITIALIZATION ================================================================================================

	/**
	 Creates the dialog containing the given color panel, or a new CombiPanel if it is null.
	 @see javax.swing.JDialog
	 @see javax.swing.JDialog#JDialog(java.awt.Frame, String, boolean)
	 */
	public ColorDialog(Component parent, String title, boolean modal, ColorPanel panel) throws HeadlessException {
		// With a null parent, getFrameForComponent returns the shared root frame as owner.
		super(JOptionPane.getFrameForComponent(parent), title, modal);

		Container contents = panel;
		if(Gradient.flag == 0) {
			// A null panel is replaced by a CombiPanel with preview.
			if(panel==null){
				panel=new CombiPanel();
				panel.setContainPreview(true);
			}
			colorPanel=panel;
			contents = getContentPane();
		}
		contents.setLayout(new BorderLayout());
		contents.add(colorPanel, BorderLayout.CENTER);

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));

		// Button labels come from the look and feel's color chooser strings.
		JButton okButton = new JButton(UIManager.getString("ColorChooser.okText"));
		// Enter presses OK.
		getRootPane().setDefaultButton(okButton);
		// Only OK carries "ok"; Cancel's command is its label. Closing the window never calls
		// actionPerformed, so confirmed stays false.
		okButton.setActionCommand("ok");
		okButton.addActionListener(this);
		buttons.add(okButton);

		JButton cancelButton = new JButton(UIManager.getString("ColorChooser.cancelText"));
		cancelButton.addActionListener(this);
		buttons.add(cancelButton);

		contents.add(buttons, BorderLayout.SOUTH);

		// Packing first lets setLocationRelativeTo center the dialog at its final size.
		pack();
		setLocationRelativeTo(parent);
	}

// ACTION LISTENER METHODS =============================================================================================

	/**
	 Records whether the OK button was pressed and closes the dialog.
	 */
	public void actionPerformed(ActionEvent e){
		confirmed = e.getActionCommand().equals("ok");

		// For a modal dialog, dispose returns control to the caller blocked in setVisible.
		dispose();
	}

}
