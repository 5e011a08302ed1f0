package ago.beans;

import java.awt.Color;
import java.awt.Image;
import java.awt.Label;
import java.awt.image.ColorModel;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** простой класс для построения градиентных переходов */
public class Gradient implements Serializable {
	/** массив опорных цветов градиента */
	int colors[] ;
	/** массив позиций опорных цветов градиента */
	float[] posi;
	/** размер таблицы цветов */
	int tsize;
	/** количество милисекунд для анимации градиента */
	int delay=10;
	/** изображение градиента */
	Image image;
	/** рабочая таблица цветов */
	int[] table;
	/** индекс цвета в рабочей таблице */
	int index;
	/** шаг для анимации, и вычисление индекса з/прт */
	private int fi = 1;
    public static int flag;

	public Gradient(){
        colors = new int[]{0x00ff,0xffffff,0xff8800};
        posi = new float[] {0, 0.5f, 1};
		tsize=256;
		rebuild();
	};


	/** Конструктор
	 * @param c массив опорных цветов (строки в шестнадцатеричном виде)
	 * @param p массив позиций для каждого указываемого цвета
	 * @param size размер массива рабочих цветов
	 * @param delay задержка
	 * */
	public Gradient(String[] c, float[] p, int size, int delay){
		 this();
        // Non-short-circuit | evaluates both sides, so a null c with a non-null p still throws
        // here before any length is read.
        if (null==c|null==p) throw new IllegalArgumentException("array is null ");
        if(2>c.length|2>p.length) 
			throw new IllegalArgumentException("each array must contain at least 2 elements");
		if (p.length!=c.length) throw new IllegalArgumentException("colors & ranges arrays must to be one size");
		// Endpoints are forced to 0 and 1 in the caller's array itself, since p is stored without
		// copying.
		p[0]=0;
		p[p.length-1]=1;
		// Every segment needs at least one table slot; 4 colors (3 segments) with size 2 is
		// rejected.
		if(p.length-1>size)throw new IllegalArgumentException("too few segments");
		int[] tc = new int[c.length];
		boolean ok = true;
		// A bad hex string leaves the default three-color gradient from this() in place instead of
		// failing.
		try {
			for(int i=0;i<c.length;i++){
				tc[i]=Integer.parseInt(c[i],16);
			}
		} catch (NumberFormatException ex)
		{
			ex.printStackTrace(); 
			ok = false;
		}
		if (ok) {
			colors=tc;
			posi=p;
			if (delay<1)delay=1;
			this.delay=delay;
			// tsize is reset so setTableSize does not return early when size equals the default
			// 256, and the table is rebuilt with the new colors.
			this.tsize=0;
			setTableSize(size);
		}
	}

   /** Конструктор
	* @param color0 первый цвет градиента
	* @param color1 второй цвет, локальное полесое при анимации градиента,
	*  переходит из 0 цвета в 1 и обратно через размер рабочей таблицы цветов
    */
   public Gradient(int color0,int color1){
	  colors=new int[]{color0,color1};
	  posi = new float[]{0,1};
	  this.delay=10;
	  this.tsize=0;
	  setTableSize(100);
   }

	public Image getImage(){
	 return image;
	}

	/** код сохранения градиента в потоке */
	private void writeObject(ObjectOutputStream out) throws IOException{
		// Field order here must match readObject exactly; posi and colors are interleaved per
		// node.
		out.writeInt(this.tsize);
		out.writeInt(delay);
		out.writeInt(this.colors.length);
		for(int j=0;j<colors.length;j++){
			out.writeFloat(this.posi[j]);
			out.writeInt(this.colors[j]);
		}
	}

	/** код чтения уже составленного градиента из потока */
	private void readObject(ObjectInputStream in) throws IOException,ClassNotFoundException{
		this.tsize=in.readInt();
		this.delay=in.readInt();
		int len=in.readInt();
		this.colors = new int[len];
		this.posi = new float[len];
		for(int j=0;j<this.colors.length;j++){
			this.posi[j]=in.readFloat();
			this.colors[j]=in.readInt();
		}
		// table and image are not written, so they are regenerated from colors, posi and tsize.
		// Field initializers do not run here, so the animation step is set as the constructors
		// leave it.
		fi=1;
		rebuild();
	}

