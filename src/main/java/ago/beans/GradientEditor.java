package ago.beans;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyEditorSupport;

/**  обеспечим возможность редактировать->выбирать градиент */

public class GradientEditor extends PropertyEditorSupport {

	/** вернет строку вида <code>new ago.beans.Gradient(...)</code> */
	public String getJavaInitializationString(){
		// The value must be a Gradient; its toString yields constructor source for generated code.
		return ((Gradient)getValue()).toString();
	}

	/** если вызовем диалог выбора градиента, мы ожидаем получения панели */
	public Component getCustomEditor(){
		return new GradientEditorPanel(this);
	}

	/** выставим ета значение в true , если используем нашу собственную панель для редактирования
		 @see ago.beans.GradientEditorPanel  */
   public boolean supportsCustomEditor(){
      return true;
   }

	/** можем ли рисовать текущий градиент в специально отведенном для этого месте ? */
   public boolean isPaintable(){
      return true;
   }

	/** рисуем град */
   public void paintValue(Graphics g, Rectangle box){
		// Draws at the origin scaled to the box size, ignoring box.x and box.y.
		g.drawImage(((Gradient)getValue()).image,0,0,(int)box.getWidth(),(int)box.getHeight(),null);
		g.setColor(Color.black);
	  	g.drawRect(0,0,(int)box.getWidth(), (int)box.getHeight());
   }

	/** строковое представление градиента сейчас возвращать не собираюсь */
	 public String getAsText(){
		 // Returning null tells property sheets there is no text form, so only the custom panel
		 // edits it.
		 return null;
	 }

}
