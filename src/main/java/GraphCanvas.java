import java.awt.Canvas;
import java.awt.Graphics;
import java.text.DecimalFormat;

public class GraphCanvas extends Canvas {
	// Margins around the plot area: the y bounds stand on the left, the time axis's ends below.
	private static final int LEFT = 40, TOP = 10, RIGHT = 10, BOTTOM = 20;
	private double xMin, xMax;
	private boolean yMinAuto, yMaxAuto;
	private double yMinValue, yMaxValue;
	// The bounds in use and each curve's pixel rows, one a column; null until allCalc succeeds.
	double yMin, yMax;
	int [][] yPos;

	public void setXMin(double xMin){
		this.xMin = xMin;
	}
	public void setXMax(double xMax){
		this.xMax = xMax;
	}
	public void setYAuto(boolean yMinAuto, boolean yMaxAuto){
		this.yMinAuto = yMinAuto;
		this.yMaxAuto = yMaxAuto;
	}
	public void setYMinMaxValue(double yMin, double yMax){
		yMinValue = yMin;
		yMaxValue = yMax;
	}

	// Leaves the last result in place when a position falls outside the int range.
	public void allCalc() throws MyOverFlowException {
		int w = getWidth() - LEFT - RIGHT, h = getHeight() - TOP - BOTTOM;
		int n = UserFunction.getNFunc();
		double [][] value = new double[n][w + 1];
		double min = Double.POSITIVE_INFINITY, max = Double.NEGATIVE_INFINITY;
		for(int i = 0; i < n; i++){
			for(int j = 0; j <= w; j++){
				value[i][j] = UserFunction.function(i + 1, xMin + (xMax - xMin) * j / w);
				min = Math.min(min, value[i][j]);
				max = Math.max(max, value[i][j]);
			}
		}
		if(!yMinAuto) min = yMinValue;
		if(!yMaxAuto) max = yMaxValue;
		int [][] pos = new int[n][w + 1];
		for(int i = 0; i < n; i++){
			for(int j = 0; j <= w; j++){
				double p = TOP + h - (value[i][j] - min) / (max - min) * h;
				if(!(Math.abs(p) <= Integer.MAX_VALUE)){
					throw new MyOverFlowException();
				}
				pos[i][j] = (int)p;
			}
		}
		yMin = min;
		yMax = max;
		yPos = pos;
	}

	public void paint(Graphics g){
		if(yPos == null){
			try{
				allCalc();
			}catch(MyOverFlowException e){
			}
		}
		int w = getWidth() - LEFT - RIGHT, h = getHeight() - TOP - BOTTOM;
		DecimalFormat f = new DecimalFormat("0.##");
		g.drawRect(LEFT, TOP, w, h);
		g.drawString(f.format(yMax), 2, TOP + 10);
		g.drawString(f.format(yMin), 2, TOP + h);
		g.drawString(f.format(xMin), LEFT, TOP + h + 15);
		g.drawString(f.format(xMax), LEFT + w - 15, TOP + h + 15);
		if(yPos == null){
			return;
		}
		g.clipRect(LEFT, TOP, w + 1, h + 1);
		for(int i = 0; i < yPos.length; i++){
			g.setColor(UserFunction.getGraphColor()[i + 1]);
			for(int j = 0; j + 1 < yPos[i].length; j++){
				g.drawLine(LEFT + j, yPos[i][j], LEFT + j + 1, yPos[i][j + 1]);
			}
		}
	}
}