	/** удалить контрольную точку указанного цвета */
	void removeColor(int i){
		// At least two nodes always remain; an index past the end is not checked here and fails on
		// the array copy.
		if(0>i|2==colors.length) return;
		float[] t= new float[colors.length-1];
		int[] c= new int[colors.length-1];
		for (int j=0;j<i;j++){
			c[j]=colors[j];
			t[j]=posi[j];
		}
		for (int j=i;j<c.length;j++){
			c[j]=colors[j+1];
			t[j]=posi[j+1];
		}
		// Removing the first or last node moves its neighbour to the 0 or 1 end.
		t[0]=0;
		t[t.length-1]=1;
		this.posi=t;
		this.colors=c;
		rebuild();
	}

	/** задержка (мс) для анимируемого градиента */
	int getDelay(){
		return delay;
	}

	/** установить задержку для анимируемого градиента */
	void setDelay(int delay){
		if (delay<1)delay=1;
		this.delay=delay;
	}

	/** размер рабочей таблицы цветов градиента */
	int getTableSize(){
		return tsize;
	}

	/** установить, назначить размер рабочей таблицы цветов градиента */
	void setTableSize(int size){
		if(size==this.tsize) return;
		// The table is never smaller than the segment count, so each segment keeps at least one
		// slot.
		if (size<colors.length-1)size=colors.length-1;
		this.index=0;
		this.tsize=size;
		this.rebuild();
	}

	/** добавьте новую опорную точку цвета следом за i ю так,
	чтобы цвета не перекрывались, вычислить среднее положение
*/
	void insertColor(int i){
		if (0>i)i=0;
		// The new node goes after node i and starts as a copy of its color.
		i++;
		float[] t= new float[colors.length+1];
		int[] c= new int[colors.length+1];
		int j;
		for (j=0;j<i;j++){
			c[j]=colors[j];
			t[j]=posi[j];
		}

		for (j=i;j<colors.length;j++){
			c[j+1]=colors[j];
			t[j+1]=posi[j];
		}
		c[i]=c[i-1];
		// Inserting after the last node: the copy becomes the new end at 1 and the old last node
		// moves to the midpoint, e.g. 0.5 and 1 give 0.75.
		if(i==colors.length){
			t[i]=1;
			--i;
		}
		t[i]=(t[i+1]+t[i-1])/2;
		this.posi=t;
		this.colors=c;
		rebuild();


	}

	/** получить следующий цвет из градиента */
	Color nextColor(){
		// Index bounces between 0 and tsize-1, reversing direction at each end.
		index=index+fi;
		if(index>tsize-1){
			index=tsize-1;
			fi=-1;
		}
		if(index==-1) {
			index++;
			fi=1;
		}
		return new Color(table[index]);
	}

   /** поворот изображения на 90 градусов против часовой стрелки
    * @param image поворачиваемое изображение
    */
   public static Image rot90(Image image)
   {
     int width = image.getWidth(null);
     int height = image.getHeight(null);
     int [] pixels =  new int [width*height];
     PixelGrabber pixelGrabber =  new PixelGrabber(image, 0, 0, width, height, pixels, 0,  width);
     try { pixelGrabber.grabPixels();
           } catch (InterruptedException e) {
            e.printStackTrace(); return null;}
     int [] pixels2 =  new int [width*height];
     // Pixel (i,j) goes to row width-i-1, so the result is height wide and width tall.
     for(int i = 0; i < width; i++)
          for(int j = 0; j < height; j++)
             pixels2[(width-i-1)*height+j] = pixels[j*width+i];
     MemoryImageSource source =  new MemoryImageSource(height, width,  ColorModel.getRGBdefault(), pixels2, 0, height);
    return new Label().createImage(source);
   }

