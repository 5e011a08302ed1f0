package ago.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

/**
 * Bean info for CirclePanel; it lists the editable properties and assigns custom editors to the
 * enum-like ones.
 */
public class CirclePanelBeanInfo extends AgoLabelBeanInfo {
  /**
   * Class objects are looked up by name the first time they are needed and then cached in these
   * statics.
   */
  static Class panelClass = null;
  static Class sidesEditorClass = null;
  static Class modeEditorClass = null;
  static Class shapeEditorClass = null;

  public CirclePanelBeanInfo() {
    super(panelClass == null ?
    (panelClass = loadClass("ago.beans.CirclePanel")) : panelClass, CirclePanel.icon16);
  }
    
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // An IntrospectionException in any descriptor, for example a property whose getter or setter
      // is missing, makes the method print the trace and return null.
      PropertyDescriptor sides = new PropertyDescriptor("sliderPlace", beanClass);
      sides.setPropertyEditorClass(sidesEditorClass == null ?
      (sidesEditorClass = loadClass("ago.beans.PESides")) : sidesEditorClass);

      PropertyDescriptor tmode = new PropertyDescriptor("thumbMode", beanClass);
      tmode.setPropertyEditorClass(modeEditorClass == null ?
      (modeEditorClass = loadClass("ago.beans.PEtmode")) : modeEditorClass);

      PropertyDescriptor pdshape = new PropertyDescriptor("sliderShape", beanClass);
      pdshape.setPropertyEditorClass(shapeEditorClass == null ?
      (shapeEditorClass = loadClass("ago.beans.PEshape")) : shapeEditorClass);
        
      return new PropertyDescriptor [] {
        about,
        new PropertyDescriptor("circle", beanClass),
        new PropertyDescriptor("color", beanClass),
        new PropertyDescriptor("containPreview", beanClass),
        new PropertyDescriptor("enabled", beanClass),
        sides,
        pdshape,
        new PropertyDescriptor("sliderThickness", beanClass),
        tmode,
        new PropertyDescriptor("thumbHeight", beanClass),
        new PropertyDescriptor("thumbWidth", beanClass)
      };
    } catch (IntrospectionException e) {
    e.printStackTrace() ;
    }
    return null;
  }
  
  static Class loadClass (String s) {
    try {
      return Class.forName (s);
    } catch (ClassNotFoundException e) {
      // Turns the checked exception into an error, so a missing class fails the bean info instead
      // of leaving a null editor.
      throw new NoClassDefFoundError (e.getMessage ());
    }
  }
}
