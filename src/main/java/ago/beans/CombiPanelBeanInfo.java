/*
 * Describes CombiPanel's editable properties for bean builder tools. The constructor passes the
 * bean class and its icon to the superclass. getPropertyDescriptors builds one PropertyDescriptor
 * per property, grouped into the circle, gradient, pixel and custom sub-panels, plus shared
 * visibility, layout and font settings. Properties whose value is a coded choice or a side get a
 * dedicated property editor class, and the rest use the builder's default editor for their type.
 * All descriptors are returned in one array headed by the inherited about descriptor.
 */
package ago.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

public class CombiPanelBeanInfo extends AgoLabelBeanInfo {
  public CombiPanelBeanInfo() {
    // Passes CombiPanel's class and its icon16 name to the superclass; the descriptors below are
    // built against the inherited beanClass field.
    super(CombiPanel.class, CombiPanel.icon16);
  }

  /**
   * Each PropertyDescriptor(name, beanClass) finds its accessors by capitalizing the name. For
   * example, "circleSliderPlace" needs getCircleSliderPlace and setCircleSliderPlace, and a
   * boolean may use an is prefix. A name without both accessors throws IntrospectionException.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    // The whole list is built inside one try, so a single unmatched name discards every
    // descriptor, not just the faulty one.
    try {
      // This property can hold no customizer
      PropertyDescriptor color     = new PropertyDescriptor("color"    ,beanClass);
      //-- Cicle Panel --
      PropertyDescriptor showCir   = new PropertyDescriptor("showCircle",beanClass);
      // Builders match accessors by the property name string, not by the local variable name:
      // circle describes circleCircle and thick describes circleSliderThickness.
      PropertyDescriptor circle    = new PropertyDescriptor("circleCircle",beanClass);
      PropertyDescriptor thick     = new PropertyDescriptor("circleSliderThickness"   ,beanClass);
      // Place of circle slider : needs a customizer
      PropertyDescriptor cirPlace  = new PropertyDescriptor("circleSliderPlace",beanClass);
      // PESides serves every placement property here (the circle slider, HSB radio and slider,
      // pixel button and filename, and custom radio and spinner), so they all offer the same
      // choice of sides.
      cirPlace.setPropertyEditorClass(PESides.class);
      // Shape property of the circle slider : needs a customizer
      PropertyDescriptor cirShape  = new PropertyDescriptor("circleSliderShape",beanClass);
      // PEshape is shared by the circle, HSB and custom slider shape properties.
      cirShape.setPropertyEditorClass(PEshape.class);
      // Thumb mode property : needs a customizer
      PropertyDescriptor thumbMode = new PropertyDescriptor("circleThumbMode"     ,beanClass);
      // The circle and HSB thumb modes share the PEtmode editor, while the thumb height and width
      // properties keep the default editor.
      thumbMode.setPropertyEditorClass(PEtmode.class);
      PropertyDescriptor thumbHeight = new PropertyDescriptor("circleThumbHeight" ,beanClass);
      PropertyDescriptor thumbWidth  = new PropertyDescriptor("circleThumbWidth"  ,beanClass);

      //-- Gradient Panel --
      PropertyDescriptor showHSB      = new PropertyDescriptor("showHSB",beanClass);
      PropertyDescriptor square       = new PropertyDescriptor("hsbSquare"              ,beanClass);
      PropertyDescriptor hsbThickness = new PropertyDescriptor("hsbSliderThickness"     ,beanClass);
      // Radio box place property
      PropertyDescriptor radioPlace  = new PropertyDescriptor("hsbRadioPlace" ,beanClass);
      radioPlace.setPropertyEditorClass(PESides.class);
      PropertyDescriptor sliderPlace = new PropertyDescriptor("hsbSliderPlace",beanClass);
      sliderPlace.setPropertyEditorClass(PESides.class);

      // Shape property of the Gradient sliders
      PropertyDescriptor hsbShape  = new PropertyDescriptor("hsbSliderShape",beanClass);
      hsbShape.setPropertyEditorClass(PEshape.class);
      
      // Thumb mode property : needs a customizer
      PropertyDescriptor hsbThumbMode    = new PropertyDescriptor("hsbThumbMode"     ,beanClass);
      hsbThumbMode.setPropertyEditorClass(PEtmode.class);
      PropertyDescriptor hsbThumbHeight  = new PropertyDescriptor("hsbThumbHeight"  ,beanClass);
      PropertyDescriptor hsbThumbWidth   = new PropertyDescriptor("hsbThumbWidth"   ,beanClass);
      // Cusom icon mode : needs a customizer
      PropertyDescriptor iconMode        = new PropertyDescriptor("iconMode"        ,beanClass);
      iconMode.setPropertyEditorClass(PEIconMode.class);
      // hsbMode and iconMode each have an editor class that no other property here uses.
      PropertyDescriptor hsbMode         = new PropertyDescriptor("hsbMode"         ,beanClass);
      hsbMode.setPropertyEditorClass(PEHSBMode.class);
      
      // Pixel panel beginning
      PropertyDescriptor showPix        = new PropertyDescriptor("showPix"   ,beanClass);
      PropertyDescriptor pixButtonPlace = new PropertyDescriptor("pixButtonPlace",beanClass);
      pixButtonPlace.setPropertyEditorClass(PESides.class);
      PropertyDescriptor pixFilenamePlace = new PropertyDescriptor("pixFilenamePlace",beanClass);
      pixFilenamePlace.setPropertyEditorClass(PESides.class);
      
      // Custom panel beginning
      PropertyDescriptor showCustom        = new PropertyDescriptor("showCustom"  ,beanClass);
      // Radio place needs the customizer
      PropertyDescriptor customRadioPlace  = new PropertyDescriptor("customRadioPlace"   ,beanClass);
      customRadioPlace.setPropertyEditorClass(PESides.class);
      PropertyDescriptor customSliderShape = new PropertyDescriptor("customSliderShape"  ,beanClass);
      customSliderShape.setPropertyEditorClass(PEshape.class);
      PropertyDescriptor customSpinPlace   = new PropertyDescriptor("customSpinPlace"    ,beanClass);
      customSpinPlace.setPropertyEditorClass(PESides.class);
      // The rgbMode variable describes the customRgbMode property and gets no editor class.
      PropertyDescriptor rgbMode           = new PropertyDescriptor("customRgbMode"      ,beanClass);
      PropertyDescriptor customThumbHeight = new PropertyDescriptor("customThumbHeight"  ,beanClass);
      PropertyDescriptor customThumbWidth  = new PropertyDescriptor("customThumbWidth"   ,beanClass);
      // customHorizontal, containPreview and enabled get no editor class, so builders edit them
      // with the default editor for their property type.
      PropertyDescriptor customHorizontal  = new PropertyDescriptor("customHorizontal"   ,beanClass);
      PropertyDescriptor containPreview    = new PropertyDescriptor("containPreview"     ,beanClass);
      PropertyDescriptor enabled           = new PropertyDescriptor("enabled"            ,beanClass);
      // Panel currently shown
      PropertyDescriptor currentPanel      = new PropertyDescriptor("currentPanel",beanClass);
      currentPanel.setPropertyEditorClass(PEcurpanel.class);
      // TabPlacement for thc Tabbed Panes
      PropertyDescriptor tabPlacement      = new PropertyDescriptor("tabPlacement",beanClass);
      // PEcurpanel and PETabPlacement are each attached to only one property, currentPanel and
      // tabPlacement.
      tabPlacement.setPropertyEditorClass(PETabPlacement.class);

      // Fonts
      PropertyDescriptor totalFont    = new PropertyDescriptor("totalFont"    ,beanClass);
      // The font descriptors carry no editor class, and the namesFont variable describes the
      // thisNamesFont property.
      PropertyDescriptor namesFont    = new PropertyDescriptor("thisNamesFont"   ,beanClass);
      PropertyDescriptor pixUserFont  = new PropertyDescriptor("pixUserFont"  ,beanClass);
      PropertyDescriptor spinnerFont  = new PropertyDescriptor("customSpinnerFont" ,beanClass);
      PropertyDescriptor radioFont    = new PropertyDescriptor("customRadioFont"   ,beanClass);
      // Every descriptor built above appears exactly once in the returned array, after the
      // inherited about descriptor. A descriptor created but left out of the array is never
      // offered to builders.
      PropertyDescriptor hsbRadioFont = new PropertyDescriptor("hsbRadioFont" ,beanClass);

      // Register beans
      return new PropertyDescriptor[] {
             // All panels
             about          ,
             //Circle panel
             circle         ,
             cirPlace       ,
             cirShape       ,
             thick          ,
             thumbHeight    ,
             thumbWidth     ,
             thumbMode      ,
             // Fix property
             color          ,
             containPreview ,
             currentPanel   ,
             // Custom panel's ones
             customHorizontal,
             customRadioPlace ,
             customSliderShape,
             customSpinPlace  ,
             rgbMode        ,
             customThumbHeight,
             customThumbWidth ,
             enabled        ,
             // Gradient panel's
             hsbMode        ,
             square         ,
             hsbThickness   ,
             radioPlace     ,
             sliderPlace    ,
             hsbShape       ,
             hsbThumbMode   ,
             hsbThumbHeight ,
             hsbThumbWidth ,
             iconMode       ,
             // Pixel panel
             pixButtonPlace ,
             pixFilenamePlace ,
             // Panel visibility
             showCir        ,
             showCustom     ,
             showHSB        ,
             showPix        ,
             // Tabbed pane
             tabPlacement   ,
             // Fonts
             radioFont       ,
             spinnerFont     ,
             hsbRadioFont    ,
             pixUserFont     ,
             namesFont       ,
             totalFont       
      };
    } catch (IntrospectionException ex) { 
      // Failure prints the stack trace and returns null. For a BeanInfo, a null array tells the
      // Introspector to discover properties by reflection instead, which loses the editor classes
      // and grouping above.
      ex.printStackTrace(); 
      return null;
    }
  }
}
