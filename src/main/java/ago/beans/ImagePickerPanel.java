/*
 * Lets the user pick an image file, either with a browse button that opens a file chooser or from
 * a combo box of files picked earlier. Both paths lead to setFileName, which fires a "fileName"
 * property change carrying the full path. A map from short file name to full path backs the combo
 * box. One actionPerformed serves both widgets and tells them apart by the class of the event
 * source. If building the file chooser throws, the panel disables itself.
 */
package ago.beans;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.HashMap;
import java.util.Properties;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

class ImagePickerPanel extends JPanel implements ActionListener{

// CLASS FIELDS ========================================================================================================

	private DefaultComboBoxModel model     = new DefaultComboBoxModel();
	private JComboBox            comboBox  = new JComboBox(model);
	/**
	 * Keys are file names without a directory and values are full paths, so two files with the
	 * same name in different folders share one entry and the first one is kept.
	 */
	private HashMap              imageMap  = new HashMap();
	private FileChooserPanel     fileChooser;
	private JButton              browseButton = new JButton("...");
	private String               selectedPath;
	/**
	 * isEnabled returns this flag, and setEnabled only forwards it to the two child widgets.
	 */
	private boolean              enabled=true; // enabled or disabled on applet

	private String[]             extensions =  { "jpg", "gif", "png", "jpeg" };

	static Class buttonClass;

// CLASS INITIALIZATION ================================================================================================

	ImagePickerPanel(){
		try{
			Properties props=System.getProperties();
			fileChooser = new FileChooserPanel( props.getProperty("user.dir")
			                                    ,  "Image files"
			                                    ,  extensions
			                                    ,  true
			);
		}catch(Exception ex){
			// Any exception while reading user.dir or building the chooser leaves fileChooser null
			// and disables both widgets, so the browse button cannot reach it.
			setEnabled(false);
			setToolTipText("disabled on applet");
		}
		setLayout(new BorderLayout());
		comboBox.addActionListener(this);
		add(comboBox, BorderLayout.CENTER);
		browseButton.addActionListener(this);
		add(browseButton, BorderLayout.WEST);
	}

	public void updateUI(){
		if(fileChooser!=null) fileChooser.updateUI();
		super.updateUI();
	}

// COMPONENT FOR SETTINGS METHODS ======================================================================================

	public Font getUserFont(){return browseButton.getFont();}

	public void setUserFont(Font f){
		browseButton.setFont(f);
		comboBox.setFont(f);
	}

	public String getToolTipText(){
		return browseButton.getToolTipText();
	}

	public void setToolTipText(String s){
		browseButton.setToolTipText(s);
		comboBox.setToolTipText(s);
	}

	public boolean isEnabled(){return enabled;}

	public void setEnabled(boolean enabled){
		this.enabled = enabled;
		browseButton.setEnabled(this.enabled);
		comboBox.setEnabled(this.enabled);
	}

// COMPONENT LOAD METHODS ==============================================================================================

	void setFileName(String path){
		// Fired before the field is updated; firePropertyChange sends nothing when the old and new
		// paths are equal, or both null.
		firePropertyChange("fileName", selectedPath, path);
		selectedPath=path;
	}

	String getFileName(){return selectedPath;}

	public void actionPerformed(ActionEvent e){
		int i;
		String path;

		// The source counts as the browse button when its class is exactly JButton; any other
		// source is taken to be the combo box and cast below.
		if(e.getSource().getClass().equals(   (Gradient.flag != 0)
				                     || buttonClass!=null? buttonClass:
		           (buttonClass=classForName("javax.swing.JButton")))) {
			// A null parent centers the open dialog on the screen, and null comes back when the
			// user cancels.
			File file = fileChooser.getFile(null);

			// select the file
			if (file == null) return;

			path = file.getPath();

			boolean isImage=false;

			// Extensions are matched against the lowercased path, so "PHOTO.JPG" matches "jpg"; a
			// file of any other type is dropped without a message.
			for(i=0; i < extensions.length; i++)
				if (path.toLowerCase().endsWith(extensions[i])) {
					isImage=true;
					break;
				}
			if(!isImage)  return;

			// remember the chosen file in the combo box
			String fileName=file.getName();
			setFileName(path);
			// When the model is empty, addElement also selects the new item, which fires the combo
			// branch with the same path, so no second property change follows.
			if(!imageMap.containsKey(fileName)){
				model.addElement(fileName);
				imageMap.put(fileName, path);
			}
		}else{
			JComboBox src = (JComboBox)e.getSource();
			String fileName = (String) src.getSelectedItem();
			// Looks up the full path by the selected short name; a null selection or an unknown
			// name gives null, and then nothing fires.
			path = (String)imageMap.get(fileName);
			if(null!=path)
				setFileName(path);
		}
	}

	/**
	 * A missing class becomes an unchecked NoClassDefFoundError, so callers need no try block.
	 */
	static Class classForName(String className){try{ return Class.forName(className);}catch(ClassNotFoundException e){throw new NoClassDefFoundError(e .getMessage());}}

}
