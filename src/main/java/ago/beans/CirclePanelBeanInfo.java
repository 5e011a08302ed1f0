/*
 * Describes CirclePanel's properties to bean builder tools. Three of them get custom property
 * editors, the others use the default editors, and the inherited about entry comes first in the
 * returned array.
 */
package ago.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

public class CirclePanelBeanInfo extends AgoLabelBeanInfo {
  public CirclePanelBeanInfo() {
    super(CirclePanel.class, CirclePanel.icon16);
  }
    
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      PropertyDescriptor sides = new PropertyDescriptor("sliderPlace", beanClass);
      sides.setPropertyEditorClass(PESides.class);

      PropertyDescriptor tmode = new PropertyDescriptor("thumbMode", beanClass);
      tmode.setPropertyEditorClass(PEtmode.class);

      PropertyDescriptor shape = new PropertyDescriptor("sliderShape", beanClass);
      shape.setPropertyEditorClass(PEshape.class);
        
      return new PropertyDescriptor [] {
        about,
        new PropertyDescriptor("circle", beanClass),
        new PropertyDescriptor("color", beanClass),
        new PropertyDescriptor("containPreview", beanClass),
        new PropertyDescriptor("enabled", beanClass),
        sides,
        shape,
        new PropertyDescriptor("sliderThickness", beanClass),
        tmode,
        new PropertyDescriptor("thumbHeight", beanClass),
        new PropertyDescriptor("thumbWidth", beanClass)
      };
    } catch (IntrospectionException e) {
    e.printStackTrace() ;
    }
    // If any descriptor cannot be built, for example because a named property lacks a matching
    // getter or setter, the trace is printed and null is returned, which tells the bean
    // Introspector to find properties by reflection instead.
    return null;
  }
}
