package ago.beans;

import java.beans.PropertyEditorSupport;

/**
 * Property editor that maps integer code values to human-readable tags.
 */

abstract class ValueTagEditor extends PropertyEditorSupport{

// CLASS FIELDS ========================================================================================================

	/** The different human-readable tags that are represented by this editor. */
	protected String[] tags;

	/** The code values that correspond to the human-readable tags. */
	protected int[]    values;

	/** The code values that correspond to the human-readable tags for getJavaInitializationString(). */
	protected String[] svalues;

// PROPERTY EDITOR METHODS =============================================================================================

	/**
	 Returns the array of tag strings describing the different values the property can take on.
	 @see java.beans.PropertyEditor#getTags()
	 */
	public String[] getTags() {
		return tags;
	}

	/**
	 Sets the property value to the code value of the matching tag.
	 Unknown strings are ignored.
	 @param string The string to be parsed.
	 */
	public void setAsText(String string){
		int i;

		// tags and values are parallel arrays; the first matching tag wins.
		for (i = 0; i < tags.length; i++) {
			if (string.equals(tags[i])) {
				setValue(new Integer(values[i]));
				return;
			}
		}
	}

	/**
	 Returns the tag whose code value matches the current value, or null if there is none.
	 @see java.beans.PropertyEditor#getAsText()
	 @see #setAsText
	 **/
	public String getAsText(){
		// The value must be a non-null Integer, or the cast or unboxing throws.
		int code=((Integer)getValue()).intValue();
		int i;

		for(i=0; i<values.length; i++){
			if(code==values[i]) return tags[i];
		}
		return null;
	}

	public String getJavaInitializationString(){
		int code=((Integer)getValue()).intValue();
		int i;

		for (i = 0; i < values.length; i++) {
			// svalues is parallel to values; an unknown code gives null.
			if (code == values[i]) return svalues[i];
		}
		return null;
	}

}
