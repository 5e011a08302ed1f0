/*
 * Lists CustomPanel's editable bean properties for builder tools, attaching side and shape editors
 * where the value is a coded choice, and returns them after the inherited about descriptor.
 */
package ago.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

public class CustomPanelBeanInfo extends AgoLabelBeanInfo {
  public CustomPanelBeanInfo() {
    super(CustomPanel.class, CustomPanel.icon16);
  }

  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // This property can hold no customizer
      PropertyDescriptor color   = new PropertyDescriptor("color"          ,beanClass);
      PropertyDescriptor enabled = new PropertyDescriptor("enabled"       ,beanClass);
      // Resolves to isRgbMode and setRgbMode, so a builder change swaps the three spinner models
      // between the RGB and HSB ranges.
      PropertyDescriptor rgbMode = new PropertyDescriptor("rgbMode"       ,beanClass);
      PropertyDescriptor showPrv = new PropertyDescriptor("containPreview",beanClass);
      PropertyDescriptor horiz   = new PropertyDescriptor("horizontal"    ,beanClass);

      // Radio box place needs a customizer
      PropertyDescriptor radioPlace = new PropertyDescriptor("radioPlace"   ,beanClass);
      // A side chosen here is ignored when it equals spinPlace, because setRadioPlace returns
      // early in that case; spinPlace has the matching check against radioPlace.
      radioPlace.setPropertyEditorClass(PESides.class);

      PropertyDescriptor shape     = new PropertyDescriptor("sliderShape"  ,beanClass);
      shape.setPropertyEditorClass(PEshape.class);

      PropertyDescriptor spinPlace  = new PropertyDescriptor("spinPlace"    ,beanClass);
      spinPlace.setPropertyEditorClass(PESides.class);

      PropertyDescriptor thumbHeight = new PropertyDescriptor("thumbHeight"  ,beanClass);
      PropertyDescriptor thumbWidth  = new PropertyDescriptor("thumbWidth"   ,beanClass);
      
      PropertyDescriptor sliderThickness = new PropertyDescriptor("sliderThickness",beanClass);

      PropertyDescriptor radioFont    = new PropertyDescriptor("radioFont"   ,beanClass);
      // The array lists about first, then the rest sorted by property name ignoring case, e.g.
      // spinnerFont before spinPlace.
      PropertyDescriptor spinnerFont  = new PropertyDescriptor("spinnerFont" ,beanClass);

      // Register beans
      return new PropertyDescriptor[] {
                about          ,color         ,showPrv       ,enabled       ,horiz         ,
                radioFont      ,radioPlace    ,rgbMode       ,shape         ,sliderThickness,
                spinnerFont    ,spinPlace     ,thumbHeight   ,thumbWidth
      };
    } catch (IntrospectionException ex) { 
      // Returning null makes the Introspector fall back to reflection, dropping the editor classes
      // and ordering above.
      ex.printStackTrace(); 
      return null;
    }
  }

} // CustomPanelBeanInfo
