package ago.beans;

/**  Интерфейс для возможности редактирования через Property редактор свойств отыскивание градиента */
public interface Gradientable {

	/** получить обработанный уже Gradient */
	public Gradient getGradient();

	/** выставление свойства gradient у объекта */
	public void setGradient(Gradient gradient);

}