  void rebuild(){
     this.table =buildRamp(this.colors,this.posi,this.tsize);
      image = new Label().createImage(new MemoryImageSource(table.length, 1, table, 0, table.length));
  }

	static int[] interpolate(int[] colors, float[] posi){
		return  buildRamp(colors, posi, 256);
	}

	static int[] interpolateEvenly(int[] colors, int res){
		float[] posi=null;
		int len = colors.length;
		if(1!=len){
			posi = new float[len];
			float iter = 1f/(len-1);
			float ramp=0;
			for(int j=0;j<len;j++){
				posi[j]=ramp;
				ramp += iter;
			}
		}
		return  buildRamp(colors, posi, res);
	}

	/** построить таблицу из res цветов, линейно переходящих между опорными цветами */
	static int[] buildRamp(int[] src,float[] posi,int res){
		// res entries; positions are fractions of res, e.g. 0.5 to 1 of 256 gives 128 slots.
		int[] colors = new int[res];
		// без позиций вся таблица заполняется первым цветом
		if(null==posi){
			for(int j=0;j<colors.length;j++){
				colors[j]=src[0];
			}
			return colors;
		}
		int index=0,ss;
		for(int l=0;l<src.length-1;l++){
			ss = (int)((posi[l+1]-posi[l])*res);
			// последний сегмент добирает остаток таблицы
			if(l==src.length-2) ss=res-index;
			if(ss<1) ss=1;
			int end=index+ss;

			int cc1 = src[l];
			int cc2 = src[l+1];

			int rs = 0xff0000&cc1;
			int rf = 0xff0000&cc2;

			// Channels are shifted into bits 16-23 so per-step deltas keep 16 bits of fraction;
			// 255 over 256 steps would round to 0 otherwise.
			int gs = (0xff00&cc1)<<8;
			int gf = (0xff00&cc2)<<8;

			int bs = (0xff&cc1)<<16;
			int bf = (0xff&cc2)<<16;

			int dr=(rf-rs)/ss;
			int dg=(gf-gs)/ss;
			int db=(bf-bs)/ss;
			int r=rs,g=gs,b=bs;

			// Earlier one-slot minimums may overrun res; clamping keeps writes inside the table,
			// with later segments overwriting the last slot.
			if(index>res-1) index=res-1;
			if(end>res) end=res;

			for(int i=index;i<end;i++){
				// Alpha is forced opaque; the mask drops the fractional bits back to 8 per
				// channel.
				colors[i] = 0xff000000|0xff0000&r|(0xff0000&g)>>8|(0xff0000&b)>>16;
				r +=dr;
				g +=dg;
				b+=db;
			}
			index=end;
		}
		return colors;
	}

    public String toString(){
    	StringBuffer source = new StringBuffer("new ago.beans.Gradient(new String[]{");
    	int i=0;
    	
    	// Output mirrors the String[],float[],int,int constructor so it can be pasted as Java
    	// source.
    	for(i=0;i<colors.length-1;i++){
    		source.append("\""+Integer.toHexString(this.colors[i])+"\",");
    	}
		source.append("\""+Integer.toHexString(this.colors[i])+"\"}, new float[]{");
    	
    	
		for(i=0;i<colors.length-1;i++){
    		source.append(this.posi[i]+"f,");
    	}		source.append(this.posi[i]+"f},"+this.tsize+","+this.delay+")");
    	
		return source.toString();
    }

	public Object clone(){
		// Arrays are copied so edits to the clone's nodes never touch this gradient.
		Gradient copy = new Gradient();
		copy.colors = new int[this.colors.length];
		copy.posi =  new float[this.colors.length];
		for(int j=0; j< colors.length; j++){
			copy.colors[j] = colors[j];
			copy.posi[j] = this.posi[j];
		}
		copy.tsize = this.tsize;
		copy.delay=this.delay;
		copy.rebuild();
		return copy;
	}


}
