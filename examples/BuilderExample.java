// Does a GUI builder's part for one bean of AgoBeans, and no more: lists the properties that its
// BeanInfo gives, with their editors' text and Java source, then shows a new bean beside the
// custom editor of one property (the gradient for AgoSlider, the about box for the others), wired
// as a builder wires it: each property change of the editor is written into the bean.
//
//   java -cp target/agobeans-1.01.jar examples/BuilderExample.java ago.beans.AgoSlider
import java.awt.Component;
import java.awt.GridLayout;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;

import javax.swing.JFrame;

public class BuilderExample {

	public static void main(String[] args) throws Exception {
		Class<?> type = Class.forName(args[0]);
		BeanInfo info = Introspector.getBeanInfo(type, type.getSuperclass());
		System.out.println(type.getName() + ", 16x16 icon: " + (info.getIcon(BeanInfo.ICON_COLOR_16x16) != null));
		Object bean = type.getDeclaredConstructor().newInstance();
		String wanted = type.getSimpleName().equals("AgoSlider") ? "gradient" : "about";
		PropertyDescriptor edited = null;
		for (PropertyDescriptor pd : info.getPropertyDescriptors()) {
			PropertyEditor editor = pd.createPropertyEditor(bean);
			if (editor == null) editor = PropertyEditorManager.findEditor(pd.getPropertyType());
			String text = "(no editor)";
			if (editor != null) {
				editor.setValue(pd.getReadMethod().invoke(bean));
				text = editor.getAsText() + " = " + editor.getJavaInitializationString();
			}
			System.out.println("  " + pd.getName() + ": " + text);
			if (pd.getName().equals(wanted)) edited = pd;
		}

		PropertyDescriptor property = edited;
		PropertyEditor editor = property.createPropertyEditor(bean);
		editor.setValue(property.getReadMethod().invoke(bean));
		editor.addPropertyChangeListener(e -> {
			try {
				property.getWriteMethod().invoke(bean, editor.getValue());
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		});
		JFrame frame = new JFrame(type.getSimpleName() + ": " + property.getName());
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().setLayout(new GridLayout(1, 2));
		frame.getContentPane().add((Component) bean);
		frame.getContentPane().add(editor.getCustomEditor());
		frame.setSize(900, 300);
		frame.setVisible(true);
	}
}
