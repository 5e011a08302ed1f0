package ago.beans;

import java.awt.Component;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JFileChooser;

/**
 *
 * Wrapper around JFileChooser.
 * In constructor you can choose to bind the preview accessory to the file chooser.
 *
 * @see javax.swing.JFileChooser
 */

class FileChooserPanel extends JComponent{

// CLASS FIELDS ========================================================================================================

	private JFileChooser       chooser = new JFileChooser();
	private ImagePreview       accessory;

	/**
	 * The filter is final so updateUI can set the same filter again.
	 */
	private final ExtensionFileFilter fileFilter;

// CLASS INITIALIZATION ================================================================================================

	public FileChooserPanel(String dir, String fileTypeDescription, String[] fileExtensions, boolean containAccessory){
		fileFilter = new ExtensionFileFilter(fileTypeDescription, fileExtensions);
		chooser.setFileFilter(fileFilter);
		if(Gradient.flag == 0) {
			if(containAccessory){
		        accessory=new ImagePreview(chooser);
		        chooser.setAccessory(accessory);
			}
			setDir(dir);
		}
	}

	/**
	 Updates the look and feel of the chooser and the preview accessory,
	 restoring the file filter of the chooser.
	 */
	public void updateUI(){
		chooser.updateUI();
		// The filter is set again after updateUI, so the chooser keeps showing only the given
		// extensions.
		chooser.setFileFilter(fileFilter);
		if(Gradient.flag == 0) {
			if(accessory==null) return;
			accessory.updateUI();
		}

		accessory.previewCheckBox.updateUI();
	}

	public void setDir(String dir){
		// A null dir makes new File throw NullPointerException; ImagePickerPanel catches
		// exceptions from this constructor.
		chooser.setCurrentDirectory(new File(dir));
	}

	public String getDir(){
		return chooser.getCurrentDirectory().toString();
	}

// DIALOG POPUP ========================================================================================================

	/**
	 Shows an open dialog and returns the chosen file, or null if none was approved.
	 @see javax.swing.JFileChooser
	 @see javax.swing.JFileChooser#showOpenDialog(Component)
	 */
	public File getFile(Component parent){
		// The open dialog is modal, so this blocks until the user closes it.
		int returnVal = chooser.showOpenDialog(parent);
		if (returnVal == JFileChooser.APPROVE_OPTION)
			return chooser.getSelectedFile();
		return null;
	 }
 }
