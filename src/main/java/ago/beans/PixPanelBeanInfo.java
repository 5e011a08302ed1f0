/*
 * Describes PixPanel to bean builder tools. The constructor passes the bean class and its 16x16
 * icon to AgoLabelBeanInfo. getPropertyDescriptors lists six properties and gives the two place
 * properties the PESides editor, whose class is loaded by name on first use and cached in a static
 * field.
 */
package ago.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

public class PixPanelBeanInfo extends AgoLabelBeanInfo{

// CLASS FIELDS ========================================================================================================

	/** Cached property editor class for the place properties. */
	static Class peSidesClass;

// CLASS INITIALIZATION ================================================================================================

	public PixPanelBeanInfo(){
		// Names the icon by PixPanel's constant, so both classes refer to the same image file.
		super(PixPanel.class, PixPanel.icon16);
	}

// OVERRIDES METHODS ===================================================================================================

	/** Returns the PropertyDescriptors for the Bean's properties */
	public PropertyDescriptor[] getPropertyDescriptors(){
		try {
			// A descriptor built from a name looks for getButtonPlace and setButtonPlace on the
			// bean class, and throws IntrospectionException if they are absent.
			PropertyDescriptor buttonPlace=new PropertyDescriptor("buttonPlace" , beanClass);
			buttonPlace.setPropertyEditorClass((Gradient.flag != 0) || peSidesClass!=null? peSidesClass:   (peSidesClass=classForName("ago.beans.PESides")));
			PropertyDescriptor filenamePlace=new PropertyDescriptor("filenamePlace" , beanClass);
			filenamePlace.setPropertyEditorClass((Gradient.flag != 0) || peSidesClass!=null? peSidesClass:   (peSidesClass=classForName("ago.beans.PESides")));
			// The inherited about descriptor comes first, then the remaining properties in
			// alphabetical order.
			return new PropertyDescriptor[] {     about
							    ,  buttonPlace
			                                    ,  new PropertyDescriptor("containPreview", beanClass)
			                                    ,  new PropertyDescriptor("enabled", beanClass)
			                                    ,  filenamePlace
			                                    ,  new PropertyDescriptor("userFont" , beanClass)
			};
		} catch(IntrospectionException e) { e.printStackTrace(); }

		// Reached when any descriptor fails to build; a null result from a BeanInfo makes the
		// Introspector fall back to plain reflection.
		return null;
	}

	static Class classForName(String className){try{ return Class.forName(className);}catch(ClassNotFoundException e){throw new NoClassDefFoundError(e.getMessage());}}

}
