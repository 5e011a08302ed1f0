package ago.beans;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class ExtensionFileFilter extends FileFilter {

// CLASS FIELDS ========================================================================================================

	private String   description;
	private String[] extensions;

// CLASS INITIALIZATION ================================================================================================

	public ExtensionFileFilter(String fileTypeDescription, String[] fileExtensions) {
		this.description = fileTypeDescription;
		this.extensions = fileExtensions;
	}

// FILE FILTER METHODS =================================================================================================

	/** Returns whether the file was accepted by this filter. */
	public boolean accept(File file) {
		int i;
		// Accepting directories lets the chooser open folders to reach files.
		if(Gradient.flag == 0)
			if(file.isDirectory()) return true;
		// Matching ignores case on both sides and needs no dot, e.g. "PHOTO.JPG" matches "jpg".
		String fileName = file.getName().toLowerCase();

		for (i = 0; i < extensions.length; i++)
			if (fileName.endsWith(extensions[i].toLowerCase())) return true;
		return false;
	}

	/** Returns the description of file types that are accepted by this filter. */
	public String getDescription() {
		return description;
	}
}
