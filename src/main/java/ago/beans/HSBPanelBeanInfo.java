package ago.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

/**
 * This class contains all descriptions for this bean
 * and the list of the properties of the <code>HSBPanel</code>.
 * @see HSBPanel 
 */
public class HSBPanelBeanInfo extends AgoLabelBeanInfo {
  /**
   * Creates a new HSBPanelBeanInfo where the icon
   * and the bean class will be initialized.
   */
  public HSBPanelBeanInfo() {
    // The class object and icon name are passed to the superclass, which supplies beanClass and
    // the about descriptor used below.
    super(HSBPanel.class,HSBPanel.icon16);
  }
  /**
   * Returns a list of available property set for this Object.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    // Each name must match a get/set or is pair on HSBPanel, otherwise PropertyDescriptor throws
    // and the whole list is lost.
    try {
      PropertyDescriptor mode=new PropertyDescriptor("mode",beanClass);
      mode.setPropertyEditorClass(PEHSBMode.class);
      PropertyDescriptor radioPlace=new PropertyDescriptor("radioPlace",beanClass);
      radioPlace.setPropertyEditorClass(PESides.class);
      PropertyDescriptor sliderPlace=new PropertyDescriptor("sliderPlace",beanClass);
      sliderPlace.setPropertyEditorClass(PESides.class);
      PropertyDescriptor sliderShape=new PropertyDescriptor("sliderShape",beanClass);
      sliderShape.setPropertyEditorClass(PEshape.class);
      PropertyDescriptor thumbMode=new PropertyDescriptor("thumbMode",beanClass);
      thumbMode.setPropertyEditorClass(PEtmode.class);
      // The about descriptor comes from the superclass and is listed first; the rest are in
      // alphabetical order.
      PropertyDescriptor prop[]=
        {about,
         new PropertyDescriptor("color",beanClass),
         new PropertyDescriptor("containPreview",beanClass),
         new PropertyDescriptor("enabled",beanClass),
         mode,
         new PropertyDescriptor("radioFont",beanClass),
         radioPlace,
         sliderPlace,
         sliderShape,
         new PropertyDescriptor("sliderThickness",beanClass),
         new PropertyDescriptor("square",beanClass),
         thumbMode,
         new PropertyDescriptor("thumbHeight",beanClass),
         new PropertyDescriptor("thumbWidth",beanClass)
        };
      return prop;
    } catch (IntrospectionException e) {e.printStackTrace();}
    // This is reached only after an IntrospectionException. Returning null makes bean
    // introspection fall back to reflection.
    return null;
  }
}
