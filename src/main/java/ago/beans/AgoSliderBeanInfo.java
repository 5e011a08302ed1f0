package ago.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

/** 
* BeanInfo for AgoSlider.
* @see ago.beans.AgoSlider 
*/
public class AgoSliderBeanInfo extends AgoLabelBeanInfo  {
	public AgoSliderBeanInfo() {
		// Passes the slider class and its icon name to the shared BeanInfo base.
		super(AgoSlider.class,AgoSlider.icon16);
	}
	/** Describes the properties that are supported by the bean represented by this BeanInfo. 
	* Property Editors are set here.
	* @return PropertyDescriptor[] Array of PropertyDescriptors describing the editable properties supported by this bean
	*/
	public PropertyDescriptor[] getPropertyDescriptors() {
	// Each property with a custom editor gets its editor class attached here.
	try {PropertyDescriptor gradient=new PropertyDescriptor("gradient",beanClass);gradient.setPropertyEditorClass(GradientEditor.class);
	PropertyDescriptor shape=new PropertyDescriptor("shape",beanClass);shape.setPropertyEditorClass(PEshape.class);
	PropertyDescriptor thumbMode=new PropertyDescriptor("thumbMode",beanClass);thumbMode.setPropertyEditorClass(PEtmode.class);
	PropertyDescriptor mode=new PropertyDescriptor("mode",beanClass);mode.setPropertyEditorClass(PEmode.class);
	// The order here is the order the properties are listed to a builder tool.
	return new PropertyDescriptor[] {
	about,
	new PropertyDescriptor("enabled",beanClass),
	new PropertyDescriptor("horizontal",beanClass),gradient,mode,shape,
	new PropertyDescriptor("thickness",beanClass),
	new PropertyDescriptor("thumbHeight",beanClass), new PropertyDescriptor("thumbWidth",beanClass),thumbMode,
	new PropertyDescriptor("thumbs",beanClass),
	new PropertyDescriptor("toolTipText",beanClass), new PropertyDescriptor("value", beanClass), };
	} catch (IntrospectionException iae) { iae.printStackTrace();}
	// Reached only when a named property has no matching getter or setter; callers then get null.
	return null;
	}
}
