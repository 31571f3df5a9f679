/*
 * Holds the curves the graph draws, as static functions of x that share one parameter array and a
 * curve count set by the applet. function picks a curve by number. getLabel and getGraphColor
 * supply the legend text and colour for each number.
 */
import java.awt.Color;

abstract class UserFunction {

  private static double [] param;
  private static int nFunc;
  private final static String [] label = new String[6];
  private final static Color [] graphColor = new Color[6];

  static {
	label[1] = "投与量変更";
	label[2] = "投与量80(mg)の時";
	label[3] = "投与量変更後のAUC（グラフ3を100として）";
	label[4] = "投与量80(mg)のときのAUCを100とする";

	graphColor[1] = Color.red;
	graphColor[2] = Color.blue;
	graphColor[3] = Color.orange;
	graphColor[4] = Color.green;
  }

  public static double function(int funcNo, double x) throws IllegalArgumentException{
    // Number 0 passes this check and returns 0.0 from the default case. With nFunc 4, number 5
    // throws.
    if(funcNo < 0 || nFunc < funcNo){
      throw new IllegalArgumentException();
    }
    switch(funcNo){
	 case 1:
	  return function1(x);
	 case 2:
	  return function2(x);
	 case 3:
	  return function3(x);
	 case 4:
	  return function4(x);	
	 case 5:
	  return function5(x);	
	 default:
	  return 0.0;
    }
  }

  public static double function1(double x){
    // param[1]*1000/2000 halves the input, so an input of 80 gives 40 at x = 0. That is the same
    // starting value as function2, and both curves decay at the same rate.
    return param[1] * 1000 / 2000 * Math.pow(Math.E, -0.34650000000000003 * x);
  }

  public static double function2(double x){
	return 40 * Math.pow(Math.E, -0.34650000000000003 * x);
  }
  
  public static double function3(double x){
	// Constant in x and linear in param[1]. For an input of 80, 80*1000*2/1386 equals the divisor,
	// so the result is 40, matching function4.
	return 40 * ((param[1] * 1000 * 2)/1386.0000000000002) / 115.44011544011542;
  }
  
  public static double function4(double x){
	return 40;
  }  
  
  public static double function5(double x){
	return param[1];
  }  

  public static Color [] getGraphColor(){
	return graphColor;
  }
  public static String getLabel(int i){
    // label is filled only at indices 1 to 4, so index 5 yields null even when nFunc allows it.
    if(i < 1 || nFunc < i){
      return null;
    }
    return label[i];
  }
  public static int getNFunc(){
    return nFunc;
  }
  public static void setNFunc(int nFunc){
    UserFunction.nFunc = nFunc;
  }
  public static void setParam(double [] param){
    UserFunction.param = param;
  }
}
