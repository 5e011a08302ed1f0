package ago.beans;

import java.beans.PropertyEditorSupport;

/**
 * An important class for editing properties for choosing 
 * an <code>BorderLayout</code> constants such as <code>BorderLayout.NORTH</code>.
 * This editor is able to change properties so that you
 * can use <code>NORTH</code>, <code>SOUTH</code>,
 * <code>EAST</code> and <code>WEST</code> in a texted choice list.
 * 
 */
public class PESides extends PropertyEditorSupport {
  /** The tags for this editor. */
  protected String tags[]={"NORTH","SOUTH","EAST","WEST"};
  /** The values for this editor. The String constants for
      <code>NORTH</code>, <code>SOUTH</code>, 
      <code>EAST</code> and <code>WEST</code>. */
  protected String values[]={"North","South","East","West"};
  /** The string values as syntax for Java. */
  protected String svalues[]={"java.awt.BorderLayout.NORTH","java.awt.BorderLayout.SOUTH",
                              "java.awt.BorderLayout.EAST","java.awt.BorderLayout.WEST"}; 
  /** 
   * Gets the tags so that you get all tags as array of strings.
   * @return The tags for choosing a side.
   */
  public String[] getTags() {return tags;}
  /** 
   * Sets the the value by passing a named tag such as <code>"NORTH"</code>.
   * @param tag The tag that identify the selection of the user. 
   * The tag that one can choose is <code>NORTH</code>, <code>SOUTH</code>,
   * <code>EAST</code> or <code>WEST</code>.
   * @see #getAsText
   */
  public void setAsText(String tag) {
      // An unknown tag leaves the value unchanged without an error; a null tag throws a
      // NullPointerException.
      for(int i=0;i<tags.length;i++) if (tag.equals(tags[i])) {
        // Stores the BorderLayout string, e.g. "NORTH" becomes "North", which HSBPanel compares
        // with == against the BorderLayout constant.
        setValue(values[i]);
        return;
      }
  }
  /** 
   * Gets the tag of the current selection.
   * @see #setAsText
   */
  public String getAsText() {
     // A null value throws here; any value not in values gives null.
     Object value = getValue();
     for(int i = 0; i < values.length; i++) {
       if (value.equals(values[i])) return tags[i];
      }
      return null;
  }
  /** 
   * Gets the fully qualified name of the constant over this editor
   * that is selected. The return value is the value returned by
   * <code>getValue</code> in  <code>Object</code>. 
   * All possible value is in this class defined as string constants.
   * @return The fully qualified name of the selected constant expression.
   * @see #getAsText
   * @see #getTags
   * @see #getValue */
  public String getJavaInitializationString() {
      // Returns the source text of the constant, e.g. "North" gives "java.awt.BorderLayout.NORTH",
      // so generated code refers to the constant and not to a copy of the string.
      Object value = getValue();
      for (int i = 0; i < values.length; i++) {
          if (value.equals(values[i])) return svalues[i];
      }
      return null;
  }
}
