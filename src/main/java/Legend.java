/*
 * Draws a color swatch and label for each curve, one row every 20 pixels.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

public class Legend extends Canvas {
	public void paint(Graphics g){
		// Stops at the first index whose label is null.
		for(int i = 1; UserFunction.getLabel(i) != null; i++){
			g.setColor(UserFunction.getGraphColor()[i]);
			g.drawLine(5, i * 20, 30, i * 20);
			g.setColor(Color.black);
			g.drawString(UserFunction.getLabel(i), 35, i * 20 + 5);
		}
	}
}
