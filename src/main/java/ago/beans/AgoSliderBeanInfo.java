package ago.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

/** 
* BeanInfo for AgoSlider.
* @see ago.beans.AgoSlider 
*/
public class AgoSliderBeanInfo extends AgoLabelBeanInfo  {
	/**
	 * Classes are looked up by name once and then kept in these fields.
	 */
	static Class sliderClass,gradientEditorClass3,shapeEditorClass,thumbModeEditorClass,modeEditorClass;
	public AgoSliderBeanInfo() {
		// Passes the slider class and its icon name to the shared BeanInfo base.
		super(sliderClass==null?(sliderClass=classForName("ago.beans.AgoSlider")):sliderClass,AgoSlider.icon16);
	}
	/** Describes the properties that are supported by the bean represented by this BeanInfo. 
	* Property Editors are set here.
	* @return PropertyDescriptor[] Array of PropertyDescriptors describing the editable properties supported by this bean
	*/
	public PropertyDescriptor[] getPropertyDescriptors() {
	// Each property with a custom editor gets its editor class attached here.
	try {PropertyDescriptor pd1=new PropertyDescriptor("gradient",beanClass);pd1.setPropertyEditorClass(gradientEditorClass3 ==null?(gradientEditorClass3 =classForName("ago.beans.GradientEditor")):gradientEditorClass3);
	PropertyDescriptor pd6=new PropertyDescriptor("shape",beanClass);pd6.setPropertyEditorClass(shapeEditorClass ==null?(shapeEditorClass =classForName("ago.beans.PEshape")):shapeEditorClass );
	PropertyDescriptor pd7=new PropertyDescriptor("thumbMode",beanClass);pd7.setPropertyEditorClass(thumbModeEditorClass ==null?(thumbModeEditorClass =classForName("ago.beans.PEtmode")):thumbModeEditorClass );
	PropertyDescriptor pd5=new PropertyDescriptor("mode",beanClass);pd5.setPropertyEditorClass(modeEditorClass ==null?( modeEditorClass =classForName("ago.beans.PEmode")):modeEditorClass );
	// The order here is the order the properties are listed to a builder tool.
	return new PropertyDescriptor[] {
	about,
	new PropertyDescriptor("enabled",beanClass),
	new PropertyDescriptor("horizontal",beanClass),pd1,pd5,pd6,
	new PropertyDescriptor("thickness",beanClass),
	new PropertyDescriptor("thumbHeight",beanClass), new PropertyDescriptor("thumbWidth",beanClass),pd7,
	new PropertyDescriptor("thumbs",beanClass),
	new PropertyDescriptor("toolTipText",beanClass), new PropertyDescriptor("value", beanClass), };
	} catch (IntrospectionException iae) { iae.printStackTrace();}
	// Reached only when a named property has no matching getter or setter; callers then get null.
	return null;
	}
	static Class classForName(String c){try{return Class.forName(c);}catch(ClassNotFoundException f){throw new NoClassDefFoundError(f.getMessage());}}
}
