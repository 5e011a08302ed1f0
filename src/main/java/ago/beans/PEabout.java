package ago.beans;

import java.awt.Component;
import java.beans.PropertyEditorSupport;

/**
 * This is a property editor for the about dialog for 
 * the components in this library.
 */
public class PEabout extends PropertyEditorSupport {
  /**
   * Returns the area of the component that will be drawn.
   * @see AboutPanel
   */
	public Component getCustomEditor() {return new AboutPanel();}
  /**
   * Returns that this component will support a custom Editor like
   * the AboutPanel.
   */
	public boolean supportsCustomEditor() {return true;}
}
