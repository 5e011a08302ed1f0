package ago.beans;

import java.awt.Image;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Base of the BeanInfos of this library: keeps the bean class, its "about" property with the
 * about box as editor, and gives builders the bean's 16-pixel icon.
 */
public class AgoLabelBeanInfo extends SimpleBeanInfo {

	/** The class of the described bean. */
	protected Class beanClass;

	/** The "about" property of the bean, listed first by every BeanInfo. */
	protected PropertyDescriptor about;

	/** Resource name of the 16x16 icon. */
	private String icon16;

	public AgoLabelBeanInfo(Class beanClass, String icon16) {
		this.beanClass = beanClass;
		this.icon16 = icon16;
		try {
			about = new PropertyDescriptor("about", beanClass);
			about.setPropertyEditorClass(PEabout.class);
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}

	/** Returns the 16x16 icon of the bean; there is none of 32x32. */
	public Image getIcon(int kind) {
		if (kind == ICON_COLOR_16x16 || kind == ICON_MONO_16x16) return loadImage(icon16);
		return null;
	}
}
